/*
 * Plays a recorded file through the native CameraClient record player. startPlay stops any earlier
 * session, creates a native handle and starts a play thread. That thread starts an audio reader
 * thread and then runs decodeLoop. decodeLoop paces video frames by their timestamps and draws
 * them on the GLSurfaceView, while the audio thread feeds the shared VoiceTalk output. Both loops
 * share the running flag, the handle and the pause state guarded by pauseLock. setSurfaceView must
 * be called before startPlay, because decodeLoop uses the renderer and the view that it sets.
 */
package media.lansaza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.Log;

import lansaza.render.CRGB565Render;
import lansaza.render.CVideoRender;
import lansaza.render.CYUV420Render;
import vv.camera.CameraClient;
import vv.stream.proto.ControlParams;
import vv.stream.proto.FrameInfo;
import vv.stream.proto.FrameParams;

public class RecordPlayer {
	private final static String TAG = "h";
	private Context context = null;
	private PlayerListener listener;
	private FrameListener frameListener;
	private int playerId = -1;

	private GLSurfaceView surfaceView = null;
	private CVideoRender renderer = null;
	private Thread playThread = null;
	private Thread audioThread = null;
	private boolean running = false;
	private int handle = 0;
	private FrameParams frameBuffer = null;
	private int renderMode = 0;
	private int volume = 1;
	private int started = 0;
	private String message = "";

	byte[] dataY = null;
	byte[] dataU = null;
	byte[] dataV = null;
	byte[] extraData = null;
	int width;
	int height;
	int format;
	private int lastWidth = 0;
	private int lastHeight = 0;

	CameraClient nativePlayer = null;

	private boolean paused = false;

	/**
	 * Each instance creates its own lock object, so notifies reach only this player's threads.
	 */
	private String pauseLock = new String("");

	VoiceTalk audioOutput;

