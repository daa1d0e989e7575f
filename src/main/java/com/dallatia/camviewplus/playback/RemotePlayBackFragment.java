/*
 * Runs the remote playback screen: it inflates a portrait or landscape data-binding layout,
 * injects its view models through Dagger and places one RSGridView of video cells under a
 * calendar, a scalable time bar, a device/channel list and a record-type list. The layout is built
 * in onCreateView and onActivityCreated, and rebuilt in place by onConfigurationChanged, which
 * re-adds the same grid view to the new frame. onPause saves the grid state to preferences and
 * tears down players and listeners. onResume re-registers them and either acts on launch arguments
 * (from an alarm or from live view) or restores the saved state. The view model drives the time
 * bar, calendar, channel list and fisheye overlay through EventBus events handled on the main
 * thread.
 */
package com.dallatia.camviewplus.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecordTypeAdapter;
import com.dallatia.camviewplus.adapter.RemotePlaybackDeviceChannelExpandListAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.customwidget.calview.CalendarLayout;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.PlaybackFishEyeViewModelEvent;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.tutorialview.LiveTutorialView;
import com.dallatia.camviewplus.customwidget.tutorialview.RemotePlayBackTutorialView;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragBinding;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragLandBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.injection.DaggerRemotePlayBackComponent;
import com.dallatia.camviewplus.playback.injection.RemotePlayBackModule;
import com.dallatia.camviewplus.playback.injection.RemotePlayBackComponent;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.AspectRatioUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the calendar listener so that day taps and month changes from whichever
 * CalendarLayout is current reach onDayClick and onMonthChanged.
 */
public class RemotePlayBackFragment extends BaseFragment implements CalendarLayout.OnCalendarListener {

    private static final String TAG = "RemotePlayBackFragment";

    /**
     * Shared device list singleton, read for the channel tree and to resolve saved channel keys
     * back into channels.
     */
    DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;
    private ExpandableListView mExpandListView;

    @Nullable
    @BindView(R.id.ll_progress_bar)
    LinearLayout mProgressBar;

    /**
     * Reassigned by setupRecordTypeAdapter each time the layout is rebuilt, so it always points
     * into the current orientation's layout.
     */
    private RecyclerView mRecordRecyclerView;

    @Nullable
    @BindView(R.id.buttom_tool_layout)
    LinearLayout playbackBottomToolBar;

    @Nullable
    @BindView(R.id.tv_show_time)
    TextView tv_show_time;

    private FishEyeView fishEyeView;
    private Badge badge;
    private CalendarLayout mCalendarLayout;
    private MainActivity mainActivity;
    /**
     * Raw X from the last touch down, compared in setTouchUp to tell a tap from a horizontal drag.
     */
    private float mRawX;
    private List<RSChannel> mPlayChannels;
    /**
     * Time string chosen in ThumbnailActivity, set by onActivityResult and consumed by getChannels
     * on the next restore; an empty string means no pending choice.
     */
    private String thumbnailTime = "";
    private RemotePlaybackDeviceChannelExpandListAdapter mDeviceExpandAdapter;
    private RecordTypeAdapter mRecordTypeAdapter;
    private PlaybackGridAdapter mRemotePlaybackGridAdapter;
    RSGridView mRSGridView;
    /**
     * Only the binding matching the current orientation is inflated and in use; the other may be
     * null or hold detached views.
     */
    private RemoteplaybackFragLandBinding mLandBindView;
    private RemoteplaybackFragBinding mBindingView;

    @Nullable
    @BindView(R.id.frame_remoteplay)
    FrameLayout mRemotePlayVideoViewLayout;

    @Nullable
    @BindView(R.id.remote_playback_layout_container)
    RelativeLayout mLayoutContainer;

    @Nullable
    @BindView(R.id.fl_title_thumbnails_view)
    FrameLayout switchViewLayout;

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @Nullable
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    @Nullable
    @BindView(R.id.fl_title_sub_next)
    FrameLayout titleSubFrame;

    @Nullable
    @BindView(R.id.iv_title_sub_next)
    ImageView titleSubNextImg;

    @Nullable
    @BindView(R.id.timebar)
    ScalableTimebarView mScalableTimebarView;

    /**
     * Injected by the component built in onActivityCreated; nothing that reads it may run before
     * that injection.
     */
    @Inject
    RemotePlayBackViewModel mRemoteplaybackViewModel;

    @Inject
    FishEyeViewModel mFishEyeViewModel;

    Toolbar toolbar;

    /**
     * Container and inflater kept from onCreateView so onConfigurationChanged can re-inflate the
     * layout into the same parent without recreating the fragment.
     */
    ViewGroup mContainer;

    LayoutInflater mInflater;

    /**
     * Set in onAttach only when the host is MainActivity and cleared in onDetach; onClick checks
     * it for null before asking the host to switch screens.
     */
    private FragmentCallback ifragmentCallBack;

    NavigationView playToolsLayout;

    NavigationView operaToolsLayout;


