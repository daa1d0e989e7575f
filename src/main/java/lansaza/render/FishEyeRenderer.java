/*
 * Holds the camera, view and geometry state for a fish-eye view. It fills that state from the
 * source size given through setSize and the surface view given through attachView. The eye sits on
 * the z axis at a distance derived from two angles, looks toward z = -0.5, and uses y as up. Near,
 * far and wide-view positions are derived the same way. resetDefaults divides by the stored source
 * size, so setSize must have stored non-zero sizes before it runs.
 */
package lansaza.render;

import android.opengl.GLSurfaceView;

import media.lansaza.FishEyeInfo;

class FishEyeRenderer implements RenderControl {
	float sphereRadius, startX, startY, endX, endY, scaleX, projScale,
			zoomStep, zoomTarget, fovStart, fovEnd, easeValue;

	float gyroX, gyroY, gyroZ, spinX, spinY, spinZ, coneAngle, coneScale,
			coneOffset, fovStartHalf, fovEndHalf;

	float lensCoeffA, lensCoeffC, principalX, principalY, projTop,
			imageCenterX, lensCoeffAScale, lensCoeffAOffset, coneAngleMin,
			coneAngleMax;

	float edgeFactor, centerScale, texScaleX, startOffsetX, startOffsetY,
			borderWidth, borderHeight, scaleYFactor, cosTilt, warpX, timeStep,
			cruiseX, cruiseY, lastX;

	int rowCount, colStride, rowStride, cellIndex, cellCount, frameIndex,
			frameCounter, displayMode, texWidth, pixelX, pixelY, blendSteps,
			filterTaps, smoothSteps, cruiseCount, cruiseIndex, gridRows;

	boolean dirty, smooth, ready, hasFrame, cruising, touching, inited;

	int sectorCount, pitchSteps, ringCount;
	float maxZoom, minZoom, speedX, speedY;
	boolean autoRotate;
	int frameRate, maxRows, gridColumns, maxSamples, texHeight;
	float viewDistance;

	// size passed through setSize
	float sourceWidth, sourceHeight;
	float stepX, stepY, scaleYBase;
	int modeIndex;
	float tiltX, tiltY, rollAngle, stepSize;

	// camera eye position, look-at point and up vector
	float eyeX, eyeY, eyeZ, lookX, lookY, lookZ, upX, upY, upZ;

	float maxAngle, minAngle, baseAngle, pitchAngle, fieldOfView,
			fieldOfViewDefault, fieldOfViewTarget, damping;

	float focalLength, defaultEyeY, defaultLookY, defaultLookZ;
	float nearEdgeY, nearEdgeZ, farEdgeY, farEdgeZ, edgeViewAngle;
	float wideEyeY, wideEyeZ, wideFieldOfView, wideAngle;

	float[] projectionMatrix = new float[16];
	float[] viewMatrix = new float[16];
	float[] modelMatrix = new float[16];

	byte[] ydata, udata, vdata;

	int viewWidth, viewHeight;
	float aspectRatio;
	GLSurfaceView surfaceView;
	FishEyeInfo listener;

