/*
 * Acts as the data-binding view model for the live-view screen. It takes clicks from the device
 * and group lists and from the video grid, decides which channels the grid plays, and drives the
 * toolbar icons for recording, sound, two-way talk and split through the observables in
 * ViewStatus. The selected tile's LiveVideoViewViewModel is held in mVideoViewModel and replaced
 * in selectedView, and most toolbar actions work on that tile. Slow device calls (alarm switch,
 * rename, flood light, stopping talk) run on RxJava background schedulers and report back on the
 * main thread. Requests to other components go out as EventBus events, so registerEvent must run
 * before the @Subscribe handlers fire, and the grid adapter and list view must be set before the
 * methods that use them.
 */
package com.dallatia.camviewplus.live;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.DragShadowBuilder;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.talk.LiveTalkViewModelEvent;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.functions.DeviceSettingsFunctions;
import com.dallatia.camviewplus.functions.DeviceTalk;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.live.cast.CastChannelInterface;
import com.dallatia.camviewplus.live.group.GroupItemInterface;
import com.dallatia.camviewplus.live.pair.PairActivity;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;
import com.dallatia.camviewplus.model.data.UserEvent;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FloodLightUtil;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.SecureKeyUtils;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.sdkwrapper.callback.TalkCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the device-list, group, grid and talk callback interfaces lets this one object
 * receive events from all of those components and keep their shared state in one place: the
 * selected tile, the mute flag and the talk flags.
 */
public class LiveViewModel extends BaseObservable implements OnChannelDeviceActionListener, GroupItemInterface, LiveGridListener, TalkCallback {

    private static final String TAG = "LiveViewModel";

    /**
     * Holds the bindable flags and drawable ids that the layout reads. The icon fields hold
     * drawable resource ids, and the code compares these ids to learn the current mode, so each
     * icon field also works as a small state machine. For example, talkIconState moves between
     * ic_twowaytalk, ic_twowaytalk_on and ic_twowaytalk_invalid.
     */
    public static class ViewStatus {
        public final ObservableBoolean isFaceViewDisabled = new ObservableBoolean(false);

        public final ObservableBoolean isLandLeftToolShown = new ObservableBoolean(true);
        public final ObservableBoolean isLandRightToolShown = new ObservableBoolean(true);
        public final ObservableBoolean isLandToolShown = new ObservableBoolean(true);

        public final ObservableBoolean isPortraitToolEnabled = new ObservableBoolean(true);
        public final ObservableBoolean isPlaybackToolEnabled = new ObservableBoolean(true);
        public final ObservableBoolean isSnapshotToolEnabled = new ObservableBoolean(true);

        /**
         * The initial value is read from the product configuration once, when ViewStatus is built;
         * later changes to that configuration do not reach this field.
         */
        public final ObservableBoolean isFavoriteGroupEnabled = new ObservableBoolean(ProductFactory.product.isUseFavoriteGroup());

        public final ObservableBoolean isFaceViewShown = new ObservableBoolean(false);
        public final ObservableBoolean isDeviceListShown = new ObservableBoolean(false);
        public final ObservableBoolean isSplitLayoutShown = new ObservableBoolean(false);
        public final ObservableBoolean isSnapshotShown = new ObservableBoolean(false);


        public final ObservableBoolean isRecordingStatus = new ObservableBoolean(false);
        /**
         * Besides choosing the picture, this value holds the sound state. onSound swaps
         * ic_audiooff and ic_audioon. ic_audiooff_invalid locks sound out while device talk or the
         * talk tool state is active, and in that state onSound leaves the tile alone.
         */
        public final ObservableField<Integer> audioIconState = new ObservableField<>(R.drawable.ic_audiooff);
        public final ObservableField<Integer> talkIconState = new ObservableField<>(R.drawable.ic_twowaytalk);
        public final ObservableField<Integer> splitIconState = new ObservableField<>(R.drawable.ic_split);

        public final ObservableBoolean isFishEyeShown = new ObservableBoolean(false);

        public final ObservableBoolean showLiveTool = new ObservableBoolean(false);
        public final ObservableBoolean isLandscape = new ObservableBoolean(false);
        public final ObservableBoolean showAlarmIcon = new ObservableBoolean(false);
    }

    @Inject
    Context mContext;
    @Inject
    SnapShotUtil mSnapShotUtil;

    private StreamTypeViewModel mStreamTypeViewModel;

    /**
     * Mirrors whether the selected tile is maximised. onSplitChangeed ignores calls that repeat
     * the current value, and selectedView applies this value to each newly selected tile.
     */
    private boolean isFullScreen;

    public final ObservableBoolean showDevListObservable = new ObservableBoolean(false);
    public final ObservableField<String> mLiveTitleText = new ObservableField<>("1/1");
    /**
     * Starts at a split of 9 until initConfig loads the saved "splitMode" preference, which also
     * falls back to 9.
     */
    public final ObservableInt wndSpliteModeObservable = new ObservableInt(9);

