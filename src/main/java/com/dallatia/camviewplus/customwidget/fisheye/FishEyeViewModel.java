/*
 * Holds the fisheye panel's state as observable fields bound by its layout, and turns button taps
 * into calls on the FishEyeControl passed to setIFishEyeInterface. Install buttons call
 * setFishEyeMode, check one of four mount options and choose which display buttons are visible.
 * Display buttons send a JSON with OPERATION_KEY and check one of five views. Auto cruise sends a
 * start or stop command with a speed. Until a control is set, these taps do nothing. The two menu
 * toggles and onClose work without it, and onClose answers the screen recorded in fromPlayback.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.FishEyeControl;
import com.dallatia.camviewplus.utils.FishEyeUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model of the fisheye panel. The install buttons (wall, ceiling, desktop, tilt) set the
 * fisheye mode of the selected cell; the display buttons (original, 2-way, 4-way, flattened,
 * cylinder) and auto cruise are sent as fisheye PTZ commands.
 */
public class FishEyeViewModel {
    public ViewStatus viewStatus = new ViewStatus();
    /**
     * Icon resource ids; onFish and onInital swap them to the "on" variants while their panel is
     * open.
     */
    public final ObservableField<Integer> fishSrc = new ObservableField<>(R.drawable.ic_fisheye);
    public final ObservableField<Integer> initSrc = new ObservableField<>(R.drawable.ic_initial);

    @Inject
    FishEyeUtil mFishEyeUtil;

    /**
     * Null until setIFishEyeInterface; every install, display and cruise action checks this first.
     */
    private FishEyeControl mFishEyeControl;
    /**
     * Set by the type-2 event of the screen that opened the panel; onClose answers that screen.
     */
    private boolean fromPlayback = false;

    /**
     * The injectable constructor lets the factory create instances.
     */
    @Inject
    public FishEyeViewModel() {
    }

    public void setIFishEyeInterface(FishEyeControl fishEyeControl) {
        this.mFishEyeControl = fishEyeControl;
    }

    void setFromPlayback(boolean fromPlayback) {
        this.fromPlayback = fromPlayback;
    }

    public void onFish() {
        // Toggling one panel closes the other, so at most one of the two panels is open at a time.
        viewStatus.isShowFish.set(!viewStatus.isShowFish.get());
        viewStatus.isShowInitFish.set(false);
        fishSrc.set(viewStatus.isShowFish.get() ? R.drawable.ic_fisheye_on : R.drawable.ic_fisheye);
        initSrc.set(R.drawable.ic_initial);
    }

    public void onInital() {
        viewStatus.isShowInitFish.set(!viewStatus.isShowInitFish.get());
        viewStatus.isShowFish.set(false);
        initSrc.set(viewStatus.isShowInitFish.get() ? R.drawable.ic_initial_on : R.drawable.ic_initial);
        fishSrc.set(R.drawable.ic_fisheye);
    }

    public void onWall() {
        // install returns early without a control, but showDisplays still runs and changes which
        // display buttons are visible.
        install(FishEyeControl.FISHEYE_VALUE_1, viewStatus.isCheckWall);
        // A wall mount shows half the sphere, so only original and flattened views are offered.
        showDisplays(false);
    }

    public void onCeil() {
        install(FishEyeControl.FISHEYE_VALUE_2, viewStatus.isCheckCeil);
        // A ceiling mount offers all five display views.
        showDisplays(true);
    }

    public void onDeskTop() {
        install(FishEyeControl.FISHEYE_VALUE_3, viewStatus.isCheckDesktop);
        showDisplays(true);
    }

    public void onTilt() {
        install(FishEyeControl.FISHEYE_VALUE_4, viewStatus.isCheckTilt);
        showDisplays(false);
    }

    public void onInitFish() {
        display(FishEyeControl.PTZ_VALUE_0, viewStatus.isCheckInitFish);
    }

    public void on2Way() {
        display(FishEyeControl.PTZ_VALUE_1, viewStatus.isCheck2Way);
    }

    public void on4Way() {
        display(FishEyeControl.PTZ_VALUE_2, viewStatus.isCheck4Way);
    }

    public void onFlat() {
        display(FishEyeControl.PTZ_VALUE_3, viewStatus.isCheckFlat);
    }

