package com.branolio.kaoyango.adp.banner;

import com.branolio.kaoyango.controller.KaoyangoNetWorkHelper;
import com.branolio.kaoyango.util.L;

/**
 * Reports an event (type "2" is a click) on an API ad to the API platform.
 */
final class ClickReportTask implements Runnable {
	private String type;
	private String sessionId;
	private String sid;

	ClickReportTask(String type, String sessionId, String sid) {
		this.type = type;
		this.sessionId = sessionId;
		this.sid = sid;
	}

	@Override
	public final void run() {
		String url = String.format(APIAdapter.eventUrlFormat, type, sessionId, sid);
		int code = new KaoyangoNetWorkHelper().getStatusCodeByGetType(url, null);
		L.d("Mediation SDK", "API event " + type + " code:" + code);
	}
}
