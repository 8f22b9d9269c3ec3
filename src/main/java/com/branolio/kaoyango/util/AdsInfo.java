package com.branolio.kaoyango.util;

public class AdsInfo {
	private String message;
	private String url;

	public AdsInfo(){
		this.setMessage("");
		this.setUrl("");
	}
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
