/*
 * Converts an ARGB bitmap into separate Y, U and V planes in 4:2:0 layout using the integer BT.601
 * formulas. Y has w·h bytes. U and V get one sample per 2×2 block, so with even sides each needs
 * w·h/4 bytes. The input bitmap is recycled.
 */
package media.lansaza;

import android.graphics.Bitmap;

public class YuvConverter {
	// 将位图数据转换为Y、U、V三个平面
	public static void bitmapToYuv(int w, int h, byte[] y, byte[] u, byte[] v, Bitmap bitmap) {
		// 取得像素数据
		int[] pixels = new int[w * h];
		// Row stride w reads the bitmap as tightly packed rows.
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

		// 进行转化
		argbToYuv(y, u, v, pixels, w, h);

		// 释放原始位图
		bitmap.recycle();
	}

	// 将ARGB数据转换为YUV数据
	private static void argbToYuv(byte[] Y, byte[] U, byte[] V, int[] rgb, int width, int height) {
		// Alpha is discarded.
		int R, G, B;
		int i, j;
		int y_index = 0;
		int pixel_index = 0;
		int uv_index = 0;
		int y_value, u_value, v_value;
		for (i = 0; i < height; i++) {
			for (j = 0; j < width; j++) {
				pixel_index = rgb[i * width + j];
				R = (pixel_index & 0x00FF0000) >> 16;
				G = (pixel_index & 0x0000FF00) >> 8;
				B = (pixel_index & 0x000000FF);

				// The added 128 before >>8 rounds the result. White (255,255,255) gives
				// (220·255+128)>>8 = 219, plus 16, so Y = 235.
				y_value = (66 * R + 129 * G + 25 * B + 128 >> 8) + 16;
				if (y_value < 0) {
					y_value = 0;
				}
				if (y_value > 255) {
					y_value = 255;
				}

				// Chroma is centred on 128. For grey pixels the weights cancel: white gives U = V
				// = 128.
				u_value = (-38 * R - 74 * G + 112 * B + 128 >> 8) + 128;
				if (u_value < 0) {
					u_value = 0;
				}
				if (u_value > 255) {
					u_value = 255;
				}

				v_value = (112 * R - 94 * G - 18 * B + 128 >> 8) + 128;
				if (v_value < 0) {
					v_value = 0;
				}
				if (v_value > 255) {
					v_value = 255;
				}

				Y[y_index++] = (byte) y_value;

				// Chroma is taken from the top-left pixel of each 2×2 block rather than averaged.
				if (i % 2 == 0 && j % 2 == 0) {
					V[uv_index] = (byte) v_value;
					U[uv_index] = (byte) u_value;
					uv_index++;
				}
			}
		}
	}
}
