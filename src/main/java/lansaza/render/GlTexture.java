/*
 * Owns one OpenGL texture name and, for bitmap uploads, the Bitmap behind it, and draws textured
 * quads with the fixed-function pipeline. Each load method deletes any texture it holds, generates
 * a new name, sets linear filtering, uploads its data and leaves the texture bound. release frees
 * the name and recycles the bitmap. Every GL call here needs a GL context current on the calling
 * thread.
 */
package lansaza.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GlTexture {
	private Bitmap bitmap = null;
	private int textureId = 0;
	
	int textureNames[] = new int[1];

	private static int nextPowerOfTwo(int v) {
		// Rounds up to a power of two through the base-2 logarithm. For 600 the exponent is 9, and
		// 512 is below 600, so the result is 1024. For 512 rounding may give an exponent of 8, but
		// the check then corrects the result to 512. Any v of 0 or less yields 1.
		int exponent = (int) (Math.log(v) / Math.log(2));
		int next = 1 << exponent;
		if (next < v)
			next = 1 << (exponent + 1);
		return next;
	}

	/**
	 * Static, so each toFloatBuffer call from any instance replaces it with the newest buffer.
	 */
	private static FloatBuffer vertexBuffer;

	static private FloatBuffer toFloatBuffer(float fv[]) {
		// GL reads client arrays from direct memory in native byte order, at 4 bytes per float.
		// The position is reset to 0 so that drawing starts at the first value.
		ByteBuffer vbb = ByteBuffer.allocateDirect(fv.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(fv);
		vertexBuffer.position(0);
    	return vertexBuffer;
	}

	public void release(GL10 gl) {
		if (textureId != 0) {
			int[] tex = new int[1];
			tex[0] = textureId;

			gl.glDeleteTextures(1, tex, 0);
			// Zeroing the id makes a second release skip the delete.
			textureId = 0;
		}
		if (bitmap != null) {
			if (!bitmap.isRecycled())
				bitmap.recycle();
			bitmap = null;
		}
	}

	public void drawQuad(GL10 gl, float height1, float height2) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_CULL_FACE);

		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// Both strips list bottom-left, bottom-right, top-left, top-right, so their first triangle
		// winds counter-clockwise and survives culling under the default front-face rule. The
		// texture coordinates flip v so that the image's top row lands on the quad's top edge.
		FloatBuffer vBuffer = toFloatBuffer(new float[]{-0.5f, 0.0f, 0.0f, 0.0f, -0.5f, 0.5f, 0.0f, 0.5f});
		FloatBuffer tBuffer = toFloatBuffer(new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f});

		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tBuffer);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		// Draws again over a larger area, reusing the texture coordinate pointer still set from
		// the first strip.
		tBuffer = toFloatBuffer(new float[]{-1f, -1.2f, 1.2f, -1.2f, -1f, 1f, 1.2f, 1f});
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, tBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	public void loadBitmap(GL10 gl, Bitmap bmp) {
		// The old bitmap is recycled only when a different one replaces it, so passing the same
		// bitmap again keeps it alive. The new bitmap stays held here until the next load or
		// release.
		if (bitmap != null && bitmap != bmp && !bitmap.isRecycled())
			bitmap.recycle();
		bitmap = bmp;

		if (textureId != 0) {
			// textureNames still holds the name from the last generate, so this frees it; the
			// block below then runs on every call and uploads again.
			gl.glDeleteTextures(1, textureNames, 0);
			textureId = 0;
		}
		if (textureId == 0) {
			gl.glGenTextures(1, textureNames, 0);
			textureId = textureNames[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public void loadRgbaBytes(GL10 gl, byte[] data, int width, int height) {
		if (textureId != 0) {
			GLES20.glDeleteTextures(1, textureNames, 0);
			textureId = 0;
		}
		if (textureId == 0) {
			GLES20.glEnable(GLES20.GL_TEXTURE_2D);
			
			GLES20.glGenTextures(1, textureNames, 0);
			textureId = textureNames[0];
			
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
			
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
					GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
					GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			
			// Expects width * height * 4 bytes, one byte for each RGBA channel.
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width,height, 0,GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(data));

		}
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
	}

	public void loadIntPixels(GL10 gl, int[] pixels, int width, int height) {
		if (textureId != 0) {
			gl.glDeleteTextures(1, textureNames, 0);
			textureId = 0;
		}
		if (textureId == 0) {
			gl.glGenTextures(1, textureNames, 0);
			textureId = textureNames[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

			gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_LUMINANCE, width, height,
					0, GL10.GL_LUMINANCE, GL10.GL_UNSIGNED_BYTE,
					IntBuffer.wrap(pixels));
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

}
