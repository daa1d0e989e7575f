// Stand-in for AndroidUtilCode (com.blankj.utilcode.util, support-library form 1.25.x); the served 1.30.7 needs
// AndroidX. Only the members the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Starts from the top activity, or from the Application as a new task. False when nothing handles it. */
    public static boolean startActivity(Intent intent) {
        Activity top = Utils.topActivity();
        Context context = top != null ? top : Utils.getApp();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Activity top = Utils.topActivity();
        Context context = top != null ? top : Utils.getApp();
        startActivity(new Intent(context, clz));
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void finishAllActivities() {
        for (Activity activity : Utils.activities()) {
            activity.finish();
        }
    }
}
