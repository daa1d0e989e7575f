/*
 * Walks a card device from an online search to a login on its working network. It searches for the
 * device, logs in by the IP and port found, and reads the device's network parameter JSON. It then
 * writes back the working Wi-Fi name and password with NetworkMode set to 4, logs in again by P2P
 * id, and opens SetPasswordActivity once that login connects. Search results arrive through the
 * OnlineSearchModel.SearchCallback methods and become mHandler messages, so the next steps and
 * view changes run on the handler's thread. A TimerUtils timer limits the address stage to 15
 * seconds and a java.util.Timer limits the P2P stage to 60 seconds, and either failure shows the
 * retry button.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.databinding.Observable.OnPropertyChangedCallback;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.loadingindicator.indicators.AVLoadingIndicatorView;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.SecureKeyUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the search callback so OnlineSearchModel can report either a found device detail or a
 * search failure back to this screen.
 */
public class ConnectDeviceActivity extends AppCompatActivity implements OnlineSearchModel.SearchCallback {

    private static final String TAG = ConnectDeviceActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @BindView(R.id.card_device_avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.connect_device_status)
    ImageView connectDeviceStatus;
    @BindView(R.id.connecting_device)
    TextView connectingDevice;
    @BindView(R.id.connecting_dev_explain)
    TextView connectingDevExplain;
    @BindView(R.id.done_retry)
    Button Retry;

    private String deviceUserName;
    private String devicePassword;
    private String workWifiName;
    private String workWifiPassword;
    /**
     * Starts as the intent's deviceId; loginDeviceToSetWifi then overwrites it with the device's
     * P2P id, which loginDeviceForP2P uses as the address and the retry and login-error screens
     * pass on.
     */
    private String deviceId;
    /**
     * devicePort and deviceIp are copied from the search result so the second, P2P login can still
     * use the port after the first device object is logged out.
     */
    private int devicePort;
    private String deviceIp;

    /**
     * Holds the raw parameter string read by connectSuccess; an empty string or "err" counts as a
     * read failure.
     */
    private String result;

    private DeviceModel deviceModel;
    private RSDevice rsDevice;

    private OnlineDeviceDetail mOnlineDeviceDetail;

    /**
     * Counts retries in searchOnlineDeviceFail: values 0, 1 and 2 each trigger another search, so
     * the fourth failure shows the search-failed state.
     */
    private int searchCount = 0;

