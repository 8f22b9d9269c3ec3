package com.branolio.kaoyango.util;

/**
 * The ad line of a parsed card page: its text and link.
 */
public class AdsInfo {
	private String message = "";
	private String url = "";

	public void setMessage(String message) {
		this.message = message;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
