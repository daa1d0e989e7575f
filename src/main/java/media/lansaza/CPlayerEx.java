/*
 * Plays one camera stream, live or replayed, and draws its frames with OpenGL. A start method
 * first calls stop(), saves the connection settings and launches PlayStartTask on a new thread.
 * That task creates a native handle and starts the stream according to playType, reports the
 * result to the listener, and may start AudioPumpTask. It then blocks in runPlayLoop, which polls
 * decoded frames, paces them by timestamp and renders them into the main or the back
 * GLSurfaceView. The volatile running flag stops both threads. Native frame calls and the swapping
 * of the data0–data2 plane buffers happen under this object's lock, which saveSnapshot and
 * captureFrame also take. setSurfaceView must be called before the first frame arrives, because
 * the loop uses the renderer it creates.
 */
package media.lansaza;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

import vv.camera.CameraClient;
import lansaza.render.CVideoRender;
import lansaza.render.CYUV420Render;
import lansaza.render.DisplayParams;
import vv.lansaza.render.fishrender.CYUV420FishEye180Render;
import vv.lansaza.render.fishrender.CYUV420FishEye360Render;
import vv.lansaza.render.fishrender.FishEyeVideoRender;
import vv.lansaza.render.fishrender.VideoVRRender;
import vv.stream.proto.ControlParams;
import vv.stream.proto.DataPacket;
import vv.stream.proto.FrameInfo;
import vv.stream.proto.FrameParams;

public class CPlayerEx {
	private Activity activity = null;
	private static final String TAG = "CPlayerEx";

	private String url = null;
	private String username = null;
	private String password = null;
	private String hostOverride = null;
	private int playerId = -1; // 播放器ID

	private GLSurfaceView surfaceView = null; // 主屏幕GLSurfaceView
	private CVideoRender videoRender = null; // 普通视频OpenGL渲染器
	private FishEyeVideoRender fishEyeRender = null; // 鱼眼视频OpenGL渲染器

	private GLSurfaceView backSurfaceView = null;
	private CVideoRender backVideoRender = null;

	/**
	 * Fish-eye view mode. runPlayLoop compares it with fishEyeRender.getMode() and re-initialises
	 * the renderer on the next frame when they differ.
	 */
	private int renderMode = 0;
	private PlayerListener listener = null;
	private Thread playThread = null;
	private Thread audioThread = null;

	/**
	 * stop() writes this on the caller's thread while the play and audio threads read it in their
	 * loops, hence volatile.
	 */
	private volatile boolean running = false; // 播放器状态
	/**
	 * Set by PlayStartTask. A value above 0 means creation succeeded. The task resets it to 0 when
	 * it ends.
	 */
	private int playerHandle = 0; // 当前播放句柄
	private int cacheSize;
	/**
	 * Chooses the native call family: 0 uses createRtspClient/loadPage, 1 uses
	 * createPlayer/startPlay and 11 uses createReplayer/replayByTime. Any other value creates no
	 * handle.
	 */
	private int playType; // 当前播放类型
	private int channel = 0; // 当前通道号
	private int startOffset = 0;
	CameraClient nativePlayer = null;
	VoiceTalk audioPlayer;

	private FrameParams streamState = null; // 当前流信息
	/**
	 * Set to 1 once startPlay or replayByTime has been called, whatever status they returned.
	 * stop() calls the suspend methods only while it is still 0.
	 */
	private int started = 0; // 当前播放状态，status!=0说明已开始播放
	private String startTimeText = null; // 回放时的起始时间

	/**
	 * With 1, frames go to surfaceView. With 4, they go to backSurfaceView. With any other value,
	 * frames are fetched but not drawn.
	 */
	private int displayMode = 1; // 当前显示模式：1前景，4背景

	/** 
     * 滑块进入目标位置的动画类 
     */  
    class JumpInterpolator implements TimeInterpolator {  
        public JumpInterpolator() {  
        }  
  
        /**
         * Piecewise parabolas that give a bounce. The curve reaches 1.0 at input 0.4 (6.25·0.16),
         * dips to 0.5 at 0.6, returns to 1.0 at 0.8 (12.5·0.04+0.5), dips to 0.75 at 0.9 and ends
         * at 1.0 at input 1.0 (25·0.01+0.75).
         */
        public float getInterpolation(float input) {  
            if (input <= 0.40f) {  
                return 6.25f * input * input;  
            } else if (input <= 0.80f) {  
                final float t = input - 0.60f;  
                return 12.5f * t * t + 0.5f;  
            } else {  
                final float t = input - 0.90f;  
                return 25f * t * t + 0.75f;  
            }  
        }  
    }  
    
