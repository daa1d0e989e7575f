/*
 * Runs the live-view screen. It shows a grid of camera video views inside a portrait or landscape
 * data-bound layout, with slide-in panels for PTZ, fisheye, channel groups, stream type, talk,
 * split layout, face data and fling devices. Panel requests arrive as clicks and EventBus events
 * and go through showView and startInAnim, which attach a panel and record its number in the view
 * model's mShowMode; closeView and startOutAnim take it out, and their animation end clears the
 * panels and resets the mode to 0. Lifecycle methods work in pairs: onStart/onStop handle EventBus
 * and the Cast session listener, onResume/onPause handle property callbacks and grid events, and
 * onStop saves the grid state that onResume restores from preferences. A rotation is handled in
 * place by onConfigurationChanged, and casting sends a channel's HTTP stream address to a Cast
 * session or to a device the fling manager found.
 */
package com.dallatia.camviewplus.live;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.Observable.OnPropertyChangedCallback;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DeviceExpandAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.StreamTypeView;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModelEvent;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.LiveFishEyeViewModelEvent;
import com.dallatia.camviewplus.customwidget.ptz.LivePtzViewEvent;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.injection.DaggerPtzComponent;
import com.dallatia.camviewplus.customwidget.ptz.injection.PtzModule;
import com.dallatia.camviewplus.customwidget.split.LiveSplitViewModelEvent;
import com.dallatia.camviewplus.customwidget.split.SplitView;
import com.dallatia.camviewplus.customwidget.talk.LiveTalkViewModelEvent;
import com.dallatia.camviewplus.customwidget.talk.TalkView;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.customwidget.tutorialview.LiveTutorialView;
import com.dallatia.camviewplus.databinding.LiveFragBinding;
import com.dallatia.camviewplus.databinding.LiveFragLandBinding;
import com.dallatia.camviewplus.functions.FtpUpgrade;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.live.cast.CastChannelInterface;
import com.dallatia.camviewplus.live.fling.FlingDeviceView;
import com.dallatia.camviewplus.live.fling.FlingEvent;
import com.dallatia.camviewplus.live.fling.FlingListener;
import com.dallatia.camviewplus.live.fling.FlingManager;
import com.dallatia.camviewplus.live.injection.DaggerLiveComponent;
import com.dallatia.camviewplus.live.injection.LiveComponent;
import com.dallatia.camviewplus.live.injection.LiveModule;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.AspectRatioUtils;
import com.dallatia.camviewplus.utils.CrashReporter;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation makes PermissionsDispatcher generate LiveFragmentPermissionsDispatcher, through
 * which doTalk runs only after RECORD_AUDIO is granted and doWithoutRecord runs when it is denied.
 */
