package com.branolio.kaoyango.model.obj;

import java.util.ArrayList;

/**
 * A full-screen ad: its markup, its kind (6 = HTML page) and the trackers to call once shown.
 */
public class AdInfo {
	public int type;
	public String content;
	/** Seconds before the ad closes itself; 0 keeps it until closed. */
	public int closeSeconds;
	private ArrayList<String> imp_url;

	public ArrayList<String> getImp_url() {
		return imp_url;
	}

	public void setImp_url(ArrayList<String> imp_url) {
		this.imp_url = imp_url;
	}
}
