package vv.lansaza.render.fishrender;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.MotionEvent;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import lansaza.render.BufferUtils;
import media.lansaza.FishEyeInfo;

/**
 * What the 180, ball and plane views of VideoVRRender share: the frame planes and their upload
 * buffers, a mesh (positions and fish-eye texture coordinates), a camera (yaw, pitch, field of
 * view) drawn with the program VideoVRRender owns, one-finger drag to turn, two-finger pinch to
 * zoom, and a cruise that keeps turning the view.
 */
abstract class FishEyeDelegate {
    protected final FishEyeInfo margins;
    protected int width;
    protected int height;
    protected byte[] planeY, planeU, planeV;
    protected ByteBuffer bufY, bufU, bufV;
    protected FloatBuffer vertexBuffer, texCoordBuffer;
    protected int vertexCount;
    protected volatile float yaw, pitch, fov;
    protected volatile boolean cruising;
    private float cruiseStep = 0.3f;
    private View.OnTouchListener touchListener;

    FishEyeDelegate(FishEyeInfo margins) {
        this.margins = margins == null ? new FishEyeInfo() : margins;
        resetCamera();
    }

    /** Start values of the camera. */
    protected abstract void resetCamera();

    /** Fills positions (x,y,z per vertex) and fish-eye texture coordinates (0..1 in the circle) of triangles. */
    protected abstract void buildMesh(float[][] out);

    /** Keeps yaw in range; a full view turns round (0..360). */
    protected float clampYaw(float y) {
        y = y % 360f;
        return y < 0 ? y + 360f : y;
    }

    /**
     * Fish-eye texture coordinate (0..1, in the circle) of the direction (x, y, z) for an
     * equidistant lens looking down -z with a 180 degree field: the angle from the axis gives the
     * distance from the centre, the angle around it the direction.
     */
    protected static void fishEyeTex(float x, float y, float z, float[] out, int at) {
        double len = Math.sqrt(x * x + y * y + z * z);
        double alpha = Math.acos(Math.max(-1, Math.min(1, -z / len)));
        double phi = Math.atan2(y, x);
        double r = Math.min(0.5, alpha / Math.PI);
        out[at] = (float) (0.5 + r * Math.cos(phi));
        out[at + 1] = (float) (0.5 - r * Math.sin(phi));
    }

    /** Triangles of a rows x cols grid; point(i, j) gives the position of grid point i (0..cols), j (0..rows). */
    protected static float[][] grid(int cols, int rows, GridPoint point) {
        float[] pos = new float[cols * rows * 6 * 3];
        float[] tex = new float[cols * rows * 6 * 2];
        int[][] corners = {{0, 0}, {1, 0}, {0, 1}, {1, 0}, {1, 1}, {0, 1}};
        float[] p = new float[3];
        int n = 0;
        for (int j = 0; j < rows; j++) {
            for (int i = 0; i < cols; i++) {
                for (int[] c : corners) {
                    point.at(i + c[0], j + c[1], p);
                    System.arraycopy(p, 0, pos, n * 3, 3);
                    fishEyeTex(p[0], p[1], p[2], tex, n * 2);
                    n++;
                }
            }
        }
        return new float[][]{pos, tex};
    }

    interface GridPoint {
        void at(int i, int j, float[] out);
    }

    protected abstract float minPitch();

    protected abstract float maxPitch();

    protected abstract float minFov();

    protected abstract float maxFov();

    /** Sizes the planes for frames of width x height with the given line size, and builds the mesh. */
    protected void allocate(int w, int h, int stride) {
        synchronized (this) {
            width = stride < w ? w : stride;
            height = h;
            int size = width * height;
            planeY = new byte[size];
            planeU = new byte[size / 4];
            planeV = new byte[size / 4];
            bufY = BufferUtils.allocateBuffer(size);
            bufU = BufferUtils.allocateBuffer(size / 4);
            bufV = BufferUtils.allocateBuffer(size / 4);
            float[][] mesh = new float[2][];
            buildMesh(mesh);
            float[] tex = mesh[1];
            // The circle sits inside the frame minus the margins and minus the line padding past w.
            for (int i = 0; i < tex.length; i += 2) {
                tex[i] = tex[i] * (w - margins.left - margins.right) / width + margins.left / (float) width;
                tex[i + 1] = tex[i + 1] * (h - margins.top - margins.bottom) / h + margins.top / (float) h;
            }
            vertexCount = mesh[0].length / 3;
            vertexBuffer = BufferUtils.allocateBuffer(mesh[0].length * 4).asFloatBuffer();
            vertexBuffer.put(mesh[0]).position(0);
            texCoordBuffer = BufferUtils.allocateBuffer(tex.length * 4).asFloatBuffer();
            texCoordBuffer.put(tex).position(0);
        }
    }

