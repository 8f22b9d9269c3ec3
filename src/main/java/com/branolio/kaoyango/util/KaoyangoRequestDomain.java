/*
 * Builds the parts of request URLs: a scheme-and-subdomain prefix, a second-level label, a
 * top-level label, and path or query templates that are filled in with String.format. The second
 * and third labels depend on isTestModel, which the static initializer sets once at class load
 * from whether a marker file exists on external storage. getSecondDomain and getThirdDomains both
 * read that flag, so labels fetched under the same flag value agree on test versus normal.
 * getThirdDomain picks a top-level label at random from whichever list is current.
 */
package com.branolio.kaoyango.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

@SuppressWarnings("unused")
public class KaoyangoRequestDomain {
	/**
	 * Each prefix ends in a dot, as do both second-level labels. Joining prefix, second label and
	 * third label in that order therefore gives a host name with no extra separator.
	 */
	public static final String firstCfgDomain = "http://cfg.";
	public static final String firstReqDomain = "http://req.";
	public static final String firstImpDomain = "http://imp.";
	public static final String firstClkDomain = "http://clk.";
	public static final String firstCusDomain = "http://cus.";
	public static final String firstBlkDomain = "http://blk.";
	
	public static final String secondDomain = "adsmogo.";
	public static final String secondTestDomain = "himogo.";
	
	/**
	 * isTestModel is public and not final, so a later write to it changes what every later call
	 * returns.
	 */
	public static String getSecondDomain() {
		if(isTestModel) {
			return secondTestDomain;
		}
		return secondDomain;
	}
	/**
	 * Raw ArrayList filled through StringArrayList, so elements come back as Object and callers
	 * must cast, as getThirdDomain does. In normal mode getThirdDomains returns this same shared
	 * instance.
	 */
	public static final ArrayList thirdDomains = new StringArrayList(new String[]{"com", "org", "mobi", "net"});
	/**
	 * Stays false if the file check below throws, because the catch only prints the stack trace.
	 */
	public static boolean isTestModel = false;
	static {
        try {
        	// The check runs once, when the class is first loaded. Creating or deleting the file
        	// later has no effect until the process restarts.
        	if(new File("/sdcard/Mogo/test.mogo").exists()){
        		isTestModel=true;
        	}else{
        		isTestModel=false;
        	}
        }catch (Exception e) {
			e.printStackTrace();
		}
    }
	/**
	 * In test mode a new one-element list is built on every call, so test hosts always end in
	 * "com".
	 */
	public static ArrayList getThirdDomains() {
		if(isTestModel) {
			return new StringArrayList(new String[]{"com"});
		}
		return thirdDomains;
	}
	
	public static String getThirdDomain() {
		Random random = new Random();
		// nextInt(size) yields an index from 0 to size-1, so each of the four normal labels has a
		// 1-in-4 chance. In test mode both getThirdDomains calls return lists of size 1, so the
		// index is always 0. A new Random is created on each call.
		return (String) getThirdDomains().get(random.nextInt(getThirdDomains().size()));	
	}
	
	//The config（配置）
	public static String urlConfig = "/cf/%s/%s/%s/%s";
	
	//The statistical（统计）
	public static String urlStat = "/stat/319/%s/%s/%s/%s/%s?uuid=%s";
	
	//The update（更新）
	public static String urlUpdate = "/avr/%s/%s/%s/%s/%s?ver=%s";
	
	//The custom cycle request（自定义广告循环）
	public static String urlCustom = "/ad/9/319/%s/%s/%s/%s?uuid=%s";
	
	//The customized cycle request（定制广告循环）
	public static String urlCustom_defind = "/ad/9/319/%s/%s/%s/%s/%s/%s?uuid=%s";	
	
	//The exchange cycle request（交换广告循环）
	public static String urlExchange = "/ad/45/319/%s/%s/%s/%s/%s/%s?uuid=%s";
	
	//The mogo cycle request（MOGO广告循环）
	public static String urlMogo = "/ad/27/319/%s/%s/%s/%s/%s/%s/%s?uuid=%s";
	
	//The premium cycle request（溢价广告循环）
	public static String urlPremium = "/ad/48/319/%s/%s/%s/%s/%s/%s/%s?uuid=%s";
	
	//The premium cycle request（溢价广告循环定制版）
	public static String urlPremium_defind = "/ad/48/319/%s/%s/%s/%s/%s/%s/%s/%s/%s?uuid=%s";
	
	//The recommend cycle request（推荐广告循环）
	public static String urlRecommend = "/ad/54/319/%s/%s/%s/%s/%s/%s/%s?uuid=%s";
	
	//The record data（记录数据）
	public static String urlRecordData = "/batch.ashx";
	
	//The click（点击）
	public static String urlClick = "/clk/319/%s/%s/%s/%s/%s/%s/%s%suuid=%s";
	
	//The action（动作）
	public static String urlAction = "/act/319/%s/%s/%s/%s/%s/%s/%s?uuid=%s";
	
	//The getIp（获取ip）
	public static String urlGetIp = "/GetIP.ashx";
	
	//The custom audiance request（自定义定向广告循环）
	public static final String urlAudiance = "/Audiance.ashx?aid=%s&uid=%s&vr=%s&pn=%s&uv=%s&uc=%s&nt=%s&mn=%s&os=%s&dn=%s&si=%s%s&ra=%s&cn=%s&lc=%s&ll=%s&new=%s";
	
	//The check app（检测app）
	public static String urlCheckApp = "/InstalledApp.ashx?uuid=%s&pn=%s&mac=%s";
	
	/**
	 * These three paths end in "?" so fullUrl or fullVideoEndUul can be appended directly as the
	 * query string.
	 */
	public static final String fullReqUrl = "/exrequest.ashx?";
	public static final String fullImpUrl = "/exmet.ashx?";
	public static final String fullBlaUrl = "/blank.ashx?";
	
	/**
	 * type and appver are %d and need integer arguments; a String passed there makes String.format
	 * throw IllegalFormatConversionException. client is fixed at 2. fullVideoEndUul is the same
	 * string with one extra trailing vt parameter.
	 */
	public static final String fullUrl = "appid=%s&nid=%s&type=%d&uuid=%s&client=2&adtype=%s&appver=%d&country=%s";
	public static final String fullVideoEndUul = "appid=%s&nid=%s&type=%d&uuid=%s&client=2&adtype=%s&appver=%d&country=%s&vt=%s";
	
}
