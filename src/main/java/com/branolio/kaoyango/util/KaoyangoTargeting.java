/*
 * Holds ad-targeting data about the user and app in static fields that the whole process shares,
 * plus integer codes for ad types in two numbering schemes. The static initializer runs resetData
 * at load, so gender starts as UNKNOWN rather than null. setGender also maps null to UNKNOWN, so
 * getGender does not return null. setAge and setBirthday both write birthDate, so whichever runs
 * last decides what getAge reports. resetData clears neither countryCode nor adchinaDefaultImage.
 */
package com.branolio.kaoyango.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

public class KaoyangoTargeting {

	/**AdMog广告定向的包装类*/
	
	public static final int PHONE_BANNER_AD = 1;
	public static final int APad_BIG_BANNER_AD = 2;
	public static final int APad_SMALL_BANNER_AD = 3;
	public static final int APad_RECTANGLE_AD = 4;
	public static final int APad_SKYSCRAPER_AD = 5;
	public static final int FULLSCREEN_AD = 6;
	public static final int VIDEO_AD = 11;
	public static final int SPLASH_AD = 12;
	public static final int DEFIND_AD = 10;
	
	// getinfo
	public static final int GETINFO_PHONE_BANNER_AD = 2;
	/**
	 * The GETINFO codes, including the one above, are distinct powers of two (2, 8, 16, 32, 128).
	 * Each is a single bit, so several can be OR-ed into one int and tested separately.
	 */
	public static final int GETINFO_DEFINED_AD  = 16;
	public static final int GETINFO_VIDEO_AD = 8;
	public static final int GETINFO_SPLASH_AD = 32;
	public static final int GETINFO_FULLSCREEN_AD = 128;
	
	private static String appName;
	private static String companyName;
	private static Gender gender;
	private static GregorianCalendar birthDate;
	private static String birthday;//生日
	private static String postalCode;//邮编
	private static String keywords; //广告词组
	/**
	 * Raw Set that is null until addKeyword or setKeywordSet runs, and null again after resetData.
	 * It is not kept in sync with the keywords string.
	 */
	private static Set keywordSet;//词组集合
	private static String telephoneNumber;//联系方式
	private static int adchinaDefaultImage;
	
	public static String countryCode = "";//国家代号
	
	/**
	 * Creates a HashSet on the first call. Adding a keyword that is already present leaves the set
	 * unchanged.
	 */
	public static void addKeyword(String keyword){
		if (keywordSet == null){
			keywordSet = new HashSet();
		}
		keywordSet.add(keyword);
	}
	public static int getAdchinaDefaultImage() {
		return adchinaDefaultImage;
	}
	
	public static int getAge() {
		// Field 1 is Calendar.YEAR and only years are compared. A birthday later in the current
		// year is not taken into account, so someone born in December and asked in January thirty
		// years later gets 30 instead of 29. Returns -1 when no birth date is set.
		if (birthDate != null) {
			Calendar now = Calendar.getInstance();
			return now.get(1) - birthDate.get(1);
		} else {
			return -1;
		}
	}
	public static String getAppName() {
		return appName;
	}
	
	public static GregorianCalendar getBirthDate() {
		return birthDate;
	}
	//生日
	public static String getBirthday(){
		return birthday;
	}
	
	public static String getCompanyName(){
		return companyName;
	}
	
	public static Gender getGender(){
		return gender;
	}
	
	public static Set getKeywordSet(){
		return keywordSet;
	}
	
	public static String getKeywords(){
		return keywords;
	}
	
	public static String getPostalCode(){
		return postalCode;
	}
	
	public static String getTelephoneNumber(){
		return telephoneNumber;
	}
	
	public static void resetData() {
		appName = null;
		companyName = null;
		// Uses UNKNOWN rather than null, matching setGender's handling of null.
		gender = Gender.UNKNOWN;
		birthDate = null;
		birthday = null;
		postalCode = null;
		keywords = null;
		keywordSet = null;
		telephoneNumber = null;
	}
	
	public static void setAdchinaDefaultImage(int adchinaDefaultImage){
		KaoyangoTargeting.adchinaDefaultImage = adchinaDefaultImage;
	}
	
	public static void setAge(int age) {
		// Sets January 1 of (current year − age). With age 25, getAge returns 25 for the rest of
		// that year. The birthday string is left as it was.
		Calendar now = Calendar.getInstance();
		// 按年龄推算出生年份，日期取1月1日
		birthDate = new GregorianCalendar(now.get(1) - age, Calendar.JANUARY, 1);
	}
	
	public static void setAppName(String appName) {
		KaoyangoTargeting.appName = appName;
	}
	
	public static void setBirthDate(GregorianCalendar birthDate) {
		KaoyangoTargeting.birthDate = birthDate;
		
	}
	
	/**生日的set方法，格式 yyyyMMdd*/
	public static void setBirthday( String birthday){
		// Expects yyyyMMdd. The string field is assigned before parsing, so if parsing fails,
		// birthday changes but birthDate keeps its old value. A string shorter than 8 characters
		// throws StringIndexOutOfBoundsException, non-digits throw NumberFormatException, and null
		// throws NullPointerException at substring.
		KaoyangoTargeting.birthday = birthday;
		int byear = Integer.parseInt(birthday.substring(0, 4));
		int bmonth = Integer.parseInt(birthday.substring(4, 6));
		int bday =  Integer.parseInt(birthday.substring(6, 8));
		
		// Starts at the current instant, so the time of day stays current. Only year, month and
		// day are overwritten, and lenient handling rolls month 13 into the following year.
		GregorianCalendar bir = new GregorianCalendar();
		bir.set(Calendar.YEAR, byear);
		// Calendar.MONTH 从0开始
		bir.set(Calendar.MONTH, bmonth - 1);
		bir.set(Calendar.DAY_OF_MONTH, bday);
		
		setBirthDate(bir);
	}
	
	public static void setCompanyName(String companyName){
		KaoyangoTargeting.companyName = companyName;
	}
	
	public static void setGender(Gender gender){
		KaoyangoTargeting.gender = gender == null ? Gender.UNKNOWN : gender;
	}
	
	public static void setKeywordSet(Set set){
		KaoyangoTargeting.keywordSet = set;
	}
	
	public static void setKeywords(String keywords){
		KaoyangoTargeting.keywords = keywords;
	}
	
	public static void setPostalCode(String postalCode){
		KaoyangoTargeting.postalCode = postalCode;
	}
	
	
	public static void setTelephoneNumber(String tel){
		KaoyangoTargeting.telephoneNumber = tel;
	}
	
	public static void setTestMode(boolean modeOn) {
		// Changes no state. L.w prints only when L's developer flag is on.
		L.w(KaoyangoUtil.ADMOGO, "Please set testMode in Website");
	}
	static {
		// Runs at class load so the defaults are in place before any getter is called.
		KaoyangoTargeting.resetData();
	}
}
