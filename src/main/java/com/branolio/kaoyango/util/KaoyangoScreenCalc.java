/*
 * Screen measurements for layout: converting dp to pixels, bucketing the DPI into a size index,
 * reading orientation, and returning the screen's short and long side. Density is cached in a
 * static field after the first lookup, whether it succeeded or failed, so later calls ignore their
 * Activity argument. The other methods query the display on every call.
 */
package com.branolio.kaoyango.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class KaoyangoScreenCalc {
	
	private static int pngSize = -1;
	
	private static int[] widthAndHeight;
	
	private static double density = -1;

	/**
	 * A density of zero or less, such as the -1 "not read" value, leaves dp unscaled. For example,
	 * 50 dp at density 1.5 gives 75.0.
	 */
	public static double convertToScreenPixels(double dp, double density){
		if(density>0){
			return dp * density;
		}else{
			return dp;
		}
	}
	
	/**
	 * The cast truncates toward zero: 33 dp at density 1.5 is 49.5, returned as 49.
	 */
	public static int convertToScreenPixels(int dp, double density){
		return (int) convertToScreenPixels((double) dp, density);
	}
	
	public static int getDPI(Activity activity){
		int dpi = 0;
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		dpi = dm.densityDpi;
		return dpi;
	}
	
	public static double getDensity(Activity activity){
		// -1 means not read yet. If the lookup throws, density is fixed at 1, so conversions
		// become 1:1 and the lookup is never retried.
		if(density == -1){
			try{
				DisplayMetrics dm = new DisplayMetrics();
				Display display = activity.getWindowManager().getDefaultDisplay();
				display.getMetrics(dm);
				density = dm.density;
			}catch(Exception ee){
				L.e("AdsMOGO SDK", "get density error", ee);
				density = 1;
			}
		}

		return density;
	}
	
	public static int getPngSize(Activity activity){
		int dpi = getDPI(activity);
		
		// Up to 120 dpi gives 1, 121–160 gives 2, and anything higher gives 3; for example, 240
		// dpi returns 3. The result is also stored in pngSize.
		if(dpi<= 120) {
			pngSize = 1;
		}else if(dpi<= 160) {
			pngSize = 2;
		}else {
			pngSize = 3;
		}
		
		return pngSize;
	}
	
	public static boolean getScreenIsHorizontal(Context context){
		int ori = context.getResources().getConfiguration().orientation;
		if(ori == Configuration.ORIENTATION_LANDSCAPE){
			return true;
		}else if(ori == Configuration.ORIENTATION_PORTRAIT){
			return false;
		}
		// Any orientation other than portrait, including undefined, is treated as horizontal.
		return true;
	}
	public static int[] getWidthAndHeight(Context context){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		// Returns {shorter side, longer side} in either orientation; for example, a 1280×720
		// landscape display gives {720, 1280}. The array replaces widthAndHeight on each call.
		if(height>width){
			widthAndHeight = new int[]{width,height};
		}else{
			widthAndHeight = new int[]{height,width};
		}
		return widthAndHeight;
	}
}