	private void slideIn(View slidingPanel) {  
		// Starts the panel one full height above its place and animates translationY to 0 over 3.5
		// s. If the view has not been laid out yet, its height is 0 and the panel does not move.
		float y1 = - slidingPanel.getHeight();  
		float y2 = 0;  
		ObjectAnimator animator = ObjectAnimator.ofFloat(slidingPanel, "translationY", y1, y2);  
		animator.setInterpolator(new JumpInterpolator());  
        animator.setDuration(3500L);  
        animator.start();
	}
	/**
	 * mode 0 selects the plain YUV renderer. Modes 1 and 2 select the fish-eye renderer. The
	 * render loop reads this for every frame, so it has to agree with the renderer that
	 * setSurfaceView built.
	 */
	private FishEyeInfo options = null; // 记录当前Activity中鱼眼播放的设置参数

	public CPlayerEx(Activity activity, int mediaPlayerId, PlayerListener listener, FishEyeInfo fishEyeInfo) {
		this.activity = activity;
		this.playerId = mediaPlayerId;
		this.listener = listener;
		nativePlayer = CameraClient.getInstance();
		audioPlayer = VoiceTalk.getInstance();
		streamState = new FrameParams();
		options = fishEyeInfo;
	}

	public CPlayerEx(Activity activity, int mediaPlayerId, PlayerListener listener) {
		this.activity = activity;
		this.playerId = mediaPlayerId;
		this.listener = listener;
		nativePlayer = CameraClient.getInstance();
		audioPlayer = VoiceTalk.getInstance();
		streamState = new FrameParams();
		// Without fish-eye settings, the player falls back to plain rendering (mode 0).
		options = new FishEyeInfo();
		options.mode = 0;
	}

	// 将地址中的主机部分替换为127.0.0.1
	private String getManualIP(String url) {
		String ip = "127.0.0.1";

		String subUrl = url.substring(7); // 去掉7个字符的协议头
		int idx = subUrl.indexOf(':'); // 是否指定端口
		if (idx <= 0) {
			idx = subUrl.indexOf('/');
		}
		if (idx > 0) { // 截取第一个冒号或斜杠之前的主机部分
			subUrl = subUrl.substring(0, idx);
		}
		// String.replace swaps every occurrence of the host text, not only the first.
		return url.replace(subUrl, ip);
	}

	public int startPlay(String url, String username, String password, int channel, int duration) {
		// Ends any previous session before the fields it reads are overwritten. The method returns
		// 0 at once, and the real outcome reaches the listener from the play thread.
		stop();

		this.url = url;
		this.username = username;
		this.password = password;

		cacheSize = 25;
		playType = 1;
		this.channel = channel;
		this.startOffset = duration;

		running = true;
		playThread = new Thread(new PlayStartTask());
		playThread.start();
		return 0;
	}

	public int seek(int key, int value, int offset) {
		// url is not cleared by stop(), so this still forwards after playback has ended. It
		// returns -1 only if no start method was ever called.
		if (url == null)
			return -1;
		return nativePlayer.controlPtz(url, channel, startOffset, key, value, offset);
	}

	public int startPlayWithOptions(String url, String username, String password, int local,
			int client, int playerType, int channel, int timePosition, String timeText) {
		stop();

		this.url = url;
		this.username = username;
		this.password = password;

		// local replaces the id passed to the constructor, and client becomes the value handed to
		// setFramerate.
		playerId = local;
		cacheSize = client;
		playType = playerType;
		this.channel = channel;
		this.startOffset = timePosition;
		startTimeText = timeText;

		running = true;
		playThread = new Thread(new PlayStartTask());
		playThread.start();
		return 0;
	}

	public int startReplay(String streamId, String cameraName, String password, int channel, String timestamp) {
		stop();

		this.url = streamId;
		this.username = cameraName;
		this.password = password;

		// Replay starts from startTimeText through replayByTime, so the numeric offset and cache
		// size are both 0.
		cacheSize = 0;
		playType = 11;
		this.channel = channel;
		startOffset = 0;
		startTimeText = timestamp;

		running = true;
		playThread = new Thread(new PlayStartTask());
		playThread.start();
		return 0;
	}

	private String resolvedUrl = null;
	private String extraTag = "";

