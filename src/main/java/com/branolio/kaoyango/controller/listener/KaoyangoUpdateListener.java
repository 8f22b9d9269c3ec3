package com.branolio.kaoyango.controller.listener;

import com.branolio.kaoyango.model.obj.Update;

/**
 * Takes the news of a newer app version instead of the built-in dialog.
 */
public interface KaoyangoUpdateListener {
	void onAppUpdateRemindReturnedInfo(Update update);
}