@RuntimePermissions
public class LiveFragment extends BaseFragment implements CastStateListener, CastChannelInterface,
    FlingListener, TimerUtils.TimerCallback {

  private static final String TAG = "LiveFragment";

  private static final int REQUEST_DEVICE_TALK_CODE = 1;
  private static final int REQUEST_CHANNEL_TALK_CODE = 2;

  /**
   * Process-wide singleton repositories: the device list feeds the expandable device list, the FTP
   * check and launch-by-device, and the group list feeds the default group and launch-by-group.
   */
  DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;
  GroupRepostiory groupRepostiory = GroupRepostiory.INSTANCE;
  /**
   * Both the callback and mainActivity are set in onAttach only when the host is a MainActivity,
   * and both are cleared in onDetach, so several entry points check for null first.
   */
  private FragmentCallback ifragmentCallBack;
  private MainActivity mainActivity;
  /**
   * Created once in onActivityCreated and kept for the fragment's lifetime; onConfigurationChanged
   * moves this same instance into the new layout's video frame instead of building a new grid.
   */
  RSGridView mRSGridView;
  private FishEyeView fishEyeView;
  private PtzToolView ptzToolView;
  private RelativeLayout mSplitContainerLayout;
  private SplitView splitView;
  private StreamTypeView streamTypeView;
  private RelativeLayout mStreamTypeContainerLayout;
  private TalkView talkView;
  private LiveFragBinding mBindingView;
  private LiveFragLandBinding mLandBindView;
  /**
   * ButterKnife binds these fields against whichever layout is current, and binds them again after
   * each rotation.
   */
  @BindView(R.id.frame_live)
  FrameLayout mLiveVideoViewLayout;
  Toolbar toolbar;
  private ExpandableListView mExpandListView;
  @BindView(R.id.rl_dev_channel_layout)
  ViewGroup mDevChannelLayout;
  @BindView(R.id.constraint)
  ConstraintLayout mConstraintLayout;
  /**
   * Nullable bindings may be missing from one of the two layouts; ButterKnife then leaves the
   * field null instead of failing the bind.
   */
  @Nullable
  @BindView(R.id.bottom_toolbar)
  LinearLayout bottomToolbar;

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
  @BindView(R.id.fl_fling)
  FrameLayout mFlingLayout;

  GroupChannelView groupChannelView;
  private FaceIntelligenceView faceIntelligenceView;
  private ViewGroup mContainer;
  private RelativeLayout mFaceContainerLayout;
  private RelativeLayout mGroupContainerLayout;
  /**
   * X position of the last touch-down passed to setTouchDown; it stays -1 until the first one
   * arrives.
   */
  private float mRawX = -1;
  /**
   * True while the split panel is open, or after a non-temporary split request; showSplitView
   * treats true as open and closes instead of opening.
   */
  private boolean isShowSplit = false;
  /**
   * Chooses the doTalk branch once the microphone permission result comes back: true means talk to
   * the whole device, false means talk on one channel through the talk panel.
   */
  private boolean isDeviceTalk = false;
  /**
   * Unread-alarm badge on the drawer menu icon; built by initBadge and dropped in onStop.
   */
  private Badge badge;

  /**
   * The Dagger components built in onAttach fill these view models, so they stay null until the
   * fragment attaches to a MainActivity.
   */
  @Inject
  LiveViewModel mLiveViewModel;

  @Inject
  FishEyeViewModel mFishEyeViewModel;

  @Inject
  StreamTypeViewModel mStreamTypeViewModel;

  @Inject
  PtzToolViewModel mPtzToolViewModel;

  @Inject
  TalkViewModel mTalkViewModel;

  private LiveGridAdapter mLiveGridAdapter;

  private DeviceExpandAdapter mDeviceExpandAdapter;
  private LayoutInflater mInflater;

  private LiveViewModel.ViewStatus viewStatus = new LiveViewModel.ViewStatus();
  private MediaRouteButton mCastBtn;
  private CastContext mCastContext;
  private CastSession mCastSession;
  /**
   * Session set aside by onSessionSuspended; the next successful connect stops that session's
   * remote media and clears this field.
   */
  private CastSession lastSession;
  private CastSessionListener mSessionManagerListener = new CastSessionListener();
  private Unbinder mUnbinder;
  /**
   * Posting target for work that must run on the main thread after callbacks; initHandler creates
   * it once.
   */
  private ProcessHandler mHandler;
  private FlingManager mFlingManager;
  private FlingDeviceView mFlingDeviceView;

  /**
   * Gives the fragment an empty argument Bundle, so the first onResume sees a size of 0 and
   * restores the saved grid instead of reading launch arguments.
   */
  public static LiveFragment newInstance() {
    Bundle args = new Bundle();
    LiveFragment fragment = new LiveFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Copies the view model's title text into the toolbar whenever it changes; the title view is a
   * nullable binding, so it is checked first.
   */
  private OnPropertyChangedCallback mTitleChangedCallback = new OnPropertyChangedCallback() {

    @Override
    public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {

      if (sender == mLiveViewModel.mLiveTitleText) {
        if (titleBarTv != null) {
          titleBarTv.setText(mLiveViewModel.mLiveTitleText.get());
        }
      }
    }
  };

  /**
   * Starts the microphone permission flow for device talk when the view model sets its
   * talk-permission field to the request marker; doWithoutRecord resets the field to an empty
   * string, so the next request is a new value.
   */
  private OnPropertyChangedCallback mDeviceTalkPermissionCallback = new OnPropertyChangedCallback() {

    @Override
    public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {

      if (sender == mLiveViewModel.talkPermissionObservable) {
        if (mLiveViewModel.talkPermissionObservable.get().equals("apply permission")) {
          isDeviceTalk = true;
          LiveFragmentPermissionsDispatcher.doTalkWithPermissionCheck(LiveFragment.this);
        }
      }
    }
  };
  /**
   * Built for the first device found that supports FTP update and reused afterwards; the Yes
   * action of the FTP dialog upgrades through it.
   */
  private FtpUpgrade rsDeviceFtpGrade;
  FtpUpgrade.FtpUpgradeListener ftpCallback = new FtpUpgrade.FtpUpgradeListener() {
    @Override
    public void ftpProgressCallback(int progress, int status) {
    }

    @Override
    public void ftpStatusCallback(int status) {
      // Status reports are ignored when no upgrade helper exists.
      if (rsDeviceFtpGrade == null) {
        return;
      }

      // 1: a new firmware version was found
      if (status == 1) {
        // The dialog goes through mHandler, which was created on the main thread in
        // onActivityCreated, so it runs on the main looper whichever thread reports the status.
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            showFTPDialog();
          }
        });
      }
    }
  };

  /**
   * Called in onResume and undone by removePropertyChangedCallback in onPause, so each resume adds
   * the two callbacks once and each pause removes them.
   */
  private void addPropertyChangedCallback() {
    mLiveViewModel.mLiveTitleText.addOnPropertyChangedCallback(mTitleChangedCallback);
    mLiveViewModel.talkPermissionObservable.addOnPropertyChangedCallback(mDeviceTalkPermissionCallback);
  }

  private void removePropertyChangedCallback() {
    mLiveViewModel.mLiveTitleText.removeOnPropertyChangedCallback(mTitleChangedCallback);
    mLiveViewModel.talkPermissionObservable.removeOnPropertyChangedCallback(mDeviceTalkPermissionCallback);
  }

  /**
   * Sets the title and the two toolbar icons. An id of 0 or less hides that icon, and the next
   * icon also stays hidden when the product does not use favorite groups. For example, a menu id
   * with a next id of 0 shows only the menu icon.
   */
  private void changeToolbar(String title, int menuId, int nextId) {
    titleBarTv.setText(title);

    if (menuId > 0) {
      titleMenuImg.setImageDrawable(getResources().getDrawable(menuId));
      titleMenuImg.setVisibility(View.VISIBLE);
    } else {
      titleMenuImg.setVisibility(View.GONE);
    }

    if (nextId > 0 && ProductFactory.product.isUseFavoriteGroup()) {
      titleNextImg.setImageDrawable(getResources().getDrawable(nextId));
      titleNextImg.setVisibility(View.VISIBLE);
    } else {
      titleNextImg.setVisibility(View.GONE);
    }
  }

  /**
   * Takes the expandable list from the binding that matches the current orientation, so that
   * binding must already be inflated. Group 0 is expanded only when there is exactly one device
   * and it is connected; with two devices, or one offline device, it is collapsed.
   */
  private void setupDevExpandAdapter() {
    mExpandListView = ScreenUtils.isPortrait() ? mBindingView.rlDevChannelLayout.expandList : mLandBindView.rlDevChannelLayout.expandList;

    mLiveViewModel.setExpandListView(mExpandListView);

    mDeviceExpandAdapter = new DeviceExpandAdapter(getActivity(), devRepostiory.getList(), mLiveViewModel);
    mExpandListView.setAdapter(mDeviceExpandAdapter);
    if ((devRepostiory.getList().size() == 1) && devRepostiory.getList().get(0).isConnected.get()) {
      mExpandListView.expandGroup(0);
    } else {
      mExpandListView.collapseGroup(0);
    }
  }

  @Override
  public String getLogTAG() {
    return TAG;
  }

  /**
   * Without a MainActivity host no view is built and null is returned. The inflater and container
   * are kept because onConfigurationChanged inflates the other layout into them later without
   * recreating the fragment.
   */
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    this.mInflater = inflater;
    this.mContainer = container;

    if (mainActivity == null) {
      LogUtils.i(TAG, "mainActivity is null");
      return null;
    }
    // The Cast context comes from the activity and may be null; every Cast call below checks it
    // together with the product flag.
    mCastContext = mainActivity.getmCastContext();

    if (ScreenUtils.isPortrait()) {
      LogUtils.i(TAG, "onCreateView port");
      // attachToParent is false here because the framework adds the returned root itself;
      // onConfigurationChanged later inflates with true because it adds the layout on its own.
      mBindingView = (LiveFragBinding) DataBindingUtil.inflate(inflater, R.layout.live_frag, container, false);
      return mBindingView.getRoot();
    } else {
      LogUtils.i(TAG, "onCreateView land");
      mLandBindView = (LiveFragLandBinding) DataBindingUtil.inflate(inflater, R.layout.live_frag_land, container,
          false);
      return mLandBindView.getRoot();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // No setup is done when onAttach found no MainActivity host, matching the null view returned
    // by onCreateView.
    if (mainActivity == null) {
      LogUtils.i(TAG, "mainActivity is null");
      return;
    }

    if (ProductFactory.product.isAlarmIcon()) {
      mLiveViewModel.viewStatus.showAlarmIcon.set(true);
    }

    initHandler();

    // A default group is created when there are no groups yet, before the device list and the grid
    // are set up.
    if (groupRepostiory.getList().size() == 0) {
      groupRepostiory.setDefaultGroup(getActivity());
    }

    // Both branches bind the view model and ButterKnife to the layout inflated in onCreateView;
    // only portrait sets up the toolbar, and only landscape disables the drawer swipe and uses a
    // transparent status bar.
    if (ScreenUtils.isPortrait()) {
      setupDevExpandAdapter();
      // 0.1 modify statusBar bg color
      StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout,
          getResources().getDrawable(R.drawable.shape_statusbar_bg), true);

      // 1.1 Bind ViewModel
      mBindingView.setViewmodel(mLiveViewModel);
      mLiveViewModel.viewStatus.isLandscape.set(false);

      // 1.2 Bind ButterKnife
      mUnbinder = ButterKnife.bind(this, mBindingView.getRoot());

      // 2. defined Toolbar
      setUpToolBar(mBindingView.getRoot());

      // The drawer can be swiped open only in portrait.
      mainActivity.onDrawerSlideOpenAble(true);

    } else {
      setupDevExpandAdapter();

      // 1.1 Bind ViewModel
      mLandBindView.setViewmodel(mLiveViewModel);

      // 1.2 Bind ButterKnife
      mUnbinder = ButterKnife.bind(this, mLandBindView.getRoot());

      mainActivity.onDrawerSlideOpenAble(false);
      mLiveViewModel.viewStatus.isLandscape.set(true);
      // 0.1 modify statusBar bg color
      StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout,
          getResources().getDrawable(R.drawable.trans_bg), false);
    }

    // The grid starts with an empty adapter; channels come later from restoreLiveData,
    // operationArguments or firstInLive during onResume.
    mRSGridView = new RSGridView(mainActivity);
    mRSGridView.setBackgroundColor(getResources().getColor(R.color.black));
    mLiveGridAdapter = new LiveGridAdapter(getActivity(), new ArrayList<>(), mLiveViewModel);
    mLiveViewModel.setLiveGridAdapter(mLiveGridAdapter);
    // The view model calls back into onCastChannel through this interface when a channel is to be
    // cast.
    mLiveViewModel.setmCastChannelInterface(this);

    mLiveGridAdapter.notifyDataSetChanged();

    // In portrait the grid height comes from the saved aspect-ratio setting (default 1) applied to
    // the screen width; in landscape the grid fills the frame. onConfigurationChanged repeats the
    // same rule.
    if (ScreenUtils.isPortrait()) {
      int screenWidth = ScreenUtils.getScreenWidth();
      int aspectRatio = AspectRatioUtils.getAspectRatio(
          PreferenceUtils.getInt(mainActivity, "configVideoAspectRatio", 1),
          screenWidth);
      FrameLayout.LayoutParams reLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          aspectRatio);
      mLiveVideoViewLayout.addView(mRSGridView, reLayoutParams);
    } else {
      FrameLayout.LayoutParams reLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      mLiveVideoViewLayout.addView(mRSGridView, reLayoutParams);
    }

    // Runs after the grid is added so the posted read of the bottom toolbar position sees the new
    // layout.
    setBottomToolbarHeight();

    mLiveViewModel.initConfig();

    initPtzViewModel();

    // May show the rating prompt on the first creation of the view; see evaluateAppScore.
    evaluateAppScore();

    // The fling manager exists only when the product enables casting; onResume and onPause use it
    // only behind the same check.
    if (ProductFactory.product.isEnableCast()) {
      mFlingManager = FlingManager.getInstance(getActivity());
      mFlingManager.setFlingListener(this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Only a MainActivity host is accepted, and that activity is also used as the
    // FragmentCallback. A LiveComponent built on a UtilComponent injects this fragment first, so
    // the view model fields exist before each of them is injected in turn.
    if (context instanceof MainActivity) {
      mainActivity = ((MainActivity) context);
      ifragmentCallBack = (FragmentCallback) context;

      UtilComponent utilComponent = DaggerUtilComponent.builder().utilModule(new UtilModule(context)).build();
      LiveComponent liveComponent = DaggerLiveComponent.builder()
          .utilComponent(utilComponent)
          .liveModule(new LiveModule(context))
          .build();
      liveComponent.injectLiveFragment(LiveFragment.this);
      liveComponent.injectLiveViewModel(mLiveViewModel);
      liveComponent.injectStreamTypeViewModel(mStreamTypeViewModel);
      liveComponent.injectFishEyeViewModel(mFishEyeViewModel);
      liveComponent.injectTalkViewModel(mTalkViewModel);
    }
  }

  /**
   * The handler is created once per fragment instance and kept when the view is rebuilt; closeView
   * depends on it still working after the views are unbound.
   */
  private void initHandler() {
    if (mHandler == null) {
      mHandler = new ProcessHandler(this);
    }
  }

  /**
   * Finds the Cast route button in the given root and shows it unless the Cast framework reports
   * no devices. An exception from the Cast setup becomes a toast, so the toolbar still gets its
   * title and icons afterwards.
   */
  private void setUpToolBar(View parentview) {
    mCastBtn = (MediaRouteButton) parentview.findViewById(R.id.cast_btn);

    try {
      if (ProductFactory.product.isEnableCast() && mCastContext != null) {
        CastButtonFactory.setUpMediaRouteButton(mainActivity.getApplicationContext(),
            mCastBtn);
        LogUtils.i(TAG, "castState" + mCastContext.getCastState());
        if (mCastContext.getCastState() == CastState.NO_DEVICES_AVAILABLE) {
          showCastBtn(false);
        } else {
          showCastBtn(true);
        }
      }
    } catch (Exception e) {
      ToastUtils.showShort("error: please install google service");
    }

    changeToolbar(mLiveViewModel.mLiveTitleText.get(), R.drawable.ic_menu, R.drawable.ic_favor_white);
  }

  /**
   * In landscape the live tool bar is shown at once. The bar's Y position is read in a posted
   * runnable because the bar has no position until layout has run; the view model receives it as
   * the toolbar top.
   */
  private void setBottomToolbarHeight() {
    if (ScreenUtils.isLandscape()) {
      mLiveViewModel.viewStatus.showLiveTool.set(true);
    }
    bottomToolbar.post(new Runnable() {
      @Override
      public void run() {
        mLiveViewModel.setBootmToolbarTop((int) bottomToolbar.getY());
      }
    });
  }

  @OnClick({ R.id.fl_title_menu, R.id.fl_title_next, R.id.btn_playback, R.id.btn_Face_intelligence, R.id.fl_fling })
  @Optional
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_playback:// Intent2PlayBack
        intent2PlayBack();
        break;
      case R.id.btn_Face_intelligence:
        showFaceIntelligenceView();
        break;

      case R.id.fl_title_menu:
        if (ifragmentCallBack != null) {
          ifragmentCallBack.openDrawer(true);
        }
        break;
      case R.id.fl_title_next:
        showGroupView();
        break;

      case R.id.fl_fling:
        showFlingView();
        break;
    }
  }


  /**
   * Runs once RECORD_AUDIO is granted. Device talk (type 1) gives the talk model the selected
   * video view and starts talking directly. Channel talk (type 2) marks the channel as talking and
   * opens the talk panel (mode 5) in its full channel form.
   */
  @NeedsPermission({ Manifest.permission.RECORD_AUDIO })
  void doTalk() {
    if (isDeviceTalk) {
      mTalkViewModel.setLiveVideoViewViewModel(mLiveViewModel.mVideoViewModel.get(), 1);
      mLiveViewModel.setTalkToolStatus(false);
      mLiveViewModel.isChannelTalking = false;
      mLiveViewModel.doTalk();
      mTalkViewModel.updateTalkDevName();
    } else {
      mTalkViewModel.setLiveVideoViewViewModel(mLiveViewModel.mVideoViewModel.get(), 2);
      mLiveViewModel.setTalkToolStatus(true);
      mLiveViewModel.isChannelTalking = true;
      showTalkView();
      mTalkViewModel.showChannelFullTalkView();
    }
  }

  /**
   * On denial the talk-permission field is reset, so a later request sets a changed value again.
   * The current panel is closed only when the request was for channel talk.
   */
  @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
  void doWithoutRecord() {
    ToastUtils.showLong(R.string.AUTHORITY_NOTICE_MICROPHONE_CONTENT);
    mLiveViewModel.talkPermissionObservable.set("");
    if (!isDeviceTalk) {
      closeView();
    }
  }


  /**
   * Writes the split mode, the previous split mode, the channel string, the page and the selected
   * index under the keys that restoreLiveData and firstInLive read back; getChannels parses the
   * channel string.
   */
  private void saveLiveData() {
    PreferenceUtils.setInt(mainActivity, "splitMode", mLiveGridAdapter.getmShowView());
    PreferenceUtils.setInt(mainActivity, "previousShowView", mLiveGridAdapter.getPreShowView());
    PreferenceUtils.setString(mainActivity, "channelNos", mLiveGridAdapter.getStopChannels());
    PreferenceUtils.setInt(mainActivity, "currentPage", mLiveGridAdapter.getCurPageIndex());
    PreferenceUtils.setInt(mainActivity, "currentIndex", mLiveGridAdapter.getCurrentPosition());
  }

  private void restoreLiveData() {

    if ("com.example.liveviewer".equals("com.example.otherviewer")) {
      firstInLive();
    } else {
      // Defaults are split mode 1, previous mode 1, page 0 and index 0. The grid changes only when
      // at least one saved entry was parsed, so an empty or unreadable channel string leaves the
      // grid as it is.
      int splitMode = PreferenceUtils.getInt(mainActivity, "splitMode", 1);
      int preShowView = PreferenceUtils.getInt(mainActivity, "previousShowView", 1);

      int currentPage = PreferenceUtils.getInt(mainActivity, "currentPage", 0);
      int currIndex = PreferenceUtils.getInt(mainActivity, "currentIndex", 0);

      String channelNos = PreferenceUtils.getString(mainActivity, "channelNos", "");
      getChannels(channelNos);
      if (restoreChannelMap.size() > 0) {
        mLiveGridAdapter.replaceMapData(restoreChannelMap);
        mRSGridView.scorllToPage(currentPage);
        mRSGridView.setVideoViewSelected(currIndex);
        mLiveGridAdapter.setShowView(splitMode, true, false);
        mLiveGridAdapter.setPreShowView(preShowView);
      }
    }

  }

  /**
   * Uses the launch arguments only once: they are cleared before they are read, so the next
   * onResume finds none and restores the saved grid instead. Alarm and server-list launches play
   * the channel list passed in; other launches apply the launch preference through firstInLive
   * only when the firstOpenMain flag is set.
   */
  private void operationArguments() {
    Bundle arguments = getArguments();
    setArguments(null);
    if (arguments == null) {
      return;
    }
    if (!arguments.getBoolean("fromAlramInto") && !arguments.getBoolean("fromServerListInto")) {
      if (arguments.getBoolean("firstOpenMain")) {
        firstInLive();
      }
    } else {
      List<RSChannel> playChannels = (List<RSChannel>) arguments.getSerializable("playChannels");
      if (playChannels != null) {
        mLiveViewModel.playByChannels(playChannels);
      }
    }
  }

  /**
   * Maps grid position to channel; getChannels refills it and the adapter takes it through
   * replaceMapData.
   */
  private Map<Integer, RSChannel> restoreChannelMap = new HashMap<Integer, RSChannel>();

  /**
   * Parses entries of the form channelKey:position separated by ';' and maps each position to the
   * repository's channel for that key. For example, "12:0;;34:3" gives position 0 to channel key
   * 12 and position 3 to key 34, and the empty middle entry is skipped. The map is cleared first,
   * so a null or empty string leaves it empty, and an entry whose numbers do not parse is logged
   * and skipped.
   */
  private void getChannels(String channelNos) {
    String split = ";";
    String splitChannel = ":";
    restoreChannelMap.clear();
    if ("".equals(channelNos) || channelNos == null) {
      return;
    }
    String[] value = channelNos.split(split);
    if (value.length > 0) {
      for (String str : value) {
        if ("".equals(str) || str == null) {
          continue;
        }

        String[] channelKV = str.split(splitChannel);
        try {
          long channelKey = Long.parseLong(channelKV[0]);
          int rsChannelPosition = Integer.parseInt(channelKV[1]);
          restoreChannelMap.put(rsChannelPosition, devRepostiory.getChannelByChannelKey(channelKey));
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }

      }
    }
  }

  /**
   * show Ptz Control ToolView
   */
  private void showPtzToolView() {
    // Toggles the PTZ panel (mode 1). Opening first points the PTZ model at the selected video's
    // channel. Closing uses its own out animation instead of closeView; at the end, in a runnable
    // posted to the layout, the mode goes back to 0, the panel is removed, and in landscape the
    // grid returns to full width.
    if (ptzToolView == null) {
      ptzToolView = new PtzToolView(this.mainActivity, mPtzToolViewModel);
    }

    if (ptzToolView.getParent() == null) {
      mPtzToolViewModel.setRSChannel(mLiveViewModel.mVideoViewModel.get().getRsChannel());
      showView(1);
    } else {
      Animation animator;
      if (ScreenUtils.isLandscape()) {
        animator = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_ptz_land_out);
      } else {
        animator = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_channel_group_out);
      }

      animator.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation arg0) {
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationEnd(Animation arg0) {
          mConstraintLayout.post(new Runnable() {
            @Override
            public void run() {
              mLiveViewModel.mShowMode.set(0);
              setOpenGLSurfaceShowMode(0);
              mConstraintLayout.removeView(ptzToolView);

              if (ScreenUtils.isLandscape()) {
                setLandRSGridViewLayoutParam(true);
              }
            }
          });
        }
      });
      ptzToolView.startAnimation(animator);
    }
  }

  /**
   * Injects the PTZ model through its own Dagger component and sets up PTZ control;
   * onConfigurationChanged runs it again after a rotation.
   */
  private void initPtzViewModel() {
    DaggerPtzComponent.builder().ptzModule(new PtzModule(mainActivity)).build().injectPtzToolViewModel(
        mPtzToolViewModel);
    mPtzToolViewModel.initPtzControl();
  }

  /**
   * show or hide group listView
   */
  private void showGroupView() {
    // Does nothing for products without favorite groups. The group panel is built once and
    // registered with the view model as a live-video interface. It sits in a full-size container
    // that closes on a tap, and calling again while it is shown closes it.
    if (!ProductFactory.product.isUseFavoriteGroup()) {
      return;
    }

    if (groupChannelView == null) {
      groupChannelView = new GroupChannelView(mainActivity, mLiveViewModel);

      groupChannelView.setLiveViewModel(mLiveViewModel);

      mLiveViewModel.addILiveVideoInterface(groupChannelView);
    }

    if (mGroupContainerLayout == null) {
      mGroupContainerLayout = new RelativeLayout(mainActivity);
      mGroupContainerLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          closeView();
        }
      });
    }

    if (mGroupContainerLayout.getParent() == null) {
      showView(3);
    } else {
      closeView();
    }
  }

  /**
   * show or hide streamType ToolView
   */
  private void showStreamTypeView() {
    // Toggles the stream-type panel (mode 4). Before it opens, the stream-type model gets the
    // currently selected video view model.
    if (streamTypeView == null) {
      streamTypeView = new StreamTypeView(mainActivity, mStreamTypeViewModel);
    }

    if (mStreamTypeContainerLayout == null) {
      mStreamTypeContainerLayout = new RelativeLayout(mainActivity);
      // The transparent full-size container catches taps outside the panel and closes it.
      mStreamTypeContainerLayout.setBackgroundColor(Color.TRANSPARENT);
      mStreamTypeContainerLayout.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          closeView();
        }
      });
    }

    if (mStreamTypeContainerLayout.getParent() == null) {
      mStreamTypeViewModel.setLiveVideoViewViewModel(mLiveViewModel.mVideoViewModel.get());
      showView(4);
    } else {
      closeView();
    }
  }

  private void showCastBtn(boolean isShow) {
    if (mCastBtn != null) {
      mCastBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Sends the channels now playing in the grid to the remote playback screen, marked as coming
   * from live, through the host callback.
   */
  private void intent2PlayBack() {

    if (ifragmentCallBack != null) {
      ArrayList<RSChannel> rsChannel = mLiveGridAdapter.getPlayChannels();

      Bundle bundle = new Bundle();
      bundle.putBoolean("fromIntentLive", true);
      bundle.putSerializable("playChannels", rsChannel);
      ifragmentCallBack.changeFragmentCallback("remote_playback", bundle);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(LivePtzViewEvent event) {
    // Only type 1 is handled, and it toggles the PTZ panel like the toolbar event does.
    int eventType = event.getEventType();
    // show/ close ptz
    if (eventType == 1) {
      showPtzToolView();
    }
  }

  /**
   * Puts the split button back to its default icon; startInAnim calls it for every panel except
   * split and fling.
   */
  private void setDefaultSplitSrc() {
    mLiveViewModel.viewStatus.splitIconState.set(R.drawable.ic_split);
  }

  /**
   * Timer callback armed by setTouchUp. The timer is cancelled first so it fires only once, and in
   * landscape the live tool bar is then hidden about 5 seconds after it was shown.
   */
  @Override
  public void doNext(long time) {
    TimerUtils.cancel();
    if (ScreenUtils.isLandscape()) {
      mLiveViewModel.viewStatus.showLiveTool.set(false);
    }
  }

  static class ProcessHandler extends Handler {

    /**
     * The fragment is held weakly, so queued messages do not keep it alive.
     */
    WeakReference<LiveFragment> mWeakReference;

    public ProcessHandler(LiveFragment fragment) {
      mWeakReference = new WeakReference<LiveFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      String path = "LiveActivity-889";
      if (mWeakReference != null) {
        LiveFragment liveFragment = mWeakReference.get();
        if (liveFragment != null) {
          return;
        }
        path = "LiveActivity-888";
      }
      CrashReporter.saveCrashInfo2File(path);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(LiveSplitViewModelEvent event) {
    // Only grid layouts 1, 4, 6, 8, 9 and 16 are accepted; any other value is ignored. After the
    // grid switches, showSplitView runs, and it closes the split panel when the panel is open.
    int splitMode = event.getEventType();

    if (splitMode == 1
        || splitMode == 4
        || splitMode == 6
        || splitMode == 8
        || splitMode == 9
        || splitMode == 16) {
      mLiveGridAdapter.setShowView(splitMode, true, false);
      showSplitView();
    }
  }

  /**
   * Without a host activity nothing happens. The split panel and its tap-to-close container are
   * each built once and reused.
   */
  private void showSplitView() {
    if (mainActivity == null) {
      return;
    }

    if (splitView == null) {
      splitView = new SplitView(mainActivity);
    }

    if (mSplitContainerLayout == null) {
      mSplitContainerLayout = new RelativeLayout(mainActivity);
      mSplitContainerLayout.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          closeView();
        }
      });
    }

    // Either flag counts as open. A non-temporary request from the video-view event sets
    // isShowSplit beforehand, so it always goes to the closing branch.
    if (isShowSplit || mSplitContainerLayout.getParent() != null) {
      closeView();
    } else {
      // Other panels are detached first so only the split panel is shown; its container is
      // transparent so the grid stays visible around it.
      clearChildView();
      mSplitContainerLayout.setBackgroundColor(Color.TRANSPARENT);
      showView(6);
    }
  }

  /**
   * Starts the out animation of the panel that mShowMode names; the real teardown happens at the
   * animation's end. If no panel is attached for the current mode, no animation starts, so neither
   * the teardown nor the reset to mode 0 takes place.
   */
  private void closeView() {

    if (mLiveViewModel.mShowMode.get() == 6) {
      if (splitView != null) {
        splitView.fadeOutAnim();
      }
    }

    Animation animator;
    if (ScreenUtils.isLandscape()) {
      animator = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_ptz_land_out);
    } else {
      animator = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_channel_group_out);
    }

    animator.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {

        // The split panel fades out a second time 100 ms after the slide starts; the null check
        // covers splitView being dropped by clearViews in the meantime.
        if (mLiveViewModel.mShowMode.get() == 6) {
          if (splitView != null) {
            splitView.postDelayed(new Runnable() {
              @Override
              public void run() {
                if (splitView != null) {
                  splitView.fadeOutAnim();
                }
              }
            }, 100);
          }
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Posted so views are not removed from inside the animation callback of a view being
        // removed. onStop starts this close and leaving Live then unbinds the views before it
        // ends, so it goes through the fragment's handler rather than mConstraintLayout.
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            clearChildView();
            // Panels that narrowed the grid in landscape give it back full width. Talk (5) also
            // stops talking and clears the channel-talk state, and split (6) restores its icon.
            // The reset to mode 0 comes after each case.
            switch (mLiveViewModel.mShowMode.get()) {
              case 1:
              case 2:
              case 3:
              case 4:
              case 8:
                if (ScreenUtils.isLandscape()) {
                  setLandRSGridViewLayoutParam(true);
                }
                break;
              case 5:
                mTalkViewModel.stopTalk();
                mLiveViewModel.setTalkToolStatus(false);
                mLiveViewModel.isChannelTalking = false;
                if (ScreenUtils.isLandscape()) {
                  setLandRSGridViewLayoutParam(true);
                }
                break;
              case 6:
                mLiveViewModel.viewStatus.splitIconState.set(R.drawable.ic_split);
                break;
            }
            setShowMode(0);
          }
        });
      }
    });

    // Cleared at once instead of at the animation's end, so a split request made during the slide
    // opens the panel again.
    isShowSplit = false;

    startOutAnim(animator);
  }

  private void startOutAnim(Animation animator) {

    // Each case animates a panel only while it is still attached. The face panel (7) animates, and
    // so is removed, only once its model reports the session closed.
    switch (mLiveViewModel.mShowMode.get()) {
      case 1:
        if (ptzToolView != null && ptzToolView.getParent() != null) {
          ptzToolView.startAnimation(animator);
        }
        break;
      case 2:
        if (fishEyeView != null && fishEyeView.getParent() != null) {
          fishEyeView.startAnimation(animator);
        }
        break;
      case 4:
        if (streamTypeView != null && streamTypeView.getParent() != null) {
          streamTypeView.startAnimation(animator);
        }
        break;
      case 6:
        if (splitView != null && splitView.getParent() != null) {
          splitView.fadeOutAnim();
          splitView.startAnimation(animator);
        }
        break;
      case 5:
        if (talkView != null && talkView.getParent() != null) {
          talkView.startAnimation(animator);
        }
        break;
      case 3:
        if (groupChannelView != null && groupChannelView.getParent() != null) {
          groupChannelView.startAnimation(animator);
        }
        break;
      case 7:
        if (faceIntelligenceView != null && faceIntelligenceView.getParent() != null) {
          if (faceIntelligenceView.getFaceIntelligenceViewModel().isSessionClose()){
            faceIntelligenceView.startAnimation(animator);
          }
        }
        break;
      case 8:
        if (mFlingDeviceView != null && mFlingDeviceView.getParent() != null) {
          mFlingDeviceView.startAnimation(animator);
        }
        break;
    }
  }

  /**
   * false narrows the grid to 60% of the screen width to make room for a side panel; true restores
   * full size. For example, on a 1920 px wide screen the grid becomes 1152 px, leaving 768 px,
   * which is the 4/10 panel width that showView uses.
   */
  private void setLandRSGridViewLayoutParam(boolean isMatchParent_Parent) {
    int width = ScreenUtils.getScreenWidth() * 6 / 10;
    FrameLayout.LayoutParams param = null;
    if (!isMatchParent_Parent) {
      param = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
    } else {
      param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    mRSGridView.setLayoutParams(param);
  }

  // show modes: 1 ptz, 2 fisheye, 3 group, 4 stream type, 5 talk, 6 split, 7 face, 8 fling
  private void startInAnim(int flag, Animation animator, ConstraintLayout.LayoutParams param_A,
      RelativeLayout.LayoutParams param_B, ConstraintLayout.LayoutParams param_C) {
    // Each case attaches the panel using the params from showView, records the mode (which also
    // reaches the OpenGL surface) and starts the in animation. Split, stream type, group and face
    // go into a full-size container added with param_A, with the panel itself placed by param_B.
    // PTZ, fisheye and talk use param_C directly, and fling uses param_A.
    switch (flag) {
      case 1:
        mConstraintLayout.addView(ptzToolView, param_C);
        setShowMode(1);
        setDefaultSplitSrc();
        isShowSplit = false;
        ptzToolView.startAnimation(animator);
        break;
      case 6:
        mSplitContainerLayout.addView(splitView, param_B);
        mConstraintLayout.addView(mSplitContainerLayout, param_A);
        setShowMode(6);
        isShowSplit = true;
        splitView.startAnimation(animator);
        break;
      case 4:
        if (streamTypeView == null) {
          streamTypeView = new StreamTypeView(mainActivity, mStreamTypeViewModel);
        }
        mStreamTypeContainerLayout.addView(streamTypeView, param_B);
        mConstraintLayout.addView(mStreamTypeContainerLayout, param_A);
        setShowMode(4);
        setDefaultSplitSrc();
        if (ScreenUtils.isLandscape()) {
          setLandRSGridViewLayoutParam(false);
        }
        streamTypeView.startAnimation(animator);
        break;
      case 5:
        mConstraintLayout.addView(talkView, param_C);
        setShowMode(5);
        setDefaultSplitSrc();
        if (ScreenUtils.isLandscape()) {
          setLandRSGridViewLayoutParam(false);
        }
        talkView.startAnimation(animator);
        break;
      case 2:
        mConstraintLayout.addView(fishEyeView, param_C);
        setShowMode(2);
        setDefaultSplitSrc();
        isShowSplit = false;
        // After the mode is set, the fisheye side is told through a type-2 fisheye event on the
        // bus.
        EventBus.getDefault().post(new LiveFishEyeViewModelEvent(2));
        fishEyeView.startAnimation(animator);
        break;
      case 3:
        mGroupContainerLayout.addView(groupChannelView, param_B);
        mConstraintLayout.addView(mGroupContainerLayout, param_A);
        // Group channels are refreshed before the panel appears; channel status is shown only in
        // the wider landscape panel.
        groupChannelView.refreshGroupChannels();
        setDefaultSplitSrc();
        isShowSplit = false;
        setShowMode(3);
        if (ScreenUtils.isLandscape()) {
          setLandRSGridViewLayoutParam(false);
          groupChannelView.setChannelStatusVisible(true);
        } else {
          groupChannelView.setChannelStatusVisible(false);
        }

        groupChannelView.startAnimation(animator);
        break;
      case 7:
        mFaceContainerLayout.addView(faceIntelligenceView, param_B);
        mConstraintLayout.addView(mFaceContainerLayout, param_A);
        isShowSplit = false;
        setShowMode(7);
        setDefaultSplitSrc();
        faceIntelligenceView.startAnimation(animator);
        break;
      case 8:
        mConstraintLayout.addView(mFlingDeviceView, param_A);
        setShowMode(8);
        mFlingDeviceView.startAnimation(animator);
        break;
    }
  }

  /**
   * Builds three sets of layout params. In landscape every panel takes the right 4/10 of the
   * screen at full height. In portrait the sizes come from current view positions, so the layout
   * must already be laid out. Other panels are detached first.
   */
  private void showView(final int flag) {

    clearChildView();
    ConstraintLayout.LayoutParams param_A;
    RelativeLayout.LayoutParams param_B;
    ConstraintLayout.LayoutParams param_C;

    if (ScreenUtils.isLandscape()) {
      // Split needs splitView already built by showSplitView; the panel is told the grid's current
      // split type and the orientation.
      if (flag == 6) {
        splitView.setSplitType(mLiveGridAdapter.getmShowView());
        splitView.setLand(true);
      }
      param_A = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      param_B = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() * 4 / 10, ViewGroup.LayoutParams.MATCH_PARENT);
      param_B.addRule(RelativeLayout.ALIGN_PARENT_END);

      param_C = new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth() * 4 / 10,
          ViewGroup.LayoutParams.MATCH_PARENT);
      param_C.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

    } else {
      int height;
      if (flag == 6) {
        splitView.setSplitType(mLiveGridAdapter.getmShowView());
        splitView.setLand(false);
      }
      // In portrait param_A reaches from the video frame's top down to the toolbar, while param_B
      // and param_C fill the strip between the frame's bottom and the toolbar. For example, with
      // the frame from 200 to 800 and the toolbar top at 1500, param_A is 1300 high and the other
      // two are 700. Fling (8) instead stretches between the include view and the bottom toolbar.
      height = bottomToolbar.getTop() - mLiveVideoViewLayout.getTop();

      if (flag == 8) {
        param_A = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        param_A.topToTop = R.id.include;
        param_A.bottomToBottom = R.id.bottom_toolbar;
      } else {
        param_A = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        param_A.bottomToTop = R.id.bottom_toolbar;
      }
      height = bottomToolbar.getTop() - mLiveVideoViewLayout.getBottom();
      param_B = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
      param_B.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

      height = bottomToolbar.getTop() - mLiveVideoViewLayout.getBottom();
      param_C =
          new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              height);
      param_C.topToBottom = R.id.frame_live;
      param_C.bottomToTop = R.id.bottom_toolbar;
    }

    Animation animator;
    // set land layout size
    if (ScreenUtils.isLandscape()) {
      // In landscape PTZ and fisheye narrow the grid here; stream type, talk and group narrow it
      // in startInAnim, and split, face and fling leave it at full width.
      if (flag == 2
          || flag == 1) {

        setLandRSGridViewLayoutParam(false);
      }
      animator = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_ptz_land_in);
    } else {
      animator = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_channel_group_in);
    }

    animator.setAnimationListener(new Animation.AnimationListener() {

              @Override
              public void onAnimationStart(Animation animation) {
                // The split panel fades in 100 ms after the slide starts, matching the delayed
                // fade-out in closeView.
                if (flag == 6) {
                  splitView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      if (splitView != null) {
                        splitView.fadeInAnim();
                      }
                    }
                  }, 100);
                }
              }

              @Override
              public void onAnimationRepeat(Animation animation) {
              }

              @Override
              public void onAnimationEnd(Animation animation) {
                // Once PTZ or fisheye has slid in, the matching tutorial overlay is offered.
                if (flag == 1) {
                  LiveTutorialView.showPTZTutorialView(mainActivity);
                } else if (flag == 2){
                  LiveTutorialView.showFishEyesTutorialView(mainActivity);
                }
              }
            }

    );

    startInAnim(flag, animator, param_A, param_B, param_C);
  }

  /**
   * Keeps the view model's mode and the selected video's OpenGL surface in step. Every mode change
   * goes through here except the PTZ close path, which sets both itself.
   */
  private void setShowMode(int showMode) {
    mLiveViewModel.mShowMode.set(showMode);
    setOpenGLSurfaceShowMode(showMode);
  }

  private void setOpenGLSurfaceShowMode(int showMode) {
    // Does nothing unless a selected video view model, its video view and its OpenGL surface all
    // exist.
    if (mLiveViewModel.mVideoViewModel.get() == null) {
      return;
    }
    if (mLiveViewModel.mVideoViewModel.get().getVideoView() == null) {
      return;
    }
    if (mLiveViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView() == null) {
      return;
    }
    mLiveViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView().setShowMode(showMode);
  }

  /**
   * Detaches at once, without animation, every panel and container that still has a parent, each
   * child before its container. The views are kept for reuse except the face panel, which is
   * dropped and rebuilt on its next opening. Returns early before any layout has been bound.
   */
  private void clearChildView() {
    if (mConstraintLayout == null) {
      return;
    }

    if (splitView != null && splitView.getParent() != null) {
      mSplitContainerLayout.removeView(splitView);
    }
    if (mSplitContainerLayout != null && mSplitContainerLayout.getParent() != null) {
      mConstraintLayout.removeView(mSplitContainerLayout);
    }

    if (ptzToolView != null && ptzToolView.getParent() != null) {
      mConstraintLayout.removeView(ptzToolView);
    }

    if (groupChannelView != null && groupChannelView.getParent() != null) {
      mGroupContainerLayout.removeView(groupChannelView);
    }

    if (mGroupContainerLayout != null && mGroupContainerLayout.getParent() != null) {
      mConstraintLayout.removeView(mGroupContainerLayout);
    }

    if (streamTypeView != null && streamTypeView.getParent() != null) {
      mStreamTypeContainerLayout.removeView(streamTypeView);
    }

    if (mStreamTypeContainerLayout != null && mStreamTypeContainerLayout.getParent() != null) {
      mConstraintLayout.removeView(mStreamTypeContainerLayout);
    }

    if (fishEyeView != null && fishEyeView.getParent() != null) {
      mConstraintLayout.removeView(fishEyeView);
    }

    if (talkView != null && talkView.getParent() != null) {
      mConstraintLayout.removeView(talkView);
    }

    if (mFlingDeviceView != null && mFlingDeviceView.getParent() != null) {
      mConstraintLayout.removeView(mFlingDeviceView);
    }

    if (mFaceContainerLayout != null && mFaceContainerLayout.getParent() != null) {
      ((ViewGroup) mFaceContainerLayout.getParent()).removeView(mFaceContainerLayout);
    }
    if (faceIntelligenceView != null && faceIntelligenceView.getParent() != null) {
      ((ViewGroup) faceIntelligenceView.getParent()).removeView(faceIntelligenceView);
      faceIntelligenceView = null;
    }

  }

  /**
   * Drops every panel reference from onDestroyView, so the next view builds new panels for the new
   * layout; the fisheye panel unregisters its events before it is dropped.
   */
  private void clearViews() {
    if (splitView != null) {
      splitView = null;
    }

    if (mSplitContainerLayout != null) {
      mSplitContainerLayout = null;
    }

    if (ptzToolView != null) {
      ptzToolView = null;
    }

    if (groupChannelView != null) {
      groupChannelView = null;
    }

    if (mGroupContainerLayout != null) {
      mGroupContainerLayout = null;
    }

    if (streamTypeView != null) {
      streamTypeView = null;
    }

    if (mStreamTypeContainerLayout != null) {
      mStreamTypeContainerLayout = null;
    }

    if (fishEyeView != null) {
      fishEyeView.unRegisterEvent();
      fishEyeView = null;
    }

    if (talkView != null) {
      talkView = null;
    }
    if (mFaceContainerLayout != null) {
      mFaceContainerLayout = null;
    }
    if (faceIntelligenceView != null) {
      faceIntelligenceView = null;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(LiveVideoViewViewModelEvent event) {
    // Routes the video-view toolbar events: 3 PTZ, 5 stream type, 0 fisheye, 8 split, 9 channel
    // talk through the permission check, 10 close, 11 playback, 12 groups, 17 face button, 19
    // remote settings.
    int eventType = event.getEventType();

    if (eventType == 3) {
      showPtzToolView();
    } else if (eventType == 5) {
      showStreamTypeView();
    } else if (eventType == 0) {
      showFishEyeView();
    } else if (eventType == 8) {

      // Type 8 carries a boolean. A non-temporary request marks split as shown first, which sends
      // showSplitView to its closing branch.
      Object obj = event.getData();
      boolean isTemporary = (boolean) obj;
      if (!isTemporary) {
        isShowSplit = true;
      }
      showSplitView();
    } else if (eventType == 9) {
      // Clearing the flag makes doTalk, or doWithoutRecord on denial, take the channel-talk path
      // once the permission result arrives.
      isDeviceTalk = false;
      LiveFragmentPermissionsDispatcher.doTalkWithPermissionCheck(this);
    } else if (eventType == 10) {
      closeView();
    } else if (eventType == 11) {
      intent2PlayBack();
    } else if (eventType == 12) {
      showGroupView();
    } else if (eventType == 14) {

    } else if (eventType == 15) {

    } else if (eventType == 17) {
      LogUtils.e(TAG, "======>> EVENT_TYPE_FACE");
      showFaceView();
    } else if (eventType == 19) {
      remoteSetting();
    }
  }

  /**
   * Switches to the remote settings screen through the host callback with no arguments.
   */
  private void remoteSetting() {
    if (ifragmentCallBack != null) {
      ifragmentCallBack.changeFragmentCallback("remote_setting", null);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(LiveTalkViewModelEvent event) {
    // 1 toggles the talk panel, 3 starts its timer display, 4 stops it, 2 resets it and 5 ends
    // device talk; types 2 to 4 act on the talk panel that showTalkView builds.
    int eventType = event.getEventType();
    if (eventType == 1) {
      showTalkView();
    } else if (eventType == 3) {
      talkView.startChronometer();
    } else if (eventType == 4) {
      talkView.stopChronometer();
    } else if (eventType == 2) {
      talkView.resetChronometer();
    } else if (eventType == 5) {
      mLiveViewModel.closeDevTalk();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(LiveFishEyeViewModelEvent event) {
    if (event.getEventType() == 1) {
      showFishEyeView();
    }
  }

  /**
   * Toggles the fisheye panel (mode 2): it opens when detached and closes through closeView when
   * attached.
   */
  private void showFishEyeView() {
    if (fishEyeView == null) {
      fishEyeView = new FishEyeView(mainActivity, mFishEyeViewModel);
    }
    if (fishEyeView.getParent() == null) {
      showView(2);
    } else {
      closeView();
    }
  }

  /**
   * Toggles the face panel (mode 7). Opening needs a selected video whose channel's device is
   * connected; an offline device gets a toast and nothing opens. The panel is attached to that
   * video and starts its face data before sliding in, and a tap on its container stops the data
   * and closes it.
   */
  private void showFaceIntelligenceView() {
    if (mLiveViewModel == null) {
      return;
    }

    if (mLiveViewModel.mVideoViewModel == null) {
      return;
    }

    if (faceIntelligenceView == null) {
      faceIntelligenceView = new FaceIntelligenceView(getContext());
    }

    if (mFaceContainerLayout == null) {
      mFaceContainerLayout = new RelativeLayout(mainActivity);
      mFaceContainerLayout.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          faceIntelligenceView.getFaceIntelligenceViewModel().stopHumanFaceParam();
          closeView();
        }
      });
    }

    if (mFaceContainerLayout.getParent() == null) {
      LiveVideoViewViewModel model = mLiveViewModel.mVideoViewModel.get();
      if (model == null || model.getRsChannel() == null || model.getRsChannel().getmDevice() == null) {
        return;
      }

      if (!model.getRsChannel().getmDevice().isConnected.get()) {
        ToastUtils.showShort(R.string.LIVE_ALERT_NEWDEVICE_DEVICE_OFFLINE);
        return;
      }

      faceIntelligenceView.attachToLiveVideoView(mLiveViewModel.mVideoViewModel.get());
      faceIntelligenceView.getFaceIntelligenceViewModel().startHumanFaceParam();
      showView(7);
    } else {
      closeView();
    }
  }

  /**
   * Delegates to the view model, which handles the face tool button; restoreToolButton calls the
   * same method after a rotation.
   */
  private void showFaceView() {
    if (mLiveViewModel == null) {
      return;
    }

    mLiveViewModel.showFaceView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(FaceIntelligenceViewModelEvent event) {
    int eventType = event.getEventType();
    if (eventType == 1) {
      showFaceIntelligenceView();
    }
  }

  /**
   * Toggles the talk panel (mode 5), building it once with the injected talk model.
   */
  private void showTalkView() {
    if (talkView == null) {
      talkView = new TalkView(mainActivity, mTalkViewModel);
    }
    if (talkView.getParent() == null) {
      showView(5);
    } else {
      closeView();
    }
  }

  @Override
  public void onStart() {
    // EventBus registration here is undone in onStop, so panel events are handled only while the
    // fragment is started; the Cast session listener follows the same pairing.
    LogUtils.e(TAG, "onStart: ");
    if (ProductFactory.product.isEnableCast() && mCastContext != null) {
      mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
    }
    registerEvent();

    super.onStart();
  }

  @Override
  public void onResume() {
    LogUtils.e(TAG, "onResume: ");
    super.onResume();
    // Rotation by sensor is enabled on every resume except the very first entry to live.
    setScreenSensor();
    // Grid and view-model events, property callbacks and the grid adapter link are set on each
    // resume and removed again in onPause.
    mRSGridView.registerEvent();
    mLiveViewModel.registerEvent();
    addPropertyChangedCallback();
    mRSGridView.setmRSGridAdapterInterface(mLiveGridAdapter);
    setDisableHWDecodeStatus();
    addLiveVideoInterface();
    setDefaultSplitSrc();
    // update default group
    groupRepostiory.updateDefaultGroup(mainActivity);

    // Posted so the list adapter is filled before the tutorial is chosen; portrait only. The
    // device tutorial appears when at least one device group exists, and the basic one otherwise.
    mExpandListView.post(new Runnable() {
      @Override
      public void run() {
        if (ScreenUtils.isLandscape()) {
          return;
        }
        if (mainActivity == null) {
          return;
        }
        if (mDeviceExpandAdapter.getGroupCount() > 0) {
          LiveTutorialView.showLiveDeviceTutorialView(mainActivity);
        } else {
          LiveTutorialView.showBasicTutorialView(mainActivity);
        }
      }
    });

    isShowSplit = false;
    LogUtils.e(TAG, "onResume, networkstatus ==== mLiveViewModel.onResume");

    // Launch arguments, when present, take priority over the saved grid; operationArguments clears
    // them, so later resumes restore the saved state.
    Bundle arguments = getArguments();
    if (arguments != null && arguments.size() > 0) {
      operationArguments();
    } else {
      restoreLiveData();
    }

    // The badge is attached to the portrait menu icon only.
    if (ScreenUtils.isPortrait()) {
      initBadge(getActivity(), titleMenuImg);
    }

    addAlarmInfoPropertyCallback();

    if (ProductFactory.product.isEnableCast()) {
      if (mCastContext != null) {
        mCastContext.addCastStateListener(this);
      }


      // Started here and stopped in onPause; discovery results arrive through onDiscovered, onLost
      // and onDiscoverFailed.
      mFlingManager.start();
    }

    // The firmware check runs on every resume until the user picks No in the FTP dialog, which
    // stores the flag.
    if (ProductFactory.product.isSupportUpgradeFTP()) {
      boolean isFirstEnterToCheckFtpVersion = PreferenceUtils.getBoolean(mainActivity, "firstEnterToCheckFtpVersion", false);
      if (!isFirstEnterToCheckFtpVersion) {
        checkDeviceFtpUpgrade();
      }
    }
  }

  private void addAlarmInfoPropertyCallback() {
    mLiveViewModel.alarmInfoRepostiory.obserUnselectedCount.addOnPropertyChangedCallback(callback);
  }

  private void removeAlarmInfoPropertyCallback() {
    mLiveViewModel.alarmInfoRepostiory.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Refreshes the badge count whenever the number of unselected alarms changes; added in onResume
   * and removed in onPause.
   */
  OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {

    @Override
    public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
      if (sender == mLiveViewModel.alarmInfoRepostiory.obserUnselectedCount) {
        initBadge(mainActivity, titleMenuImg);
      }
    }
  };

  private void initBadge(Context context, View itemShow) {
    // The target control is not fixed, if you change the control does not reset
    if (badge == null && context != null && itemShow != null) {
      badge = new QBadgeView(context).bindTarget(itemShow)
          .setBadgeTextColor(Color.WHITE)
          .setBadgeGravity(Gravity.END | Gravity.TOP)
          .setBadgeBackgroundColor(Color.RED)
          .setExactMode(true);
    }

    if (badge != null) {
      badge.setBadgeNumber(mLiveViewModel.alarmInfoRepostiory.obserUnselectedCount.get());
    }
  }

  @Override
  public void onPause() {
    LogUtils.e(TAG, "onPause: >>>>>>>");
    super.onPause();
    // Undoes the onResume registrations in reverse, including the grid's adapter link.
    mRSGridView.unRegisterEvent();
    mLiveViewModel.unRegisterEvent();
    removeAlarmInfoPropertyCallback();
    removePropertyChangedCallback();
    mRSGridView.destroyRSGridAdapterInterface();

    if (ProductFactory.product.isEnableCast()) {

      // Fling discovery and Cast state updates stop while the fragment is paused.
      mFlingManager.stop();

      if (mCastContext != null) {
        mCastContext.removeCastStateListener(this);
      }
    }

  }

  @Override
  public void onStop() {
    LogUtils.e(TAG, "onStop: >>>>>>>>");
    // Events are unregistered before the teardown, so no panel request arrives while the screen is
    // shutting down.
    unRegisterEvent();
    // Starts closing the open panel; its teardown finishes later through mHandler.
    closeView();
    mLiveViewModel.clearILiveVideoInterface();
    // Grid state is saved before playback stops, so the stored channels are the ones that were
    // playing.
    saveLiveData();
    closeTalk();
    // release badgeView resource
    badge = null;
    if (ProductFactory.product.isEnableCast() && mCastContext != null) {
      mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
    }
    LogUtils.e(TAG, "onStop, ==== mLiveViewModel.stopAllPlay");
    // With casting enabled, the selected video's previewing flag is cleared before all playback
    // stops.
    if (ProductFactory.product.isEnableCast() && mLiveViewModel.mVideoViewModel.get() != null) {
      mLiveViewModel.mVideoViewModel.get().previewing.set(false);
    }

    mLiveViewModel.stopAllPlay(false);
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    // The container is emptied because onConfigurationChanged inflates layouts straight into it
    // with attach set to true.
    mContainer.removeAllViews();
    clearChildView();
    clearViews();
    // The device adapter's callbacks are cleared before ButterKnife unbinds the views.
    mDeviceExpandAdapter.clearCallback();
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // References to the host are cleared so later callbacks that check mainActivity or the
    // fragment callback do nothing.
    mainActivity = null;
    ifragmentCallBack = null;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result to the generated dispatcher, which calls doTalk or doWithoutRecord.
    LiveFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {

    // Rebuilds the screen for the new orientation without recreating the fragment. The grid comes
    // out of the old frame, panels are detached and the container is emptied. The matching layout
    // is then inflated straight into the container and bound again.
    if (mRSGridView != null) {
      LogUtils.e("onConfigurationChanged", "removeView(mRSGridView) start");
      mLiveVideoViewLayout.removeView(mRSGridView);
      LogUtils.e("onConfigurationChanged", "removeView(mRSGridView) end");
    }

    clearChildView();
    mContainer.removeAllViews();

    if (ScreenUtils.isPortrait()) {
      mBindingView = (LiveFragBinding) DataBindingUtil.inflate(mInflater, R.layout.live_frag, mContainer, true);
      // 1.1 Bind ViewModel
      mBindingView.setViewmodel(mLiveViewModel);

      // 1.2 Bind ButterKnife
      mUnbinder = ButterKnife.bind(this, mBindingView.getRoot());

      // 2. defined Toolbar
      setUpToolBar(mBindingView.getRoot());

      mainActivity.onDrawerSlideOpenAble(true);

      setupDevExpandAdapter();

      mLiveViewModel.viewStatus.isLandscape.set(false);

      StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity,
          mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
    } else {
      mLandBindView =
          (LiveFragLandBinding) DataBindingUtil.inflate(mInflater, R.layout.live_frag_land, mContainer, true);

      setupDevExpandAdapter();
      // 1.1 Bind ViewModel
      mLandBindView.setViewmodel(mLiveViewModel);
      // 1.2 Bind ButterKnife
      mUnbinder = ButterKnife.bind(this, mLandBindView.getRoot());

      mainActivity.onDrawerSlideOpenAble(false);
      mLiveViewModel.viewStatus.isLandscape.set(true);

      StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity,
          mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.trans_bg), false);
    }
    LogUtils.e("onConfigurationChanged", "addView(mRSGridView) start");
    // The same grid view goes into the new frame using the same sizing rule as onActivityCreated.
    if (ScreenUtils.isPortrait()) {
      int screenWidth = ScreenUtils.getScreenWidth();
      int aspectRatio = AspectRatioUtils.getAspectRatio(
          PreferenceUtils.getInt(mainActivity, "configVideoAspectRatio", 1),
          screenWidth);
      FrameLayout.LayoutParams reLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          aspectRatio);
      mLiveVideoViewLayout.addView(mRSGridView, reLayoutParams);
    } else {
      FrameLayout.LayoutParams reLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      mLiveVideoViewLayout.addView(mRSGridView, reLayoutParams);
    }
    LogUtils.e("onConfigurationChanged", "addView(mRSGridView) end");

    setBottomToolbarHeight();

    addLiveVideoInterface();

    initPtzViewModel();

    // Restoring the panel and the tool buttons is posted so it runs after the new layout has been
    // laid out, because showView sizes portrait panels from view positions.
    mConstraintLayout.post(new Runnable() {
      @Override
      public void run() {
        restoreShowMode();
        restoreToolButton();
      }
    });
    LogUtils.e("onConfigurationChanged", "end");

    super.onConfigurationChanged(newConfig);
  }

  /**
   * Runs after a rotation so the view model can set up the face tool button again for the new
   * layout.
   */
  private void restoreToolButton() {
    if (mLiveViewModel == null) {
      return;
    }

    mLiveViewModel.showFaceView();
  }

  private void closeTalk() {
    // onTalk is called only while device talk is active, so a stopped screen leaves no talk
    // session running.
    if (mLiveViewModel.isDeviceTalking) {
      mLiveViewModel.onTalk();
    }
  }

  /**
   * Gives the live view model the fisheye, stream-type and talk models on resume and after
   * rotation.
   */
  private void addLiveVideoInterface() {
    mLiveViewModel.setmFishEyeViewModel(mFishEyeViewModel);
    mLiveViewModel.setStreamTypeViewModel(mStreamTypeViewModel);
    mLiveViewModel.setTalkViewModel(mTalkViewModel);
  }

  /**
   * Reopens the panel that was open before the rotation. Panels are detached first, and
   * isShowSplit is cleared, so each show method opens its panel instead of closing it. Modes 0, 7
   * and 8 reopen nothing.
   */
  private void restoreShowMode() {
    if (mLiveViewModel.mShowMode.get() == null) {
      return;
    }
    clearChildView();

    int showMode = mLiveViewModel.mShowMode.get();

    if (showMode == 6) {
      isShowSplit = false;
      showSplitView();
    } else if (showMode == 1) {
      showPtzToolView();
    } else if (showMode == 2) {
      showFishEyeView();
    } else if (showMode == 3) {
      showGroupView();
    } else if (showMode == 4) {
      showStreamTypeView();
    } else if (showMode == 5) {
      showTalkView();
    }
  }

  /**
   * The one listener kept on the Cast media client; each cast removes the previous listener before
   * adding a new one, so listeners do not pile up on that client.
   */
  private RemoteMediaClient.Listener mRemoteMediaListener;

  @Override
  public void onCastChannel(RSChannel rsChannel, int castType) {
    // 0: cast through the Cast session, 1: fling to a discovered device
    if (castType == 0) {
      // Session casting needs a live Cast session and its media client; without either the request
      // is dropped.
      if (mCastSession == null) {
        return;
      }
      RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
      if (remoteMediaClient == null) {
        return;
      }
      if (mRemoteMediaListener != null) {
        remoteMediaClient.removeListener(mRemoteMediaListener);
      }
      mRemoteMediaListener = new RemoteMediaClient.Listener() {
        @Override
        public void onAdBreakStatusUpdated() {
          LogUtils.e(TAG, "onAdBreakStatusUpdated: ");
        }

        @Override
        public void onMetadataUpdated() {
          LogUtils.e(TAG, "onMetadataUpdated: ");
        }

        @Override
        public void onPreloadStatusUpdated() {
          LogUtils.e(TAG, "onPreloadStatusUpdated: ");
        }

        @Override
        public void onQueueStatusUpdated() {
          LogUtils.e(TAG, "onQueueStatusUpdated: ");
        }

        @Override
        public void onSendingRemoteMediaRequest() {
          LogUtils.e(TAG, "onSendingRemoteMediaRequest: ");
        }

        @Override
        public void onStatusUpdated() {
          LogUtils.e(TAG, "onStatusUpdated: ");
        }
      };
      remoteMediaClient.addListener(mRemoteMediaListener);

      // An empty URL means the device's network parameters could not be read, so nothing is
      // loaded.
      final String url = getCastUrl(rsChannel);
      if (url.equals("")) {
        return;
      }

      LogUtils.e(TAG, url);
      // The device name becomes the title and the channel name the subtitle; load is called with
      // autoplay set to true.
      MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
      mediaMetadata.putString(MediaMetadata.KEY_TITLE, rsChannel.getmDevice().getModel().getDevName());
      mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, rsChannel.getModel().getChannelName());
      MediaInfo mediaInfo = new MediaInfo.Builder(url)
          .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
          .setContentType("videos/mp4")
          .setMetadata(mediaMetadata)
          .build();

      remoteMediaClient.load(mediaInfo, true);
    } else if (castType == 1) {
      String url = getCastUrl(rsChannel);
      if (url.equals("")) {
        return;
      }
      // Fling takes one title string: the device name and channel name joined by two spaces.
      String title = rsChannel.getmDevice().getModel().getDevName() +
          "  " + rsChannel.getModel().getChannelName();

      FlingManager.getInstance(mainActivity).fling(url, title);
    }
  }

  /**
   * Reads the device's network parameters only when the device differs from the last one, and
   * caches the address and web port in fields. A failed read or parse sets the cache key back to
   * -1, so the next call tries again. A normally connected device uses its configured address
   * instead. Channel numbers in the path start at 1: channel 0 gives a path ending
   * /hls/live/CH1/1/livetop.m3u8 on the cached port.
   */
  private String getCastUrl(RSChannel rsChannel) {
    String url = "";
    long pkey = rsChannel.getmDevice().getModel().getPrimaryKey();
    if (lastDevicePkey != pkey) {
      lastDevicePkey = pkey;
      String params = RSRemoteSetting.getParameter(rsChannel.getmDevice(), 511, 0x3E8, null);
      if (params.equals("") || params.equals("err")) {
        LogUtils.e(TAG, "MsgParamNetworkBase Error");
        lastDevicePkey = -1;
        return url;
      }
      try {
        JSONObject jsonObject = new JSONObject(params);
        ipAddr = getIpAddr(jsonObject.getJSONArray("IPAddr"));
        castPort = jsonObject.getInt("WebPort");
      } catch (JSONException e) {
        e.printStackTrace();
        lastDevicePkey = -1;
        return url;
      }
    }

    if (rsChannel.getmDevice().getConnectionType() == RSDefine.ConnectionType.CONNECTION_NORMAL) {
      ipAddr = rsChannel.getmDevice().getModel().getAddress();
    }
    int num = rsChannel.getModel().getChannelNO() + 1;
    return "http" + "://" + ipAddr + ":" + castPort
        + "/hls/live" + "/CH" + num + "/" + "1" + "/livetop.m3u8";
  }

  /**
   * Address from the last successful parameter read, cached with castPort under lastDevicePkey.
   */
  private String ipAddr = "";

  /**
   * Joins the "item" integers of the first four array entries with dots, so items a, b, c and d
   * give "a.b.c.d". Fewer than four entries throw a JSONException, which getCastUrl catches.
   */
  private String getIpAddr(JSONArray ipAddr) throws JSONException {
    return ipAddr.getJSONObject(0).getInt("item") + "." +
        ipAddr.getJSONObject(1).getInt("item") + "." +
        ipAddr.getJSONObject(2).getInt("item") + "." +
        ipAddr.getJSONObject(3).getInt("item");
  }

  /**
   * Primary key of the device whose address and port are cached; -1 means nothing is cached.
   */
  private long lastDevicePkey = -1;

  /**
   * The Cast button hides only when no devices are available, and the view model's connected flag
   * is true only in the CONNECTED state.
   */
  @Override
  public void onCastStateChanged(int state) {
    LogUtils.e(TAG, "onCastStateChanged" + state);
    if (state == CastState.NO_DEVICES_AVAILABLE) {
      showCastBtn(false);
    } else {
      showCastBtn(true);
    }

    if (state == CastState.CONNECTED) {
      mLiveViewModel.isCastConnected.set(true);
    } else {
      mLiveViewModel.isCastConnected.set(false);
    }
  }

  /**
   * Web port from the last successful parameter read, cached with ipAddr.
   */
  private int castPort;

  @Override
  public void onLost() {
    LogUtils.e(TAG, "====onLost:");
    // With the last player gone the fling button hides, on the main thread as onDiscovered shows it.
    AndroidSchedulers.mainThread().scheduleDirect(() -> {
      if (mFlingLayout != null && mFlingManager.getDevices().isEmpty()) {
        mFlingLayout.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void onDiscovered() {
    LogUtils.e(TAG, "====onDiscovered:");
    // The one-item stream only moves the work to the main thread; it shows the fling button and
    // sets the selected video's previewing flag.
    Observable.just(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Integer>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Integer integer) {
            if (mFlingLayout != null) {
              mFlingLayout.setVisibility(View.VISIBLE);
            }

            if (mLiveViewModel.mVideoViewModel.get() != null) {
              mLiveViewModel.mVideoViewModel.get().previewing.set(true);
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

  @Override
  public void onStatusChange() {

  }

  @Override
  public void onDiscoverFailed() {
    LogUtils.e(TAG, "====onDiscoverFailed:");
    // Also moved to the main thread; a failed discovery clears the selected video's previewing
    // flag.
    Observable.just(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Integer>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Integer integer) {
            if (mLiveViewModel.mVideoViewModel.get() != null) {
              mLiveViewModel.mVideoViewModel.get().previewing.set(false);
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
   * Maps Cast session callbacks onto mCastSession and the view model's connected flag. Start and
   * resume connect; start failure, end and resume failure disconnect; suspension sets the session
   * aside as lastSession and marks the cast as disconnected.
   */
  private class CastSessionListener implements SessionManagerListener<CastSession> {

    @Override
    public void onSessionStarting(CastSession session) {

    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
      onApplicationConnected(session);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
      onApplicationDisconnected();
    }

    @Override
    public void onSessionEnding(CastSession session) {

    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
      onApplicationDisconnected();
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {

    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
      onApplicationConnected(session);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
      lastSession = session;
      mLiveViewModel.isCastConnected.set(false);

      LogUtils.e(TAG, "onSessionSuspended: >>>>>>>>>>>>>" + reason);
      ToastUtils.showShort("Cast Device interruption!");
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
      onApplicationDisconnected();
    }

    /**
     * A newly connected session takes over from a suspended one: the old session's media is
     * stopped and the reference cleared.
     */
    private void onApplicationConnected(CastSession castSession) {
      mCastSession = castSession;
      if (lastSession != null) {
        RemoteMediaClient remoteMediaClient = lastSession.getRemoteMediaClient();
        if (remoteMediaClient != null) {
          remoteMediaClient.stop();
        }
        lastSession = null;
      }

      mLiveViewModel.isCastConnected.set(true);
      LogUtils.e(TAG, "onApplicationConnected");
    }

    private void onApplicationDisconnected() {
      mCastSession = null;

      mLiveViewModel.isCastConnected.set(false);
      LogUtils.e(TAG, "onApplicationDisconnected");
    }
  }

  /**
   * Paired with unRegisterEvent; onStart calls it once per start.
   */
  public void registerEvent() {
    EventBus.getDefault().register(this);
  }

  public void unRegisterEvent() {
    // The registration check makes a second unregister, or one without a prior register, harmless.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(FlingEvent event) {
    // Type 1 closes the open panel and sets the fling-connected flag to whether the fling manager
    // now has a current device.
    if (event.getEventType() == 1) {
      closeView();

      boolean isFlingConnected = FlingManager.getInstance(mainActivity).getCurrentDevice() != null;
      if (isFlingConnected) {
        mLiveViewModel.isFlingConnected.set(true);
      } else {
        mLiveViewModel.isFlingConnected.set(false);
      }
    }
  }

  /**
   * Toggles the fling device panel (mode 8), building it once.
   */
  private void showFlingView() {
    if (mFlingDeviceView == null) {
      mFlingDeviceView = new FlingDeviceView(mainActivity);
    }

    if (mFlingDeviceView.getParent() == null) {

      showView(8);
    } else {
      closeView();
    }
  }

  /**
   * The Later action stores the current time as installDate, which puts off the next prompt by 14
   * days. The Yes action stores this version code, so the prompt stays away until the meta version
   * is raised, and then opens the store page; a missing store app is only logged.
   */
  private void showEvaluateDialog(final int version) {
    CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mainActivity, 1);
    builder.setTitle("").setMessage(getString(R.string.LIVE_EVALUATE_LIKE)).setCancelable(false).addAction(0,
        R.string.LIVE_EVALUATE_LATER, 2, new CustomDialogAction.ActionListener() {
          @Override
          public void onClick(CustomDialog dialog, int which) {
            PreferenceUtils.setLong(mainActivity, "installDate", System.currentTimeMillis());
            dialog.dismiss();
          }
        }).setLeftAction(R.string.LIVE_EVALUATE_YES, 0,
        new CustomDialogAction.ActionListener() {
          @Override
          public void onClick(CustomDialog dialog, int which) {

            PreferenceUtils.setInt(mainActivity, "evaluateVersionCode", version);
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.liveviewer"));

            try {
              startActivity(intent);
            } catch (ActivityNotFoundException e) {
              LogUtils.i(TAG, "No apps found in Google play");
            }
          }
        });
    builder.show();
  }

  /**
   * Applies the saved launch choice, whose default comes from the product. 1 plays the channels of
   * the saved group, 2 plays every channel of the saved device, and 3 restores the last grid the
   * same way as restoreLiveData. A saved id that no longer resolves, or any other mode, leaves the
   * grid unchanged.
   */
  private void firstInLive() {
    int mode = PreferenceUtils.getInt(mainActivity, "configLaunch", ProductFactory.product.getDefaultLaunchType());
    RSGroup rsGroup = null;
    RSDevice rsDevice = null;
    switch (mode) {
      case 1:
        long groupId = PreferenceUtils.getLong(mainActivity, "configLaunchGroupId", -1);
        rsGroup = GroupRepostiory.INSTANCE.getGroupById(groupId);
        if (rsGroup == null) {
          return;
        }
        List<RSChannel> rsChannels = mLiveViewModel.getChannelList(rsGroup);
        mLiveViewModel.playByChannels(rsChannels);
        break;
      case 2:
        long deviceId = PreferenceUtils.getLong(mainActivity, "configLaunchDeviceId", -1);
        rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceId);
        if (rsDevice == null) {
          return;
        }
        mLiveViewModel.playByChannels(rsDevice.getChannelList());
        break;
      case 3:
        int splitMode = PreferenceUtils.getInt(mainActivity, "splitMode", 1);
        int preShowView = PreferenceUtils.getInt(mainActivity, "previousShowView", 1);

        int currentPage = PreferenceUtils.getInt(mainActivity, "currentPage", 0);
        int currIndex = PreferenceUtils.getInt(mainActivity, "currentIndex", 0);

        String channelNos = PreferenceUtils.getString(mainActivity, "channelNos", "");
        getChannels(channelNos);
        if (restoreChannelMap.size() > 0) {
          mLiveGridAdapter.replaceMapData(restoreChannelMap);
          mRSGridView.scorllToPage(currentPage);
          mRSGridView.setVideoViewSelected(currIndex);
          mLiveGridAdapter.setShowView(splitMode, true, false);
          mLiveGridAdapter.setPreShowView(preShowView);
        }
        break;
      default:
        return;
    }
  }

  /**
   * Shows the rating prompt when the SCORE_VERSION_CODE meta value is above the stored evaluated
   * version and more than 14 days (1,209,600,000 ms) have passed since installDate. With no stored
   * installDate the default is 0, so the date check passes at once.
   */
  private void evaluateAppScore() {
    // get meta info
    int versionCode = MetaDataUtils.getMetaIntValue(mainActivity, "SCORE_VERSION_CODE");
    // version code
    int evaluaVersionteCode = PreferenceUtils.getInt(mainActivity, "evaluateVersionCode", 0);
    if (versionCode <= evaluaVersionteCode) {
      return;
    }
    // app install date
    long installDateLong = PreferenceUtils.getLong(mainActivity, "installDate", 0);
    long twoWeekLong = 14 * 24 * 60 * 60 * 1000L;
    if (System.currentTimeMillis() > (installDateLong + twoWeekLong)) {
      showEvaluateDialog(versionCode);
    }
  }

  /**
   * No stores the flag that stops the firmware check on later resumes; Yes starts the upgrade
   * through the existing helper, if there is one.
   */
  public void showFTPDialog() {
    CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mainActivity, 1);
    builder.setTitle("").setMessage(getString(R.string.LIVE_FTP_GRADE_FIND_NEW_VERSION)).setCancelable(false).addAction(0,
        getString(R.string.LIVE_FTP_GRADE_DIALOG_NO), 2, new CustomDialogAction.ActionListener() {
          @Override
          public void onClick(CustomDialog dialog, int which) {
            PreferenceUtils.setBoolean(mainActivity, "firstEnterToCheckFtpVersion", true);
            dialog.dismiss();
          }
        }).setLeftAction(0, getString(R.string.LIVE_FTP_GRADE_DIALOG_YES), 0,
        new CustomDialogAction.ActionListener() {
          @Override
          public void onClick(CustomDialog dialog, int which) {
            dialog.dismiss();
            if (rsDeviceFtpGrade == null) {
              return;
            }
            rsDeviceFtpGrade.upgradeFtp();
          }
        });
    builder.show();
  }

  /**
   * Checks only the first device in the list that supports FTP update, then stops. The helper
   * created on the first check stays bound to that device for later checks.
   */
  private void checkDeviceFtpUpgrade() {
    List<RSDevice> rsDevices = devRepostiory.getList();
    if (rsDevices == null || rsDevices.size() == 0) {
      return;
    }

    for (int i = 0; i < rsDevices.size(); i++) {
      RSDevice rsDevice = rsDevices.get(i);
      if (rsDevice == null) {
        continue;
      }
      boolean result = rsDevice.isSupportFTPUpdate();
      if (result) {
        if (rsDeviceFtpGrade == null) {
          rsDeviceFtpGrade = new FtpUpgrade(rsDevice, ftpCallback);
        }
        rsDeviceFtpGrade.checkDeviceFtpNewVersion();
        break;
      }
    }
  }

  /**
   * Passes the saved hardware-decode preference to the grid adapter, false by default, on each
   * resume.
   */
  private void setDisableHWDecodeStatus() {
    if (mLiveGridAdapter == null) {
      return;
    }

    boolean val = PreferenceUtils.getBoolean(getActivity(), "configHardwareDecode", false);
    mLiveGridAdapter.setDisableHWDecode(val);
  }

  /**
   * The first entry to live only clears the first-entry flag and leaves the orientation request as
   * it is; each later call lets the sensor rotate the screen.
   */
  private void setScreenSensor() {
    boolean isFirstEnterLive =
        PreferenceUtils.getBoolean(mainActivity, "firstEnterLive", true);
    if (!isFirstEnterLive) {
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    } else {
      PreferenceUtils.setBoolean(mainActivity, "firstEnterLive", false);
    }
  }
  /**
   * Stores the touch-down X that setTouchUp measures against.
   */
  public void setTouchDown(float mRawX) {
    this.mRawX = mRawX;
  }

  /**
   * Handles a landscape tap on the video area. A move of 20 px or more along X counts as a swipe
   * and is ignored; for example, down at 100 and up at 112 is a tap. A tap inside the device list
   * or the tool bar is left alone. A tap elsewhere hides a shown tool bar; otherwise, when no
   * panel is open, it shows the bar and starts a 5 s timer that hides it again through doNext.
   */
  public void setTouchUp(float mRawX, float mRawY) {
    float mMinSlop = mRawX - this.mRawX;
    if (Math.abs(mMinSlop) < 20 && (ScreenUtils.isLandscape())) {
      if (mLandBindView != null) {
        if (mLandBindView.rlDevChannelLayout.rlDev.isShown()) {
          Rect rect = new Rect();
          Rect rtoolbar = new Rect();
          mLandBindView.bottomToolbar.llLiveTool.getHitRect(rtoolbar);
          mLandBindView.rlDevChannelLayout.rlDev.getHitRect(rect);
          int y = (int) mRawY;
          int x = (int) mRawX;
          if (rect.contains(x, y)) {
            return;
          }
          if (rtoolbar.contains(x, y)) {
            return;
          }
          if (mLandBindView.bottomToolbar.llLiveTool.isShown()){
            mLiveViewModel.viewStatus.showLiveTool.set(false);
            return;
          }
          if (mLiveViewModel.mShowMode.get() != 0) {
            return;
          }
        } else {
          if (mLandBindView.bottomToolbar.llLiveTool.isShown()) {
            Rect rect = new Rect();
            mLandBindView.bottomToolbar.llLiveTool.getHitRect(rect);
            if (rect.contains((int) mRawX, (int) mRawY)) {
              return;
            }
            // The pending hide timer is cancelled because the bar is hidden here already.
            TimerUtils.cancel();
            mLiveViewModel.viewStatus.showLiveTool.set(false);
            return;
          }

          if (mLiveViewModel.mShowMode.get() != 0) {
            return;
          }
        }
        mLiveViewModel.viewStatus.showLiveTool.set(true);
        TimerUtils.timer(5 * 1000, LiveFragment.this);
      }
    }
  }
}
