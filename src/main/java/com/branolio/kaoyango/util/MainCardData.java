/*
 * Holds the same keyed strings as ListCardData, plus a sixth key for relaxHref: 1 title, 2 date, 3
 * text, 4 title link, 5 image link, 6 relax link. Fields are private and are reached only through
 * the constructor or get and set. get returns "" and set does nothing for any other key.
 */
package com.branolio.kaoyango.util;

import com.branolio.kaoyango.myinterface.MainDataInterface;

public class MainCardData implements MainDataInterface {

	private String title = "title";
	private String date = "date";
	private String text = "text";
	private String titleHref = "";
	private String imageHref = "";
	/**
	 * Set only through key 6 or the constructor. MainXmlParser never sets key 6, so its cards keep
	 * "".
	 */
	private String relaxHref = "";
	
	public MainCardData() {
	}
	
	/**
	 * Argument order matches keys 1 to 6.
	 */
	public MainCardData(String title, String date, String text, String titleHref, String imageHref, String relaxHref) {
		setTitle(title);
		setDate(date);
		setText(text);
		setTitleHref(titleHref);
		setImageHref(imageHref);
		setRelaxHref(relaxHref);
	}
	
	private String getDate() {
		return date;
	}

	private String getImageHref() {
		return imageHref;
	}
	
	private String getRelaxHref() {
		return relaxHref;
	}

	private String getText() {
		return text;
	}

	private String getTitle() {
		return title;
	}

	private String getTitleHref() {
		return titleHref;
	}

	private void setDate(String date) {
		this.date = date;
	}

	private void setImageHref(String imageHref) {
		this.imageHref = imageHref;
	}
	
	private void setRelaxHref(String relaxHref) {
		this.relaxHref = relaxHref;
	}

	private void setText(String text) {
		this.text = text;
	}

	private void setTitle(String title) {
		this.title = title;
	}

	private void setTitleHref(String titleHref) {
		this.titleHref = titleHref;
	}
	
	// keys: 1 title, 2 date, 3 text, 4 title link, 5 image link, 6 relax link
	@Override
	public String get(int key) {
		// Returned for any key outside 1–6, such as 0 or 7.
		String s = "";

		switch (key) {
		case 1:
			s = this.getTitle();
			break;
		case 2:
			s = this.getDate();
			break;
		case 3:
			s = this.getText();
			break;
		case 4:
			s = this.getTitleHref();
			break;
		case 5:
			s = this.getImageHref();
			break;
		case 6:
			s = this.getRelaxHref();
			break;
		}

		return s;
	}

	@Override
	public void set(int key, String data) {
		// Keys outside 1–6 are ignored without error.
		switch (key) {
		case 1:
			this.setTitle(data);
			break;
		case 2:
			this.setDate(data);
			break;
		case 3:
			this.setText(data);
			break;
		case 4:
			this.setTitleHref(data);
			break;
		case 5:
			this.setImageHref(data);
			break;
		case 6:
			this.setRelaxHref(data);
			break;
		}
	}

	
	
}
