/*
 * Short toast helpers that take either a string resource id or literal text.
 */
package com.branolio.kaoyango.social.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 常用Utilities,所有方法均为static方法
 */
public class StaticUtil {

    /**
     * 显示字符串资源对应的Toast
     */
    public static void showToast(Context context, int stringCode) {
        // The toast uses the application context, so it doesn't hold the passed activity. The
        // resource lookup still uses the given context.
        Toast.makeText(context.getApplicationContext(),
                context.getString(stringCode),
                Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(),
                text,
                Toast.LENGTH_SHORT).show();
    }

}
