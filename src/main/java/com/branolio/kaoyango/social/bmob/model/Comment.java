/*
 * Bmob data object for a comment on a post. It holds the comment text, its author, the post, and
 * like and dislike counts.
 */
package com.branolio.kaoyango.social.bmob.model;

import cn.bmob.v3.BmobObject;

public class Comment extends BmobObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Text and commenter start as placeholder text and an empty UserData, so their getters return
	 * non-null until a setter passes null.
	 */
	private String content = "content";
	private Post post;
	private UserData commenter = new UserData();
	private int like;
	private int dislike;

	
	
	public UserData getCommenter() {
		return commenter;
	}

	public String getContent() {
		return content;
	}

	public int getDislike() {
		return dislike;
	}

	public int getLike() {
		return like;
	}

	public Post getPost() {
		return post;
	}

	public void setCommenter(UserData commenter) {
		this.commenter = commenter;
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

	public void setPost(Post post) {
		this.post = post;
	}

	@Override
	public String toString() {
		// Builds a debug string in which post and commenter print through their own toString.
		return "Comment [content=" + content + ", post=" + post
				+ ", commenter=" + commenter + ", like=" + like + ", dislike="
				+ dislike + "]";
	}
	
	

}