    /**
     * The currently selected video tile. It is null until selectedView first runs, which is why
     * most actions begin by checking it.
     */
    public final ObservableField<LiveVideoViewViewModel> mVideoViewModel = new ObservableField<>();
    public final ObservableField<Integer> mShowMode = new ObservableField<>(0);
    /**
     * onTalk sets this to a non-empty request text when no talk is running. doTalk resets it to an
     * empty string at its end, so a later change back to the request text is seen as a new change.
     */
    public final ObservableField<String> talkPermissionObservable = new ObservableField<>("");
    public final ObservableBoolean isCastConnected = new ObservableBoolean(false);   // 用于判断是否Cast中
    public final ObservableBoolean isFlingConnected = new ObservableBoolean(false);   // 用于判断是否Fling中

    private DeviceTalk mRSDeviceTalk = null;
    /**
     * True only between a successful startToDeviceTalk in doTalk and the reset in
     * deviceTalkClosed.
     */
    public boolean isDeviceTalking = false;
    public boolean isChannelTalking = false;
    /**
     * True means tile sound should be off. onSound, selectedView and setTalkToolStatus pass its
     * negation to setNeedOpenSound.
     */
    public boolean isMute = true;
    /**
     * Window coordinate supplied through setBootmToolbarTop. saveSnapShot hands it to SnapShotUtil
     * as the final position.
     */
    private int bootmToolbarTop;

    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;

    /**
     * Each listener is told of the newly selected tile whenever selectedView runs.
     */
    private List<VideoViewSelectListener> mLiveVideoInterfaces = new ArrayList<>();
    private LiveGridAdapter mLiveGridAdapter;
    private ExpandableListView mExpandListView;
    private ProgressDialog waitDialog;

    private TalkViewModel mTalkViewModel;

    /**
     * The device whose talk status doTalk set to true. deviceTalkClosed clears that status and
     * then drops the reference.
     */
    private RSDevice mRSDevice = null;
    private CastChannelInterface mCastChannelInterface;//Cast回调

    public ViewStatus viewStatus = new ViewStatus();
    private FishEyeViewModel mFishEyeViewModel;

    @Inject
    public LiveViewModel() {
        // This is the only assignment of mRSDeviceTalk, so the talk helper exists for the whole
        // life of the view model.
        mRSDeviceTalk = new DeviceTalk();
    }

