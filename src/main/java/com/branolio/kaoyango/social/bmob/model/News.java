package com.branolio.kaoyango.social.bmob.model;

import cn.bmob.v3.BmobObject;

/**
 * A news item of the "News" table: an article on the site (url) with the title, date text, image
 * and short introduction its card shows. The date text is also the card's tab title.
 */
public class News extends BmobObject {

	private static final long serialVersionUID = 1L;

	private String url;
	private String title;
	private String date;
	private String imageUrl;
	private String briefIntroduce;

	public String getBriefIntroduce() {
		return briefIntroduce;
	}

	public String getDate() {
		return date;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