    /**
     * One-shot guard armed when the address login starts; the first user-error or no-permission
     * state clears it, so logout, the toast and the jump to the login screen happen once even if
     * the state is reported again.
     */
    private boolean isToast = false;

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Message.what codes for mHandler: TIMEROUT comes from the 60-second P2P timer,
     * ONLINESEARCHDEVICE1 and 2 from deviceCallback with and without a result, and
     * ONLINESEARCHDEVICE3 after the search retries run out.
     */
    private final int TIMEROUT = 0;
    private final int ONLINESEARCHDEVICE1 = 1;
    private final int ONLINESEARCHDEVICE2 = 2;
    private final int ONLINESEARCHDEVICE3 = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_device);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
    }

    private void setUpToolBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // The back icon goes into the right-hand menu image and -1 hides the next image, so
        // iv_title_menu acts as the back button in onClick.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_TITLE),
                R.drawable.ic_back,
                -1);
    }

    /**
     * A resource id of 0 or less hides the matching image instead of setting a drawable, which is
     * how callers turn an icon off.
     */
    private void changeToolbar(String center, int right, int leftImg) {
        titleBarTv.setText(center);

        if (right > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(right));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (leftImg > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(leftImg));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the extras are read again and a fresh online search starts when
        // the user comes back from another screen.
        initData();
        getOnlineDeviceDetail();
    }

    private void initData() {
        Intent intent = getIntent();
        deviceUserName = intent.getStringExtra("deviceUserName");
        devicePassword = intent.getStringExtra("devicePassword");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceId = intent.getStringExtra("deviceId");
    }

    /**
     * Logs in by the IP and port found in the search; Integer.parseInt throws
     * NumberFormatException if the reported port is not a decimal number. The same callback is
     * attached to both observables so error states and the connected flag both reach it.
     */
    private void loginDeviceToSetWifi(OnlineDeviceDetail mOnlineDeviceDetail) {
        deviceModel = new DeviceModel();
        deviceModel.setUserName(deviceUserName);
        deviceModel.setPassword(devicePassword);
        deviceModel.setPort(Integer.parseInt(mOnlineDeviceDetail.getDevicePort()));
        deviceModel.setAddress(mOnlineDeviceDetail.getDeviceIp());
        LogUtils.e(TAG, "deviceUserName=== " + deviceUserName);
        LogUtils.e(TAG, "devicePassword=== ******");
        LogUtils.e(TAG, "Integer.parseInt(onlineDeviceDetail.getDevicePort())=== " + Integer.parseInt(mOnlineDeviceDetail.getDevicePort()));
        LogUtils.e(TAG, "onlineDeviceDetail.getDeviceIp()=== " + mOnlineDeviceDetail.getDeviceIp());

        devicePort = Integer.parseInt(mOnlineDeviceDetail.getDevicePort());
        deviceId = mOnlineDeviceDetail.getDeviceP2P();
        deviceIp = mOnlineDeviceDetail.getDeviceIp();

        rsDevice = new RSDevice(deviceModel);
        rsDevice.login();
        // Armed right after login so the first error state the callback sees is acted on.
        isToast = true;
        rsDevice.mConnectionState.addOnPropertyChangedCallback(propertyChangedCallback);
        rsDevice.isConnected.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    /**
     * Set once a search returns a device; searchOnlineDevice checks it so no further 1-second
     * retry is scheduled after a success.
     */
    private boolean isSearchSuccess = false;

    /**
     * Schedules getOnlineDeviceDetail after 1000 ms through TimerUtils, unless a device has
     * already been found.
     */
    private void searchOnlineDevice() {
        if (!isSearchSuccess) {
            TimerUtils.timer(1000, new TimerUtils.TimerCallback() {
                @Override
                public void doNext(long number) {
                    getOnlineDeviceDetail();
                }
            });
        }
    }

    /**
     * Arms a 15-second TimerUtils callback that shows the failed state and retry button, then
     * starts the address login; setParam calls TimerUtils.cancel() after a successful
     * setParameter.
     */
    private void searchOnlineDeviceSuccess(){
        TimerUtils.cancel();
        TimerUtils.timer(15000, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                connectingDevExplain.setVisibility(View.GONE);
                Retry.setVisibility(View.VISIBLE);

                stopAnim();
            }
        });

        loginDeviceToSetWifi(mOnlineDeviceDetail);
    }

    /**
     * Built in a field initializer with the no-argument Handler constructor, so it is bound to the
     * thread that creates the activity; search callbacks and the java.util.Timer thread reach the
     * views through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIMEROUT:
                    // The P2P login did not connect within 60 seconds: the listener is detached
                    // and the device is removed from DeviceRepostiory before the failure state is
                    // shown.
                    rsDevice.isConnected.removeOnPropertyChangedCallback(onPropertyChangedCallback);
                    DeviceRepostiory.INSTANCE.deleteDevice(rsDevice);
                    stopTimer();

                    stopAnim();
                    connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                    connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                    connectingDevExplain.setVisibility(View.GONE);
                    Retry.setVisibility(View.VISIBLE);

                    ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_TIME_OUT);
                    break;
                case ONLINESEARCHDEVICE1:
                    searchOnlineDeviceSuccess();
                    break;
                case ONLINESEARCHDEVICE2:
                    searchOnlineDevice();
                    break;
                // Reached only after searchOnlineDeviceFail has retried three times.
                case ONLINESEARCHDEVICE3:
                    stopAnim();
                    connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                    connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                    connectingDevExplain.setVisibility(View.GONE);
                    Retry.setVisibility(View.VISIBLE);

                    ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_SEARCH_ONLINE_DEVICE_FAILED);

                    break;
            }
        }
    };

    /**
     * Listens to the address-login device: a user-error or no-permission connection state sends
     * the user back to LoginCardDeviceActivity, and isConnected turning true starts reading the
     * network parameters.
     */
    OnPropertyChangedCallback propertyChangedCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(android.databinding.Observable observable, int i) {
            if (observable == rsDevice.mConnectionState) {
                //登录设备错误弹窗
                String sConnectedState = rsDevice.mConnectionState.get();

                // States are matched by text, against the strings SecureKeyUtils returns for these
                // resource ids.
                if (sConnectedState.equals(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECT_USER_ERROR))) {
                    if (isToast) {
                        isToast = false;
                        rsDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_USER_ERROR);

                        intent2LoginCardDeviceActivity();
                    }
                } else if (sConnectedState.equals(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECT_NO_PERMISSION))) {
                    if (isToast) {
                        isToast = false;

                        rsDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_NO_PERMISSION);

                        intent2LoginCardDeviceActivity();
                    }
                }
            }

            // Checked apart from the state branch; only a change to true acts, so a disconnect
            // reported here does nothing.
            if (observable == rsDevice.isConnected) {
                if (rsDevice.isConnected.get()) {
                    connectSuccess(rsDevice);
                }
            }
        }
    };

    /**
     * Forwards the Wi-Fi credentials and the current deviceId, then finishes this screen so back
     * does not return to the failed connection.
     */
    private void intent2LoginCardDeviceActivity() {
        Intent intent = new Intent(this, LoginCardDeviceActivity.class);
        intent.putExtra("workWifiName", workWifiName);
        intent.putExtra("workWifiPassword", workWifiPassword);
        intent.putExtra("deviceId", deviceId);
        startActivity(intent);

        finish();
    }

    /**
     * Runs the JSON edit and setParameter on the io scheduler and delivers a status to the main
     * thread, 0 for rs_success and 1 otherwise. Either way both listeners are removed and the
     * address session is logged out; success waits 10 seconds and then starts the P2P login, while
     * failure shows the retry state.
     */
    private void setParam(final RSDevice device, final String networkData) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws JSONException {
                String networkData1 = handleNetWrokData(networkData);

                LogUtils.e(TAG, "setParameter=====networkData length=== " + networkData1.length());
                // Writes back with the same parameter id that connectSuccess read with, so the
                // device gets its own settings with only the three network fields changed.
                RSDefine.RSErrorCode ret = RSRemoteSetting.setParameter(device, 0x01ff, 2000, networkData1);
                LogUtils.e(TAG, "setParameter=====ret=== " + ret);

                int status = 1;
                if (ret == RSDefine.RSErrorCode.rs_success) {
                    status = 0;
                    TimerUtils.cancel();
                }

                emitter.onNext(status);
            }

        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer status) {
                        if (status == 0) {
                            // Listeners are removed before logout so the state changes caused by
                            // logging out do not reach propertyChangedCallback.
                            device.isConnected.removeOnPropertyChangedCallback(propertyChangedCallback);
                            device.mConnectionState.removeOnPropertyChangedCallback(propertyChangedCallback);
                            device.logout();
                            TimerUtils.cancel();

                            LogUtils.e(TAG, "10秒后执行loginDeviceForP2P");
                            // The P2P login starts 10 seconds after the new network settings are
                            // written.
                            TimerUtils.timer(10 * 1000, new TimerUtils.TimerCallback() {
                                @Override
                                public void doNext(long number) {
                                    LogUtils.e(TAG, "开始执行loginDeviceForP2P");
                                    loginDeviceForP2P();
                                }
                            });

                        } else  {
                            device.isConnected.removeOnPropertyChangedCallback(propertyChangedCallback);
                            device.mConnectionState.removeOnPropertyChangedCallback(propertyChangedCallback);
                            device.logout();

                            stopAnim();
                            connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                            connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                            connectingDevExplain.setVisibility(View.GONE);
                            Retry.setVisibility(View.VISIBLE);

                            ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_SET_PARAMETERS_FAILED);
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
     * Reads the parameters synchronously on the caller's thread; an empty or "err" result logs out
     * and only shows a toast, without showing the retry button.
     */
    public void connectSuccess(RSDevice device) {

        result = RSRemoteSetting.getParameter(device, 0x01ff, 1000, null);
        LogUtils.e(TAG, "getParameter====result=== " + result);

        if (result.equals("") || result.equals("err")) {
            device.logout();

            ToastUtils.showShort(R.string.IDS_CARD_DEVICE_CONNECTING_DEVICE_GET_PARAMETERS_FAILED);
        } else {
            setParam(device, result);
        }
    }

    /**
     * Parses the device's parameter JSON and overwrites NetworkMode with 4 and the wireless user
     * and password with the Wi-Fi name and password from the intent, keeping all other keys.
     * Malformed input throws JSONException out of the Observable's subscribe.
     */
    private String handleNetWrokData(@NonNull String networkData) throws JSONException {
        JSONObject jsonObject = new JSONObject(networkData);
        jsonObject.put("NetworkMode", 4);
        jsonObject.put("WirelessPwd", workWifiPassword);
        jsonObject.put("WirelessUser", workWifiName);

        return jsonObject.toString();
    }

    /**
     * Listens to the P2P device: the first time isConnected turns true it stops the 60-second
     * timer and the spinner, detaches itself so it fires once, and opens SetPasswordActivity with
     * the model's primary key.
     */
    OnPropertyChangedCallback onPropertyChangedCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(android.databinding.Observable observable, int i) {
            if (observable == rsDevice.isConnected) {
                if (rsDevice.isConnected.get()) {
                    stopTimer();
                    stopAnim();
                    rsDevice.isConnected.removeOnPropertyChangedCallback(onPropertyChangedCallback);

                    Long primaryKey = rsDevice.getModel().getPrimaryKey();
                    Intent intent = new Intent(ConnectDeviceActivity.this, SetPasswordActivity.class);
                    LogUtils.e(TAG, "primaryKey=== " + primaryKey);
                    intent.putExtra("primaryKey", primaryKey);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Builds a second DeviceModel whose address is the P2P id instead of the IP, keeping the port
     * from the search. Insert failures are only printed, so the timer and listener are still set
     * up and a device that never connects ends in the TIMEROUT path.
     */
    private void loginDeviceForP2P() {
        deviceModel = new DeviceModel();
        deviceModel.setUserName(deviceUserName);
        deviceModel.setPassword(devicePassword);
        deviceModel.setPort(devicePort);
        deviceModel.setAddress(deviceId);

        rsDevice = new RSDevice(deviceModel);
        LogUtils.e(TAG, "deviceUserName = "+deviceUserName + ",devicePassword = ******"+",devicePort = "+devicePort+",deviceId = "+deviceId+",deviceIp = "+deviceIp);
        try{
            DeviceRepostiory.INSTANCE.insertDevice(rsDevice);
        }catch (Exception e){
            e.printStackTrace();
        }
        startTimer();
        if(rsDevice != null) rsDevice.isConnected.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Each call shows the spinner and creates a new OnlineSearchModel with this activity as the
     * callback.
     */
    public void getOnlineDeviceDetail() {
        startAnim();
        new OnlineSearchModel().setOnlineDeviceCallback(this);
    }

    @Override
    public void deviceCallback(OnlineDeviceDetail onlineDeviceDetail) {
        mOnlineDeviceDetail = onlineDeviceDetail;

        if (mOnlineDeviceDetail != null) {
            isSearchSuccess = true;

            Message message = new Message();
            message.what = ONLINESEARCHDEVICE1;
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = ONLINESEARCHDEVICE2;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void searchOnlineDeviceFail() {
        if (searchCount < 3) {
            searchOnlineDevice();
            searchCount ++;
        } else {
            Message message = new Message();
            message.what = ONLINESEARCHDEVICE3;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Retry finishes this screen and reopens CardDeviceActivity with deviceId, which is the P2P id
     * if a device was found earlier.
     */
    @OnClick({R.id.iv_title_menu, R.id.done_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.done_retry:
                this.finish();

                Intent intent = new Intent(this, CardDeviceActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void startAnim() {
        avi.show();
        avi.getLayoutParams();
    }

    private void stopAnim() {
        avi.hide();
    }

    /**
     * Removes any TIMEROUT message the timer thread already posted, so the handler does not update
     * views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        mHandler.removeMessages(TIMEROUT);
    }

    /**
     * Cancels pending timers and detaches the P2P listener when leaving the screen; onResume later
     * starts a new search.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TimerUtils.cancel();
        stopTimer();
        if(rsDevice == null) return;
        rsDevice.isConnected.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * A new Timer and TimerTask are created after stopTimer has cleared them, because a cancelled
     * Timer or TimerTask cannot be scheduled again; the task fires once after 60000 ms and posts
     * TIMEROUT.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = TIMEROUT;
                    mHandler.sendMessage(message);
                }
            };
        }
        mTimer.schedule(mTimerTask, 60000);
    }

    /**
     * Nulling both fields is what lets startTimer build new ones; it can be called when nothing is
     * scheduled.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
