/*
 * Stand-in for the Umeng feedback SDK's FeedbackAgent (com.umeng.fb.FeedbackAgent). There is no
 * feedback server here: the conversation is a dialog with a text box, and what the user sends is
 * kept in the app's SharedPreferences ("umeng_feedback").
 */
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import com.branolio.kaoyango.R;

public class FeedbackAgent {

    static final String PREFS = "umeng_feedback";
    static final String COUNT = "count";
    /** Each message is kept under this prefix and its number, from 0. */
    static final String MESSAGE = "message_";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** Would fetch the developers' replies; with no server there are none. */
    public void sync() {
    }

    /** Asks for the feedback; sending keeps it and thanks the user. */
    public void startFeedbackActivity() {
        final EditText input = new EditText(context);
        input.setHint(R.string.umeng_fb_reply_content_hint);
        new AlertDialog.Builder(context)
                .setTitle(R.string.umeng_fb_title)
                .setView(input)
                .setPositiveButton(R.string.umeng_fb_send, (dialog, which) -> send(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Empty text is not kept. */
    private void send(String text) {
        if (text.trim().isEmpty()) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = prefs.getInt(COUNT, 0);
        prefs.edit().putString(MESSAGE + count, text).putInt(COUNT, count + 1).apply();
        Toast.makeText(context.getApplicationContext(), R.string.umeng_fb_reply_content_default, Toast.LENGTH_SHORT).show();
    }
}
