package com.branolio.kaoyango.myinterface;

/**
 * Turns an article page's HTML into its content.
 */
public interface ContentXmlpaserInterface {

    ContentInterface parse(String html);
}
