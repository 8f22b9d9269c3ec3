package com.branolio.kaoyango.util.mydate;

import android.content.Context;
import android.content.SharedPreferences;

import com.branolio.kaoyango.R;

/**
 * 获取并处理考研时间的类
 *
 */
public class KaoyanDate {
	//考研年
	public static final int KAOYAN_YEAR = 2015;
	//考研月
	public static final int KAOYAN_MONTH = 0;
	//考研日
	public static final int KAOYAN_DAY = 4;
	private Context context;
	
	public KaoyanDate(Context context){
		this.context = context;
	}
	
	/**
	 * 从SharedPreferences读取相应数字
	 * @param key 键值
	 * @param defaultDate 默认日期
	 * @return SharedPreferences文件中相应数字
	 */
	private int getDate(String key, int defaultDate){
		// All three date parts live in one private preferences file named by a string resource;
		// missing keys fall back to the constants above.
		SharedPreferences kaoyanDate = context.getSharedPreferences(
				context.getString(R.string.kaoyanDate), Context.MODE_PRIVATE);
		return kaoyanDate.getInt(key, defaultDate);
	}
	
	/**
	 * 获取考研日
	 * @return 日
	 */
	public int getDay(){
		return getDate(context.getString(R.string.day), KAOYAN_DAY);
	}
	
	/**
	 * 获取考研月
	 * @return 月
	 */
	public int getMonth(){
		// The month is zero-based like Calendar.MONTH, so the default 0 means January.
		return getDate(context.getString(R.string.month), KAOYAN_MONTH);
	}
	
	/**
	 * 获取考研年
	 * @return 年
	 */
	public int getYear(){
		return getDate(context.getString(R.string.year), KAOYAN_YEAR);
	}
}
