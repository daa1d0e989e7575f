// Stand-in for AndroidUtilCode (com.blankj.utilcode.util, support-library form 1.25.x); the served 1.30.7 needs
// AndroidX. Only the members the app calls.
package com.blankj.utilcode.util;

import android.os.Environment;

public final class CleanUtils {
    private CleanUtils() {
    }

    public static boolean cleanInternalCache() {
        return FileUtils.deleteAllInDir(Utils.getApp().getCacheDir().getAbsolutePath());
    }

    public static boolean cleanExternalCache() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Utils.getApp().getExternalCacheDir() != null
                && FileUtils.deleteAllInDir(Utils.getApp().getExternalCacheDir().getAbsolutePath());
    }
}
