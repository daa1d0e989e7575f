/*
 * Runs a QR scanning screen. Once a preview surface exists the camera is opened and a decoding
 * handler is created, and that handler calls back into handleDecode with each result. The launch
 * extras then decide whether the decoded text goes back as the activity result or opens a
 * follow-up screen. A picture picked from the gallery follows a shorter version of the same
 * routing after ZXing's QRCodeReader decodes it. Call order matters: onResume builds a new camera
 * manager and either starts the camera at once or waits for surfaceCreated, while onPause stops
 * the handler before closing the camera. Text that the native base64 helper can decode is parsed
 * as a JSON device list, and its entries are stored in the shared device repository.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ImportDeviceActivity;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceActivity;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the surface callbacks so the camera starts only after a preview surface exists, and
 * the touch listener so that horizontal swipes on the viewfinder switch the torch.
 */
public final class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnTouchListener {

  private static final String TAG = CaptureActivity.class.getSimpleName();
    /**
     * Recreated in every onResume and closed in onPause; the viewfinder and the decoding handler
     * are given this same instance.
     */
    private CameraManager cameraManager;
    /**
     * Null until initCamera succeeds, and reset to null at the start of onResume and in onPause,
     * so code that sends messages tests it first.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private CallbackManager beepManager;
    private String characterSet;
    private ViewfinderView viewfinderView;
    private TextView statusView;
    /**
     * True between surfaceCreated and surfaceDestroyed. It tells onResume whether to start the
     * camera at once or wait for the callback, and it stops surfaceCreated from initializing a
     * second time.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private int mScanID;
    private TextView qr_devicelist;
    /**
     * Static, so it is shared by all instances; onResume stores the display rotation here, and the
     * orientation listener overwrites it with its own bucket number from 0 to 3.
     */
    public static int mRotation;
    /**
     * Last bucket the orientation listener acted on; because it starts at 0, a first reading in
     * the portrait range changes nothing.
     */
    private int mOldRotation = 0;
    /**
     * Launch flags read in onCreate; handleDecode tests them in the order wifitab, QR_code,
     * tab_QR_code, wifi, and falls through to the default routing when none is set.
     */
    public boolean IntentWifiClass = false, IntentWifitabClass = false, IntentQRclass = false;
    private boolean IntentTabQRclass = false;
    /**
     * Card mode overrides every flag above: decoded text is only forwarded to the card device
     * screen, and the layout shows torch and gallery controls instead of search and add buttons.
     */
    private boolean isCardDevice = false;
    /**
     * Snapshot of the repository list taken when the activity is constructed; isExitDevice
     * searches it for an address that is already stored.
     */
    private List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
    private RSDevice rsDevice = null;
    private DeviceConnection mConnection;
    private String P2PId = "";
    private String p2PType;
    private boolean mIsTorchOn = false;
    private boolean fromDeviceManagerScan = false;

    private String name, userName, passWord, ipOrId;
    private int port;
    private Bitmap scanBitmap;
    private int[] pixels;
    /**
     * Set by scanningOldQR and read right after each call to choose between RESULT_CANCELED and
     * RESULT_OK.
     */
    private boolean oldQRFailed;


    @BindView(R.id.search_online)
    Button searchOnlineBtn;
    @BindView(R.id.add_device)
    Button addDeviceBtn;
    @BindView(R.id.open_thumbnail)
    ImageView openThumbnail;
    @BindView(R.id.open_torch)
    ImageView openTorch;

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    @BindView(R.id.explain)
    LinearLayout explain;
    private OrientationEventListener mOrientationListener;

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returned as a plain Handler so messages can be posted to it; it is null whenever the camera
     * is not running.
     */
    public Handler getHandler() {
        return handler;
    }

    CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Only reads extras and prepares views and timers; the camera itself is opened later from
     * onResume or surfaceCreated.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.capture);

        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources()
                .getDrawable(R.drawable.shape_statusbar_bg));
        Intent intent = getIntent();
        isCardDevice = intent.getBooleanExtra("isCardDevice", false);
        Bundle bundle = intent.getExtras();
        // Card mode hides the search and add buttons; otherwise the torch, gallery thumbnail and
        // explanation panel are hidden, so the two modes show separate sets of controls.
        if (isCardDevice) {
            searchOnlineBtn.setVisibility(View.GONE);
            addDeviceBtn.setVisibility(View.GONE);
        } else {
            openTorch.setVisibility(View.GONE);
            openThumbnail.setVisibility(View.GONE);
            explain.setVisibility(View.GONE);

        }

        /* 获取上一个类传回来的标志，判断是哪一个类调用的QR码扫描 */
        if (bundle != null) {
            // Each flag defaults to false when its extra is missing, and all of them stay false
            // when the intent carries no extras.
            IntentWifiClass = bundle.getBoolean("wifi", false);
        }
        if (bundle != null) {
            IntentWifitabClass = bundle.getBoolean("wifitab", false);
        }
        if (bundle != null) {
            IntentQRclass = bundle.getBoolean("QR_code", false);
        }
        if (bundle != null) {
            IntentTabQRclass = bundle.getBoolean("tab_QR_code", false);
        }
        if (bundle != null) {
            // Passed on to DeviceAddActivity as id_boolean when the QR_code flag routes the result
            // there.
            fromDeviceManagerScan = bundle.getBoolean("islogin");
        }
        LogUtils.i(TAG, "IntentWifiClass: " + IntentWifiClass + ", IntentWifitabClass: " + IntentWifitabClass
                + ", IntentQRclass: " + IntentQRclass + ", IntentTabQRclass: " + IntentTabQRclass + ", fromDeviceManagerScan: " + fromDeviceManagerScan);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new CallbackManager(this);
        setUpToolBar();

        initAcitivityOrientation();

    }

    private void setUpToolBar() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setHomeButtonEnabled(false);

        if ("com.example.scanner".equals("com.example.viewer")) {
            changeToolbar(getString(R.string.SERVERLIST_ONLINE_SCAN_DEVICE), R.drawable.ic_back, R.drawable.ic_thumbnail);
        } else {
            changeToolbar(getString(R.string.SERVERLIST_ONLINE_SCAN_DEVICE), R.drawable.ic_back, -1);
        }
    }

    /**
     * A resource id of zero or below, such as the -1 passed by setUpToolBar, hides the matching
     * icon instead of setting a drawable. The menu icon acts as back, because onClick finishes the
     * activity for it.
     */
    private void changeToolbar(String title, int menu, int next) {

        titleBarTv.setText(title);

        if (menu > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menu));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (next > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(next));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }

    }

    private void initAcitivityOrientation() {
    }

    /**
     * Reapplies camera settings for the new configuration. It then sets the decode state to
     * SUCCESS and asks the handler to restart the preview so decoding continues, and it redraws
     * the viewfinder to match.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        cameraManager.initCamera();
        if (handler != null) {
            handler.setState(CaptureActivityHandler.DecodeState.SUCCESS);
            handler.sendEmptyMessage(R.id.restart_preview);
        }
        drawViewfinder();
        super.onConfigurationChanged(config);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRotation = getWindowManager().getDefaultDisplay().getRotation();
        // A fresh manager on each resume pairs with closeDriver in onPause; the viewfinder is
        // handed the new instance before any drawing happens.
        cameraManager = new CameraManager(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        viewfinderView.setOnTouchListener(this);
        statusView = (TextView) findViewById(R.id.status_view);
        qr_devicelist = (TextView) findViewById(R.id.qr_list);
        // The scanned-device list link is hidden when the scan was started to read a single
        // address for a form.
        if (IntentQRclass || IntentTabQRclass) {
            qr_devicelist.setVisibility(View.GONE);
        }
        // Cleared so that initCamera builds a new decoding handler bound to the new camera
        // manager.
        handler = null;

        resetStatusView();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);

        // Build the preview
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the preview
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        beepManager.updatePrefs();

        inactivityTimer.onResume();

        Intent intent = getIntent();
        if (intent != null) {
            mScanID = intent.getIntExtra("scan_id", 0);
        }

        // decodeFormats is always null here, so the handler gets no explicit format list;
        // characterSet comes from the CHARACTER_SET extra and stays null without it.
        decodeFormats = null;
        characterSet = null;

        if (intent != null) {
            characterSet = intent.getStringExtra("CHARACTER_SET");
        }

    }

    @Override
    protected void onPause() {
        // The handler is quit synchronously and dropped before closeDriver runs, so decoding stops
        // first and the camera closes second.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();

        cameraManager.closeDriver();
        // Without a surface, onResume installed this callback; removing it stops a later
        // surfaceCreated from opening the camera while the activity is paused.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // The orientation listener is disabled only if one was created; otherwise the field is
        // null and nothing happens.
        stopScreenOrientationListener();
        inactivityTimer.shutdown();
        viewfinderView.recycleLineDrawable();
        super.onDestroy();
    }


    /**
     * Assumes four bytes per pixel, as with ARGB_8888, and drops the fourth byte of every group.
     * For example, a 2x2 bitmap gives 16 bytes, which is 4 groups and a 12-byte result. Any bytes
     * after the last full group of four are ignored.
     */
    public static byte[] bitmap2RGB(Bitmap bitmap) {
        int bytes = bitmap.getByteCount();

        ByteBuffer buffer = ByteBuffer.allocate(bytes); //Create a new buffer
        bitmap.copyPixelsToBuffer(buffer); //Move the byte data to the buffer

        byte[] temp = buffer.array(); //Get the underlying array containing the data.

        byte[] pixels = new byte[(temp.length / 4) * 3]; //Allocate for RGB

        for (int i = 0; i < temp.length / 4; i++) {
            pixels[i * 3] = temp[i * 4]; //Copy non-alpha values.
            pixels[i * 3 + 1] = temp[i * 4 + 1];
            pixels[i * 3 + 2] = temp[i * 4 + 2];
        }

        return pixels;
    }

    /**
     * Needs at least width*height colors because the row stride equals width; it returns null for
     * empty input because convertByteToColor does.
     */
    public static Bitmap rgb2Bitmap(byte[] pixels, int width, int height) {
        int[] colors = convertByteToColor(pixels);
        if (colors == null) {
            return null;
        }

        Bitmap bmp = Bitmap.createBitmap(colors, 0, width, width, height, Bitmap.Config.ARGB_8888);

        return bmp;
    }

    public static int[] convertByteToColor(byte[] data) {
        int size = data.length;
        if (size == 0) {
            return null;
        }

        // j adds one slot for a trailing partial triple. For example, 7 bytes give 2 full colors
        // plus 1 extra slot, so 3 ints; the last is opaque black and its leftover byte is ignored.
        int i = 0, j = size % 3 != 0 ? 1 : 0;
        // Change R,G,B data(total 24bits) to color(int: 32bits)
        int[] color = new int[(size / 3) + j];
        for (i = 0; i < color.length - j; i++) {
            byte r = data[i * 3];
            byte g = data[i * 3 + 1];
            byte b = data[i * 3 + 2];
            // Each channel is widened to 0..255 and packed into ARGB, with alpha forced to 0xff.
            color[i] = (convertByteToInt(r) << 16) | (convertByteToInt(g) << 8) | convertByteToInt(b) | 0xff000000;
        }
        if (j == 1) {
            // Last one
            color[i] = 0xff000000;
        }
        return color;
    }

    /**
     * Turns a signed byte into 0..255 from its two nibbles. For example, -1 shifted right keeps
     * its sign, but the mask leaves 15 as the high nibble; the low nibble is also 15, so 15*16+15
     * gives 255.
     */
    public static int convertByteToInt(byte data) {
        int heightBit = (data >> 4) & 0x0F;
        int lowBit = 0x0F & data;
        return heightBit * 16 + lowBit;
    }

    /**
     * Hides the status text and shows the viewfinder; it runs on every resume and whenever a
     * delayed preview restart is requested.
     */
    private void resetStatusView() {
        statusView.setText(R.string.SERVERLIST_DEFAULT_STATUS);
        statusView.setVisibility(View.GONE);
        viewfinderView.setVisibility(View.VISIBLE);
    }


    /* Viewfinder画景的显是否出来 */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * barcode is non-null only for live camera scans, and only those beep and vibrate. Every
     * branch ends in finish, so the screen closes after one decode even when nothing is forwarded
     * or returned.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();

        // The entry's display contents are the text that every branch below works on.
        RegistrarEntry registrarEntry = RegistrarEntryFactory.makeResultHandler(this, result);
        boolean fromLiveScan = barcode != null;

        if (fromLiveScan) {
            beepManager.playBeepSoundAndVibrate();

        }

        //字符串类型的直接扫描结果，编码中含有Base64编码
        Intent intent = new Intent();
        if (!isCardDevice) {
            if (IntentWifitabClass) {

                String rawResult = registrarEntry.getDisplayContents().toString();
                if (mScanID == 10001) {
                    if ((rawResult.length() > 6) && (rawResult.contains("http://") && "http://".equals(rawResult.substring(0, 7)) || (rawResult.length() > 7) && (rawResult.contains("https://")) && "https://".equals(rawResult.substring(0, 8)))) {
                        if (rawResult.contains("http://")) {
                            rawResult = rawResult.replace("http://", "");
                        }
                        if (rawResult.contains("https://")) {
                            rawResult = rawResult.replace("https://", "");
                        }
                    }
                }
                intent.putExtra("decode_content", rawResult);
                intent.putExtra("IntentWifitab", true);
                intent.putExtra("scan_id", mScanID);

                // Only returns the text to the caller; no further screen is opened.
                setResult(Activity.RESULT_OK, intent);
            } else if (IntentQRclass) {

                String rawResult = registrarEntry.getDisplayContents().toString();
                rawResult = registrarEntry.getDisplayContents().toString();
                if (mScanID == 10001) {
                    if ((rawResult.length() > 6) && (rawResult.contains("http://") && "http://".equals(rawResult.substring(0, 7)) || (rawResult.length() > 7) && (rawResult.contains("https://")) && "https://".equals(rawResult.substring(0, 8)))) {
                        if (rawResult.contains("http://")) {
                            rawResult = rawResult.replace("http://", "");
                        }
                        if (rawResult.contains("https://")) {
                            rawResult = rawResult.replace("https://", "");
                        }
                    }
                }

                // Unlike the other flag branches, this one opens DeviceAddActivity directly and
                // sets no activity result.
                intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id_value", rawResult);
                bundle.putBoolean("id_boolean", fromDeviceManagerScan);
                intent.putExtras(bundle);
                intent.setClass(CaptureActivity.this, DeviceAddActivity.class);
                startActivity(intent);
            } else if (IntentTabQRclass) {

                String rawResult = registrarEntry.getDisplayContents().toString();
                rawResult = registrarEntry.getDisplayContents().toString();
                if (mScanID == 10001) {
                    if ((rawResult.length() > 6) && (rawResult.contains("http://") && "http://".equals(rawResult.substring(0, 7)) || (rawResult.length() > 7) && (rawResult.contains("https://")) && "https://".equals(rawResult.substring(0, 8)))) {
                        if (rawResult.contains("http://")) {
                            rawResult = rawResult.replace("http://", "");
                        }
                        if (rawResult.contains("https://")) {
                            rawResult = rawResult.replace("https://", "");
                        }
                    }
                }

                intent = new Intent();
                intent.putExtra("decode_content", rawResult + "");
                setResult(Activity.RESULT_OK, intent);//设置返回数据

            } else if (IntentWifiClass) {

                String rawResult = registrarEntry.getDisplayContents().toString();
                if (mScanID == 10001) {
                    if ((rawResult.length() > 6) && (rawResult.contains("http://") && "http://".equals(rawResult.substring(0, 7)) || (rawResult.length() > 7) && (rawResult.contains("https://")) && "https://".equals(rawResult.substring(0, 8)))) {
                        if (rawResult.contains("http://")) {
                            rawResult = rawResult.replace("http://", "");
                        }
                        if (rawResult.contains("https://")) {
                            rawResult = rawResult.replace("https://", "");
                        }
                    }
                }

                // The text goes back under deviceId instead of decode_content.
                Bundle bundle = new Bundle();

                bundle.putString("deviceId", rawResult);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
            } else {

                String rawResult = registrarEntry.getDisplayContents().toString();
                // A non-null value from the native base64 decoder marks the older QR format, which
                // holds a JSON device list; for ordinary text it returns null and the code falls
                // through to the link checks.
                String qr_content = JniHandler.rs_qr_decode_base64(rawResult);


                if (qr_content != null) {

                    scanningOldQR(qr_content);

                    // The result code shows whether the JSON list parsed; devices inserted before
                    // a parse failure stay stored.
                    setResult(oldQRFailed ? RESULT_CANCELED : RESULT_OK);
                } else {
                    // Import links carry redirect_host and token query parameters, which are
                    // handed to ImportDeviceActivity. The logs print the link with its query
                    // removed and mask the token.
                    if (rawResult.startsWith("RSDev://devices/import")) {
                        LogUtils.i(TAG, "result: " + Uri.parse(rawResult).buildUpon().clearQuery().build());
                        Uri importUri = Uri.parse(rawResult);
                        LogUtils.i(TAG, "host: " + importUri.getQueryParameter("redirect_host"));
                        LogUtils.i(TAG, "token: " + (importUri.getQueryParameter("token") != null ? "***" : null));
                        intent.putExtra("host",importUri.getQueryParameter("redirect_host"));
                        intent.putExtra("token",importUri.getQueryParameter("token"));
                        intent.setClass(CaptureActivity.this, ImportDeviceActivity.class);
                        startActivity(intent);
                    } else {
                        if (mScanID == 10001) {
                            if ((rawResult.length() > 6)
                                    && (rawResult.contains("http://") && "http://".equals(rawResult.substring(0, 7))
                                    || (rawResult.length() > 7) && (rawResult.contains("https://")) && "https://".equals(rawResult.substring(0, 8)))) {
                                if (rawResult.contains("http://")) {
                                    rawResult = rawResult.replace("http://", "");
                                }
                                if (rawResult.contains("https://")) {
                                    rawResult = rawResult.replace("https://", "");
                                }
                            }
                        }

                        intent.putExtra("decode_content", rawResult);   //从扫描的设备的地址码结果传入到添加设备的界面
                        intent.putExtra("scan_id", mScanID);

                        intent.setClass(CaptureActivity.this, DeviceAddActivity.class);
                        startActivity(intent);
                        setResult(Activity.RESULT_OK, intent);
                    }
                }
            }

        } else {
            // In card mode only the P2P type decides. The types id, tutk, vv and rsvv open the
            // card device screen, any other type is dropped without setting a result, and an
            // address already in the list only shows a toast.
            String rawResult = registrarEntry.getDisplayContents().toString();

            mConnection = new DeviceConnection();

            p2PType = mConnection.getP2PType(rawResult);
            if (isExitDevice(rawResult)) {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
            } else {
                if ("id".equals(p2PType) || "tutk".equals(p2PType) || "vv".equals(p2PType) || "rsvv".equals(p2PType)) {
                    intent.putExtra("deviceId", rawResult);
                    intent.setClass(CaptureActivity.this, CardDeviceActivity.class);
                    startActivity(intent);
                    setResult(Activity.RESULT_OK, intent);
                }
            }

        }
        finish();
    }

    private void displayFrameworkBugMessageAndExit() {
    }

    /**
     * The restart message is posted after the delay only when a handler exists, but the status
     * view is reset either way.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        resetStatusView();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; it then reaches initCamera, which throws
        // IllegalStateException.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Prevents a second initialization when the callback arrives after onResume already
        // started the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Opens the camera on the given surface and creates the decoding handler once; a camera that
     * is already open is left as it is and no handler is created.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder, 0);

            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats,  characterSet, cameraManager);
            }

        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            ToastUtils.showLong(R.string.AUTHORITY_NOTICE_CAMERA_CONTENT);
            displayFrameworkBugMessageAndExit();
        }
    }

    /**
     * Searches the snapshot list in order, comparing each device model's address with the given
     * text, and returns true at the first match. It also leaves rsDevice and P2PId holding the
     * last device it examined.
     */
    private boolean isExitDevice(String device) {
        if (deviceList != null && deviceList.size() != 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                rsDevice = deviceList.get(i);
                if (rsDevice != null) {
                    P2PId = rsDevice.getModel().getAddress();
                    if (device == P2PId || device.equals(P2PId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Walks the whole list and returns the address of the last non-null device, or the existing
     * P2PId value when the list is empty or null.
     */
    private String getDeviceId_2() {
        if (deviceList != null && deviceList.size() != 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                rsDevice = deviceList.get(i);
                if (rsDevice != null) {
                    P2PId = rsDevice.getModel().getAddress();
                }
            }
        }
        return P2PId;
    }

    /**
     * A release to the right of the press turns the torch on; any other release, including a tap
     * that does not move, turns it off. For example, down at x=100 and up at x=150 gives +50, so
     * the torch turns on; up at x=100 gives 0, so it turns off. Returning true consumes every
     * event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (event.getX() - oldX > 0) {
                    // 右滑,打开闪光灯
                    mIsTorchOn = true;

                    cameraManager.setTorch(true);
                } else {
                    mIsTorchOn = false;
                    cameraManager.setTorch(false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Starts at -1 and holds the x position recorded by the latest ACTION_DOWN.
     */
    float oldX = -1.0f;

    /**
     * Sorts sensor degrees into four buckets and requests a matching screen orientation; the
     * camera is re-oriented only when the bucket changes.
     */
    private final void startOrientationChangeListener() {
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }

                // 0..45 and 315..360 map to bucket 0 (portrait), 135..225 to bucket 1 (reverse
                // portrait), 46..134 to bucket 2, and 226..314 to bucket 3. For example, 300
                // degrees lands in bucket 3, which requests orientation 0 the first time it is
                // reached.
                if ((rotation >= 0 && rotation <= 45) || ((rotation >= 315) & (rotation <= 360))) {

                    mRotation = 0;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        CaptureActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        cameraManager.setCameraOrientation();
                    }
                } else if (rotation >= 135 && rotation <= 225) {
                    mRotation = 1;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;

                        CaptureActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        cameraManager.setCameraOrientation();
                    }
                } else if (rotation > 45 && rotation < 135) {
                    mRotation = 2;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        CaptureActivity.this.setRequestedOrientation(8);
                        cameraManager.setCameraOrientation();
                    }
                } else {
                    mRotation = 3;

                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        CaptureActivity.this.setRequestedOrientation(0);
                        cameraManager.setCameraOrientation();
                    }
                }

                oldRotation = rotation;
            }
        };

        mOrientationListener.enable();
    }

    private int oldRotation = -1;

    /**
     * 停止屏幕方向检测
     */
    private final void stopScreenOrientationListener() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    /**
     * The title menu icon acts as back. The next icon and the thumbnail both open the image picker
     * with request code 2, whose result comes back through onActivityResult. Search and add finish
     * this screen before starting the next one.
     */
    @OnClick({R.id.iv_title_menu, R.id.iv_title_next, R.id.open_thumbnail, R.id.search_online, R.id.add_device, R.id.open_torch, R.id.devicelist})
    public void onClick(View v) {

        Intent intent;

        switch (v.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.iv_title_next:
                intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_SCAN_GALLERY);
                break;
            case R.id.search_online:
                finish();
                intent = new Intent(this, OnlineDeviceActivity.class);
                startActivity(intent);
                break;

            case R.id.open_thumbnail:
                intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_SCAN_GALLERY);
                break;

            case R.id.add_device:
                finish();
                intent = new Intent(this, DeviceAddActivity.class);
                startActivity(intent);
                break;

            case R.id.open_torch:
                // Flips the stored torch state, which onTouch also writes, so the button and the
                // swipe stay in step.
                mIsTorchOn = !mIsTorchOn;
                cameraManager.setTorch(mIsTorchOn);
                break;
        }

    }

    /**
     * Request code matched in onActivityResult for images picked from the gallery.
     */
    private int REQUEST_CODE_SCAN_GALLERY = 2;

    //这个函数会自镇调用，回到此界面，处理图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code is not checked; a cancelled pick arrives with null data, and
        // handleAlbumPic returns early.
        if (REQUEST_CODE_SCAN_GALLERY == requestCode) {
            handleAlbumPic(data);
        }
    }


    /**
     * The work runs on the UI thread, so the chosen picture is decoded there. A null result keeps
     * the scanner open with a failure toast; every other path finishes the activity.
     */
    private void handleAlbumPic(Intent data) {
        if (data == null) {
            return;
        }

        final Uri uri = data.getData();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Result result = scanningImage(uri);
                if (result != null) {
                    String qr_content = JniHandler.rs_qr_decode_base64(result.getText());
                    if (qr_content != null) {

                        scanningOldQR(qr_content);
                        CaptureActivity.this.setResult(oldQRFailed ? RESULT_CANCELED : RESULT_OK);
                        finish();
                    } else {

                        // Gallery results skip the flag routing in handleDecode. Card mode
                        // forwards only the four P2P types, other modes always open
                        // DeviceAddActivity with the raw text, and an address already stored only
                        // shows a toast before finishing.
                        mConnection = new DeviceConnection();
                        p2PType = mConnection.getP2PType(result.getText());
                        if (isExitDevice(result.getText())) {
                            ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                        } else {
                            Intent resultIntent = new Intent();
                            if (isCardDevice) {
                                if ("id".equals(p2PType) || "tutk".equals(p2PType) || "vv".equals(p2PType) || "rsvv".equals(p2PType)) {
                                    resultIntent.putExtra("deviceId", result.getText());
                                    resultIntent.setClass(CaptureActivity.this, CardDeviceActivity.class);
                                    startActivity(resultIntent);
                                    CaptureActivity.this.setResult(RESULT_OK, resultIntent);
                                }
                            } else {
                                resultIntent.putExtra("decode_content", result.getText());
                                resultIntent.setClass(CaptureActivity.this, DeviceAddActivity.class);
                                startActivity(resultIntent);
                                CaptureActivity.this.setResult(RESULT_OK, resultIntent);
                            }

                        }
                        finish();
                    }
                } else {
                    Toast.makeText(CaptureActivity.this, R.string.SERVERLIST_IDENTIFICATION_FAILURE, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Returns null for a null uri, or when ZXing reports no code, a checksum error or a format
     * error.
     */
    public Result scanningImage(Uri uri) {
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8"); //设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 先获取原大小
        // Loaded through BitmapUtils with 500 and 500 as its size arguments; all later steps read
        // this bitmap.
        scanBitmap = BitmapUtils.decodeUri(CaptureActivity.this, uri, 500, 500);//获取bitmap
        options.inJustDecodeBounds = false; // 获取新的大小
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;

        // ARGB pixels are copied row by row into one int per pixel, the layout RGBLuminanceSource
        // expects.
        int[] intArray = new int[scanBitmap.getWidth() * scanBitmap.getHeight()];
        //copy pixel data from the Bitmap into the 'intArray' array
        scanBitmap.getPixels(intArray, 0, scanBitmap.getWidth(), 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());

        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap.getWidth(), scanBitmap.getHeight(), intArray);
        // HybridBinarizer turns the luminance values into black and white for the QR reader.
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));


        QRCodeReader reader = new QRCodeReader();

        try {
            return reader.decode(bitmap1, hints);

        } catch (NotFoundException e) {
            LogUtils.e(TAG, "NotFoundException");
        } catch (ChecksumException e) {
            LogUtils.e(TAG, "ChecksumException");
        } catch (FormatException e) {
            LogUtils.e(TAG, "FormatException");
        }
        return null;

    }

    /**
     * Expects an object whose name is DevList and whose data is an array of arrays. In each inner
     * array, index 0 is skipped, 1 is the address, 2 the integer port, 3 the user name and 4 the
     * password. For example, ["cam","host",80,"u","p"] stores address host on port 80. Any other
     * name inserts nothing and still counts as success.
     */
    public void scanningOldQR(String qr_content) {
        oldQRFailed = false;
        try {
            name = new JSONObject(qr_content).getString("name");
            if (name != null) {
                if (name.equalsIgnoreCase("DevList")) {
                    JSONArray data = new JSONObject(qr_content).getJSONArray("data");

                    for (int i = 0; i < data.length(); i++) {
                        DeviceModel deviceModel = new DeviceModel();
                        ipOrId = data.getJSONArray(i).getString(1);
                        port = data.getJSONArray(i).getInt(2);
                        userName = data.getJSONArray(i).getString(3);
                        passWord = data.getJSONArray(i).getString(4);
                        deviceModel.setAddress(ipOrId);
                        deviceModel.setPort(port);
                        deviceModel.setUserName(userName);
                        deviceModel.setPassword(passWord);

                        RSDevice rsDevice = new RSDevice(deviceModel);
                        // Each entry is inserted straight into the repository, so if the third
                        // entry fails to parse, the first two stay stored.
                        DeviceRepostiory.INSTANCE.insertDevice(rsDevice);
                    }

                }

            }
        } catch (JSONException e) {
            // A missing key, a wrong type or malformed text ends up here; the scan is marked
            // failed and the identification failure toast is shown.
            e.printStackTrace();
            oldQRFailed = true;
            ToastUtils.showShort(R.string.SERVERLIST_IDENTIFICATION_FAILURE);
        }
    }

}
