/*
 * Holds one article for display: its title, paragraphs, comments, the post id used when
 * commenting, and whether commenting is allowed. Fields start as empty lists, empty strings and
 * false, so a fresh Content can be read without null checks.
 */
package com.branolio.kaoyango.util;

import com.branolio.kaoyango.myinterface.ContentInterface;

import java.util.ArrayList;
import java.util.List;

public class Content implements ContentInterface {
    private List<Paragraph> paragraphs = new ArrayList<Paragraph>();
    private String title = "";
    private List<Comment> comments = new ArrayList<Comment>();
    private String postId = "";
    private boolean ifCanComment = false;

    /**
     * Returns the stored list itself, so a caller's changes to it show up here.
     */
    public List<Comment> getComments() {
        return comments;
    }

    public boolean getIfCanComment() {
        return ifCanComment;
    }

    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    public String getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the list by reference; passing null makes getComments return null.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setIfCanComment(boolean ifCanComment) {
        this.ifCanComment = ifCanComment;
    }

    public void setParagraphs(List<Paragraph> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
