/*
 * Holds the observable flags that the split layout binds to, and applies a chosen split mode.
 * changeWindowMode is the full path: it sets the six selection flags, posts a
 * LiveSplitViewModelEvent on the default EventBus and stores the mode under "splitMode" in
 * preferences. setSplitStatus only updates the flags, and SplitView.setSplitType uses it that way.
 * SplitView sets isLand and isCheckSplit from outside.
 */
package com.dallatia.camviewplus.customwidget.split;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.dallatia.camviewplus.utils.PreferenceUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SplitViewModel {
    private Context mContext;

    @Inject
    public SplitViewModel(Context context){
        mContext = context;
    }

    /**
     * Every flag starts false, so no mode appears selected until setSplitStatus gets a recognised
     * value.
     */
    public static class ViewStatus {
        public final ObservableBoolean isLand = new ObservableBoolean(false);
        public final ObservableBoolean isCheckSplit = new ObservableBoolean(false);
        public final ObservableBoolean isSplit1 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit4 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit6 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit8 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit9 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit16 = new ObservableBoolean(false);
    }

    /**
     * Each view model owns its own instance; SplitView reads and writes these flags directly.
     */
    public ViewStatus viewStatus = new ViewStatus();

    /**
     * The value is stored even when it is not 1, 4, 6, 8, 9 or 16; in that case neither the flags
     * nor the event change.
     */
    public void changeWindowMode(int windowMode) {
        setSplitStatus(windowMode);
        setSplitEvent(windowMode);
        PreferenceUtils.setInt(mContext, "splitMode", windowMode);
    }

    /**
     * Only 1, 4, 6, 8, 9 and 16 post an event, each carrying the same number. Any other value
     * posts nothing.
     */
    private void setSplitEvent(int windowMode) {
        switch (windowMode) {
            case 1:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(1));
                break;
            case 4:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(4));
                break;
            case 6:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(6));
                break;
            case 8:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(8));
                break;
            case 9:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(9));
                break;
            case 16:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(16));
                break;
            default:
                break;
        }

    }

    /**
     * Each known case sets exactly one flag true and the other five false; for example, 9 leaves
     * only isSplit9 set. An unknown value leaves every flag unchanged.
     */
    public void setSplitStatus(int windowMode) {

        switch (windowMode) {
            case 1:
                viewStatus.isSplit1.set(true);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case 4:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(true);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case 6:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(true);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case 8:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(true);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case 9:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(true);
                viewStatus.isSplit16.set(false);
                break;
            case 16:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(true);
                break;
            default:
                break;
        }
    }
}
