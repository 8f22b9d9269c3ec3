/*
 * Static helpers for an ad SDK: an hourly visit mark, a lookup table from ad network id to adapter
 * class names, hashing, hiding WebView zoom buttons, asset and APK helpers, and a download
 * launcher. checkMark is the main stateful path. It reads a mark of the form key + "Delimiter" +
 * yyMMddHH from SharedPreferences, falls back to checkSdcardMark when that is empty, and compares
 * the saved day and hour with getDateHourStamp to report a first, new-day or new-hour visit. When
 * the mark changes it is committed to preferences and copied by writeMarkFile as the name of one
 * empty file under MOGO_AUDIANCE/key on the SD card, so either store can supply the mark. The
 * other methods hold no shared state and can be called in any order.
 */
package com.branolio.kaoyango.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.branolio.kaoyango.controller.service.UpdateService;
import com.branolio.kaoyango.model.PlatformInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Only static members, so every helper is called on the class and no instance state exists between
 * calls.
 */
public class KaoyangoUtilTool {

    /**
     * Absolute path built once, when the class loads, from the external storage root and a
     * dot-prefixed folder name, which Unix-style listings treat as hidden; later changes to the
     * storage root are not picked up.
     */
    private static final String ADCACHEPATH = Environment
            .getExternalStorageDirectory() + "/.Syztem/";

    /**
     * Compares the stored mark (key + "Delimiter" + yyMMddHH) with the current hour.
     * Returns 1 for a new or reset mark, 2 for a new day, 3 for a new hour, 0 otherwise.
     */
    public synchronized static int checkMark(Context context, String secrityCode) {
        // Only the branch where the current day is earlier than the saved day leaves this at 1;
        // every other path assigns it, including the empty-preferences path, which takes
        // checkSdcardMark's result.
        int flag = 1;
        String markTime = "";
        // The key names the preferences file, the SD-card directory and the mark prefix, so it
        // must be the same on every call for the comparison to find the earlier mark; colons are
        // dropped from the device id before it becomes part of file and directory names.
        String key = GetUserInfo.getPackageName(context) + secrityCode + GetUserInfo.getIDByMAC(context).replaceAll(":", "");
        // Mode 0 is Context.MODE_PRIVATE; each key gets its own preferences file, which holds only
        // the "mark" entry.
        SharedPreferences sp = context.getSharedPreferences(key, 0);
        Editor editor = sp.edit();
        // An empty default means no mark was saved under this key, or the preferences were
        // cleared.
        String mark = sp.getString("mark","");

        // With no mark in preferences the SD-card copy decides the result, and in nearly every
        // path it also writes preferences, so the next call takes the else branch below.
        if (TextUtils.isEmpty(mark)) {
            flag = checkSdcardMark(key, editor);
        }else {
            // The stored mark must contain "Delimiter"; index 1 is the yyMMddHH stamp, whose first
            // six digits are the day part and last two the hour.
            markTime = mark.split("Delimiter")[1];
            // An eight-digit stamp fits in an int, and parseInt accepts leading zeros, so a
            // two-digit year below 10 still parses; e.g. a stamp ending in 09 gives saveH 9 and
            // its first six digits as saveDay.
            int saveDay = Integer.parseInt(markTime.substring(0, markTime.length() - 2));
            int saveH = Integer.parseInt(markTime.substring(markTime.length() - 2,markTime.length()));

            // markTime is reused for the current stamp and split the same way, so saved and
            // current parts compare like for like.
            markTime = getDateHourStamp();
            int currentDay = Integer.parseInt(markTime.substring(0,markTime.length() - 2));
            int currentH = Integer.parseInt(markTime.substring(
                    (markTime.length() - 2), markTime.length()));
            // yyMMdd has fixed widths ordered from year down to day, so the larger number is the
            // later day, even across a month end; only a two-digit year going from 99 to 00 makes
            // a later day look smaller. Both cases of an earlier current day land here: both
            // stores are rewritten with the current stamp and flag stays 1.
            if (currentDay < saveDay) {
                // The prefix before Delimiter is kept from the stored mark, not rebuilt from key,
                // so only the stamp part of the text changes.
                mark = mark.split("Delimiter")[0] + "Delimiter" + markTime;
                editor.putString("mark", mark);
                // commit() writes synchronously before the file copy is made, so preferences hold
                // the new mark even if creating the SD file fails inside writeMarkFile.
                editor.commit();
                writeMarkFile(key, mark);
            } else if (currentDay > saveDay){
                mark = mark.split("Delimiter")[0] + "Delimiter" + markTime;
                editor.putString("mark", mark);
                editor.commit();
                flag = 2;
                writeMarkFile(key, mark);
            } else if (currentH > saveH) {
                mark = mark.split("Delimiter")[0] + "Delimiter" + markTime;
                editor.putString("mark", mark);
                editor.commit();
                flag = 3;
                writeMarkFile(key, mark);
            } else if (Integer
                    .parseInt(mark.split("Delimiter")[1]) == Integer.parseInt(markTime)) {
                writeMarkFile(key, mark);
                flag = 0;
            } else {
                flag = 0;
            }
        }
        // The result is always 0, 1, 2 or 3, both here and from checkSdcardMark.
        return flag;
    }

