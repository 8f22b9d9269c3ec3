package org.android.agoo.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.android.agoo.client.AgooPreferences;

/**
 * Dispatches a push broadcast that reached a BaseAgooReceiver. The app has no message handling of its own, so
 * a command is logged with the source that received it.
 */
public final class IntentHandler {

	private IntentHandler() {
	}

	public static void handleIntent(Context context, Intent intent, String messageSource) {
		if (intent == null) {
			return;
		}
		Log.d("IntentHandler", "push " + intent.getAction() + " command="
				+ intent.getStringExtra(AgooPreferences.EXTRA_COMMAND) + " from " + messageSource
				+ " token=" + BaseRegistrar.getRegistrationId(context));
	}
}
