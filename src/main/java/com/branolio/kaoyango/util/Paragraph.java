package com.branolio.kaoyango.util;

/**
 * One block of an article: a text paragraph, or an image whose text is the image's URL.
 */
public class Paragraph {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;

    private int type = TYPE_TEXT;
    private String text = "";

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }
}