	public RecordPlayer(Context context, FrameListener frameListener, PlayerListener listener) {
		this.context = context;
		this.listener = listener;
		this.frameListener = frameListener;
		nativePlayer = CameraClient.getInstance();
		this.frameBuffer = new FrameParams();

		audioOutput = VoiceTalk.getInstance();
		
		// renderMode 0 picks the GLES2 YUV420 renderer and 1 picks RGB565. The same value goes to
		// createRecPlayer, so the native frames match the renderer format.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			this.renderMode = 0;
		}else{
			this.renderMode = 1;
		}
	}

	public int getPlayerId() {
		return this.playerId;
	}

	public int startPlay(String file) {
		// Ends the previous session's threads and releases its handle before a new handle replaces
		// it.
		stop();

		this.handle = this.nativePlayer.createRecPlayer(this.renderMode);
		// A non-positive handle means creation failed: -1 is returned and no thread starts.
		// Otherwise the play thread starts whatever startRecordPlayer returned, and that code is
		// returned to the caller.
		if (this.handle > 0) {
			int recRc = this.nativePlayer.startRecordPlayer(this.handle, file);
			Log.e("DEBUG", "recPlayerStart " + recRc);

			this.running = true;
			this.playThread = new Thread(new StartTask());
			this.playThread.start();

			Log.e("DEBUG", "rec player sec " + recRc);
			return recRc;
		} else {
			return -1;
		}
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	@SuppressLint("NewApi")
	public void setSurfaceView(GLSurfaceView surfaceView) {
		this.surfaceView = surfaceView;
		if (this.renderMode == 0) {
			this.renderer = new CYUV420Render(context);
			this.surfaceView.setEGLContextClientVersion(2);
		} else if (this.renderMode == 1) {
			this.renderer = new CRGB565Render(context);
		}
		this.surfaceView.setRenderer(this.renderer);
		this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	void decodeLoop(FrameParams frameInfo) {
		int rc = -1;
		FrameInfo fi = new FrameInfo();

		this.dataY = null;
		this.dataU = null;
		this.dataV = null;
		// -1 can never equal a real frame size, so the first successful frame always takes the
		// re-initialisation branch.
		this.lastWidth = -1;
		this.lastHeight = -1;

		long firstPts = 0;
		long firstTs = 0;

		int retry = 0;
		int status = 0;
		int result = 0;
		while (this.running) {
			synchronized (this.pauseLock) {
				if (this.paused) {
					try {
						this.pauseLock.wait();
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}
			
			synchronized (this) {
				rc = this.nativePlayer.getRecPlayerVideoFrame(this.handle, fi,
						this.dataY, this.dataU, this.dataV, this.lastWidth,
						this.lastHeight);
			}
			
			// Any non-negative rc counts as a frame, and it is also reported to frameListener.
			if (rc >= 0) {
				frameListener.onFinished(rc);

				// On a size change the renderer is re-initialised and its own plane arrays are
				// passed to later native reads. The frame that caused the change is not drawn;
				// drawing resumes with the next frame.
				if (this.lastWidth != fi.width || this.lastHeight != fi.height) { // firstFrame
					this.lastWidth = fi.width;
					this.lastHeight = fi.height;
					this.renderer.init(fi.width, fi.height, fi.format);
					this.listener.onSize(this.playerId, fi.width, fi.height);
					
					this.listener.onMessage(this.playerId, 1, message,0);
					
					firstPts = fi.timestamp;
					firstTs = System.currentTimeMillis();
					this.dataY = this.renderer.get_data0();
					this.dataU = this.renderer.get_data1();
					this.dataV = this.renderer.get_data2();

					this.width = fi.width;
					this.height = fi.height;
					this.format = fi.format;
					this.listener.onMessage(this.playerId, 1, this.message,0);
				} else {
					long pts = fi.timestamp;
					long ts = System.currentTimeMillis();

					// Re-anchors the clock when the timestamp jumps more than 2000 ms ahead or
					// goes backwards. For example, after a seek from pts 90000 back to 10000,
					// pacing restarts from 10000 and the player does not sleep for the gap.
					if(pts - firstPts > 2000 || (pts - firstPts) < 0){
						firstPts = fi.timestamp;
						firstTs = System.currentTimeMillis();
						ts = System.currentTimeMillis();
						pts = fi.timestamp;
					}
					
					// Sleeps only when media time is ahead of wall time. Example: the anchor is
					// pts 1000 at wall 5000, and a frame with pts 1400 arrives at wall 5100. Then
					// dts = 400 - 100 = 300 ms of sleep, and frames under 10 ms ahead are not
					// delayed.
					if ((ts - firstTs) < (pts - firstPts)) {
						int dts = (int) ((pts - firstPts) - (ts - firstTs));
						if (dts < 10) {
						} else if (dts > 500) {
							try {
								while (dts > 0 && running) {
									if (dts >= 100) {
										Thread.sleep(100);
										dts -= 100;
									} else {
										Thread.sleep(dts);
										dts = 0;
									}
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						} else {
							try {
								Thread.sleep(dts);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					// onStatus is reported only once per decodeLoop, on the first drawn frame.
					if (status == 0) {
						this.listener.onStatus(this.playerId);
						status = 1;
					}
					this.renderer.render(this.dataY, this.dataU, this.dataV);
					this.surfaceView.requestRender();
				}
				retry = 0;
				result = 1;
			} else if (rc == -3) {
				setPaused(true);
			}
			else {
				retry++;
				try {
					// The loop gives up only if no frame has ever succeeded: 2000 failures at 10
					// ms each is about 20 seconds. After the first success, failures are retried
					// indefinitely.
					if (result == 0 && retry == 2000) {
						this.running = false;
						this.listener.onMessage(this.playerId, -1,message,0);
						return;
					}
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Pausing only sets the flag, and the loops block at their next check. Unpausing also wakes
	 * any thread already waiting on pauseLock.
	 */
	public void setPaused(boolean action) {
		this.paused = action;
		if(!action){
			synchronized (pauseLock) {
				pauseLock.notifyAll();
			}
		}
	}
	
	/**
	 * Clears running, then unpauses so waiting threads can see running=false and exit. The handle is released and
	 * audio flushed only after the joins, each at most 1000 ms.
	 */
	public void stop() {
		if (this.playThread != null) {
			this.running = false;
			setPaused(false);

			try {
				this.playThread.join(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (this.audioThread != null) {
				try {
					this.audioThread.join(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			this.playThread = null;
			this.audioThread = null;
			this.nativePlayer.releaseRecPlayer(this.handle);
			this.audioOutput.flushAudio();
			this.handle = 0;
		}
	}

	/**
	 * Attaches the renderer built by setSurfaceView to a new view, so setSurfaceView must have
	 * been called earlier.
	 */
	public void resetSurfaceView(GLSurfaceView view) {
		this.surfaceView = view;
		if(this.renderMode == 0){
			this.surfaceView.setEGLContextClientVersion(2);
		}
		this.surfaceView.setRenderer(this.renderer);
		this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}
	
	public boolean isPaused(){
		return this.paused;
	}

	/**
	 * Runs on the play thread: it starts the audio reader and then blocks in decodeLoop until
	 * running is cleared or the loop gives up.
	 */
	class StartTask implements Runnable {

		@Override
		public void run() {
			started = 1;

			if (handle > 0) {
				if(started == 1){
					audioThread = new Thread(new VideoReadLoop());
					audioThread.start();
				}
				decodeLoop(frameBuffer);
			}
		}
	}

	/**
	 * Reads audio frames from the same handle into a 2048-byte buffer and hands them to VoiceTalk
	 * unless a talk is in progress. It reports each non-negative rc to frameListener, retries
	 * after 40 ms on failure and waits on pauseLock while paused.
	 */
	class VideoReadLoop implements Runnable {
		@Override
		public void run() {
			ControlParams taginfo = new ControlParams();
			byte[] data = new byte[2048];
			while (running) {
				synchronized (pauseLock) {
					if (paused) {
						try {
							pauseLock.wait();
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}
				int rc = nativePlayer.getRecPlayerAudioFrame(handle, taginfo,
						data);
				if (rc >= 0) {
					if (!audioOutput.isTalking()) {
						audioOutput.onAudioData(data, taginfo, taginfo.reserved);
					}
					frameListener.onFinished(rc);
				} else {
					try {
						Thread.sleep(40);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Acts only while a session's play thread exists; the timestamp goes to the native
	 * getTimeoutRange call and its result is not used.
	 */
	public void seek(int timeStamp) {
		if (this.playThread != null) {
			this.nativePlayer.getTimeoutRange(handle, timeStamp);
		}
	}
}
