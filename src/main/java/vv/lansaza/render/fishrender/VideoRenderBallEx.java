/*
 * Lays the fish-eye circle on the inside of a hemisphere facing -z, built as a grid whose texture
 * coordinates come from fishEyeTex. Yaw wraps round through the base clampYaw, pitch stays within
 * ±80 and the field of view stays between 30 and 120 degrees.
 */
package vv.lansaza.render.fishrender;

import android.content.Context;

import java.nio.ByteBuffer;

import media.lansaza.FishEyeInfo;

/**
 * 360 degree ball view: the fish-eye picture is laid on the inside of a hemisphere around the
 * viewer (the lens axis straight ahead); drag turns all round and tilts, pinch zooms, the cruise
 * keeps turning.
 */
public class VideoRenderBallEx extends FishEyeDelegate {
    public byte[] yuvBytes, uBytes, vBytes;
    public ByteBuffer yBuffer, uBuffer, vBuffer;

    public VideoRenderBallEx(Context context, FishEyeInfo fishEyeInfo) {
        super(fishEyeInfo);
    }

    public void initSurface(int w, int h, int stride) {
        // The public fields only alias the arrays and buffers allocate just made, so call this
        // before using them.
        allocate(w, h, stride);
        yuvBytes = planeY;
        uBytes = planeU;
        vBytes = planeV;
        yBuffer = bufY;
        uBuffer = bufU;
        vBuffer = bufV;
    }

    @Override
    protected void buildMesh(float[][] out) {
        // 72 segments of 5° around and 18 rings of 5° out from the axis.
        final int segments = 72, rings = 18;
        float[][] m = grid(segments, rings, new GridPoint() {
            @Override
            public void at(int i, int j, float[] p) {
                // alpha reaches 90° at the last ring, where fishEyeTex gives radius 0.5, the
                // circle's rim; j = 9 gives 45°, radius 0.25.
                double alpha = Math.PI / 2 * j / rings;
                double phi = 2 * Math.PI * i / segments;
                p[0] = (float) (Math.sin(alpha) * Math.cos(phi));
                p[1] = (float) (Math.sin(alpha) * Math.sin(phi));
                p[2] = (float) -Math.cos(alpha);
            }
        });
        out[0] = m[0];
        out[1] = m[1];
    }

    @Override
    protected void resetCamera() {
        yaw = 0;
        pitch = 0;
        fov = 90;
    }

    @Override
    protected float minPitch() {
        return -80f;
    }

    @Override
    protected float maxPitch() {
        return 80f;
    }

    @Override
    protected float minFov() {
        return 30f;
    }

    @Override
    protected float maxFov() {
        return 120f;
    }

    /**
     * Starts the cruise, which turns the yaw a little each frame until a touch.
     */
    public void startZoom() {
        startCruise();
    }
}
