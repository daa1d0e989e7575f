/*
 * Drives the PIN and fingerprint lock screens under Robolectric and checks what they write to
 * PreferenceUtils under "password", "isSetPassword" and "isSetFinger". Each test builds an
 * activity and types into its fields with type(), then asserts on preferences, on whether the
 * activity is finishing, or on the next activity it started. type() idles the main looper after
 * setting text, so work the activity posts in response runs before the assertions. Rx computation
 * and main-thread schedulers are swapped for trampoline before each test and reset after it.
 * Multi-screen flows are chained by hand: an intent captured from one activity is used to build
 * the next.
 */
package com.dallatia.camviewplus.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * Application context, used only to seed and read preferences and to build launch intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void runRxInPlace() {
        com.dallatia.camviewplus.TestDevices.acceptClicks();
        // Trampoline runs each scheduled task at once on the calling thread, so Rx work the
        // activities start finishes inside the setText or click that triggered it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Clears both plugin hooks so the trampoline handlers do not carry over into other test
        // classes in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Drains everything queued on the main looper, including callbacks posted because the text
        // changed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pinEnteredTwiceIsStoredAndAMismatchIsNot() {
        InputPassWordActivity activity = Robolectric.setupActivity(InputPassWordActivity.class);
        type(activity, R.id.update_password, "1234");
        // A mismatched confirmation must store nothing; the default passed is false, so a missing
        // key also passes this check.
        type(activity, R.id.update_check_password, "9999");
        assertFalse(PreferenceUtils.getBoolean(context, "isSetPassword", false));
        // Retyping the confirmation to match completes setup: "1234" is stored as a plain string,
        // the flag is set and the screen finishes.
        type(activity, R.id.update_check_password, "1234");
        assertEquals("1234", PreferenceUtils.getString(context, "password", null));
        assertTrue(PreferenceUtils.getBoolean(context, "isSetPassword", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinSetForFingerprintKeepsThePinWhenNoFingerprintIsThere() {
        // isFromFinger is set but no fingerprint hardware is configured on the shadows; the PIN is
        // still saved, and isSetFinger is read with default true, so the check fails unless the
        // key was written false.
        Intent intent = new Intent(context, InputPassWordActivity.class).putExtra("isFromFinger", true);
        InputPassWordActivity activity = Robolectric.buildActivity(InputPassWordActivity.class, intent).setup().get();
        type(activity, R.id.update_password, "4321");
        type(activity, R.id.update_check_password, "4321");
        assertTrue(PreferenceUtils.getBoolean(context, "isSetPassword", false));
        assertFalse(PreferenceUtils.getBoolean(context, "isSetFinger", true));
    }

    @Test
    public void wrongPinIsRefusedAndTheRightOneTurnsTheLockOff() {
        PreferenceUtils.setString(context, "password", "1234");
        PreferenceUtils.setBoolean(context, "isSetPassword", true);
        // isClose marks this PIN check as the step that switches the lock off.
        Intent intent = new Intent(context, PassWordChangeActivity.class).putExtra("isClose", true);
        ActivityController<PassWordChangeActivity> controller = Robolectric.buildActivity(PassWordChangeActivity.class, intent).setup();
        PassWordChangeActivity activity = controller.get();
        // "0000" does not match the stored "1234", so the screen stays open and the lock stays on;
        // the correct PIN finishes it and writes isSetPassword false, since the read uses default
        // true.
        type(activity, R.id.update_password, "0000");
        assertFalse(activity.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(context, "isSetPassword", false));
        type(activity, R.id.update_password, "1234");
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceUtils.getBoolean(context, "isSetPassword", true));
    }

    @Test
    public void protectSwitchSetsAPinFirstAndLaterAsksForItToTurnOff() {
        PassWordActivity activity = Robolectric.setupActivity(PassWordActivity.class);
        // With no PIN set, the protect switch leads to PIN entry instead of a PIN check.
        activity.findViewById(R.id.switch_protect).performClick();
        assertEquals(InputPassWordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PreferenceUtils.setBoolean(context, "isSetPassword", true);
        // A new activity is set up after the flag changes, so the switch is read from a freshly
        // created screen; it must now ask for the PIN with isClose set.
        activity = Robolectric.setupActivity(PassWordActivity.class);
        activity.findViewById(R.id.switch_protect).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassWordChangeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isClose", false));
    }

    @Test
    public void lockScreenShownAtStartCannotBeLeftWithBack() {
        PreferenceUtils.setString(context, "password", "1234");
        // Opened as the start-up lock, back must finish with RESULT_CANCELED, so the caller can
        // tell the lock was not passed.
        Intent intent = new Intent(context, PassWordChangeActivity.class).putExtra("isFromMainActivity", true);
        PassWordChangeActivity activity = Robolectric.buildActivity(PassWordChangeActivity.class, intent).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void changeAsksForTheOldPinThenStoresTheNewOne() {
        PreferenceUtils.setString(context, "password", "1234");
        PreferenceUtils.setBoolean(context, "isSetPassword", true);
        PassWordActivity lock = Robolectric.setupActivity(PassWordActivity.class);
        lock.findViewById(R.id.layout_change_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // butterknife re-arms its clicks on the looper
        // The intent the lock screen started is replayed into a real activity; the change flow
        // then runs old PIN "1234", then new PIN "5678" typed twice, which replaces the stored
        // value.
        PassWordChangeActivity check = Robolectric.buildActivity(PassWordChangeActivity.class, shadowOf(lock).getNextStartedActivity()).setup().get();
        type(check, R.id.update_password, "1234");
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(InputPassWordActivity.class.getName(), next.getComponent().getClassName());
        InputPassWordActivity input = Robolectric.buildActivity(InputPassWordActivity.class, next).setup().get();
        type(input, R.id.update_password, "5678");
        type(input, R.id.update_check_password, "5678");
        assertEquals("5678", PreferenceUtils.getString(context, "password", null));
    }

    @Test
    public void fingerprintUnlocksAndAFailedTouchOffersThePin() {
        // Feature flag, detected hardware and one enrolled print are set on the shadows before the
        // activity is created, so its dialog is showing right after setup.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingers = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingers.setIsHardwareDetected(true);
        fingers.setDefaultFingerprints(1);
        FingerPasswdActivity touch = Robolectric.setupActivity(FingerPasswdActivity.class);
        assertTrue(touch.dialog.isShowing());
        // Delivers the success callback; the screen must finish with RESULT_OK.
        fingers.authenticationSucceeds();
        assertTrue(touch.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(touch).getResultCode());

        // A second instance reuses the same shadow manager; after a failed touch, the dialog's
        // password button hands over to the PIN screen flagged isCancelFingerVerify.
        touch = Robolectric.setupActivity(FingerPasswdActivity.class);
        fingers.authenticationFails();
        touch.dialog.passwordLoginBtn.performClick();
        Intent pin = shadowOf(touch).getNextStartedActivity();
        assertEquals(PassWordChangeActivity.class.getName(), pin.getComponent().getClassName());
        assertTrue(pin.getBooleanExtra("isCancelFingerVerify", false));
    }
}
