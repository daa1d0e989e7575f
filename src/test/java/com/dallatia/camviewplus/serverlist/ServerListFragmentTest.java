/*
 * Drives MainActivity's server list under Robolectric with native graphics, so views draw real
 * pixels. open() switches MainActivity to the "server_list" fragment, settles, and lays out the
 * RecyclerView tall enough for every row. row() settles and lays out again before each lookup, so
 * rows reflect the latest model changes. TestDevices.reset runs before each test, and each test
 * adds its devices at its own address with StandInRecorder set up as needed. The tests follow each
 * row action into its dialog, service or activity, including push unregistration through
 * PushRegisterIntentService, decoding the shown QR code, and the scanner result that reloads the
 * list.
 */
package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.functions.StandInRecorder;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import pushservers.PushServers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerListFragmentTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestDevices.reset();
    }

    /**
     * The 4000-pixel height lays out all rows, so findViewHolderForAdapterPosition finds each one.
     */
    private void open() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("firstOpenMain", true)).setup().get();
        main.changeFragmentCallback("server_list", null);
        TestDevices.settle();
        list = main.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Adapter changes reach the views only after settling and a new layout, so without these two
     * steps the holder could be stale or missing.
     */
    private View row(int position, int id) {
        TestDevices.settle();
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Depth-first search for the first TextView, EditText included, whose text equals the given
     * text. It returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(text(view))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks the latest dialog's button by its label text, then settles so the dialog's action
     * completes.
     */
    private void confirm(int textId) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(textId)).performClick();
        TestDevices.settle();
    }

    @Test
    public void listShowsEachDeviceWithItsStateAndRenamesOnTheDevice() {
        RSDevice good = TestDevices.add("10.0.3.1");
        StandInRecorder.at("10.0.3.2").setUser("admin", "other", 1, 1);
        TestDevices.add("10.0.3.2");
        open();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("10.0.3.1", text(row(0, R.id.tv_dev_ip_id)));
        assertEquals(main.getString(R.string.SERVERLIST_CONNECTED), text(row(0, R.id.tv_dev_connection_status)));
        assertEquals(main.getString(R.string.SERVERLIST_CONNECT_USER_ERROR), text(row(1, R.id.tv_dev_connection_status)));

        row(0, R.id.tv_dev_name).performClick();
        TestDevices.settle();
        // The rename dialog's EditText is found by the current device name it is prefilled with.
        EditText name = (EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), good.deviceNameObservable.get());
        name.setText("Gate");
        confirm(R.string.LIVE_ALERT_NEWGROUP_CONFIRM);
        assertEquals("Gate", text(row(0, R.id.tv_dev_name)));
        assertEquals("Gate", good.getModel().getDevName());
        // The recorder keeps the name Base64-encoded in its json:DeviceName page, so the check
        // looks for the encoded "Gate".
        assertTrue(StandInRecorder.at("10.0.3.1").getPage("json:DeviceName").contains(Base64.encodeToString("Gate".getBytes(), Base64.NO_WRAP)));

        row(0, R.id.iv_edit).performClick();
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DeviceAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(0, edit.getIntExtra("position", -1));
    }

    @Test
    public void deleteWithPushOnGoesThroughThePushServiceFirst() throws Exception {
        // The push servers are stopped in the finally block, even when an assertion fails.
        PushServers servers = TestDevices.pushServers();
        try {
            StandInRecorder.at("10.0.3.3").setPushType(3);
            RSDevice device = TestDevices.add("10.0.3.3");
            Application app = RuntimeEnvironment.getApplication();
            // Running the service with open 1 turns push on. pushOn becomes 1 and the servers
            // relate this Firebase token to the device's pushID.
            runPushService(new Intent(app, PushRegisterIntentService.class).putExtras(pushBundle(device, 1)));
            assertEquals(1, device.getModel().getPushOn());
            String token = FirebaseInstanceId.getInstance().getToken();
            assertTrue(servers.relations.get(token).contains(device.getModel().getPushID()));
            open();
            shadowOf(app).clearStartedServices(); // Live's fling discovery starts its own

            row(0, R.id.iv_delete).performClick();
            TestDevices.settle();
            confirm(R.string.SERVERLIST_DELETE_CONFORM);
            assertEquals(1, list.getAdapter().getItemCount()); // kept until the push service is done
            // Deleting starts the push service with open 0 rather than removing the row at once.
            // Only after that service runs are the relation, the row and the repository entry
            // gone.
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(0, service.getIntExtra("open", -1));
            runPushService(service);
            assertTrue(servers.relations.get(token).isEmpty());
            assertEquals(0, list.getAdapter().getItemCount());
            assertTrue(DeviceRepostiory.INSTANCE.getList().isEmpty());
        } finally {
            servers.stop();
        }
    }

    /**
     * Builds the extras the push service is started with: the device's push type, pushID and
     * primary key, plus open (1 turns push on and 0 off in these tests).
     */
    private static Bundle pushBundle(RSDevice device, int open) {
        Bundle bundle = new Bundle();
        bundle.putInt("PushType", device.getModel().getPushType());
        bundle.putString("pushID", device.getModel().getPushID());
        bundle.putLong("PrimaryKey", device.getModel().getPrimaryKey());
        bundle.putInt("open", open);
        return bundle;
    }

    /**
     * Sets the push action and runs one start command on a freshly created service. Twenty rounds
     * of 50 ms sleep and settle, about a second, let its background work and main-thread callbacks
     * finish.
     */
    private static void runPushService(Intent intent) throws InterruptedException {
        intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
        Robolectric.buildIntentService(PushRegisterIntentService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            TestDevices.settle();
        }
    }

    @Test
    public void deleteWithPushOffRemovesTheRow() {
        TestDevices.add("10.0.3.4");
        TestDevices.add("10.0.3.5");
        open();
        row(1, R.id.iv_delete).performClick();
        TestDevices.settle();
        confirm(R.string.SERVERLIST_DELETE_CONFORM);
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting row 1 must leave only the first device added, at 10.0.3.4.
        assertEquals("10.0.3.4", DeviceRepostiory.INSTANCE.getList().get(0).getModel().getAddress());
    }

    @Test
    public void playOpensLiveWithTheDeviceChannels() {
        StandInRecorder.at("10.0.3.6").setType(StandInRecorder.TYPE_IPC, 1);
        RSDevice device = TestDevices.add("10.0.3.6");
        open();
        row(0, R.id.iv_preview).performClick();
        // Waits at most 20 settles for channel 0's preview to start, because Live opens it
        // asynchronously.
        for (int i = 0; i < 20 && !device.getChannelList().get(0).isPreviewPlaying.get(); i++) {
            TestDevices.settle();
        }
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof LiveFragment);
        assertTrue(device.getChannelList().get(0).isPreviewPlaying.get());
    }

    @Test
    public void qrCodeOpensTheDeviceQrScreenWhichHoldsTheLoginAndShares() throws Exception {
        TestDevices.add("10.0.3.7");
        open();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A long click shares the QR code straight away through a chooser, while a plain click
        // opens ShowDeviceQRActivity.
        row(0, R.id.iv_device_qr_code).performLongClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // storage was unmounted when the app started, so the QR folder is under the app's files
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.getPath().startsWith(AppUtils.FILES_DIR));
        row(0, R.id.iv_device_qr_code).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowDeviceQRActivity.class.getName(), intent.getComponent().getClassName());
        ShowDeviceQRActivity qr = Robolectric.buildActivity(ShowDeviceQRActivity.class, intent).setup().get();
        ImageView image = qr.findViewById(R.id.dev_qr_code);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The drawn bitmap is decoded with ZXing. The JSON it holds must give address, port 9000
        // and user, and must not contain the password.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        JSONObject login = new JSONObject(content);
        assertEquals("10.0.3.7", login.getString("Address"));
        assertEquals(9000, login.getInt("Port"));
        assertEquals("admin", login.getString("UserName"));
        assertFalse(content.contains("123456"));

        // A long click on the QR image must also offer a chooser with a stream to share.
        image.performLongClick();
        Intent share = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertNotNull(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void addOffersTheCardDeviceAndOpensTheScannerEvenWithoutTheCameraAndTheListReloadsOnReturn() {
        open();
        main.findViewById(R.id.iv_title_next).performClick();
        // Idling the main looper lets the add popup be shown before its content view is read.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.card_device).performClick();
        ServerListFragment fragment = (ServerListFragment) main.getSupportFragmentManager().findFragmentByTag("server_list");
        // The camera permission is reported as denied, yet the scanner must still start, marked as
        // a card-device scan.
        fragment.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertTrue(scan.intent.getBooleanExtra("isCardDevice", false));

        TestDevices.add("10.0.3.8"); // what the scanner stored
        // A RESULT_OK from the scanner makes the list reload, so the device added meanwhile
        // appears as row 0.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, null);
        assertEquals("10.0.3.8", text(row(0, R.id.tv_dev_ip_id)));
    }

    /**
     * Measures the view unconstrained and lays it out at its measured size. It then draws it into
     * an ARGB bitmap and returns the centre pixel's colour.
     */
    private static int middle(View view) {
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void anImportRowsCheckBoxShowsCheckedInAColourOfItsOwn() {
        open();
        CheckBox box = LayoutInflater.from(main).inflate(R.layout.import_device_list_item, null).findViewById(R.id.checkBox);
        int unchecked = middle(box);
        box.setChecked(true);
        // Checked and unchecked states must draw a different colour at the box's centre.
        assertNotEquals(unchecked, middle(box));
    }
}