    /** Turns the view by the given angles, keeping pitch within the view's limits. */
    void turn(float dYaw, float dPitch) {
        yaw = clampYaw(yaw + dYaw);
        pitch = Math.max(minPitch(), Math.min(maxPitch(), pitch + dPitch));
    }

    /** Zooms by factor (above 1 narrows the view), keeping the field of view within limits. */
    void zoom(float factor) {
        if (factor > 0) {
            fov = Math.max(minFov(), Math.min(maxFov(), fov / factor));
        }
    }

    public void drawFrame(GL10 gl, float[] projection, float[] view, float[] mvp, float ratio, float near,
                          int positionLoc, int texCoordLoc, int mvpLoc, int[] yTexture, int yUniform,
                          int[] uTexture, int uUniform, int[] vTexture, int vUniform) {
        synchronized (this) {
            if (vertexBuffer == null) {
                return;
            }
            if (cruising) {
                float before = yaw;
                turn(cruiseStep, 0f);
                if (yaw == before) {
                    // At a limit the cruise turns back.
                    cruiseStep = -cruiseStep;
                }
            }
            upload(0, yTexture[0], yUniform, width, height, bufY);
            upload(1, uTexture[0], uUniform, width / 2, height / 2, bufU);
            upload(2, vTexture[0], vUniform, width / 2, height / 2, bufV);
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            Matrix.perspectiveM(projection, 0, fov, ratio, near, 10f);
            Matrix.setLookAtM(view, 0, 0, 0, 0, 0, 0, -1f, 0, 1f, 0);
            Matrix.rotateM(view, 0, pitch, 1f, 0, 0);
            Matrix.rotateM(view, 0, yaw, 0, 1f, 0);
            Matrix.multiplyMM(mvp, 0, projection, 0, view, 0);
            GLES20.glUniformMatrix4fv(mvpLoc, 1, false, mvp, 0);
            vertexBuffer.position(0);
            GLES20.glVertexAttribPointer(positionLoc, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
            texCoordBuffer.position(0);
            GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
            GLES20.glEnableVertexAttribArray(positionLoc);
            GLES20.glEnableVertexAttribArray(texCoordLoc);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
        }
    }

    private static void upload(int unit, int texture, int uniform, int w, int h, ByteBuffer data) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glUniform1i(uniform, unit);
    }

    /** One finger turns the view (a view width = the field of view); two fingers zoom; a touch stops the cruise. */
    public View.OnTouchListener getTouchListener() {
        if (touchListener == null) {
            touchListener = new View.OnTouchListener() {
                private float lastX, lastY, lastSpan;

                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    int action = ev.getActionMasked();
                    if (action == MotionEvent.ACTION_DOWN) {
                        cruising = false;
                        lastX = ev.getX();
                        lastY = ev.getY();
                    } else if (action == MotionEvent.ACTION_POINTER_DOWN && ev.getPointerCount() == 2) {
                        lastSpan = span(ev);
                    } else if (action == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1) {
                        float perPixel = fov / Math.max(1, v.getWidth());
                        turn((ev.getX() - lastX) * perPixel, (ev.getY() - lastY) * perPixel);
                        lastX = ev.getX();
                        lastY = ev.getY();
                    } else if (action == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 2) {
                        float s = span(ev);
                        if (lastSpan > 0) {
                            zoom(s / lastSpan);
                        }
                        lastSpan = s;
                    } else if (action == MotionEvent.ACTION_POINTER_UP) {
                        int rest = ev.getActionIndex() == 0 ? 1 : 0;
                        lastX = ev.getX(rest);
                        lastY = ev.getY(rest);
                        lastSpan = 0;
                    }
                    return true;
                }

                private float span(MotionEvent ev) {
                    return (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
                }
            };
        }
        return touchListener;
    }

    /** Turns the view on its own, a little each frame, until the next touch. */
    protected void startCruise() {
        cruising = true;
    }
}
