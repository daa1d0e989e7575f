package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.remotesetting.RemoteSettingContentTest.added;
import static com.dallatia.camviewplus.remotesetting.RemoteSettingContentTest.lastToWeb;
import static com.dallatia.camviewplus.remotesetting.RemoteSettingContentTest.open;
import static com.dallatia.camviewplus.remotesetting.RemoteSettingContentTest.page;
import static com.dallatia.camviewplus.remotesetting.RemoteSettingContentTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-binding screens of the remote settings: the device's settings and the area editor. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingScreensTest {

    @Before
    public void setUp() {
        new RemoteSettingContentTest().setUp();
    }

    @Test
    public void areaSetOpensTheEditorWhoseAreaGoesBackToThePage() throws Exception {
        RemoteSettingContentActivity activity = open(added("admin", "123456"));
        JSONArray region = new JSONArray(new int[200]).put(0, 3);

        page(activity, "{\"Type\":\"AreaSet\",\"Channel\":0,\"Data\":{\"BlockRegion\":" + region + ",\"MbCol\":4,\"MbRow\":2}}");
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity area = Robolectric.buildActivity(RemoteSettingAreaSetActivity.class, editor).setup().get();
        AreaSetView grid = area.findViewById(R.id.areaset_view);
        assertEquals(2, grid.getSelectRect().size());
        grid.layout(0, 0, 400, 200);
        area.findViewById(R.id.tv_clear_all).performClick();
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 150, 0));
        area.findViewById(R.id.iv_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());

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
        assertEquals(settings.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION), ((TextView) settings.findViewById(R.id.remote_versionstatue)).getText().toString());
        upgrade.performClick();
        Thread.sleep(1500);
        settle();
        assertEquals(settings.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS), upgrade.getText().toString());
        assertFalse(upgrade.isClickable());

        RecyclerView pages = settings.findViewById(R.id.rv_setting);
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
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RemoteSettingFragment.newInstance()).commitNow();
        settle();
        RecyclerView devices = host.findViewById(R.id.remote_setting_recyclerview);
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        assertEquals(1, devices.getChildCount());
        assertEquals(device.deviceNameObservable.get(), ((TextView) ((ViewGroup) devices.getChildAt(0)).getChildAt(0)).getText().toString());
        devices.getChildAt(0).performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(RemoteSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals((long) device.getModel().getPrimaryKey(), settings.getLongExtra("DevicePrimaryKey", -1));
    }
}
