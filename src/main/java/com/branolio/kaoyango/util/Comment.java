package com.branolio.kaoyango.util;

/**
 * A reader comment under an article as the page shows it; num is its place in the list, from 1.
 */
public class Comment {
    private String author = "";
    private String date = "";
    private String content = "";
    private String num = "";

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getNum() {
        return num;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
