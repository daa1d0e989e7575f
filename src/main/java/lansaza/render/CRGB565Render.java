/*
 * Keeps the latest RGB565 frame in a direct buffer and draws it with GL ES 1 as a texture on a
 * quad that fills the view. init sizes the buffers, and render copies a frame in under the
 * object's lock. onDrawFrame takes the same lock on the GL thread, so it never uploads a frame
 * that is only half copied or a buffer that is being resized.
 */
package lansaza.render;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws RGB565 frames with GL ES 1: one buffer of width x height x 2 bytes in get_data0, shown as
 * a texture on a quad filling the view.
 */
public class CRGB565Render extends CVideoRender {
    private ByteBuffer pixels;
    private FloatBuffer vertices, texCoords;
    private boolean hasFrame;
    private final int[] texture = new int[1];

    public CRGB565Render(Context context) {
        super(context);
    }

    @Override
    public void init(int width, int height, int format) {
        synchronized (this) {
            this.width = width;
            this.height = height;
            // Two bytes per pixel: a 640 x 480 frame takes 614400 bytes.
            data0 = new byte[width * height * 2];
            data1 = null;
            data2 = null;
            pixels = BufferUtils.allocateBuffer(data0.length);
            vertices = floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
            // The quad's bottom corners get t = 1, so row 0 of the buffer (t = 0) shows at the top
            // of the view.
            texCoords = floats(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f);
            // The new buffer holds no picture, so nothing is drawn until render delivers a frame
            // of the new size.
            hasFrame = false;
        }
    }

    private static FloatBuffer floats(float... values) {
        FloatBuffer fb = BufferUtils.allocateBuffer(values.length * 4).asFloatBuffer();
        fb.put(values).position(0);
        return fb;
    }

    /** Takes the RGB565 picture from the first buffer; the other two are not used. */
    @Override
    public void render(byte[] rgb, byte[] unused1, byte[] unused2) {
        synchronized (this) {
            if (pixels == null || rgb == null) {
                return;
            }
            pixels.clear();
            // At most the capacity is copied, so a longer array is cut; a shorter one leaves the
            // previous frame's bytes in the rest.
            pixels.put(rgb, 0, Math.min(rgb.length, pixels.capacity())).position(0);
            hasFrame = true;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The texture name is made once per GL context; onDrawFrame re-specifies its image on
        // every frame.
        gl.glGenTextures(1, texture, 0);
        gl.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        gl.glViewport(0, 0, w, h);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        synchronized (this) {
            if (!hasFrame) {
                return;
            }
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
            // GL reads from the buffer's current position, which render reset to 0.
            gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, width, height, 0, GL10.GL_RGB,
                    GL10.GL_UNSIGNED_SHORT_5_6_5, pixels);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            // Scales and shifts the quad as the last DisplayChange asked.
            gl.glLoadMatrixf(displayMatrix(), 0);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glDisable(GL10.GL_TEXTURE_2D);
        }
    }
}
