/*
 * Drives CaptureActivity through its two inputs, a picked gallery picture and a live result passed
 * to handleDecode, and checks where each kind of content leads. pickPicture renders text into a
 * 240x240 QR bitmap with ZXing, saves it as a PNG temp file and hands it back as the result of the
 * ACTION_PICK that the open_thumbnail button starts. A Base64 device list ends as stored devices,
 * a card id opens CardDeviceActivity, an address already stored gives a toast, an import link
 * opens ImportDeviceActivity and other text goes to DeviceAddActivity. GraphicsMode NATIVE has
 * Robolectric use native graphics, so the bitmap is written and read as real image data.
 */
package com.dallatia.camviewplus.serverlist.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.serverlist.ImportDeviceActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    @Before
    public void setUp() {
        TestDevices.reset();
    }

    /**
     * The isCardDevice extra is the only thing that differs between the scanners built here.
     */
    private static CaptureActivity scanner(boolean card) {
        return Robolectric.buildActivity(CaptureActivity.class,
                new Intent().putExtra("isCardDevice", card)).setup().get();
    }

    /** Picks a picture of a QR code holding text through the scanner's gallery button. */
    private static void pickPicture(CaptureActivity activity, String text) throws Exception {
        // QRCodeWriter fills a 240x240 BitMatrix, the same size as the bitmap, so matrix.get never
        // leaves its bounds. Each set module becomes a black pixel and each unset one a white
        // pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the saved pixels match the bitmap
            // exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.open_thumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // butterknife takes clicks again
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the file's URI as the picker's answer, which is the path the scanner takes for a
        // gallery picture.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void pictureOfAnOldDeviceListStoresItsDevicesThroughTheSdkDecode() throws Exception {
        // Each inner array is one device: a leading 0, then the address, port, user and password.
        // The JSON is Base64-encoded with NO_WRAP so the QR code holds a single line.
        String list = "{\"name\":\"DevList\",\"data\":[[0,\"10.0.0.3\",9000,\"admin\",\"123456\"],[0,\"10.0.0.4\",9001,\"admin\",\"123456\"]]}";
        CaptureActivity activity = scanner(true);
        pickPicture(activity, Base64.encodeToString(list.getBytes("UTF-8"), Base64.NO_WRAP));
        TestDevices.settle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Both entries are stored in list order, so index 1 carries the second port, 9001.
        assertEquals(2, DeviceRepostiory.INSTANCE.getList().size());
        assertEquals(9001, DeviceRepostiory.INSTANCE.getList().get(1).getModel().getPort());
    }

    @Test
    public void pictureOfACardDeviceIdOpensTheWizardWithThatId() throws Exception {
        CaptureActivity activity = scanner(true);
        // Text of this form is taken as a card device id and passed on unchanged as the deviceId
        // extra.
        pickPicture(activity, "RSV00112233445500000");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardDeviceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("RSV00112233445500000", started.getStringExtra("deviceId"));

        TestDevices.add("10.0.0.8");
        CaptureActivity known = scanner(true);
        pickPicture(known, "10.0.0.8");
        assertEquals(known.getString(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveScanOpensTheImportScreenForALinkAndTheAddScreenOtherwise() {
        CaptureActivity activity = scanner(false);
        activity.handleDecode(new Result("RSDev://devices/import?redirect_host=http%3A%2F%2F127.0.0.1%3A1%2F&token=t1", null, null, BarcodeFormat.QR_CODE), null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImportDeviceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/", started.getStringExtra("host"));
        assertEquals("t1", started.getStringExtra("token"));

        CaptureActivity plain = scanner(false);
        // Text that is neither an import link nor a device list goes to the add screen as
        // decode_content, and the scanner finishes.
        plain.handleDecode(new Result("10.0.0.9", null, null, BarcodeFormat.QR_CODE), null);
        started = shadowOf(plain).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10.0.0.9", started.getStringExtra("decode_content"));
        assertTrue(plain.isFinishing());
    }
}
