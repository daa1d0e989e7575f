/*
 * Shows the stored devices in a RecyclerView fed from the shared device repository, and handles
 * toolbar actions: the back icon switches the host to the live view, and the add icon opens the
 * scanner screen after a camera permission request, optionally asking first for the device type in
 * a dropdown. Delete and rename requests arrive as EventBus events and open confirmation dialogs.
 * A rename runs on an IO thread and its result updates the model, the alarm records and the list
 * on the main thread. A property callback on the view model keeps the unread-alarm badge current.
 * Setup done in onResume is undone in onPause and onStop, so registrations are paired with each
 * visit.
 */
package com.dallatia.camviewplus.serverlist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DevListRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.tutorialview.DeviceTutorialView;
import com.dallatia.camviewplus.databinding.ServerListFragBinding;
import com.dallatia.camviewplus.functions.DeviceSettingsFunctions;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.OnPermissionDenied;

@RuntimePermissions
public class ServerListFragment extends BaseFragment {
    private static final String TAG = "ServerListFragment";

    /**
     * Returns this class's tag, which is also used for the BuglyLog entry written on delete.
     */
    @Override
    public String getLogTAG() {
        return TAG;
    }

    /**
     * Shared singleton repository; initRecycler seeds the adapter from its list and
     * onActivityResult reloads from it.
     */
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;

    private DevListRecyclerAdapter mAdapter;

    private MainActivity mMainActivity;
    /**
     * Holds the same object as mMainActivity, cast to FragmentCallback; only a MainActivity host
     * fills these two fields, and other hosts leave both null.
     */
    private FragmentCallback ifragmentCallBack;

