package com.branolio.kaoyango.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * The log level is read once, at class load, from a marker file on external storage.
 */
public class L {
	public static boolean debug=false;
	public static boolean debug_Develop=false;
	private static int logLevel=0;
 	static {
 		
        try 
        {   
        	// All lines are joined without separators before parsing, so lines "1" and "3" become
        	// 13. Text that is not a number gives 0.
        	File file = new File("/sdcard/Mogo/log.mogo");
        	if(file.exists()){
        		//sd卡上这个文件存在，读取其内容作为日志级别
                StringBuffer sb = new StringBuffer();
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String tempString =null;
                
                while((tempString=reader.readLine())!= null){
                	sb.append(tempString);
                }
                reader.close();  
                tempString=sb.toString();
                try {
                	logLevel=Integer.parseInt(tempString);
                }catch(Exception ee) {
                	logLevel=0;
                }
                
                // This uses Log.e directly, so the level read is always printed, even when L
                // logging is off.
                Log.e("sd_value","" + logLevel);
        	}
        }
        catch(Exception ex)
        {   ex.printStackTrace();
        }
    }
 	
 	
 	/**
 	 * Bit 1 turns on debug and bit 2 turns on debug_Develop, and bit 2 implies bit 1. So 2 or 3
 	 * sets both, and 1 sets only debug. Flags are only ever set true here, never cleared. Every
 	 * log call runs this again.
 	 */
 	private static void applyLogLevel(int logLevel)
 	{
 		if(logLevel==0) return;
 		if ((logLevel & 2)>0 && (logLevel & 1)<=0){  //当包含verbase时，也必须包含info
 			logLevel|=1;
 		}
 		if ((logLevel & 1)>0){                     //info
 			L.debug=true;
 		}
 		if ((logLevel & 2) >0){                    //verbase
 			L.debug_Develop=true;
 		}
 		
 		
 	}

	/**
	 * <i>汇报一般信息（内部使用）</i>
	 * 
	 * @param tag
	 *            信息标题
	 * @param msg
	 *            信息
	 */
	public static void d_developer(Object tag, Object msg) 
	{
		applyLogLevel(logLevel);
		// This is the only method that prints when only bit 1 is set; all the others need bit 2.
		if(L.debug_Develop ||  L.debug)
		{
			if (tag != null && msg != null)
			{
				Log.d(tag.toString(), msg.toString());
			}
		}
	}

	
	
	/**
	 * <i>汇报一般信息（内部使用）</i>
	 * 
	 * @param tag
	 *            信息标题
	 * @param msg
	 *            信息
	 */
	public static void d(Object tag, Object msg) 
	{
		applyLogLevel(logLevel);
		// A null tag or null msg drops the message silently.
		if (L.debug_Develop)
		{
			if (tag != null && msg != null)
			{
				Log.d(tag.toString(), msg.toString());
			}
		}
	}

	/**
	 * <i>汇报一般信息带异常（内部使用）</i>
	 * 
	 * @param tag
	 *            标题
	 * @param msg
	 *            信息
	 * @param e
	 *            异常
	 */
	public static void d(Object tag, Object msg, Throwable e)
	{
		applyLogLevel(logLevel);
		if (L.debug_Develop) {
			if (tag != null && msg != null)
			{
				Log.d(tag.toString(), msg.toString(), e);
			}
		}
	}

	/**
	 * <i>汇报错误信息（内部使用）</i>
	 * 
	 * @param tag
	 *            信息标题
	 * @param msg
	 *            信息
	 */
	public static void e(Object tag, Object msg)
	{
		applyLogLevel(logLevel);
		// Even errors are hidden unless bit 2 is set.
		if (L.debug_Develop)
		{
			if (tag != null && msg != null)
			{
				Log.e(tag.toString(), msg.toString());
			}
		}
	}

	/**
	 * <i>汇报错误信息带异常（内部使用）</i>
	 * 
	 * @param tag
	 *            标题
	 * @param msg
	 *            信息
	 * @param e
	 *            异常
	 */
	public static void e(Object tag, Object msg, Throwable e) 
	{
		applyLogLevel(logLevel);
		if (L.debug_Develop)
		{
			if (tag != null && msg != null)
			{
				Log.e(tag.toString(), msg.toString(), e);
			}
		}
	}

	/**
	 * <i>汇报一般信息（内部使用）</i>
	 * 
	 * @param tag
	 *            信息标题
	 * @param msg
	 *            信息
	 */
	public static void i(Object tag, Object msg) 
	{
		applyLogLevel(logLevel);
		if (L.debug_Develop)
		{
			if (tag != null && msg != null)
			{
				Log.i(tag.toString(), msg.toString());
			}
		}
	}

	/**
	 * <i>汇报一般信息带异常（内部使用）</i>
	 * 
	 * @param tag
	 *            标题
	 * @param msg
	 *            信息
	 * @param e
	 *            异常
	 */
	public static void i(Object tag, Object msg, Throwable e) 
	{
		applyLogLevel(logLevel);
		if (L.debug_Develop) {
			if (tag != null && msg != null) 
			{
				Log.i(tag.toString(), msg.toString(), e);
			}
		}
	}

	/**
	 * <i>汇报全部信息（内部使用）</i>
	 * 
	 * @param tag
	 *            信息标题
	 * @param msg
	 *            信息
	 */
	public static void v(Object tag, Object msg)
	{
		applyLogLevel(logLevel);
		if (L.debug_Develop)
		{
			if (tag != null && msg != null)
			{
				Log.v(tag.toString(), msg.toString());
			}
		}
	}

	/**
	 * <i>汇报全部信息带异常（内部使用）</i>
	 * 
	 * @param tag
	 *            标题
	 * @param msg
	 *            信息
	 * @param e
	 *            异常
	 */
	public static void v(Object tag, Object msg, Throwable e)
	{
		applyLogLevel(logLevel);
		if (L.debug_Develop) 
		{
			if (tag != null && msg != null) 
			{
				Log.v(tag.toString(), msg.toString(), e);
			}
		}
	}

	/**
	 * <i>汇报警告信息（内部使用）</i>
	 * 
	 * @param tag
	 *            信息标题
	 * @param msg
	 *            信息
	 */
	public static void w(Object tag, Object msg)
	{
		applyLogLevel(logLevel);
		if (L.debug_Develop)
		{
			if (tag != null && msg != null) 
			{
				Log.w(tag.toString(), msg.toString());
			}
		}
	}

	/**
	 * <i>汇报警告信息带异常（内部使用）</i>
	 * 
	 * @param tag
	 *            标题
	 * @param msg
	 *            信息
	 * @param e
	 *            异常
	 */
	public static void w(Object tag, Object msg, Throwable e)
	{
		applyLogLevel(logLevel);
		if (L.debug_Develop) {
			if (tag != null && msg != null)
			{
				Log.w(tag.toString(), msg.toString(), e);
			}
		}
	}
}
