/*
 * Shows the first step of setting up a card device and passes the device id from the launching
 * intent on to the Wi-Fi setup screen. Each time the screen starts, it asks for fine location
 * through the CardDevicePermissions helper. Once the permission is granted, it prepares the app's
 * file directories and migrates legacy data. If the request is denied, a blocking dialog asks
 * again; if it is denied permanently, a dialog offers the app settings page and closes the screen
 * either way.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AlertDialog;
import com.dallatia.camviewplus.db.transfer.LegacyDataMigrator;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CardDeviceActivity extends AppCompatActivity {
    /**
     * Tag for the Bugly log line written in showMainView.
     */
    private static final String TAG = CardDeviceActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    @BindView(R.id.cube_check)
    CheckBox cb;

    @BindView(R.id.cube_next)
    Button cubeBtn;

    /**
     * Read from the launching intent in onCreate and forwarded unchanged to SetWorkWifiActivity,
     * so it is null if the caller gave no extra.
     */
    private String deviceId;

    /**
     * An id of zero or less hides that side's icon. For example, setUpToolBar passes -1 on the
     * right, so the next icon becomes GONE while the back icon stays visible.
     */
    private void changeToolbar(String title, int leftDwawable, int rightDrawable) {

        titleBarTv.setText(title);

        if (leftDwawable > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(leftDwawable));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (rightDrawable > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(rightDrawable));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title is drawn by titleBarTv rather than the action bar, and back goes through the
        // custom menu icon, so the built-in title and home button are turned off.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_INITIALIZE_TITLE), R.drawable.ic_back, -1);
    }

    @OnClick({R.id.iv_title_menu, R.id.cube_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.cube_next:
                Intent in = new Intent(this, SetWorkWifiActivity.class);
                // The next screen reads the id under the same "deviceId" key used when this screen
                // was started.
                in.putExtra("deviceId",deviceId);
                startActivity(in);
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_device);
        // Binding must happen before setUpToolBar, because changeToolbar writes to the bound title
        // views.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        setUpToolBar();

        StatusBarUtils.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart rather than onCreate, so the check repeats whenever the screen
        // becomes visible again, such as after returning from another screen.
        CardDevicePermissions.checkPermissions(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    //////////////////////////////////////////// 权限与动态的申请 ///////////////////////////////////////////////

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's answer to the helper so it can act on the location request result.
        CardDevicePermissions.handleRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only once fine location is held. Because onStart checks again on every start, directory
     * setup and migration can run more than once per screen.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void showMainView() {
        com.tencent.bugly.crashreport.BuglyLog.i(TAG, "showMainView");

        AppUtils.initFileDir();
        // 数据迁移
        LegacyDataMigrator.transferData(this);

    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    void showNeverAskDialog() {
        AlertDialog builder = new AlertDialog(this).builder()
                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                .setPositiveButton(R.string.AUTHORITY_NOTICE_CONFIRM, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.gotoAppSettingPage(CardDeviceActivity.this);
                        // The screen closes after the settings page opens, so the permission is
                        // checked again only when this screen is next started.
                        finish();
                    }
                })
                .setNegativeButton(R.string.FILE_ALERTOR_CANCEL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The dialog cannot be dismissed, so the user must choose either settings or cancel, and
        // both close the screen.
        builder.setCancelable(false).show();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    void showDenyDialog() {
        AlertDialog builder = new AlertDialog(this).builder()
                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                .setPositiveButton(R.string.PERMISSION_NEXT_STEP, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the permission again. The non-cancelable dialog leaves this as
                        // the only way forward after a plain denial.
                        CardDevicePermissions.checkPermissions(CardDeviceActivity.this);
                    }
                });
        builder.setCancelable(false).show();
    }
}
