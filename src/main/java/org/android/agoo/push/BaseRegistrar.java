/*
 * Registration entry point: register saves device info, turns on security mode when needed, starts
 * the background bind, rewrites the stored registration data and finally broadcasts a register
 * command to this app's own package. getRegistrationId and isRegistered both read the token from
 * AgooPreferences, and every method swallows exceptions, so failures show up only as a null id or
 * false.
 */
package org.android.agoo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import org.android.agoo.client.AgooPreferences;

public class BaseRegistrar {
    static void sendRegisterBroadcast(Context context) {
        try {
            Intent resultIntent = AgooPreferences.getCommandIntent(context, "register");
            // setPackage limits delivery to receivers in this application.
            resultIntent.setPackage(context.getPackageName());
            context.sendBroadcast(resultIntent);
        } catch (Throwable e) {
        }
    }

    /**
     * 没有secret时开启安全模式，随后启动绑定服务并发送注册广播
     */
    protected static void register(Context context, String appkey, String sercet, String deviceType) {
        try {
            com.umeng.message.DeviceInfo.save(context);
            if (TextUtils.isEmpty(sercet) && context != null) {
                SharedPreferences sharedPreferences = AgooPreferences.getPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("agoo_security_mode", true);
                editor.commit();
            }

            BackgroundStarter.startBindService(context);

            // The stored registration state is reset before the new appkey, secret and device type
            // are written and registration starts; any exception stops the remaining steps without
            // notice.
            AgooPreferences.resetRegistration(context);
            AgooPreferences.setRegistrationInfo(context, appkey, sercet, deviceType);
            AgooPreferences.startRegistration(context);
            sendRegisterBroadcast(context);

        } catch (Throwable e) {
        }
    }

    /**
     * 获取当前机器注册的device token
     */
    public final static String getRegistrationId(Context context) {
        String deviceToken = null;
        try {
            deviceToken = AgooPreferences.getDeviceToken(context);
        } catch (Throwable e) {

        }
        return deviceToken;
    }

    public final static boolean isRegistered(Context context) {
        try {
            return !TextUtils.isEmpty(AgooPreferences.getDeviceToken(context));
        } catch (Throwable e) {
            // Failures are logged and reported as not registered.
            Log.w("BaseRegistrar", "isRegistered", e);
        }
        return false;
    }

}