    /**
     * Starts a drag carrying a plain-text clip labelled "device", after a long-press haptic that
     * ignores the user's global haptic setting. API 24 (N) and later use startDragAndDrop; older
     * releases use startDrag. Returning false reports the long click as not consumed.
     */
    public boolean deviceLongClicked(View view ) {
        ClipData dragData = ClipData.newPlainText("device", "device");
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(dragData,new DragShadowBuilder(view),null, 0);
        } else {
            view.startDrag(dragData, new DragShadowBuilder(view), null, 0);
        }
        return false;
    }

    @Override
    public void deviceItemClick(RSDevice device, int groupPostion) {
        // Any running device talk is closed before the switch, even when the clicked device turns
        // out to be offline and nothing is played.
        if (isDeviceTalking) {
            closeDevTalk();
        }
        if (device == null || !device.isConnected.get()) {
            return;
        }
        // Plays every channel of the device. playByChannels drops video-loss channels before
        // handing the list to the grid.
        playByChannels(getChannelList(device));
    }

    @Override
    public void deviceAlarmSwitch(RSDevice device, CompoundButton buttonView, boolean isChecked) {
        // Does a read-modify-write of the alarm schedule on a new thread. It fetches the current
        // schedule, changes only its AKeyAlarm field and writes the whole object back, so the
        // other schedule fields keep the values the device reported.
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws JSONException {
                JSONObject json = new JSONObject();
                json.put("data", new JSONObject());
                json.put("msgType", "getAlarmScheduleInfo");
                // The two numeric arguments are passed to RSRemoteSetting as given. An empty reply
                // or the text "err" counts as failure, and the switch is then restored in onError.
                String ret = RSRemoteSetting.getParameter(device, 429, 900, json);
                if (ret.equals("") || ret.equals("err")) {
                    emitter.onError(new Throwable("Failed to get parameters!"));
                }else{
                    JSONObject devJson = new JSONObject(ret);
                    devJson.put("msgType", "setAlarmScheduleInfo");
                    JSONObject paramsObj = devJson.getJSONObject("data");
                    // isChecked true writes AKeyAlarm 1 and false writes 0. Every other field in
                    // "data" is sent back unchanged.
                    paramsObj.put("AKeyAlarm", isChecked ? 1 : 0);
                    // A result value of 0 means success. Any other code takes the error path.
                    int nRet = RSRemoteSetting.setParameter(device, 429, 2000, devJson.toString()).getValue();
                    if (nRet == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Throwable("Failed to set parameters!"));
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer nRet) {

            }

            @Override
            public void onError(Throwable e) {
                // Shows the failure text and then sets the switch back to the device's stored
                // mAlarmSwitch value, so the UI does not keep a state the device did not accept.
                ToastUtils.showShort(e.getMessage());
                if (device!=null)
                    buttonView.setChecked(device.mAlarmSwitch.get());
            }

            @Override
            public void onComplete() {
                LogUtils.e(TAG,"set Alarm Switch Success!");
            }
        });
    }

    @Override
    public void channelPairClick(RSDevice device, RSChannel rsChannel) {
        channelPair(device,rsChannel);
    }

    @Override
    public void groupItemClick(RSGroup group) {
        if (group == null){
            return ;
        }
        playByChannels(getChannelList(group));
    }

    @Override
    public void channelItemClick(RSDevice device, RSChannel rsChannel) {
        // A channel that already plays in some tile is ignored. Otherwise it goes into the grid at
        // the selected tile's position.
        if (rsChannel == null || rsChannel.isPreviewPlaying.get()){
            return ;
        }
        playByOneChannel(mVideoViewModel.get(), rsChannel);
    }

    @Override
    public void channelItemLongClick(View v, RSChannel rsChannel) {

    }

    @Override
    public void deviceItemLongClick(View v, RSDevice device) {
        // A long press on a device opens the rename dialog.
        showEditDialog(device);
    }

    /**
     * Toggles expansion of the device's group in the list. For a missing or offline device it can
     * only collapse, so an offline device's channels are never expanded here.
     */
    @Override
    public void devCheckClick(RSDevice device, int groupPostion) {
        if (device == null || !device.isConnected.get()) {
            if (mExpandListView.isGroupExpanded(groupPostion)) {
                mExpandListView.collapseGroup(groupPostion);
            }
            return;
        }
        if (mExpandListView != null) {
            if (!mExpandListView.isGroupExpanded(groupPostion)) {
                mExpandListView.expandGroup(groupPostion);
            } else {
                mExpandListView.collapseGroup(groupPostion);
            }
        }
    }

    @Override
    public void deviceStatusChanged(RSDevice device, int groupPostion) {
        if (device == null) {
            return;
        }
        // An offline device's open group is collapsed and the method returns at once. If that
        // group was already collapsed, control falls through to the talk-state check below.
        if (!device.isConnected.get()) {
            if (mExpandListView.isGroupExpanded(groupPostion)) {
                mExpandListView.collapseGroup(groupPostion);
                return;
            }
        } else if (DeviceRepostiory.INSTANCE.getList().size() == 1 && mExpandListView.getChildCount() > groupPostion
                && !mExpandListView.isGroupExpanded(groupPostion)) {
            //只有一台设备时自动展开
            mExpandListView.expandGroup(groupPostion);
        }
        // Only the device behind the selected tile affects the talk icon. The check uses reference
        // equality, so it must be the same RSDevice object, not merely an equal one.
        if (mVideoViewModel.get() != null && mVideoViewModel.get().getRsChannel() != null
                && mVideoViewModel.get().getRsChannel().getmDevice() != null
                && device == mVideoViewModel.get().getRsChannel().getmDevice()) {
            updateDeviceTalkState(device);
        }
    }

    @Override
    public void pageIndexChanged(int postion, int size) {
        // Shows a one-based page position. For example, postion 0 of size 4 gives "1/4".
        mLiveTitleText.set((postion + 1) + "" + "/" + size);
    }

    /**
     * Toggles the device list, and opening it hides the landscape tool bar first. Event type 8
     * with data false is posted in both cases.
     */
    public void onDevice() {
        if (viewStatus.isDeviceListShown.get()){
            viewStatus.isDeviceListShown.set(false);
        }else {
            viewStatus.isLandToolShown.set(false);
            viewStatus.isDeviceListShown.set(true);
        }
        sendLiveEvent(8, false);
    }

    public void onClickClose() {
        viewStatus.isDeviceListShown.set(false);
    }

    /**
     * Remembered from the last full-screen change. onSingleTap uses it once, so the tap that comes
     * with a double-click maximise does not also toggle the tools.
     */
    private boolean isDoubleClick = false;
    @Override
    public void onSplitChangeed(boolean fullScreen, boolean isDoubleClick) {
        // Does nothing without a selected tile bound to a channel, or when the requested mode
        // equals the current one. In either case isDoubleClick keeps its old value.
        if(mVideoViewModel.get() == null || mVideoViewModel.get().getRsChannel() == null){
            return;
        }
        if(isFullScreen == fullScreen){
            return;
        }
        this.isDoubleClick = isDoubleClick;
        this.isFullScreen = fullScreen;
        if(mVideoViewModel.get() != null){
            mVideoViewModel.get().setMaxSize(fullScreen);
        }
    }

    /**
     * Toggles recording on the selected tile after checking that the channel's device grants
     * permission code 7. If starting fails, the status flag is left as it was. Otherwise
     * updateRecordStatus copies the channel's isRecording into the toolbar.
     */
    public void onRecord(){
        if(mVideoViewModel.get() == null){
            return;
        }
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if(rsChannel == null){
            return;
        }
        if(!rsChannel.getmDevice().hasPermission(7)){
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        if(rsChannel.isRecording.get()){
            mVideoViewModel.get().previewStopRecord();
        }else{
            if(!mVideoViewModel.get().previewStartRecord()){
                return;
            }
        }
        updateRecordStatus();
    }

    /**
     * Works only while the talk icon is not invalid. From the idle icon, with no talk running, it
     * mutes the tile, locks the audio icon, posts talk events 1 and 3 and starts device talk. From
     * the "on" icon it posts event 15 and closes the talk. Every path that gets past the early
     * returns clears talkPermissionObservable.
     */
    public void doTalk(){
        if(mVideoViewModel.get() == null){
            return;
        }
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if(rsChannel == null) {
            return;
        }
        if(viewStatus.talkIconState.get() == R.drawable.ic_twowaytalk_invalid){
            return;
        }

        if(rsChannel.getmDevice().isSupportDeviceTalk()){
            if(viewStatus.talkIconState.get() == R.drawable.ic_twowaytalk) {
                if (!isChannelTalking && !isDeviceTalking) {
                    // isMute is false here, so setNeedOpenSound(false) turns tile sound off before
                    // the flag flips to muted.
                    if(mVideoViewModel.get().getRsPreview() != null && !isMute) {
                        mVideoViewModel.get().setNeedOpenSound(isMute);
                        isMute = true;
                    }
                    viewStatus.audioIconState.set(R.drawable.ic_audiooff_invalid);

                    if (mRSDeviceTalk != null) {
                        EventBus.getDefault().post(new LiveTalkViewModelEvent(1, this));
                        EventBus.getDefault().post(new LiveTalkViewModelEvent(3, this));

                        if (mRSDeviceTalk.startToDeviceTalk(mVideoViewModel.get().getRsChannel(), this) ==
                                RSDefine.RSErrorCode.rs_success) {
                            isDeviceTalking = true;
                            // After a successful start the icon becomes invalid, which blocks
                            // onTalk and doTalk until updateDeviceTalkState or deviceTalkClosed
                            // sets the icon again.
                            viewStatus.talkIconState.set(R.drawable.ic_twowaytalk_invalid);

                            mRSDevice = mVideoViewModel.get().getRsChannel().getmDevice();
                            mRSDevice.setDevTalkStatus(true);
                        } else {
                            // On failure isDeviceTalking stays false, but the audio icon stays
                            // locked at ic_audiooff_invalid and the tile stays muted.
                            ToastUtils.showShort(SecureKeyUtils.getStringByResId(R.string.LIVE_TALKER_OPEN_FAILED));
                        }
                    }
                }
            }else if(viewStatus.talkIconState.get() == R.drawable.ic_twowaytalk_on){
                if(isDeviceTalking){
                    EventBus.getDefault().post(new LiveVideoViewViewModelEvent(15));
                    if (mRSDeviceTalk != null) {
                        closeDevTalk();
                    }
                }
            }
        }else{
            ToastUtils.showShort(R.string.LIVE_TALKER_NOT_SUPPORT_TALK);
        }
        talkPermissionObservable.set("");
    }

    //控制条TALK开关
    public void onTalk(){
        if(viewStatus.talkIconState.get() == R.drawable.ic_twowaytalk_invalid){
            return ;
        }

        //音频线程的启动 需要用户主动回调用户权限
        if (isDeviceTalking || isChannelTalking) {
            doTalk();
        }else{
            talkPermissionObservable.set("apply permission");
        }
    }

    //Push Button Sound
    //点击有两种状态
    //第一种是工具条 按钮按下时，改变图标背景
    //第二种是播放器 按钮按下时，才打开音频
    public void onSound(){
        if(mVideoViewModel.get() == null){
            return;
        }
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if(rsChannel == null) {
            return;
        }
        if(!rsChannel.getmDevice().hasPermission(9)){
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }

        //改变图标状态，参数true为打开声音
        if(viewStatus.audioIconState.get() == R.drawable.ic_audiooff) {
            viewStatus.audioIconState.set(R.drawable.ic_audioon);
            isMute = false;
        } else if(viewStatus.audioIconState.get() == R.drawable.ic_audioon) {
            viewStatus.audioIconState.set(R.drawable.ic_audiooff);
            isMute = true;
        }
        if(viewStatus.audioIconState.get() != R.drawable.ic_audiooff_invalid){
            mVideoViewModel.get().setNeedOpenSound(!isMute);
        }
    }

    //Screenshot实现
    public void onSnapshot(){
        if(mVideoViewModel.get() == null){
            return;
        }
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if(rsChannel == null) {
            return;
        }
        if(!rsChannel.isPreviewPlaying.get()){
            return;
        }
        if(!rsChannel.getmDevice().hasPermission(8)){
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        String path = mVideoViewModel.get().previewCapture();
        if(path!= null) {
            saveSnapShot(path, mVideoViewModel.get().getVideoView());
        } else {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
        }
    }

    /**
     * Posts event 12 and hides the landscape tool bar unless the device list is open.
     */
    public void onFavor() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(12));

        if (!viewStatus.isDeviceListShown.get()) {
            viewStatus.isLandToolShown.set(false);
        }
    }

    public void remoteSetting() {
        // Posts event 19 with no source or data for the subscribers to handle.
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(19));
    }

    /**
     * Posts event 8 with data true unless the split icon is invalid, then swaps between ic_split
     * and ic_split_on. The invalid icon is left as it is.
     */
    public void onSplit() {
        Log.i(TAG, "on split");
        if (viewStatus.splitIconState.get() != R.drawable.ic_split_invalid) {
            sendLiveEvent(8, true);
        }

        //改变图标状态
        if (viewStatus.splitIconState.get() == R.drawable.ic_split_on) {
            viewStatus.splitIconState.set(R.drawable.ic_split);
        } else if (viewStatus.splitIconState.get() == R.drawable.ic_split) {
            viewStatus.splitIconState.set(R.drawable.ic_split_on);
        } else {
            return;
        }
    }

    @Override
    public void onSingleTap() {
        if(mVideoViewModel.get() == null){
            return;
        }
        if(!isFullScreen){
            return;
        }
        if(isDoubleClick) isDoubleClick = false;
        else {
            if(!mVideoViewModel.get().toolsVisible.get()){
                mVideoViewModel.get().showTools();
            } else {
                mVideoViewModel.get().hideTools();
            }
        }
    }

    /**
     * Copies the selected tile's faceViewVisible into isFaceViewShown. It uses false when face
     * view is disabled or no tile is selected.
     */
    public void showFaceView() {
        boolean showEnable = false;
        if (mVideoViewModel != null && !viewStatus.isFaceViewDisabled.get()){
            LiveVideoViewViewModel viewModel = mVideoViewModel.get();
            if (viewModel != null) {
                showEnable = viewModel.faceViewVisible.get();
            }
        }
        viewStatus.isFaceViewShown.set(showEnable);
    }

    /**
     * Shows or hides the three landscape tool flags together. Hiding also posts event 8 with data
     * false.
     */
    public void showLandTool() {
        if (viewStatus.isLandToolShown.get()) {
            viewStatus.isLandToolShown.set(false);
            viewStatus.isLandLeftToolShown.set(false);
            viewStatus.isLandRightToolShown.set(false);
            sendLiveEvent(8, false);
        }else {
            viewStatus.isLandToolShown.set(true);
            viewStatus.isLandLeftToolShown.set(true);
            viewStatus.isLandRightToolShown.set(true);
        }
    }

    /**
     * An empty input leaves the grid unchanged. Otherwise channels with video loss are removed and
     * the rest replaces the grid's whole list, even when nothing is left. For example, four
     * channels with one in video loss put three in the grid.
     */
    public void playByChannels(List<RSChannel> channels) {
        if (channels.size() <= 0) {
            return;
        }

        List<RSChannel> channelList = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            if (!channels.get(i).isChannelVideoLoss()) {
                channelList.add(channels.get(i));
            }
        }
        mLiveGridAdapter.replaceListData(channelList);
    }

    public List<RSChannel> getChannelList(RSGroup group) {
        List<RSChannel> channelList = new ArrayList<>();
        // Group entries whose channel is null are skipped, so no null reaches the grid.
        for (RSGroupChannel channel : group.getChannelList()) {
            if (channel.getRsChannel() != null) {
                channelList.add(channel.getRsChannel());
            }
        }
        return channelList;
    }

    /**
     * Returns a new list rather than the device's own, so the later filtering and replacement
     * never change the device's channel list.
     */
    private List<RSChannel> getChannelList(RSDevice device) {
        List<RSChannel> channelList = new ArrayList<>();
        for (RSChannel channel : device.getChannelList()) {
            channelList.add(channel);
        }
        return channelList;
    }

    /**
     * Sound is forced off before a new channel is loaded: an "on" audio icon goes back to "off"
     * with isMute set, and the tile's sound is disabled. The grid then inserts the channel at the
     * tile's position.
     */
    public void playByOneChannel(LiveVideoViewViewModel videoViewModel, RSChannel channel) {
        if (videoViewModel == null || channel == null) {
            return;
        }
        if (channel.isPreviewPlaying.get()) {
            return;
        }

        if (viewStatus.audioIconState.get() == R.drawable.ic_audioon) {
            viewStatus.audioIconState.set(R.drawable.ic_audiooff);
            isMute = true;
        }

        videoViewModel.setNeedOpenSound(false);
        mLiveGridAdapter.insertData(videoViewModel.getPostion(), channel);
    }

    public void intent2RemotePlayBack(){
        Log.i(TAG, "go to remote setting");
        // Posts event 11 with no source or data for the subscribers to handle.
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(11));
    }

    /**
     * Opens PairActivity with the device and channel primary keys as the "devprimaryKey" and
     * "chnprimaryKey" extras.
     */
    private void channelPair(RSDevice device, RSChannel channel) {
        Intent intent = new Intent(mContext, PairActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("devprimaryKey", device.getModel().getPrimaryKey());
        bundle.putLong("chnprimaryKey", channel.getModel().getPrimaryKey());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Notifies every registered listener of the new tile, in the order they were added.
     */
    private void setmLiveVideoInterfaces(LiveVideoViewViewModel mLiveVideoViewViewModel) {
        if (mLiveVideoInterfaces != null && mLiveVideoInterfaces.size() > 0) {
            for (VideoViewSelectListener liveVInter : mLiveVideoInterfaces) {
                liveVInter.videoViewSelected(mLiveVideoViewViewModel);
            }
        }
    }

    /**
     * Uses the three-argument event constructor when data is present and the two-argument one
     * otherwise. Both name this object as the source.
     */
    private void sendLiveEvent(int eventType, Object data) {
        LiveVideoViewViewModelEvent liveEvent = null;
        if (data != null) {
            liveEvent = new LiveVideoViewViewModelEvent(eventType, this, data);
        } else {
            liveEvent = new LiveVideoViewViewModelEvent(eventType, this);
        }
        EventBus.getDefault().post(liveEvent);
    }

    /**
     * Passes the view's size and window position, plus bootmToolbarTop, to SnapShotUtil.
     * getLocationInWindow fills index 0 with x and index 1 with y. A view that has not been laid
     * out yet gives width and height 0.
     */
    private void saveSnapShot(String path, View view) {
        int sourceWidth = view.getWidth();
        int sourceHeight = view.getHeight();
        int finalPostion = bootmToolbarTop;
        int[] sourcePostion = new int[2];
        view.getLocationInWindow(sourcePostion);
        mSnapShotUtil.setFilePath(path)
                .setSourceWidth(sourceWidth)
                .setSourceHeight(sourceHeight)
                .setFinalPostion(finalPostion)
                .setSourcePosition(sourcePostion)
                .saveSnapShot();
    }

    public void initConfig() {
        // Restores the split count the user last saved. With no saved value this gives 9.
        wndSpliteModeObservable.set(PreferenceUtils.getInt(mContext, "splitMode", 9));
    }

    /**
     * Delivered on the posting thread. Only type 2 is handled: its data is cast to RSChannel and
     * that channel is removed from the grid. Events that arrive before the adapter is set are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RSDeviceEvent event) {
        if (mLiveGridAdapter == null) {
            return;
        }
        int eventType = event.getEventType();
        final RSDevice device = (RSDevice) event.getObject();
        final Object data = event.getData();
        switch (eventType) {
            // 通道被删除
            case 2:
                RSChannel channel = (RSChannel) data;
                mLiveGridAdapter.removeChannel(channel);
                break;
        }
    }

    /**
     * Delivered on the main thread because the handled cases open dialogs. Types 16 and 18 pass
     * the channel to the cast callback with mode 0 or 1. Type 7 with true asks for confirmation
     * through showAlertDialog, and with false calls startFloodLight with false. Type 6 calls
     * startFloodLight with true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveVideoViewViewModelEvent event) {
        switch (event.getEventType()) {

            case 16:
                if (mCastChannelInterface != null) {
                    mCastChannelInterface.onCastChannel((RSChannel) event.getData(), 0);
                }
                break;
            case 18:
                if (mCastChannelInterface != null) {
                    mCastChannelInterface.onCastChannel((RSChannel) event.getData(), 1);
                }
                break;

            case 7:
                if (((Boolean) event.getData())) {
                    showAlertDialog();
                } else {
                    startFloodLight(mVideoViewModel.get().getRsChannel(), false);
                }
                break;

            case 6:
                startFloodLight(mVideoViewModel.get().getRsChannel(), true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(UserEvent event) {
        RSDefine.EventType  eventType = event.getEventType();
        if (eventType != RSDefine.EventType.ChannelDelete && eventType != RSDefine.EventType.DeviceListUpdate
                && eventType != RSDefine.EventType.ChannelListUpdate && eventType != RSDefine.EventType.DeviceLogout) {
            RSDefine.EventType type = RSDefine.EventType.DeviceDelete;
        }
    }

    /**
     * Must be paired with unRegisterEvent. EventBus throws if the same object is registered twice.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Checks registration first, so a call while not registered does nothing.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public void addILiveVideoInterface(VideoViewSelectListener iLiveVideoInterface) {
        mLiveVideoInterfaces.add(iLiveVideoInterface);
    }

    public void clearILiveVideoInterface() {
        mLiveVideoInterfaces.clear();
    }

    /*
     * 停止所有直播;
     */
    public void stopAllPlay(boolean removeAll) {
        mLiveGridAdapter.cleanAllPlayers(removeAll);
    }

    /**
     * Same as stopAllPlay(true).
     */
    public void closeAllChannel() {
        mLiveGridAdapter.cleanAllPlayers(true);
    }


    /*
     * 关闭对讲;
     */
    public void closeDevTalk() {
        if (mTalkViewModel != null) {
            mTalkViewModel.onClose();
        }

        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                emitter.onNext(mRSDeviceTalk.stopTalk() == RSDefine.RSErrorCode.rs_success ? 1 : 0);
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0) {
                            deviceTalkClosed();
                        } else {
                            ToastUtils.showShort("close device talk failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setTalkViewModel(TalkViewModel mTalkViewModel) {
        this.mTalkViewModel = mTalkViewModel;
    }

    public void setmFishEyeViewModel(FishEyeViewModel mFishEyeViewModel) {
        this.mFishEyeViewModel = mFishEyeViewModel;
    }

    /**
     * True locks the split, sound and talk icons to invalid, and turns tile sound on unless the
     * audio icon already shows on. False mutes, restores the split and audio icons, and picks the
     * talk icon from the device's talk support. Both branches need a selected tile.
     */
    public void setTalkToolStatus(boolean isSwitchTalkToolStates) {
        if (isSwitchTalkToolStates) {
            if (viewStatus.audioIconState.get() != R.drawable.ic_audioon) {
                isMute = false;
                mVideoViewModel.get().setNeedOpenSound(!isMute);
            }
            viewStatus.splitIconState.set(R.drawable.ic_split_invalid);
            viewStatus.audioIconState.set(R.drawable.ic_audiooff_invalid);
            viewStatus.talkIconState.set(R.drawable.ic_twowaytalk_invalid);
        } else {
            isMute = true;
            mVideoViewModel.get().setNeedOpenSound(!isMute);
            viewStatus.splitIconState.set(R.drawable.ic_split);
            viewStatus.audioIconState.set(R.drawable.ic_audiooff);
            if (mVideoViewModel.get().getRsChannel() != null
                    && mVideoViewModel.get().getRsChannel().getmDevice() != null
                    && mVideoViewModel.get().getRsChannel().getmDevice().isSupportDeviceTalk()) {
                viewStatus.talkIconState.set(R.drawable.ic_twowaytalk);
            } else {
                viewStatus.talkIconState.set(R.drawable.ic_twowaytalk_invalid);
            }
        }
    }

    @Override
    public void talkCallback(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.optString("status");
            if ("talk close".equals(type)) {
                ToastUtils.showShort(Utils.getApp().getString(R.string.LIVE_TALKER_DEVICE_CLOSED));
            } else if ("talk busy".equals(type)) {
                ToastUtils.showShort(Utils.getApp().getString(R.string.LIVE_TALKER_DEVICE_BUSY));
            } else {
                return ;
            }
            closeDevTalk();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the Base64-encoded name on an io thread. On code 0 it updates the model, the bound
     * name and the alarm records found by push ID, then sets each non-null channel's device
     * reference again. Any other code shows a save failure. The caller shows the loading dialog,
     * and onNext dismisses it.
     */
    private void changeDevName(final RSDevice device, final String devName) {
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws UnsupportedEncodingException {
                String newName = AppUtils.Base64Encode(devName);
                RSDefine.RSErrorCode value = DeviceSettingsFunctions.changeDeviceName(device, newName);
                emitter.onNext(value.getValue());
            }
        });

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer value) {
                dismissLoadingDialog();
                if (value == 0) {
                    device.getModel().setDevName(devName);
                    device.deviceNameObservable.set(devName);
                    alarmInfoRepostiory.updateDeviceNameOfAlarmInfo(devName, device.getModel().getPushID());
                    if (device.getChannelList() != null) {
                        int chnCount = device.getChannelList().size();
                        for (int i = 0; i < chnCount; i++) {
                            if (device.getChannelList().get(i) != null) {
                                device.getChannelList().get(i).setmDevice(device);
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the loading dialog, then calls FloodLightUtil on an io thread with the given flag. A
     * non-zero result shows a save failure. Both onNext and onError dismiss the dialog.
     */
    private void startFloodLight(final RSChannel rsChannel,final boolean isCtrlFloodLight) {
        showLoadingDialog();
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws JSONException {
                RSDefine.RSErrorCode value = FloodLightUtil.startFloodLight(rsChannel, isCtrlFloodLight);
                emitter.onNext(value.getValue());
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer ret) {
                dismissLoadingDialog();
                if (ret != 0) {
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Confirm calls startFloodLight with false on the selected tile's channel and cancels the
     * dialog. Cancel only dismisses it.
     */
    private void showAlertDialog(){
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE)
                .setMessage(R.string.LIVE_ALERT_TURNON_SIREN_INFORM)
                .addAction(0, R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM,
                        0, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                startFloodLight(mVideoViewModel.get().getRsChannel(), false);
                                dialog.cancel();
                            }
                        }).setLeftAction(R.string.LIVE_ALERT_TURNON_SIREN_CANCEL, 2,
                new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Pre-fills the current device name. Confirm trims the input and renames only when
     * AppUtils.isValidDeviceName accepts it; otherwise it shows an invalid-input message. The
     * dialog closes in both cases.
     */
    private void showEditDialog(final RSDevice device) {
        final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mContext);
        builder.setTitle(R.string.LIVE_NEWDEVICE_NAME)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM,
                        0, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                String devName = builder.getEditText().getText().toString().trim();
                                if (AppUtils.isValidDeviceName(devName)) {
                                    dialog.dismiss();
                                    showLoadingDialog();
                                    changeDevName(device, devName);
                                } else {
                                    ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
                                }
                                dialog.dismiss();
                            }
                        }).setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2,
                new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.getEditText().setText(device.deviceNameObservable.get());
        builder.show();
    }

    /**
     * Built on first use after each dismissal and made non-cancelable, so it stays up until the
     * request's callback dismisses it.
     */
    private void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(mContext);
            waitDialog.setCancelable(false);
        }
        waitDialog.show();
    }

    /**
     * Drops the reference after dismissing, so the next showLoadingDialog builds a new dialog.
     */
    private void dismissLoadingDialog() {
        if (waitDialog == null) {
            return;
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    /**
     * Returns the talk and audio icons to idle and clears the talking flag. The device reference
     * is released after its talk status is reset.
     */
    private void deviceTalkClosed() {
        viewStatus.audioIconState.set(R.drawable.ic_audiooff);
        viewStatus.talkIconState.set(R.drawable.ic_twowaytalk);

        isDeviceTalking = false;
        if (mRSDevice != null) {
            mRSDevice.setDevTalkStatus(false);
            mRSDevice = null;
        }
    }

    /**
     * A null device gives the invalid icon. When this object has a talk running and the device
     * reports a talking state, an idle or invalid icon becomes "on", and an icon already "on"
     * stays. Otherwise the icon follows the device's support: idle or invalid.
     */
    private void updateDeviceTalkState(RSDevice device) {
        if (device == null) {
            viewStatus.talkIconState.set(R.drawable.ic_twowaytalk_invalid);
            return ;
        }
        if (isDeviceTalking && device.isDeviceTalkingState.get()) { //通道没有对讲，设备正在被使用
            if (viewStatus.talkIconState.get() == R.drawable.ic_twowaytalk || viewStatus.talkIconState.get() == R.drawable.ic_twowaytalk_invalid) {
                viewStatus.talkIconState.set(R.drawable.ic_twowaytalk_on);
            }
        } else {
            if (!device.isSupportDeviceTalk()) {
                viewStatus.talkIconState.set(R.drawable.ic_twowaytalk_invalid);
            } else {
                viewStatus.talkIconState.set(R.drawable.ic_twowaytalk);
            }
        }
    }

    public void setStreamTypeViewModel(StreamTypeViewModel streamTypeViewModel) {
        mStreamTypeViewModel = streamTypeViewModel;
    }

    /**
     * Copies the selected channel's recording flag into the toolbar. A tile without a channel
     * shows not recording.
     */
    private void updateRecordStatus() {
        if(mVideoViewModel.get() == null) {
            return;
        }
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if(rsChannel == null) {
            viewStatus.isRecordingStatus.set(false);
        } else {
            viewStatus.isRecordingStatus.set(rsChannel.isRecording.get());
        }
    }

    /**
     * Resets the previous tile (not selected, not maximised, no sound) before switching, then
     * applies the current full-screen and mute state to the new tile. It also notifies the
     * listeners and the fish-eye view and refreshes the record and talk icons.
     */
    @Override
    public void selectedView(LiveVideoViewViewModel videoView) {
        LiveVideoViewViewModel videoViewModel = mVideoViewModel.get();
        if (videoViewModel != null) {
            videoViewModel.setSelected(false);
            videoViewModel.setMaxSize(false);
            videoViewModel.setNeedOpenSound(false);
        }
        mVideoViewModel.set(videoView);

        // The same ObservableBoolean instance is assigned, so the tile's loading flag changes
        // together with isCastConnected.
        mVideoViewModel.get().loading = isCastConnected;
        mVideoViewModel.get().setSelected(true);
        mVideoViewModel.get().setMaxSize(isFullScreen);
        mVideoViewModel.get().setNeedOpenSound(!isMute);

        setmLiveVideoInterfaces(videoView);
        if(mFishEyeViewModel != null){
            mFishEyeViewModel.setIFishEyeInterface(mVideoViewModel.get());
        }
        updateRecordStatus();
        if (videoView.getRsChannel() != null) {
            updateDeviceTalkState(videoView.getRsChannel().getmDevice());
        }
    }

    public void setLiveGridAdapter(LiveGridAdapter liveGridAdapter) {
        mLiveGridAdapter = liveGridAdapter;
    }

    public void setBootmToolbarTop(int bootmToolbarTop) {
        this.bootmToolbarTop = bootmToolbarTop;
    }

    /**
     * devCheckClick and deviceStatusChanged use this list view to expand and collapse device
     * groups.
     */
    public void setExpandListView(ExpandableListView expandListView) {
        mExpandListView = expandListView;
    }

    /**
     * Receives the channel and mode from event types 16 and 18.
     */
    public void setmCastChannelInterface(CastChannelInterface castChannelInterface) {
        mCastChannelInterface = castChannelInterface;
    }


}
