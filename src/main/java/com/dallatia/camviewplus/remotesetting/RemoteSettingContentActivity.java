/*
 * Hosts a remote-settings screen for one device as a bundled HTML page in a WebView and relays
 * JSON messages between that page and the device SDK. The page calls JSSendMessageToApp through
 * the "Android" bridge. Each message is parsed there and posted to mHandler, which calls
 * RSRemoteSetting, RemoteTests or JniHandler on the main thread. Replies, including SDK callbacks
 * that are first posted back through mHandler, go to the page through sendDataToWeb as {Type,
 * SubType, Data} envelopes. After the first page load, onPageFinished sends one "Init" payload
 * describing the device. A "DistanceSet" message adds a live-video overlay whose PIR icon a
 * one-second timer keeps refreshing.
 */
package com.dallatia.camviewplus.remotesetting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.dropbox.core.android.Auth;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.RemoteTests;
import com.dallatia.camviewplus.functions.Constants;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.sdkwrapper.callback.AsyncQueryJsonCallback;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description  下级远程设置页面。
 */
public class RemoteSettingContentActivity extends BaseWebActivity implements AsyncQueryJsonCallback, RemoteTestCallback {

    private final static String TAG = RemoteSettingContentActivity.class.getSimpleName();
    /**
     * Request code for the area-set screen; onActivityResult acts only on a result carrying this
     * code.
     */
    private static final int REQ_MOTION_AREASET = 1;

    /**
     * "what" codes for mHandler, posted by the JS bridge, the SDK callbacks and the dialog timeout
     * hook, so every device call and WebView update happens on the main thread.
     */
    private static final int MSG_SHOWLOADVIEW = 0;
    private static final int MSG_HIDELOADVIEW = 1;
    private static final int MSG_GOBACK = 2;
    private static final int MSG_GET = 3;
    private static final int MSG_SET = 4;
    private static final int MSG_AREASET = 5;
    private static final int MSG_DISTANCE_SET = 6;
    private static final int MSG_REMOTE_TEST = 7;
    private static final int MSG_HDD_FORMAT = 8;
    private static final int MSG_DISTANCE_SET_PIR = 9;
    private static final int MSG_NEWEMAILTEST = 10;
    private static final int MSG_ACTIVATE_DROPBOX = 11;
    private static final int MSG_ACT_CLOUD = 12;
    private static final int MSG_ACTIVATE_GOOGLEDRIVE = 13;
    private static final int MSG_EMAILTEST = 14;
    private static final int MSG_ROUTE_PEAT = 15;
    private static final int MSG_JSON_ASYNC = 16;
    private static final int MSG_JSON_ASYNC_RESULT = 17;

