/*
 * Shows one still image through a fisheye/VR OpenGL renderer. setSurfaceView must run first,
 * because loadImage uses the renderer it creates. It builds a VideoVRRender from the FishEyeInfo,
 * picks the projection mode and attaches the renderer in continuous mode. display then decodes the
 * image file and sizes the renderer to the bitmap. It installs the renderer's touch listener on
 * the UI thread, converts the bitmap into the renderer's Y, U and V arrays and submits them once.
 */
package media.lansaza;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;

import vv.camera.CameraClient;
import vv.lansaza.render.fishrender.FishEyeVideoRender;
import vv.lansaza.render.fishrender.VideoVRRender;

public class FishEyePlayer {
	private final static String TAG = "d";
	private Activity activity = null;
	private String path;
	int frameIndex;
	private int imageWidth;
	private int imageHeight;
	private FishEyeInfo config;
	private int state = -1;
	private GLSurfaceView surfaceView = null;
	private FishEyeVideoRender renderer = null;
	private int projectionMode = 0;
	byte[] dataY = null;
	byte[] dataU = null;
	byte[] dataV = null;

	CameraClient nativePlayer = null;
	private boolean running = false;

	public FishEyePlayer(Activity activity, FishEyeInfo config,
			String imagePath) {
		this.activity = activity;
		nativePlayer = CameraClient.getInstance();
		this.config = config;
		this.path = imagePath;
	}

	/**
	 * Requires setSurfaceView first for renderer. BitmapFactory.decodeFile returns null for an
	 * unreadable file, in which case nothing is loaded. The width is passed as the row stride.
	 */
	private void loadImage() {
		this.dataY = null;
		this.dataU = null;
		this.dataV = null;
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return;
		}
		
		imageWidth = bitmap.getWidth();
		imageHeight = bitmap.getHeight();
		this.renderer.init(imageWidth, imageHeight, imageWidth, projectionMode);
		
		// View methods must run on the UI thread, and loadImage may be called from another thread,
		// so setting the touch listener is posted to the UI thread instead of done directly.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				surfaceView.setOnTouchListener(renderer.getFishEyeOnTouchListener());
			}
		});
		// The plane arrays are fetched only after init has sized the renderer, so the conversion
		// fills the same arrays that render receives.
		dataY = renderer.get_data0();
		dataU = renderer.get_data1();
		dataV = renderer.get_data2();
		
		YuvConverter.bitmapToYuv(imageWidth, imageHeight, dataY, dataU, dataV,
				bitmap);
		
		this.renderer.render(dataY, dataU, dataV);
	}

	public void display() {
		loadImage();
	}

	public void release() {
	}

	@SuppressLint("NewApi")
	public void setSurfaceView(GLSurfaceView surfaceView) {
		this.surfaceView = surfaceView;
		this.renderer = new VideoVRRender(activity, config);
		// Mode 1 selects projection 1 and mode 2 selects projection 0. Any other mode leaves
		// projectionMode unchanged, which starts at 0.
		if(config.mode == 1){
			projectionMode = 1;
		}else if(config.mode == 2){
			projectionMode = 0;
		}
		this.surfaceView.setEGLContextClientVersion(2);
		this.surfaceView.setRenderer(this.renderer);
		// In continuous mode the view keeps redrawing, so the single submitted image stays on
		// screen without further render requests.
		this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}
}
