/*
 * Turns crash reporting on or off and saves the choice through PreferenceUtils under the key
 * "enableBugly".
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

public class BuglyUtils {

    public static void enableBugly(Context context, boolean isEnable) {
        com.tencent.bugly.crashreport.CrashReport.enableBugly(isEnable);
        PreferenceUtils.setBoolean(context,"enableBugly",isEnable);
    }

}