    /**
     * Bundled asset page; initWebView appends skin, language and lgpack query parameters before
     * loading it.
     */
    private static final String baseUrl = "file:///android_asset/webpage/MobileWeb/index.html";
    /**
     * Looked up once in onCreate from devicePrimaryKey; every device query, the Init payload and
     * the PIR timer read it.
     */
    private RSDevice rsDevice;
    /**
     * Index into Constants.SettingPages.SettingPage.values(); its value becomes the SubType of
     * "Get" replies, and the raw index is sent as pageIndex in Init.
     */
    private int page;
    /**
     * True until onPageFinished has sent Init, so Init is sent at most once and keyboard-hide
     * events are not forwarded before the page is initialised.
     */
    private boolean isFirst = true;
    private long devicePrimaryKey;
    /**
     * Channel shown in the distance overlay; also the index read from each PirFlag array in
     * MSG_DISTANCE_SET_PIR.
     */
    private int curChannelNo;
    /**
     * Only passed on to the area-set screen in its bundle.
     */
    private boolean isWireless;
    private DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;
    private TimerTask pirTimerTask;
    private Timer pirTimer;
    /**
     * Overlay views; distanceLayout is null whenever no overlay is attached, which
     * removeDistanceView relies on.
     */
    private LinearLayout distanceLayout;
    private RemoteSettingVideoView distanceVv;
    private ImageView statusIv;
    /**
     * Latest PIR flag for curChannelNo: 0 selects the plain icon and any other value the "on"
     * icon, through the callback from addPropertyChangedCallback.
     */
    private ObservableInt pirStatus = new ObservableInt(0);
    /**
     * Set when Dropbox authorisation is launched, so the next onResume knows to read the token and
     * report it to the page.
     */
    private boolean isActiveCloudStorage = false;
    private boolean hasPermission;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_HIDELOADVIEW:
                    dismissProgressDialog();
                    break;
                case MSG_SHOWLOADVIEW:
                    showProgressDialog();
                    break;
                case MSG_GOBACK:
                    onBackPressed();
                    break;
                // arg1 is the channel, arg2 the query type and obj the page's parameters. An empty
                // result or "err" sends "Error" to the page and hides the progress dialog.
                // Otherwise the first character selects the type: "{..." is sent as an object and
                // "[..." as an array, while any other text sends nothing.
                case MSG_GET: {
                    int channelId = msg.arg1;
                    int queryType = msg.arg2;
                    JSONObject param = (JSONObject) msg.obj;
                    String data = RSRemoteSetting.getParameter(rsDevice, channelId, queryType, param);
                    if (!data.equals("") && !data.equals("err")) {
                        try {
                            Object dataToSend = null;
                            if (data.startsWith("{")) {
                                dataToSend = new JSONObject(data);
                            } else if (data.startsWith("[")) {
                                dataToSend = new JSONArray(data);
                            } else {
                                return;
                            }
                            sendDataToWeb("Get", Constants.SettingPages.SettingPage.values()[page].getValue(), dataToSend);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        sendDataToWeb("Get", Constants.SettingPages.SettingPage.values()[page].getValue(), "Error");
                        dismissProgressDialog();
                    }
                    break;
                }
                // Sends the page's data under the fixed id 2000 after turning arrays, objects or
                // strings into text; any other type becomes an empty string. Error value 0 answers
                // "Success", and any other value is sent back as the number itself.
                case MSG_SET: {
                    int channelId = msg.arg1;
                    int msgId = 2000;
                    Object param = msg.obj;
                    String param_str = "";
                    if (param instanceof JSONArray) {
                        JSONArray js = (JSONArray) param;
                        param_str = js.toString();
                    } else if (param instanceof JSONObject) {
                        JSONObject jo = (JSONObject) param;
                        param_str = jo.toString();
                    } else if (param instanceof String) {
                        param_str = (String) param;
                    }
                    RSDefine.RSErrorCode ret = RSRemoteSetting.setParameter(rsDevice, channelId, msgId, param_str);
                    if (ret.getValue() == 0) {
                        sendDataToWeb("Set", "", "Success");
                    } else {
                        sendDataToWeb("Set", "", ret.getValue());
                    }
                    break;
                }
                // Opens the motion-area editor. The local row holds MbCol and col holds MbRow, and
                // both are stored again under the same keys, so the editor receives the values as
                // the page sent them. For example, MbCol 22 and MbRow 18 give size 396 and the
                // editor opens; if either is 0, a toast shows and nothing opens.
                case MSG_AREASET: {
                    JSONObject data = (JSONObject) msg.obj;
                    try {
                        int[] blockReqion;
                        JSONArray regionJa = (JSONArray) data.get("BlockRegion");
                        blockReqion = jsonArray2IntArray(regionJa);
                        int row = data.getInt("MbCol");
                        int col = data.getInt("MbRow");

                        int size = row * col;
                        if (size <= 0) {
                            ToastUtils.showShort("device not support!");
                            LogUtils.e(TAG, "data error col=" + row + ",row=" + col);
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putIntArray("BlockRegion", blockReqion);
                        bundle.putInt("MbCol", row);
                        bundle.putInt("MbRow", col);
                        bundle.putInt("ChannelNo", msg.arg1);
                        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
                        bundle.putBoolean("IsWireless", isWireless);
                        Intent in = new Intent(RemoteSettingContentActivity.this, RemoteSettingAreaSetActivity.class);
                        in.putExtra("data", bundle);
                        startActivityForResult(in, REQ_MOTION_AREASET);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Data "show" attaches the overlay for the given channel and starts PIR polling.
                // Any other value stops the timer, resets received so a later "show" can query at
                // once, and removes the overlay.
                case MSG_DISTANCE_SET: {
                    Bundle bundle = (Bundle) msg.obj;
                    String data = bundle.getString("Data");
                    if ("show".equals(data)) {
                        curChannelNo = bundle.getInt("Channel");
                        addDistanceView(curChannelNo);
                        startPirTimer(); //开始获取PIR
                    } else {
                        stopPirTimer();
                        received = true;
                        removeDistanceView();
                    }
                    break;
                }
                // Takes the entry at curChannelNo from PirFlag. For example, PirFlag [0,1] with
                // curChannelNo 1 sets 1 and switches the icon on. A null reply sets 0, so the icon
                // shows "off".
                case MSG_DISTANCE_SET_PIR: {
                    if (msg.obj != null) {
                        try {
                            JSONObject dataJo = new JSONObject((String) msg.obj);
                            JSONArray pirJa = dataJo.getJSONArray("PirFlag");
                            int pir = pirJa.getInt(curChannelNo);
                            pirStatus.set(pir);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        pirStatus.set(0);
                    }
                    break;
                }
                // Replies of these three test types are parsed and forwarded as "RemoteTest", with
                // the SDK type number as SubType.
                case MSG_EMAILTEST:
                case MSG_NEWEMAILTEST:
                case MSG_ROUTE_PEAT: {
                    if (msg.obj != null) {
                        String data = (String) msg.obj;
                        try {
                            JSONObject dataJo = new JSONObject(data);
                            sendDataToWeb("RemoteTest", msg.arg1, dataJo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                // Starts an asynchronous device test with this activity as callback; the result
                // arrives later in remoteTestCallback. A failing start is only logged, so the page
                // gets no reply in that case.
                case MSG_REMOTE_TEST: {
                    JSONObject inJs = (JSONObject) msg.obj;
                    int type = msg.arg1;
                    int ret = RemoteTests.remoteTest(rsDevice.getmConnection().getDevice_id(), type, inJs.toString(), RemoteSettingContentActivity.this);
                    if (RSDefine.RSErrorCode.valueOf(ret) != RSDefine.RSErrorCode.rs_success) {
                        LogUtils.e("MSG_REMOTE_TEST", "Error" + ret);
                    }
                    break;
                }
                // A null reply is treated as the channel being offline: a toast is shown and the
                // page is told to go back.
                case MSG_HDD_FORMAT: {
                    try {
                        if (msg.obj != null) {
                            JSONObject dataJo = new JSONObject((String) msg.obj);
                            sendDataToWeb("RemoteTest", msg.arg1, dataJo);
                        } else {
                            ToastUtils.showLong(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
                            sendDataToWeb("GoBack", null, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // The app key comes from manifest meta-data; the flag makes onResume collect the
                // token once the user returns from the authorisation flow.
                case MSG_ACTIVATE_DROPBOX: {
                    String dropboxKey = MetaDataUtils.getMetaValue(RemoteSettingContentActivity.this, "DROPBOX_KEY");
                    Auth.startOAuth2Authentication(RemoteSettingContentActivity.this, dropboxKey);
                    isActiveCloudStorage = true;
                    break;
                }
                // RetMsg arrives as a JSON string; it is replaced by the parsed object, so the
                // page receives nested JSON rather than escaped text.
                case MSG_ACT_CLOUD: {
                    if (msg.obj != null) {
                        try {
                            JSONObject dataJo = new JSONObject((String) msg.obj);
                            //解析RetMsg
                            String retMsg = (String) dataJo.get("RetMsg");
                            dataJo.put("RetMsg", new JSONObject(retMsg));
                            sendDataToWeb("RemoteTest", msg.arg1, dataJo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                // Opens the URL sent by the page in whatever app handles ACTION_VIEW for it.
                case MSG_ACTIVATE_GOOGLEDRIVE: {
                    String url = (String) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    break;
                }
                // Starts an asynchronous JSON query; the answer comes back through
                // async_query_json_callback and then MSG_JSON_ASYNC_RESULT.
                case MSG_JSON_ASYNC: {
                    JSONObject inJs = (JSONObject) msg.obj;
                    int ret = JniHandler.rs_start_async_query_json(rsDevice.getmConnection().getDevice_id(), inJs.toString(), RemoteSettingContentActivity.this);
                    if (RSDefine.RSErrorCode.valueOf(ret) != RSDefine.RSErrorCode.rs_success) {
                        LogUtils.e("MSG_JSON_ASYNC", "Error" + ret);
                    }
                    break;
                }
                // Same handling as the HDD-format reply: a null result means offline, so a toast
                // is shown and the page goes back; otherwise the parsed object is sent as
                // "JsonAsync".
                case MSG_JSON_ASYNC_RESULT: {
                    try {
                        if (msg.obj != null) {
                            JSONObject dataJo = new JSONObject((String) msg.obj);
                            sendDataToWeb("JsonAsync", null, dataJo);
                        } else {
                            ToastUtils.showLong(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
                            sendDataToWeb("GoBack", null, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting_content;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        mWebView = new WebView(getApplicationContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addContentView(mWebView, params);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mWebView.addJavascriptInterface(this, "Android");
        mWebView.setWebViewClient(webViewClient);
        // Alerts keep the default WebChromeClient handling.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        String skin = ProductFactory.product.getSkin();
        String lgPack = ProductFactory.product.getLgPack();
        String url = baseUrl + "?skin=" + skin + "&language=" + AppUtils.getSysLanguageSend2Web() + "&lgpack=" + lgPack;
        mWebView.loadUrl(url);
    }

    @Override
    protected long setDialogShowDelay() {
        return 15 * 1000;
    }

    @Override
    protected void dialogShowTimeOut() {
        Message message = new Message();
        message.what = MSG_GOBACK;
        mHandler.sendMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_MOTION_AREASET && resultCode == RESULT_OK) {
            JSONArray blockRegionJa = intArray2JsonArray(data.getIntArrayExtra("BlockRegion"));

            sendDataToWeb("AreaSet", 516, blockRegionJa);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.color.color_webview_statusbar));
        devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        page = getIntent().getIntExtra("Page", -1);
        isWireless = getIntent().getBooleanExtra("IsWireless", false);
        hasPermission = getIntent().getBooleanExtra("HasPermission", false);
        rsDevice = devRepostiory.getDeviceByPrimaryKey(devicePrimaryKey);
        // 加载h5
        if (hasPermission) {
            initWebView();
        } else {
            CustomDialog.MessageDialogBuilder messageDialogBuilder = new CustomDialog.MessageDialogBuilder(this);
            messageDialogBuilder.setTitle(R.string.FILE_ALERTOR_TITLE)/*提示*/
                    .setMessage(R.string.REMOTESETTING_NO_REMOTE_PERMISSIONS)/*无远程设置权限*/
                    .addAction(0, R.string.FILE_ALERTOR_CONFORM, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
            messageDialogBuilder.show();
        }

        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (!isFirst && height <= 0) {
                    LogUtils.e(TAG, "soft input hide");
                    sendDataToWeb("HideKeyBoard", null, null);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        removeDistanceView();
        stopPirTimer();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    //返回Web
                    sendDataToWeb("GoBack", null, null);
                    return false;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //激活dropbox后回调
        if (isActiveCloudStorage) {
            isActiveCloudStorage = false;
            String accessToken = Auth.getOAuth2Token();
            if (accessToken != null) {
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("data", accessToken);
                    jo.put("result", "success");
                    sendDataToWeb("ActivateDropBox", null, jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                sendDataToWeb("ActivateDropBox", null, null);
            }
        }
    }

    @JavascriptInterface
    public void JSSendMessageToApp(final String message) {
        LogUtils.e(TAG, "JSSendMessageToApp>>>>>>>" + message);
        try {
            JSONObject inJs = new JSONObject(message);

            String type = inJs.getString("Type");
            switch (type) {
                case "ShowWaitView": {
                    Message msg = Message.obtain();
                    msg.what = MSG_SHOWLOADVIEW;
                    mHandler.sendMessage(msg);
                    break;
                }
                case "HideWaitView": {
                    Message msg = Message.obtain();
                    msg.what = MSG_HIDELOADVIEW;
                    mHandler.sendMessage(msg);
                    break;
                }
                case "GoBack": {
                    Message msg = Message.obtain();
                    msg.what = MSG_GOBACK;
                    mHandler.sendMessage(msg);
                    break;
                }
                case "Get": {
                    int subType = inJs.getInt("SubType");
                    int queryType = inJs.getInt("QueryType");
                    JSONObject data = inJs.getJSONObject("Data");
                    Message msg = Message.obtain();
                    msg.what = MSG_GET;
                    msg.arg1 = subType;
                    msg.arg2 = queryType;
                    msg.obj = data;
                    mHandler.sendMessage(msg);
                    break;
                }
                case "Set": {
                    int subType = inJs.getInt("SubType");
                    Object data = inJs.get("Data");
                    Message msg = Message.obtain();
                    msg.what = MSG_SET;
                    msg.arg1 = subType;
                    msg.obj = data;
                    mHandler.sendMessage(msg);
                    break;
                }
                case "AreaSet": {
                    Object data = inJs.get("Data");
                    int channelNo = (int) inJs.get("Channel");
                    Message msg = Message.obtain();
                    msg.what = MSG_AREASET;
                    msg.arg1 = channelNo;
                    msg.obj = data;
                    mHandler.sendMessage(msg);
                    break;
                }
                case "DistanceSet": {
                    Message msg = Message.obtain();
                    msg.what = MSG_DISTANCE_SET;
                    Bundle extra = new Bundle();
                    extra.putInt("Channel", inJs.getInt("Channel"));
                    extra.putString("Data", inJs.getString("Data"));
                    msg.obj = extra;
                    mHandler.sendMessage(msg);
                    break;
                }
                case "RemoteTest": {
                    Message msg = Message.obtain();
                    JSONObject data = inJs.getJSONObject("Data");
                    msg.obj = data;
                    int remoteTestType = inJs.getInt("SubType");
                    msg.what = MSG_REMOTE_TEST;
                    msg.arg1 = remoteTestType;
                    mHandler.sendMessage(msg);
                    break;
                }
                // Only the nested Data.param object is forwarded to the SDK query.
                case "JsonAsync": {
                    Message msg = Message.obtain();
                    JSONObject data = inJs.getJSONObject("Data");
                    msg.obj = data.getJSONObject("param");
                    msg.what = MSG_JSON_ASYNC;
                    mHandler.sendMessage(msg);
                    break;
                }
                case "ActivateDropBox": {
                    Message msg = Message.obtain();
                    msg.what = MSG_ACTIVATE_DROPBOX;
                    msg.obj = inJs.getJSONObject("Data");
                    mHandler.sendMessage(msg);
                    break;
                }
                case "ActivateGoogleDrive": {
                    Message msg = Message.obtain();
                    msg.what = MSG_ACTIVATE_GOOGLEDRIVE;
                    msg.obj = inJs.getString("Data");
                    mHandler.sendMessage(msg);
                    break;
                }
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        // On the first finished load, builds the Init payload: device kind (pad or phone), login
        // response without DeviceName, channel status without names (skipped for IPC and DVR
        // devices), full device status, customer, optional password and page index. An empty
        // status string leaves an empty object.
        @Override
        public void onPageFinished(WebView view, String url) {
            if (isFirst) {
                LogUtils.e(TAG, "=============InitWebData===================");
                JSONArray remoteCHStatusRspJa = rsDevice.getmMsgRemoteCHStatusReq();

                String devAllStatusRspStr = rsDevice.getmMsgDevAllStatusReq();
                JSONObject devAllStatusRspJo = new JSONObject();
                try {
                    if (!StringUtils.isEmpty((CharSequence) devAllStatusRspStr)) {
                        devAllStatusRspJo = new JSONObject(devAllStatusRspStr);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject data = new JSONObject();
                try {
                    data.put("Device", DeviceUtils.isTablet() ? "AndroidPad" : "Android");
                    if (rsDevice.getmLoginRsp() != null) {
                        data.put("LoginRsp", getLoginRspRmDevName(rsDevice.getmLoginRsp()));
                    }
                    if (rsDevice.getmDeviceType() != RSDefine.RSDeviceType.IPC && rsDevice.getmDeviceType() != RSDefine.RSDeviceType.DVR) {
                        data.put("MsgRemoteCHStatusReq", getChStatusReqJsonArr(remoteCHStatusRspJa));
                    }
                    data.put("MsgDevAllStatusReq", devAllStatusRspJo);

                    data.put("Customer", ProductFactory.product.getCustomer());

                    if (rsDevice.getModel().getPassword() != null) {
                        data.put("Password", rsDevice.getModel().getPassword());
                    }
                    data.put("pageIndex", page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendDataToWeb("Init", "", data);
                isFirst = false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            dismissProgressDialog();
            ToastUtils.showShort(R.string.REMOTESETTING_DEVICE_LOAD_FAILED);
            finish();
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            LogUtils.e(TAG, "==========onRenderProcessGone============");
            if (mWebView != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
            initWebView();
            return true;
        }
    };

    /**
     * Copies each channel status object, leaving out the CurChnName and chnName_EX keys. For
     * example, {"Status":1,"CurChnName":"A"} becomes {"Status":1}.
     */
    private JSONArray getChStatusReqJsonArr(JSONArray remoteCHStatusRspJa) throws JSONException {
        JSONArray ret = new JSONArray();
        for (int i = 0; i < remoteCHStatusRspJa.length(); i++) {
            JSONObject statusJo = remoteCHStatusRspJa.getJSONObject(i);
            JSONObject tempStatusJo = new JSONObject();
            Iterator<String> it = statusJo.keys();
            String key;
            while (it.hasNext()) {
                key = it.next();
                if (!key.equals("CurChnName") && !key.equals("chnName_EX")) {
                    tempStatusJo.put(key, statusJo.get(key));
                }
            }
            ret.put(tempStatusJo);
        }
        return ret;
    }

    /**
     * optInt yields 0 for entries that are not numbers and coerces numeric strings, so ["1","x",3]
     * becomes [1,0,3].
     */
    private int[] jsonArray2IntArray(JSONArray values) {
        AppUtils.checkNotNull(values, "jsonArray null");
        int[] ret = new int[values.length()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = values.optInt(i);
        }

        return ret;
    }


    /**
     * Keeps element order, so the region returned by the area editor lines up index by index with
     * the one sent.
     */
    private JSONArray intArray2JsonArray(int[] datas) {
        JSONArray ret = new JSONArray();

        for (int data : datas) {
            ret.put(data);
        }

        return ret;
    }

    /**
     * Shallow copy of the login response with only the DeviceName key removed.
     */
    private JSONObject getLoginRspRmDevName(JSONObject loginRsp) throws JSONException {
        JSONObject ret = new JSONObject();
        Iterator<String> it = loginRsp.keys();
        String key;
        while (it.hasNext()) {
            key = it.next();
            if (key.equals("DeviceName")) {
                continue;
            }
            ret.put(key, loginRsp.get(key));
        }
        return ret;
    }

    /**
     * 发送消息给WEB
     *
     * @param type    消息类型 “GoBack”、“AreaSet”
     * @param data    数据
     */
    private void sendDataToWeb(final String type, final Object subType, final Object data) {
        JSONObject sendData = new JSONObject();
        try {
            sendData.put("Type", type);
            sendData.put("SubType", subType);
            sendData.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String msg = sendData.toString();
        LogUtils.e(TAG, "Send2Web>>>>>>>>" + type);
        if (mWebView != null) {
            mWebView.evaluateJavascript("javascript:JSSendMessageToWeb(" + JSONObject.quote(msg) + ")", null);
        }
    }

    /**
     * 添加探测view
     */
    private void addDistanceView(int channelNo) {
        RSChannel rsChannel = devRepostiory.getChannelByDeviceAndChannelNo(devicePrimaryKey, channelNo);
        if (rsChannel == null) {
            ToastUtils.showShort("failed");
            return;
        }

        distanceLayout = new LinearLayout(getApplicationContext());
        distanceLayout.setOrientation(LinearLayout.VERTICAL);
        statusIv = new ImageView(getApplicationContext());
        statusIv.setImageResource(pirStatus.get() == 0 ? R.drawable.ic_pirdetection : R.drawable.ic_pirdetection_on);
        addPropertyChangedCallback();

        distanceVv = new RemoteSettingVideoView(getApplicationContext());
        distanceVv.getVideoViewModel().setRsChannel(rsChannel);
        distanceVv.getVideoViewModel().startPlay();

        // Height is 0.28 of ScreenUtils.getScreenHeight(), truncated: 2000 gives 560 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.28));
        layoutParams.topMargin = AppUtils.dp2px(getApplicationContext(), 48);

        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusParams.gravity = Gravity.CENTER;
        statusParams.topMargin = AppUtils.dp2px(getApplicationContext(), 4);

        distanceLayout.addView(distanceVv, layoutParams);
        distanceLayout.addView(statusIv, statusParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        addContentView(distanceLayout, params);
    }

    /**
     * Redraws the PIR icon whenever pirStatus changes; the null check covers changes that arrive
     * when no overlay icon exists.
     */
    private void addPropertyChangedCallback() {
        pirStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                if (statusIv != null) {
                    LogUtils.e(TAG, "=====onPropertyChanged  pirStatus:" + pirStatus.get());
                    statusIv.setImageResource(pirStatus.get() == 0 ? R.drawable.ic_pirdetection : R.drawable.ic_pirdetection_on);
                }
            }
        });
    }

    /**
     * 移除探测view
     */
    private void removeDistanceView() {
        if (distanceLayout != null) {
            distanceVv.getVideoViewModel().stopPlay();
            distanceVv.removeAllViews();
            distanceLayout.removeView(distanceVv);
            distanceLayout.removeView(statusIv);
            ((ViewGroup) distanceLayout.getParent()).removeView(distanceLayout);
            distanceLayout = null;
        }
    }

    /**
     * Allows only one PIR query in flight. The timer sets it false before sending, and the 723
     * reply in remoteTestCallback sets it back to true.
     */
    private volatile boolean received = true;

    /**
     * 启动pir检测timer
     */
    private void startPirTimer() {
        stopPirTimer();
        if (pirTimer == null) {
            pirTimer = new Timer();
        }

        if (pirTimerTask == null) {
            pirTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (received && rsDevice.isConnected.get()) {
                        LogUtils.e(TAG, "pir running  >>>>>>>>>>>>>>>>>>>>>>>>");
                        received = false;
                        int ret = JniHandler.rs_remote_test(rsDevice.getmConnection().getDevice_id(), 723, "{}", RemoteSettingContentActivity.this);
                        if (RSDefine.RSErrorCode.valueOf(ret) != RSDefine.RSErrorCode.rs_success) {
                            LogUtils.e(TAG, "MSG_PARAM_PIR Error" + ret);
                        }
                    }
                }
            };
        }

        pirTimer.schedule(pirTimerTask, 0, 1000);
    }

    /**
     * Cancels both the timer and its task and clears the fields, so startPirTimer always builds
     * fresh ones.
     */
    private void stopPirTimer() {
        if (pirTimer != null) {
            pirTimer.cancel();
            pirTimer = null;
        }

        if (pirTimerTask != null) {
            pirTimerTask.cancel();
            pirTimerTask = null;
        }

    }

    @Override
    public void async_query_json_callback(String info) {
        LogUtils.e(TAG, "async_query_json >>>>>>" + "====param======" + info);
        Message message = Message.obtain();
        message.what = MSG_JSON_ASYNC_RESULT;
        message.obj = info;
        mHandler.sendMessage(message);
    }

    @Override
    public void remoteTestCallback(int type, String param) {
        LogUtils.e(TAG, "remoteTestCb >>>>>>" + "type:" + type + "====param======" + param);

        Message message;
        switch (type) {
            case 301: {
                message = Message.obtain();
                message.what = MSG_EMAILTEST;
                message.arg1 = type;
                message.obj = param;
                mHandler.sendMessage(message);
                break;
            }
            case 413: {
                message = Message.obtain();
                message.what = MSG_NEWEMAILTEST;
                message.arg1 = type;
                message.obj = param;
                mHandler.sendMessage(message);
                break;
            }
            case 309: {
                message = Message.obtain();
                message.what = MSG_HDD_FORMAT;
                message.arg1 = type;
                message.obj = param;
                mHandler.sendMessage(message);
                break;
            }
            case 321: {
                message = Message.obtain();
                message.what = MSG_ACT_CLOUD;
                message.arg1 = type;
                message.obj = param;
                mHandler.sendMessage(message);
                break;
            }
            case 723: {
                // PIR status reply: allow the timer to send the next query
                received = true;
                message = Message.obtain();
                message.what = MSG_DISTANCE_SET_PIR;
                message.obj = param;
                mHandler.sendMessage(message);
                break;
            }
            case 420: {
                message = Message.obtain();
                message.what = MSG_ROUTE_PEAT;
                message.arg1 = type;
                message.obj = param;
                mHandler.sendMessage(message);
                break;
            }
            default:
                break;
        }
    }
}
