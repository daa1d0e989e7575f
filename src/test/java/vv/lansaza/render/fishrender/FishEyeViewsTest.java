/*
 * Builds each fisheye renderer (180-degree, ball, plane, cylinder and the combined VR renderer)
 * with 40-pixel left and right margins on a 640x360 frame. It checks their frame buffer and mesh
 * sizes, then drives their touch listeners with synthetic drags on a 1000x500 view and checks the
 * resulting yaw. The cylinder part also checks that a tap after a fast drag keeps the camera still
 * across two frames.
 */
package vv.lansaza.render.fishrender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import media.lansaza.FishEyeInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FishEyeViewsTest {

    /**
     * Sends one down, move and up sequence 10 ms apart, moving only along x by dx pixels from
     * (100, 100); the up event repeats the move's position, so it adds no extra distance.
     */
    private static void drag(View view, View.OnTouchListener listener, float dx) {
        long t = SystemClock.uptimeMillis();
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    @Test
    public void eachViewBuildsItsMeshInsideTheMarginsAndFollowsADrag() {
        Context context = RuntimeEnvironment.getApplication();
        FishEyeInfo info = new FishEyeInfo();
        info.left = 40;
        info.right = 40;
        View view = new View(context);
        // The view is laid out only so listeners can scale drag distances by its 1000 px width; it
        // is never drawn.
        view.layout(0, 0, 1000, 500);

        VideoRender180 view180 = new VideoRender180(context, info);
        view180.setup(640, 360, 640);
        // Frame data holds one byte per pixel and vData a quarter of that, matching a plane
        // subsampled by two in each direction.
        assertEquals(640 * 360, view180.frameData.length);
        assertEquals(640 * 360 / 4, view180.vData.length);
        assertTrue(view180.vertexCount > 0);
        // Texture coordinates are interleaved u,v pairs, so stepping by two reads only u; with 40
        // px margins each u must lie between 40/640 = 0.0625 and 600/640 = 0.9375, give or take
        // 1e-4.
        for (int i = 0; i < view180.vertexCount * 2; i += 2) {
            float u = view180.texCoordBuffer.get(i);
            assertTrue(u >= 40f / 640 - 1e-4 && u <= 600f / 640 + 1e-4);
        }
        drag(view, view180.getTouchListener(), 200);   // 200 px of a 1000 px view at 70 degrees
        // Yaw moves by dx / width × 70, so 200 / 1000 × 70 = 14 degrees.
        assertEquals(14f, view180.yaw, 0.01f);
        drag(view, view180.getTouchListener(), 2000);  // the half view stops at 60 degrees
        // A further 2000 px would add 140 degrees, but yaw is held at 60.
        assertEquals(60f, view180.yaw, 0.01f);

        VideoRenderBallEx ball = new VideoRenderBallEx(context, info);
        ball.initSurface(640, 360, 640);
        assertEquals(640 * 360 / 4, ball.uBytes.length);
        drag(view, ball.getTouchListener(), -200);     // the ball turns all round
        // A leftward 200 px drag ends at 342 rather than at a negative angle, so the ball keeps
        // yaw within one full turn.
        assertEquals(342f, ball.yaw, 0.01f);

        VideoRenderPlane plane = new VideoRenderPlane(context, info);
        plane.setupSurface(640, 360, 640);
        assertEquals(6, plane.vertexCount);
        drag(view, plane.getTouchListener(), 1000);
        // A full-width 1000 px drag turns the plane only 20 degrees.
        assertEquals(20f, plane.yaw, 0.01f);

        VideoRenderCylinder cylinder = new VideoRenderCylinder(context, info);
        cylinder.allocateFrameBuffers(640, 360, 640);
        View.OnTouchListener cylinderTouch = cylinder.getTouchListener();
        drag(view, cylinderTouch, 200);                // a fast drag leaves the cylinder spinning
        long t = SystemClock.uptimeMillis();           // a tap stops it
        cylinderTouch.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        cylinderTouch.onTouch(view, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 300, 100, 0));
        float[] m = new float[16];
        int[] tex = new int[1];
        // Both frames get identical matrices and texture arguments, so any change in alat between
        // them could come only from leftover spin.
        cylinder.drawFrame(null, m, m.clone(), m.clone(), 2f, 0.02f, 0, 1, 2, tex, 3, tex, 4, tex, 5);
        float stopped = cylinder.getCameraState().alat;
        cylinder.drawFrame(null, m, m.clone(), m.clone(), 2f, 0.02f, 0, 1, 2, tex, 3, tex, 4, tex, 5);
        assertEquals(stopped, cylinder.getCameraState().alat, 0.001f);

        VideoVRRender render = new VideoVRRender(context, info);
        render.init(640, 360, 640, VideoVRRender.MODE_BALL);
        // In ball mode the combined renderer also holds a full-size frame buffer, and starting a
        // cruise returns 0.
        assertEquals(640 * 360, render.get_data0().length);
        assertNotNull(render.getFishEyeOnTouchListener());
        assertEquals(0, render.startCruise());
    }
}
