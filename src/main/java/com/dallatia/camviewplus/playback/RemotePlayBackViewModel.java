/*
 * Runs the remote playback screen. It tracks which playback cell is selected and routes toolbar
 * actions to that cell's view model, or to the SyncPlayback singleton when playback is synced. It
 * also switches which side panel is open. State leaves through data-binding observables and
 * through RemotePlaybackViewModelEvent posts on the default EventBus, whose integer type tells
 * listeners what to redraw. Cell and device events come back through the two EventBus subscribers,
 * so registerEvent must run before they can arrive. Two java.util.Timer instances run off the main
 * thread: one refreshes the play time every second, the other hides the bottom toolbar after five
 * seconds.
 */
package com.dallatia.camviewplus.playback;

import android.content.ClipData;
import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Build;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecordTypeAdapter;
import com.dallatia.camviewplus.customwidget.DragShadowBuilder;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.timebar.VideoOneDayInfo;
import com.dallatia.camviewplus.functions.SyncPlayback;
import com.dallatia.camviewplus.live.OnChannelDeviceActionListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The grid adapter and record-type adapter arrive through setters, and most actions dereference
 * them without a null check, so both must be set before the view is used.
 */
public class RemotePlayBackViewModel extends BaseObservable
        implements View.OnDragListener, ScalableTimebarView.OnBarMoveListener, OnChannelDeviceActionListener, RecordTypeItemInterface, PlaybackControlListener {
    private static final String TAG = "RemotePlayBackViewModel";
    /**
     * Panel indices understood by showPage; any other value makes showPage show the time line.
     */
    private static final int SHOW_DEVICELIST = 0;
    private static final int SHOW_CALENDAR = 1;
    private static final int SHOW_RECORDTYPE = 2;
    private static final int SHOW_FISHEYE = 3;
    /**
     * Passed into each PlaybackInfo built by playByChannels and into month searches; -1 is the
     * starting value until recordTypeItemClick picks a type.
     */
    private int mRecordType = -1;

    /**
     * Date-time string of the play position, rewritten by setCurrentPlayTime on each timer tick
     * and by onBarMove while dragging; OnBarMoveFinish seeks to its last value.
     */
    public final
    ObservableField<String> calendarDate = new ObservableField<>();
    /**
     * Month string handed to startMonthSearch when the calendar opens or the page changes.
     */
    public final
    ObservableField<String> calendarDateOfMonth = new ObservableField<>();

    //控制设备通道列表是否显示
    public final ObservableBoolean showDevListObservable = new ObservableBoolean(false);
    //控制日历是否显示
    public final ObservableBoolean showCalendarObservable = new ObservableBoolean(false);
    //控制录像类型是否显示
    public final ObservableBoolean showRecordTypeObservable = new ObservableBoolean(false);
    //控制底部工具条是否显示
    public final
    ObservableBoolean showBottomToolLayoutObservable = new ObservableBoolean(true);
    //控制 时间条是否显示
    public final
    ObservableBoolean showTimeLineObservable = new ObservableBoolean(true);
    //控制 fisheye 面板显示隐藏
    public final
    ObservableBoolean isShowFishEye = new ObservableBoolean(false);

    // 用于显示标题中的页面 序号
    public final
    ObservableField<String> mTitleText = new ObservableField<>("1/1");

    // 关注当前操作的 videoViewModel
    public final
    ObservableField<RemotePlaybackViewModel> mVideoViewModel = new ObservableField<>();

    @Inject FishEyeViewModel mFishEyeViewModel;

    // 记录当前的播放方式
    public final
    ObservableField<Integer> playSrcObservable = new ObservableField<>(R.drawable.ic_closeall);
    // 是否同步回放
    public final
    ObservableBoolean isSyncPlayObservable = new ObservableBoolean(false);

    // 远程报警仓储
    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;

    // 某个月的录像日期搜索结果
    private int mMonthSearchResult = 0;
    /* 底bar的top, 用于截图*/
    private int bottomToolBarTop;
    /**
     * Play-time refresh timer; a null value means it is not running, which is what startTimer
     * tests.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * Toolbar auto-hide timer and task, only touched inside the synchronized start/stop methods.
     */
    private Timer mLandToolsShowTimer = null;
    private TimerTask mLandToolsShowTask = null;
    /**
     * Volatile because the play-time TimerTask reads it on the Timer thread while drag callbacks
     * write it on another.
     */
    private volatile boolean isDragingTimeBar;
    /**
     * True when the grid shows a single cell; set by onSplitChangeed and used to gate tap handling
     * and cell maximising.
     */
    private boolean isShowOneView = false;

    /**
     * Attached only to the selected cell's networkFrameArrived in selectedView and removed when
     * selection moves, so only that cell's first frame can start the play-time timer.
     */
    Observable.OnPropertyChangedCallback playStatusChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable dataBindingObservable, int fieldId) {
            // Compares by identity, so changes from any other observable the callback might see
            // are ignored.
            if (!(dataBindingObservable == mVideoViewModel.get().networkFrameArrived)) {
                return;
            }
            if (mVideoViewModel.get().networkFrameArrived.get()) {
                startTimer();
            }
        }
    };
    private PlaybackGridAdapter mRemotePlaybackGridAdapter;
    private RecordTypeAdapter mRecordTypeAdapter;

    /**
     * Mirrors the selected channel's recording flag; refreshed by updateRecordStatus on selection
     * change and on event type 5.
     */
    public final ObservableBoolean isCheckRecod = new ObservableBoolean(false);
    @Inject   SnapShotUtil mSnapShotUtil;

    /**
     * Sound choice is kept here rather than per cell, so selectedView applies the same setting to
     * each newly selected cell and switches it off on the previous one.
     */
    public final ObservableBoolean isCheckSound = new ObservableBoolean(false);
    public final ObservableBoolean isCheckPause = new ObservableBoolean(false);

    Calendar startTime = Calendar.getInstance();

    /**
     * Starts both calendar fields at today: the day-start string and the current year-month.
     */
    @Inject
    public RemotePlayBackViewModel() {

        String currentDate = TimeUtils.getNowDayStart();
        String currentDateOfMonth = TimeUtils.getNowYearMonth();
        calendarDate.set(currentDate);
        calendarDateOfMonth.set(currentDateOfMonth);
    }

    /**
     * The isRegistered check lets this be called more than once, for example on a screen that
     * never registered.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * greenrobot EventBus throws if the same subscriber registers twice, so this must pair with
     * unRegisterEvent.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void setmFishEyeViewModel(FishEyeViewModel fishEyeViewModel) {
        this.mFishEyeViewModel = fishEyeViewModel;
    }

    public void setmRecordTypeAdapter(RecordTypeAdapter recordTypeAdapter) {
        mRecordTypeAdapter = recordTypeAdapter;
    }

    public void setRemotePlaybackGridAdapter(PlaybackGridAdapter remotePlaybackGridAdapter) {
        mRemotePlaybackGridAdapter = remotePlaybackGridAdapter;

    }

    /////////////////////////////////==布局监听事件==//////////////////////////////////////

    public void showDevList() {
        // Opening closes every other panel and cancels the toolbar auto-hide, then posts event
        // type 3 without data; pressing again closes all panels.
        if (!showDevListObservable.get()) {
            showPage(SHOW_DEVICELIST);
            showLandTools(false);
            sendPlayackViewModelEvent(3,null);
        } else {
            hidePage(SHOW_DEVICELIST);
        }
    }

    /**
     * Same toggle as showDevList, without posting an event.
     */
    public void showRecordTypePanel() {
        if (!showRecordTypeObservable.get()) {
            showPage(SHOW_RECORDTYPE);
            showLandTools(false);
        } else {
            hidePage(SHOW_RECORDTYPE);
        }
    }

    public void showCalendarPanel() {
        if (!showCalendarObservable.get()) {
            showPage(SHOW_CALENDAR);
            showLandTools(false);
            // Must come after showPage: updateCalendarStatus returns early unless the calendar
            // flag is already true.
            updateCalendarStatus();
            sendPlayackViewModelEvent(7,null);
        } else {
            hidePage(SHOW_CALENDAR);
        }
    }

    /**
     * Event type 8 with the Boolean is posted first, whichever way the panel goes.
     */
    public void showFishEye(boolean isShow) {
        //视图切换
        sendPlayackViewModelEvent(8, isShow);
        if (isShow) {
            // Requires a selected cell; the fisheye panel then drives that cell. Event case 6
            // checks for null before calling here.
            mFishEyeViewModel.setIFishEyeInterface(mVideoViewModel.get()); // 用于通知 实现类进行 fisheye控制
            showPage(SHOW_FISHEYE);
            showLandTools(false);
            mVideoViewModel.get().hideTools();
        } else {
            hidePage(SHOW_FISHEYE);
        }
    }

    /**
     * Fisheye overlays without touching other panels; every other page is exclusive and also hides
     * the time line. For SHOW_CALENDAR the five flags go false, then only the calendar flag
     * returns to true, leaving the time line hidden.
     */
    private void showPage(int pos) {
        ObservableBoolean b = null;
        if (pos == SHOW_FISHEYE) {
            b = isShowFishEye;
        } else {
            showDevListObservable.set(false);
            showCalendarObservable.set(false);
            showRecordTypeObservable.set(false);
            showTimeLineObservable.set(false);
            isShowFishEye.set(false);
            if (pos == SHOW_DEVICELIST) {
                b = showDevListObservable;
            } else if (pos == SHOW_CALENDAR) {
                b = showCalendarObservable;
            } else if (pos == SHOW_RECORDTYPE) {
                b = showRecordTypeObservable;
            } else {
                b = showTimeLineObservable;
            }
        }
        b.set(true);
    }

    /**
     * Ignores pos: every panel closes and the time line reappears.
     */
    private void hidePage(int pos) {
        showDevListObservable.set(false);
        showCalendarObservable.set(false);
        showRecordTypeObservable.set(false);
        isShowFishEye.set(false);
        showTimeLineObservable.set(true);
    }

    /**
     * Passing true starts the hide countdown only when no panel is open; passing false cancels any
     * pending hide.
     */
    public void showLandTools(boolean isShow) {
        if (isShow) {
            if (showCalendarObservable.get() ||
                    showDevListObservable.get() ||
                    isShowFishEye.get() ||
                    showRecordTypeObservable.get()) {
                return;
            }
            startShowLandToolsTimer();
        } else {
            stopShowLandToolsTimer();
        }
    }

    /**
     * Always stops first, so each user action restarts the full five seconds. If the toolbar is
     * already hidden nothing is scheduled. The task fires once at 5000 ms, hides the toolbar on
     * the Timer thread and cancels itself, so the 5000 ms period never repeats.
     */
    private synchronized void startShowLandToolsTimer() {
        stopShowLandToolsTimer();
        if (!showBottomToolLayoutObservable.get()) {
            return;
        }
        // After stopShowLandToolsTimer both fields are null, so a fresh Timer and task are built;
        // a cancelled Timer cannot be scheduled again.
        if (mLandToolsShowTimer == null) {
            mLandToolsShowTimer = new Timer();
        }

        if (mLandToolsShowTask == null) {

            mLandToolsShowTask = new TimerTask() {
                @Override
                public void run() {
                    showBottomToolLayoutObservable.set(false);
                    stopShowLandToolsTimer();
                }
            };
        }
        mLandToolsShowTimer.schedule(mLandToolsShowTask, 5000, 5000);
    }

    /**
     * Nulls both references so the next start builds new objects; safe to call from inside the
     * running task.
     */
    private synchronized void stopShowLandToolsTimer() {
        if (mLandToolsShowTimer != null) {
            mLandToolsShowTimer.cancel();
            mLandToolsShowTimer = null;
        }

        if (mLandToolsShowTask != null) {
            mLandToolsShowTask.cancel();
            mLandToolsShowTask = null;
        }
    }
    //切屏后的第一次单击不切换 tools 的显示状态
    private boolean isDoubleClick = false;
    /**
     * Single taps toggle the selected cell's tools only in one-cell layout. The first tap after a
     * layout change is consumed, because onSplitChangeed sets isDoubleClick.
     */
    @Override
    public void onSingleTap() {
        if (mVideoViewModel.get() == null) {
            return;
        }
        if (!isShowOneView) {
            //如果是多屏，则不显示tools 功能
            return;
        }
        if (isDoubleClick) {
            //双击时，tools可能显示，可能隐藏，不管是什么，当前状态不切换
            isDoubleClick = false;
            return;
        }

        if (mVideoViewModel.get().toolsVisible.get()) {
            mVideoViewModel.get().hideTools();
        } else {
            mVideoViewModel.get().showTools();
        }
    }

    /**
     * Copies the device's channels into a new list so the grid gets its own list.
     */
    private void playByDevice(RSDevice rsDevice) {
        List<RSChannel> rsChannels = new ArrayList<>();
        for (RSChannel rsChannel : rsDevice.getChannelList()) {
            rsChannels.add(rsChannel);
        }
        playByChannels(rsChannels);
    }

    /**
     * Plays the channels from the start of today, one per cell, with the current record type.
     */
    public void playByChannels(List<RSChannel> rsChannels) {
        // Every cell starts at the beginning of today, with each channel's stream chosen by
        // getStreamType and the current record type; alarm mode is cleared before the list is
        // replaced.
        String startTimeStr = TimeUtils.getNowDayStart();
        List<PlaybackInfo> infos = new ArrayList<>();
        for (RSChannel rsChannel : rsChannels) {
            infos.add(new PlaybackInfo(rsChannel, startTimeStr, getStreamType(rsChannel.getmDevice()), mRecordType));
        }
        mRemotePlaybackGridAdapter.setAlarm(false);
        mRemotePlaybackGridAdapter.replaceListData(infos);
    }

    /**
     * Plays the channels from the alarm time (milliseconds), one per cell, with the given record
     * type.
     */
    public void playByChannelsAndTime(ArrayList<RSChannel> rsChannels, long alarmTime, int recordType) {
        // The alarm time in milliseconds becomes a TimeUtils string, and the grid is put in alarm
        // mode before the list is replaced.
        String alarmTimeStr = TimeUtils.millis2String(alarmTime);
        List<PlaybackInfo> infos = new ArrayList<>();
        for (RSChannel rsChannel : rsChannels) {
            infos.add(new PlaybackInfo(rsChannel, getStreamType(rsChannel.getmDevice()), recordType, alarmTimeStr));
        }
        mRemotePlaybackGridAdapter.setAlarm(true);
        mRemotePlaybackGridAdapter.replaceListData(infos);
    }

    /**
     * Loads one channel into the selected cell's position; nothing happens when no cell is
     * selected or the info is null.
     */
    private void playByOneChannel(RemotePlaybackViewModel remotePlaybackViewModel, PlaybackInfo playbackInfo) {
        if((remotePlaybackViewModel!=null)&&(playbackInfo!=null)) {
            RSChannel rsChannel = playbackInfo.getmChannel();
            mRemotePlaybackGridAdapter.setAlarm(false);
            mRemotePlaybackGridAdapter.insertData(remotePlaybackViewModel.getPostion(), playbackInfo);
        }
    }

    /**
     * Repeated notifications with the same layout are ignored. A real change arms the one-tap
     * swallow and resizes the selected cell to match.
     */
    @Override
    public void onSplitChangeed(boolean isOneView) {
        if (isShowOneView == isOneView) {
            //屏数没有变化时不处理
            return;
        }
        isDoubleClick = true;
        isShowOneView = isOneView;
        if(mVideoViewModel.get()!=null){
            mVideoViewModel.get().setMaxSize(isOneView);
        }
    }

    //播放或暂停
    public void onPlayOrPause() {
        // Does nothing unless the selected cell's channel is playback-playing. When the adapter
        // reports sync play, every cell is driven through SyncPlayback. Either way the toolbar
        // hide countdown restarts.
        if(!isSelectedViewPlaying()){
            return;

        }
        if(mRemotePlaybackGridAdapter.isSyncPlay()){
            SyncPlayback.getInstance().onSyncPlayOrPause();
        }else {
            mVideoViewModel.get().playOrPause();
        }

        startShowLandToolsTimer();
    }

    /**
     * Same pattern as onPlayOrPause, but sync mode is read from isSyncPlayObservable.
     */
    public void onSlow() {
        if(!isSelectedViewPlaying()){
            return;

        }
        if (isSyncPlayObservable.get()) {
            SyncPlayback.getInstance().onSyncSlow();
        } else {
            mVideoViewModel.get().slow();
        }
        startShowLandToolsTimer();
    }

    /**
     * False when no cell is selected, the cell has no channel, or that channel is not in playback.
     */
    private boolean isSelectedViewPlaying(){
        if(mVideoViewModel.get()==null){
            return false;
        }
        if(mVideoViewModel.get().getRsChannel()==null){
            return false;
        }

        return mVideoViewModel.get().getRsChannel().isPlaybackPlaying.get();
    }

    /**
     * Speeds up playback, with the same guard, routing and timer restart as onSlow.
     */
    public void onFast() {
        if(!isSelectedViewPlaying()){
            return;

        }
        if (isSyncPlayObservable.get()) {
            SyncPlayback.getInstance().onSyncFast();
        } else {
            mVideoViewModel.get().fast();
        }
        startShowLandToolsTimer();
    }

    /**
     * Single-frame stepping is refused entirely while sync playback is on.
     */
    public void onFrame() {
        if (isSyncPlayObservable.get()) {
            return;
        }
        if(!isSelectedViewPlaying()){
            return;
        }
        if (isSyncPlayObservable.get()) {
            SyncPlayback.getInstance().onSyncSingleFrame();
        } else {
            mVideoViewModel.get().singleFrame();
        }
        startShowLandToolsTimer();
    }

    /**
     * Needs device permission 7; the channel's isRecording flag decides between stopping and
     * starting, and the button state follows later through event type 5.
     */
    public void onRecord() {
        if(!isSelectedViewPlaying()){
            return;
        }

        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if (!rsChannel.getmDevice().hasPermission(7)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        if (rsChannel.isRecording.get()) {
            mVideoViewModel.get().playbackStopRecord();
        } else {
            if (!mVideoViewModel.get().playbackStartRecord()) {
            }
        }
    }

    /**
     * Needs permission 9 but not active playback; flips the shared sound flag and applies it to
     * the selected cell.
     */
    public void onSound() {

        RemotePlaybackViewModel remotePlaybackViewModel = mVideoViewModel.get();
        if (remotePlaybackViewModel == null) {
            return;
        }

        RSChannel rsChannel = remotePlaybackViewModel.getRsChannel();
        if (rsChannel == null) {
            return;
        }
        RSDevice rsDevice = rsChannel.getmDevice();
        if (!rsDevice.hasPermission(9)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        isCheckSound.set(!isCheckSound.get());
        remotePlaybackViewModel.setNeedOpenSound(isCheckSound.get());
        startShowLandToolsTimer();
    }

    public void onClear() {

        // The icon doubles as a mode flag: ic_closeall means cells are loaded, so pressing clears
        // every player and shows ic_playall; pressing again reloads from the adapter's saved map.
        // buildTimeBar and updateCalendarStatus read the same flag.
        if (playSrcObservable.get() == R.drawable.ic_closeall) {
            playSrcObservable.set(R.drawable.ic_playall);
            mRemotePlaybackGridAdapter.cleanAllPlayers();
            startShowLandToolsTimer();
        } else {
            playSrcObservable.set(R.drawable.ic_closeall);
            mRemotePlaybackGridAdapter.setAlarm(false);
            mRemotePlaybackGridAdapter.replacePlaybackInfoMap();
        }

    }

    /**
     * Needs active playback and permission 8; playBackCapture returns the file path, or null when
     * nothing was captured, in which case nothing is saved.
     */
    public void onSnapshot() {
        if(!isSelectedViewPlaying()){
            return;

        }
        if (!mVideoViewModel.get().getRsChannel().getmDevice().hasPermission(8)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        String filePath = mVideoViewModel.get().playBackCapture();
        if (filePath != null) {
            saveSnapShot(filePath, mVideoViewModel.get().getVideoView());
        }
    }

    //页码变化回调 pageindex 从 0 开始
    @Override
    public void pageIndexChanged(int pageIndex, int pageCount) {
        // pageIndex is zero-based and the expression evaluates left to right, so pageIndex 0 of 4
        // pages gives 0+1 then "1/4".
        mTitleText.set(pageIndex + 1 + "/" + pageCount);
        updateCalendarStatus();
    }

    public void cleanAllPlayers() {
        mRemotePlaybackGridAdapter.cleanAllPlayers();
    }

    /**
     * The argument must be non-null. The old cell loses its frame callback, selection, maximised
     * size and sound before the new one takes them, so frames from the old cell can no longer
     * start the timer. The time bar, pause, record and timer state are then rebuilt for the new
     * cell.
     */
    @Override
    public void selectedView(RemotePlaybackViewModel remotePlaybackViewModel) {
        //已经是当前选中的 viewModel 时不重复切换
        if (mVideoViewModel.get() == remotePlaybackViewModel) {
            return;
        }
        // Both branches end with the auto-hide cancelled: with the toolbar visible this passes
        // false, and with it hidden startShowLandToolsTimer stops the timer and returns early.
        showLandTools(!showBottomToolLayoutObservable.get());
        RemotePlaybackViewModel lastRemotePlaybackViewModel = mVideoViewModel.get();
        //重置上一个显示的 ui 以及数据
        if (lastRemotePlaybackViewModel != null) {
            lastRemotePlaybackViewModel.networkFrameArrived.removeOnPropertyChangedCallback(playStatusChangedCallback);
            lastRemotePlaybackViewModel.setSelected(false);
            lastRemotePlaybackViewModel.setMaxSize(false);
            lastRemotePlaybackViewModel.setNeedOpenSound(false);
        }
        mVideoViewModel.set(remotePlaybackViewModel);
        //设置当前操作的viewModel
        mVideoViewModel.get().setSelected(true);
        mVideoViewModel.get().setMaxSize(isShowOneView);
        mVideoViewModel.get().setNeedOpenSound(isCheckSound.get());
        mVideoViewModel.get().networkFrameArrived.addOnPropertyChangedCallback(playStatusChangedCallback);

        buildTimeBar();
        updatePauseStatus();
        updateRecordStatus();
        updateTimerStatus();
    }
    //同步选中的播放视图的状态
    private void updatePauseStatus(){
        // False when no cell or channel is selected; otherwise the cell's playing flag.
        isCheckPause.set(mVideoViewModel.get()==null ||  mVideoViewModel.get().getRsChannel()==null? false:mVideoViewModel.get().playing.get());
    }

    private void updateRecordStatus(){

        if(mVideoViewModel.get()==null){
            isCheckRecod.set(false);
        }else {

            RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
            if(rsChannel==null){
                isCheckRecod.set(false);
            }else{

                isCheckRecod.set(rsChannel.isRecording.get());
            }
        }

    }

    /**
     * Assumes a selected cell, as after selectedView; the timer runs only while its channel is
     * playback-playing.
     */
    private void updateTimerStatus() {
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if (rsChannel == null) {
            stopTimer();
        } else if (rsChannel.isPlaybackPlaying.get()) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    /**
     * Picks the time shown on the time bar. With no selected cell it is today's start; with a cell
     * but no channel, calendarDate stays; with a playing channel it is the cell's current time,
     * and a null current time aborts the update. It runs on the Timer thread during playback.
     */
    private void setCurrentPlayTime() {
        String startTimeStr = TimeUtils.getNowDayStart();
        long time = TimeUtils.string2Millis(startTimeStr);
        RemotePlaybackViewModel remotePlaybackViewModel = mVideoViewModel.get();
        if (remotePlaybackViewModel != null) {
            RSChannel rsChannel = remotePlaybackViewModel.getRsChannel();
            if (rsChannel != null) {
                if (rsChannel.isPlaybackPlaying.get()) {
                    startTimeStr = remotePlaybackViewModel.getCurrentTime();
                    if (null != startTimeStr) {
                        time = TimeUtils.string2Millis(startTimeStr);
                    } else {
                        return;
                    }
                }
            } else {
                startTimeStr = calendarDate.get();
                time = TimeUtils.string2Millis(startTimeStr);
            }

        }
        // The second value is midnight of the playing day: a current time "D 14:30:00" becomes "D
        // 00:00:00", falling back to today's start. Both go out as millisecond text "time:end" in
        // event type 2.
        calendarDate.set(startTimeStr);
        remotePlaybackViewModel = mVideoViewModel.get();
        String startDayEnd;
        if (remotePlaybackViewModel != null && remotePlaybackViewModel.getCurrentTime() != null && !("").equals(remotePlaybackViewModel.getCurrentTime())) {
            startDayEnd = remotePlaybackViewModel.getCurrentTime().split(" ")[0] + " 00:00:00";
        } else {
            startDayEnd = TimeUtils.getNowDayStart();
        }
        long endTime = TimeUtils.string2Millis(startDayEnd);
        sendPlayackViewModelEvent(2,time + ":" + endTime);
    }

    /**
     * The selected cell's day search is used only in loaded mode (ic_closeall) and once that
     * search has finished; otherwise an empty day for today is built so the bar still draws.
     */
    private void buildTimeBar() {
        PlaybackInfo playbackInfo;
        VideoOneDayInfo videoOneDayInfo = null;

        if(mVideoViewModel.get()!=null&&(playSrcObservable.get()==R.drawable.ic_closeall)){
            // 单屏模式下
            if((null!=(playbackInfo=mVideoViewModel.get().getmRemotePlaybackInfo())) && playbackInfo.getmDaySearchResult().ismSearchOvered()) {
                videoOneDayInfo = playbackInfo.getmDaySearchResult();
            }
        }

        if (videoOneDayInfo == null) {

            String currentTime = TimeUtils.getNowDayStart();
            PlaybackDateTime startTime = PlaybackDateTime.dataTimeFromString(currentTime);
            videoOneDayInfo = new VideoOneDayInfo(startTime.getYear(),startTime.getMonth(),startTime.getDay());
        }
        // Event type 1 carries the hour list; setCurrentPlayTime then places the cursor.
        sendPlayackViewModelEvent(1,videoOneDayInfo.getVideoHourOfDayInfoList());
        //让时间条播放时间正确
        setCurrentPlayTime();
    }

    /**
     * dateTime is a date only; midnight is appended before the grid seeks.
     */
    public void startPlayBackFromCalendar(String dateTime) {
        mRemotePlaybackGridAdapter.setPlayTime(dateTime + " 00:00:00");
    }

    //截图时需要，记录截图的纵向偏移

    public void setBottomToolBarTop(int bottomToolBarTop) {
        // Stored for saveSnapShot, which passes it as the vertical position of the saved image.
        this.bottomToolBarTop = bottomToolBarTop;
    }

    /**
     * Hands SnapShotUtil the video view's size and its position in the window so the capture can
     * be placed relative to the bottom bar.
     */
    private void saveSnapShot(String imagSavePath, View videoView) {
        int w = videoView.getWidth();
        int h = videoView.getHeight();
        int dstY = bottomToolBarTop;
        int videoViewLocation[] = new int[2];
        videoView.getLocationInWindow(videoViewLocation);
        mSnapShotUtil.setFilePath(imagSavePath)
                .setSourceWidth(w)
                .setSourceHeight(h)
                .setFinalPostion(dstY)
                .setSourcePosition(videoViewLocation)
                .saveSnapShot();
    }

    /**
     * Handled on the posting thread. Cases that break (0, 2, 3) rebuild the time bar afterwards;
     * cases that return skip it. Types 0, 2 and 3 act only when the event comes from the selected
     * cell.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RemotePlaybackVideoViewViewModelEvent event) {
        int type = event.getEventType();
        Object objectViewModel = event.getObject();
        Object data = event.getData();
        switch (type) {
            case 0: {
                if (mVideoViewModel.get() == null) {
                    return;
                }
                if (objectViewModel != mVideoViewModel.get()) {
                    //只处理选中的 video viewmodel
                    return;
                }
                break;
            }
            case 1: {
                // Type 1 data must be an Integer month bitmask; any other type fails the cast.
                Integer dayResult = (Integer) data;
                addRecordDays(dayResult);
                return;
            }
            case 3: {
                if (mVideoViewModel.get() != objectViewModel) {
                    return;
                }
                stopTimer();
                break;
            }
            case 2: {
                if (mVideoViewModel.get() != objectViewModel) {
                    return;
                }
                startTimer();
                break;
            }
            case 4: {
                updatePauseStatus();
                return;
            }
            case 5:
                if(mVideoViewModel.get()==null) {
                    return;
                }
                //只关注 作为选中的 videoviewmodel
                if(mVideoViewModel.get() ==objectViewModel){
                    updateRecordStatus();
                }
                return;
            case 6:
                if(mVideoViewModel.get()==null) {
                    return;
                }
                showFishEye((Boolean)data);
                return;
            default:
                return;
        }
        buildTimeBar();
    }

    /**
     * Type 2 device events carry an RSChannel that is dropped from the grid; events are ignored
     * until the adapter is set.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RSDeviceEvent rsDeviceEvent) {
        if(mRemotePlaybackGridAdapter!=null){
            int eventtype = rsDeviceEvent.getEventType();
            Object data = rsDeviceEvent.getData();
            if (eventtype == 2) {
                RSChannel rsChannel = (RSChannel) data;
                mRemotePlaybackGridAdapter.removeChannel(rsChannel);
            }
        }
    }

    // 录像搜索结果回调
    private void addRecordDays(int result) {

        // Bits are OR-ed into the stored mask, so partial results accumulate: stored 0b0101 plus
        // result 0b0011 gives 0b0111. Only bits 0 to 30 are copied.
        int searchResult = result;
        // 每一位代表一天，为1的表示有录像
        for (int i = 0; i < 31; i++) {
            if ((((searchResult >> i) & 0x01) == 1))
                mMonthSearchResult = (mMonthSearchResult | (0x01 << i));
        }//没结果的就不做处理了
        setRecordDaysOfMonth(mMonthSearchResult);

    }

    /**
     * Replaces the mask, unlike addRecordDays, and posts it as event type 4 so the calendar
     * redraws.
     */
    public void setRecordDaysOfMonth(int RecordDaysOfMonth) {
        this.mMonthSearchResult = RecordDaysOfMonth;
        sendPlayackViewModelEvent(4,RecordDaysOfMonth);
    }


    /**
     * Only searches while the calendar is visible. The mask is zeroed first so answers arriving as
     * event type 1 start from empty.
     */
    public void startMonthSearch(String month) {
        if (!showCalendarObservable.get()) {
            return;
        }
        setRecordDaysOfMonth(0);
        mRemotePlaybackGridAdapter.startMonthSearch(month, mRecordType);
    }

    /**
     * No search while cells are cleared (ic_playall) or the calendar is hidden.
     */
    private void updateCalendarStatus() {
        if (playSrcObservable.get() == R.drawable.ic_playall) {
            //当前为多屏模式时 取消录像搜索
            return;
        }
        if (!showCalendarObservable.get()) {
            return;
        }

        setRecordDaysOfMonth(0);
        startMonthSearch(calendarDateOfMonth.get());
    }

    /////////////////////////////////device_list_callback////////////////////////////////

    @Override
    public void deviceAlarmSwitch(RSDevice device, CompoundButton v, boolean isChecked) {
        //设备报警开关回调

    }

    /**
     * Disconnected devices are ignored; a connected one loads all its channels and puts the mode
     * icon back to loaded.
     */
    @Override
    public void deviceItemClick(RSDevice device, int position) {

        if (device == null) {
            return;
        }
        if (!device.isConnected.get()) {
            //如果没有连接成功，则不回调成功
            return;
        }
        playByDevice(device);
        playSrcObservable.set(R.drawable.ic_closeall);
    }

    @Override
    public void deviceItemLongClick(View rootView, RSDevice device) {

    }

    /**
     * A channel already in playback is not reloaded; otherwise it plays from today's start in the
     * selected cell with record type -1.
     */
    @Override
    public void channelItemClick(RSDevice device, RSChannel rsChannel) {
        if (rsChannel == null) {
            return;
        }
        //通道是否已经进行播放
        if (rsChannel.isPlaybackPlaying.get()) {
            return;
        }

        String startTimeStr = TimeUtils.getNowDayStart();
        PlaybackInfo playbackInfo = new PlaybackInfo(rsChannel,startTimeStr, getStreamType(device),-1);
        playByOneChannel(mVideoViewModel.get(), playbackInfo);
        playSrcObservable.set(R.drawable.ic_closeall);
    }

    /**
     * Devices supporting double-stream playback use the sub stream, all others the main stream.
     */
    private RSDefine.StreamType getStreamType(RSDevice rsDevice) {
        RSDefine.StreamType streamType;
        if (rsDevice.isSupportDoubleStreamPlayback()) {
            streamType = RSDefine.StreamType.SubStream;
        } else {
            streamType = RSDefine.StreamType.MainStream;
        }
        return streamType;
    }

    @Override
    public void channelItemLongClick(View longClickView, RSChannel channel) {

    }

    @Override
    public void channelPairClick(RSDevice device, RSChannel channel) {

    }

    /**
     * Returning true accepts every drag event without acting on it.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        return true;
    }

    /**
     * Starts a drag carrying a plain-text clip with haptic feedback; API 24 and up use
     * startDragAndDrop, older versions startDrag. Returning false leaves the long click
     * unconsumed.
     */
    public boolean deviceLongClicked(View view) {

        ClipData data = ClipData.newPlainText("device", "device");
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        if (Build.VERSION.SDK_INT >= 24) {
            view.startDragAndDrop(data, new DragShadowBuilder(view), null, 0);
        } else {
            view.startDrag(data, new DragShadowBuilder(view), null, 0);
        }
        return false;
    }

    public int getmMonthSearchResult() {
        return mMonthSearchResult;
    }

    /**
     * Does nothing if already running. The first tick comes after one second, then every second,
     * and ticks are skipped while the user drags the time bar.
     */
    private void startTimer() {
        if (mTimer != null) {
            return;
        }

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isDragingTimeBar) {
                    setCurrentPlayTime();
                }
            }
        };
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Public so the screen can halt play-time updates, for example when it goes away.
     */
    public void stopTimer() {

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

    }

    /**
     * Sets the drag flag before stopping the timer so a tick already running leaves the dragged
     * time alone; the dragged time shows in calendarDate and the toolbar countdown restarts.
     */
    @Override
    public void onBarMove(long timestamp) {
        isDragingTimeBar = true;
        String date = TimeUtils.millis2String(timestamp);
        calendarDate.set(date);

        startShowLandToolsTimer();
        stopTimer();

    }

    /**
     * Seeks to the last dragged time, then clears the flag. The timer is not restarted here but by
     * later startTimer calls such as event type 2, the frame callback or a selection change.
     */
    @Override
    public void OnBarMoveFinish(long timestamp) {
        dragStopToPlay(calendarDate.get());
        isDragingTimeBar = false;
    }

    public void dragStopToPlay(String s) {
        RemotePlaybackViewModel remotePlaybackViewModel = mVideoViewModel.get();
        if (remotePlaybackViewModel != null) {
            remotePlaybackViewModel.dragSeekByTime(s);
        }
    }

    /**
     * Only connected devices toggle; the post is type 5 with the position when now expanded and
     * type 6 when collapsed.
     */
    @Override
    public void devCheckClick(RSDevice device, int layoutPosition) {

        if (device == null) {
            return;
        }
        if (!device.isConnected.get()) {
            return;
        }

        device.setExpanded(!device.isExpanded());
        //设备勾选改变
        sendPlayackViewModelEvent(device.isExpanded()?5:6,layoutPosition);
    }
    /**
     * Events with null data use the two-argument constructor. Types sent: 1 hour list, 2 time
     * text, 3 list opened, 4 month mask, 5/6 expand or collapse, 7 calendar opened, 8 fisheye
     * Boolean.
     */
    private void sendPlayackViewModelEvent(int event,Object data){
        RemotePlaybackViewModelEvent remotePlaybackViewModelEvent;
        if(data==null){

            remotePlaybackViewModelEvent = new RemotePlaybackViewModelEvent(event, this);

        }else{

            remotePlaybackViewModelEvent = new RemotePlaybackViewModelEvent(event, this, data);
        }
        EventBus.getDefault().post(remotePlaybackViewModelEvent);
    }

    /**
     * A disconnect always collapses the device and posts type 6; a connect expands it and posts
     * type 5 only when the repository holds exactly one device.
     */
    @Override
    public void deviceStatusChanged(RSDevice device , int layoutPosition) {

        if (device == null) {
            return;
        }
        int showType;
        if (!device.isConnected.get()) {
            device.setExpanded(false);
            showType = 6;

        } else {
            if(DeviceRepostiory.INSTANCE.getList().size() !=1){
            // 只有单个设备连接成功才自动单设备切屏
                return;
            }
            device.setExpanded(true);

            showType = 5;
        }
        sendPlayackViewModelEvent(showType,layoutPosition);
    }

    /**
     * The parameter shadows the field, hence this.mRecordType. Picking the current type again is
     * ignored; otherwise the list highlight and every grid cell take the new type.
     */
    @Override
    public void recordTypeItemClick(int mRecordType) {
        if (this.mRecordType == mRecordType) {
            return;
        }
        this.mRecordType = mRecordType;
        mRecordTypeAdapter.setSelectedRecordType(mRecordType);

        mRemotePlaybackGridAdapter.setRecordType(mRecordType);

    }

}
