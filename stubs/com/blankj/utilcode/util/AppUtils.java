// Stand-in for AndroidUtilCode (com.blankj.utilcode.util, support-library form 1.25.x); the served 1.30.7 needs
// AndroidX. Only the members the app calls.
package com.blankj.utilcode.util;

import android.content.pm.ApplicationInfo;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppName() {
        ApplicationInfo info = Utils.getApp().getApplicationInfo();
        return String.valueOf(info.loadLabel(Utils.getApp().getPackageManager()));
    }

    /** True while one of the app's activities is started. */
    public static boolean isAppForeground() {
        return Utils.isForeground();
    }
}
