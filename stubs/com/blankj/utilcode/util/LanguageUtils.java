// Stand-in for AndroidUtilCode (com.blankj.utilcode.util, support-library form 1.25.x); the served 1.30.7 needs
// AndroidX. Only the members the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    /** Puts the system locale back on the app's resources and restarts activityClz as a fresh task. */
    public static void applySystemLanguage(Class<? extends Activity> activityClz) {
        Locale locale = Resources.getSystem().getConfiguration().locale;
        Resources resources = Utils.getApp().getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.setLocale(locale);
        resources.updateConfiguration(config, dm);
        Intent intent = new Intent(Utils.getApp(), activityClz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Utils.getApp().startActivity(intent);
    }
}