	private void resetDefaults() {
		sectorCount = 8;
		pitchSteps = 4;
		ringCount = 2;
		maxZoom = 1.0f;
		speedX = 1.0f;
		speedY = 1.0f;
		minZoom = 1.0f;
		autoRotate = false;
		frameRate = 20;
		maxRows = 20;
		gridColumns = 10;
		maxSamples = 40;
		texHeight = 15;
		viewDistance = 110.0f;
		// A zero source width or height makes these float divisions give Infinity instead of
		// throwing. With a width of 1920, stepX is 90 / 1920 = 0.046875.
		stepX = 90.0f / sourceWidth;
		stepY = 90.0f / sourceHeight;
		// Maps the source height onto a span of 2; for a height of 1080 that is about 0.00185 per
		// row.
		scaleYBase = 2.0f / sourceHeight;
		modeIndex = 0;
		tiltX = 0.0f;
		rollAngle = 0.0f;
		tiltY = 0.0f;
		stepSize = 0.02f;
		upX = 0.0f;
		upY = 1.0f;
		upZ = 0.0f;
		maxAngle = 180.0f;
		fieldOfView = 60.0f;
		fieldOfViewDefault = 30.0f;
		fieldOfViewTarget = fieldOfViewDefault;
		damping = 0.02f;
		minAngle = 0.0f;
		// With fieldOfView at 60 this is 90 - 30 = 60, which is also where pitchAngle starts.
		baseAngle = 90.0f - fieldOfView / 2.0f;
		pitchAngle = baseAngle;
		// This is the distance from the center at which the chord cut by maxAngle on a circle of
		// radius 0.5 fills fieldOfViewDefault. With maxAngle 180 the half angle is 90 degrees, so
		// sin gives 1 and cos gives almost 0. Since tan(15 degrees) is about 0.268, the result is
		// 0.5 / 0.268 ≈ 1.866, which then becomes eyeZ.
		focalLength = (float) (Math.sin(maxAngle * Math.PI / 360.0) * 0.5
				/ Math.tan(fieldOfViewDefault * Math.PI / 360.0)
				- Math.cos(maxAngle * Math.PI / 360.0) * 0.5);
		defaultEyeY = 0.0f;
		defaultLookZ = -0.5f;
		defaultLookY = 0.0f;
		eyeX = 0.0f;
		eyeY = defaultEyeY;
		eyeZ = focalLength;
		lookX = 0.0f;
		lookY = defaultLookY;
		lookZ = defaultLookZ;
		// At maxAngle 180 the cosine of 90 degrees is only rounding error, so nearEdgeZ and
		// nearEdgeY come out near 0, while farEdgeY is tan(60 degrees) * 0.5 ≈ 0.866.
		nearEdgeZ = (float) (Math.cos(maxAngle * Math.PI / 360.0) * -0.5);
		nearEdgeY = (float) (Math.cos(maxAngle * Math.PI / 360.0) * 0.5
				* Math.tan(baseAngle * Math.PI / 180.0));
		farEdgeZ = -0.5f;
		farEdgeY = (float) (Math.tan(baseAngle * Math.PI / 180.0) * 0.5);
		// Angle in radians from the eye up to the near edge; with nearEdgeY near 0 and a divisor
		// of about 1.866 it is close to 0.
		edgeViewAngle = (float) Math.atan(nearEdgeY / (focalLength - nearEdgeZ));
		wideEyeY = 0.0f;
		// One fifth farther back than the default eye: 1.866 * 1.2 ≈ 2.239.
		wideEyeZ = focalLength + focalLength / 5.0f;
		wideFieldOfView = 70.0f;
		wideAngle = 0.0f;
		GLSurfaceView view = surfaceView;
	}

	@Override
	public void reset() {
	}

	@Override
	public void setPan(float pan, float tilt) {
	}

	@Override
	public void setSize(int width, int height, int scale) {
		sourceWidth = width;
		sourceHeight = height;
	}

	@Override
	public void attachView(GLSurfaceView view) {
		surfaceView = view;
		// Starts at 1 so that a null view still leaves a usable ratio.
		aspectRatio = 1;
		if (view != null) {
			viewWidth = view.getWidth();
			viewHeight = view.getHeight();
			// The size is read only at attach time. A view that reports a height of 0 makes this
			// Infinity, or NaN when the width is also 0.
			aspectRatio = (float) viewWidth / viewHeight;
		}
	}

	@Override
	public void setListener(FishEyeInfo listener) {
		this.listener = listener;
	}

	@Override
	public void setFrameData(byte[] ydata, byte[] udata, byte[] vdata) {
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public float getPitch() {
		return 0.0f;
	}

	@Override
	public float getYaw() {
		return 0.0f;
	}

	@Override
	public float getZoom() {
		return 0.0f;
	}
}