    /**
     * Called only from checkMark, under its class lock, when preferences hold no mark; it returns
     * the same 0 to 3 codes and writes a mark into the given editor in every path except the
     * earlier-hour case of the single-file branch.
     */
    private static int checkSdcardMark(String key, Editor editor) {
        // No mark in SharedPreferences: restore it from the marker file on the SD card
        int flag = 1;
        String mark;
        String savedHour;
        String currentHour;
        String currentDay;
        String savedDay;
        // An empty storage path means there is no usable card and drops to the preferences-only
        // branch at the end.
        String sdPath = GetUserInfo.getSDcardPath();
        if (!TextUtils.isEmpty(sdPath)) {
            // The shared folder name is fixed; each key gets its own subdirectory beneath it.
            String audiancePath = sdPath + "/MOGO_AUDIANCE";
            File audianceFile = new File(audiancePath);
            // First use on this card: the chain MOGO_AUDIANCE, then key, then the mark file is
            // created in that order, since each mkdir needs its parent, and the mark goes straight
            // into preferences without writeMarkFile.
            if (!audianceFile.exists()) {
                audianceFile.mkdir();
                audiancePath = audiancePath + "/" + key;
                new File(audiancePath).mkdir();
                // The file's name is the mark itself, key + Delimiter + stamp; the file stays
                // empty, and only its name carries data.
                audiancePath = audiancePath + "/" + key + "Delimiter" + getDateHourStamp();
                File f = new File(audiancePath);
                try {
                    // A failure to create the file is only printed; preferences are still written
                    // and 1 is returned.
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // getDateHourStamp is called again here, so preferences receive their own freshly
                // formatted stamp.
                editor.putString("mark", key + "Delimiter" + getDateHourStamp());
                editor.commit();
                return 1;
            } else {
                // The shared folder exists, so look for this key's own subdirectory; different
                // keys keep separate marks side by side.
                audiancePath = audiancePath + "/" + key;
                audianceFile = new File(audiancePath);
                // A missing key directory is created with its file as in the branch above; flag is
                // still 1 and is returned at the end.
                if (!audianceFile.exists()) {
                    audianceFile.mkdir();
                    audiancePath = audiancePath + "/" + key + "Delimiter"
                            + getDateHourStamp();
                    File f = new File(audiancePath);
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    editor.putString("mark", key + "Delimiter"
                            + getDateHourStamp());
                    editor.commit();
                }else {
                    // writeMarkFile leaves exactly one entry in this directory, so the number of
                    // entries shows whether a single usable mark is present.
                    File[] files = audianceFile.listFiles();
                    // no marker file: create a new one
                    if (files.length == 0) {
                        // The new mark uses the key just built as its prefix, and writeMarkFile
                        // creates the file that was missing.
                        mark = key + "Delimiter" + getDateHourStamp();
                        editor.putString("mark", mark);
                        editor.commit();
                        writeMarkFile(key, mark);
                        return 1;
                    // several marker files: replace them with a single new one
                    }else if (files.length > 1) {
                        // writeMarkFile empties the key directory before creating the new file, so
                        // every extra entry is removed and one remains.
                        mark = key + "Delimiter" + getDateHourStamp();
                        editor.putString("mark", mark);
                        editor.commit();
                        writeMarkFile(key, mark);
                        return 1;
                    // exactly one marker file: compare its time with the current hour
                    }else {
                        // The single entry's name is taken as the mark; it must contain
                        // "Delimiter" followed by a yyMMddHH stamp for the parsing below to work.
                        mark = files[0].getName();
                        // One stamp is taken and used for both the comparison and any new mark, so
                        // the two agree even across an hour boundary.
                        String dateHourStamp = getDateHourStamp();
                        // Same split as in checkMark: all but the last two stamp digits form the
                        // day, the last two form the hour; they are kept as strings and parsed at
                        // each comparison.
                        savedDay = mark.split("Delimiter")[1]
                                .substring(
                                        0,
                                        mark.split("Delimiter")[1].length()
                                                - 2);
                        currentDay = dateHourStamp
                                .substring(
                                        0,
                                        dateHourStamp.length()
                                                - 2);
                        // The hour is the last two characters of the stamp, 00 to 23.
                        savedHour = mark.split("Delimiter")[1]
                                .substring(
                                        mark.split("Delimiter")[1].length() - 2,
                                        mark.split("Delimiter")[1].length());
                        currentHour = dateHourStamp.substring(
                                dateHourStamp.length() - 2,
                                dateHourStamp.length());
                        // The branch order and results match checkMark: earlier day 1, later day
                        // 2, same day and later hour 3, identical stamp 0, same day and earlier
                        // hour 0.
                        if (Integer.parseInt(currentDay) < Integer .parseInt(savedDay)) {
                            // The prefix is kept from the file's own name; preferences and the
                            // file both receive the current stamp.
                            mark = mark.split("Delimiter")[0] + "Delimiter" + dateHourStamp;
                            editor.putString("mark", mark);
                            editor.commit();
                            writeMarkFile(key, mark);
                            flag = 1;
                        }else if (Integer
                                .parseInt(currentDay) > Integer
                                .parseInt(savedDay)) {
                            // Any later day gives 2, and the file is replaced with one that
                            // carries the current stamp.
                            mark = mark.split("Delimiter")[0] + "Delimiter" + dateHourStamp;
                            editor.putString("mark", mark);
                            editor.commit();
                            writeMarkFile(key, mark);
                            flag = 2;
                        }else if (Integer
                                .parseInt(currentHour) > Integer
                                .parseInt(savedHour)) {
                            // Same day and a later hour gives 3, with both stores moved to the
                            // current stamp.
                            mark = mark.split("Delimiter")[0] + "Delimiter" + dateHourStamp;
                            editor.putString("mark", mark);
                            editor.commit();
                            writeMarkFile(key, mark);
                            flag = 3;
                        }else if (Integer
                                .parseInt(mark.split("Delimiter")[1]) == Integer
                                .parseInt(dateHourStamp)) {
                            // The file name is copied into preferences unchanged; the file already
                            // holds this stamp, so it is not rewritten.
                            editor.putString("mark", mark);
                            editor.commit();
                            flag = 0;
                        }else {
                            flag = 0;
                        }
                    }
                }
            }
        } else {
            // no SD card: keep the mark only in SharedPreferences
            editor.putString("mark", key + "Delimiter" + getDateHourStamp());
            editor.commit();
            // This path reports 1; after it, checkMark finds the mark in preferences and compares
            // against that copy.
            return 1;
        }
        return flag;
    }

    /**
     * Returns the adapter classes used for the given ad network id.
     */
    public static PlatformInfo getPlatformInfo(int adnetworkID) {
        L.i("AdsMOGO SDK", "getPlatformInfo type:"+adnetworkID);
        // A new object on each call; any field the matching case does not set keeps the value the
        // PlatformInfo constructor gives it.
        PlatformInfo platformInfo = new PlatformInfo();
        // Id 2000 is checked before the switch; it fills banner and full screen with API class
        // names, and the SDK names are empty.
        if (adnetworkID == 2000) {
            platformInfo.bannerType = 1;
            platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.KaoyangoS2sAdapter";
            platformInfo.bannerSdkAdapter = "";
            platformInfo.fullScreenType = 1;
            platformInfo.fullScreenApiAdapter = "com.branolio.kaoyango.adp.banner.KaoyangoItlAdapter";
            platformInfo.fullScreenSdkAdapter = "";
            platformInfo.fullScreenFlag = 1;
        } else {
            // Each case fills the Type, ApiAdapter and SdkAdapter fields for the formats it
            // supports; the adapter fields hold fully qualified class names as strings, empty
            // where the case gives no class, and fullScreenFlag and videoFlag are set only in some
            // cases.
            switch (adnetworkID) {
                case 59:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.AllYesAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 104:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.OtomodAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.OtomodAdapter";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 18:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.InmobiSdkAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.InmobiSdkAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;

                case 12:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.MdotMAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;

                case 44:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.BaiduJsonAdapter";
                    // For this id, full screen has type 2 and both an API and an SDK class name,
                    // while the banner has only an SDK name.
                    platformInfo.fullScreenType = 2;
                    platformInfo.fullScreenApiAdapter = "com.branolio.kaoyango.adp.banner.BaiDuApiAdapter";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.BaiduJsonAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 24:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.YoumiAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.YoumiAdapter";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 77:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.YJFAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.YJFAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 107:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.GuangDianTongAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.GuangDianTongAdapter";
                    platformInfo.fullScreenFlag = 1;
                    // This case also fills the splash fields, naming a splash adapter class
                    // separate from the banner one.
                    platformInfo.splashType = 0;
                    platformInfo.splashApiAdapter = "";
                    platformInfo.splashSdkAdapter = "com.branolio.kaoyango.adp.sdk.GuangDianTongSplashAdapter";
                    break;
                case 29:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.DomobAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.DomobAdapter";
                    platformInfo.fullScreenFlag = 1;
                    platformInfo.splashType = 0;
                    platformInfo.splashApiAdapter = "";
                    platformInfo.splashSdkAdapter = "com.branolio.kaoyango.adp.sdk.DomobSplashAdapter";
                    break;
                // Five ids share one case and name the same API adapter class for all four
                // formats: banner, full screen, video and splash.
                case 54:
                case 48:
                case 45:
                case 27:
                case 9:
                    platformInfo.bannerType = 1;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.PublicCustomAdapter";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 1;
                    platformInfo.fullScreenApiAdapter = "com.branolio.kaoyango.adp.banner.PublicCustomAdapter";
                    platformInfo.fullScreenSdkAdapter = "";
                    platformInfo.videoType = 1;
                    platformInfo.videoApiAdapter = "com.branolio.kaoyango.adp.banner.PublicCustomAdapter";
                    platformInfo.videoSdkAdapter = "";
                    platformInfo.fullScreenFlag = 1;
                    platformInfo.videoFlag = 1;
                    platformInfo.splashType = 1;
                    platformInfo.splashApiAdapter = "com.branolio.kaoyango.adp.banner.PublicCustomAdapter";
                    platformInfo.splashSdkAdapter = "";
                    break;
                case 56:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.WeiQianAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.WeiQianAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 1:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.GoogleAdMobAdsAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.GoogleAdMobAdsAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 7:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.GreystripeAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.GreystripeAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;

                // Full screen only: both banner class names are empty, and the full-screen SDK
                // name is the only class given.
                case 114:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdWalkerAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 35:
                    platformInfo.bannerType = 1;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.SXmXaXaXtXoAdapter";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;

                case 50:
                    // Banner type 2 here comes with both an API and an SDK class name.
                    platformInfo.bannerType = 2;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.FXrXaXcXtXaXlAdapter";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.FractalSDKAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.FractalSDKAdapter";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 91:
                    // Banner type 2 here has only an API class name, and the SDK name is empty.
                    platformInfo.bannerType = 2;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.MojivaAdapter";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;

                case 83:
                    // The type 3 entries, this one, 82 and 81, give no class name for either
                    // banner or full screen.
                    platformInfo.bannerType = 3;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 3;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 62:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.UmengWWWAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 53:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.MobWINAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;

                case 6:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.MillennialAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.MillennialAdapter";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 70:
                    platformInfo.bannerType = 1;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.AXdXfXoXnXiXcAdapter";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;

                // Only banner fields are set; full-screen, video and splash fields keep their
                // constructed values.
                case 106:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.IiSenseAdapter";
                    break;

                case 115:
            		// Banner type 2 with both names; full screen type 1 with only the API name.
            		platformInfo.bannerType = 2;
            		platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.BeiJingMobileApiAdapter";
            		platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.BeiJingMoblieAdAdapter";
            		platformInfo.fullScreenType = 1;
            		platformInfo.fullScreenApiAdapter = "com.branolio.kaoyango.adp.banner.BeiJingMobileApiAdapter";
            		platformInfo.fullScreenSdkAdapter = "";
            		platformInfo.fullScreenFlag = 1;
                    break;

                case 20:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.ZestAdzAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;

                case 89:
                    platformInfo.bannerType = 2;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.LeadboltAdapter";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;

                case 32:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.AirAdAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;

                case 21:
                    platformInfo.bannerType = 2;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.AXdXcXhXiXnXaApiAdapter";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdChinaAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdChinaAdapter";
                    platformInfo.videoType = 0;
                    platformInfo.videoApiAdapter = "";
                    platformInfo.videoSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdChinaAdapter";
                    platformInfo.splashType = 0;
                    platformInfo.splashApiAdapter = "";
                    platformInfo.splashSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdChinaSplashAdapter";
                    platformInfo.fullScreenFlag = 1;
                    platformInfo.videoFlag = 1;
                    break;

                case 82:
                    platformInfo.bannerType = 3;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 3;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 75:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.GuoMengAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.GuoMengAdapter";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 67:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.JuDianAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 22:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.WiyunAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 66:
                    platformInfo.bannerType = 1;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.APIAdapter";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 26:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.SmartMADAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.SmartMADAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 47:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.ZhidianAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 46:
                    platformInfo.bannerType = 1;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.LXmXMXoXbAPIAdapter";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 1;
                    platformInfo.fullScreenApiAdapter = "com.branolio.kaoyango.adp.banner.LXmXMXoXbAPIAdapter";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;

                case 40:
                    // Banner type 2 here has only an SDK name, and full-screen type 1 has no names
                    // at all, so a type value alone does not say which strings are filled.
                    platformInfo.bannerType = 2;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.IZPAdAdapter";
                    platformInfo.fullScreenType = 1;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 92:
                    // Video only: no banner, full-screen or splash field is set here.
                    platformInfo.videoType = 0;
                    platformInfo.videoApiAdapter = "";
                    platformInfo.videoSdkAdapter = "com.branolio.kaoyango.adp.sdk.VungleAdapter";
                    platformInfo.videoFlag = 0;
                    break;
                case 99:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdarriveAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdarriveAdapter";
                    platformInfo.fullScreenFlag = 1;
                    platformInfo.splashType = 0;
                    platformInfo.splashApiAdapter = "";
                    platformInfo.splashSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdarriveSplashAdapter";
                    break;

                case 108:
                    // Banner and splash only; full screen keeps its constructed values.
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdsameAdapter";
                    platformInfo.splashType = 0;
                    platformInfo.splashApiAdapter = "";
                    platformInfo.splashSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdsameSplashAdapter";
                    break;
                case 90:
                    platformInfo.bannerType = 2;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.MobFoxBannerApiAdapter";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.MobFoxBannerAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.MobFoxFullAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 30:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.VponCNAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 36:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.AppMediaAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 33:
                    platformInfo.bannerType = 2;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.AXdXwXoApiAdapter";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdwoAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdwoAdapter";
                    platformInfo.fullScreenFlag = 1;
                    platformInfo.splashType = 0;
                    platformInfo.splashApiAdapter = "";
                    platformInfo.splashSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdwoSplashAdapter";
                    break;
                case 95:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.HaoBaiAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 81:
                    platformInfo.bannerType = 3;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 3;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 60:
                    platformInfo.bannerType = 2;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.AXdXuXuAdapter";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdAduuAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdAduuAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;

                case 34:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.LSenseAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.LSenseAdapter";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 31:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.MobiSageAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.MobiSageAdapter";
                    platformInfo.fullScreenFlag = 1;
                    platformInfo.splashType = 0;
                    platformInfo.splashApiAdapter = "";
                    platformInfo.splashSdkAdapter = "com.branolio.kaoyango.adp.sdk.MobiSageSplashAdapter";
                    break;
                case 79:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.PunchBoxAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.PunchBoxAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 88:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.MixAdapter";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 80:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.PingCooAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.PingCooAdapter";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 63:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.MidiAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 23:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.WoobooAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.WoobooAdapter";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 57:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdAderAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;

                case 28:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.AdTouchAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 69:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.MomarkAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                case 39:
                    platformInfo.bannerType = 1;
                    platformInfo.bannerApiAdapter = "com.branolio.kaoyango.adp.banner.AnMobAPIAdapter";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    platformInfo.fullScreenFlag = 0;
                    break;
                case 74:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "com.branolio.kaoyango.adp.sdk.ChartboostAdapter";
                    platformInfo.fullScreenFlag = 1;
                    break;
                case 55:
                    platformInfo.bannerType = 0;
                    platformInfo.bannerApiAdapter = "";
                    platformInfo.bannerSdkAdapter = "com.branolio.kaoyango.adp.sdk.TanxAdapter";
                    platformInfo.fullScreenType = 0;
                    platformInfo.fullScreenApiAdapter = "";
                    platformInfo.fullScreenSdkAdapter = "";
                    break;
                // An unknown id returns the object as constructed, with nothing set by this
                // method.
                default:

                    break;
            }
        }

        return platformInfo;
    }

    private static String getDateHourStamp() {
        // Local time in the default time zone, two digits each for year, month, day and hour (HH
        // is 00 to 23); a new formatter on each call avoids sharing SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH");
        return sdf.format(new Date());

    }

    /**
     * Lowercase hexadecimal MD5 of the UTF-8 bytes of s, 32 characters long; it returns null when
     * MD5 or UTF-8 is unavailable, and a null s throws NullPointerException.
     */
    public static String md5(String s) {

        MessageDigest digest;
        String hash = null;
        try {
            digest = java.security.MessageDigest.getInstance("MD5");
            // reset() has no effect on a fresh instance; the digest covers only the bytes passed
            // to update.
            digest.reset();
            digest.update(s.getBytes("UTF-8"));
            byte[] digestBytes = digest.digest();
            int len = digestBytes.length;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < len; i++) {
                // 0xFF & widens each signed byte to 0..255, so negative bytes print as two digits
                // (e.g. -1 gives ff); values below 16 give one digit, so a 0 is put in front (e.g.
                // 10 becomes 0a).
                if (Integer.toHexString(0xFF & digestBytes[i]).length() == 1)
                    sb.append("0").append(Integer.toHexString(0xFF & digestBytes[i]));
                else
                    sb.append(Integer.toHexString(0xFF & digestBytes[i]));
            }
            hash = sb.toString();
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed, while NoSuchAlgorithmException above is swallowed
            // without output; both leave hash null.
            e.printStackTrace();
        }

        return hash;
    }

