// Stand-in for AndroidUtilCode (com.blankj.utilcode.util, support-library form 1.25.x); the served 1.30.7 needs
// AndroidX. Only the members the app calls.
package com.blankj.utilcode.util;

import android.os.Build;

import java.util.Locale;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isGoogle() {
        return String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT).contains("google")
                || String.valueOf(Build.BRAND).toLowerCase(Locale.ROOT).contains("google");
    }
}
