/*
 * Plays a live or replayed camera stream through native CameraClient calls. sourceType selects the
 * path: 0 uses a local RTSP URL, 1 a live host channel and 11 a replay by time. openHost or
 * openUrl stops any earlier session, stores the parameters and starts PlayTask on a new thread.
 * PlayTask creates and starts the native player, reports audio details, optionally starts
 * AudioPlayLoop and then runs decodeLoop. decodeLoop paces frames by timestamp and draws them on
 * the GLSurfaceView. saveFrame and captureFrame copy the latest Y plane under frameLock, and stop
 * clears running and joins both threads.
 */
package media.lansaza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.text.TextUtils;

import lansaza.render.CRGB565Render;
import lansaza.render.CVideoRender;
import lansaza.render.CYUV420Render;
import vv.camera.CameraClient;
import vv.stream.proto.ControlParams;
import vv.stream.proto.DataPacket;
import vv.stream.proto.FrameInfo;
import vv.stream.proto.FrameParams;

public class VideoPlayer {
	private Context context = null;
	private String host = null;
	private String user = null;
	private String password = null;
	private String url = null;
	private String altUrl;
	private int playerId = -1;
	private int seekPos;
	private int sourceType;
	private int channel, startPos;
	private PlayerListener listener;
	private GLSurfaceView surfaceView = null;
	private CVideoRender renderer = null;
	private Thread playThread = null;
	private boolean running = false;
	private int handle = 0;
	private FrameParams frameBuffer = null;
	private int decodeMode = 1;// 0-gpu render,1- soft render
	private String audioPath;

	private Thread audioThread = null;
	private int audioExists = 0;

	/**
	 * Nonzero after a successful seek. The audio loop pulls frames only while this or seekBusy is
	 * nonzero, and stop resets it to 0.
	 */
	private int pendingSeek = 0;


	private int audioCodec = 0;
	private int audioChannels = 0;

	private String infoText = "";
	private int seekBusy = 0;
	private boolean paused = false;
	private final Object frameLock = new Object();
	byte[] dataY = null;
	byte[] dataU = null;
	byte[] dataV = null;
	byte[] extraData = null;
	private int videoWidth = 0;
	private int videoHeight = 0;
	int width;
	int height;
	int pixelFormat;

	CameraClient nativePlayer = null;

	VoiceTalk audioOutput;

	public VideoPlayer(Context context, int id, PlayerListener listener) {
		this.context = context;
		this.playerId = id;
		this.listener = listener;
		nativePlayer = CameraClient.getInstance();
		audioOutput = VoiceTalk.getInstance();
		frameBuffer = new FrameParams();
	}

	private String toLocalUrl(String vurl){
		String host = vurl.substring(7);
		int pos = host.indexOf(':');
		if(pos > 0){
			host = host.substring(0, pos);
		}else{
			pos = host.indexOf('/');
			if(pos > 0){
				host = host.substring(0, pos);
			}
		}
		
		String localUrl = vurl.replace(host, "127.0.0.1");
		return localUrl;
	}

	public int getPlayerId() {
		return this.playerId;
	}

	/**
	 * Calls the seek for the current sourceType and records timePos only when the native call
	 * returns 0. The result is 0 or -1, and an unknown sourceType also gives -1.
	 */
	public int seek(int timePos) {
		int rc = -1;
		if (sourceType == 0) {
			rc = nativePlayer.setAudioStatus(handle, timePos);
			if (rc == 0) {
				pendingSeek = timePos;
			}
		} else if (sourceType == 1) {
			rc = nativePlayer.setPlayerAudioStatus(host, channel, timePos);
			if (rc == 0) {
				pendingSeek = timePos;
			}
		} else if (sourceType == 11) {
			rc = nativePlayer.setReplayerAudioStatus(host, channel, timePos);
			if (rc == 0) {
				pendingSeek = timePos;
			}
		}
		return rc == 0 ? 0 : -1;
	}
	
	/**
	 * playerId takes the timeOut argument, so listener callbacks report that value. seekPos takes
	 * streamType and is later passed to setFramerate, and time is kept in audioPath for
	 * replayByTime.
	 */
	public int openHost(String host, String user, String password,
			int timeOut, int streamType, int sourceType, int channel,int startPos,String time) {
		stop();

		this.host = host;
		this.user = user;
		this.password = password;
		this.playerId = timeOut;
		this.seekPos = streamType;
		this.sourceType = sourceType;
		this.channel = channel;
		this.startPos = startPos;
		this.audioPath=time;

		running = true;
		playThread = new Thread(new PlayTask());
		playThread.start();

		return 0;
	}



	/**
	 * Shares the object lock with stop. url is rebuilt only for sourceType 0, and info becomes the
	 * text sent with every onMessage.
	 */
	public synchronized int openUrl(String vurl, String host, String user,
			String password, int timeOut, int streamType, int sourceType,int channel,int startPos,String info) {
		stop();

		if (sourceType == 0) {
			this.url = toLocalUrl(vurl);
		}
		this.host = host;
		this.user = user;
		this.password = password;
		this.playerId = timeOut;
		this.seekPos = streamType;
		this.sourceType = sourceType;
		this.channel = channel;
		this.startPos = startPos;
		this.infoText = info;

		running = true;
		playThread = new Thread(new PlayTask());
		playThread.start();

		return 0;
	}


