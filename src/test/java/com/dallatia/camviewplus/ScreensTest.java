/*
 * Drives the main activity into its files, local-settings, help and about screens under
 * Robolectric and checks what each row, toolbar button and switch does. The open helper builds
 * MainActivity with the firstOpenMain extra, switches fragments through changeFragmentCallback and
 * drains the main looper. The row helper lays out a RecyclerView so a view holder exists for a
 * position, and next reads the activity that a click started. Where a screen opens a further
 * activity, the test builds that activity from the captured intent, so each step runs on the
 * intents the app itself produced.
 */
package com.dallatia.camviewplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dallatia.camviewplus.about.LogDetailActivity;
import com.dallatia.camviewplus.about.LogManagerActivity;
import com.dallatia.camviewplus.about.PrivacyPolicyActivity;
import com.dallatia.camviewplus.about.UserPlanActivity;
import com.dallatia.camviewplus.file.FileJobsTest;
import com.dallatia.camviewplus.help.HelpActivity;
import com.dallatia.camviewplus.help.HelpModuleBitmaps;
import com.dallatia.camviewplus.local.PassWordActivity;
import com.dallatia.camviewplus.local.config.LocalConfigActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.CrashReporter;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The files, local settings, help and about screens as the main screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Application context, used to read stored preferences after a switch flips them.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds and fully sets up MainActivity, then asks it to show the named fragment. Idling the
     * main looper afterwards lets the fragment transaction and any posted work finish before the
     * test looks up views by id.
     */
    private static MainActivity open(String screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("firstOpenMain", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.changeFragmentCallback(screen, null);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the item view at an adapter position. A RecyclerView creates no view holders until
     * it is measured and laid out, so the list is first laid out at 1080 by 1920. A position that
     * does not fit gives a null holder, and reading itemView then throws a NullPointerException.
     */
    private static View row(Activity activity, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the next started intent from Robolectric's queue, so each call consumes one start; with
     * nothing queued it returns null.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void filesScreenListsTheSavedFilesSharesAndDeletesThem() throws Exception {
        // Creates the saved files that the screen should list for the first channel of a device at
        // this address; the count below expects two of them.
        FileJobsTest.snapshotAndRecord(FileJobsTest.device("10.0.6.1").getChannelList().get(0));
        MainActivity main = open("file");
        RecyclerView list = main.findViewById(R.id.file_list);
        assertEquals(2, list.getAdapter().getItemCount());
        ViewGroup tools = main.findViewById(R.id.top_bar);
        tools.getChildAt(3).performClick(); // select all
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tools.getChildAt(4).performClick(); // share
        // The share is wrapped in a chooser, so the real intent is read from EXTRA_INTENT. Its
        // EXTRA_STREAM list holds one entry per selected file.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        tools.getChildAt(5).performClick(); // delete, then confirm
        // The confirmation dialog's OK button is found by its text in the latest dialog's view
        // tree.
        FileJobsTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        // Idling lets the deletion and the list refresh run before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // File.list returns null when the directory no longer exists, so a null result counts as
        // no files left.
        String[] left = new File(AppUtils.IMAGE_DIR).list();
        assertEquals(0, left == null ? 0 : left.length);
    }

    @Test
    public void localScreenOpensTheLockAndConfigPagesAndStoresItsSwitches() {
        MainActivity main = open("local_setting");
        // Row 0 opens the password lock screen.
        row(main, R.id.local_recycler, 0).performClick();
        assertEquals(PassWordActivity.class.getName(), next(main).getComponent().getClassName());
        // Rows 1 to 3 all open LocalConfigActivity, and each passes its row index minus one as
        // localConfigType: row 1 gives type 0 and row 3 gives type 2.
        for (int i = 1; i <= 3; i++) {
            row(main, R.id.local_recycler, i).performClick();
            Intent config = next(main);
            assertEquals(LocalConfigActivity.class.getName(), config.getComponent().getClassName());
            assertEquals(i - 1, config.getIntExtra("localConfigType", -1));
        }
        // keep the screen on: the switch flips the stored choice and the window follows it
        CompoundButton keepOn = row(main, R.id.local_recycler, 4).findViewById(R.id.local_switch);
        // The starting state is not assumed. It is recorded here, and the opposite is expected
        // after the click.
        boolean was = keepOn.isChecked();
        // A touch-down is sent before the click, as a real tap would send it.
        keepOn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        keepOn.performClick();
        // The default passed is the old value, so a key that was never written reads as unchanged
        // and fails the check.
        assertEquals(!was, PreferenceUtils.getBoolean(context, "configLockScreen", was));
        // The window's FLAG_KEEP_SCREEN_ON bit must match the new choice at once.
        assertEquals(!was, (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        View decode = row(main, R.id.local_recycler, 5).findViewById(R.id.local_switch);
        decode.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        decode.performClick();
        // With false as the default, this passes only if the key was stored as true.
        assertTrue(PreferenceUtils.getBoolean(context, "configHardwareDecode", false));
    }

    @Test
    public void helpTopicShowsItsPages() {
        MainActivity main = open("help");
        // Row 1 picks a help topic, and its intent carries the topic index as showhelppos.
        row(main, R.id.help_recycler, 1).performClick();
        Intent topic = next(main);
        // HelpActivity is built from that same intent, as if the system had started it.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, topic).setup().get();
        RecyclerView pages = help.findViewById(R.id.rv_imageview_wall);
        // The page wall must show exactly the bitmaps that HelpModuleBitmaps gives for that index;
        // -1 is used if the extra is missing.
        assertEquals(HelpModuleBitmaps.getHelpModuleBitmapList(help, topic.getIntExtra("showhelppos", -1)).size(),
                pages.getAdapter().getItemCount());
        // Without this check, two counts of zero would make the equality above pass with nothing
        // shown.
        assertTrue(pages.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aboutListsTheLogFilesAndOpensOne() {
        // Writes a crash log tagged test and keeps the File, so its name can be matched in the
        // list.
        File log = CrashReporter.saveCrashInfo2File("test");
        MainActivity main = open("about");
        // Row 4 of the about list opens the log manager.
        row(main, R.id.about_recycler, 4).performClick();
        Intent logs = next(main);
        assertEquals(LogManagerActivity.class.getName(), logs.getComponent().getClassName());
        LogManagerActivity manager = Robolectric.buildActivity(LogManagerActivity.class, logs).setup().get();
        // The log written above must be the text of the first row.
        View first = row(manager, R.id.log_recyc_view, 0);
        assertEquals(log.getName(), ((TextView) first.findViewById(R.id.about_text)).getText().toString());
        first.performClick();
        // The row click starts LogDetailActivity, which is built from the started intent. Its text
        // must begin with the tag line of the saved report.
        LogDetailActivity detail = Robolectric.buildActivity(LogDetailActivity.class, next(manager)).setup().get();
        assertTrue(((TextView) detail.findViewById(R.id.log_detail_text)).getText().toString().startsWith("tag=test"));
    }

    @Test
    public void aboutShowsThePrivacyPolicyAndTheUserPlanTurnsOnOnlyWhenItIsAgreed() {
        MainActivity main = open("about");
        // Row 6 is the privacy policy, identified by its title text before it is clicked.
        View privacy = row(main, R.id.about_recycler, 6);
        assertEquals(main.getString(R.string.ABOUT_PRIVACY_TITLE), ((TextView) privacy.findViewById(R.id.about_text)).getText().toString());
        privacy.performClick();
        Activity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, next(main)).setup().get();
        // The page's URL is read back through the WebView shadow. The agree bar is visible even
        // when the page is opened from the about list.
        assertEquals("http://www.vendor0.example/privacy-policy/", shadowOf((WebView) page.findViewById(R.id.privacy_webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.agree_layout).getVisibility());

        // Row 5 opens the user plan screen.
        row(main, R.id.about_recycler, 5).performClick();
        UserPlanActivity plan = Robolectric.buildActivity(UserPlanActivity.class, next(main)).setup().get();
        CompoundButton planSwitch = plan.findViewById(R.id.switch_user_plan);
        // Disagree is tried before agree, so the second pass shows the switch turns on only after
        // agreement.
        for (int answer : new int[]{R.id.btn_disagree, R.id.btn_agree}) {
            planSwitch.performClick();
            // Flipping the switch starts the privacy page for a result; that request is captured
            // and its activity built below.
            Intent ask = shadowOf(plan).getNextStartedActivityForResult().intent;
            Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, ask).setup().get();
            assertEquals(View.VISIBLE, policy.findViewById(R.id.agree_layout).getVisibility());
            policy.findViewById(answer).performClick();
            // The policy's result code is handed back to the plan screen by hand, because
            // Robolectric does not carry results between activities it builds separately.
            shadowOf(plan).receiveResult(ask, shadowOf(policy).getResultCode(), null);
            boolean agreed = answer == R.id.btn_agree;
            // The default is the opposite of the expected value, so an unwritten enableBugly key
            // fails the check.
            assertEquals(agreed, PreferenceUtils.getBoolean(context, "enableBugly", !agreed));
            assertEquals(agreed, planSwitch.isChecked());
        }
    }

    @Test
    public void aboutFeedbackMailIsAddressedToTheProductsSupport() {
        MainActivity main = open("about");
        // Row 3 starts a chooser that wraps the feedback mail. The mail's recipient list must hold
        // exactly the support address.
        row(main, R.id.about_recycler, 3).performClick();
        Intent mail = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@vendor0.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
