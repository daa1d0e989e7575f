package lansaza.render;

import android.opengl.GLSurfaceView;

import media.lansaza.FishEyeInfo;

/**
 * Declares a renderer's controls: sizing, attaching a GL surface view and listener, taking three
 * byte-array frame planes, panning, and reporting readiness, pitch, yaw and zoom.
 */
interface RenderControl {
	void reset();

	void setPan(float pan, float tilt);

	void setSize(int startX, int startY, int mode);

	void attachView(GLSurfaceView surfaceView);

	void setListener(FishEyeInfo fishEyeInfo);

	void setFrameData(byte[] yData, byte[] uData, byte[] vData);

	boolean isReady();

	float getPitch();

	float getYaw();

	float getZoom();
}
