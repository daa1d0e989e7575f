/*
 * Shows the privacy policy in a WebView and, when the intent asks for it, lets the user accept or
 * decline it. onCreate reads three intent flags that set the toolbar icon, whether the
 * agree/disagree bar appears, and whether a decision goes back to the caller as an activity result
 * or is stored in the "agreePrivacy" preference. The shared WebViewClient drives the progress
 * dialog and the no-internet layout through the receivedWebError flag. The refresh button reloads
 * the page with a cache mode chosen from current connectivity. A separate exit path walks the
 * device repository and sends PushRegisterIntentService a ProcessDevicePush request for each
 * connected device with push on.
 */
package com.dallatia.camviewplus.about;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.List;

/**
 * Inherits mWebView and the progress-dialog helpers from BaseWebActivity, and handles clicks on
 * the toolbar icon and on the refresh, agree and disagree buttons itself.
 */
public class PrivacyPolicyActivity extends BaseWebActivity implements View.OnClickListener {
    private static final String TAG = "PrivacyPolicyActivity";
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.refresh_internet)
    Button refreshNet;
    @BindView(R.id.btn_agree)
    Button agreeBtn;
    @BindView(R.id.btn_disagree)
    Button disagreeBtn;
    @BindView(R.id.agree_layout)
    LinearLayout agreeLayout;
    @BindView(R.id.no_internet_layout)
    LinearLayout noInternetLayout;
    /**
     * Starts as the product's privacy URL and may be rewritten in initWebView; onPageFinished
     * compares finished URLs against this final value.
     */
    private String url;
    private boolean isShowAgreeLayout;
    private boolean isFromMainActivity;
    private boolean isFromUserPlanActivity;

    private boolean isAgreePrivacy;

    private String APP_NAME;

    private AlertDialog mAlertDialog;
    private View custom_dialog;
    TextView customdialog_privacynoticetext, customdialog_tv_confirm,
            customdialog_tv_cancel;
    CheckBox customdialog_checkbox;
    /**
     * Set by onReceivedError and cleared at the end of every onPageFinished, so an error only
     * affects the finish callback of the load it happened in.
     */
    boolean receivedWebError = false;

    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields stay null until this runs, so it must come before any view is touched
        // below.
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Each flag defaults to false when the caller did not put the extra.
        isShowAgreeLayout = getIntent().getBooleanExtra("isShowAgreeLayout", false);
        isFromUserPlanActivity = getIntent().getBooleanExtra("isFromUserPlanActivity", false);
        isFromMainActivity = getIntent().getBooleanExtra("isFromMainActivity", false);
        isAgreePrivacy = PreferenceUtils.getBoolean(this, "agreePrivacy", false);

        setUpToolBar();
        mHandler = new Handler();
        // Hidden at start and shown again only by onReceivedError.
        noInternetLayout.setVisibility(View.GONE);

        // The agree/disagree bar is only made visible on request; otherwise it keeps the
        // visibility set in the layout.
        if (isShowAgreeLayout) {
            agreeLayout.setVisibility(View.VISIBLE);
        }
        APP_NAME = getResources().getString(R.string.app_name);
        url = ProductFactory.product.getPrivacyPolicyUrl();
        // Must run after url is assigned, because initWebView reads and may rewrite it.
        initWebView();

        disagreeBtn.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        refreshNet.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacy_policy;
    }

    /**
     * Turns off the action bar's own title and home-as-up arrow so the custom title text and left
     * icon take their place.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // When opened from MainActivity the left icon is an exit icon, and onClick then runs
        // ActivityUtils.finishAllActivities() instead of finishing.
        if (isFromMainActivity) {
            changeToolbar(getString(R.string.ABOUT_PRIVACY_TITLE), R.drawable.exit, 0);
        } else {
            changeToolbar(getString(R.string.ABOUT_PRIVACY_TITLE), R.drawable.ic_back, 0);
        }

    }

    /**
     * A resource id of 0 or less hides that icon, and a positive id shows it and routes its clicks
     * to onClick; both shown calls pass 0 for nextRes, so the right icon is always hidden here.
     */
    private void changeToolbar(String title, int menuRes, int nextRes) {
        titleBarTv.setText(title);
        if (menuRes > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuRes));
            titleMenuImg.setVisibility(View.VISIBLE);
            titleMenuImg.setOnClickListener(this);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextRes > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextRes));
            titleNextImg.setVisibility(View.VISIBLE);
            titleNextImg.setOnClickListener(this);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        mWebView = (WebView) findViewById(R.id.privacy_webview);
        // Online, LOAD_DEFAULT follows normal cache rules; offline, LOAD_CACHE_ELSE_NETWORK shows
        // any cached copy regardless of its age.
        if (AppUtils.isNetworkAvailable(this)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Allow passive mixed HTTP/HTTPS content (such as images) on Lollipop and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Images load automatically only from KitKat on; below that, automatic image loading is
        // turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // The client is set before loadUrl so the first load's start, finish and error callbacks
        // reach it.
        mWebView.setWebViewClient(client);
        // WebView cannot render PDFs itself, so a URL ending in ".pdf" is passed as the url
        // parameter of an embedded online viewer page, and the field now holds that viewer
        // address.
        if (url.endsWith(".pdf")) {
            url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
        }
        mWebView.loadUrl(url);
    }

    /**
     * Inflates the dialog view and finds its children only once, then reuses them; every call
     * resets the checkbox to unchecked, selects cancel and makes confirm unselected and
     * unclickable. The AlertDialog is also built once and is not cancelable, so back presses and
     * outside touches do not dismiss it.
     */
    private void showDialog() {
        if (custom_dialog == null) {
            custom_dialog = LayoutInflater.from(this).inflate(R.layout.privacy_custom_dialog, null);
            customdialog_privacynoticetext = (TextView) custom_dialog
                    .findViewById(R.id.customdialog_privacynoticetext);
            customdialog_checkbox = (CheckBox) custom_dialog.findViewById(R.id.customdialog_checkbox);
            customdialog_tv_confirm = (TextView) custom_dialog.findViewById(R.id.customdialog_tv_confirm);
            customdialog_tv_cancel = (TextView) custom_dialog.findViewById(R.id.customdialog_tv_cancel);
            // Joins the start text, the app name and the end text with single spaces; trim removes
            // any leading or trailing whitespace from the result.
            String noticeText = getString(R.string.ABOUT_PRIVACY_NOTICETEXT_START) + " " + APP_NAME + " "
                    + getString(R.string.ABOUT_PRIVACY_NOTICETEXT_END);
            customdialog_privacynoticetext.setText(noticeText.trim());
        }
        customdialog_checkbox.setChecked(false);
        customdialog_tv_cancel.setSelected(true);
        customdialog_tv_confirm.setSelected(false);
        customdialog_tv_confirm.setClickable(false);
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            mAlertDialog = builder.setCancelable(false).setView(custom_dialog).create();
        }
        mAlertDialog.show();
    }

    /**
     * Starts MainActivity without finishing this activity.
     */
    private void skipNextAcitivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                // Leaving from MainActivity closes every activity; from anywhere else only this
                // screen closes.
                if (isFromMainActivity) {
                    ActivityUtils.finishAllActivities();
                } else {
                    super.finish();
                }
                return;
            // Hides the error layout first, so it only reappears if the reload fails again; the
            // cache mode is picked again because connectivity may have changed since initWebView.
            case R.id.refresh_internet:
                noInternetLayout.setVisibility(View.GONE);
                if (AppUtils.isNetworkAvailable(this)) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                mWebView.reload();
                return;
            case R.id.btn_agree:
                // From UserPlanActivity the acceptance only returns RESULT_OK to the caller and
                // nothing is stored; from anywhere else true is saved under "agreePrivacy".
                if (isFromUserPlanActivity) {
                    setResult(RESULT_OK);
                } else {
                    PreferenceUtils.setBoolean(this, "agreePrivacy", true);
                }
                super.finish();
                return;
            case R.id.btn_disagree:
                // Declining outside the UserPlanActivity flow stores false before ActivityUtils.finishAllActivities() runs.
                // From UserPlanActivity it only returns RESULT_CANCELED.
                if (!isFromUserPlanActivity) {
                    PreferenceUtils.setBoolean(this, "agreePrivacy", false);
                    ActivityUtils.finishAllActivities();
                } else {
                    setResult(RESULT_CANCELED);
                    super.finish();
                }
                return;
            default:
                break;
        }

    }

    /**
     * Supplies the value 20000 to BaseWebActivity's dialog-delay hook; how it is applied is
     * decided by the base class.
     */
    @Override
    protected long setDialogShowDelay() {
        return 20000;
    }

    /**
     * Clears the database, all preferences (including "agreePrivacy") and the app file directory,
     * and only then asks the application to finish its activities.
     */
    public void clearData2exitAPP() {
        GreenDaoHelper.clearDb();
        PreferenceUtils.clearAll(this);
        AppUtils.deleteFileDir();
        DallaTiaApplication.getInstance().finishActivity();
    }

    protected void clearDataAndExitApp() {
        registPushAndLogoutAllDev2ExitApp();
    }

    /**
     * Sends a push request for each device in the repository; a null or empty list goes straight
     * to clearData2exitAPP.
     */
    private void registPushAndLogoutAllDev2ExitApp() {
        List<RSDevice> list = devRepostiory.getList();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                RSDevice d = list.get(i);
                registPushOrLogoutDevAndExitApp(d);
            }
        } else {
            clearData2exitAPP();
            return;
        }
        if (list == null || list.size() == 0) {
            clearData2exitAPP();
        }
    }

    /**
     * Skips null devices and any device that is not connected or does not have push on, so only
     * connected devices with push enabled reach closePushServerAction.
     */
    private void registPushOrLogoutDevAndExitApp(RSDevice d) {
        if (d != null && d.isConnected.get() && d.pushOnObservable.get()) {
            closePushServerAction(d);
        }
    }

    /**
     * Shared singleton repository that supplies the device list for the exit path.
     */
    DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;

    /**
     * Returns without starting the service if the device model is null, if its push type is
     * neither BaiDuPush nor GCMPush, if the stored Baidu token is blank for a Baidu device, or if
     * a GCM device's push ID is empty.
     */
    public void closePushServerAction(RSDevice d) {
        Bundle b = new Bundle();
        DeviceModel dm = d.getModel();
        if (dm != null) {
            RSDefine.RSPushType type;
            if (dm.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
                // The token is trimmed before the check, so a whitespace-only token counts as
                // missing.
                String token = PreferenceUtils.getString(this, "baiduToken", "");
                if (TextUtils.isEmpty(token.trim())) {
                    return;
                }
                type = RSDefine.RSPushType.BaiDuPush;
            } else if (dm.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                if (TextUtils.isEmpty(dm.getPushID())) {
                    return;
                }
                type = RSDefine.RSPushType.GCMPush;
            } else {
                return;
            }
            // The bundle carries the push type, the model's push ID, its primary key and an "open"
            // value of 0 for the service to read.
            b.putInt("PushType", type.getValue());
            b.putString("pushID", dm.getPushID());
            b.putLong("PrimaryKey", dm.getPrimaryKey());
            b.putInt("open", 0);

            Intent intent = new Intent(this, PushRegisterIntentService.class);
            intent.putExtras(b);
            // The action tells PushRegisterIntentService to handle the extras as a device push
            // request.
            intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
            startService(intent);
        }
    }

    /**
     * A single client is used for every load in mWebView, including reloads started by the refresh
     * button.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page start, so a reload shows the progress dialog again.
            showProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the error layout only when no error was flagged and the finished URL matches
            // the field exactly; a redirect that ends on another address leaves the layout as it
            // is.
            if (receivedWebError == false && PrivacyPolicyActivity.this.url
                    .equals(url)) {
                noInternetLayout.setVisibility(View.GONE);
            }
            dismissProgressDialog();
            receivedWebError = false;
        }


        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Dismisses the progress dialog, flags the error so the following onPageFinished will
            // not hide the error layout, logs the error code, and shows the no-internet layout
            // with its refresh button.
            dismissProgressDialog();
            // 加载失败
            receivedWebError = true;
            LogUtils.e(TAG, "load web error" + errorCode);
            noInternetLayout.setVisibility(View.VISIBLE);
        }

    };

}
