package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The settings page is played by the test: it sends what index.html sends and reads the replies. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingContentTest {
    private static final String ADDRESS = "10.0.0.31";

    @Before
    public void setUp() {
        StandInRecorder.reset();
        DeviceRepostiory.INSTANCE.getList().clear();
        StandInRecorder.at(ADDRESS).setType(StandInRecorder.TYPE_IPC, 1).setUser("guest", "1", 0, 0);
    }

    static void settle() {
        for (int i = 0; i < 3; i++) {
            JniHandler.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static RSDevice added(String user, String password) {
        DeviceModel model = new DeviceModel();
        model.setAddress(ADDRESS);
        model.setUserName(user);
        model.setPassword(password);
        RSDevice device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        settle();
        return device;
    }

    static RemoteSettingContentActivity open(RSDevice device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteSettingContentActivity.class);
        intent.putExtra("DevicePrimaryKey", (long) device.getModel().getPrimaryKey());
        intent.putExtra("Page", 6);
        intent.putExtra("HasPermission", true);
        RemoteSettingContentActivity activity = Robolectric.buildActivity(RemoteSettingContentActivity.class, intent).setup().get();
        WebView web = webView(activity);
        assertEquals("file:///android_asset/webpage/MobileWeb/index.html", shadowOf(web).getLastLoadedUrl().split("\\?")[0]);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(lastToWeb(activity).contains("\\\"Type\\\":\\\"Init\\\""));
        return activity;
    }

    private static WebView webView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof WebView) return (WebView) child;
        }
        throw new AssertionError("no web view");
    }

    static String lastToWeb(Activity activity) {
        ShadowWebView web = shadowOf(webView(activity));
        return web.getLastEvaluatedJavascript();
    }

    static String page(Activity activity, String message) {
        ((RemoteSettingContentActivity) activity).JSSendMessageToApp(message);
        settle();
        return lastToWeb(activity);
    }

    @Test
    public void pageReadsAParameterPageAndAChangeIsStoredInTheRecorder() throws Exception {
        RSDevice device = added("admin", "123456");
        RSRemoteSetting.setParameter(device, 516, 2000, "{\"MotionSwitch\":0,\"Sensitivity\":3}");
        RemoteSettingContentActivity activity = open(device);

        String reply = page(activity, "{\"Type\":\"Get\",\"SubType\":516,\"QueryType\":1000,\"Data\":{}}");
        assertTrue(reply, reply.contains("Sensitivity\\\":3"));

        reply = page(activity, "{\"Type\":\"Set\",\"SubType\":516,\"Data\":{\"MotionSwitch\":1,\"Sensitivity\":5}}");
        assertTrue(reply, reply.contains("Success"));
        JSONObject stored = new JSONObject(StandInRecorder.at(ADDRESS).getPage("516"));
        assertEquals(5, stored.getInt("Sensitivity"));
        assertEquals(1, stored.getInt("MotionSwitch"));
    }

    @Test
    public void aSetTheRecorderRefusesShowsItsErrorAndAnUnknownPageShowsError() throws Exception {
        RemoteSettingContentActivity activity = open(added("guest", "1"));

        String reply = page(activity, "{\"Type\":\"Set\",\"SubType\":516,\"Data\":{\"Sensitivity\":5}}");
        assertTrue(reply, reply.contains("\\\"Data\\\":-1"));
        assertEquals(null, StandInRecorder.at(ADDRESS).getPage("516"));

        reply = page(activity, "{\"Type\":\"Get\",\"SubType\":599,\"QueryType\":1000,\"Data\":{}}");
        assertTrue(reply, reply.contains("\\\"Data\\\":\\\"Error\\\""));
    }

    @Test
    public void areaSetOpensTheEditorWithTheGridAndItsResultGoesBackToThePage() {
        RemoteSettingContentActivity activity = open(added("admin", "123456"));

        page(activity, "{\"Type\":\"AreaSet\",\"Channel\":0,\"Data\":{\"BlockRegion\":[3,0],\"MbCol\":4,\"MbRow\":2}}");
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RemoteSettingAreaSetActivity.class.getName(), editor.getComponent().getClassName());
        Bundle data = editor.getBundleExtra("data");
        assertEquals(4, data.getInt("MbCol"));
        assertEquals(3, data.getIntArray("BlockRegion")[0]);

        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("BlockRegion", new int[]{255, 0}));
        assertTrue(lastToWeb(activity).contains("AreaSet"));
        assertTrue(lastToWeb(activity).contains("[255,0]"));
    }
}
