/*
 * Drives RemoteSettingContentActivity under Robolectric by acting as its settings web page. Each
 * test adds a device for ADDRESS to DeviceRepostiory and opens the activity on page 6. It then
 * fires onPageFinished, so the activity sends its Init message. After that it passes JSON messages
 * to JSSendMessageToApp and reads each answer from the last JavaScript the WebView evaluated.
 * setUp resets StandInRecorder and empties the repository's shared list, so pages and devices from
 * one test never reach the next. The last tests work up the chain: RemoteSettingActivity's upgrade
 * and page list, RemoteSettingFragment's device list, and the area editor's round trip back to the
 * page.
 */
package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.functions.Constants;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The settings page is played by the test: it sends what index.html sends and reads the replies. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingContentTest {
    private static final String ADDRESS = "10.0.0.31";

    @Before
    public void setUp() {
        // The reset must come before the configuration, otherwise it would wipe the one-channel
        // IPC type and the guest account just set on the recorder at ADDRESS. The guest account is
        // the login the refusal test uses.
        StandInRecorder.reset();
        // The repository is a singleton, so without clearing its list, devices inserted by earlier
        // tests would still be present here.
        DeviceRepostiory.INSTANCE.getList().clear();
        StandInRecorder.at(ADDRESS).setType(StandInRecorder.TYPE_IPC, 1).setUser("guest", "1", 0, 0);
    }


    /**
     * Wraps a DeviceModel for ADDRESS with the given login in an RSDevice and inserts it. It
     * settles before returning, so the insert's queued work is done before callers read the device
     * or its primary key.
     */
    private static RSDevice added(String user, String password) {
        DeviceModel model = new DeviceModel();
        model.setAddress(ADDRESS);
        model.setUserName(user);
        model.setPassword(password);
        RSDevice device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        settle();
        return device;
    }

    /**
     * Checks that the loaded URL is the bundled index.html, then calls the client's onPageFinished
     * directly as the page would. Finally it asserts that the activity reacted by sending an Init
     * message, so every test starts from a page that has been initialised.
     */
    private RemoteSettingContentActivity open(RSDevice device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteSettingContentActivity.class);
        // The primary key is put as a long, the same type the device-list test later reads back
        // with getLongExtra.
        intent.putExtra("DevicePrimaryKey", (long) device.getModel().getPrimaryKey());
        intent.putExtra("Page", 6);
        intent.putExtra("HasPermission", true);
        RemoteSettingContentActivity activity = Robolectric.buildActivity(RemoteSettingContentActivity.class, intent).setup().get();
        WebView web = webView(activity);
        // Splitting on "?" drops any query string, so only the asset path is compared.
        assertEquals("file:///android_asset/webpage/MobileWeb/index.html", shadowOf(web).getLastLoadedUrl().split("\\?")[0]);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The message reaches the WebView as a string inside JavaScript, so its quotes show up as
        // backslash-quote pairs. That is why every reply check escapes them this way.
        assertTrue(lastToWeb(activity).contains("\\\"Type\\\":\\\"Init\\\""));
        return activity;
    }

    /**
     * Searches only the direct children of the content view and returns the first WebView. If
     * there is none it fails with an AssertionError instead of returning null.
     */
    private static WebView webView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof WebView) return (WebView) child;
        }
        throw new AssertionError("no web view");
    }

    /**
     * The shadow keeps only the most recently evaluated script. If the activity sends nothing new,
     * this returns the previous reply unchanged.
     */
    private static String lastToWeb(Activity activity) {
        ShadowWebView web = shadowOf(webView(activity));
        return web.getLastEvaluatedJavascript();
    }

    /**
     * Sends a message the way the page's bridge would and settles so any background work can
     * reply. It then returns the last script, which may be an older reply if none came.
     */
    private static String page(Activity activity, String message) {
        ((RemoteSettingContentActivity) activity).JSSendMessageToApp(message);
        settle();
        return lastToWeb(activity);
    }

    @Test
    public void eachPageTheWebPageOffersIsReadFromTheRecorder() throws Exception {
        RemoteSettingContentActivity activity = open(added("admin", "123456"));
        // The "\\A" delimiter makes the Scanner return the whole asset as a single token.
        String script = new java.util.Scanner(activity.getAssets().open("webpage/MobileWeb/index.html"), "UTF-8").useDelimiter("\\A").next();
        // Each match is one page entry of index.html. Group 1 is the name, group 3 a numeric
        // subtype, or group 4 a JSON name. For example, an entry `{name: "X", json: "Foo"` would
        // be requested below with msgType "getFoo".
        Matcher entry = Pattern.compile("\\{name: \"([^\"]+)\", (message: (\\d+)|json: \"(\\w+)\")").matcher(script);
        int pages = 0;
        String previous = lastToWeb(activity);
        for (; entry.find(); pages++) {
            // Numeric entries are read with a Get carrying QueryType 1000, and JSON entries with a
            // JsonAsync message.
            String reply = entry.group(3) != null
                    ? page(activity, "{\"Type\":\"Get\",\"SubType\":" + entry.group(3) + ",\"QueryType\":1000,\"Data\":{}}")
                    : page(activity, "{\"Type\":\"JsonAsync\",\"Data\":{\"param\":{\"msgType\":\"get" + entry.group(4) + "\",\"data\":{}}}}");
            // The reply must differ from the previous one, or it could be a stale script left over
            // from the last page. It must also carry a Data object or array.
            assertTrue(entry.group(1) + ": " + reply, !reply.equals(previous) && (reply.contains("\\\"Data\\\":{") || reply.contains("\\\"Data\\\":[")));
            previous = reply;
        }
        // Matching the count to the SettingPage enum makes a page present in only one of
        // index.html or the enum fail the test.
        assertEquals(Constants.SettingPages.SettingPage.values().length, pages);
    }

    @Test
    public void aParameterPageChangeIsStoredInTheRecorder() throws Exception {
        RemoteSettingContentActivity activity = open(added("admin", "123456"));

        // Data is an array of per-channel objects. The recorder stores page 516 as that array, so
        // its first element must show the new Sensitivity.
        String reply = page(activity, "{\"Type\":\"Set\",\"SubType\":516,\"Data\":[{\"Channel\":0,\"MotionSwitch\":1,\"Sensitivity\":5}]}");
        assertTrue(reply, reply.contains("Success"));
        JSONObject stored = new JSONArray(StandInRecorder.at(ADDRESS).getPage("516")).getJSONObject(0);
        assertEquals(5, stored.getInt("Sensitivity"));
    }

    @Test
    public void aJsonPageChangeIsReadBackFromTheRecorder() throws Exception {
        RemoteSettingContentActivity activity = open(added("admin", "123456"));

        // A JSON page is set through SubType 429 with msgType setAlarmScheduleInfo, and the value
        // must then come back from the matching get.
        String reply = page(activity, "{\"Type\":\"Set\",\"SubType\":429,\"Data\":{\"msgType\":\"setAlarmScheduleInfo\",\"data\":{\"AKeyAlarm\":1}}}");
        assertTrue(reply, reply.contains("Success"));
        reply = page(activity, "{\"Type\":\"JsonAsync\",\"Data\":{\"param\":{\"msgType\":\"getAlarmScheduleInfo\",\"data\":{}}}}");
        assertTrue(reply, reply.contains("JsonAsync") && reply.contains("AKeyAlarm\\\":1"));
    }

    @Test
    public void testsOfTheEmailAndCloudPagesReachTheDeviceAndTheirAnswersReachThePage() {
        RemoteSettingContentActivity activity = open(added("admin", "123456"));

        String reply = page(activity, "{\"Type\":\"RemoteTest\",\"SubType\":301,\"Data\":{\"SmtpServer\":\"smtp.example.com\",\"SmtpPort\":25}}");
        // A RemoteTest reply must echo both its type and its subtype, so the page can tell which
        // of its tests answered.
        assertTrue(reply, reply.contains("\\\"Type\\\":\\\"RemoteTest\\\"") && reply.contains("\\\"SubType\\\":301"));

        reply = page(activity, "{\"Type\":\"RemoteTest\",\"SubType\":321,\"Data\":{\"CloudSwitch\":1,\"CloudType\":\"Dropbox\"}}");
        assertTrue(reply, reply.contains("\\\"SubType\\\":321") && reply.contains("RetMsg\\\":{\\\"status\\\":1}"));
    }

    @Test
    public void thePirPreviewShowsTheChannelAndHides() {
        RemoteSettingContentActivity activity = open(added("admin", "123456"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();

        // "show" appends a preview container after the existing children, at index views, with the
        // video view as its first child. "hide" must remove that container again, restoring the
        // child count.
        page(activity, "{\"Type\":\"DistanceSet\",\"Channel\":0,\"Data\":\"show\"}");
        ViewGroup preview = (ViewGroup) content.getChildAt(views);
        assertTrue(preview.getChildAt(0) instanceof RemoteSettingVideoView);
        page(activity, "{\"Type\":\"DistanceSet\",\"Channel\":0,\"Data\":\"hide\"}");
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void aHiddenPirPreviewLeavesTheChannelFreeForLive() {
        RSDevice device = added("admin", "123456");
        RemoteSettingContentActivity activity = open(device);
        page(activity, "{\"Type\":\"DistanceSet\",\"Channel\":0,\"Data\":\"show\"}");
        // isPreviewPlaying on channel 0 follows the preview. Hiding must set it back to false, or
        // the channel would stay taken.
        assertTrue(device.getChannelList().get(0).isPreviewPlaying.get());
        page(activity, "{\"Type\":\"DistanceSet\",\"Channel\":0,\"Data\":\"hide\"}");
        assertFalse(device.getChannelList().get(0).isPreviewPlaying.get());
    }

    @Test
    public void aSetTheRecorderRefusesShowsItsErrorAndAnUnknownPageShowsError() throws Exception {
        // Logs in with the guest account created in setUp, for which a Set is expected to be
        // refused with Data -1.
        RemoteSettingContentActivity activity = open(added("guest", "1"));
        String motion = StandInRecorder.at(ADDRESS).getPage("516");

        String reply = page(activity, "{\"Type\":\"Set\",\"SubType\":516,\"Data\":{\"Sensitivity\":5}}");
        assertTrue(reply, reply.contains("\\\"Data\\\":-1"));
        // A refused Set must leave the page stored in the recorder exactly as it was before.
        assertEquals(motion, StandInRecorder.at(ADDRESS).getPage("516"));

        // Subtype 599 is not a page, so the activity is expected to answer with Data "Error".
        reply = page(activity, "{\"Type\":\"Get\",\"SubType\":599,\"QueryType\":1000,\"Data\":{}}");
        assertTrue(reply, reply.contains("\\\"Data\\\":\\\"Error\\\""));
    }

    @Test
    public void areaSetOpensTheEditorWhoseAreaGoesBackToThePage() throws Exception {
        RemoteSettingContentActivity activity = open(added("admin", "123456"));
        // new int[200] gives 200 zeros, and put(0, 3) makes the first entry 3. With 4 columns and
        // 2 rows, the editor must open with 2 selected rects.
        JSONArray region = new JSONArray(new int[200]).put(0, 3);

        page(activity, "{\"Type\":\"AreaSet\",\"Channel\":0,\"Data\":{\"BlockRegion\":" + region + ",\"MbCol\":4,\"MbRow\":2}}");
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity area = Robolectric.buildActivity(RemoteSettingAreaSetActivity.class, editor).setup().get();
        AreaSetView grid = area.findViewById(R.id.areaset_view);
        assertEquals(2, grid.getSelectRect().size());
        // The grid needs a size before touches mean anything. Clear all empties the selection, the
        // single touch at (150, 150) selects one cell, and back ends the editor with RESULT_OK.
        grid.layout(0, 0, 400, 200);
        area.findViewById(R.id.tv_clear_all).performClick();
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 150, 0));
        area.findViewById(R.id.iv_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());

        // Handing the editor's result to the content activity must make it send an AreaSet message
        // to the page. The test requires the region in that message to contain "[32,0,".
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        assertTrue(lastToWeb(activity).contains("AreaSet"));
        assertTrue(lastToWeb(activity), lastToWeb(activity).contains("[32,0,"));
    }

    @Test
    public void aDevicesSettingsUpgradeItsFirmwareAndOpenAPage() throws Exception {
        RSDevice device = added("admin", "123456");
        Activity settings = Robolectric.buildActivity(RemoteSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemoteSettingActivity.class)
                .putExtra("DevicePrimaryKey", (long) device.getModel().getPrimaryKey())).setup().get();
        settle();
        TextView upgrade = settings.findViewById(R.id.remote_upgrade);
        // On opening, the version status already shows the new-version string, so the upgrade
        // button has something to act on.
        assertEquals(settings.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION), ((TextView) settings.findViewById(R.id.remote_versionstatue)).getText().toString());
        upgrade.performClick();
        // The sleep and settle let the upgrade's background work finish. After that the button
        // shows the status string and is no longer clickable.
        Thread.sleep(1500);
        settle();
        assertEquals(settings.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS), upgrade.getText().toString());
        assertFalse(upgrade.isClickable());

        RecyclerView pages = settings.findViewById(R.id.rv_setting);
        // RecyclerView binds rows only after measure and layout, and the 2000-pixel height lets
        // child 6 exist. Clicking it must start the content activity with Page 6.
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 2000);
        pages.getChildAt(6).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(RemoteSettingContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(6, page.getIntExtra("Page", -1));
    }

    @Test
    public void theDeviceListOpensADevicesSettings() {
        RSDevice device = added("admin", "123456");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its RecyclerView can be found right
        // after settling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RemoteSettingFragment.newInstance()).commitNow();
        settle();
        RecyclerView devices = host.findViewById(R.id.remote_setting_recyclerview);
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        assertEquals(1, devices.getChildCount());
        // A row's first child holds the device name, which must match the device's observable
        // name.
        assertEquals(device.deviceNameObservable.get(), ((TextView) ((ViewGroup) devices.getChildAt(0)).getChildAt(0)).getText().toString());
        devices.getChildAt(0).performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(RemoteSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals((long) device.getModel().getPrimaryKey(), settings.getLongExtra("DevicePrimaryKey", -1));
    }

    @Test
    public void thePirIconShowsTheCamerasSensorAndAnEmailTestWithoutServerFails() {
        // With the PIR feature on, the preview's PIR icon is expected to switch to its "on"
        // drawable after a few settles.
        StandInRecorder.at(ADDRESS).with(StandInRecorder.Feature.PIR);
        RemoteSettingContentActivity activity = open(added("admin", "123456"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        page(activity, "{\"Type\":\"DistanceSet\",\"Channel\":0,\"Data\":\"show\"}");
        ImageView pir = (ImageView) ((ViewGroup) content.getChildAt(views)).getChildAt(1);
        // Polls at most 30 settles for the drawable change, because the icon updates
        // asynchronously.
        for (int i = 0; i < 30 && shadowOf(pir.getDrawable()).getCreatedFromResId() != R.drawable.ic_pirdetection_on; i++) {
            settle();
        }
        assertEquals(R.drawable.ic_pirdetection_on, shadowOf(pir.getDrawable()).getCreatedFromResId());
        page(activity, "{\"Type\":\"DistanceSet\",\"Channel\":0,\"Data\":\"hide\"}");

        // An empty SmtpServer must make the email test fail, which the page sees as status 0.
        String reply = page(activity, "{\"Type\":\"RemoteTest\",\"SubType\":301,\"Data\":{\"SmtpServer\":\"\",\"SmtpPort\":25,"
                + "\"Sender\":\"cam@example.com\",\"Receiver\":\"me@example.com\"}}");
        assertTrue(reply, reply.contains("status\\\":0"));
    }
}
