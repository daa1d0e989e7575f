/*
 * Shows YUV 4:2:0 frames as VideoVRRender's 360 degree ball view, leaving the parent's drawing
 * unused. info is set to mode 1 and given to the VideoVRRender constructor, and margin changes go
 * both to the parent and to info. After init, frame data, touch and the GL surface callbacks all
 * go straight to fishEye.
 */
package vv.lansaza.render.fishrender;

import android.content.Context;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import lansaza.render.CYUV420Render;
import media.lansaza.FishEyeInfo;

/**
 * A YUV 4:2:0 renderer that shows the fish-eye picture in the 360 degree ball view (VideoVRRender's ball mode),
 * with its touch control; the margins set before init place the circle.
 */
public class CYUV420FishEye360Render extends CYUV420Render {
    private final FishEyeInfo info = new FishEyeInfo();
    private final VideoVRRender fishEye;

    public CYUV420FishEye360Render(Context context) {
        super(context);
        // Mode 1 is written before fishEye receives info.
        info.mode = 1;
        fishEye = new VideoVRRender(context, info);
    }

    @Override
    public void setFishEyeOffsize(int left, int top, int right, int bottom) {
        super.setFishEyeOffsize(left, top, right, bottom);
        info.left = left;
        info.top = top;
        info.right = right;
        info.bottom = bottom;
    }

    @Override
    public void init(int width, int height, int stride) {
        this.width = width;
        this.height = height;
        this.stride = stride;
        // fishEye is sized in ball mode; the parent's data0..data2 are then read from it, so they
        // are only valid after this call.
        fishEye.init(width, height, stride, VideoVRRender.MODE_BALL);
        data0 = fishEye.get_data0();
        data1 = fishEye.get_data1();
        data2 = fishEye.get_data2();
    }

    @Override
    public void render(byte[] y, byte[] u, byte[] v) {
        fishEye.render(y, u, v);
    }

    @Override
    public View.OnTouchListener getFishEyeOnTouchListener() {
        return fishEye.getFishEyeOnTouchListener();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The parent's surface handling is bypassed here and in the next two callbacks.
        fishEye.onSurfaceCreated(gl, config);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        fishEye.onSurfaceChanged(gl, w, h);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        fishEye.onDrawFrame(gl);
    }
}
