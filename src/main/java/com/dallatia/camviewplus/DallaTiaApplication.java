/*
 * Keeps a single static application object, starts shared services in onCreate, then follows every
 * activity through lifecycle callbacks. mActivities tracks create and destroy, and finishActivity
 * uses it to close them all. mStartedActivities tracks start and stop, and only its moves between
 * 0 and 1 become RxBus events, so switching screens inside the app posts nothing.
 */
package com.dallatia.camviewplus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.AudioRouteManager;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the product configuration, the database, the audio route and the logs
 * at start, keeps the open activities, and tells the app over RxBus when it goes to the background
 * or comes back.
 */
public class DallaTiaApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate; getInstance returns null before that runs.
     */
    private static DallaTiaApplication instance;

    /**
     * Activities that have been created and not yet destroyed, in creation order.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    /**
     * Activities started and not yet stopped; 0 means no screen is visible.
     */
    private int mStartedActivities;

    public static DallaTiaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the setup calls below, so getInstance already returns this object while
        // they run.
        instance = this;
        ProductFactory.initProduct();
        GreenDaoHelper.initGreenDao();
        AudioRouteManager.getManager().init(this);
        AppUtils.initRSLogEx();
        AppUtils.initRSNetLog();
        // Crash reporting stays off unless the "enableBugly" preference is true; with no stored
        // value it defaults to false.
        CrashReport.enableBugly(PreferenceUtils.getBoolean(this, "enableBugly", false));
        // Registered last, so the list and counter begin with the first activity created after
        // startup.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Closes every open screen and tells the app it is exiting.
     */
    public void finishActivity() {
        // Loops over a copy, so onActivityDestroyed removing entries cannot change the list
        // mid-loop. Activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once rather than waiting for each destroy callback.
        mActivities.clear();
        RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ObserveExitApp));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old value, so only the 0 to 1 step posts. Example: A starts (0
        // to 1, posts foreground); moving to B, B starts (1 to 2) and A stops (2 to 1), so nothing
        // is posted.
        if (mStartedActivities++ == 0) {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ObserveForeground));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement tests the new value, so only the step to 0 posts background.
        if (--mStartedActivities == 0) {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ObserveBackground));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