    public void onCylinder() {
        display(FishEyeControl.PTZ_VALUE_4, viewStatus.isCheckCylinder);
    }

    public void onAutoCruise() {
        if (mFishEyeControl == null) {
            return;
        }
        // The new state is the opposite of the current check. The check only flips after the
        // command is sent, so a JSONException leaves it unchanged.
        boolean start = !viewStatus.isCheckAutoCruise.get();
        try {
            JSONObject json = new JSONObject();
            json.put(FishEyeControl.OPERATION_KEY, FishEyeControl.AUTO_SCAN_KEY);
            json.put(FishEyeControl.FLAG_KEY, start ? FishEyeControl.START_KEY : FishEyeControl.STOP_KEY);
            json.put(FishEyeControl.SPEED_KEY, FishEyeControl.PTZ_VALUE_5);
            mFishEyeControl.fisheyePtzControl(json.toString());
            viewStatus.isCheckAutoCruise.set(start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClose() {
        // Set by the type-2 event of whichever screen opened the panel last; it defaults to the
        // live screen.
        if (fromPlayback) {
            EventBus.getDefault().post(new PlaybackFishEyeViewModelEvent(1));
        } else {
            EventBus.getDefault().post(new LiveFishEyeViewModelEvent(1));
        }
    }

    /**
     * Clearing all four checks and then setting one keeps exactly one mount option checked, like a
     * radio group.
     */
    private void install(int mode, ObservableBoolean checked) {
        if (mFishEyeControl == null) {
            return;
        }
        mFishEyeControl.setFishEyeMode(mode);
        viewStatus.isCheckWall.set(false);
        viewStatus.isCheckCeil.set(false);
        viewStatus.isCheckDesktop.set(false);
        viewStatus.isCheckTilt.set(false);
        checked.set(true);
    }

    /**
     * Flattened stays visible in both cases; only 2-way, 4-way and cylinder depend on the mount.
     */
    private void showDisplays(boolean all) {
        viewStatus.isShow2Way.set(all);
        viewStatus.isShow4Way.set(all);
        viewStatus.isShowCylinder.set(all);
        viewStatus.isShowFlat.set(true);
    }

    /**
     * The checks are updated only after the command is sent, so a failed JSON build keeps the
     * previous view checked.
     */
    private void display(int operation, ObservableBoolean checked) {
        if (mFishEyeControl == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(FishEyeControl.OPERATION_KEY, operation);
            mFishEyeControl.fisheyePtzControl(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Clears all five view checks before setting the chosen one, so only one view is marked.
        viewStatus.isCheckInitFish.set(false);
        viewStatus.isCheck2Way.set(false);
        viewStatus.isCheck4Way.set(false);
        viewStatus.isCheckFlat.set(false);
        viewStatus.isCheckCylinder.set(false);
        checked.set(true);
    }

    /**
     * isShow* pick which panels and display buttons are shown, isCheck* mark the chosen ones.
     */
    public static class ViewStatus {
        /**
         * Starting state: both panels closed, all display buttons shown, original view and ceiling
         * mount checked, auto cruise off.
         */
        public final ObservableBoolean isShowFish = new ObservableBoolean(false);
        public final ObservableBoolean isShowInitFish = new ObservableBoolean(false);
        public final ObservableBoolean isShow2Way = new ObservableBoolean(true);
        public final ObservableBoolean isShow4Way = new ObservableBoolean(true);
        public final ObservableBoolean isShowFlat = new ObservableBoolean(true);
        public final ObservableBoolean isShowCylinder = new ObservableBoolean(true);
        public final ObservableBoolean isCheckInitFish = new ObservableBoolean(true);
        public final ObservableBoolean isCheck2Way = new ObservableBoolean(false);
        public final ObservableBoolean isCheck4Way = new ObservableBoolean(false);
        public final ObservableBoolean isCheckFlat = new ObservableBoolean(false);
        public final ObservableBoolean isCheckCylinder = new ObservableBoolean(false);
        public final ObservableBoolean isCheckTilt = new ObservableBoolean(false);
        public final ObservableBoolean isCheckWall = new ObservableBoolean(false);
        public final ObservableBoolean isCheckCeil = new ObservableBoolean(true);
        public final ObservableBoolean isCheckDesktop = new ObservableBoolean(false);
        public final ObservableBoolean isCheckAutoCruise = new ObservableBoolean(false);
    }
}
