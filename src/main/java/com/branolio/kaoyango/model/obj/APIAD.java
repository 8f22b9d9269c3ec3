/*
 * Holds one ad from the API platform: its text, image link, click link, an apk value and two type
 * codes. Only sid is public; adType, linkType and apk have setters but no getters.
 */
package com.branolio.kaoyango.model.obj;

/**
 * An ad served by the API platform.
 */
public class APIAD {
	public String sid;
	private String adText;
	private String adImg;
	private String linkUrl;
	private String apk;
	private int adType;
	private int linkType;

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getAdText() {
		return adText;
	}

	public void setAdText(String adText) {
		this.adText = adText;
	}

	public String getAdImg() {
		return adImg;
	}

	public void setAdImg(String adImg) {
		this.adImg = adImg;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setApk(String apk) {
		this.apk = apk;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}
}
