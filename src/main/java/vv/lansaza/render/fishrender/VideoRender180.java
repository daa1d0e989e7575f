package vv.lansaza.render.fishrender;

import android.content.Context;

import java.nio.ByteBuffer;

import media.lansaza.FishEyeInfo;

/**
 * 180 degree view of a wall-mounted fish-eye: the picture is laid on a half cylinder around the
 * viewer (-90..90 degrees), so straight lines stand upright; drag turns within the half, pinch
 * zooms, the auto pan sweeps it from side to side.
 */
public class VideoRender180 extends FishEyeDelegate {
    public byte[] frameData, uData, vData;
    public ByteBuffer yPlane, uPlane, vPlane;

    public VideoRender180(Context context, FishEyeInfo fishEyeInfo) {
        super(fishEyeInfo);
    }

    public void setup(int w, int h, int stride) {
        allocate(w, h, stride);
        frameData = planeY;
        uData = planeU;
        vData = planeV;
        yPlane = bufY;
        uPlane = bufU;
        vPlane = bufV;
    }

    @Override
    protected void buildMesh(float[][] out) {
        final int cols = 48, rows = 24;
        float[][] m = grid(cols, rows, new GridPoint() {
            @Override
            public void at(int i, int j, float[] p) {
                double theta = Math.PI * i / cols - Math.PI / 2;
                p[0] = (float) Math.sin(theta);
                p[1] = 1f - 2f * j / rows;
                p[2] = (float) -Math.cos(theta);
            }
        });
        out[0] = m[0];
        out[1] = m[1];
    }

    @Override
    protected void resetCamera() {
        yaw = 0;
        pitch = 0;
        fov = 70;
    }

    @Override
    protected float clampYaw(float y) {
        return Math.max(-60f, Math.min(60f, y));
    }

    @Override
    protected float minPitch() {
        return -25f;
    }

    @Override
    protected float maxPitch() {
        return 25f;
    }

    @Override
    protected float minFov() {
        return 30f;
    }

    @Override
    protected float maxFov() {
        return 90f;
    }

    public void startAutoPan() {
        startCruise();
    }
}
