/*
 * Loads a native library once when the class initializes, and isLoaded reports whether that
 * succeeded. It also exposes the installed APK path and a FileHasher hash of that file, or an
 * empty string if the file is missing.
 */
package com.umeng.update.patch;

import android.content.Context;

import java.io.File;

import common.hash.FileHasher;

public final class BsPatch {
    private static boolean loaded;

    static {
        try {
            System.loadLibrary("bspatch");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }

    private static native int b(String str, String str2, String str3);

    /**
     * Passes the three strings straight to the native method; if the library did not load, the
     * call throws UnsatisfiedLinkError.
     */
    public static int applyPatch(String str, String str2, String str3) {
        return b(str, str2, str3);
    }

    public static String getSourceDir(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    public static String getApkHash(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        if (new File(sourceDir).exists()) {
            return FileHasher.hash(new File(sourceDir));
        }
        return "";
    }
}
