/*
 * Guides the user onto a device's own Wi-Fi network and then forwards to LoginCardDeviceActivity.
 * initData takes deviceId, workWifiName and workWifiPassword from the launching Intent. It fills
 * the name field with "CARD_" plus the id and the password field with the id, and reads the
 * current SSID through WifiAdmin. The finish button compares a fresh SSID with "CARD_"+deviceId:
 * on a match the three extras go on to the login screen, otherwise the system Wi-Fi settings open
 * with REQUEST_CODE. Any launch with REQUEST_CODE also hands a check to TimerUtils that may show a
 * dialog reopening settings; onDestroy cancels TimerUtils.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.serverlist.carddevice.WifiAdmin;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class DeviceWifiActivity extends AppCompatActivity {
    /**
     * Marks the Wi-Fi settings launches; through the startActivityForResult override, any launch
     * with this code also schedules the SSID check. It is package-visible, not private.
     */
    static final int REQUEST_CODE = 1;
    private static final String TAG = DeviceWifiActivity.class.getSimpleName();
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.connect_device_wifi)
    TextView connectDeivceWifi;
    @BindView(R.id.finish_connect_device_wifi)
    Button finishConnectDeivceWifi;
    @BindView(R.id.coppy_password)
    ImageView coppyPassword;
    @BindView(R.id.device_wifi_password)
    EditText deviceWifiPassword;
    @BindView(R.id.device_wifi_name)
    EditText deviceWifiName;

    /**
     * Replaced with a new instance before every SSID read rather than reused.
     */
    private WifiAdmin mWifiAdmin;
    /**
     * Holds only the most recent read, since initData, the timer callback and the finish path each
     * overwrite it.
     */
    private String ssid;
    private String workWifiName;
    private String workWifiPassword;
    /**
     * Drives both the expected network name "CARD_"+deviceId and the prefilled password.
     */
    private String deviceId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi);
        // Must run before setUpToolBar, because changeToolbar writes to the bound title views.
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // initData runs here and again in onResume, so on first launch it runs twice.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the settings screen resets both text fields to the values built from
        // the extras, replacing any edits.
        initData();
    }

    /**
     * Runs on every call, right after the launch is issued, not when a result comes back. Only
     * launches with REQUEST_CODE schedule the SSID check.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (requestCode == REQUEST_CODE) {
            CheckDeviceWifiIsConnected();
        }
    }

    private void initData() {
        mWifiAdmin=new WifiAdmin(DeviceWifiActivity.this);
        ssid=mWifiAdmin.getWIFISSID(DeviceWifiActivity.this);
        // Paint.setFlags replaces the paint's whole flag set with the underline flag instead of
        // adding it.
        connectDeivceWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        // Example: deviceId "A1B2" gives name "CARD_A1B2" and password "A1B2". A missing extra
        // yields "CARD_null" through string concatenation.
        deviceWifiName.setText("CARD_" + deviceId);
        deviceWifiPassword.setText(deviceId);
    }

    /**
     * Hands 15000 and a callback to TimerUtils. In the callback, a fresh SSID read that differs
     * from "CARD_"+deviceId brings up a notice naming the expected network; a matching SSID does
     * nothing.
     */
    private void CheckDeviceWifiIsConnected() {
        TimerUtils.timer(15000, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                mWifiAdmin=new WifiAdmin(DeviceWifiActivity.this);
                ssid=mWifiAdmin.getWIFISSID(DeviceWifiActivity.this);
                if(!ssid.equals("CARD_" + deviceId)&&ssid!="CARD_" + deviceId){
                    CustomDialog.MessageDialogBuilder messageDialogBuilder=new CustomDialog.MessageDialogBuilder(DeviceWifiActivity.this);
                    messageDialogBuilder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                            .setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_CONNECTED_DEVICE_WIFI_FAILED)+" CARD_" + deviceId)
                            .addAction(0, R.string.SERVERLIST_CARD_DEVICE_AP_MODE_JOIN_DEVICE_WIFI, 0, new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog dialog, int index) {
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    // Relaunching with REQUEST_CODE goes back through the
                                    // override, so each tap on the join action schedules another
                                    // check.
                                    startActivityForResult(intent, REQUEST_CODE);
                                    dialog.dismiss();
                                }
                            })
                            .setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                    messageDialogBuilder.show();
                }
            }
        });
    }

    /**
     * Gate for the login screen. Example: with deviceId "A1B2", an SSID of "CARD_A1B2" forwards to
     * login. Any other SSID opens settings and, through the override, arms the timer check.
     */
    private void intent2LoginCardDeviceActivity() {
        mWifiAdmin=new WifiAdmin(DeviceWifiActivity.this);
        ssid=mWifiAdmin.getWIFISSID(DeviceWifiActivity.this);
        if(!ssid.equals("CARD_" + deviceId)&&ssid!="CARD_" + deviceId){
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE);
        }else {
            Intent intent = new Intent(DeviceWifiActivity.this, LoginCardDeviceActivity.class);
            // Extras are forwarded under the same keys that LoginCardDeviceActivity.initData
            // reads.
            intent.putExtra("workWifiName", workWifiName);
            intent.putExtra("workWifiPassword", workWifiPassword);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        }
    }


    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // The back drawable goes into the menu image, which onClick maps to onBackPressed. Passing
        // -1 hides the right-hand icon.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_TITLE), R.drawable.ic_back, -1);
    }


    /**
     * Shows an icon only when its resource id is greater than zero. Any other value, such as -1,
     * sets that image to GONE.
     */
    private void changeToolbar(String title, int menuIcon, int nextIcon) {
        titleBarTv.setText(title);

        if (menuIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuIcon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (nextIcon > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextIcon));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart of the timer armed in CheckDeviceWifiIsConnected.
        TimerUtils.cancel();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick({R.id.iv_title_menu, R.id.connect_device_wifi, R.id.finish_connect_device_wifi, R.id.coppy_password})
    public void onClick(View view) {
        switch (view.getId()) {
            // Plain startActivity with no request code, so unlike the finish path no timer check
            // follows.
            case R.id.connect_device_wifi:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.finish_connect_device_wifi:
                intent2LoginCardDeviceActivity();
                break;
            case R.id.coppy_password:
                    // Copies whatever the password field holds now; it starts as deviceId.
                    ClipboardManager cm=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(deviceWifiPassword.getText());
                break;
            case R.id.iv_title_menu:
                onBackPressed();
                break;
        }
    }
}