    /**
     * On API 11 and higher, the WebSettings call hides the zoom buttons; below that, reflection
     * swaps in a ZoomButtonsController whose controls are GONE, and settings is not used.
     */
    public static void disableZoomControls(WebSettings settings, WebView webView) {
        // WebSettings.setDisplayZoomControls exists only from API level 11, so the version decides
        // which path is allowed.
        boolean mIsLevel11 = Build.VERSION.SDK_INT >= 11;
        if (mIsLevel11) {
            settings.setDisplayZoomControls(false);
        }
        if (!mIsLevel11) {
            // older WebViews: replace the zoom controller with a hidden one via reflection
            try {
                // Looks up a private WebView field by name; if it is absent, NoSuchFieldException
                // is printed and the WebView keeps its default zoom buttons.
                Field mZoomButtonsControllerField = WebView.class
                        .getDeclaredField("mZoomButtonsController");
                mZoomButtonsControllerField.setAccessible(true);
                // The replacement controller is bound to the same WebView, and its zoom controls
                // are hidden before it is installed.
                ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
                        webView);
                mZoomButtonsController.getZoomControls().setVisibility(
                        View.GONE);
                try {
                    // set() installs the hidden controller; access errors are printed and leave
                    // the original controller in place.
                    mZoomButtonsControllerField.set(webView,
                            mZoomButtonsController);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Empties f. Each child directory is emptied first so its own delete can succeed, then the
     * child is deleted; a file child is already removed by the recursive call, so the second
     * delete just returns false. f is deleted only when it is a plain file, so a directory passed
     * in survives, empty.
     */
    private static void deleteRecursively(File f) {
        if (f.isDirectory()) {
            for (File child : f.listFiles()) {
                deleteRecursively(child);
                child.delete();
            }
        } else {
            f.delete();
        }
    }

    /**
     * Replaces the marker file in MOGO_AUDIANCE/key with a single file named after the mark.
     */
    private static void writeMarkFile(String key, String mark) {
        // Builds the directory chain as needed, the shared folder and then the per-key folder, in
        // that order, since each mkdir needs its parent.
        String audiancePath = GetUserInfo.getSDcardPath() + "/MOGO_AUDIANCE";
        File audianceFile = new File(audiancePath);
        if (!audianceFile.exists()) {
            audianceFile.mkdir();
        }
        audiancePath = audiancePath + "/" + key;
        File dir = new File(audiancePath);
        // A new key directory gets the mark file as its only entry.
        if (!dir.exists()) {
            dir.mkdir();
            audiancePath = audiancePath + "/" + mark;
            File f = new File(audiancePath);
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // An existing key directory is emptied but kept, so the next mkdir does nothing, and
            // the new file becomes the single entry that checkSdcardMark expects.
            deleteRecursively(dir);
            dir.mkdir();
            // The file's name is the mark text; the file stays empty, and a creation failure is
            // only printed.
            audiancePath = audiancePath + "/" + mark;
            File f = new File(audiancePath);
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a named file from the app's assets; on failure it prints the error and returns null,
     * so callers must check for null and must close any stream they get.
     */
    public static InputStream openAsset(Context context, String name) {
        InputStream istr = null;
        AssetManager mngr = context.getResources().getAssets();
        try {
            istr = mngr.open(name);
        } catch (IOException e1) {
            e1.printStackTrace();

            L.e("AdsMOGO SDK", "Read assets images error"
                    + e1.getMessage());
        }
        return istr;
    }

    /**
     * True only when s parses as a JSON object with an "rts" key, whatever its value; null, empty
     * or malformed input and a JSON array all reach the catch and give false.
     */
    public static boolean hasRtsField(String s) {
        try {
            JSONObject json = new JSONObject(s);
            if (json.has("rts")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * MD5 in hexadecimal of url's bytes in the platform default charset, 32 lowercase characters;
     * a null or empty url, or a missing MD5 algorithm, gives an empty string.
     */
    public static String convertToHex(String url) {
        String result = "";
        try {
            if (!TextUtils.isEmpty(url)) {
                // This exact input is not hashed; it returns 32 zero characters (15 + 15 + 2), the
                // same length as a real digest.
                if (url.equals("000000000000000")) {
                    return url + url + "00";
                }
                byte[] urlBytes = url.getBytes();
                MessageDigest algorithm = MessageDigest.getInstance("MD5");
                byte[] messageDigest = algorithm.digest(urlBytes);

                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < messageDigest.length; i++) {
                    // Bytes are signed, so adding 256 maps -128..-1 to 128..255; e.g. -1 becomes
                    // 255 and prints ff, and any value under 16 gets a leading 0, so every byte
                    // yields two characters.
                    int v = messageDigest[i];
                    if (v < 0) {
                        v += 256;
                    }
                    if (v < 16) {
                        hexString.append("0");
                    }
                    hexString.append(Integer.toHexString(v));
                }
                result = hexString.toString();
            }
        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }
        return result;
    }

    /**
     * Starts a background APK download through UpdateService; the service gets showName and
     * linkName as the extras mogo_title and mogo_link, and a null context returns at once.
     */
    public static void downloadAPK(final int adtype, final String keyName, String linkName, String showName, final Context mContext) {
        if (null == mContext) {
            return;
        }
        // A null or empty link only shows a short toast naming showName; no service is started.
        if (linkName == null || linkName.equals("")) {
            Toast.makeText(mContext, "\"" + showName + "\"\u4e0b\u8f7d\u5730\u5740\u5b58\u5728\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mContext, "\"" + showName + "\"\u5f00\u59cb\u4e0b\u8f7d", Toast.LENGTH_SHORT).show();
            // An explicit Intent to UpdateService; the extra names set here must match the ones
            // the service reads.
            Intent intent = new Intent(mContext, UpdateService.class);
            intent.putExtra("mogo_title", showName);
            intent.putExtra("mogo_link", linkName);
            mContext.startService(intent);
        }
    }

    /**
     * MD5 of the source, written with a permuted hex digit table.
     *
     * @param source
     * @return 32 characters, or null if MD5 is unavailable
     */
    public static String encrypt(String source) {

        // Uses the platform default charset, unlike md5 above, which uses UTF-8; for ASCII input
        // the bytes are the same.
        MessageDigest instance = null;
        String result = null;
        byte[] digest;
        char[] str;
        byte[] sourceBytes = source.getBytes();
        // The table must keep exactly 16 entries, one for each nibble value 0 to 15; changing any
        // entry changes every result, which then no longer matches values made before.
        char hexDigits[] = {'9', '0', '6', 'e', 'd', 'c', '1', 'b', '3', '8', '7', '2', 'a', '5', 'f', '4'};

        try {
            instance = MessageDigest.getInstance("MD5");
            instance.update(sourceBytes);
            digest = instance.digest();
            int len = digest.length;
            int k = 0;
            // Two output characters for each of the 16 digest bytes, so the array has 32 slots,
            // filled in order by k.
            str = new char[len * 2];
            for (int i = 0; i < len; i++) {
                byte byte0 = digest[i];
                // byte0 is sign-extended to int before >>> 4, but & 0xf keeps only the high
                // nibble, so the index is always 0..15; e.g. byte -16 (0xF0) gives index 15 for
                // the high nibble and index 0 for the low one.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            result = new String(str);
        } catch (NoSuchAlgorithmException e) {
            // Returns null when MD5 is unavailable; a null source throws before the try block.
            return result;
        }
        return result;
    }

    /**
     * Reads the package name from an APK file at the given path without installing it;
     * getPackageArchiveInfo returns null for a missing or unreadable archive, and then null is
     * returned.
     */
    public static String getApkPackageName(Context context,String apkath) {
        PackageManager pm = context.getPackageManager();
        // GET_ACTIVITIES also parses the activity list, but only applicationInfo.packageName is
        // read from the result.
        PackageInfo info = pm.getPackageArchiveInfo(apkath,PackageManager.GET_ACTIVITIES);
        String packName = null;
        if(info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            packName = appInfo.packageName;
        }
        return packName;
    }

}