    /**
     * Arguments start as an empty bundle, so onResume sees a size of zero and restores saved state
     * unless a caller adds playChannels with one of the launch flags.
     */
    public static RemotePlayBackFragment newInstance() {
        Bundle args = new Bundle();
        RemotePlayBackFragment fragment = new RemotePlayBackFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Registers the shared callback field, the same instance removeAlarmInfoPropertyCallback
     * removes, so the pair stays balanced across onResume and onPause.
     */
    private void addAlarmInfoPropertyCallback() {
        mRemoteplaybackViewModel.alarmInfoRepostiory.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }


    /**
     * Mirrors the view model's title into the toolbar text; the view is re-checked on each change
     * because rotation rebinds it and it may be absent.
     */
    private void addPropertyChangedCallback() {
        mRemoteplaybackViewModel.mTitleText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (titleBarTv != null) {
                    titleBarTv.setText(mRemoteplaybackViewModel.mTitleText.get());
                }
            }
        });
    }


    /**
     * A resource id above zero shows that icon and zero hides it; the sub-next button also needs
     * the product to support sync play.
     */
    private void changeToolbar(String titleStr, int menuResId, int nextResId, int subNextResId) {

        titleBarTv.setText(titleStr);
        if (menuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuResId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else
            titleMenuImg.setVisibility(View.GONE);

        if (nextResId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextResId));
            titleNextImg.setVisibility(View.VISIBLE);
        } else
            titleNextImg.setVisibility(View.GONE);

        // Hides the whole frame, not just the image, so its click area goes away with the icon.
        if (subNextResId > 0 && ProductFactory.product.isUseSyncPlay()) {
            titleSubFrame.setVisibility(View.VISIBLE);
            titleSubNextImg.setImageDrawable(getResources().getDrawable(subNextResId));
            titleSubNextImg.setVisibility(View.VISIBLE);
        } else
            titleSubFrame.setVisibility(View.GONE);

    }


    /**
     * Rebuilds the cell-index to PlaybackInfo map from the JSON array that savePlayBackData stored
     * through getStopChannelsInfo; null or empty input gives an empty map.
     */
    private Map<Integer, PlaybackInfo> getChannels(String channelStr, int selectedPos) {
        Map<Integer, PlaybackInfo> recordMaps = new HashMap<>();
        if (channelStr == null || "".equals(channelStr))
            return recordMaps;
        try {
            JSONArray jsonArray = new JSONArray(channelStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                long channelKey = jsonObject.getLong("channelKeyPlayBackInfo");
                int index = jsonObject.getInt("indexPlaybackInfo");
                int recordType = jsonObject.getInt("recordTypePlaybackInfo");
                String streamType = jsonObject.getString("streamTypePlaybackInfo");
                String timeFormat = jsonObject.getString("ctimePlaybackInfo");
                PlaybackInfo playbackInfo = null;
                // In sync mode every cell starts at the thumbnail time if one is pending,
                // otherwise at the start of today, and the pending time is left in place.
                if (mRemotePlaybackGridAdapter.isSyncPlay()) {
                    if (thumbnailTime.length() != 0) {
                        playbackInfo = new PlaybackInfo(devRepostiory.getChannelByChannelKey(channelKey), RSDefine.StreamType.valueOf(streamType), recordType, thumbnailTime);
                    } else {
                        playbackInfo = new PlaybackInfo(devRepostiory.getChannelByChannelKey(channelKey), RSDefine.StreamType.valueOf(streamType), recordType, TimeUtils.getNowDayStart());
                    }
                } else {
                    // Outside sync mode only the selected cell takes the thumbnail time, which is
                    // then cleared. With selectedPos 2 and entries for indexes 0, 1 and 2, index 2
                    // gets the thumbnail time and indexes 0 and 1 keep their saved times.
                    if (index == selectedPos && thumbnailTime.length() != 0) {
                        playbackInfo = new PlaybackInfo(devRepostiory.getChannelByChannelKey(channelKey), RSDefine.StreamType.valueOf(streamType), recordType, thumbnailTime);
                        thumbnailTime = "";
                    } else {
                        playbackInfo = new PlaybackInfo(devRepostiory.getChannelByChannelKey(channelKey), RSDefine.StreamType.valueOf(streamType), recordType, timeFormat);
                    }
                }
                // A repeated index in the array replaces the earlier entry, since put overwrites.
                recordMaps.put(index, playbackInfo);
            }
        } catch (JSONException e) {
            // Any JSON error drops every entry parsed so far, so a malformed array never restores
            // a partial grid.
            recordMaps = new HashMap<>();
            Log.e(getLogTAG(), "restore play back channel data exception");
        }
        return recordMaps;
    }


    /**
     * The badge is created only once per resume or rotation, then kept in step with the unread alarm count.
     */
    private void initBadge(Context context, View view) {
        if (badge == null && context != null && view != null) {
            badge = new QBadgeView(context)
                    .bindTarget(view)
                    .setBadgeTextColor(0xffffffff)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setBadgeBackgroundColor(0xffff0000)
                    .setExactMode(true);
        }
        // The count is refreshed even when the badge already exists. onPause and
        // onConfigurationChanged set the badge to null, so the next call binds a fresh badge to
        // the newly bound menu icon.
        if (badge != null)
            badge.setBadgeNumber(mRemoteplaybackViewModel.alarmInfoRepostiory.obserUnselectedCount.get());
    }


    private void initCalendar() {
        // Picks the calendar from the binding of the current orientation; the other binding's
        // calendar is not on screen.
        mCalendarLayout = ScreenUtils.isPortrait() ? mBindingView.mycalendar : mLandBindView.mycalendar;
        mCalendarLayout.setOnCalendarListener(this);
    }


    private void operationArguments() {

        Bundle bundle = getArguments();
        // Clears the arguments before acting on them so they are handled only once; the next
        // onResume finds none and falls back to restorePlayBackData.
        setArguments(null);
        if (bundle == null)
            return;

        @SuppressWarnings("unchecked")
        ArrayList<RSChannel> playChannels = (ArrayList<RSChannel>) bundle.getSerializable("playChannels");

        if (bundle.getBoolean("fromAlramInto")) {
            // An alarm launch plays only when channels were passed and AlarmTime is non-zero;
            // otherwise nothing starts and the arguments are still consumed.
            if (playChannels == null || (bundle.getLong("AlarmTime") == 0)) {

            } else {
                long alarmTime = bundle.getLong("AlarmTime");
                int alarmType = bundle.getInt("AlarmType");
                // Starts the given channels at the alarm time; the -1 is passed through to the
                // view model as is.
                mRemoteplaybackViewModel.playByChannelsAndTime(playChannels, alarmTime, -1);
            }
        } else if (bundle.getBoolean("fromIntentLive")) {
            // A launch from live view plays the passed channels without a start time.
            if (playChannels == null) {

            } else {
                mRemoteplaybackViewModel.playByChannels(playChannels);
            }
        }
    }


    private void removeAlarmInfoPropertyCallback() {
        mRemoteplaybackViewModel.alarmInfoRepostiory.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }


    private void restorePlayBackData() {
        // Defaults of split mode 1, page 0 and cell 0 apply on first use, when nothing has been
        // saved yet.
        int mShowViewMode = PreferenceUtils.getInt(mainActivity, "splitModePlayback", 1);
        int previousShowView = PreferenceUtils.getInt(mainActivity, "previousShowViewPlayback", 1);
        String channels = PreferenceUtils.getString(mainActivity, "channelNosPlayback", "");
        int curIndex = PreferenceUtils.getInt(mainActivity, "currentPagePlayback", 0);
        int selectedPos = PreferenceUtils.getInt(mainActivity, "currentIndexPlayback", 0);
        // The map is loaded before the show modes, page and selection are applied, so paging and
        // selection act on the restored cells.
        mRemotePlaybackGridAdapter.replaceMapData(getChannels(channels, selectedPos));
        mRemotePlaybackGridAdapter.setPreShowView(previousShowView);
        mRemotePlaybackGridAdapter.setShowView(mShowViewMode, true);
        mRSGridView.scorllToPage(curIndex);
        mRSGridView.setVideoViewSelected(selectedPos);
    }


    /**
     * Writes the same five keys restorePlayBackData reads. It must run while the grid adapter
     * still holds its channels, before onPause cleans the players and destroys the adapter.
     */
    private void savePlayBackData() {
        PreferenceUtils.setInt(mainActivity, "splitModePlayback", mRemotePlaybackGridAdapter.getmShowView());
        PreferenceUtils.setInt(mainActivity, "previousShowViewPlayback", mRemotePlaybackGridAdapter.getPreShowView());
        PreferenceUtils.setString(mainActivity, "channelNosPlayback", mRemotePlaybackGridAdapter.getStopChannelsInfo());
        PreferenceUtils.setInt(mainActivity, "currentPagePlayback", mRemotePlaybackGridAdapter.getCurPageIndex());
        PreferenceUtils.setInt(mainActivity, "currentIndexPlayback", mRemotePlaybackGridAdapter.getSelectedPos());
    }


    private void setBottomToolbarHeight() {
        // In landscape the bottom bar is shown first so it is laid out before its position is
        // read.
        if(ScreenUtils.isLandscape()){
            mRemoteplaybackViewModel.showBottomToolLayoutObservable.set(true);
        }
        // Posting defers the read until after layout, when getY holds a measured position rather
        // than zero from an unmeasured view.
        playbackBottomToolBar.post(new Runnable() {
            @Override
            public void run() {
                mRemoteplaybackViewModel.setBottomToolBarTop((int) playbackBottomToolBar.getY());
            }
        });
    }


    private void setOpenGLSurfaceShowMode(int mode) {
        // Walks the chain view model, video view, GL surface and skips silently if any link is
        // missing, for example when no cell is selected yet.
        if (mRemoteplaybackViewModel.mVideoViewModel.get() != null &&
                mRemoteplaybackViewModel.mVideoViewModel.get().getVideoView() != null &&
                mRemoteplaybackViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView() != null) {
            mRemoteplaybackViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView().setShowMode(mode);
        }
    }


    private void setSyncPlayStatus() {
        if (mRemotePlaybackGridAdapter == null)
            return;
        // The stored choice wins; the product's default applies only when the user has never set
        // it.
        boolean isSyncPlay = PreferenceUtils.getBoolean(getActivity(), "configSyncPlay", ProductFactory.product.isDefaultSync());
        // Sets the adapter and the observable together. onResume calls this before
        // restorePlayBackData because getChannels reads the adapter's sync flag.
        mRemotePlaybackGridAdapter.setSyncPlay(isSyncPlay);
        mRemoteplaybackViewModel.isSyncPlayObservable.set(isSyncPlay);
    }


    private void setUpToolBar(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        // 设置toolbar
        mainActivity.setSupportActionBar(toolbar);
        // The default title and home button are turned off so only the custom title bar views
        // show.
        ActionBar actionBar = mainActivity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);//去掉原始默认标题
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // The initial title is 1/1, and the thumbnail icon appears only when the product enables
        // playback thumbnails.
        changeToolbar("1/1", R.drawable.ic_back, ProductFactory.product.isUsePlaybackThumbnail() ? R.drawable.ic_thumbnail : 0, R.drawable.ic_navsetting);
    }


    private void setupDevExpandAdapter() {
        // The list is taken from the binding of the current orientation, so it is re-fetched
        // whenever the layout is rebuilt.
        mExpandListView = (ScreenUtils.isPortrait() ? mBindingView.rlRemoteDevChannelLayout : mLandBindView.rlRemoteDevChannelLayout).expandList;
        mDeviceExpandAdapter = new RemotePlaybackDeviceChannelExpandListAdapter(getActivity(), devRepostiory.getList(), mRemoteplaybackViewModel);
        mExpandListView.setAdapter(mDeviceExpandAdapter);

        // Auto-expands only when there is exactly one device and it is connected; with several
        // devices or an offline one the tree stays collapsed.
        if (devRepostiory.getList().size() != 1 || !devRepostiory.getList().get(0).isConnected.get()) {
            return;
        }
        // The device's own expanded flag is set alongside the list group so the adapter and the
        // view agree.
        devRepostiory.getList().get(0).setExpanded(true);
        mExpandListView.expandGroup(0);
    }


    private void setupRecordTypeAdapter() {
        List<RecordTypeAdapter.RecordTypeData> list = new ArrayList<>();

        // Each entry pairs a record-type value with its label, and list order is display order;
        // the -1 entry carries the "all" label.
        list.add(new RecordTypeAdapter.RecordTypeData(-1, getString(R.string.PLAYBACK_TOOLBAR_RECORD_ALL)));
        list.add(new RecordTypeAdapter.RecordTypeData(1, getString(R.string.PLAYBACK_TOOLBAR_RECORD_NORMAL)));
        list.add(new RecordTypeAdapter.RecordTypeData(4, getString(R.string.PLAYBACK_TOOLBAR_RECORD_MOTION)));
        list.add(new RecordTypeAdapter.RecordTypeData(2, getString(R.string.PLAYBACK_TOOLBAR_RECORD_ALARM)));
        list.add(new RecordTypeAdapter.RecordTypeData(8, getString(R.string.PLAYBACK_TOOLBAR_RECORD_IO)));
        list.add(new RecordTypeAdapter.RecordTypeData(128, getString(R.string.PLAYBACK_TOOLBAR_RECORD_INTELLIECT)));
        // Three extra record types are offered only for two specific application IDs.
        if ("com.examplevendor.client".equals(com.dallatia.camviewplus.BuildConfig.APPLICATION_ID) || "com.client.examplevendor".equals(com.dallatia.camviewplus.BuildConfig.APPLICATION_ID)) {
            list.add(new RecordTypeAdapter.RecordTypeData(512, "I-PID"));
            list.add(new RecordTypeAdapter.RecordTypeData(16, "I-LCD"));
            list.add(new RecordTypeAdapter.RecordTypeData(32, "I-SOD"));
        }

        // The PIR entry is added only when the product enables it.
        if (ProductFactory.product.isUsePlaybackPir()) {
            list.add(new RecordTypeAdapter.RecordTypeData(65536, getString(R.string.PLAYBACK_TOOLBAR_RECORD_PIR)));
        }
        mRecordRecyclerView = (ScreenUtils.isPortrait() ? mBindingView.rlRecordTypeLayout : mLandBindView.rlRecordTypeLayout).recordtypeList;
        mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));

        mRecordTypeAdapter = new RecordTypeAdapter(R.layout.record_type_item, list, getActivity(), mRemoteplaybackViewModel);
        mRecordRecyclerView.setAdapter(mRecordTypeAdapter);
        // The view model keeps a reference to the adapter so it can read or change the chosen
        // record type.
        mRemoteplaybackViewModel.setmRecordTypeAdapter(mRecordTypeAdapter);
    }


    /**
     * Whether the overlay opens or closes depends only on whether fishEyeView is attached; the
     * argument does not choose the branch.
     */
    private void showFishEyeView(boolean showImmediate) {
        // Created lazily and reused across calls and rotations.
        if (fishEyeView == null)
            fishEyeView = new FishEyeView(mainActivity, mFishEyeViewModel);

        Animation mAnimation;
        // Not attached means opening: add it full size over the container, animate it in and
        // switch the GL surface to mode 2.
        if (fishEyeView.getParent() == null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutContainer.addView(fishEyeView, params);
            // Landscape and portrait use different slide animations for entry.
            mAnimation = AnimationUtils.loadAnimation(mainActivity, ScreenUtils.isLandscape() ? R.anim.anim_ptz_land_in : R.anim.anim_channel_group_in);
            setOpenGLSurfaceShowMode(2);
            // The tutorial is shown only after the entry animation ends, so it is not drawn over a
            // moving panel.
            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    LiveTutorialView.showFishEyesTutorialView(mainActivity);
                }
            });
            // Posts type 2; the fragment's own PlaybackFishEyeViewModelEvent handler acts only on
            // type 1, so this post does not loop back into a close.
            EventBus.getDefault().post(new PlaybackFishEyeViewModelEvent(2));
        } else {
            if (fishEyeView.getParent() == null)
                return;
            // Closing: animate out, and only once the animation ends restore surface mode 0, clear
            // isShowFishEye and detach the view.
            mAnimation = AnimationUtils.loadAnimation(mainActivity, ScreenUtils.isLandscape() ? R.anim.anim_ptz_land_out : R.anim.anim_channel_group_out);
            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The removal is posted so it runs after the animation callback returns, not
                    // while the view is still being animated.
                    mLayoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            setOpenGLSurfaceShowMode(0);
                            mRemoteplaybackViewModel.isShowFishEye.set(false);
                            mLayoutContainer.removeView(fishEyeView);
                        }
                    });
                }
            });
        }
        // One startAnimation call serves both branches, since each branch prepared its own
        // animation and listener.
        fishEyeView.startAnimation(mAnimation);
    }


    /**
     * A type 1 event from the fisheye view model toggles the overlay, which closes it when it is
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PlaybackFishEyeViewModelEvent event) {
        if (event.getEventType() == 1) {
            showFishEyeView(false);
        }
    }


    /**
     * Handles view-model events on the main thread; data is cast according to the event type, so
     * sender and receiver must agree on the payload for each type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RemotePlaybackViewModelEvent event) {
        switch (event.getEventType()) {
            // Type 1 carries the list of recorded hour segments to draw on the time bar.
            case 1:
                mScalableTimebarView.setVideoHourOfDayInfoList((List) event.getData());
                break;

            case 2:
                // Type 2 carries "current:mostLeft" in milliseconds. For "1000:500" the left edge
                // is set to 500 first and the cursor to 1000 after.
                String timeStr = (String) event.getData();
                String[] times = timeStr.split(":");
                mScalableTimebarView.setMostLeftTimeInMillisecond(Long.valueOf(times[1]));
                mScalableTimebarView.setCurrentTimeInMillisecond(Long.valueOf(times[0]));
                break;

            // Type 3 spins the device list's back button one full turn around its centre in 300
            // ms.
            case 3:
                RotateAnimation rotateAnimation = new RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                );
                rotateAnimation.setDuration(300);
                (ScreenUtils.isPortrait() ? mBindingView.rlRemoteDevChannelLayout : mLandBindView.rlRemoteDevChannelLayout).btnGoback.startAnimation(rotateAnimation);
                break;

            // Type 4 passes the month search result to the calendar.
            case 4:
                mCalendarLayout.setMonthData((Integer) event.getData());
                break;

            // Types 5 and 6 expand or collapse a channel group by its position.
            case 5:
                int groupPosition = (int) event.getData();
                mExpandListView.expandGroup(groupPosition);
                break;

            case 6:
                int collapsePosition = (int) event.getData();
                mExpandListView.collapseGroup(collapsePosition);
                break;

            // Type 7 has no visible effect: the posted runnable is empty.
            case 7:
                if(ScreenUtils.isPortrait()) {
                    mBindingView.mycalendar.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                break;

            // Type 8 toggles the fisheye overlay as described in showFishEyeView.
            case 8:
                boolean flag = (boolean) event.getData();
                showFishEyeView(flag);
                break;
        }
    }


    @Override
    public String getLogTAG() {
        return TAG;
    }

    public double getResult() {
        return result;
    }

    private double result = 0.0d;


    /**
     * Needs mainActivity from onAttach; without it the method logs and returns before any
     * injection or setup.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        BuglyLog.i(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        if (null == mainActivity) {
            BuglyLog.i(TAG, "mainActivity is null");
            return;
        }

        // Builds the playback component over a utility component, both given the fragment's
        // context.
        RemotePlayBackComponent mRemoteplaybackComponent = DaggerRemotePlayBackComponent.builder()
                .utilComponent(DaggerUtilComponent.builder()
                        .utilModule(new UtilModule(getContext()))
                        .build())
                .remotePlayBackModule(new RemotePlayBackModule(getContext()))
                .build();
        // The fragment is injected first because the two view models it then injects are fields
        // this call fills.
        mRemoteplaybackComponent.injectRemotePlayBackFragment(RemotePlayBackFragment.this);
        mRemoteplaybackComponent.injectRemotePlayBackViewModel(mRemoteplaybackViewModel);
        mRemoteplaybackComponent.injectFishEyeViewModel(mFishEyeViewModel);
        mRemoteplaybackViewModel.setmFishEyeViewModel(mFishEyeViewModel);
        // ButterKnife is bound here in both orientations. The landscape path of onCreateView does
        // not bind, so the annotated fields get their landscape views only at this point.
        if(ScreenUtils.isPortrait()) {
            BuglyLog.i(TAG, "ORIENTATION_PORTRAIT");
            mBindingView.setPlaybackmodel(mRemoteplaybackViewModel);
            ButterKnife.bind(this, mBindingView.getRoot());
            setupDevExpandAdapter();
            setupRecordTypeAdapter();
            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity,mainActivity.mDrawerLayout,getResources().getDrawable(R.drawable.shape_statusbar_bg),true);
            setUpToolBar(mBindingView.getRoot());
        } else {
            BuglyLog.i(TAG, "ORIENTATION_LANDSCAPE");
            mLandBindView.setPlaybackmodel(mRemoteplaybackViewModel);
            ButterKnife.bind(this, mLandBindView.getRoot());
            setupDevExpandAdapter();
            setupRecordTypeAdapter();
            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity,mainActivity.mDrawerLayout,getResources().getDrawable(R.drawable.trans_bg),false);
        }
        // Drawer swiping is turned off on this screen.
        mainActivity.onDrawerSlideOpenAble(false);

        mRSGridView = new RSGridView(mainActivity);
        mRSGridView.setBackgroundColor(getResources().getColor(R.color.black));
        // The adapter starts empty; cells are filled later by restore or by the launch arguments
        // in onResume.
        mRemotePlaybackGridAdapter = new PlaybackGridAdapter(mainActivity, new ArrayList<>(), mRemoteplaybackViewModel);
        mRemoteplaybackViewModel.setRemotePlaybackGridAdapter(mRemotePlaybackGridAdapter);
        mRemotePlaybackGridAdapter.notifyDataSetChanged();
        // In portrait the grid height comes from the stored aspect-ratio setting (default 1)
        // applied to the screen width; in landscape it fills the frame.
        if(ScreenUtils.isPortrait()) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int aspectRatio = AspectRatioUtils.getAspectRatio(PreferenceUtils.getInt(mainActivity, "configVideoAspectRatio", 1), screenWidth);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, aspectRatio);
            mRemotePlayVideoViewLayout.addView(mRSGridView, params);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRemotePlayVideoViewLayout.addView(mRSGridView, params);
            // In landscape the time bar is offset 200 dp from the left, matching what
            // onConfigurationChanged sets.
            mLandBindView.timebar.setLeftOffset(AppUtils.dp2px(getActivity(), 200));

        }

        // initCalendar needs the bindings above already set. The time bar reports its moves to the
        // view model, and cell 0 starts selected.
        this.initCalendar();
        addPropertyChangedCallback();
        mScalableTimebarView.setOnBarMoveListener(this.mRemoteplaybackViewModel);
        mRSGridView.setVideoViewSelected(0);
        // Runs last so the bottom bar's position is read after the rest of the layout is in place.
        setBottomToolbarHeight();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the ThumbnailActivity launch from onClick. A missing extra yields time
        // 0, which is still converted into a time string.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // onPause saved the grid before the thumbnail screen opened, so the next onResume
            // restore hands this time to the selected cell.
            thumbnailTime = TimeUtils.millis2String(data.getLongExtra("time", 0));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BuglyLog.e(TAG, "onAttach: ");
        // Both references are taken only from MainActivity, and the cast assumes MainActivity
        // implements FragmentCallback, or it throws ClassCastException.
        if (context instanceof MainActivity) {
            LogUtils.e(TAG, "onAttach: 1111111111");
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;
        }
    }


    @Optional
    @OnClick({R.id.fl_title_menu, R.id.fl_title_next, R.id.fl_title_sub_next})
    public void onClick(View view) {
        int resID = R.string.PLAYBACK_THUMBNAIL_NOCHANNEL;
        switch (view.getId()) {

            case R.id.fl_title_menu:
                Log.e(TAG, "onClick: ifragmentCallBack=============="+ifragmentCallBack );
                // Players are cleaned before the host is asked to show the live screen.
                mRemoteplaybackViewModel.cleanAllPlayers();
                if (null != ifragmentCallBack) {
                    ifragmentCallBack.changeFragmentCallback("Live", null);
                }
                break;

            case R.id.fl_title_next:
                RemotePlaybackViewModel mVideoViewModel = mRemoteplaybackViewModel.mVideoViewModel.get();
                // No selected cell or no playback info gives the "no channel" toast.
                if (mVideoViewModel == null || mVideoViewModel.getmRemotePlaybackInfo() == null) {
                    resID = R.string.PLAYBACK_THUMBNAIL_NOCHANNEL;
                } else {
                    PlaybackInfo playbackInfo = mRemoteplaybackViewModel.mVideoViewModel.get().getmRemotePlaybackInfo();
                    // The checks run in order: device support first, then whether the day has any
                    // recorded hours.
                    if (!playbackInfo.getmChannel().getmDevice().checkIsSupportThumbnail()) {
                        resID = R.string.PLAYBACK_THUMBNAIL_NOSUPPORT;
                    } else if (playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().size() > 0) {
                        long currentTimeInMillisecond = mScalableTimebarView.getCurrentTimeInMillisecond();
                        RemotePlaybackVideoViewViewModelEvent videoViewViewModelEvent = new RemotePlaybackVideoViewViewModelEvent(7, null, playbackInfo);
                        // Posted sticky so ThumbnailActivity still receives the playback info
                        // after it starts and registers.
                        EventBus.getDefault().postSticky(videoViewViewModelEvent);
                        Intent intent = new Intent(getActivity(), ThumbnailActivity.class);
                        intent.putExtra("currentTime", currentTimeInMillisecond);
                        startActivityForResult(intent, 1);
                        // This break leaves the switch before the toast, so a successful launch
                        // shows no message.
                        break;
                    } else {
                        resID = R.string.PLAYBACK_THUMBNAIL_NOVIDEO;
                    }
                }
                // Shows whichever message the failed check picked: no channel, not supported or no
                // video.
                ToastUtils.showShort(resID);
                break;

            case R.id.fl_title_sub_next:
                startActivity(new Intent(getActivity(), PlaybackSettingActivity.class));
                break;

            default:
                break;
        }
    }


    /**
     * Rebuilds the whole layout in place for the new orientation instead of recreating the
     * fragment, keeping the view models, grid view and grid adapter.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        BuglyLog.e(TAG, "onConfigurationChanged");
        mContainer.removeAllViews();
        // Detaching the grid view from its old frame is needed before it can be added to the new
        // one, since a view with a parent cannot be added again.
        mRemotePlayVideoViewLayout.removeAllViews();
        mProgressBar.removeAllViews();
        // Cleared so initBadge builds a new badge bound to the re-inflated menu icon.
        badge = null;
        if(ScreenUtils.isPortrait()) {
            BuglyLog.e(TAG, "ORIENTATION_PORTRAIT");
            // Inflated straight into the saved container with attach set to true, because no
            // fragment transaction will attach this view.
            mBindingView = DataBindingUtil.inflate(mInflater, R.layout.remoteplayback_frag,mContainer, true);
            mBindingView.setPlaybackmodel(mRemoteplaybackViewModel);
            // Rebinding points the ButterKnife fields at the new views; without it they would
            // still refer to the removed layout.
            ButterKnife.bind(this, mBindingView.getRoot());
            setupDevExpandAdapter();
            setupRecordTypeAdapter();
            mCalendarLayout = mBindingView.mycalendar;
            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity,mainActivity.mDrawerLayout,getResources().getDrawable(R.drawable.shape_statusbar_bg),true);
            setUpToolBar(mBindingView.getRoot());
            initBadge(mainActivity, titleMenuImg);
        } else {
            BuglyLog.e(TAG, "ORIENTATION_LANDSCAPE");
            // Landscape tool panels are shown through the view model before the landscape layout
            // is bound.
            mRemoteplaybackViewModel.showLandTools(true);
            mLandBindView = DataBindingUtil.inflate(mInflater, R.layout.remoteplayback_frag_land,mContainer, true);
            mLandBindView.setPlaybackmodel(mRemoteplaybackViewModel);
            mLandBindView.llProgressBar.getWidth();
            mLandBindView.timebar.setLeftOffset(AppUtils.dp2px(getActivity(), 200));
            ButterKnife.bind(this, mLandBindView.getRoot());
            setupDevExpandAdapter();
            setupRecordTypeAdapter();
            mCalendarLayout = mLandBindView.mycalendar;
            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity,mainActivity.mDrawerLayout,getResources().getDrawable(R.drawable.trans_bg),false);
        }
        this.initCalendar();
        mainActivity.onDrawerSlideOpenAble(false);
        mCalendarLayout.setOnCalendarListener(this);
        // The calendar gets the month result already held by the view model, so rotating does not
        // need a new month search.
        mCalendarLayout.setMonthData(this.mRemoteplaybackViewModel.getmMonthSearchResult());
        mScalableTimebarView.setOnBarMoveListener(this.mRemoteplaybackViewModel);
        setBottomToolbarHeight();

        // Re-adds the same grid view, sized as in onActivityCreated, so the running cells keep
        // their state.
        if (ScreenUtils.isPortrait()) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int aspectRatio = AspectRatioUtils.getAspectRatio(PreferenceUtils.getInt(mainActivity, "configVideoAspectRatio", 1), screenWidth);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, aspectRatio);
            mRemotePlayVideoViewLayout.addView(mRSGridView, params);
        } else {

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRemotePlayVideoViewLayout.addView(mRSGridView, params);
        }

        // Detaches the overlay from the old container first, so the check in showFishEyeView sees
        // it as closed.
        if (fishEyeView != null && fishEyeView.getParent() != null)
            ((ViewGroup) fishEyeView.getParent()).removeView(fishEyeView);
        // If the overlay was open, it is re-added to the new container with its entry animation.
        if (mRemoteplaybackViewModel.isShowFishEye.get()) {
            showFishEyeView(true);
        }
        // Type 0 hands the current video view model to listeners so they can reattach to the
        // rebuilt views.
        EventBus.getDefault().post(new RemotePlaybackVideoViewViewModelEvent(0, mRemoteplaybackViewModel.mVideoViewModel.get()));
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BuglyLog.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }


    /**
     * Stores the inflater and container for later rebuilds. The view is inflated without
     * attaching, since the fragment manager adds the returned root.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BuglyLog.e(TAG, "onCreateView");
        this.mContainer = container;
        this.mInflater = inflater;

        // Only the portrait path binds ButterKnife here; landscape binding waits for
        // onActivityCreated.
        if(ScreenUtils.isPortrait()) {
            BuglyLog.e(TAG, "ORIENTATION_PORTRAIT");
            mBindingView  = DataBindingUtil.inflate(inflater,R.layout.remoteplayback_frag, container, false);
            ButterKnife.bind(this, mBindingView.getRoot());
            return mBindingView.getRoot();
        } else {
            BuglyLog.e(TAG, "ORIENTATION_LANDSCAPE");
            mLandBindView  = DataBindingUtil.inflate(inflater,R.layout.remoteplayback_frag_land, container, false);
            return mLandBindView.getRoot();
        }
    }


    @Override
    public void onDayClick(int year, int month, int day, boolean calendar) {
        // Ignores clicks reported with the calendar flag false.
        if (!calendar)
            return;
        // The date is joined without zero padding, so month 3 day 5 gives "-3-5", unlike the
        // padded month key built in onMonthChanged.
        mRemoteplaybackViewModel.startPlayBackFromCalendar(year + "-" + month + "-" + day);
    }


    @Override
    public void onDestroyView() {
        BuglyLog.e(TAG, "onDestroyView");
        // Stops playback before the views go, then empties the container that
        // onConfigurationChanged may have filled itself.
        mRemoteplaybackViewModel.cleanAllPlayers();
        mContainer.removeAllViews();
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        BuglyLog.e(TAG, "onFragmentDetach: ");
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }


    /**
     * Clears the calendar's marks with 0, stores the month as "year-MM" with month 3 written as
     * "03", and starts a search for that month.
     */
    @Override
    public void onMonthChanged(int year, int month) {
        mCalendarLayout.setMonthData(0);
        mRemoteplaybackViewModel.calendarDateOfMonth.set(String.format("%d-%02d", year, month));
        mRemoteplaybackViewModel.startMonthSearch(mRemoteplaybackViewModel.calendarDateOfMonth.get());
    }


    /**
     * Unregisters events first so no handler runs against views that are being torn down.
     */
    @Override
    public void onPause() {
        BuglyLog.e(TAG, "onPause");
        super.onPause();
        mRSGridView.unRegisterEvent();
        unRegisterEvent();
        // Dropped so onResume's initBadge builds a new badge bound to the current icon.
        badge = null;
        removeAlarmInfoPropertyCallback();
        mDeviceExpandAdapter.clearCallback();
        // Saving must come before cleanAllPlayers and the adapter's onDestroy, because
        // getStopChannelsInfo reads the adapter's current channels.
        savePlayBackData();
        mRemoteplaybackViewModel.stopTimer();
        mRemoteplaybackViewModel.cleanAllPlayers();
        mRemotePlaybackGridAdapter.onDestroy();
        mRSGridView.destroyRSGridAdapterInterface();
    }


    /**
     * Runs against objects built in onActivityCreated, so it relies on that method having
     * completed.
     */
    @Override
    public void onResume() {
        BuglyLog.e(TAG, "onResume");
        super.onResume();
        // Hands orientation back to the sensor so the screen can rotate and reach
        // onConfigurationChanged.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        registerEvent();
        mRSGridView.registerEvent();
        mRSGridView.setmRSGridAdapterInterface(mRemotePlaybackGridAdapter);
        // Sync status is set before restoring because getChannels branches on it.
        setSyncPlayStatus();
        // A non-empty argument bundle takes priority over saved state; operationArguments then
        // clears it so later resumes restore instead.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.size() > 0)
            operationArguments();
        else
            restorePlayBackData();
        // The tutorial and badge are set up only in portrait.
        if(ScreenUtils.isPortrait()) {
            RemotePlayBackTutorialView.showBasicTutorialView(mainActivity);
            initBadge(mainActivity, titleMenuImg);
        }
        // Added last, after the badge exists, so count changes update it.
        addAlarmInfoPropertyCallback();
    }


    @Override
    public void onStop() {
        BuglyLog.e(TAG, "onStop");
        super.onStop();
    }


    /**
     * Registers the fragment and the view model together; unRegisterEvent undoes both.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
        mRemoteplaybackViewModel.registerEvent();
    }


    public void setPlayChannels(List<RSChannel> list) {
        this.mPlayChannels = list;
    }

    public void setResult(double result) {
        this.result = result;
    }

    /**
     * Records the raw X of a touch down for setTouchUp.
     */
    public void setTouchDown(float f) {
        this.mRawX = f;
    }


    // A tap in landscape toggles the bottom tool bar; a tap on the shown bar itself is ignored
    public void setTouchUp(float rawX, float rawY) {
        // A move of 20 px or more counts as a drag and is ignored, and so is any touch outside
        // landscape.
        if (Math.abs(rawX - mRawX) >= 20.0f || ScreenUtils.isLandscape() == false )
            return;
        // While the bar is shown, a tap inside its hit rect is left to the bar and a tap elsewhere
        // hides it.
        if (mLandBindView.buttomToolLayout.isShown()) {
            Rect outRect = new Rect();
            mLandBindView.buttomToolLayout.getHitRect(outRect);
            if (outRect.contains((int) rawX, (int) rawY) )
                return;
            mRemoteplaybackViewModel.showBottomToolLayoutObservable.set(false);
            return;
        }
        // With the fisheye, calendar, device list or record-type panel open, a tap keeps the bar
        // hidden so it does not cover the panel.
        if(mRemoteplaybackViewModel.isShowFishEye.get() || mRemoteplaybackViewModel.showCalendarObservable.get() ||
                mRemoteplaybackViewModel.showCalendarObservable.get() || mRemoteplaybackViewModel.showDevListObservable.get()
                || mRemoteplaybackViewModel.showRecordTypeObservable.get()){
            mRemoteplaybackViewModel.showBottomToolLayoutObservable.set(false);
            return;
        }
        mRemoteplaybackViewModel.showBottomToolLayoutObservable.set(true);
    }


    /**
     * The isRegistered check lets this run when registration never happened or was already undone.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mRemoteplaybackViewModel.unRegisterEvent();
    }


    /**
     * Single shared instance so it can be added in onResume and removed in onPause.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reacts only to the unread alarm count, refreshing the badge with the new value.
            if (sender == mRemoteplaybackViewModel.alarmInfoRepostiory.obserUnselectedCount) {
                initBadge(mainActivity, titleMenuImg);
            }
        }
    };
}
