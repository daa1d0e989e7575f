/*
 * Screen where the user confirms the phone's current Wi-Fi network and its password, after which
 * the phone is sent to the card device's own hotspot. onResume reads Wi-Fi state, may prompt to
 * open Wi-Fi or, on API 28 and up, location services, then fills in the current SSID and any
 * password saved earlier for it. Pressing next rejects 5 GHz networks, shows a progress dialog,
 * adds a network named "CARD_" plus the device id through WifiAdmin and starts a timer with a 10 *
 * 1000 delay. When the timer calls doNext the current SSID is compared with that hotspot name: a
 * match opens LoginCardDeviceActivity, a mismatch shows a dialog leading to DeviceWifiActivity,
 * both carrying the work network name, password and device id. onPause cancels the timer.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.serverlist.carddevice.WifiAdmin;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class SetWorkWifiActivity extends AppCompatActivity implements TimerUtils.TimerCallback {
    private static final String TAG = "SetWorkWifiActivity";
    /**
     * deviceId comes from the "deviceId" intent extra; workWifiName is the SSID shown when
     * initData last ran; workWifiPassword is the password saved for that name, "" if none.
     */
    private String deviceId, workWifiName, workWifiPassword;
    private ProgressDialog mProgressDialog;
    private WifiManager mWifiManager;
    private WifiAdmin mWifiAdmin;
    private WifiConfiguration mWifiConfiguration;
    private String ssid = "";
    /**
     * isOpenWifi and isConnectedWifiSuccess are refreshed in onResume and read by isOpenWifi();
     * isWifi5G is set only when next is pressed.
     */
    private boolean isOpenWifi = false, isWifi5G, isConnectedWifiSuccess = false;

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.swap_wifi)
    TextView swapWifi;
    @BindView(R.id.wifi_name_edit)
    TextView wifiNameText;
    @BindView(R.id.wifi_pwd_edit)
    EditText wifiPwdText;
    @BindView(R.id.sww_next_button)
    Button nextButton;
    /**
     * Both point at the private "data" preference file and are created in initData, so they are
     * null until onResume has run.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_work_wifi);
        ButterKnife.bind(this);

        setUpToolBar();
        StatusBarUtils.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));

    }
    //添加设备热点并延时检查连接结果
    public void intent2DeviceWifiActivity(){
        // The hotspot name built here must equal the "CARD_" + deviceId string compared in
        // isConnectionDeviceWifiSuccessful and shown in the failure dialog.
        mWifiConfiguration = mWifiAdmin.createWifiInfo("CARD_" + deviceId,deviceId, 4);
        mWifiAdmin.addNetwork(mWifiConfiguration);
        // The SSID is not checked now but when the timer fires and calls doNext, giving the phone
        // time to switch networks; onPause cancels a pending timer.
        TimerUtils.timer(10 * 1000, this);

    }
    //显示dialg
    private void showDialg(){
        // The dialog is built once and reused on later presses of next; it is dismissed on both
        // outcomes of the SSID check.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setTitle("");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }
    @Override
    public void doNext(long value){
        // Timer callback; it only hands off to the SSID check.
        isConnectionDeviceWifiSuccessful();
    }
    //是否能直接连接设备wifi
    public void isConnectionDeviceWifiSuccessful(){
        // A fresh WifiAdmin reads the SSID the phone is on now, after the delay, rather than the
        // one shown on screen.
        mWifiAdmin = new WifiAdmin(this);
        String ssid = mWifiAdmin.getWIFISSID(this);
        // The typed password is stored under the work network's name, so initData can prefill it
        // the next time this screen shows that network. This runs whether or not the hotspot was
        // joined.
        editor.putString(workWifiName, wifiPwdText.getText().toString());
        editor.commit();
        editor.apply();
        // A match means the phone moved to the device hotspot. Example: device id "123" gives
        // "CARD_123"; if the phone still reports the home network's SSID, the failure dialog
        // opens.
        if(!ssid.equals("CARD_" + deviceId)&&ssid!="CARD_" + deviceId){
            //连接设备wifi未成功
            mProgressDialog.dismiss();
            failJoinDeviceWifi();
        }else{
            //连接设备wifi成功,进入添加设备界面
            mProgressDialog.dismiss();
            // The work network name and password are passed along so the next screen can use them;
            // this screen stays on the back stack.
            Intent intent=new Intent(this,LoginCardDeviceActivity.class);
            intent.putExtra("workWifiName",workWifiName);
            intent.putExtra("workWifiPassword",wifiPwdText.getText().toString());
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        }

    }

    //加入热点失败弹框
    private void failJoinDeviceWifi() {
        // The dialog is not cancelable and has one button, which opens DeviceWifiActivity with the
        // same extras as the success path.
        final CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this, 1);
        builder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_JOIN_FAIL) + " CARD_" + deviceId)
                .setCancelable(false)
                .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        Intent intent = new Intent(SetWorkWifiActivity.this, DeviceWifiActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("workWifiName", workWifiName);
                        intent.putExtra("workWifiPassword", wifiPwdText.getText().toString());
                        startActivity(intent);
                        dialog.dismiss();
                        // Finishing removes this screen, so going back from DeviceWifiActivity
                        // does not return here.
                        finish();
                    }
                });
        builder.show();
    }
    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_TITLE), R.drawable.ic_back, -1);
    }
    /**
     * A resource id of zero or less hides that icon; setUpToolBar passes -1, so only the back icon
     * shows.
     */
    private void changeToolbar(String title, int backIcon, int nextAction) {
        titleBarTv.setText(title);
        if (backIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(backIcon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextAction > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextAction));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a pending hotspot check, so doNext does not fire while the screen is hidden, for
        // example while the user is in Wi-Fi settings.
        TimerUtils.cancel();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // State is re-read on every resume, so coming back from the settings screens refreshes the
        // prompts and the shown SSID.
        mWifiAdmin = new WifiAdmin(this);
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        isOpenWifi = mWifiManager.isWifiEnabled();
        isConnectedWifiSuccess = WifiAdmin.isConnectedWifiSuccess(this);
        // The location prompt is only considered on API level 28 and up; lower levels skip it.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            isOpenLocationSourceSetting();
        }
        initData();
    }

    private void initData() {
        // Runs before the preferences are opened; it may show the open-Wi-Fi dialog based on the
        // flags set just above.
        isOpenWifi();
        editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        swapWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The name field shows the phone's current SSID on every resume, replacing any earlier
        // value.
        ssid = mWifiAdmin.getWIFISSID(this);
        wifiNameText.setText(ssid);
        deviceId = getIntent().getStringExtra("deviceId");
        // The name is read back from the text view, so workWifiName always matches what is
        // displayed.
        workWifiName = wifiNameText.getText().toString();
        // Returns "" when nothing was saved for this SSID; the password field is then left
        // unchanged.
        workWifiPassword = sharedPreferences.getString(workWifiName, "");
        if (workWifiPassword != null && !workWifiPassword.equals("")) {
            wifiPwdText.setText(workWifiPassword);
        }
    }

    @OnClick({R.id.iv_title_menu,R.id.sww_next_button,R.id.swap_wifi})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.swap_wifi:
                Intent intent=new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.sww_next_button:
                // Wi-Fi state is read again at press time instead of relying on the value from
                // onResume.
                mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                isOpenWifi = mWifiManager.isWifiEnabled();
                if(isOpenWifi){
                    // A 5 GHz network stops the flow with a toast; no dialog, network change or
                    // timer is started.
                    isWifi5G = WifiAdmin.isWifi5G(this);
                    if (isWifi5G) {
                        ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_TOAST_FIVE_GENERATION);
                    } else {
                        showDialg();
                        intent2DeviceWifiActivity();
                    }
                }else{
                    // With Wi-Fi off, this shows the dialog that points to the Wi-Fi settings
                    // screen.
                    isOpenWifi();
                }
                break;
        }
    }
    //判断Wifi是否打开
    private void isOpenWifi(){
        // Shown when Wi-Fi is off or WifiAdmin reports no successful connection. The settings
        // button opens Wi-Fi settings without closing the dialog; the cancel button only closes
        // it.
        if(!isOpenWifi || !isConnectedWifiSuccess){
            final CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setTitle(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI)
                    .setMessage(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS)
                    .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS_SETTING, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            SetWorkWifiActivity.this.startActivity(intent);
                        }
                    })
                    .setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    //打开定位服务
    public void isOpenLocationSourceSetting() {
        // Asks only when neither GPS nor network location is enabled; the settings button opens
        // the location settings screen and closes the dialog.
        if (!isLocServiceEnable(this)) {
            CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setTitle(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE)
                    .setMessage(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE_DETAILS)
                    .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE_SETTING, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int which) {
                            openLocation(SetWorkWifiActivity.this);
                            dialog.dismiss();
                        }
                    })
                    .setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    public static boolean isLocServiceEnable(Context context){
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either the GPS or the network location provider is enabled.
        return (gps || network);
    }
    public static void openLocation(Context context) {
        // Opens the system location source settings screen from any given context.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

}
