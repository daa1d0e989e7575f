// Stand-in for AndroidUtilCode (com.blankj.utilcode.util, support-library form 1.25.x); the served 1.30.7 needs
// AndroidX. Only the members the app calls. Utils gives the Application and tracks the live activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class Utils {
    private static Application sApp;
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    private static int sStarted;

    private Utils() {
    }

    /** The running Application, found through the ActivityThread; activities are tracked from the first call. */
    public static Application getApp() {
        Application app = android.app.ActivityThread.currentApplication();
        if (app != null && app != sApp) {
            sApp = app;
            ACTIVITIES.clear();
            sStarted = 0;
            app.registerActivityLifecycleCallbacks(CALLBACKS);
        }
        // With no Application from ActivityThread and none seen before, this stub returns null;
        // the library throws a NullPointerException asking for init instead.
        return sApp;
    }

    static List<Activity> activities() {
        getApp();
        return new ArrayList<>(ACTIVITIES);
    }

    static Activity topActivity() {
        getApp();
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = ACTIVITIES.get(i);
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    static boolean isForeground() {
        getApp();
        return sStarted > 0;
    }

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            sStarted++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (sStarted > 0) {
                sStarted--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }
    };
}
