package com.branolio.kaoyango.myinterface;

/**
 * Fetches a web page as text; throws when the page cannot be had, and callers treat that as no
 * network.
 */
public interface GetWebsiteDataInterface {

    String getData(String url) throws Exception;
}
