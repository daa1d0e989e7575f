/*
 * Keeps the latest YUV 4:2:0 frame in three direct buffers and draws it with GLES 2, each plane as
 * a one-channel texture on its own texture unit. init sizes the planes from the line stride, and
 * render copies a frame in under the object's lock. onSurfaceCreated builds the program and the
 * texture names. onDrawFrame takes the same lock, uploads the planes and draws the quad with the
 * display matrix.
 */
package lansaza.render;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import vv.lansaza.render.fishrender.ShaderUtils;

/**
 * Draws YUV 4:2:0 planar frames with GLES 2: the Y plane is stride x height, U and V a quarter of
 * that each; the fragment shader turns them into RGB.
 */
public class CYUV420Render extends CVideoRender {
    /**
     * Passes the texture coordinates through unchanged and places the quad with u_matrix, which
     * onDrawFrame fills from displayMatrix.
     */
    private static final String VERTEX_SHADER = "attribute vec4 a_position;\n"
            + "attribute vec2 a_texCoord;\n"
            + "uniform mat4 u_matrix;\n"
            + "varying vec2 v_texCoord;\n"
            + "void main() {\n"
            + "  gl_Position = u_matrix * a_position;\n"
            + "  v_texCoord = a_texCoord;\n"
            + "}\n";
    /**
     * Each texture's red channel holds that plane's byte. A sample with Y at 0.0625 and U and V at
     * 0.5 gives y = 0 and u = v = 0, so it is drawn black.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 v_texCoord;\n"
            + "uniform sampler2D y_texture;\n"
            + "uniform sampler2D u_texture;\n"
            + "uniform sampler2D v_texture;\n"
            + "void main() {\n"
            + "  float y = 1.1643 * (texture2D(y_texture, v_texCoord).r - 0.0625);\n"
            + "  float u = texture2D(u_texture, v_texCoord).r - 0.5;\n"
            + "  float v = texture2D(v_texture, v_texCoord).r - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.5958 * v, y - 0.39173 * u - 0.81290 * v, y + 2.017 * u, 1.0);\n"
            + "}\n";

    /**
     * Bytes per Y line; after init it is never less than width.
     */
    protected int stride;
    private ByteBuffer yBuffer, uBuffer, vBuffer;
    private FloatBuffer vertices, texCoords;
    private boolean hasFrame;
    private int program, positionLoc, texCoordLoc, matrixLoc, yLoc, uLoc, vLoc;
    /**
     * Texture names for Y, U and V, bound to texture units 0, 1 and 2.
     */
    private final int[] textures = new int[3];

    public CYUV420Render(Context context) {
        super(context);
    }

    @Override
    public void init(int width, int height, int stride) {
        synchronized (this) {
            this.width = width;
            this.height = height;
            // A stride below the width would cut every line short, so it is raised to the width.
            this.stride = stride < width ? width : stride;
            int size = this.stride * height;
            data0 = new byte[size];
            // U and V are half width and half height, a quarter of the Y size each: stride 640 and
            // height 480 give 307200 bytes of Y and 76800 each for U and V.
            data1 = new byte[size / 4];
            data2 = new byte[size / 4];
            yBuffer = BufferUtils.allocateBuffer(size);
            uBuffer = BufferUtils.allocateBuffer(size / 4);
            vBuffer = BufferUtils.allocateBuffer(size / 4);
            // The part of each line past the picture width is left out of the texture coordinates.
            float right = (float) width / this.stride;
            vertices = floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
            // With width 600 and stride 640, right is 0.9375, so the 40 padding bytes of each line
            // stay off screen.
            texCoords = floats(0f, 1f, right, 1f, 0f, 0f, right, 0f);
            hasFrame = false;
        }
    }

    private static FloatBuffer floats(float... values) {
        FloatBuffer fb = BufferUtils.allocateBuffer(values.length * 4).asFloatBuffer();
        fb.put(values).position(0);
        return fb;
    }

    @Override
    public void render(byte[] y, byte[] u, byte[] v) {
        synchronized (this) {
            // Before init there are no buffers, and the frame is dropped.
            if (yBuffer == null) {
                return;
            }
            yBuffer.clear();
            // Each plane is copied up to its buffer's capacity, so a longer array is cut.
            yBuffer.put(y, 0, Math.min(y.length, yBuffer.capacity())).position(0);
            uBuffer.clear();
            uBuffer.put(u, 0, Math.min(u.length, uBuffer.capacity())).position(0);
            vBuffer.clear();
            vBuffer.put(v, 0, Math.min(v.length, vBuffer.capacity())).position(0);
            hasFrame = true;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The program, its locations and the texture names belong to the GL context, so they are
        // made again each time GLSurfaceView creates a surface.
        program = ShaderUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionLoc = GLES20.glGetAttribLocation(program, "a_position");
        texCoordLoc = GLES20.glGetAttribLocation(program, "a_texCoord");
        matrixLoc = GLES20.glGetUniformLocation(program, "u_matrix");
        yLoc = GLES20.glGetUniformLocation(program, "y_texture");
        uLoc = GLES20.glGetUniformLocation(program, "u_texture");
        vLoc = GLES20.glGetUniformLocation(program, "v_texture");
        GLES20.glGenTextures(3, textures, 0);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        GLES20.glViewport(0, 0, w, h);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        synchronized (this) {
            if (!hasFrame) {
                return;
            }
            GLES20.glUseProgram(program);
            // The U and V textures are half the stride and half the height, which matches the
            // sizes init gave their buffers.
            upload(0, textures[0], yLoc, stride, height, yBuffer);
            upload(1, textures[1], uLoc, stride / 2, height / 2, uBuffer);
            upload(2, textures[2], vLoc, stride / 2, height / 2, vBuffer);
            GLES20.glUniformMatrix4fv(matrixLoc, 1, false, displayMatrix(), 0);
            GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 0, vertices);
            GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 0, texCoords);
            GLES20.glEnableVertexAttribArray(positionLoc);
            GLES20.glEnableVertexAttribArray(texCoordLoc);
            // Draws the four corners as a triangle strip that covers clip space before the matrix
            // is applied.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    /**
     * Binds the texture to the given unit, re-specifies its image from data at one byte per texel,
     * and points the sampler uniform at that unit. glUniform1i sets a uniform of the program in
     * use, so the caller must call glUseProgram first.
     */
    private static void upload(int unit, int texture, int location, int w, int h, ByteBuffer data) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Linear filtering without mipmaps and clamping to the edge are what GLES 2 needs to
        // sample textures whose sizes are not powers of two; clamping also stops edge samples from
        // wrapping to the opposite side.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glUniform1i(location, unit);
    }
}
