package com.branolio.kaoyango.controller.count;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The networks asked during one ad session, as "nid|type" keys.
 */
public class AdsCount {
	private Context context;
	private final Map<String, String> nidAndType = new HashMap<String, String>();

	public AdsCount(Context context) {
		this.context = context;
	}

	public Map<String, String> getNidAndType() {
		return nidAndType;
	}
}
