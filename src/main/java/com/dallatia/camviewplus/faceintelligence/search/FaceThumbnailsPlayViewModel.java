/*
 * Drives a playback screen that pages through snapshot thumbnails of detected faces or objects and
 * plays the recorded video around the selected snapshot. The constructor picks a result manager
 * from the record source, restores its snapshot list from stored JSON and fills the pager with
 * view models built from that manager. update() requests images for nearby items that have none,
 * and dataCallback merges the replies into the manager's beans before refreshing the matching
 * pager items. onResume subscribes to AIPlaybackByTime events and starts playback, and onStop
 * undoes both, so the two are meant to be called in pairs. Play time and day-search results go to
 * the time bar as Intents through the RXHandler, and time bar drags seek the shared video viewer,
 * which is injected later and checked for null before each use.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.adapter.pageradapte.BasePagerAdapter;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerEventCallBack;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GetSnapedObjsItemDataGenerator;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedFaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetALLSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedObjectsResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.GetSnapedFacesResultManager;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.PlaybackDateTime;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceThumbnailsPlayViewModel implements FaceVideoViewerEventCallBack.PlayTimeCallback, FaceVideoViewerEventCallBack.SearchCallback, ScalableTimebarView.OnBarMoveListener {
    public static final int PAGELIMTRCOUNT = 3;
    private static final String TAG = FaceThumbnailsPlayViewModel.class.getSimpleName();
    /**
     * Date-time string shown by the view. Playback time updates and time bar drags both write it,
     * and OnBarMoveFinish reads it back as the seek target.
     */
    public final ObservableField<String> calendarDate = new ObservableField<>();
    private final Context mContext;
    public final ViewStatus viewStatus;
    public ObservableField<String> obserPagerIndicator = new ObservableField<>("");
    /**
     * Index of the selected snapshot in the manager's list. The constructor and update() set it,
     * and startPlay uses it when the viewer has no playback info yet.
     */
    public int currPosition;
    /**
     * 搜索的总数量
     */
    private int totalCount;
    /**
     * Injected by setFaceViewerViewModel after construction. Every action checks it for null, and
     * currentPlayTimeCallback compares its identity to ignore callbacks from any other viewer.
     */
    public FaceVideoViewerViewModel faceViewerViewModel;
    /**
     * Only its top is used, as the final position of the snapshot animation. The position is 0
     * while this is unset.
     */
    private View targetView;
    /**
     * Pager items. updateItem uses the same index for this list and for the manager, so both lists
     * must keep the same order.
     */
    private final List<FaceThumbnailsPagerViewModel> dataList;
    private final RXHandler rxHandler;
    private final SnapShotUtil snapShotUtil;
    /**
     * Created by initRXBus on every onResume and disposed by releaseRXbus in onStop.
     */
    private Disposable mDisposable;
    public BasePagerAdapter mPagerAdapter;
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    /**
     * True from onBarMove until OnBarMoveFinish. While it is set, currentPlayTimeCallback drops
     * progress updates so they do not overwrite the time the user is dragging to.
     */
    private boolean isDragingTimeBar;
    /**
     * Null when the record source matches no case in createManager. Most methods then return
     * early.
     */
    private final GetSnapedFacesResultManager snapedFacesResultManager;
    private final AIHelper mAIHelper;
    /**
     * Receives replies to getSnapedFacesByUUid. Each handler first removes itself from the
     * utility's callbacks, then hides the progress bar that the request showed, then merges the
     * result. Faces and objects arrive through separate handlers.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            if (rxHandler != null) {
                rxHandler.subscribeAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
            }
            processGetSnapedFacesByIdCallback(callback);
        }

        @Override
        public void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            if (rxHandler != null) {
                rxHandler.subscribeAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
            }
            processGetSnapedObjectsCallback(callback);
        }
    };

    /**
     * jsonName is the key under which putJson stored a snapshot list. Passing that key back
     * restores the same list in a new instance.
     */
    public FaceThumbnailsPlayViewModel(Context context, SnapShotUtil snapShotUtil, int recSource, String jsonName, int position, RXHandler rxHandler) {
        this.mContext = context;
        this.snapShotUtil = snapShotUtil;
        this.currPosition = position;
        this.rxHandler = rxHandler;
        dataList = new ArrayList<>();
        viewStatus = new ViewStatus();
        // createManager passes mContext into the managers, so the context must be assigned before
        // this call.
        snapedFacesResultManager = createManager(recSource);
        mAIHelper = new AIHelper(intelligenceUtil);
        // The adapter must exist before initDataList, because initDataList hands the filled list
        // to mPagerAdapter.
        initPagerAdapter();
        initDataList(jsonName);
    }

    /**
     * Sends the record ranges first and the current play time second. With no viewer an empty time
     * is sent, which timeBarPlayTimeChange treats as the start of today.
     */
    private void buildTimeBar(List<VideoHourOfDayInfo> list) {
        timeBarRecordDataChange(list);
        timeBarPlayTimeChange(faceViewerViewModel == null ? "" : faceViewerViewModel.getCurrentTime());
    }

    /**
     * Maps the record source to a manager: 1282 gives a faces manager with ACPT_Face, 1283 and
     * 1284 give object managers filtered to human body and vehicle, 1285 gives an object manager
     * with ACPT_ALL, and 1286 gives the all-faces manager with ACPT_ALL.
     */
    private GetSnapedFacesResultManager createManager(int recSrc) {
        GetSnapedFacesResultManager manager = null;
        switch (recSrc) {
            case 1282:
                manager = new AIGetSnapedFacesResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_Face);
                break;
            case 1283:
                manager = new AIGetSnapedObjectsResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_HumanBody);
                break;
            case 1284:
                manager = new AIGetSnapedObjectsResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_Vehicle);
                break;
            case 1285:
                manager = new AIGetSnapedObjectsResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_ALL);
                break;
            case 1286:
                manager = new AIGetALLSnapedFacesResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_ALL);
                break;
        }
        // Any other value returns null, which leaves the screen with an empty pager.
        return manager;
    }

    /**
     * 根据列表项生成播放需要的播放参数FacePlaybackInfo。
     *
     * @param position 对应的列表position
     * @return 每个列表对应的播放参数
     */
    private FacePlaybackInfo getFacePlaybackInfo(int position) {
        String endTime, startTime;
        //1.通过列表的项，获取对应播放的时间和通道
        long time = snapedFacesResultManager.getStartTime(position);
        int nChn = snapedFacesResultManager.getChn(position);
        // Without a device the utility's current channel is used. With a device, the snapshot's
        // channel number is looked up on it instead.
        RSChannel rsChannel = this.intelligenceUtil.getRsChannel();
        if (this.intelligenceUtil.getDevice() != null) {
            rsChannel = this.intelligenceUtil.getDevice().getChannelByNo(nChn);
        }
        //转化零时区数据为本地时区数据
        long zoneTime = time * 1000L;
        // The playback window is built from the alarm-day start and the end time derived from it.
        // The seek point is the snapshot's own moment, shifted by the timezone offset. For
        // example, a start of 7200 s becomes 7,200,000 ms, and with an offset of 3,600,000 ms it
        // is formatted from 10,800,000 ms.
        startTime = TimeUtils.getAlarmDateStart(zoneTime);
        String seekTime = TimeUtils.millis2String(zoneTime + TimeUtils.getTimezoneOffset(), this.intelligenceUtil.getDateFormat());
        endTime = PlaybackDateTime.endTimeStringFromDateTimeString(startTime);
        return new FacePlaybackInfo(rsChannel, startTime, endTime, getStreamType(rsChannel.getmDevice()), -1, seekTime);
    }

    /**
     * Resolves the stored string through getJsonValue, the counterpart of putJosn in putJson, then
     * parses it into the temp callback the manager works from.
     */
    private SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(String json) {
        json = this.intelligenceUtil.getJsonValue(json);
        return this.intelligenceUtil.fromJson(json, SnapedObjsInfoTempCallback.class);
    }

    /**
     * Plays the sub stream by default. Falls back to the main stream when the device cannot play
     * back two streams.
     */
    private RSDefine.StreamType getStreamType(RSDevice rsDevice) {
        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;
        if (!rsDevice.isSupportDoubleStreamPlayback()) {
            streamType = RSDefine.StreamType.MainStream;
        }
        return streamType;
    }

    /**
     * Installs the restored snapshot list into the manager and then rebuilds the pager items from
     * it.
     */
    private void initDataList(String jsonName) {
        if (null != snapedFacesResultManager) {
            snapedFacesResultManager.setSnapedObjsInfoTempCallback(getSnapedObjsInfoTempCallback(jsonName));
        }

        if (snapedFacesResultManager == null) return;

        dataList.clear();
        dataList.addAll(GetSnapedObjsItemDataGenerator.getFaceThumbnailsPagerData(snapedFacesResultManager));
        // Hands the rebuilt list to the adapter so the pager shows one item per generated view
        // model.
        mPagerAdapter.setNewDatas(dataList);

    }

    private void initPagerAdapter() {
        // The raw List cast lets the typed item list fit the adapter's generic parameter. Each
        // page inflates layout_pager_thumbnails and binds its item to the pagerViewModel variable.
        mPagerAdapter = new BasePagerAdapter<>((List) dataList, R.layout.layout_pager_thumbnails, BR.pagerViewModel);
        mPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Events are received on an io thread and handled on the main thread, where the viewer can be
     * driven. A new subscription is made on every onResume.
     */
    private void initRXBus() {
        mDisposable = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent actionEvent) {
                        // Only AIPlaybackByTime events that carry an Integer snapshot position are
                        // handled, and only while a viewer is set.
                        if (RSDefine.ActionEventType.AIPlaybackByTime != actionEvent.getEventType()) {
                            return;
                        }
                        if (faceViewerViewModel == null) {
                            return;
                        }
                        if (!(actionEvent.getObject() instanceof Integer)) {
                            return;
                        }

                        int position = (int) actionEvent.getObject();
                        int nChn = snapedFacesResultManager.getChn(position);
                        RSChannel curChn = intelligenceUtil.getDevice() == null ? intelligenceUtil.getRsChannel() : intelligenceUtil.getDevice().getChannelByNo(nChn);
                        // If the viewer shows a different channel object, playback restarts with a
                        // fresh window for that snapshot. On the same channel it only seeks, using
                        // the same local-time conversion as getFacePlaybackInfo.
                        if (faceViewerViewModel.getRsChannel() != curChn) {
                            FacePlaybackInfo facePlaybackInfo = getFacePlaybackInfo(position);
                            faceViewerViewModel.startPlayback(facePlaybackInfo, true, FaceThumbnailsPlayViewModel.this, FaceThumbnailsPlayViewModel.this);
                        } else {
                            //转化零时区数据为本地时区数据
                            long zoneTime = snapedFacesResultManager.getStartTime(position) * 1000L;
                            String seekTime = TimeUtils.millis2String(zoneTime + TimeUtils.getTimezoneOffset(), FaceIntelligenceUtil.INSTANCE.getDateFormat());
                            faceViewerViewModel.playBackByTime(seekTime);
                        }
                    }
                });
    }

    /**
     * Checks the reply and shows a toast on a missing payload or a non-success code. For each
     * returned face it finds the first manager bean with the same UUID, copies its background and
     * face image, and refreshes pager item j.
     */
    private void processGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
        if (null == callback || null == callback.getData()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        if (callback.getData().getResult() != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        List<SnapedFaceInfoBean> snapedFaceInfoList = callback.getData().getSnapedFaceInfo();

        if (null == snapedFaceInfoList) return;

        // With no data bean in the manager the reply is dropped silently, without a toast.
        if (null == snapedFacesResultManager.getDateBean()) return;

        List<SnapedFaceInfoBean> snapedFaceInfoListInManager = snapedFacesResultManager.getDateBean().getSnapedFaceInfo();
        for (int i = 0; i < snapedFaceInfoList.size(); ++i) {
            SnapedFaceInfoBean faceInfoBean = snapedFaceInfoList.get(i);
            if (null == faceInfoBean) continue;
            for (int j = 0; j < snapedFaceInfoListInManager.size(); ++j) {
                SnapedFaceInfoBean infoBean = snapedFaceInfoListInManager.get(j);
                if (null == infoBean) continue;
                if (faceInfoBean.getUUId() == infoBean.getUUId()) {
                    infoBean.setBackground(faceInfoBean.getBackground());
                    infoBean.setFaceImage(faceInfoBean.getFaceImage());
                    updateItem(j);
                    // Stops at the first match, so each returned face updates at most one bean.
                    break;
                }
            }
        }
    }

    /**
     * Works like the face variant, but copies the object image instead of the face image.
     */
    private void processGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback) {
        if (null == callback || null == callback.getData()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        if (callback.getData().getResult() != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        List<SnapedObjInfoBean> snapedObjInfoList = callback.getData().getSnapedObjInfo();

        if (null == snapedObjInfoList) return;

        if (null == snapedFacesResultManager.getDateBean()) return;

        List<SnapedObjInfoBean> snapedObjsInfoInManager = snapedFacesResultManager.getDateBean().getSnapedObjInfo();
        for (int i = 0; i < snapedObjInfoList.size(); ++i) {
            SnapedObjInfoBean objInfoBean = snapedObjInfoList.get(i);
            if (null == objInfoBean) continue;
            for (int j = 0; j < snapedObjsInfoInManager.size(); ++j) {
                SnapedObjInfoBean infoBean = snapedObjsInfoInManager.get(j);
                if (null == infoBean) continue;
                if (objInfoBean.getUUId() == infoBean.getUUId()) {
                    infoBean.setBackground(objInfoBean.getBackground());
                    infoBean.setObjectImage(objInfoBean.getObjectImage());
                    updateItem(j);
                    break;
                }
            }
        }
    }

    /**
     * Safe to call before initRXBus has run, because a null disposable is skipped.
     */
    private void releaseRXbus() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Reuses the viewer's existing playback info, so resuming continues the same recording. Only
     * when there is none is a window built for currPosition.
     */
    private void startPlay() {
        if (faceViewerViewModel == null) {
            return;
        }
        if (snapedFacesResultManager == null) {
            return;
        }
        FacePlaybackInfo facePlaybackInfo = faceViewerViewModel.getFacePlaybackInfo();
        FacePlaybackInfo facePlaybackInfoTemp = facePlaybackInfo;
        if (facePlaybackInfo == null) {
            facePlaybackInfoTemp = getFacePlaybackInfo(currPosition);
        }
        faceViewerViewModel.startPlayback(facePlaybackInfoTemp, true, FaceThumbnailsPlayViewModel.this, FaceThumbnailsPlayViewModel.this);
    }

    /**
     * Configures the shared snapshot utility with the captured file, its source size and on-screen
     * position, and the target top. saveSnapShot is called last.
     */
    private void startSnapShotAnimation(String path, int width, int height, int top, int[] location) {

        snapShotUtil.setFilePath(path)
                .setSourceWidth(width)
                .setSourceHeight(height)
                .setFinalPostion(top)
                .setSourcePosition(location)
                .saveSnapShot();
    }

    /**
     * dataCallback is removed even when no viewer is set, so every stop unregisters it.
     */
    private void stopPlay() {
        this.intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
        if (faceViewerViewModel == null) {
            return;
        }
        faceViewerViewModel.stopPlayBack();
    }

    /**
     * Posts an Intent whose JSON holds CurrentTime, the play time in millis, and MostLeftTime,
     * midnight of the same day in millis.
     */
    private void timeBarPlayTimeChange(String time) {
        if (rxHandler == null) {
            return;
        }
        rxHandler.subscribe(new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(ObservableEmitter<Intent> emitter) throws JSONException {
                long currentTime, leftTime;
                // An empty time falls back to the start of today, for both the value sent and the
                // calendar text.
                if (!TextUtils.isEmpty(time)) {
                    currentTime = TimeUtils.string2Millis(time);
                    calendarDate.set(time);
                } else {
                    currentTime = TimeUtils.string2Millis(TimeUtils.getNowDayStart());
                    calendarDate.set(TimeUtils.getNowDayStart());
                }
                String date = time;
                if (!TextUtils.isEmpty(time)) {
                    // Expects the date and clock parts to be separated by a space. For "<day>
                    // 13:45:10" the left edge becomes "<day> 00:00:00".
                    String[] arr = time.split(" ");
                    date = arr[0];
                    date = date + " " + "00:00:00";
                } else {
                    date = TimeUtils.getNowDayStart();
                }
                leftTime = TimeUtils.string2Millis(date);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("CurrentTime", currentTime);
                jsonObject.put("MostLeftTime", leftTime);
                Intent intent = new Intent();
                intent.setAction(SdkConstants.VideoViewerMessage.event_type_play_time_change.getValue());
                intent.putExtra("timeBarPlayTime", jsonObject.toString());
                emitter.onNext(intent);
            }
        });
    }

    /**
     * Mirrors the viewer's sound state into viewStatus, or false when no viewer is set.
     */
    private void updateOpenSoundStatus() {
        if (faceViewerViewModel == null) {
            viewStatus.obserAudioSelected.set(false);
        } else {
            viewStatus.obserAudioSelected.set(faceViewerViewModel.isOpenSound());
        }
    }

    /**
     * Mirrors the viewer's pause flag into viewStatus, or false when no viewer is set.
     */
    private void updatePauseStatus() {
        if (faceViewerViewModel == null) {
            viewStatus.obserPause.set(false);
        } else {
            viewStatus.obserPause.set(faceViewerViewModel.getObserPause().get());
        }
    }

    /**
     * Mirrors the viewer's recording state into viewStatus, or false when no viewer is set.
     */
    private void updateRecordStatus() {
        if (faceViewerViewModel == null) {
            viewStatus.obserRecordSelected.set(false);
        } else {
            viewStatus.obserRecordSelected.set(faceViewerViewModel.isRecording());
        }
    }

    /**
     * Ends the drag and formats the release time into calendarDate. The viewer then seeks to that
     * same string.
     */
    @Override
    public void OnBarMoveFinish(long time) {
        isDragingTimeBar = false;
        calendarDate.set(TimeUtils.millis2String(time));
        if (faceViewerViewModel != null) {
            faceViewerViewModel.dragSeekByTime(calendarDate.get());
        }
    }

    /**
     * Forwards play time to the time bar only when no drag is in progress, the callback comes from
     * the injected viewer, and that viewer is selected.
     */
    @Override
    public void currentPlayTimeCallback(FaceVideoViewerViewModel viewModel, String time) {
        if (isDragingTimeBar) {
            return;
        }
        if (faceViewerViewModel != viewModel) {
            return;
        }
        if (!faceViewerViewModel.isSelected()) {
            return;
        }
        timeBarPlayTimeChange(time);
    }

    /**
     * Called when the viewer finishes a day search. It redraws the time bar with the new record
     * ranges.
     */
    @Override
    public void daySearchOver(List<VideoHourOfDayInfo> list) {
        buildTimeBar(list);
    }

    /**
     * Shows the progress bar and asks the manager to load the listed UUIDs. On a non-success
     * return the bar is hidden here, because dataCallback is the only other place that hides it.
     */
    public void getSnapedFacesByUUid(List<Long> uuidList) {
        if (null == snapedFacesResultManager) return;

        if (rxHandler != null)
            rxHandler.subscribeAction(RSDefine.ActionEventType.ShowProgressBar.getValue());

        RSDefine.RSErrorCode ret = snapedFacesResultManager.getSnapedFacesByUUid(mAIHelper, uuidList, dataCallback);

        if (RSDefine.RSErrorCode.rs_success.getValue() != ret.getValue()) {
            if (rxHandler != null)
                rxHandler.subscribeAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    /**
     * Returns null rather than an empty list while no viewer is set.
     */
    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return faceViewerViewModel == null ? null : faceViewerViewModel.getVideoHourOfDayInfoList();
    }

    /**
     * Only marks the drag and updates the displayed time. Seeking waits for OnBarMoveFinish.
     */
    @Override
    public void onBarMove(long time) {
        isDragingTimeBar = true;
        calendarDate.set(TimeUtils.millis2String(time));
    }

    /**
     * Each speed or frame action re-reads the viewer's pause flag afterwards, because these
     * actions can change it.
     */
    public void onFast() {
        if (faceViewerViewModel == null) {
            return;
        }
        faceViewerViewModel.fast();
        updatePauseStatus();
    }

    public void onFrame() {
        if (faceViewerViewModel == null) {
            return;
        }
        faceViewerViewModel.singleFrame();
        updatePauseStatus();
    }

    public void onPlayOrPause() {
        if (faceViewerViewModel == null) {
            return;
        }
        faceViewerViewModel.playOrPause();
        updatePauseStatus();
    }

    /**
     * Toggles recording. Stopping always shows a save success or failure toast, while starting
     * shows PLAYBACK_START only on success. The record flag is refreshed either way.
     */
    public void onRecord() {
        if (faceViewerViewModel == null) {
            return;
        }
        int resId = R.string.PLAYBACK_START;
        if (faceViewerViewModel.isRecording()) {
            RSDefine.RSErrorCode rsErrorCode = faceViewerViewModel.playbackStopRecord();
            resId = RSDefine.RSErrorCode.rs_success == rsErrorCode ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED;
            ToastUtils.showShort(resId);
        } else {
            RSDefine.RSErrorCode rsErrorCode = faceViewerViewModel.playbackStartRecord();
            if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
                ToastUtils.showShort(resId);
            }
        }
        updateRecordStatus();
    }

    /**
     * Subscribes to the bus before starting playback. This pairs with onStop, which stops playback
     * and then disposes the subscription.
     */
    public void onResume() {
        initRXBus();
        startPlay();
    }

    /**
     * Landscape toggle that shows the pager and hides the tool bar.
     */
    public void onShowPager() {
        viewStatus.obserLandViewPagerVisibility.set(true);
        viewStatus.obserLandToolBarVisibility.set(false);
    }

    public void onSlow() {
        if (faceViewerViewModel == null) {
            return;
        }
        faceViewerViewModel.slow();
        updatePauseStatus();
    }

    /**
     * An empty capture path is treated as failure and only logged. Otherwise the animation runs
     * from the video's source size and position.
     */
    public void onSnapshot() {
        if (faceViewerViewModel == null) {
            return;
        }
        String path = faceViewerViewModel.playBackCapture();
        if (TextUtils.isEmpty(path)) {
            Log.e(TAG, "Snapedshot failed!");
            return;
        }
        startSnapShotAnimation(path, faceViewerViewModel.getSoureWidth(), faceViewerViewModel.getSoureHeight(), targetView == null ? 0 : targetView.getTop(), faceViewerViewModel.getSourcePosition());
    }

    /**
     * Toggles sound from the viewer's current state, then re-reads it into viewStatus.
     */
    public void onSound() {
        if (faceViewerViewModel == null) {
            return;
        }
        if (faceViewerViewModel.isOpenSound()) {
            faceViewerViewModel.playbackCloseSound();
        } else {
            faceViewerViewModel.playbackOpenSound();
        }
        updateOpenSoundStatus();
    }

    public void onStop() {
        stopPlay();
        releaseRXbus();
    }

    /**
     * Serializes the manager's snapshot list into the utility store under a fixed key and returns
     * that key for use as jsonName. Without a manager it returns the key without storing anything.
     */
    public String putJson() {
        if (null == snapedFacesResultManager) return "AI_getSnapedObjects";

        String json = this.intelligenceUtil.toJson(snapedFacesResultManager.getSnapedObjsInfoTempCallback());
        this.intelligenceUtil.putJosn("AI_getSnapedObjects", json);
        return "AI_getSnapedObjects";
    }

    /**
     * Must be called before onResume for startPlay and the bus handler to act.
     */
    public void setFaceViewerViewModel(FaceVideoViewerViewModel viewModel) {
        faceViewerViewModel = viewModel;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    /**
     * Copies the ranges into an ArrayList, serializes them to JSON and posts them as an Intent.
     * The list must be non-null for addAll.
     */
    public void timeBarRecordDataChange(List<VideoHourOfDayInfo> list) {
        if (rxHandler == null) {
            return;
        }
        rxHandler.subscribe(new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(ObservableEmitter<Intent> emitter) {
                ArrayList<VideoHourOfDayInfo> videoHourOfDayInfoList = new ArrayList<>();
                videoHourOfDayInfoList.addAll(list);
                String json = intelligenceUtil.toJson(videoHourOfDayInfoList);
                Intent intent = new Intent();
                intent.setAction(SdkConstants.VideoViewerMessage.event_type_record_data_change.getValue());
                intent.putExtra("timeBarVideoHourOfDayInfoList", json);
                emitter.onNext(intent);
            }
        });
    }

    /**
     * Records the position, then collects UUIDs of the items within spanCount / 2 on each side
     * that have no background, face or object image. For example, position 10 with spanCount 5
     * checks items 8 through 12.
     */
    public void update(int position, int spanCount) {
        currPosition = position;
        if (snapedFacesResultManager == null) {
            return;
        }
        // 请求当前位置前后还没有图片的项
        List<Long> uuidList = new ArrayList<>();
        totalCount = snapedFacesResultManager.getCount();
        for (int i = position - spanCount / 2; i <= position + spanCount / 2; ++i) {
            if (TextUtils.isEmpty(snapedFacesResultManager.getBackground(i))
                    && TextUtils.isEmpty(snapedFacesResultManager.getFaceImage(i))
                    && TextUtils.isEmpty(snapedFacesResultManager.getObjectImage(i))
            ) {
                uuidList.add(snapedFacesResultManager.getUUId(i));
            }
        }
        // A request is sent only when at least one nearby item still lacks images.
        if (uuidList.size() > 0) {
            getSnapedFacesByUUid(uuidList);
        }

    }

    /**
     * Refreshes one pager item from the manager bean at the same index, setting a local-time label
     * and a bitmap.
     */
    public void updateItem(int i) {
        if (null == snapedFacesResultManager) return;
        if (null == dataList) return;
        FaceThumbnailsPagerViewModel item = dataList.get(i);
        if (null == item) return;
        long startTime = snapedFacesResultManager.getStartTime(i);
        String time = TimeUtils.millis2String(startTime * 1000L + TimeUtils.getTimezoneOffset(), this.intelligenceUtil.getDateFormat());
        // The bitmap comes from the Base64 background, or from the object image when the
        // background is empty. The face image is not consulted here.
        String content = snapedFacesResultManager.getBackground(i);
        if (TextUtils.isEmpty(content))
            content = snapedFacesResultManager.getObjectImage(i);

        Bitmap bitmap = BitmapFactory.decodeByteArray(EncodeUtils.base64Decode(content), 0, EncodeUtils.base64Decode(content).length);

        item.obserBitmap.set(bitmap);
        item.obserTime.set(time);
    }

    /**
     * Observable flags bound by the layout. All of them start false.
     */
    public static class ViewStatus {
        public ObservableField<Boolean> obserLandViewPagerVisibility = new ObservableField<>(false);
        public ObservableField<Boolean> obserLandToolBarVisibility = new ObservableField<>(false);
        public ObservableField<Boolean> obserRecordSelected = new ObservableField<>(false);
        public ObservableField<Boolean> obserAudioSelected = new ObservableField<>(false);
        public ObservableField<Boolean> obserPause = new ObservableField<>(false);
    }
}
