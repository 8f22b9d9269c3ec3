package com.branolio.kaoyango.myinterface;

import com.branolio.kaoyango.util.Comment;
import com.branolio.kaoyango.util.Paragraph;

import java.util.List;

/**
 * An article as the reader shows it: its WordPress post id, title, paragraphs, comments and
 * whether the page still takes comments.
 */
public interface ContentInterface {

    List<Comment> getComments();

    boolean getIfCanComment();

    List<Paragraph> getParagraphs();

    String getPostId();

    String getTitle();

    void setComments(List<Comment> comments);

    void setIfCanComment(boolean ifCanComment);

    void setParagraphs(List<Paragraph> paragraphs);

    void setPostId(String postId);

    void setTitle(String title);
}