	public int startPlayByUrl(String camName, String url, String username, String password, int playerId,
			int cacheSize, int protocol, int channel, int timeOffset, String tag) {

		// Only protocol 0 recomputes resolvedUrl, from camName. Other protocols keep any value
		// left by an earlier call, and createRtspClient receives it as its first argument.
		if (protocol == 0) {
			resolvedUrl = getManualIP(camName);
		}

		stop(); // 释放资源------------------

		this.url = url;
		this.username = username;
		this.password = password;
		this.playerId = playerId;
		this.cacheSize = cacheSize;
		this.playType = protocol;
		this.channel = channel;
		this.startOffset = timeOffset;
		this.extraTag = tag;

		running = true; // 启动播放任务的线程
		playThread = new Thread(new PlayStartTask());
		playThread.start();
		return 0;
	}

	public void startCruiseIfAvailable() {
		if ((options != null && options.mode == 1) || options.mode == 2) {
			// fishEyeRender exists only after setSurfaceView has run in mode 1 or 2.
			fishEyeRender.startCruise();
		}
	}

	/***********************************************************************************************
	 * 函	数：public void setRenderMode(int renderMode)
	 * 功	能：设置鱼眼渲染模式
	 * 参	数：int renderMode：渲染模式
	 * 返	回：void
	 ************************************************************************************************/
	public void setRenderMode(int renderMode) {
		// Ignored unless options.mode is 1.
		if (options != null && options.mode == 1) {
			if (renderMode != this.renderMode) {
				this.renderMode = renderMode;
			}
		}
	}

	/***********************************************************************************************
	 * 函	数：public void setSurfaceView(GLSurfaceView view)
	 * 功	能：设置主视频播放窗口
	 * 参	数：GLSurfaceView view 视频播放窗口
	 * 返	回：void
	 ************************************************************************************************/
	@SuppressLint("NewApi")
	public void setSurfaceView(GLSurfaceView view) {
		// setEGLContextClientVersion must come before setRenderer, and a GLSurfaceView accepts
		// setRenderer only once, so this must be called once per view.
		surfaceView = view;

		if (options.mode == 0) {
			videoRender = new CYUV420Render(activity);
			surfaceView.setEGLContextClientVersion(2);
			surfaceView.setRenderer(videoRender);
			// Plain video redraws only when the loop calls requestRender for each frame.
			surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		} else {
			if (options.mode == 1 || options.mode == 2) {
				fishEyeRender = new VideoVRRender(activity, options); // 创建鱼眼视频OpenGL渲染器
				if (options.mode == 1) {
					// Mode 1 starts the fish-eye view in render mode 1, and mode 2 starts it in
					// render mode 0.
					renderMode = 1;
				} else if (options.mode == 2) {
					renderMode = 0;
				}
			}
			surfaceView.setEGLContextClientVersion(2);
			surfaceView.setRenderer(fishEyeRender);
			// Fish-eye views redraw continuously, even when no new frame has arrived.
			surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}
	}

	public void setHostOverride(String overrideIp) {
		hostOverride = overrideIp;
	}

	/**
	 * Copies of the last initialised frame geometry, written under the lock and read by
	 * saveSnapshot and captureFrame. lineSize holds frameInfo.format.
	 */
	int frameWidth;
	int frameHeight;
	int lineSize;

	/**
	 * Plane buffers taken from the active renderer. They are passed to the native frame call and
	 * then to render. They stay null until the first valid frame has initialised a renderer.
	 */
	byte[] data0 = null;
	byte[] data1 = null;
	byte[] data2 = null;

