/*
 * Covers the smart-home screens for one device at ADDRESS, which setUp adds after calling
 * StandInRecorder.at(ADDRESS).setSmartHome. Type 0 is the Google kind and type 1 the Amazon kind,
 * as KINDS maps them. bind answers each kind's sign-in in its own way, link reads back the
 * recorder's "smarthome:" page for a kind, and bound reads the visibility of the unbind button.
 * The tests go from the server-list icon through the option list, bind and unbind each kind,
 * cancel a sign-in, refuse a second account in the view model, and end a settings save with a
 * network error after logout.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.User;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.help.HelpGoogleHomeActivity;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.dallatia.sdkwrapper.functions.StandInRecorder;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmartHomeTest {
    private static final String ADDRESS = "10.1.2.3";
    /**
     * Indexed by smartHomeType, so KINDS[0] names the page the Google kind writes and KINDS[1] the
     * Amazon one.
     */
    private static final String[] KINDS = {"Google", "Amazon"};
    /**
     * Set again in each setUp; intent reads its primary key, and model hands the object itself to
     * the view model.
     */
    private RSDevice device;

    @Before
    public void setUp() {
        TestDevices.reset();
        StandInRecorder.at(ADDRESS).setSmartHome(true, false, true);
        device = TestDevices.add(ADDRESS);
    }

    private Intent intent(Class<?> screen) {
        // The cast stores the extra as a long, whatever type getPrimaryKey returns.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("DevicePrimaryKey", (long) device.getModel().getPrimaryKey());
    }

    private ActivityController<SmartHomeContentActivity> open(int type) {
        ActivityController<SmartHomeContentActivity> screen = Robolectric.buildActivity(SmartHomeContentActivity.class,
                intent(SmartHomeContentActivity.class).putExtra("smartHomeType", type)).setup();
        // Settling after setup lets work started while the screen was created run before the test
        // reads it.
        TestDevices.settle();
        return screen;
    }

    /** Taps Bind and answers the kind's sign-in page: accept signs in, else the user cancels it. */
    private static String bind(ActivityController<SmartHomeContentActivity> screen, int type, boolean accept) {
        Activity activity = screen.get();
        // For type 0 the email is the one on GoogleSignInAccount.createDefault(), which the
        // accepted result below also carries, so the returned value is what the screen must show.
        String email = type == 0 ? GoogleSignInAccount.createDefault().getEmail() : "me@example.com";
        // For the Amazon kind, accept sets a User and otherwise null, which the test treats as the
        // user cancelling.
        AuthorizationManager.setAccount(accept ? new User("Me", email, "amzn1.account", "10001") : null);
        activity.findViewById(R.id.tv_smarthome_bind).performClick();
        if (type == 0) {
            ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
            // The sign-in intent must resolve to an activity in the package manager, meaning it
            // could actually be started.
            assertNotNull(activity.getPackageManager().resolveActivity(signIn.intent, 0));
            // Status code 0 is the success code; a refusal uses SIGN_IN_CANCELLED, and only an
            // accepted result carries an account.
            Intent result = new Intent().putExtra("googleSignInStatus", new Status(accept ? 0 : GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
            if (accept) {
                result.putExtra("googleSignInAccount", GoogleSignInAccount.createDefault());
            }
            shadowOf(activity).receiveResult(signIn.intent, accept ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        } else {
            // The Amazon sign-in returns no activity result, so the return to the app is acted out
            // by cycling the screen through pause, stop, restart, start and resume, after which
            // the account set above is read.
            screen.pause().stop().restart().start().resume();
        }
        TestDevices.settle();
        return email;
    }

    private static JSONObject link(String kind) throws Exception {
        String page = StandInRecorder.at(ADDRESS).getPage("smarthome:" + kind);
        // A kind that was never written has no page; it reads as State "unactived", the same as an
        // unbound link.
        return new JSONObject(page == null ? "{\"State\":\"unactived\"}" : page);
    }

    private static boolean bound(ActivityController<SmartHomeContentActivity> screen) {
        return screen.get().findViewById(R.id.tv_smarthome_unbind).getVisibility() == View.VISIBLE;
    }

    private static void click(View root, String text) {
        // Clicks every Button in the tree whose text equals the given text, depth-first, handling
        // each view before its children.
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void aRowsSmartHomeIconListsTheDevicesKindsAndOpensTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("firstOpenMain", true)).setup().get();
        // Switches main to the server list, so row 0 shows the device added in setUp.
        main.changeFragmentCallback("server_list", null);
        TestDevices.settle();
        RecyclerView rows = main.findViewById(R.id.recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // fl_ghome must be visible because setUp turned on smart-home support for this device.
        View icon = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_ghome);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.findViewById(R.id.iv_google_home).performClick();
        Activity options = Robolectric.buildActivity(SmartHomeOptionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = options.findViewById(R.id.rv_smarthome);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // There is one row per kind: row 1 is Amazon and opens SmartHomeContentActivity with type
        // 1, and row 0 opens Google's set-up screen.
        assertEquals(2, list.getChildCount());
        assertEquals(options.getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME), ((TextView) list.getChildAt(1)).getText());
        list.getChildAt(1).performClick();
        Intent started = shadowOf(options).getNextStartedActivity();
        assertEquals(SmartHomeContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("smartHomeType", -1));
        list.getChildAt(0).performClick();
        assertEquals(SetUpGoogleHomeActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleHomeSetUpAndHelpPagesShow() throws Exception {
        Activity setUp = Robolectric.buildActivity(SetUpGoogleHomeActivity.class, intent(SetUpGoogleHomeActivity.class)).setup().get();
        assertEquals(setUp.getString(R.string.SMARTHOME_GOOGLE_HOME_STEPS), ((TextView) setUp.findViewById(R.id.tv_google_home_steps)).getText().toString());
        Activity help = Robolectric.buildActivity(HelpGoogleHomeActivity.class).setup().get();
        // The query part is cut off, and the rest minus the asset prefix names a file that must
        // exist in assets, since open throws if it is missing.
        String url = shadowOf((WebView) help.findViewById(R.id.ghome_webview)).getLastLoadedUrl().split("\\?")[0];
        help.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void eachKindBindsWithItsStreamAndUnbindsFromTheScreen() throws Exception {
        for (int type = 0; type < 2; type++) {
            ActivityController<SmartHomeContentActivity> screen = open(type);
            if (type == 0) {
                // Only the Google kind goes through bt_smarthome_main and its confirm dialog
                // before binding.
                screen.get().findViewById(R.id.bt_smarthome_main).performClick();
                click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.get().getString(R.string.SMARTHOME_ALERTOR_CONFORM));
            }
            String email = bind(screen, type, true);
            assertTrue(bound(screen));
            assertEquals(email, ((TextView) screen.get().findViewById(R.id.tv_email)).getText().toString());
            assertEquals("actived", link(KINDS[type]).getString("State"));
            assertEquals(email, link(KINDS[type]).getString("User"));
            // ScreenStream differs by kind: 0 for Google and 1 for Amazon.
            assertEquals(type == 0 ? 0 : 1, link(KINDS[type]).getInt("ScreenStream"));

            // Unbinding from the screen must hide the unbind button and turn the page's State back
            // to "unactived".
            screen.get().findViewById(R.id.tv_smarthome_unbind).performClick();
            TestDevices.settle();
            assertFalse(bound(screen));
            assertEquals("unactived", link(KINDS[type]).getString("State"));
        }
    }

    @Test
    public void aCancelledSignInLeavesTheDeviceUnbound() throws Exception {
        for (int type = 0; type < 2; type++) {
            ActivityController<SmartHomeContentActivity> screen = open(type);
            // A cancelled sign-in must leave both the screen and the page unbound.
            bind(screen, type, false);
            assertFalse(bound(screen));
            assertEquals("unactived", link(KINDS[type]).getString("State"));
        }
    }

    @Test
    public void anotherAccountCannotTakeTheLinkAndNoAccountSendsNothing() {
        // The owner binds first with its email; model gives both view models the same device and
        // type 0.
        SmartHomeViewModel owner = model(0);
        owner.setEmail("owner@example.com");
        owner.setSmartInfo(SmartHomeViewModel.BIND_ACTION);
        TestDevices.settle();
        SmartHomeViewModel other = model(0);
        // With no email set, binding sends nothing and only toasts "Get user failed".
        other.setSmartInfo(SmartHomeViewModel.BIND_ACTION);
        assertEquals("Get user failed", ShadowToast.getTextOfLatestToast());
        other.setEmail("intruder@example.com");
        // A different email is refused with the other-user toast, and bindEmail then shows the
        // owner's address.
        other.setSmartInfo(SmartHomeViewModel.BIND_ACTION);
        TestDevices.settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.SMARTHOME_BINDED_OTHER_USER), ShadowToast.getTextOfLatestToast());
        assertEquals("owner@example.com", other.bindEmail.get());
    }

    @Test
    public void aSaveTheDeviceCannotTakeEndsTheProgressWithAnError() {
        ActivityController<SmartHomeContentActivity> screen = open(1);
        // Logging the device's connection out first makes the settings save fail: the progress
        // dialog shown on click must close after settling, with "Network err" toasted.
        JniHandler.rs_device_logout(device.getmConnection().getDevice_id());
        screen.get().findViewById(R.id.bt_smarthome_settting).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestDevices.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Network err", ShadowToast.getTextOfLatestToast());
    }

    private SmartHomeViewModel model(int type) {
        // Built directly on the application, with no screen; settling lets the work started by
        // setDevice and setSmartHomeType finish.
        SmartHomeViewModel model = new SmartHomeViewModel(RuntimeEnvironment.getApplication());
        model.setDevice(device);
        model.setSmartHomeType(type);
        TestDevices.settle();
        return model;
    }
}
