/*
 * Bmob data object for a post, holding its text, its author and like and dislike counts.
 */
package com.branolio.kaoyango.social.bmob.model;

import cn.bmob.v3.BmobObject;

public class Post extends BmobObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Key names for post fields. This OBJECT_ID is "object_id", which differs from UserData's
	 * "objectId".
	 */
	public static final String OBJECT_ID = "object_id";
	public static final String CONTENT = "content";
	public static final String POSTER = "poster";
	public static final String POSTER_NAME = "poster_name";
	public static final String POST = "post";

	/**
	 * The defaults are placeholder text and an empty UserData, so a fresh post never returns null
	 * from these getters.
	 */
	private String content = "post content";
	private UserData poster =  new UserData();
	
	private int like;
	private int dislike;

	public String getContent() {
		return content;
	}

	public int getDislike() {
		return dislike;
	}

	public int getLike() {
		return like;
	}

	public UserData getPoster() {
		return poster;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDislike(int dislike) {
		this.dislike = dislike;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public void setPoster(UserData poster) {
		this.poster = poster;
	}
	
	
}
