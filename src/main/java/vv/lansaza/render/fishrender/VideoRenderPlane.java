/*
 * Shows the fish-eye frame unwarped on one square at distance 1, with little room to move: yaw and
 * pitch within ±20 and the field of view 20 to 90 degrees.
 */
package vv.lansaza.render.fishrender;

import android.content.Context;

import java.nio.ByteBuffer;

import media.lansaza.FishEyeInfo;

/**
 * Plane view: the fish-eye circle as it is, flat in front of the viewer; drag moves the view a
 * little, pinch zooms in.
 */
public class VideoRenderPlane extends FishEyeDelegate {
    public byte[] yPlaneBytes, uPlaneBytes, vPlaneBytes;
    public ByteBuffer texYBuffer, texUVBuffer, texVBuffer;

    public VideoRenderPlane(Context context, FishEyeInfo fishEyeInfo) {
        super(fishEyeInfo);
    }

    public void setupSurface(int w, int h, int stride) {
        // The fields alias what allocate built; the margins applied there also crop this square's
        // texture.
        allocate(w, h, stride);
        yPlaneBytes = planeY;
        uPlaneBytes = planeU;
        vPlaneBytes = planeV;
        texYBuffer = bufY;
        texUVBuffer = bufU;
        texVBuffer = bufV;
    }

    @Override
    protected void buildMesh(float[][] out) {
        // Two triangles cover -1..1 at z = -1; v is 1 at the bottom and 0 at the top, so the first
        // image row is drawn at the top.
        float[] pos = {-1, -1, -1, 1, -1, -1, -1, 1, -1, 1, -1, -1, 1, 1, -1, -1, 1, -1};
        float[] tex = {0, 1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 0};
        out[0] = pos;
        out[1] = tex;
    }

    @Override
    protected void resetCamera() {
        yaw = 0;
        pitch = 0;
        // At 90° the square exactly fills the height, since tan 45° = 1 matches its half-size at
        // distance 1.
        fov = 90;
    }

    @Override
    protected float clampYaw(float y) {
        // Replaces the base's wrap-round yaw with a ±20° limit.
        return Math.max(-20f, Math.min(20f, y));
    }

    @Override
    protected float minPitch() {
        return -20f;
    }

    @Override
    protected float maxPitch() {
        return 20f;
    }

    @Override
    protected float minFov() {
        return 20f;
    }

    @Override
    protected float maxFov() {
        return 90f;
    }
}