    //views
    private ServerListFragBinding mBinding;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_title_menu)
    ImageView iv_title_menu;
    @BindView(R.id.iv_title_next)
    ImageView iv_title_next;

    private RecyclerView mRecyclerView;

    /**
     * Built lazily in initBadge and set to null in onPause, so each onResume binds a fresh badge
     * to the title menu icon.
     */
    private Badge badge;

    /**
     * Created in onResume and dropped in onPause; every use null-checks it because events and
     * rename results can arrive while it is absent.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Attaches an empty argument Bundle; this fragment reads no arguments.
     */
    public static ServerListFragment newInstance() {
        Bundle args = new Bundle();
        ServerListFragment fragment = new ServerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private PopupWindow mPopuWindow;

    /**
     * Device-type dropdown; it stays null when the product has no card devices, which is why
     * intent2DeviceAdd checks it before dismissing.
     */
    private PopupWindow popu = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mMainActivity = (MainActivity) context;
            //make sure this object can convert to a FragmentCallback
            ifragmentCallBack = (FragmentCallback) context;

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through data binding so the view model can drive it; ButterKnife
        // binds to the same root later, in onActivityCreated.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.server_list_frag, container, false);
        mServerListViewModel = new ServerListViewModel();
        mBinding.setViewmodel(mServerListViewModel);
        return mBinding.getRoot();

    }

    /**
     * Created with each view; its alarmInfo.obserUnselectedCount supplies the badge number.
     */
    private ServerListViewModel mServerListViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns off the drawer slide gesture while this screen is shown.
        if (mMainActivity != null) {
            mMainActivity.onDrawerSlideOpenAble(false);
        }
        // Tints the status bar over the drawer layout with the shared status bar background
        // drawable.
        StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mMainActivity, mMainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        // ButterKnife must bind before setUpToolBar, which writes to the @BindView title views.
        ButterKnife.bind(this, mBinding.getRoot());
        setUpToolBar(mBinding.getRoot());
        // initRecycler creates mAdapter, and onResume, onStop and the dialogs use it without a
        // null check, so it must run here first.
        initRecycler();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Ensure that the mRecyclerView has been layout.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // With at least one device, the tutorial anchors on the first row view and adapts
                // to that device's isSupportGoogleHome flag; with an empty list, the server list
                // tutorial is shown instead.
                if (mAdapter.getData().size() > 0) {
                    RSDevice device = mAdapter.getData().get(0);
                    View v = mRecyclerView.getChildAt(0);
                    DeviceTutorialView.showDeviceListTutorialView(mMainActivity, v, device.isSupportGoogleHome());
                } else {
                    DeviceTutorialView.showServerListTutorialView(mMainActivity);
                }
            }
        });
        // Each step below has a matching teardown: the loading view, property callback, badge and
        // EventBus are undone in onPause, and the RX bus in onStop.
        initLoadingView();
        addAlarmInfoPropertyCallback();
        // Sets the badge count right away, since the property callback fires only on later
        // changes.
        initBadge(mMainActivity, iv_title_menu);
        registerEvent();
        if (mAdapter.getViewModel() != null) {
            mAdapter.getViewModel().initRXBus();
        }
    }

    /**
     * Refreshes the badge only when the changed property is the unselected-alarm count; other
     * senders are ignored.
     */
    android.databinding.Observable.OnPropertyChangedCallback callback = new android.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
            if (sender == mServerListViewModel.alarmInfo.obserUnselectedCount) {
                initBadge(mMainActivity, iv_title_menu);
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter.getViewModel() != null) {
            mAdapter.getViewModel().unregisterRXBus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the badge reference so the next onResume builds a new one.
        badge = null;
        removeAlarmInfoPropertyCallback();
        // Dismisses any showing dialog and nulls the field, so events that arrive before the next
        // onResume skip the loading dialog.
        cancelLoadingView();
        unregisterEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // refresh the device list after returning from CaptureActivity
        List<RSDevice> list = deviceRepostiory.getList();
        // Reloads the whole list from the repository whatever the request or result code.
        mAdapter.setNewData(list);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detachment see null.
        mMainActivity = null;
    }

    @OnClick({R.id.iv_title_menu, R.id.iv_title_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                // Asks the host to switch to the "Live" fragment; no Bundle is passed.
                ifragmentCallBack.changeFragmentCallback("Live", null);
                break;
            case R.id.iv_title_next:
                // Products that use card devices first show a dropdown to choose the device type;
                // otherwise the type is fixed to non-card and the camera permission is requested
                // at once.
                if (ProductFactory.product.isUseCardDevice())
                    showPopupWindow();
                else {
                    isCardDevice = false;
                    ServerListFragmentPermissionsHelper.requestCameraPermissionWithCheck(this);
                }
                break;
        }
    }

    /**
     * Set before each permission request and read when it resolves, because the permission
     * callbacks take no arguments to carry the choice.
     */
    private boolean isCardDevice = false;
    TextView cardDevice;
    TextView pDevice;

    /**
     * Each call inflates a new content view and PopupWindow and overwrites popu; both rows record
     * the chosen type and then request the camera permission, and intent2DeviceAdd dismisses the
     * popup later.
     */
    private void showPopupWindow() {
        View contentViews = View.inflate(getActivity(), R.layout.device_type, null);

        cardDevice = (TextView) contentViews.findViewById(R.id.card_device);
        pDevice = (TextView) contentViews.findViewById(R.id.device);

        cardDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCardDevice = true;
                ServerListFragmentPermissionsHelper.requestCameraPermissionWithCheck(ServerListFragment.this);
            }
        });

        pDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCardDevice = false;
                ServerListFragmentPermissionsHelper.requestCameraPermissionWithCheck(ServerListFragment.this);
            }
        });

        popu = new PopupWindow(contentViews, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popu.setFocusable(true);
        popu.setOutsideTouchable(true);
        popu.setTouchable(true);
        // A non-null background, together with outside touchability, lets a tap outside the popup
        // close it.
        popu.setBackgroundDrawable(new BitmapDrawable());
        popu.setAnimationStyle(R.style.AnimTools);
        // Drops below the add icon, 10 pixels down.
        popu.showAsDropDown(iv_title_next, 0, 10);
    }

    /**
     * An icon id of 0 or less hides that icon, so next = -1 hides the right icon; a positive id
     * loads the drawable and shows the icon.
     */
    private void changeToolbar(String title, int menu, int next) {
        tv_title.setText(title);
        if (menu > 0) {
            iv_title_menu.setImageDrawable(getResources().getDrawable(menu));
            iv_title_menu.setVisibility(View.VISIBLE);
        } else {
            iv_title_menu.setVisibility(View.GONE);
        }
        if (next > 0) {
            iv_title_next.setImageDrawable(getResources().getDrawable(next));
            iv_title_next.setVisibility(View.VISIBLE);
        } else {
            iv_title_next.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the badge at most once per resume, and only when both the context and the target view
     * exist; if a badge exists, its number is then set to the current unselected-alarm count, and
     * with a null context or view nothing is shown.
     */
    private void initBadge(Context context, View view) {
        if (badge == null) {
            if (context != null && view != null) {
                badge = new QBadgeView(context)
                        .bindTarget(view)
                        .setBadgeTextColor(Color.WHITE)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeBackgroundColor(Color.RED)
                        .setExactMode(true);
            }

        }
        if (badge != null) {
            badge.setBadgeNumber(mServerListViewModel.alarmInfo.obserUnselectedCount.get());
        }
    }

    /**
     * Installs the layout's Toolbar as the activity's action bar with the title and home button
     * turned off, then draws a custom title with back and add icons via changeToolbar.
     */
    private void setUpToolBar(View view) {

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        mMainActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = mMainActivity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_TITLE), R.drawable.ic_back, R.drawable.ic_add);

    }

    /**
     * The adapter gets the repository list, the activity and this fragment; rows slide in from the
     * right and are separated by vertical dividers in the primary color.
     */
    private void initRecycler() {
        mRecyclerView = mBinding.recycler;
        mAdapter = new DevListRecyclerAdapter(R.layout.device_list_item, deviceRepostiory.getList(), mMainActivity, this);
        mRecyclerView.setItemAnimator(new SlideInRightAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mMainActivity));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mMainActivity, LinearLayoutManager.VERTICAL
                , 8, getResources().getColor(R.color.colorPrimary)));
        mRecyclerView.setAdapter(mAdapter);


    }

    /**
     * Creates the non-cancelable dialog only when none exists, so repeated calls keep the current
     * one.
     */
    private void initLoadingView() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mMainActivity);
            mProgressDialog.setCancelable(false);
        }
    }

    private void cancelLoadingView() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    private void registerEvent() {
        // The isRegistered guard avoids a second register call, which EventBus rejects for a
        // subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null devices are ignored. On confirm, a device with push on is handed to
     * PushRegisterIntentService and is not removed from the adapter here. A device with push off
     * is removed from the adapter directly, after its wireless file is deleted if it is a wireless
     * device.
     */
    private void showDeleteDialog(final RSDevice device) {
        if (device == null) {
            return;
        }

        final CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mMainActivity);
        builder.setTitle(R.string.SERVERLIST_ALERTOR_TITLER)
                .setMessage(R.string.SERVERLIST_DELETE_CONTENT)
                .addAction(0, R.string.SERVERLIST_DELETE_CONFORM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {

                        DeviceModel model = device.getModel();
                        // PushType is copied only for the four known push types; any other value
                        // leaves it out of the bundle.
                        if (model.getPushOn() == 1) {
                            Bundle bundle = new Bundle();
                            if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
                                bundle.putInt("PushType", RSDefine.RSPushType.BaiDuPush.getValue());
                            } else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                                bundle.putInt("PushType", RSDefine.RSPushType.GCMPush.getValue());
                            } else if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                                bundle.putInt("PushType", RSDefine.RSPushType.DallaTiaPush.getValue());
                            } else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
                                bundle.putInt("PushType", RSDefine.RSPushType.TutkPush.getValue());
                            }
                            bundle.putString("pushID", model.getPushID());
                            bundle.putLong("PrimaryKey", model.getPrimaryKey());
                            // With open = 0 and the ProcessDevicePush action, the service receives
                            // this device's push ID and primary key.
                            bundle.putInt("open", 0);
                            Intent intent = new Intent(mMainActivity, PushRegisterIntentService.class);
                            intent.putExtras(bundle);
                            intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
                            mMainActivity.startService(intent);
                        } else {
                            if (device.isWirelessDevice()) {
                                DeviceListController.removeWirelessFile(model.getPrimaryKey().toString());
                            }
                            mAdapter.remove(device);
                            BuglyLog.e(TAG, "===> delete device success！");
                        }
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.SERVERLIST_DELETE_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Pre-fills the field with the current name. On confirm, a name that passes
     * AppUtils.isValidDeviceName shows the loading dialog and starts changeDevName, while an
     * invalid name shows a toast.
     */
    private void showEditDialog(final RSDevice device) {
        final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mMainActivity);
        builder.setTitle(R.string.LIVE_NEWDEVICE_NAME)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        // Leading and trailing whitespace is trimmed before validation, so "  Cam1
                        // " is checked and saved as "Cam1".
                        String name = builder.getEditText().getText().toString().trim();
                        if (AppUtils.isValidDeviceName(name)) {
                            dialog.dismiss();
                            if (mProgressDialog != null) {
                                mProgressDialog.show();
                            }
                            changeDevName(device, name);
                        } else {
                            ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
                        }
                        dialog.dismiss();

                    }
                })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.getEditText().setText(device.deviceNameObservable.get());
        builder.show();
    }

    /**
     * Base64-encodes the name and sends it through DeviceSettingsFunctions.changeDeviceName on an
     * IO thread, then handles the result's integer value on the main thread. Zero means success:
     * the model, the observable name, the alarm records with this push ID and each channel's
     * device link are updated, and the list is redrawn. Any other value, or an exception, shows a
     * save-failed toast.
     */
    private void changeDevName(final RSDevice device, final String name) {
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws UnsupportedEncodingException {
                // An UnsupportedEncodingException thrown here reaches onError instead of onNext.
                String value = AppUtils.Base64Encode(name);
                emitter.onNext(DeviceSettingsFunctions.changeDeviceName(device, value).getValue());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {
                        // The dialog may already be gone if the fragment paused during the
                        // request, so it is null-checked.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        if (value == 0) {
                            device.getModel().setDevName(name);
                            device.deviceNameObservable.set(name);
                            // Renames the stored alarm entries for this device, matched by its
                            // push ID.
                            AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(name, device.getModel().getPushID());
                            if (device.getChannelList() != null) {
                                int size = device.getChannelList().size();
                                // Points each non-null channel back at this device object.
                                for (int i = 0; i < size; i++) {
                                    if (device.getChannelList().get(i) != null) {
                                        device.getChannelList().get(i).setmDevice(device);
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Paired with removeAlarmInfoPropertyCallback in onPause, so resuming again does not add the
     * callback twice.
     */
    private void addAlarmInfoPropertyCallback() {
        mServerListViewModel.alarmInfo.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }

    private void removeAlarmInfoPropertyCallback() {
        mServerListViewModel.alarmInfo.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Runs on the main thread, and only between onResume and onPause. Event types outside 1 to 4
     * are ignored, and delete or rename events whose object is not an RSDevice do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeviceEvent deviceEvent) {
        switch (deviceEvent.getEventType()) {
            case 1: // delete device
                if (deviceEvent.getObject() instanceof RSDevice) {
                    showDeleteDialog((RSDevice) deviceEvent.getObject());
                }
                break;
            case 4: // rename device
                if (deviceEvent.getObject() instanceof RSDevice) {
                    showEditDialog((RSDevice) deviceEvent.getObject());
                }
                break;
            case 2: // show loading
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                }
                break;
            case 3: // hide loading
                if (mProgressDialog != null) {
                    // Hides rather than dismisses, so a later show-loading event reuses the same
                    // dialog.
                    mProgressDialog.hide();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the permission helper, which calls doCamera on grant and
        // doWithoutCamera on denial.
        ServerListFragmentPermissionsHelper.onRequestPermissionsResult(ServerListFragment.this, requestCode, grantResults);
    }

    /**
     * Both the granted and denied paths open the scanner with the recorded device type.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void doCamera() {
        intent2DeviceAdd(isCardDevice);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void doWithoutCamera() {
        // The add flow continues even without camera access.
        intent2DeviceAdd(isCardDevice);
    }

    /**
     * Dismisses the type popup if one was shown, then starts CaptureActivity with request code 0;
     * onActivityResult reloads the list when it returns.
     */
    private void intent2DeviceAdd(boolean isCardDevice) {
        Intent intent = new Intent(mMainActivity, CaptureActivity.class);
        intent.putExtra("isCardDevice", isCardDevice);
        if (popu != null) {
            popu.dismiss();
        }
        startActivityForResult(intent, 0);
    }
}
