/*
 * A strict counterpart of LenientMainXmlParser: it turns articles into MainCardData entries and
 * requires a title link and a date in each one. The next-page rule is the same. It does not read
 * the app or ads markers, so getAppVersion and getAdsInfo return their initial objects unchanged.
 * datas accumulates across parse calls on the same instance.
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

public class MainXmlParser implements MainXmlParserInterface {

	private List<MainDataInterface> datas = new ArrayList<MainDataInterface>();
	private String nextPageUrl = "";
	private AppInfo appInfo = new AppInfo();
	private AdsInfo adsInfo = new AdsInfo();
	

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
			// Every article needs a title link and a date. Otherwise get(0) throws
			// IndexOutOfBoundsException and the whole parse aborts. An image-only post has no
			// paragraph; eq(0) then holds nothing and its text is empty.
			Element title = article.select("header.entry-header h1.entry-title a").get(0);
			// The card is created after the title lookup. A missing title throws before anything
			// is built, but cards already added for earlier articles remain in datas.
			MainDataInterface mdi = new MainCardData();
			Elements imgs = article.select("div.entry-content img");
			// The image is optional; without one, key 5 keeps its "" default.
			if (imgs.size() > 0)
				mdi.set(5, imgs.get(0).attr("src"));
			Elements text = article.select("div.entry-content p").eq(0);

			mdi.set(1, title.text());
			// A missing date throws here, after the card exists but before datas.add, so that card
			// is not stored.
			Element date = article.select("header.entry-header time.entry-date").get(0);
			TodayJudger judger = new TodayJudger();
			if (judger.judge(date.text())) {
				mdi.set(2, "今天");
			}else {
				mdi.set(2, date.text());
			}
			
			mdi.set(4, title.attr("href"));
			mdi.set(3, text.text());
			datas.add(mdi);
		}

		Elements navigations = doc.select("main#main div.navigation li a");
		// Reset first; only the last navigation link counts, and only if its text starts with
		// "下一页".
		nextPageUrl = "";
		if (navigations.size() > 0) {
			Element next = navigations.last();
			if (navigations.last().text().startsWith("下一页")) {
				nextPageUrl = next.attr("href");
			}
		}

		return datas;
	}

}
