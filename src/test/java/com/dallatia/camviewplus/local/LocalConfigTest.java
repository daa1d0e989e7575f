/*
 * Checks LocalConfigActivity's settings lists: tapping a row stores the choice as an int
 * preference, and reopening the page shows that row as chosen. open() launches the page for a
 * "localConfigType" extra, row() forces the RecyclerView through measure and layout so view
 * holders exist, and tap() clicks the row container and idles the looper. A row counts as chosen
 * when its text colour equals R.color.white.
 */
package com.dallatia.camviewplus.local;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileJobsTest;
import com.dallatia.camviewplus.local.config.LocalConfigActivity;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static LocalConfigActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalConfigActivity.class).putExtra("localConfigType", type);
        return Robolectric.buildActivity(LocalConfigActivity.class, intent).setup().get();
    }

    private static TextView row(LocalConfigActivity activity, int position) {
        // Idling first applies adapter updates posted by the previous tap; without the 1080x1920
        // layout that follows, findViewHolderForAdapterPosition would find no holder and this
        // would throw.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_config);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_config_text);
    }

    private static void tap(LocalConfigActivity activity, int position) {
        ((android.view.View) row(activity, position).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int shownSelected(LocalConfigActivity activity, int position) {
        // 1 when the row text is white, else 0; e.g. after choosing position 2 on the ratio page,
        // row 2 gives 1 and row 1 gives 0.
        return row(activity, position).getCurrentTextColor() == context.getResources().getColor(R.color.white) ? 1 : 0;
    }

    @Test
    public void eachConfigChoiceIsStoredAndShownChosenWhenOpenedAgain() {
        // Type 1 is the aspect-ratio page; tapping position 2 stores 2 under
        // configVideoAspectRatio.
        tap(open(1), 2);
        assertEquals(2, PreferenceUtils.getInt(context, "configVideoAspectRatio", -1));
        LocalConfigActivity ratio = open(1);
        assertEquals(1, shownSelected(ratio, 2));
        assertEquals(0, shownSelected(ratio, 1));

        // The stream type's first row opens its two choices; picking one goes back to the list.
        LocalConfigActivity stream = open(0);
        tap(stream, 0);
        tap(stream, 1);
        assertEquals(1, PreferenceUtils.getInt(context, "configMaxSizeStreamType", -1));
        assertEquals("Sub stream", ((TextView) ((android.view.View) row(open(0), 0).getParent()).findViewById(R.id.tv_config_value)).getText().toString());

        // A device is created first so the launch page (type 2) has one to pick; after both taps
        // configLaunch is 2 and configLaunchDeviceId holds that device's primary key.
        RSDevice device = FileJobsTest.device("10.0.4.1");
        LocalConfigActivity launch = open(2);
        tap(launch, 2);
        tap(launch, 0);
        assertEquals(2, PreferenceUtils.getInt(context, "configLaunch", -1));
        assertEquals((long) device.getModel().getPrimaryKey(), PreferenceUtils.getLong(context, "configLaunchDeviceId", -1L));
        assertEquals(1, shownSelected(open(2), 2));
    }

    @Test
    public void aTurnedSettingsPageStillOpensItsChoices() {
        // A stored 3 is seeded, and recreate() destroys and rebuilds the page as on rotation; the
        // choices must still open, and tapping row 1 overwrites the 3 with 1.
        PreferenceUtils.setInt(context, "configMaxSizeStreamType", 3);
        Intent intent = new Intent(context, LocalConfigActivity.class).putExtra("localConfigType", 0);
        LocalConfigActivity turned = Robolectric.buildActivity(LocalConfigActivity.class, intent).setup().recreate().get();
        tap(turned, 0);
        tap(turned, 1);
        assertEquals(1, PreferenceUtils.getInt(context, "configMaxSizeStreamType", -1));
    }
}
