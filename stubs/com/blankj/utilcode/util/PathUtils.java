// Stand-in for AndroidUtilCode (com.blankj.utilcode.util, support-library form 1.25.x); the served 1.30.7 needs
// AndroidX. Only the members the app calls.
package com.blankj.utilcode.util;

import android.os.Environment;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    private static boolean mounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's external cache directory; null when external storage is not mounted. */
    public static String getExternalAppCachePath() {
        if (!mounted()) {
            return null;
        }
        File dir = Utils.getApp().getExternalCacheDir();
        return dir == null ? null : dir.getAbsolutePath();
    }

    public static String getInternalAppDbPath(String name) {
        return Utils.getApp().getDatabasePath(name).getAbsolutePath();
    }

    /** The external storage root; "" when it is not mounted. */
    public static String getExternalStoragePath() {
        return mounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() : "";
    }
}
