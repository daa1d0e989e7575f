/*
 * Drives a pan-tilt-zoom control panel as a data-binding view model. Its ViewStatus flags choose
 * which panel is shown, and its handlers turn button presses, the auto-scan checkbox, seek-bar
 * speed and preset or cruise callbacks into command strings that PtzControlUtil builds and sends.
 * initPtzControl must run before setRSChannel or any command handler, because each of them uses
 * ptzControlUtil. setRSChannel must run before the preset and cruise callbacks, because they read
 * the channel's device type. For IPC devices it keeps a list of set presets, which startCruise
 * sends as a cruise route.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.CheckBox;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.IseekBar;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PtzControlUtil;
import com.dallatia.camviewplus.utils.product.ProductFactory;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PtzToolViewModel implements IseekBar, CruiseCallback, PresetCallback {
    private static final String TAG = "PtzToolViewModel";
    /**
     * Bound by the layout; the five panel methods and the constructor only ever write these flags.
     */
    public ViewStatus viewStatus = new ViewStatus();
    private PtzControlUtil ptzControlUtil;
    /**
     * Speed passed with every command; it starts at 10 and is replaced by each onValueChanged call
     * from the seek bar.
     */
    private int mSpeed = 10;
    private RSChannel mRSChannel; // 同一个通道不必重新记录下PTZ
    /**
     * One-based preset numbers set on an IPC channel, ordered by when each was last set;
     * startCruise sends them as the route, and setRSChannel empties the list when the channel
     * changes.
     */
    private final ArrayList<Integer> mPointList = new ArrayList<>();

    @Inject
    public PtzToolViewModel() {
        // Products that only offer lens adjustment start on the adjust panel, with every other
        // show flag and every Iv flag turned off.
        if (ProductFactory.product.isOnlyShowPtzAdjust()) {
            viewStatus.showDirect.set(false);
            viewStatus.showCruise.set(false);
            viewStatus.showPresetRecycler.set(false);
            viewStatus.showAdjust.set(true);
            viewStatus.showSpeedup.set(false);
            viewStatus.showDirectIv.set(false);
            viewStatus.showCruiseIv.set(false);
            viewStatus.showPresetRecyclerIv.set(false);
            viewStatus.showAdjustIv.set(false);
            viewStatus.showSpeedupIv.set(false);
        }
    }

    /**
     * Lets a layout bind a RepeatListener to a RepeatImageView through a repeat attribute;
     * requireAll is false, so a layout may leave the attribute out.
     */
    @BindingAdapter(value = {"repeat"}, requireAll = false)
    public static void setRepeatListener(RepeatImageView view, RepeatImageView.RepeatListener listener) {
        view.setRepeatListener(listener);
    }

    /**
     * Each of the five panel methods sets exactly one show flag and clears the other four, so only
     * one of them is true after any call.
     */
    public void onCruise() {
        viewStatus.showDirect.set(false);
        viewStatus.showCruise.set(true);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onPreset() {
        viewStatus.showDirect.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(true);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onAdjust() {
        viewStatus.showDirect.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(true);
        viewStatus.showSpeedup.set(false);
    }

    public void onSpeedup() {
        viewStatus.showDirect.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(true);
    }

    public void onDirect() {
        viewStatus.showDirect.set(true);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onClose() {
        // Posts a LivePtzViewEvent carrying this view model on the default EventBus; the event's
        // subscriber carries out the close.
        EventBus.getDefault().post(new LivePtzViewEvent(1, this));
    }

    public void initPtzControl() {
        // Must run before any other command method or setRSChannel, which all dereference
        // ptzControlUtil.
        ptzControlUtil = new PtzControlUtil();
    }

    /**
     * Maps the pressed button's id to a PTZ action and sends start on press and stop on release,
     * at the current speed. Zoom and focus are flagged as lens control; iris and direction moves
     * are not. An id outside the cases sends the empty command.
     */
    public RepeatImageView.RepeatListener repeatListener = (view, isRelease) -> {
        String command = "";
        boolean isLensControl = false;
        // Any press or release clears the auto-scan flag that the checkbox is bound to.
        viewStatus.autoCruise.set(false);
        switch (view.getId()) {
            case R.id.iv_up:
                command = ptzControlUtil.ptzNormal("up", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_right_up:
                command = ptzControlUtil.ptzNormal("up right", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_right:
                command = ptzControlUtil.ptzNormal("right", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_right_down:
                command = ptzControlUtil.ptzNormal("down right", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_down:
                command = ptzControlUtil.ptzNormal("down", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_left_down:
                command = ptzControlUtil.ptzNormal("down left", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_left:
                command = ptzControlUtil.ptzNormal("left", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_left_up:
                command = ptzControlUtil.ptzNormal("up left", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_plus_zoom:
                isLensControl = true;
                command = ptzControlUtil.ptzNormal("zoom in", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_minus_zoom:
                isLensControl = true;
                command = ptzControlUtil.ptzNormal("zoom out", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_plus_focus:
                isLensControl = true;
                command = ptzControlUtil.ptzNormal("focus near", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_minus_focus:
                isLensControl = true;
                command = ptzControlUtil.ptzNormal("focus far", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_plus_iris:
                command = ptzControlUtil.ptzNormal("iris open", mSpeed, isRelease ? "stop" : "start");
                break;
            case R.id.iv_minus_iris:
                command = ptzControlUtil.ptzNormal("iris close", mSpeed, isRelease ? "stop" : "start");
                break;
        }
        ptzControlUtil.handlePtzControl(command, isLensControl);
    };

    public void onCheckBoxClick(View v) {
        // Toggles from the stored autoCruise flag, not from the checkbox state: if the flag is off
        // it is set and auto scan start is sent, otherwise it is cleared and stop is sent.
        if (v instanceof CheckBox) {
            ((CheckBox) v).isChecked();
            String command;
            if (!viewStatus.autoCruise.get()) {
                viewStatus.autoCruise.set(true);
                command = ptzControlUtil.ptzNormal("auto scan", mSpeed, "start");
            } else {
                viewStatus.autoCruise.set(false);
                command = ptzControlUtil.ptzNormal("auto scan", mSpeed, "stop");
            }
            ptzControlUtil.handlePtzControl(command);
        }
    }

    @Override
    public void onValueChanged(int value) {
        mSpeed = value;
    }

    @Override
    public void setPoint(int point) {
        // On IPC devices the preset is recorded one-based, and removing it first moves a repeated
        // preset to the end. For example, set(2), set(0), set(2) gives [3], then [3, 1], then [1,
        // 3].
        RSDefine.RSDeviceType deviceType = mRSChannel.getmDevice().getmDeviceType();
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            if (mPointList.contains(point + 1)) {
                // Integer.valueOf makes this remove the element by value rather than by index.
                mPointList.remove(Integer.valueOf(point + 1));
            }
            mPointList.add(point + 1);
        }
        // The preset command itself always uses the zero-based point, for every device type.
        String command = ptzControlUtil.ptzPreset("set", point);
        ptzControlUtil.handlePtzControl(command);
    }

    @Override
    public void callPoint(int point) {
        String command = ptzControlUtil.ptzPreset("call", point);
        ptzControlUtil.handlePtzControl(command);
    }

    @Override
    public void startCruise() {
        // IPC devices get a cruise built from the recorded presets in list order, then a call to
        // run it, which is sent only after the first command reports success. With no presets
        // nothing is sent. Other device types get a scan line start instead.
        RSDefine.RSDeviceType deviceType = mRSChannel.getmDevice().getmDeviceType();
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            if (mPointList.size() <= 0) {
                return;
            }
            Integer[] points = new Integer[mPointList.size()];
            mPointList.toArray(points);
            String command = ptzControlUtil.ptzSetCruise(points, mSpeed);
            ptzControlUtil.handlePtzControl(command, new PtzControlUtil.PtzCommandCallback() {
                @Override
                public void onSuccess() {
                    String command = ptzControlUtil.ptzCallParamCruise();
                    ptzControlUtil.handlePtzControl(command);
                }

                @Override
                public void onFail() {
                    LogUtils.e(TAG, "set cruise failed");
                }
            });
        } else {
            String command = ptzControlUtil.ptzNormal("scan line", mSpeed, "start");
            ptzControlUtil.handlePtzControl(command);
        }
    }

    @Override
    public void clearPoint(int point) {
        // On IPC the one-based entry is dropped so a cleared preset leaves the cruise route; the
        // clear command is sent for every device type.
        RSDefine.RSDeviceType deviceType = mRSChannel.getmDevice().getmDeviceType();
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            if (mPointList.contains(point + 1)) {
                mPointList.remove(Integer.valueOf(point + 1));
            }
        }
        String command = ptzControlUtil.ptzPreset("clear", point);
        ptzControlUtil.handlePtzControl(command);
    }

    @Override
    public void stopCruise() {
        // Sends scan line stop whatever the device type.
        String command = ptzControlUtil.ptzNormal("scan line", mSpeed, "stop");
        ptzControlUtil.handlePtzControl(command);
    }

    public void setRSChannel(RSChannel rsChannel) {
        // The util always takes the new channel, but the preset list is cleared only when the
        // channel is a different object, compared by reference. Setting the same channel again
        // keeps its presets.
        ptzControlUtil.setRSChannel(rsChannel);
        if (mRSChannel == null || mRSChannel != rsChannel) {
            mRSChannel = rsChannel;
            mPointList.clear();
        }
    }

    /**
     * The first five flags select the visible panel and start on the direct one. autoCruise
     * mirrors the auto-scan checkbox. The Iv flags start true, and only the constructor changes
     * them.
     */
    public static class ViewStatus {
        public ObservableBoolean showDirect = new ObservableBoolean(true);
        public ObservableBoolean showCruise = new ObservableBoolean(false);
        public ObservableBoolean showPresetRecycler = new ObservableBoolean(false);
        public ObservableBoolean showAdjust = new ObservableBoolean(false);
        public ObservableBoolean showSpeedup = new ObservableBoolean(false);
        public ObservableBoolean autoCruise = new ObservableBoolean(false);
        public ObservableBoolean showDirectIv = new ObservableBoolean(true);
        public ObservableBoolean showCruiseIv = new ObservableBoolean(true);
        public ObservableBoolean showPresetRecyclerIv = new ObservableBoolean(true);
        public ObservableBoolean showAdjustIv = new ObservableBoolean(true);
        public ObservableBoolean showSpeedupIv = new ObservableBoolean(true);
    }
}
