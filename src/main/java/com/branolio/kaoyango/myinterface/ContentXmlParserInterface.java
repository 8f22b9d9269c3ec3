package com.branolio.kaoyango.myinterface;

/**
 * Turns an article page's HTML into its content.
 */
public interface ContentXmlParserInterface {

    ContentInterface parse(String html);
}
