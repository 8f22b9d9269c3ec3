/*
 * Parses an HTML page of articles with Jsoup into ListCardData entries and tolerates missing
 * parts. Every lookup goes through getFirstText or getFirstAttr, which return "" when a selector
 * matches nothing. Besides the list, it records the next-page link and, when present, app-version
 * and ads details read from attributes of marker img elements. datas is never cleared, so repeated
 * parse calls on one instance return a list that grows with each page.
 */
package com.branolio.kaoyango.util;

import com.branolio.kaoyango.myinterface.MainDataInterface;
import com.branolio.kaoyango.myinterface.MainXmlParserInterface;
import com.branolio.kaoyango.util.time.TodayJudger;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class LenientMainXmlParser implements MainXmlParserInterface {

	private List<MainDataInterface> datas = new ArrayList<MainDataInterface>();
	private String nextPageUrl = "";
	private AppInfo appInfo = new AppInfo();
	private AdsInfo adsInfo = new AdsInfo();
	
	/**
	 * Uses only the first match. Empty Elements give "" instead of throwing, so a missing element
	 * still yields a card.
	 */
	private String getFirstAttr(Elements elements, String attr) {
		if (elements.size() > 0) 
			return elements.get(0).attr(attr);
		return "";
	}
	
	private String getFirstText(Elements elements) {
		if (elements.size() > 0) 
			return elements.get(0).text();
		return "";
	}
	
	@Override
	public AdsInfo getAdsInfo() {
		return adsInfo;
	}


	@Override
	public AppInfo getAppVersion() {
		return appInfo;
	}


	@Override
	public String getNextPageUrl() {
		return nextPageUrl;
	}


	@Override
	public List<MainDataInterface> parse(String html) {

		Document doc = Jsoup.parse(html);
		Elements articles = doc.select("main#main article");
		for (Element article : articles) {
			// Keys follow ListCardData: 1 title, 5 image source, 2 date, 4 title link, 3 first
			// paragraph. An article missing all of these still adds a card filled with "".
			MainDataInterface mdi = new ListCardData();
			Elements titleElement = article.select("header.entry-header h1.entry-title a");
			Elements imageElement = article.select("div.entry-content img");
			Elements textElement = article.select("div.entry-content p");
			Elements dateElement = article.select("header.entry-header time.entry-date");

			mdi.set(1, getFirstText(titleElement));
			
			mdi.set(5, getFirstAttr(imageElement, "src"));

			
			TodayJudger judger = new TodayJudger();
			String dateText = getFirstText(dateElement);
			// Date text that TodayJudger accepts is replaced by "今天" (today); otherwise the raw
			// text is kept. Empty date text is passed to judge as well.
			if (judger.judge(dateText)) {
				mdi.set(2, "今天");
			}else {
				mdi.set(2, dateText);
			}
			
			mdi.set(4, getFirstAttr(titleElement, "href"));
			mdi.set(3, getFirstText(textElement));
			datas.add(mdi);
		}

		Elements navigations = doc.select("main#main div.navigation li a");
		// Reset first so a link from an earlier parse does not survive. Only the last navigation
		// link counts, and only if its text starts with "下一页" (next page); otherwise the result
		// stays "".
		nextPageUrl = "";
		if (navigations.size() > 0) {
			Element next = navigations.last();
			if (navigations.last().text().startsWith("下一页")) {
				nextPageUrl = next.attr("href");
			}
		}
		
		
		Elements appElements = doc.select("img#myKaoyangoAppInfo");
		// appInfo and adsInfo are overwritten only when their marker img is found; otherwise they
		// keep values from earlier parses or their initial state.
		if (appElements.size() > 0) {
			Element app = appElements.get(0);
			appInfo.setVersion(app.attr("appVersion"));
			appInfo.setDownloadUrl(app.attr("appDownloadUrl"));
			appInfo.setMessage(app.attr("appMessage"));
		}
		
		Elements adsElements = doc.select("img#myKaoyangoAds");
		if (adsElements.size() > 0) {
			Element ads = adsElements.get(0);
			adsInfo.setMessage(ads.attr("adsMessage"));
			adsInfo.setUrl(ads.attr("adsUrl"));
		}

		System.out.println("datas.size() = " + datas.size());
		return datas;
	}

}
