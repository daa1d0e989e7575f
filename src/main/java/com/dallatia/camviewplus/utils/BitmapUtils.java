/*
 * Decodes, scales, rotates and encodes Android bitmaps. The decoders first read only the image
 * bounds with inJustDecodeBounds, work out an inSampleSize from them, then decode again at reduced
 * size in RGB_565. Most entry points call isEmptyBitmap first, so null or zero-sized input comes
 * back unchanged or as null. Several methods recycle the bitmap they were given once a new one
 * exists, so callers must switch to the returned object. Encoding uses JPEG compression and
 * single-line Base64, and the size-limited variant searches for the JPEG quality that fits a byte
 * limit.
 */
package com.dallatia.camviewplus.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

	/**
	 * @param srcWidth   原始图片的宽
	 * @param srcHeight  原始图片的高
	 * @param reqWidth   希望得到的图片的宽
	 * @param reqHeight  希望得到的图片的高
	 * @return inSampleSize 缩放值
	 */
	public static int calculateInSampleSize(int srcWidth, int srcHeight, int reqWidth,
											int reqHeight) {

		int inSampleSize = 1;

		// Only a source larger than the request on some side is reduced; otherwise 1 is returned.
		if (srcHeight > reqHeight || srcWidth > reqWidth) {

			final int heightRatio = Math.round((float) srcHeight / reqHeight);
			final int widthRatio = Math.round((float) srcWidth / reqWidth);
			// The smaller rounded ratio is turned into a shift of 2. Ratio 2 gives half 1 and 2 <<
			// 1 = 4, ratio 3 (odd) gives 2 << 2 = 8, and ratio 5 gives 2 << 3 = 16. For example,
			// 4000x3000 requested as 2000x1500 has ratios 2 and 2, so the result is 4.
			int sampleSize = Math.min(heightRatio, widthRatio);
			if (sampleSize > 1) {
				int half = sampleSize / 2;
				inSampleSize = 2 << (sampleSize % 2 != 0 ? half + 1 : half);
			}

		}

		return inSampleSize;
	}

	/**
	 * 计算图片压缩比例
	 *
	 * @param options   BitmapFactory.Options 属性集
	 * @param reqWidth  希望得到的图片的宽
	 * @param reqHeight 希望得到的图片的高
	 * @return 按2的倍数计算出来的压缩比例
	 */
	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// 宽高逐次减半，直到任一边小于目标值
		while (true) {
			// Each pass halves both sides and doubles the sample only while the halved width and
			// height still reach the request. The width <= 0 test ends the loop even when reqWidth
			// is zero or negative. Example: 4000x3000 to 1000x750 passes at 2000x1500 and at
			// 1000x750, then 500 < 1000 stops it, giving 4.
			width >>= 1;
			if (width <= 0 || width < reqWidth) {
				break;
			}
			height >>= 1;
			if (height < reqHeight) {
				break;
			}
			inSampleSize <<= 1;
		}
		return inSampleSize;
	}

	/**
	 * 获取图片的拍摄时的手机的角度
	 */
	public static int getRotateDegree(String file) {
		// Delegates to ImageUtils, which reads the rotation stored in the file's EXIF data.
		return ImageUtils.getRotateDegree(file);
	}

	/**
	 * 可自由旋转图像
	 *
	 * @param toDegree
	 * @param toFile   是否回收原图
	 * @return
	 */
	public static Bitmap rotate(
			Bitmap bitmap,
			int toDegree,
			float px,
			float py,
			boolean toFile) {

		// Empty input and a zero angle both hand back the very same object without recycling it,
		// so toFile only matters when a new bitmap is made.
		if ((isEmptyBitmap(bitmap))) {
			return bitmap;
		}

		if (toDegree == 0) {
			return bitmap;
		}

		// Because these are pre-concatenated, points are rotated first, then translated by the
		// bitmap size, then scaled by px and py. So px and py act as scale factors, not as a
		// pivot, and 1 and 1 rotate without resizing.
		Matrix matrix = new Matrix();
		matrix.preScale(px, py);
		matrix.preTranslate(bitmap.getWidth(), bitmap.getHeight());
		matrix.preRotate(toDegree);
		Bitmap rotate = Bitmap.createBitmap(
				bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
		// 是否将原图片回收
		if (toFile && !bitmap.isRecycled()) {
			// Recycling only happens when toFile is set; after that the caller may use only the
			// returned bitmap.
			bitmap.recycle();
		}
		return rotate;
	}

	/**
	 * 判断bitmap是否无效
	 *
	 * @return true 图像无效
	 */
	public static boolean isEmptyBitmap(Bitmap bitmap) {

		// Null, zero width or zero height all count as empty; a recycled bitmap is not checked for
		// here.
		boolean empty = (
				bitmap == null
						|| bitmap.getWidth() == 0
						|| bitmap.getHeight() == 0
		);
		return empty;
	}

	/**
	 * 按最长边等比缩放图片
	 *
	 * @param divisor 最长边的目标长度
	 */
	public static Bitmap compressByScale(Bitmap bitmap, int divisor) {

		if (isEmptyBitmap(bitmap)) {
			return bitmap;
		}

		Bitmap scaleBitmap = bitmap;
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		// 计算缩放比例。
		float scw = 1;// 缩放比例
		float sch = 1;// 缩放比例

		// The longer side becomes divisor and the other side keeps the aspect ratio; a square
		// takes the height branch. Example: 4000x3000 with divisor 1000 gives ratio 0.75, so the
		// output is 1000x750. When the longer side is already within divisor, the input itself is
		// returned and is never enlarged.
		if (bitmap.getWidth() > bitmap.getHeight()) {
			if (bitmap.getWidth() <= divisor) {
				return bitmap;
			}
			sch = (bitmap.getHeight() * 1.0f / bitmap.getWidth());
			h = divisor * sch;
			w = divisor;
		} else {
			if (bitmap.getHeight() <= divisor) {
				return bitmap;
			}
			scw = (bitmap.getWidth() * 1.0f / bitmap.getHeight());
			w = divisor * scw;
			h = divisor;
		}
		// The float sizes are truncated to int. The recycle flag is false, so the caller still
		// owns the original.
		scaleBitmap = ImageUtils.scale(bitmap, (int) w, (int) h, false);
		return scaleBitmap;
	}

	/**
	 * Decodes a file so its longer side is targetLength, or the source length if that is smaller,
	 * and returns null when decoding fails. Example: 4000x3000 with target 1200 gives 1200x900;
	 * inSampleSize 2 decodes 2000x1500, which is then drawn at scale 0.6.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String pathName, int targetLength) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		// Bounds-only pass: it fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(pathName, options);
		int scaleWidth;
		int scaleHeight;
		// Capping at the source size keeps small images from being enlarged; the shorter side
		// follows the aspect ratio and is truncated.
		if (options.outWidth > options.outHeight) {
			scaleWidth = targetLength > options.outWidth ? options.outWidth : targetLength;
			float sch = options.outHeight * 1.0f / (float) options.outWidth;
			scaleHeight = (int) (scaleWidth * sch);
		} else {
			scaleHeight = targetLength > options.outHeight
					? options.outHeight : targetLength;
			float scw = options.outWidth * 1.0f / (float) options.outHeight;
			scaleWidth = (int) (scaleHeight * scw);
		}
		// The sample is chosen so the halved sides still reach the target, so the final draw
		// mostly shrinks rather than enlarges.
		options.inSampleSize = calculateInSampleSize(options, scaleWidth, scaleHeight);
		// inJustDecodeBounds must be cleared before the second decode, or no pixels would be
		// returned.
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
		if (isEmptyBitmap(bitmap)) {
			return null;
		}
		// These factors map the decoded size exactly onto the target, absorbing the slack that
		// power-of-two sampling leaves.
		float sch = scaleHeight * 1.0f / (float) bitmap.getHeight();
		float scw = scaleWidth * 1.0f / (float) bitmap.getWidth();

		Bitmap result = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(result);
		Matrix matrix = new Matrix();
		matrix.setScale(scw, sch);
		canvas.save();
		// The filter adds anti-aliasing and bitmap filtering to the null paint used below, which
		// smooths the resize.
		canvas.setDrawFilter(
				new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		canvas.drawBitmap(bitmap, matrix, null);
		canvas.restore();
		// The intermediate decode is recycled; only the new result is handed back.
		bitmap.recycle();
		return result;

	}

	/**
	 * 按指定角度旋转图片，旋转后回收原图
	 */
	public static Bitmap getRotationAngleZeroBitmap(Bitmap bitmap, int degree) {

		// ImageUtils.rotate is called with pivot (0,0). The input is recycled only when a
		// different bitmap comes back, so afterwards use only the result; empty input is returned
		// as is.
		if (isEmptyBitmap(bitmap)) {
			return bitmap;
		}

		Bitmap result = ImageUtils.rotate(bitmap, degree, 0, 0);
		if (bitmap != result) {
			bitmap.recycle();
		}
		return result;
	}

	/**
	 * 图片转正
	 *
	 * @param path
	 * @return
	 */
	public static Bitmap getRotationAngleZeroBitmap(String path) {

		// Decodes the whole file at full size with no sampling, then rotates it by the recorded
		// degree. A failed decode is returned as is.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (isEmptyBitmap(bitmap)) {
			return bitmap;
		}
		return getRotationAngleZeroBitmap(bitmap, getRotateDegree(path));
	}

	/**
	 * 根据路径获取图片
	 *
	 * @param imgUri       图片路径
	 * @param bitmapLength 限制宽度
	 * @param channelWidth 限制高度
	 * @return
	 */
	public static Bitmap decodeUri(Context context, Uri imgUri, int bitmapLength,
								   int channelWidth) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		// Only outWidth and outHeight get filled. If the Uri is null, uses another scheme or
		// cannot be opened, these stay non-positive and the loop below keeps scale at 1 for
		// non-negative limits.
		readBitmapScale(context, imgUri, options);

		int scale = 1;
		int wi = options.outWidth;
		int hi = options.outHeight;
		int i = 0;
		// The scale rises by one while either side, divided by it, still exceeds 1.4 times its
		// limit. Example: 4000x3000 with both limits 1000 stops at scale 3, where 1333 and 1000
		// are both under 1400. The counter i only caps the number of passes.
		while (true) {
			if (i < Integer.MAX_VALUE) {
				if ((wi / scale > bitmapLength && (wi / scale) > bitmapLength
						* 1.4) || (hi / scale > channelWidth && hi / scale > channelWidth
						* 1.4)) {
					scale++;
					i++;
				} else {
					break;
				}
			} else {
				break;
			}
		}

		// The decoder rounds a non-power-of-two sample such as 3 down to a power of two, so the
		// example above decodes at 2000x1500.
		options.inSampleSize = scale;
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		Bitmap realImage = null;
		// Throwable is caught, so errors such as OutOfMemoryError during decoding also end in
		// null.
		try {
			realImage = readBitmapData(context, imgUri, options);
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}

		return realImage;
	}

	/**
	 * 读取bitmap存根
	 */
	private static Bitmap readBitmapData(Context context, Uri imgUri, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		// Only content and file Uris are read. A null Uri, any other scheme, or a failure to open
		// or decode yields null.
		if (imgUri == null) {
			return null;
		}
		String scheme = imgUri.getScheme();
		if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(
				scheme)) {
			InputStream inputStream = null;
			try {
				inputStream = context.getContentResolver().openInputStream(imgUri);
				bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream is closed whether or not decoding succeeded.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * 按调用方给定的 options 解码图片，用于读取图片尺寸
	 */
	private static void readBitmapScale(Context context, Uri imgUri, BitmapFactory.Options options) {
		// Same opening rules as readBitmapData, but the decode result is dropped; only the out
		// fields written into options matter.
		if (imgUri == null) {
			return;
		}
		String scheme = imgUri.getScheme();
		if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(
				scheme)) {
			InputStream inputStream = null;
			try {
				inputStream = context.getContentResolver().openInputStream(imgUri);
				BitmapFactory.decodeStream(inputStream, null, options);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Encodes at JPEG quality 60 into Base64 without line breaks. Returns null for an empty bitmap
	 * and "" if an IOException is thrown.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		if (isEmptyBitmap(bitmap)) {
			return null;
		}
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
			baos.flush();

			result = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);

		} catch (IOException e) {
			result = "";
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * 获取base64编码
	 */
	public static String bitmapToBase64(Bitmap bitmap, long maxBytes) {

		// A non-positive limit or an empty bitmap gives null before any compression.
		if (isEmptyBitmap(bitmap) || maxBytes <= 0) {
			return null;
		}

		byte[] bytesbypath = getBitmapBytebyMaxByteSize(bitmap, maxBytes);
		return bytesbypath == null
				? null
				: Base64.encodeToString(bytesbypath, Base64.NO_WRAP);
	}

	/**
	 * 将一个图片压缩至指定的byte size
	 */
	public static byte[] getBitmapBytebyMaxByteSize(Bitmap bitmap, long maxByteSize) {

		if (isEmptyBitmap(bitmap) || maxByteSize <= 0) {
			return null;
		}

		// Quality 100 is tried first and kept if it fits. Otherwise quality 0 is tried, and if
		// even that is not below the limit, those quality-0 bytes are returned as they are.
		int maxQuality = 100;
		int minQuality = 0;
		int quality = maxQuality;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, maxQuality, baos);
		if (baos.size() > maxByteSize) {
			baos.reset();
			// 质量压缩到最小
			bitmap.compress(Bitmap.CompressFormat.JPEG, minQuality, baos);
			if (baos.size() < maxByteSize) {
				// 二分法寻找最佳quality
				while (minQuality < maxQuality) {
					// Binary search step: an exact size match stops at once, an oversize result
					// lowers the top to quality - 1, and an undersize result raises the bottom to
					// quality + 1. When the loop ends after a raise, the buffer already holds a
					// fitting encode.
					quality = (minQuality + maxQuality) / 2;
					baos.reset();
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
					long outByteSize = baos.size();
					if (outByteSize == maxByteSize) {
						break;
					} else if (outByteSize > maxByteSize) {
						maxQuality = quality - 1;
					} else {
						minQuality = quality + 1;
					}
				}
				// 二分查找法没寻找到，则取最小值
				if (maxQuality == quality - 1) {
					// The last step lowered the top, so the buffer holds an oversize encode and it
					// is redone at minQuality, then one lower if still over. Example: min 50 and
					// max 51 try 50, find it too big and set max to 49; the redo at 50 is over, so
					// 49 is used.
					baos.reset();
					bitmap.compress(Bitmap.CompressFormat.JPEG, minQuality, baos);

					// 防止极端情况下的quality超过最大值被压缩
					if (baos.size() > maxByteSize) {
						minQuality -= 1;
						if (minQuality >= 0) {
							baos.reset();
							bitmap.compress(Bitmap.CompressFormat.JPEG, minQuality, baos);
						}
					}
				}
				Log.e("quality", "============>> quality: " + minQuality);
			}
		}

		// Returns whichever encode ran last.
		return baos.toByteArray();
	}

	public static Bitmap getBitmapByBase64Decode(String base64) {

		Bitmap decodedByte = null;
		// Null or empty text returns null without decoding, and bytes that decodeByteArray cannot
		// read also give null.
		if (!TextUtils.isEmpty(base64)) {
			byte[] decode = com.blankj.utilcode.util.EncodeUtils.base64Decode(base64);
			decodedByte = BitmapFactory.decodeByteArray(decode, 0, decode.length);
		}
		return decodedByte;
	}

	public static Bitmap createScaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
		// Filtering is off, so scaling samples the nearest pixels. When a new bitmap is made the
		// source is recycled, so callers must use only the result.
		Bitmap dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
		if (src != dst) { // if no scaling, the src == dst
			src.recycle();
		}
		return dst;
	}

	/**
	 * 将 drawable 资源绘制为 Bitmap
	 */
	public static Bitmap getBitmap(int resourceId, int sdkVersion) {

		// Loads the drawable through the application context from Utils.getApp(), which must be
		// set up before the call. The drawable's intrinsic size becomes the bitmap size, so it
		// must be positive.
		Drawable d = ContextCompat.getDrawable(Utils.getApp(), resourceId);
		Canvas canvas = new Canvas();
		Bitmap bitmap = null;
		// At or above the threshold ARGB_8888 keeps transparency; below it RGB_565 has no alpha
		// channel and uses half the memory per pixel.
		if (sdkVersion >= 2013) {
			bitmap = Bitmap.createBitmap(
					d.getIntrinsicWidth(),
					d.getIntrinsicHeight(),
					Bitmap.Config.ARGB_8888
			);
		} else {
			bitmap = Bitmap.createBitmap(
					d.getIntrinsicWidth(),
					d.getIntrinsicHeight(),
					Bitmap.Config.RGB_565
			);
		}
		canvas.setBitmap(bitmap);
		// Bounds must match the bitmap, or the drawable would draw at whatever bounds it held
		// before.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		d.draw(canvas);
		return bitmap;
	}
}
