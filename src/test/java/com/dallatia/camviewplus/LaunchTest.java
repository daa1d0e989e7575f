/*
 * Launches the app the way the launcher does, follows it to MainActivity and renders the main
 * window to a PNG. launch resolves the launcher activity from the manifest. It then idles the main
 * looper until that activity starts the next one, and builds MainActivity from that intent. The
 * test checks that the server list is shown.
 */
package com.dallatia.camviewplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dallatia.camviewplus.serverlist.ServerListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the manifest's launcher activity, with the permissions it asks
 * for granted, followed to the main window. A picture of that window is written to
 * target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    /**
     * Starts the launcher activity and returns the activity it goes on to, started in turn.
     */
    public static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE);
        // The launch intent comes from the manifest's launcher entry, so the first activity is
        // whatever the manifest names.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume.
        Activity startup = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        Intent next = null;
        // Runs up to 100 rounds of 50 ms, about 5 seconds, until the start screen has started
        // another activity. Each round sleeps so background work can finish and idles the main
        // looper so posted work runs.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(startup).getNextStartedActivity();
        }
        assertNotNull("the start screen goes on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The start screen finishes itself as it moves on.
        assertTrue(startup.isFinishing());
        // Built from the recorded intent, so MainActivity gets the extras the start screen passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void launchReachesMainWindowWithDeviceListOnEmptyDatabase() throws Exception {
        MainActivity main = launch();
        // With no stored devices, the content frame shows the server list.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ServerListFragment);

        View decor = main.getWindow().getDecorView();
        int width = 720, height = 1280;
        // Exact 720-by-1280 specs force that size whatever the views ask for, and layout then
        // places the window at the origin.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing into an ARGB_8888 bitmap relies on the native graphics mode set on the class.
        decor.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
