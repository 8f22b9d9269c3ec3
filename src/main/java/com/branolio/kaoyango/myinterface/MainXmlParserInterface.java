package com.branolio.kaoyango.myinterface;

import com.branolio.kaoyango.util.AdsInfo;
import com.branolio.kaoyango.util.AppInfo;

import java.util.List;

/**
 * Turns the site's home page (or a later page of it) into cards, and keeps what else that page
 * tells: the next page's link, the app version notice and the ads notice.
 */
public interface MainXmlParserInterface {

    AdsInfo getAdsInfo();

    AppInfo getAppVersion();

    String getNextPageUrl();

    List<MainDataInterface> parse(String html);
}
