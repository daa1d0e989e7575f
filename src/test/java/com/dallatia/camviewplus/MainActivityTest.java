/*
 * Tests MainActivity's navigation and start-up paths. These cover the drawer entries and their
 * screens, the first screen with and without a stored device, and the plan dialog shown only on
 * the first start. They also cover landscape handling on Live, back-key behaviour and the PIN lock
 * screen. start builds the activity and idles the main looper so posted fragment changes finish,
 * and current reads the fragment in the content frame. Stored state survives a second start within
 * a test, so tests set or clear preferences and the device repository around their starts.
 */
package com.dallatia.camviewplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.dallatia.camviewplus.about.AboutFragment;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.file.FileFragment;
import com.dallatia.camviewplus.help.HelpFragment;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.local.LocalFragment;
import com.dallatia.camviewplus.local.PassWordChangeActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.notification.NotificationFragment;
import com.dallatia.camviewplus.remotesetting.RemoteSettingFragment;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        // The firstOpenMain extra is set on every start in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("firstOpenMain", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs the fragment transactions posted during setup, so current sees the resulting
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment current(MainActivity main) {
        // Returns null when no fragment sits in the content frame.
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        MainActivity main = start();
        // Listed in drawer order: entry i must open screens[i], so index 6 is AboutFragment.
        Class<?>[] screens = {RemoteSettingFragment.class, LocalFragment.class, FileFragment.class,
                ServerListFragment.class, NotificationFragment.class, HelpFragment.class, AboutFragment.class};
        ListView nav = main.findViewById(R.id.nav_list);
        assertEquals(screens.length, nav.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // Opened and closed without animation, so no transition delays the click.
            main.mDrawerLayout.openDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The click passes no view; position and id are both i.
            nav.performItemClick(null, i, i);
            main.mDrawerLayout.closeDrawer(GravityCompat.START, false);
            // Idling for one second also lets work posted with a delay of up to that long run
            // before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(current(main)));
        }
    }

    @Test
    public void aStoredDeviceMakesLiveTheFirstScreen() {
        // Adds a device at 127.0.0.1. The finally block clears the shared repository list, so
        // later tests start with no devices.
        DeviceRepostioryTest.added("127.0.0.1", "admin", "123456");
        try {
            assertTrue(current(start()) instanceof LiveFragment);
        } finally {
            DeviceRepostiory.INSTANCE.getList().clear();
        }
    }

    @Test
    public void theUserPlanIsAskedOnTheFirstStartOnly() {
        start();
        // On the first start the plan dialog is shown as a CustomDialog.
        Dialog plan = ShadowDialog.getLatestDialog();
        assertTrue(plan instanceof CustomDialog && plan.isShowing());
        // Reset so the second start is judged only by the dialogs it shows itself; null means it
        // showed none.
        ShadowDialog.reset();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void turnedToLandscapeLiveStaysAndGoesFullScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("firstOpenMain", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // Switches the content frame to Live directly, without the drawer.
        main.changeFragmentCallback("Live", null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment live = current(main);

        RuntimeEnvironment.setQualifiers("+land");
        // The same activity and fragment instances after this change show that the activity
        // handled the landscape switch without being recreated.
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main, controller.get());
        assertSame(live, current(main));
        // Live in landscape must set FLAG_FULLSCREEN on the window.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void backOnLiveAsksBeforeExiting() {
        MainActivity main = start();
        main.changeFragmentCallback("Live", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof LiveFragment);

        // On Live, back shows the exit dialog instead of finishing the activity.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialog && dialog.isShowing());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void oneBackOnAnotherScreenReturnsToLiveWithoutAskingToExit() {
        PreferenceUtils.setLong(RuntimeEnvironment.getApplication(), "installDate", System.currentTimeMillis());
        MainActivity main = start();
        main.mDrawerLayout.openDrawer(GravityCompat.START, false);
        ((ListView) main.findViewById(R.id.nav_list)).performItemClick(null, 6, 6);
        main.mDrawerLayout.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(current(main) instanceof AboutFragment);
        // Cleared so the final check sees only dialogs shown after back.
        ShadowDialog.reset();

        // A full press is dispatched, down then up. One press from About returns to Live with no
        // exit dialog.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof LiveFragment);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withPinSetTheLockScreenComesFirstAndRefusesAWrongPin() {
        // With the password flag and the PIN "1234" stored, start launches PassWordChangeActivity
        // for a result.
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "isSetPassword", true);
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "password", "1234");
        MainActivity main = start();
        Intent lock = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PassWordChangeActivity.class.getName(), lock.getComponent().getClassName());

        PassWordChangeActivity lockScreen = Robolectric.buildActivity(PassWordChangeActivity.class, lock).setup().get();
        EditText pin = lockScreen.findViewById(R.id.update_password);
        // The entered text is checked without any button press, and a wrong PIN keeps the lock
        // screen open.
        pin.setText("4321");
        assertTrue(!lockScreen.isFinishing());
        // The matching PIN finishes the lock screen with RESULT_OK.
        pin.setText("1234");
        assertTrue(lockScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lockScreen).getResultCode());
    }
}
