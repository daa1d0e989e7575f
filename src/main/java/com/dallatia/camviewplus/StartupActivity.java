/*
 * Launch screen that gets the storage and vibrate permissions, migrates legacy data and then opens
 * MainActivity. It moves on after a one-second timer, or after a button tap when the product shows
 * a launch image. onStart asks StartupPermissions to check or request the permissions; a grant
 * leads to showMainView and a refusal leads to one of two dialogs. onResume turns push extras of
 * the launching intent into an AlarmInfoModel, which skipNextActivity forwards as JSON together
 * with an alarm playback action. onPause cancels the pending timer.
 */
package com.dallatia.camviewplus;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;
import com.dallatia.camviewplus.customwidget.AlertDialog;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.alarmtree.AlarmNotifier;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ImageLoader;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.db.transfer.LegacyDataMigrator;

import java.lang.ref.WeakReference;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class StartupActivity extends FragmentActivity implements View.OnClickListener, TimerUtils.TimerCallback {

    private static final String TAG = StartupActivity.class.getSimpleName();

    /**
     * Intent action given to MainActivity along with alarmData; it stays empty unless a push
     * bundle yields an alarm model.
     */
    String alarmIntentAction = "";
    /**
     * JSON form of the parsed alarm under the key AlarmInfoModel; null when the launch carried no
     * usable push data, and MainActivity then starts without it.
     */
    private Bundle alarmData;
    /**
     * Holds the activity through a WeakReference so a queued message does not keep a finished
     * activity alive; a message that arrives after the activity is collected is dropped.
     */
    static class ProcessHandler extends Handler {

        WeakReference<StartupActivity> mWeakReference;

        public ProcessHandler(StartupActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StartupActivity processActivity = mWeakReference.get();
            if (processActivity == null) {
                return;
            }
            // Only GOTO_NEXTVIEW is acted on; other message codes are ignored.
            if (msg.what == GOTO_NEXTVIEW) {
                processActivity.skipNextActivity();
            }
        }

    }

    private Handler mHandler;
    private static final int GOTO_NEXTVIEW = 1;
    /**
     * Image loaded into addIv when the product shows a launch image.
     */
    private static final String AD_URL = "http://www.launch-ad.example/cloud/member/images/app_ad.jpg";
    /**
     * Page opened by the btn_go_to_web button.
     */
    private static final String HiviewHDWebUrl ="http://www.vendor-web.example/index.php?mo=3&art=42339014";
    private ImageView addIv;
    private void initAlarmBgMsg() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return;
        }

        AlarmInfoModel alarmModel;
        // The key checks pick the source: a non-empty PushID wins even if msg is also set, then a
        // non-empty msg, and any other bundle is treated as a GCM message.
        if (!TextUtils.isEmpty(bundle.getString("PushID"))) { //DALLATIA
            alarmModel = processDallatiaBgMessage(bundle);
        } else if (!TextUtils.isEmpty(bundle.getString("msg"))) { //TUTK
            alarmModel = processTUTKBgMessage(bundle);
        } else {
            alarmModel =  processGCMBgMessage(bundle);
        }
        // A null model leaves alarmData and alarmIntentAction unchanged, so MainActivity opens
        // without alarm extras.
        if(alarmModel != null) {
            alarmData = new Bundle();
            alarmData.putString("AlarmInfoModel",new Gson().toJson(alarmModel));
            alarmIntentAction = RSDefine.ActionEventType.ProcessPlayBackgroudAlarmVideo.getValue();
        }

    }

    //根据推送的GCM消息组装数据源
    private AlarmInfoModel processGCMBgMessage(Bundle alarmInfo){

        if (alarmInfo == null) {
            return null;
        }
        // -1 covers a missing or empty alarmType and sends the bundle to the general GCM parser;
        // text that is not a decimal integer makes parseInt throw NumberFormatException.
        int alarmType = -1;
        String alarmTypeStr = alarmInfo.getString("alarmType");
        if (!TextUtils.isEmpty(alarmTypeStr)) {
            alarmType = Integer.parseInt(alarmTypeStr);

        }
        if (alarmType == RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()) {
            return getAlarmModelByGCMFaceBgMessage(alarmInfo);
        } else {
            return getAlarmModelByGCMBgMessage(alarmInfo);
        }
    }

    //根据推送的Raysharp消息组装数据源
    private AlarmInfoModel processDallatiaBgMessage(Bundle alarmInfo){
        return getAlarmInfoModelByDallatiaBgMessage(alarmInfo);
    }

    //根据推送的Tutk消息组装数据源
    private  AlarmInfoModel processTUTKBgMessage(Bundle alarmInfo){
        if (alarmInfo == null) {
            return null;
        }
        Gson gson = new Gson();
        if (alarmInfo.getString("msg") == null) {
            return null;
        } else{
            String body = alarmInfo.getString("msg");
            // The msg extra is Base64 text of a JSON object. Only its alarm type is read here, and
            // the parser chosen below receives the original bundle, not the decoded bean.
            byte[] base64Bytes = EncodeUtils.base64Decode(body);
            String jsonstring = new String(base64Bytes);
            TutkMessageBean tutkMessage = gson.fromJson(jsonstring,TutkMessageBean.class);
           if (tutkMessage.getAlarmType() == RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()) {
               return getAlarmModelByTUTKFaceBgMessage(alarmInfo);
            } else {
               return getAlarmModelByTUTKBgMessage(alarmInfo);
           }
        }

    }
    //调用Notifier Utils的静态方法返回当前对应类型的告警源
    private AlarmInfoModel getAlarmInfoModelByDallatiaBgMessage(Bundle infoBundle){
        return AlarmNotifier.getAlarmInfoModelByDallatiaBgMessage(infoBundle);
    }

    /**
     * Like the other wrappers here, passes the bundle unchanged to the matching static parser in
     * AlarmNotifier and returns its result.
     */
    private AlarmInfoModel getAlarmModelByTUTKBgMessage(Bundle infoBundle){
        return AlarmNotifier.getAlarmModelByTUTKBgMessage(infoBundle);
    }

    private AlarmInfoModel getAlarmModelByGCMBgMessage(Bundle infoBundle){
        return AlarmNotifier.getAlarmModelByGCMBgMessage(infoBundle);
    }

    private AlarmInfoModel getAlarmModelByGCMFaceBgMessage(Bundle infoBundle){
        return AlarmNotifier.getAlarmModelByGCMFaceBgMessage(infoBundle);
    }

    private AlarmInfoModel getAlarmModelByTUTKFaceBgMessage(Bundle infoBundle){
        return AlarmNotifier.getAlarmModelByTUTKFaceBgMessage(infoBundle);
    }




    private void skipNextActivity() {

        // Defaults to true, so only the first pass through here after install reads true; the flag
        // is then cleared.
        boolean isFirstInstall = PreferenceUtils.getBoolean(getApplicationContext(), "firstInstallApp", true);
        // The default of 0 makes a first launch count as an upgrade. Example: stored 0 and
        // VERSION_CODE 398, so installDate becomes now and 398 is stored; on later launches 398 >
        // 398 fails and installDate stays put until a build with a higher code runs.
        int current_version_code = PreferenceUtils.getInt(getApplicationContext(), "currentInstallVersionCode", 0);
        if (BuildConfig.VERSION_CODE>current_version_code) {
            PreferenceUtils.setLong(getApplicationContext(), "installDate", System.currentTimeMillis());
            PreferenceUtils.setInt(getApplicationContext(), "currentInstallVersionCode", BuildConfig.VERSION_CODE);
        }
        if(isFirstInstall) {
            PreferenceUtils.setBoolean(getApplicationContext(), "firstInstallApp", false);
        }
        Intent intent = new Intent();
        intent.putExtra("firstOpenMain",true);
        intent.setClass(this,MainActivity.class);
        // Alarm extras and the playback action are added only when initAlarmBgMsg built a model.
        if (alarmData != null) {
            intent.putExtras(alarmData);
            intent.setAction(alarmIntentAction);
        }

        startActivity(intent);
        // Finishing removes the launch screen, so Back from MainActivity does not return here.
        finish();

    }

    @Override
    public void doNext(long time) {
        // Timer callback started by showMainView. With a launch image it does nothing, and the
        // user must tap btn_open_app or btn_go_to_web to leave.
        LogUtils.e(TAG, "=======>skipNext");
        if (!ProductFactory.product.isAddLaunchImage()){
            skipNextActivity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_open_app:
                skipNextActivity();
                break;
            case R.id.btn_go_to_web:
                // Opens the page in an external viewer and finishes without starting MainActivity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(HiviewHDWebUrl));
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same product flag chooses the layout here, whether onResume loads the ad and whether
        // doNext moves on, so addIv is set only when the welcome layout is used.
        if (ProductFactory.product.isAddLaunchImage()){
            setTheme(R.style.AppTheme);
            setContentView(R.layout.activity_welcom);
            addIv = (ImageView) findViewById(R.id.image_ad);
        }else{
            setContentView(R.layout.activity_startup);

        }

        // From API 21 the window draws its own bar backgrounds and goes fullscreen; older versions
        // fall back to a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the pending timer so doNext does not fire while the screen is paused.
        TimerUtils.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // StartupPermissions routes the result by request code and calls back into showMainView or
        // one of the dialogs.
        StartupPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.tencent.bugly.crashreport.BuglyLog.i(TAG, "startup onResume");
        // A new handler is made on each resume and is bound weakly to this activity.
        mHandler = new ProcessHandler(this);
        // Re-read on each resume from the intent that launched this activity.
        initAlarmBgMsg();
        if (ProductFactory.product.isAddLaunchImage()){
            ImageLoader.load(this, AD_URL, addIv);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, before onResume. If the permissions are already held, showMainView
        // starts the timer at once, and onResume then fills alarmData, which skipNextActivity
        // reads when the timer fires.
        StartupPermissions.requestStartupPermissions(this);
    }

    @NeedsPermission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE
    })
    void showMainView() {
        com.tencent.bugly.crashreport.BuglyLog.i(TAG, "showMainView");
        // Directory setup and legacy data migration are called before the timer is started.
        AppUtils.initFileDir();
        /*
         * 旧版本提取数据到新版sqlite数据库
         */
        LegacyDataMigrator.transferData(StartupActivity.this);
        // 1000 ms delay, after which doNext is called on this activity.
        TimerUtils.timer(1000, this);
    }

    @OnNeverAskAgain({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE
    })
    void showNeverAskDialog() {
        // The dialog cannot be cancelled, so the user must either open the app settings page or
        // exit; both choices finish this activity.
        new AlertDialog(StartupActivity.this).builder().setTitle(R.string.AUTHORITY_NOTICE_TITLE).
                setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                .setPositiveButton(R.string.AUTHORITY_NOTICE_CONFIRM, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.gotoAppSettingPage(StartupActivity.this);
                        StartupActivity.this.finish();
                    }
                })
                .setNegativeButton(R.string.PERMISSION_EXIT_APP, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartupActivity.this.finish();
                    }
                }).setCancelable(false).show();
    }

    @OnPermissionDenied({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE
    })
    void showDenyDialog() {
        // The dialog cannot be cancelled, and its single button asks for the permissions again,
        // which can lead back to this dialog.
        new AlertDialog(StartupActivity.this).builder().setTitle(R.string.AUTHORITY_NOTICE_TITLE).
                setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                .setPositiveButton(R.string.PERMISSION_NEXT_STEP, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartupPermissions.requestStartupPermissions(StartupActivity.this);
                    }
                })
                .setCancelable(false).show();
    }
}