	/**
	 * decodeMode set here is also passed to the native create calls in PlayTask. It must therefore
	 * run before openHost or openUrl, and decodeLoop needs the renderer and view it sets.
	 */
	@SuppressLint("NewApi")
	public void setSurfaceView(GLSurfaceView surfaceView) {
		this.surfaceView = surfaceView;
		// Android 3.0 (API 11) or later selects the YUV420 GLES2 renderer; anything lower selects
		// RGB565.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			this.decodeMode = 0;
		}else{
			this.decodeMode = 1;
		}
		if (this.decodeMode == 0) {
			this.renderer = new CYUV420Render(this.context);
			this.surfaceView.setEGLContextClientVersion(2);
		} else if (this.decodeMode == 1) {
			this.renderer = new CRGB565Render(this.context);
		}
		this.surfaceView.setRenderer(this.renderer);
		this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	public void setAudioUrl(String audioUrl){
		this.altUrl = audioUrl;
	}

	void decodeLoop(FrameParams frameInfo) {
		int rc = -1;
		FrameInfo fi = new FrameInfo();

		this.dataY = null;
		this.dataU = null;
		this.dataV = null;
		// Zero sizes make the first real frame take the re-initialisation branch.
		this.videoWidth = 0;
		this.videoHeight = 0;

		long firstPts = 0;
		long firstTs = 0;

		int retry = 0;
		int status = 0;
		int result = 0;
		while (running) {
			if (sourceType == 11) {
				// Locks frameLock so saveFrame/captureFrame never clone dataY while the native call
				// writes it.
				synchronized (frameLock) {
					rc = nativePlayer.getReplayVideoFrame(handle, fi,
							this.dataY, this.dataU, this.dataV, this.videoWidth,
							this.videoHeight);
				}
			} else {
				synchronized (frameLock) {
					rc = nativePlayer.getVideoFrame(sourceType, handle, fi,
							this.dataY, this.dataU, this.dataV, this.videoWidth,
							this.videoHeight);
				}
			}
			// Only rc 0 counts as a frame here, unlike the record player, which accepts any
			// non-negative result.
			if (rc == 0) {
				// The renderer is re-initialised and its plane arrays become the target of later
				// native reads. The frame that triggered this is not drawn.
				if (this.videoWidth != fi.width || this.videoHeight != fi.height) { // firstFrame
					this.videoWidth = fi.width;
					this.videoHeight = fi.height;
					this.renderer.init(fi.width, fi.height, fi.format);
					this.listener.onSize(this.playerId, fi.width, fi.height);
					this.listener.onMessage(this.playerId, 1, infoText,0);
					firstPts = fi.timestamp;
					firstTs = System.currentTimeMillis();
					this.dataY = this.renderer.get_data0();
					this.dataU = this.renderer.get_data1();
					this.dataV = this.renderer.get_data2();

					width = fi.width;
					height = fi.height;
					pixelFormat = fi.format;
				} else {
					long pts = fi.timestamp;
					long ts = System.currentTimeMillis();

					// Pacing example: with an anchor at pts 2000 and wall 8000, a frame with pts
					// 2600 at wall 8150 waits 600 - 150 = 450 ms. A wait over 500 ms is slept in
					// 100 ms steps that recheck running.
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
					// onStatus fires once per decodeLoop, on the first drawn frame.
					if (status == 0) {
						this.listener.onStatus(playerId);
						status = 1;
					}
					this.renderer.render(this.dataY, this.dataU, this.dataV);
					this.surfaceView.requestRender();
				}
				retry = 0;
				result = 1;
			} else {
				retry++;
				try {
					// Gives up only if no frame has ever arrived, after 2000 failures of 10 ms,
					// about 20 seconds. It then reports type -1 through onMessage.
					if (result == 0 && retry == 2000) {
						running = false;

						this.listener.onMessage(this.playerId, -1,infoText,0);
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
	 * Returns -99 before any frame has sized the buffers; otherwise it returns the native
	 * fetchData result for a copy of the Y plane.
	 */
	public int saveFrame(String name) {
		if (this.dataY == null) {
			return -99;
		}
		byte[] tempBuff0;
		synchronized (frameLock) {
			tempBuff0 = (byte[]) this.dataY.clone();
		}

		return this.nativePlayer.fetchData(width,
				height, pixelFormat, tempBuff0, name);
	}

	/**
	 * Makes the source-specific native call before joining, with each join waiting at most 1000
	 * ms. pendingSeek is cleared so the next session's audio loop idles until a new seek succeeds.
	 */
	public synchronized void stop() {
		if (playThread != null) {
			running = false;
			if (sourceType == 0) {
				nativePlayer.getStatus(handle);
			} else if (sourceType == 1) {
				nativePlayer.getStatusCode(host, channel);
			} else if (sourceType == 11) {
				nativePlayer.stopReplayer(host, channel);
			}

			try {
				playThread.join(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (audioThread != null) {
				try {
					audioThread.join(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			playThread = null;
			audioThread = null;
			this.pendingSeek = 0;
		}
	}

	public void resetSurfaceView(GLSurfaceView view) {
		this.surfaceView = view;
		if (this.decodeMode == 0) {
			this.surfaceView.setEGLContextClientVersion(2);
		}
		this.surfaceView.setRenderer(this.renderer);
		this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	/**
	 * Creates the native player for the current sourceType and applies setFramerate. It then
	 * starts playback with the source's start call; rc stays -1 when no handle was created, and
	 * that value is reported through onMessage.
	 */
	class PlayTask implements Runnable {

		@Override
		public void run() {
			int rc = -1;
			audioExists = 0;
			if (sourceType == 0) {
				handle = nativePlayer.createRtspClient(url, host, user,
						password, decodeMode, 1);
			} else if (sourceType == 1) {
				// A non-empty altUrl selects the createPlayer overload that takes it.
				if(altUrl != null && !TextUtils.isEmpty(altUrl)){
					handle = nativePlayer.createPlayer(host, altUrl, user,
							password, channel, decodeMode);
				}else{
					handle = nativePlayer.createPlayer(host, user, password,
							channel, decodeMode);
				}
			} else if (sourceType == 11) {
				handle = nativePlayer.createReplayer(host, user, password,
						channel, decodeMode);
			}

			if (handle > 0) {
				nativePlayer.setFramerate(handle, seekPos);
				if (sourceType == 0) {
					rc = nativePlayer.loadPage(handle);
				} else if (sourceType == 1) {
					rc = nativePlayer.startPlay(host, channel, startPos);
				} else if (sourceType == 11) {
					rc = nativePlayer.replayByTime(host, channel, audioPath);
				}
			}
			if (handle > 0 && rc == 0) {
				if (sourceType == 0) {
					audioExists = nativePlayer.streamExists(handle);
				} else if (sourceType == 1) {
					audioExists = nativePlayer.hasAudio(host, channel);
				} else if (sourceType == 11) {
					audioExists = nativePlayer.hasAudio2(host, channel);
				}
				audioCodec = nativePlayer.enableP2pTalk(handle);
				audioChannels = nativePlayer.setP2pSendSize(handle);
				// With no channel count, audioCodec is reported as -1.
				if(audioChannels <= 0){
					audioCodec = -1;
				}
				listener.onProgress(playerId, audioExists, audioCodec, handle,audioChannels);
				
				System.out.println("thread_play,  audioexist=" + audioExists);

				// The audio thread starts only when the source reports audio as 1.
				if (audioExists == 1) {
					audioThread = new Thread(new AudioPlayLoop());
					audioThread.start();
				}
				decodeLoop(frameBuffer);
			} else {
				listener.onMessage(playerId, rc, infoText, 0);
			}
			if (handle > 0 && sourceType == 0) {
				nativePlayer.getChannel(handle);
			}
			// The handle is cleared only if this thread is still the current play thread or none
			// is set. A thread that outlives stop's join therefore leaves a newer session's handle
			// untouched.
			if (playThread == Thread.currentThread() || playThread == null) {
				handle = 0;
			}
		}
	}

	/**
	 * Idles in 400 ms steps until a seek is pending. It then reads audio frames and forwards them
	 * to VoiceTalk unless a talk is in progress.
	 */
	class AudioPlayLoop implements Runnable {
		@Override
		public void run() {
			ControlParams taginfo = new ControlParams();
			byte[] data = new byte[2048];
			while (running) {
				if (pendingSeek != 0 || seekBusy != 0) {
					int rc = 0;
					if (sourceType == 11) {
						rc = nativePlayer.getReplayAudioFrame(handle, taginfo,data);
					} else {
						rc = nativePlayer.getAudioFrame(sourceType, handle,
								taginfo, data);
					}
					// rc -4 retries after 40 ms; any other nonzero result ends the audio loop.
					if (rc != 0) {
						if (rc == -4) {
							try {
								Thread.sleep(40);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							continue;
						}
						break;
					}
					if (!audioOutput.isTalking()) {
						audioOutput.onAudioData(data, taginfo, taginfo.reserved);
					} 
				} else {
					try {
						Thread.sleep(400);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Returns null before the first frame or when encoding fails. Otherwise the returned packet
	 * holds the whole buffer, and length gives the bytes actually written.
	 */
	public DataPacket captureFrame() {
		DataPacket dp = null;
		if (this.dataY == null) {
			return null;
		}
		byte[] tempBuff0;
		synchronized (frameLock) {
			tempBuff0 = (byte[]) this.dataY.clone();
		}
		// The buffer is sized at two bytes per pixel: 640 by 480 gives 614400 bytes.
		byte[] jpgData = new byte[this.width * this.height * 2];
		int jpgSize = this.nativePlayer
				.encodeRgb565Jpg(width, height, pixelFormat, tempBuff0, jpgData);
		if (jpgSize <= 0) {
			return null;
		}

		dp = new DataPacket();
		dp.length = jpgSize;
		dp.payload = jpgData;

		return dp;
	}
}
