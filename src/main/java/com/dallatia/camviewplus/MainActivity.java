/*
 * Hosts every main screen of the app in one content frame and switches between them by string tag,
 * keeping a single Live fragment alive across switches. Screen changes arrive from the navigation
 * drawer, from fragments through changeFragmentCallback, from back presses, from RxBus events and
 * from launch intents carrying alarm data; all of them end in changeFragment, which picks or
 * reuses a fragment and hands it to addFragment to build the transaction. onCreate sets up the
 * drawer, menu, cast context and first screen, and starts push syncing and the password or privacy
 * checks. onResume subscribes to RxBus and handles any pending intent, and onPause or onStop drops
 * that subscription. mCurrentFragment and mLiveFragment are shared by navigation, back handling
 * and touch forwarding.
 */
package com.dallatia.camviewplus;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.Gson;
import com.dallatia.camviewplus.about.AboutFragment;
import com.dallatia.camviewplus.about.PrivacyPolicyActivity;
import com.dallatia.camviewplus.adapter.MenuAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.file.FileFragment;
import com.dallatia.camviewplus.help.HelpFragment;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.group.EditGroupFragment;
import com.dallatia.camviewplus.local.FingerPasswdActivity;
import com.dallatia.camviewplus.local.LocalFragment;
import com.dallatia.camviewplus.local.PassWordChangeActivity;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.MenuItem;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.notification.NotificationFragment;
import com.dallatia.camviewplus.notification.alarmtree.AlarmNotifier;
import com.dallatia.camviewplus.notification.pushUtil.GCMPushUtil;
import com.dallatia.camviewplus.notification.pushUtil.TuTkPushUtil;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment;
import com.dallatia.camviewplus.remotesetting.RemoteSettingFragment;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.AudioRouteManager;
import com.dallatia.camviewplus.utils.BuglyUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.SnapShotHost;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements FragmentCallback, SnapShotHost {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * System language captured on each onResume; onConfigurationChanged compares the current
     * language against it to decide whether to apply the system language again.
     */
    private String mLannguage;

    public DrawerLayout mDrawerLayout;
    @BindView(R.id.menu_layout_left)
    LinearLayout mMenuLeftLayout;
    @BindView(R.id.nav_list)
    ListView mNavListView;

    /**
     * The fragment now on screen, set by changeFragment, by onCreate, or by onAttachFragment after
     * a restore; back handling and touch forwarding depend on its type.
     */
    private BaseFragment mCurrentFragment;
    /**
     * The one LiveFragment instance that addFragment keeps alive by hiding and detaching it rather
     * than replacing it.
     */
    private LiveFragment mLiveFragment;
    private MenuAdapter mMenuAdapter;
    private CastContext mCastContext;
    private List<MenuItem> mMenuItems = new ArrayList<>();
    private AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    /**
     * Read from the launch intent in onCreate and consumed by whichever LiveFragment is created
     * first, which then gets a firstOpenMain argument; it is reset to false once used.
     */
    private boolean firstOpen;
    private long exitTime = 0;
    /**
     * Intent handed over by onNewIntent and consumed by operationIntent on the following onResume;
     * it is null the rest of the time.
     */
    Intent onNewIntent = null;
    /**
     * RxBus subscription made in onResume and disposed in onPause or onStop, so only one
     * subscription is alive while the activity is in the foreground.
     */
    private Disposable mDisposable;
    /**
     * Created lazily on an io thread by synchTutkPushDev and reused on later calls.
     */
    private TuTkPushUtil mTutkPushUtil;
    private GCMPushUtil mGcmPushUtil;

    private String mTitle = "Live";
    @BindView(R.id.contentFrame)
    FrameLayout mContentLayout;
    /**
     * Overlay container for snapshots; it stays null until the first onResume, so the SnapShotHost
     * methods must not be called before then.
     */
    FrameLayout mSnapShotLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Makes the drawer view clickable once the drawer has opened.
     */
    private DrawerLayout.SimpleDrawerListener simpleDrawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            drawerView.setClickable(true);
        }
    };

    @Override
    public void openDrawer(boolean isOpenDrawer) {
        // Passing false does nothing; this method only opens the drawer and never closes it.
        if (isOpenDrawer && mDrawerLayout != null) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void initDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);

        mDrawerLayout.setStatusBarBackground(R.color.colorPrimaryDark);
        // A transparent scrim keeps the content visible, without dimming, while the drawer is
        // open.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        mDrawerLayout.setClickable(true);
        mDrawerLayout.addDrawerListener(simpleDrawerListener);
        // In landscape the drawer starts locked closed, and in portrait it can be swiped open.
        if (ScreenUtils.isLandscape()) {
            onDrawerSlideOpenAble(false);
        } else {
            onDrawerSlideOpenAble(true);
        }
    }

    /**
     * Builds a single fragment transaction for the target fragment. The kept LiveFragment is never
     * replaced: leaving it detaches and hides it while the new screen is added on top, and
     * returning to it removes the current screen and shows and reattaches Live. All other switches
     * use replace. Nothing happens when Live is already current, or when a LiveFragment other than
     * mLiveFragment is passed while one is kept.
     */
    private void addFragment(BaseFragment fragment, boolean add, String title) {
        // Only logs to the crash reporter; execution continues whether or not the current fragment
        // is known.
        if(mCurrentFragment==null){
            BuglyLog.e(TAG,"addFragment mCurrentFragment is null, title is "+ title);
            if(mLiveFragment==null){
                BuglyLog.e(TAG,"addFragment mLiveFragment is null");
            }
        }
        mTitle = title;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = null;
        // Returning to Live needs mCurrentFragment to be set, because that fragment is detached
        // and removed in the same transaction.
        if (fragment instanceof LiveFragment) {
            if (mLiveFragment != null) {
                if (fragment == mLiveFragment) {
                    if (mCurrentFragment != mLiveFragment) {
                        LogUtils.w(TAG, "addFragment, return back to LiveFragment");
                        fragmentTransaction = fragmentManager.beginTransaction().detach(mCurrentFragment).remove(mCurrentFragment).show(fragment).setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        fragmentTransaction = fragmentTransaction.attach(fragment);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                LogUtils.w(TAG, "addFragment, first time enter LiveFragment");
                fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.contentFrame, fragment, "Live").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            }
        } else {
            // Leaving Live: the new screen is added instead of replacing so that the detached Live
            // fragment is not removed from the manager.
            if (mCurrentFragment != null && mCurrentFragment == mLiveFragment) {
                LogUtils.w(TAG, "addFragment, leave mLiveFragment");
                fragmentTransaction = fragmentManager.beginTransaction().detach(mCurrentFragment).hide(mCurrentFragment).add(R.id.contentFrame, fragment, title).setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            } else {
                LogUtils.e(TAG, "addFragment, fragment: " + fragment.getClass().getSimpleName());
                fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.contentFrame, fragment, title).setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * Maps a title tag to a fragment, reusing one already registered under that tag or creating a
     * new one, and applies the optional argument before showing it through addFragment. Only Live
     * and remote_playback accept a Bundle, which is set as their arguments, and edit_group needs
     * an RSGroup, which is passed through setRsGroup. For example, processPlayAlarmVideo calls
     * this with "remote_playback" and a Bundle of channels, so an existing RemotePlayBackFragment
     * found by that tag gets the new arguments.
     */
    private void changeFragment(String title, Object bundle) {
        Log.e("changeFragment", title);

        // Before the first switch, Live is assumed current so that addFragment can move away from
        // it.
        if (mCurrentFragment == null) {
            mCurrentFragment = mLiveFragment;
        }
        // Fragments are tagged with their title when they are added, so this lookup finds a screen
        // that is still held by the FragmentManager.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(title);
        boolean add = fragment == null ? true : false;

        int id = -1;
        // The title strings must match the tags used by addFragment, onCreate and the drawer menu;
        // a title missing from this switch keeps id at -1 and matches no case below.
        switch (title) {
            case "Live":
                id = 0;
                break;
            case "remote_playback":
                id = 1;
                break;
            case "remote_setting":
                id = 2;
                break;
            case "server_list":
                id = 3;
                break;
            case "local_setting":
                id = 4;
                break;
            case "about":
                id = 5;
                break;
            case "edit_group":
                id = 6;
                break;
            case "Notifications":
                id = 7;
                break;
            case "file":
                id = 8;
                break;
            case "help":
                id = 9;
                break;
        }

        switch (id) {
            case 0:
                if (fragment == null) {
                    fragment = LiveFragment.newInstance();
                    // Same first-open handling as in onCreate, for the case where Live is first
                    // created here instead, for example when the app started on the server list.
                    if (firstOpen) {
                        Bundle args = new Bundle();
                        args.putBoolean("firstOpenMain", true);
                        fragment.setArguments(args);
                        firstOpen = false;
                    }
                }
                if (bundle != null && bundle instanceof Bundle) {
                    fragment.setArguments((Bundle) bundle);
                }
                break;
            case 1:
                if (fragment == null) {
                    fragment = RemotePlayBackFragment.newInstance();
                }
                if (bundle != null && bundle instanceof Bundle) {
                    fragment.setArguments((Bundle) bundle);
                }
                break;
            case 2:
                if (fragment == null) {
                    fragment = RemoteSettingFragment.newInstance();
                }
                break;
            case 3:
                if (fragment == null) {
                    fragment = ServerListFragment.newInstance();
                }
                break;
            case 4:
                if (fragment == null) {
                    fragment = LocalFragment.newInstance();
                }
                break;
            case 5:
                if (fragment == null) {
                    fragment = AboutFragment.newInstance();
                }
                break;
            case 6:
                if (fragment == null) {
                    fragment = EditGroupFragment.newInstance();
                }
                if (bundle != null) {
                    // For edit_group the argument must be an RSGroup rather than a Bundle, because
                    // it is cast directly.
                    RSGroup rsGroup = (RSGroup) bundle;
                    ((EditGroupFragment) fragment).setRsGroup(rsGroup);
                }
                break;
            case 7:
                if (fragment == null) {
                    fragment = NotificationFragment.newInstance();
                }
                break;
            case 8:
                if (fragment == null) {
                    fragment = FileFragment.newInstance();
                }
                break;
            case 9:
                if (fragment == null) {
                    fragment = HelpFragment.newInstance();
                }
                break;
        }
        // mCurrentFragment is updated only after addFragment, because addFragment compares the new
        // fragment against the old current one.
        addFragment(fragment, add, title);
        mCurrentFragment = fragment;
        // Any LiveFragment that becomes current is kept as the Live instance for later switches.
        if (mCurrentFragment instanceof LiveFragment) {
            mLiveFragment = (LiveFragment) mCurrentFragment;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait leaves fullscreen and landscape goes fullscreen; both lock the drawer closed.
        // Live, the one screen with a drawer, unlocks it again in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            MainActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            onDrawerSlideOpenAble(false);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            onDrawerSlideOpenAble(false);
        }

        // If the system language changed while the activity was alive, the system language is
        // applied again through LanguageUtils before the normal configuration handling runs.
        boolean isLanguageChanged = !mLannguage.equals(AppUtils.getSysLanguageSend2Web());
        if (isLanguageChanged) {
            LanguageUtils.applySystemLanguage(MainActivity.class);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 菜单抽屉侧滑开关设置
     *
     * @param isDrawerOpenable true: open drawer slide   false: close drawer slide
     */
    public void onDrawerSlideOpenAble(boolean isDrawerOpenable) {
        // Does nothing until initDrawer has set mDrawerLayout; the lock applies only to the left
        // menu layout.
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(isDrawerOpenable ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mMenuLeftLayout);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawer();
        setUpMenu();
        // The flag is read after the drawer and menu are built but before the first LiveFragment
        // is created below, which needs it.
        firstOpen = getIntent().getBooleanExtra("firstOpenMain", false);

        // Cast is optional: if the shared CastContext cannot be obtained, the exception is logged
        // and mCastContext stays null.
        if (ProductFactory.product.isEnableCast()) {
            try {
                mCastContext = CastContext.getSharedInstance(this);
            } catch (Exception e) {
                LogUtils.e(TAG, e.toString());
            }
        }
        // On a restore the FragmentManager brings back the fragments itself, and onAttachFragment
        // sets mCurrentFragment, so a first screen is only added on a fresh start.
        if (savedInstanceState == null) {
            // With no saved devices the app opens on the server list; otherwise it opens on Live.
            if (deviceRepostiory.getList().size() == 0) {
                mCurrentFragment = ServerListFragment.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.contentFrame, mCurrentFragment, "server_list").commit();
            } else {
                if (mLiveFragment == null) {
                    mLiveFragment = LiveFragment.newInstance();
                    if (firstOpen) {
                        Bundle args = new Bundle();
                        args.putBoolean("firstOpenMain", true);
                        mLiveFragment.setArguments(args);
                        firstOpen = false;
                    }
                    BuglyLog.e(TAG,"onCreate mLiveFragment");
                }
                mCurrentFragment = mLiveFragment;
                // Show the fragment if it is already added, and otherwise add it under the "Live"
                // tag that changeFragment looks up later.
                if (!mCurrentFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, mCurrentFragment, "Live").commit();
                } else {
                    getSupportFragmentManager().beginTransaction().show(mCurrentFragment).commit();
                }

            }
        }
        // These calls run on every create, including restores: alarm text refresh, two push-sync
        // jobs on io threads, and the login or privacy checks.
        checkLanguageChanged();
        synchVVPushDev();
        synchTutkPushDev();
        validateProcess();
    }

    public void checkLanguageChanged() {
        // When AppUtils reports a language change, AlarmNotifier data is rebuilt so that alarm
        // data reflects the new language.
        if (AppUtils.isLanguageChanged(this)) {
            LogUtils.e(TAG, "=============>> LANGUAGE CHANGE");
            AlarmNotifier.initData();
        }
    }

    /**
     * Asks the user to confirm before leaving: the confirm action dismisses the dialog and
     * finishes the activity, and the cancel action only dismisses it. setCancelable(false) means
     * one of the two buttons must be pressed.
     */
    private void exit() {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this);
        builder.setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMessage(R.string.PERMISSION_EXIT_APP)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, 0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                dialog.dismiss();
                                MainActivity.this.finish();
                            }
                        })
                .setLeftAction(R.string.IDS_CANCEL, 2,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        LogUtils.i(TAG, "MainActivity onAttachFragment, fragment: " + fragment.getClass().getSimpleName());

        // After a restore, the first BaseFragment attached becomes the current fragment, since
        // onCreate then skips its own setup of the first screen.
        if (mCurrentFragment == null) {
            if (fragment instanceof BaseFragment) {
                mCurrentFragment = (BaseFragment) fragment;
            }
        }
        super.onAttachFragment(fragment);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys adjust the app's AudioRouteManager volume and are still passed on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            AudioRouteManager.getManager().lowerVolume();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            AudioRouteManager.getManager().raiseVolume();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back is handled once, on the first key down. Repeats and the key up are consumed
            // here and are not passed to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only Live and remote playback get touch positions: the x of a press, and the x and y of
        // a release. The event is always passed on to super afterwards, so normal view handling is
        // not affected.
        if (mCurrentFragment != null &&
                (mCurrentFragment instanceof LiveFragment || mCurrentFragment instanceof RemotePlayBackFragment)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mCurrentFragment instanceof LiveFragment) {
                        ((LiveFragment) mCurrentFragment).setTouchDown(ev.getX());
                    } else {
                        ((RemotePlayBackFragment) mCurrentFragment).setTouchDown(ev.getX());
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (mCurrentFragment instanceof LiveFragment) {
                        ((LiveFragment) mCurrentFragment).setTouchUp(ev.getX(), ev.getY());
                    } else {
                        ((RemotePlayBackFragment) mCurrentFragment).setTouchUp(ev.getX(), ev.getY());
                    }
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (getmTutorialView() != null) {
                removeTutorialView();
            } else {
                if (mCurrentFragment instanceof LiveFragment) {
                    LogUtils.e(TAG, "=======mCurrentFragment is livefragment=");
                    long currTime = System.currentTimeMillis();
                    if (currTime - exitTime > 500) {
                        exit();
                    }
                } else {
                    // Returning to Live unlocks drawer swiping only in portrait, matching
                    // initDrawer.
                    changeFragment("Live", null);
                    if (ScreenUtils.isPortrait()) {
                        onDrawerSlideOpenAble(true);
                    }
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        mCastContext = null;
        // The drawer listener is removed here because it was added in initDrawer.
        mDrawerLayout.removeDrawerListener(simpleDrawerListener);
        if ("example.app.alpha".equals("example.app.beta")) {
            if (PreferenceUtils.getBoolean(this, "configClearCache", false)) {
                CleanUtils.cleanInternalCache();
                CleanUtils.cleanExternalCache();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is stored rather than handled here; onResume, which follows, processes it
        // through operationIntent.
        onNewIntent = intent;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with initRXBus in onResume; disposing here prevents a second subscription from
        // being added on the next resume.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Taken on each resume so that onConfigurationChanged compares against the language in use
        // when the activity came back to the foreground.
        mLannguage = AppUtils.getSysLanguageSend2Web();
        initRXBus();
        operationIntent();
        // The snapshot container is made on the first resume and kept; addSnapShotLayout attaches
        // it only when it has no parent.
        if (mSnapShotLayout == null) {
            mSnapShotLayout = new FrameLayout(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    private void initRXBus() {
        // Events are delivered on the main thread because one of them leads to a fragment
        // transaction. Payloads that are not a Bundle are ignored for both event types, and other
        // event types are dropped.
        mDisposable = RxBus.getInstance().register(ActionEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ActionEvent>() {
            @Override
            public void accept(ActionEvent actionEvent) {
                if (RSDefine.ActionEventType.ProcessDevicePush.equals(actionEvent.getEventType())) {
                    Object object = actionEvent.getObject();
                    if (object instanceof Bundle) {
                        Bundle bundle = (Bundle) object;
                        // Device-push events are forwarded unchanged to PushRegisterIntentService,
                        // keeping the same action name and the Bundle extras.
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), PushRegisterIntentService.class);
                        intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
                        intent.putExtras(bundle);
                        MainActivity.this.startService(intent);
                    }
                } else if (RSDefine.ActionEventType.ProcessServerListVideo.equals(actionEvent.getEventType())) {
                    Object object = actionEvent.getObject();
                    if (object instanceof Bundle) {
                        Bundle bundle = (Bundle) object;
                        processServerListVideo(bundle);
                    }
                }
            }
        });
    }

    /**
     * Handles alarm launches: a background-alarm action carries the alarm as JSON, which is parsed
     * and passed to the notification service, and a play-alarm action carries a Bundle that
     * switches the screen directly. An intent from onNewIntent takes priority over the launch
     * intent.
     */
    private void operationIntent() {
        onNewIntent = onNewIntent == null ? getIntent() : onNewIntent;
        if (onNewIntent != null) {
            if (RSDefine.ActionEventType.ProcessPlayBackgroudAlarmVideo.getValue().equals(onNewIntent.getAction())) {
                String alarmInfo = onNewIntent.getStringExtra("AlarmInfoModel");
                if (!TextUtils.isEmpty(alarmInfo)) {
                    Gson gson = new Gson();
                    AlarmInfoModel alarmInfoModel = gson.fromJson(alarmInfo, AlarmInfoModel.class);
                    startPlayAlarmVideoService(alarmInfoModel);
                }
            } else if (RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue().equals(onNewIntent.getAction())) {
                processPlayAlarmVideo(onNewIntent.getExtras());
            }
        }
        // Both references are cleared so that the same alarm intent is not handled again on the
        // next resume; because getIntent now returns null, later resumes do nothing unless a new
        // intent arrives.
        setIntent(null);
        onNewIntent = null;
    }

    /**
     * Marks the alarm as selected, stores it in the alarm repository, and sends it to
     * PNotificationService under the play-alarm action. A null model does nothing.
     */
    private void startPlayAlarmVideoService(AlarmInfoModel alarmInfoModel) {
        if (alarmInfoModel != null) {
            RSAlarmInfo info = new RSAlarmInfo(alarmInfoModel);
            info.updateSeleted(true);
            alarmInfoRepostiory.insertRSAlarmInfo(info);

            Bundle bundle = new Bundle();
            bundle.putSerializable("RSAlarmInfo", info);
            Intent intent = new Intent(getBaseContext(), PNotificationService.class);
            intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
            intent.putExtras(bundle);
            startService(intent);
        }
    }

    /**
     * Resolves the alarm's channels and opens Live or remote playback with them, according to the
     * playModel string. Any other playModel value, or a missing RSAlarmInfo, does nothing.
     */
    private void processPlayAlarmVideo(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return;
        }
        String fromfragment = bundle.getString("playModel");
        RSAlarmInfo rsAlarmInfo = (RSAlarmInfo) bundle.getSerializable("RSAlarmInfo");
        if (rsAlarmInfo == null) {
            Log.e(TAG, "======>: no alarm record to show");
            return;
        }
        ArrayList<RSChannel> rsChannels;
        //if push type is DallaTia Push, one alarm info only correspond one channel
        //other push type, one alarm info may correspond more than one channel, because use device id to find
        //one alarm info push.
        if (RSDefine.RSPushType.DallaTiaPush.getValue() == rsAlarmInfo.getAlarmInfoModel().getPushType() ||
                RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == rsAlarmInfo.getAlarmInfoModel().getAlarmType() ||
                RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == rsAlarmInfo.getAlarmInfoModel().getAlarmType()) {
            rsChannels = getRsChannelListByPushChannel(rsAlarmInfo.getAlarmInfoModel());
        } else {
            rsChannels = getRSChannelList(rsAlarmInfo.getAlarmInfoModel());
        }

        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("playChannels", rsChannels);
        bundle2.putBoolean("fromAlramInto", true);
        // The start time is moved 30000 earlier than the alarm time; for example, an alarm time of
        // 1000000 is sent as 970000.
        bundle2.putLong("AlarmTime", rsAlarmInfo.getAlarmInfoModel().getAlarmTime() - 30000L);
        bundle2.putInt("AlarmType", rsAlarmInfo.getAlarmInfoModel().getAlarmType());
        if ("Live".equals(fromfragment)) {
            changeFragment("Live", bundle2);
        } else if ("remote_playback".equals(fromfragment)) {
            changeFragment("remote_playback", bundle2);
        }
    }


    /**
     * Finds the device by push ID and returns a one-element list with the channel whose number is
     * the alarm's channel ID. It returns null when the model or the device is missing.
     */
    private ArrayList<RSChannel> getRsChannelListByPushChannel(AlarmInfoModel alarmInfoModel) {
        if (alarmInfoModel == null) {
            return null;
        }
        RSDevice currentDevice = deviceRepostiory.getDeviceByPushID(alarmInfoModel.getPushID());
        if (currentDevice == null) {
            return null;
        }
        ArrayList<RSChannel> rsChannelList = new ArrayList<>();
        int channelIndexMapping = Integer.valueOf(alarmInfoModel.getChannelID()).intValue();
        RSChannel channel = currentDevice.getChannelByNo(channelIndexMapping);
        rsChannelList.add(channel);
        return rsChannelList;
    }

    /**
     * Finds the device by push ID and converts the alarm's channel ID into channel indexes through
     * AlarmNotifier, keeping only the indexes that the device resolves to a channel. It returns
     * null if the model, the device or the index list is missing, and an empty list if no index
     * matches.
     */
    private ArrayList<RSChannel> getRSChannelList(AlarmInfoModel alarmInfoModel) {
        if (alarmInfoModel == null) {
            return null;
        }
        RSDevice currentDevice = deviceRepostiory.getDeviceByPushID(alarmInfoModel.getPushID());
        if (currentDevice == null) {
            return null;
        }

        List<Integer> channelIndexList = AlarmNotifier.getChannelIndexByChannelId(alarmInfoModel.getChannelID());
        if (channelIndexList == null) {
            return null;
        }

        RSChannel channel;
        ArrayList<RSChannel> rsChannelList = new ArrayList<>();
        for (Integer channelIndex : channelIndexList) {
            channel = currentDevice.getChannelByNo(channelIndex);
            if (channel == null) {
                continue;
            }
            rsChannelList.add(channel);
        }
        return rsChannelList;
    }

    /**
     * Called from the RxBus event: when it comes from the server list, the channels chosen there
     * are passed to Live with the fromServerListInto flag. Any other playModel value is ignored.
     */
    private void processServerListVideo(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return;
        }
        String fromfragment = bundle.getString("playModel");
        List<RSChannel> rsChannels = (List<RSChannel>) bundle.getSerializable("ServerListInfo");
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("playChannels", (Serializable) rsChannels);
        bundle2.putBoolean("fromServerListInto", true);
        if ("server_list".equals(fromfragment)) {
            changeFragment("Live", bundle2);
        }
    }

    /**
     * Navigation item click listener
     */
    AdapterView.OnItemClickListener navClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The drawer is closed first on every click. The switch itself happens in
            // drawerListener once the closing slide finishes, so the fragment transaction does not
            // run during the drawer animation.
            mDrawerLayout.closeDrawer(GravityCompat.START);
            // A position beyond the menu list only closes the drawer and adds no listener.
            if (mMenuItems.size() <= position) {
                return;
            }
            // Matching is by icon resource rather than by position, because the local-setting item
            // is only present on some products and shifts the positions that follow it.
            switch (mMenuItems.get(position).getResId()) {
                case R.drawable.ic_remotesetting:
                    title = "remote_setting";
                    break;
                case R.drawable.ic_localsetting:
                    title = "local_setting";
                    break;
                case R.drawable.ic_file:
                    title = "file";
                    break;
                case R.drawable.ic_serverlist:
                    title = "server_list";
                    break;
                case R.drawable.ic_notifications:
                    title = "Notifications";
                    break;

                case R.drawable.ic_help:
                    title = "help";
                    break;
                case R.drawable.ic_about:
                    title = "about";
                    break;
            }
            // Added once per valid click and removed again by the listener itself when it fires.
            mDrawerLayout.addDrawerListener(drawerListener);
        }
    };

    /**
     * Target tag shared between navClickListener, which writes it, and drawerListener, which reads
     * it. It keeps its last value when the clicked icon matches no case.
     */
    String title = "Live";
    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            Log.d(TAG, "=======>>drawerListener ");
            // A slide offset of 0 means the drawer has fully closed; the listener then switches
            // screens once and removes itself so later drawer movement does not trigger it.
            if (slideOffset == 0) {
                changeFragment(title, null);
                mDrawerLayout.removeDrawerListener(drawerListener);
            }
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {

        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    /**
     * Rebuilds the drawer menu from scratch. The local-setting entry depends on the product, and
     * the notifications entry is given the repository's unselected-count source, presumably so
     * that it can show a count.
     */
    private void setUpMenu() {
        mMenuItems.clear();
        mMenuItems.add(new MenuItem(R.drawable.ic_remotesetting, getString(R.string.MENU_REMOTE_SETTING)));
        if (ProductFactory.product.isSupportLocalSetting()) {
            mMenuItems.add(new MenuItem(R.drawable.ic_localsetting, getString(R.string.MENU_LOCAL_SETTING)));
        }
        mMenuItems.add(new MenuItem(R.drawable.ic_file, getString(R.string.MENU_FILE)));
        mMenuItems.add(new MenuItem(R.drawable.ic_serverlist, getString(R.string.MENU_DEVICE)));
        mMenuItems.add(new MenuItem(R.drawable.ic_notifications, getString(R.string.MENU_NOTIFICATIONS), alarmInfoRepostiory.obserUnselectedCount));
        mMenuItems.add(new MenuItem(R.drawable.ic_help, getString(R.string.MENU_HELP)));
        mMenuItems.add(new MenuItem(R.drawable.ic_about, getString(R.string.MENU_ABOUT)));
        mMenuAdapter = new MenuAdapter(this);
        mMenuAdapter.setItemList(mMenuItems);
        mNavListView.setAdapter(mMenuAdapter);
        mNavListView.setOnItemClickListener(navClickListener);
    }

    private void synchTutkPushDev() {
        // Creating the utility and syncing both run on io threads, keeping push registration off
        // the main thread; the devices to sync are read from the repository when the sync runs.
        Observable.create(new ObservableOnSubscribe<TuTkPushUtil>() {
            @Override
            public void subscribe(ObservableEmitter<TuTkPushUtil> e) {
                if (mTutkPushUtil == null) {
                    mTutkPushUtil = new TuTkPushUtil();
                }
                e.onNext(mTutkPushUtil);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<TuTkPushUtil>() {
                    @Override
                    public void accept(TuTkPushUtil syncPushDev) {
                        LogUtils.i(TAG, "=============>> synchTutkPushDev");
                        mTutkPushUtil.syncTuTkPush(deviceRepostiory.getTutkPushDevice());
                    }
                });
    }

    private void synchVVPushDev() {
        // Same pattern as synchTutkPushDev, but it syncs GCM push devices through the application
        // context.
        Observable.create(new ObservableOnSubscribe<GCMPushUtil>() {
            @Override
            public void subscribe(ObservableEmitter<GCMPushUtil> e) {
                if (mGcmPushUtil == null) {
                    mGcmPushUtil = new GCMPushUtil();
                }
                e.onNext(mGcmPushUtil);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<GCMPushUtil>() {
                    @Override
                    public void accept(GCMPushUtil syncPushDev) {
                        LogUtils.i(TAG, "=============>> synchVVPushDev");
                        mGcmPushUtil.syncVVPushDev(getApplicationContext());
                    }
                });
    }

    /**
     * Builds the user-plan message with an underlined, blue, clickable privacy link after the
     * description. For example, a 10-character description plus the newline gives 11, so the link
     * covers from 11 up to 11 plus the link length. When the product has no privacy policy URL,
     * the link text is empty, all three spans are zero-length, and nothing can be clicked.
     */
    private SpannableString getUserPlanClickableSpan() {
        String desStr = getString(R.string.RS_APP_JOIN_USER_PLAN_DESCRIPTION) + "\n";
        String linkStr = "";

        if (!TextUtils.isEmpty(ProductFactory.product.getPrivacyPolicyUrl())) {
            linkStr = getString(R.string.ABOUT_PRIVACY_TITLE);
        }
        SpannableString spanableInfo = new SpannableString(desStr + linkStr);
        spanableInfo.setSpan(new UnderlineSpan(), desStr.length(), desStr.length() + linkStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        }, desStr.length(), desStr.length() + linkStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 0xFF0000FF is an ARGB value for fully opaque blue.
        spanableInfo.setSpan(new ForegroundColorSpan(0xFF0000FF), desStr.length(), desStr.length() + linkStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Returns null when cast is disabled for the product or when getting the CastContext failed in
     * onCreate.
     */
    public CastContext getmCastContext() {
        return mCastContext;
    }

    private void joinUserExperiencePlan() {
        if(!ProductFactory.product.isShowUserPlan()) {
            return;
        }

        // The dialog appears at most once: the flag is stored as soon as the dialog is shown,
        // whichever button is later pressed. Allow turns Bugly crash reporting on and Deny turns
        // it off.
        if (!PreferenceUtils.getBoolean(this, "showuserplan", false)) {
            CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setMessage(getUserPlanClickableSpan())
                    .setCancelable(false)
                    .addAction(0, R.string.FACE_DATA_POLICY_ALLOW, 0,
                            new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog dialog, int which) {
                                    BuglyUtils.enableBugly(MainActivity.this,true);
                                    dialog.dismiss();
                                }
                            })
                    .setLeftAction(R.string.FACE_DATA_POLICY_DENY, 2,
                            new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog dialog, int which) {
                                    BuglyUtils.enableBugly(MainActivity.this,false);
                                    dialog.dismiss();
                                }
                            });
            builder.show();
            PreferenceUtils.setBoolean(this, "showuserplan", true);
        }
    }

    /**
     * When a login password is stored, the finger or password screen is started for a result, and
     * the privacy and user-plan prompts wait for onActivityResult. Otherwise those prompts are
     * shown immediately.
     */
    private void validateProcess() {
        boolean isSetLoginAuthority = PreferenceUtils.getBoolean(getApplicationContext(),"isSetPassword", false);
        boolean isUseFinger = PreferenceUtils.getBoolean(getApplicationContext(),"isSetFinger", false);
        if (isSetLoginAuthority) {
            Intent intent = new Intent();
            intent.setClass(this,isUseFinger? FingerPasswdActivity.class: PassWordChangeActivity.class);
            intent.putExtra("isClose", false);
            intent.putExtra("isFromMainActivity", true);
            startActivityForResult(intent, 0);
        } else {
            showPrivacyPolicy();
            joinUserExperiencePlan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reply continues with the privacy and user-plan prompts; the request code
        // is not checked, and a cancelled check skips both prompts.
        if (resultCode == RESULT_OK) {
            showPrivacyPolicy();
            joinUserExperiencePlan();
        }
    }

    private void showPrivacyPolicy() {
        // Shown on each start until agreePrivacy is stored, and only when com.blankj.utilcode.util.AppUtils.getAppPackageName() returns the
        // literal below.
        if(!PreferenceUtils.getBoolean(this, "agreePrivacy", false)){
            if ("example.app.alpha".equals(com.blankj.utilcode.util.AppUtils.getAppPackageName())) {
                Intent intent = new Intent();
                intent.setClass(this,PrivacyPolicyActivity.class);
                intent.putExtra("isShowAgreeLayout", true);
                intent.putExtra("isFromMainActivity", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void changeFragmentCallback(String arg, Object object) {
        // Entry point that lets fragments switch screens through FragmentCallback, with the same
        // title tags and argument rules as changeFragment.
        changeFragment(arg, object);
    }

    @Override
    public void addSnapShotLayout() {
        // Attaching only when the overlay has no parent makes repeated calls harmless; it is added
        // on top of the content frame at full size.
        if(mSnapShotLayout.getParent() == null){
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(mSnapShotLayout,lp);
        }
    }

    @Override
    public void removeSnapShotLayout() {
        // The overlay is detached and emptied but kept, so the next addSnapShotLayout reuses the
        // same FrameLayout.
        mContentLayout.removeView(mSnapShotLayout);
        mSnapShotLayout.removeAllViews();
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        return mSnapShotLayout;
    }
}