	/**
	 * Polls a frame on each pass. Status 0 means a frame arrived, above 0 means data is missing
	 * with a code, and below 0 means nothing is ready yet. The loop ends when running is cleared
	 * or on a fatal condition, each fatal case being reported through onMessage.
	 */
	void runPlayLoop(FrameParams params) {
		int status = -1;
		FrameInfo frameInfo = new FrameInfo(); // 帧参数临时缓存

		data0 = null;
		data1 = null;
		data2 = null;
		// These locals hide the fields of the same name. Starting them at 0 makes the first valid
		// frame take the initialisation branch.
		int frameWidth = 0;
		int frameHeight = 0;

		long sysTime = 0;
		long startPts = 0;
		// Counts consecutive empty polls, each followed by a 10 ms sleep, so 3000 is about 30 s
		// and 1000 about 10 s.
		int timeWaiter = 0; // 无数据等待计数
		int hasFrame = 0; // 是否收到过视频帧
		int notifyOpened = 0; // 是否通知过已打开
		while (running) {
			// 取当前视频帧
			synchronized (this) {
				// Holds the lock that the audio thread also takes, so native calls on the handle
				// never overlap.
				if (playType == 11) {
					status = nativePlayer.getReplayVideoFrame(playerHandle, frameInfo, data0, data1, data2, frameWidth,
							frameHeight);
				} else {
					status = nativePlayer.getVideoFrame(playType, playerHandle, frameInfo, data0, data1, data2,
							frameWidth, frameHeight);
				}

				// A utcTime of 0 leaves the last known time in place.
				if (status == 0 && frameInfo.utcTime != 0)
					frameTimeStamp = frameInfo.utcTime;
			}

			// 判断是否获取了新的视频帧
			if (status == 0) // 新的视频帧
			{
				// Frames with zero size are dropped but still count as data, so timeWaiter is
				// reset.
				if (frameInfo.width == 0 || frameInfo.height == 0) {
					// 帧尺寸无效，不做渲染
				} else if (frameWidth != frameInfo.width || frameHeight != frameInfo.height
						|| (fishEyeRender != null && fishEyeRender.getMode() != renderMode)) // 图像分辨率改变
				{
					// Runs on the first frame, on a resolution change, or when the fish-eye mode
					// no longer matches renderMode.
					frameWidth = frameInfo.width;
					frameHeight = frameInfo.height;
					if (options.mode == 1 || options.mode == 2) {
						fishEyeRender.init(frameInfo.width, frameInfo.height, frameInfo.format, renderMode);
						// View listeners must be set on the UI thread. This loop runs on the play
						// thread.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								surfaceView.setOnTouchListener(fishEyeRender.getFishEyeOnTouchListener());
							}
						});
					} else {
						videoRender.init(frameInfo.width, frameInfo.height, frameInfo.format);
					}
					if (backSurfaceView != null) {
						backVideoRender.init(frameInfo.width, frameInfo.height, frameInfo.format);
					}
					listener.onSize(playerId, frameInfo.width, frameInfo.height);
					// Resets the pacing baseline to the first frame of the new geometry.
					sysTime = System.currentTimeMillis();
					startPts = frameInfo.timestamp;
					// Swaps the buffers and geometry together under the lock, so snapshot code
					// never pairs new arrays with old dimensions.
					synchronized (this) {
					if (options.mode == 1 || options.mode == 2) {
						data0 = fishEyeRender.get_data0();
						data1 = fishEyeRender.get_data1();
						data2 = fishEyeRender.get_data2();
					} else {
						data0 = videoRender.get_data0();
						data1 = videoRender.get_data1();
						data2 = videoRender.get_data2();
					}

					// A renderer without buffers cannot receive frames. The loop reports -1 and
					// ends.
					if (data0 == null || data1 == null || data2 == null) {
						running = false;
						listener.onMessage(playerId, -1, extraTag, 0);
						break;
					}

					Log.e("DEBUG", data0.length + "   " + data1.length + "   " + data2.length + "   linesize0"
							+ frameInfo.format);

					this.frameWidth = frameInfo.width;
					this.frameHeight = frameInfo.height;
					this.lineSize = frameInfo.format;
					}

					// Code 1 tells the listener that a renderer is ready. frameReady turns on the
					// 10-second stall check below.
					listener.onMessage(playerId, 1, extraTag, 0);
					frameReady = true;
				} else {
					// 数据恢复后重新初始化时间基准
					if (waitingData) {
						// The first frame after a status > 0 gap sets a new baseline, so the
						// player does not race to catch up, and sends code 3.
						waitingData = false;
						sysTime = System.currentTimeMillis();
						startPts = frameInfo.timestamp;
						listener.onMessage(playerId, 3, extraTag, 0);
						lastErrorCode = -1;
					}

					// 根据时间显示当前视频帧
					long tick = System.currentTimeMillis();
					long pts = frameInfo.timestamp;
					long elpas = tick - sysTime;
					if (pts < startPts) {
						sysTime = System.currentTimeMillis();
						startPts = frameInfo.timestamp;
					}
					long diffs = pts - startPts;
					if (elpas < diffs) { // 出屏
						int waitTime = (int) (diffs - elpas);
						// Waits under 10 ms are skipped. Waits over 500 ms sleep in 100 ms steps
						// and re-check running, so stop() is not held up; a 1200 ms wait takes 12
						// steps.
						if (waitTime >= 10) {
							try {
								if (waitTime > 500) {
									while (waitTime > 0 && running) {
										if (waitTime >= 100) {
											Thread.sleep(100);
										} else {
											Thread.sleep(waitTime);
										}
										waitTime -= 100;
									}
								} else {
									Thread.sleep(waitTime);
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}

					// onStatus fires once per loop, on the first frame drawn after initialisation.
					if (notifyOpened == 0) {
						listener.onStatus(playerId);
						notifyOpened = 1;
					}
					// 渲染当前视频帧
					if (displayMode == 1 && surfaceView != null) {
						// 主界面显示
						if (options.mode == 1 || options.mode == 2) {
							// The data is handed to the renderer and requestRender queues a draw.
							// Continuous fish-eye views also redraw by themselves.
							fishEyeRender.render(data0, data1, data2);
						} else {
							videoRender.render(data0, data1, data2);
						}
						surfaceView.requestRender();
					} else if (displayMode == 4 && backSurfaceView != null) {
						// 外部界面显示
						backVideoRender.render(data0, data1, data2);
						backSurfaceView.requestRender();
					}

				}
				// Any frame resets the empty-poll counter.
				timeWaiter = 0;
				hasFrame = 1;

			} else if (status > 0) {
				// Enters the waiting state. Each distinct status code is reported once as message
				// 2 and not repeated while it persists.
				if (waitingData == false) {
					waitingData = true;
				}

				if (lastErrorCode != status) {
					lastErrorCode = status;
					listener.onMessage(playerId, 2, extraTag, status);
				}
			} else {
				// The counter grows only on status < 0. Status > 0 neither grows nor resets it.
				try {
					// 连续30秒无数据播放失败
					timeWaiter++;
					// Reports -1 if no frame has arrived after 3000 empty polls, or -99 after 1000
					// consecutive empty polls once a renderer was ready.
					if (hasFrame == 0 && timeWaiter == 3000) {
						running = false;
						listener.onMessage(playerId, -1, extraTag, 0);
						break;
					} else if (frameReady && timeWaiter == 1000) {
						running = false;
						listener.onMessage(playerId, -99, extraTag, 0);
						break;
					}
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}

	private boolean frameReady = false;
	private boolean waitingData = false;
	private int lastErrorCode = -1;

	// 音频处理线程
	class AudioPumpTask implements Runnable {

		// 音频处理任务
		public AudioPumpTask() {
		}

		/**
		 * Pulls audio frames into a 2048-byte buffer and hands them to VoiceTalk. Frames are
		 * dropped while a talk session is active. Status below 0 means retry after 40 ms. Status
		 * above 0 ends the thread.
		 */
		@Override
		public void run() {
			int status = 0;
			ControlParams sysTime = new ControlParams();
			byte[] audioData = new byte[2048];
			while (running) {
				// 音频时间增加响应暂停、时间定位代码——-------
				if (lastPosition == 0 && pending == 0) {
					// Idles in 400 ms steps while lastPosition and pending are both 0. stop() can
					// therefore wait up to about 400 ms for this thread.
					try {
						Thread.sleep(400);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}
				// 音频时间增加响应暂停、时间定位代码——end---------
				synchronized (CPlayerEx.this) {
					// Uses the same lock as the video loop, so native calls on playerHandle are
					// serialised.
					if (playType == 11) {
						status = nativePlayer.getReplayAudioFrame(playerHandle, sysTime, audioData);
					} else {
						status = nativePlayer.getAudioFrame(playType, playerHandle, sysTime, audioData);
					}
				}
				if (status == 0) {
					if (!audioPlayer.isTalking()) {
						Log.e("DEBUG", "audio_stream_params  " + sysTime.index + "    " + sysTime.offset);
						audioPlayer.onAudioData(audioData, sysTime, sysTime.reserved);
					}
				} else if (status < 0) { // 播放中
					try {
						Thread.sleep(40);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else // 音频播放结束(单路)
				{
					break;
				}
			}
		}
	};

	/**
	 * lastPosition becomes non-zero when setSeekPosition succeeds, which lets the audio thread
	 * start pumping. stop() resets it.
	 */
	private int lastPosition = 0;
	private int pending = 0;
	/**
	 * Last non-zero frame utcTime. It is written under the lock and reset by stop().
	 */
	private int frameTimeStamp = 0;

	private int hasAudio = 0;

	// 播放任务
	class PlayStartTask implements Runnable {
		/**
		 * Creates and starts the native stream, queries audio and the two native values given to
		 * onProgress, then blocks in runPlayLoop. On failure it reports the status instead. Either
		 * way it clears playerHandle when done.
		 */
		@Override
		public void run() {
			hasAudio = 0;
			// 启动资源
			int status = -1;
			int playerHandle = CPlayerEx.this.playerHandle;
			if (playType == 0) {
				playerHandle = nativePlayer.createRtspClient(resolvedUrl, url, username, password, 0, 1);
				CPlayerEx.this.playerHandle = playerHandle;
			} else if (playType == 1) {
				// A non-empty hostOverride selects the createPlayer overload that also takes a
				// host.
				if (hostOverride != null && !TextUtils.isEmpty(hostOverride)) {
					playerHandle = nativePlayer.createPlayer(url, hostOverride, username, password, channel, 0);
				} else {
					playerHandle = nativePlayer.createPlayer(url, username, password, channel, 0);
				}
				CPlayerEx.this.playerHandle = playerHandle;
			} else if (playType == 11) {
				playerHandle = nativePlayer.createReplayer(url, username, password, channel, 0);
				CPlayerEx.this.playerHandle = playerHandle;
			}

			if (CPlayerEx.this.playerHandle > 0) // 启动播放资源
			{
				// Applied before the stream starts. cacheSize is 25 from startPlay and 0 from
				// startReplay.
				nativePlayer.setFramerate(playerHandle, cacheSize);
				if (playType == 0) {
					status = nativePlayer.loadPage(playerHandle);
				} else if (playType == 1) {
					status = nativePlayer.startPlay(url, channel, startOffset);
					started = 1;
					Log.e("DEBUG", "StartPlay   " + status);
				} else if (playType == 11) {
					status = nativePlayer.replayByTime(url, channel, startTimeText);
					started = 1;
					Log.e("DEBUG", "ReplayerStartBytime   " + startTimeText + "    " + status);
				} else {
					status = -1;
				}
			}

			// Playback continues only if a handle exists and the start call returned 0. Otherwise
			// the status, -1 when no handle was made, goes to the listener.
			if (CPlayerEx.this.playerHandle > 0 && status == 0) // 若播放资源有效
			{
				if (playType == 0) {
					hasAudio = nativePlayer.streamExists(playerHandle);
				} else if (playType == 1) {
					hasAudio = nativePlayer.hasAudio(url, channel);
				} else if (playType == 11) {
					hasAudio = nativePlayer.hasAudio2(url, channel);
				}

				CPlayerEx.this.duration = nativePlayer.enableP2pTalk(CPlayerEx.this.playerHandle);
				CPlayerEx.this.frameRate = nativePlayer.setP2pSendSize(CPlayerEx.this.playerHandle);

				// A non-positive frameRate makes the duration reported to the listener -1.
				if (frameRate <= 0) {
					duration = -1;
				}
				// 设置播放器资源
				listener.onProgress(playerId, hasAudio, duration, playerHandle, frameRate);

				// The audio thread runs only when the query returns exactly 1.
				if (hasAudio == 1) // 若含有音频，则启动音频线程
				{
					audioThread = new Thread(new AudioPumpTask());
					audioThread.start();
				}
				runPlayLoop(streamState);
			} else {
				listener.onMessage(playerId, status, extraTag, 0);
			}

			// 关闭播放资源
			if (CPlayerEx.this.playerHandle > 0) {
				// RTSP handles get one more native call before the handle is cleared.
				if (playType == 0) {
					nativePlayer.getChannel(playerHandle);
				}
			}
			CPlayerEx.this.playerHandle = 0;
		}
	}

	/***********************************************************************************************
	 * 函	数：public void setOptions(FishEyeInfo info)
	 * 功	能：给播放器设置一些播放参数
	 * 参	数：FishEyeInfo info
	 * 返	回：void
	 ************************************************************************************************/
	public void setOptions(FishEyeInfo info) {
		// Affects renderers created later by setSurfaceView or setBackSurfaceView. The render loop
		// reads the new mode on its next frame.
		options = info;
	}

	/***********************************************************************************************
	 * 函	数：public void changeDisplay(DisplayParams params)
	 * 功	能：显示视频缩放
	 * 参	数：DisplayParams params
	 * 返	回：void
	 ************************************************************************************************/
	public void changeDisplay(DisplayParams params) {
		// Zoom applies to plain video only. In fish-eye modes the main view ignores it.
		if (displayMode == 1) {
			if (options.mode == 1 || options.mode == 2) {
				return;
			}
			videoRender.DisplayChange(params);
			surfaceView.requestRender();
		} else if (displayMode == 4) {
			backVideoRender.DisplayChange(params);
			backSurfaceView.requestRender();
		}
	}

	/***********************************************************************************************
	 * 函	数：public int getPlayerId()
	 * 功	能：获取播放器ID
	 * 参	数：void
	 * 返	回：int 播放器ID
	 ************************************************************************************************/
	public int getPlayerId() {
		return playerId;
	}

	/***********************************************************************************************
	 * 函	数：public int saveSnapshot(String fileName)
	 * 功	能：截图并保存到指定路径
	 * 参	数：String fileName 要保存到的文件路径
	 * 返	回：int 原生接口返回值，无图像数据时返回-4
	 ************************************************************************************************/
	public int saveSnapshot(String fileName) {
		// Clones the planes and geometry under the lock, so the native writer works on a stable
		// copy while the loop keeps rendering. Returns -4 before the first frame has been
		// initialised.
		byte[] cur0;
		byte[] cur1;
		byte[] cur2;

		if (data0 != null && data1 != null && data2 != null) {
			int w, h, ls;
			synchronized (this) {
				cur0 = data0.clone();
				cur1 = data1.clone();
				cur2 = data2.clone();
				w = frameWidth;
				h = frameHeight;
				ls = lineSize;
			}
			int ret = nativePlayer.fetchData3(w, h, ls, cur0, cur1, cur2, fileName);
			return ret;
		} else {
			// 图片数据未产生
			return -4;
		}
	}

	/***********************************************************************************************
	 * 函	数：public void setDisplayMode(int mode)
	 * 功	能：设置显示模式，切换前景与背景窗口
	 * 参	数：int mode
	 * 返	回：void
	 ************************************************************************************************/
	public void setDisplayMode(int mode) {
		displayMode = mode;
	}

	/***********************************************************************************************
	 * 函	数：public void setBackSurfaceView(GLSurfaceView view)
	 * 功	能：设置背景视频播放窗口
	 * 参	数：GLSurfaceView view 视频播放窗口
	 * 返	回：void
	 ************************************************************************************************/
	public void setBackSurfaceView(GLSurfaceView view) {
		// null detaches the back view. The loop then initialises and renders only the main
		// renderer.
		if (view == null) {
			backSurfaceView = null;
			return;
		}
		backSurfaceView = view;
		if (options.mode == 0) {
			backVideoRender = new CYUV420Render(activity);
			backSurfaceView.setEGLContextClientVersion(2);
			backSurfaceView.setRenderer(backVideoRender);
			backSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		} else {
			// Mode 1 uses the 360° fish-eye renderer. Any other non-zero mode uses the 180° one.
			if (options.mode == 1) {
				backVideoRender = new CYUV420FishEye360Render(activity);
			} else {
				backVideoRender = new CYUV420FishEye180Render(activity);
			}

			backSurfaceView.setEGLContextClientVersion(2);
			backSurfaceView.setRenderer(backVideoRender);
			backSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}
	}

	/***********************************************************************************************
	 * 函	数：public int setSeekPosition(int posTime)
	 * 功	能：跳转到指定的时间点
	 * 参	数：int posTime 指定时间点
	 * 返	回：int 0成功，-1失败
	 ************************************************************************************************/
	public int setSeekPosition(int posTime) {
		// On success the position is kept in lastPosition, which also wakes the audio pump. An
		// unknown playType or a native failure returns -1.
		int ret = -1;
		if (playType == 0) {
			if (nativePlayer.setAudioStatus(playerHandle, posTime) == 0) {
				lastPosition = posTime;
				return 0;
			}
		} else if (playType == 1) {
			if (nativePlayer.setPlayerAudioStatus(url, channel, posTime) == 0) {
				lastPosition = posTime;
				return 0;
			}
		} else if (playType == 11) {
			if (nativePlayer.setReplayerAudioStatus(url, channel, posTime) == 0) {
				lastPosition = posTime;
				return 0;
			}
		}
		return ret;
	}

	/***********************************************************************************************
	 * 函	数：public void stop()
	 * 功	能：停止视频播放
	 * 参	数：void
	 * 返	回：void
	 ************************************************************************************************/
	public void stop() {
		// Does nothing unless a play thread was started. It waits up to 1 s for the play thread,
		// then waits for the audio thread with no limit. The audio thread leaves its loop once
		// running is false.
		if (playThread != null) {
			running = false;
			try {
				playThread.join(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 等待线程结束
			if (audioThread != null) {
				try {
					audioThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			if (playType == 0) {
				nativePlayer.getStatus(playerHandle);
			} else if (playType == 1) {
				// The suspend call is made only when the start call was never reached.
				if (started == 0) {
					nativePlayer.suspendPlayer(url, channel);
				}
				int ret = nativePlayer.getStatusCode(url, channel);
				Log.e("DEBUG", "PlayerStop  ret " + ret);
			} else if (playType == 11) {
				if (started == 0) {
					nativePlayer.suspendReplayer(url, channel);
				}
				int ret = nativePlayer.stopReplayer(url, channel);
				Log.e("DEBUG", "ReplayerStop  ret " + ret);
			}
			// 将参数重置为初始状态
			playThread = null;
			audioThread = null;
			// Resets the per-session state so the next start begins clean.
			lastPosition = 0;
			started = 0;
			frameTimeStamp = 0;
			frameReady = false;
			waitingData = false;
			lastErrorCode = -1;

			// 停止播放时需要释放播放资源
			nativePlayer.releasePlayer(url, channel);
			nativePlayer.disconnect();
			audioPlayer.flushAudio();
		}
	}

	public void release() {
		stop();
	}

	/***********************************************************************************************
	 * 函	数：public int getDuration()
	 * 功	能：停止录像
	 * 参	数：void
	 * 返	回：int 原生接口返回值
	 ************************************************************************************************/
	public int getDuration() {
		return nativePlayer.stopRecording(url, channel);
	}
	
	public int getTotalFrames() {
		return nativePlayer.isRecording(url, channel);
	}

	/**
	 * Filled by PlayStartTask from the native calls after a successful start and reported through
	 * onProgress.
	 */
	private int duration = 0;
	private int frameRate = 0;
	/***********************************************************************************************
	 * 函	数：public int saveFile(String fileName, String filePath, int width)
	 * 功	能：开始录像
	 * 参	数：String fileName 录像文件名
	 * 	 	 String filePath 录像路径
	 * 	 	 int width 录像帧宽
	 * 返	回：int 原生接口返回值
	 ************************************************************************************************/
	public int saveFile(String fileName, String filePath, int width) {
		return nativePlayer.startRecord(url, channel, fileName, filePath, width);
	}

	/***********************************************************************************************
	 * 函	数：public DataPacket captureFrame()
	 * 功	能：获取当前帧
	 * 参	数：void
	 * 返	回：DataPacket 返回当前帧的JPEG数据
	 ************************************************************************************************/
	public DataPacket captureFrame() {
		byte[] cur0;
		byte[] cur1;
		byte[] cur2;
		byte[] cur_jpgbuffer;

		// The output buffer is w·h·3/2 bytes, the size of one YUV 4:2:0 frame. For 1280×720 that
		// is 1,382,400 bytes. The JPEG must fit in it, and an encoder result of 0 or less returns
		// null.
		if (data0 != null && data1 != null && data2 != null) {
			int w, h, ls;
			synchronized (this) {
				cur0 = data0.clone();
				cur1 = data1.clone();
				cur2 = data2.clone();
				w = frameWidth;
				h = frameHeight;
				ls = lineSize;
			}
			Log.e("DEBUG", "cur_jpgbuffer " + w * h * 3 / 2);
			cur_jpgbuffer = new byte[w * h * 3 / 2];

			int length = nativePlayer.encodeYuv420Jpg(w, h, ls, cur0, cur1, cur2,
					cur_jpgbuffer);
			if (length <= 0) {
				return null;
			} else {
				DataPacket packet = new DataPacket();
				// payload may be longer than the JPEG, so readers must use length.
				packet.length = length;
				packet.payload = cur_jpgbuffer;
				return packet;
			}
		} else {
			return null;
		}
	}

	/**
	 * The fish-eye main view always reports 1.0. Any displayMode other than 1 reads the back
	 * renderer.
	 */
	public float getMaxXOffset() {
		CVideoRender renderer;
		if (displayMode == 1) {
			if (options.mode == 1 || options.mode == 2) {
				return 1.0f;
			} else {
				renderer = videoRender;
			}
		} else {
			renderer = backVideoRender;
		}
		return renderer.getMaxXoffset();
	}

	/**
	 * Treats frameTimeStamp as seconds and adds the zone's raw offset, converted from ms to s.
	 * Example: UTC+8 gives 28,800,000 ms, so 28,800 is added. Daylight saving is not included.
	 * Returns 0 before any timed frame.
	 */
	public long getCurrentTime() {
		long curtime = 0;
		synchronized (this) {
			if (frameTimeStamp > 0) {
				Calendar cal = Calendar.getInstance();//实例化一个Calender对象 
				TimeZone timeZone = cal.getTimeZone();//得到当前时区 
				int rawOffset = timeZone.getRawOffset();//当前GMT偏移 
				curtime = (long) (frameTimeStamp + rawOffset / 1000);
			}
		}
		return curtime;
	}

	/**
	 * Unadjusted counterpart of getCurrentTime, read under the same lock.
	 */
	public long getLastTimeStamp() {
		long timeStamp = 0;
		synchronized (this) {
			timeStamp = frameTimeStamp;
		}
		return timeStamp;
	}
}
