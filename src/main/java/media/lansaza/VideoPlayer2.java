/*
 * Plays back a recorded file. startPlay opens a native recording player and a thread that starts
 * an audio-reading worker and then runs playLoop. playLoop pulls decoded YUV frames, paces them
 * against the wall clock by their timestamps and draws them through the renderer chosen in
 * setGlView, reporting size, status and failure to the PlayerListener. Both loops wait on
 * pauseLock while paused, and the end of the file pauses playback instead of stopping it. stopPlay
 * clears running, wakes paused workers, waits for them and releases the player.
 */
package media.lansaza;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;

import lansaza.render.CVideoRender;
import lansaza.render.CYUV420Render;
import lansaza.render.DisplayParams;
import vv.lansaza.render.fishrender.CYUV420FishEye180Render;
import vv.lansaza.render.fishrender.CYUV420FishEye360Render;
import vv.camera.CameraClient;
import vv.stream.proto.ControlParams;
import vv.stream.proto.FrameInfo;
import vv.stream.proto.FrameParams;

//录像流播放器
public class VideoPlayer2 {
    private static final String EMPTY="";
    private Activity activity;
    private PlayerListener eventListener;
    private FrameListener frameListener;
    /**
     * Latest nonzero utcTime from a decoded frame, read under this object's lock by getTime and
     * getBaseTime.
     */
    private int baseTime;
    private int streamId=-1;
    private GLSurfaceView glView=null;
    private CVideoRender renderer=null;
    private GLSurfaceView secondGlView=null;
    private CVideoRender secondRenderer=null;
    private Thread playThread=null;
    private Thread renderThread=null;
    private boolean running=false;

    private int playerHandle=0;
    private FrameParams playParams=null;
    private int channel=0;
    /**
     * Selects the output: 1 draws through glView and renderer, 4 through secondGlView and
     * secondRenderer.
     */
    private int viewMode=1;
    private int startFlag=0;
    private String tag="";
    private int lastWidth=0;
    private int lastHeight=0;
    private FishEyeInfo options;
    /**
     * Plane buffers handed to the native decoder; after the first frame of each size they are the
     * renderer's own arrays, so frames decode straight into render memory.
     */
    byte[] planeY=null;
    byte[] planeU=null;
    byte[] planeV=null;
    byte[] planeD=null;
    int videoWidth;
    int videoHeight;
    int videoFormat;
    CameraClient nativeApi=null;
    private boolean paused=false;
    /**
     * Monitor the worker loops wait on while paused; setPaused(false) notifies it.
     */
    private String pauseLock=new String("");
    private boolean audioEnabled=false;
    private VoiceTalk audioPlayer;

    public VideoPlayer2(Activity act,FrameListener l1,PlayerListener l2)
    {
        activity=act;
        eventListener=l2;
        frameListener=l1;
        nativeApi = CameraClient.getInstance();
        playParams=new FrameParams();
        audioPlayer=VoiceTalk.getInstance();
        options=new FishEyeInfo();
        // Mode 0 makes setGlView pick the plain YUV renderer.
        options.mode=0;
    }
    public VideoPlayer2(Activity act,FrameListener l1,PlayerListener l2,FishEyeInfo opt)
    {
        activity=act;
        eventListener=l2;
        frameListener=l1;
        nativeApi = CameraClient.getInstance();
        playParams=new FrameParams();
        audioPlayer=VoiceTalk.getInstance();
        options=opt;
    }
    //开启播放
    public int startPlay(String fileName){
        // Stops any previous playback so only one pair of workers uses a player.
        stopPlay();
        playerHandle = nativeApi.createRecPlayer(channel);
        if(playerHandle>0){      //start playback
            int res = nativeApi.startRecordPlayer(playerHandle, fileName);
            Log.e("DEBUG","recPlayerStart " +res);
            // Playback starts whatever res holds; res is only returned.
            running = true;
            playThread = new Thread(new PlaybackStarter());
            playThread.start();
            Log.e("DEBUG","rec player sec " +res);
            return res;
        }
        else{
            return -1;
        }
    }
    //停止播放
    public void stopPlay(){
        if(playThread!=null){
            running = false;
            // Wakes workers blocked in the pause wait so they can see running is false and exit
            // before the joins time out.
            setPaused(false);
            try {
                playThread.join(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(renderThread!=null){
                try {
                    renderThread.join(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            playThread = null;
            renderThread=null;
            // The native player is released after the workers exit or the one-second waits run
            // out; flushAudio then drops the shared audio track.
            nativeApi.releaseRecPlayer(playerHandle);
            audioPlayer.flushAudio();
            playerHandle=0;
            baseTime=0;
        }
    }
    public void seekTo(int offset){
        if(playThread!=null){
            // Passes offset to getTimeoutRange on the current player; does nothing when no
            // playback thread exists.
            nativeApi.getTimeoutRange(playerHandle, offset);
        }
    }
    //设置视频显示控件（GLSurfaceView），单画播放时显示控件
    @SuppressLint("NewApi") 
	public void setGlView(GLSurfaceView view){
        glView=view;
        // Mode 0 redraws only on requestRender, once per decoded frame, while fish-eye modes 1 and
        // 2 redraw continuously; the view must be set before the first frame, since playLoop calls
        // the renderer.
        if(options.mode==0){
            renderer=new CYUV420Render(activity);
            glView.setEGLContextClientVersion(2);
            glView.setRenderer(renderer);
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        }
        else{
            if(options.mode==1){
                renderer=new CYUV420FishEye360Render(activity);
            }
            else if(options.mode==2) {
                renderer=new CYUV420FishEye180Render(activity);
            }

            glView.setEGLContextClientVersion(2);
            glView.setRenderer(renderer);
            glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

        }
    }

    class FrameReadTask implements Runnable{
        //在单独线程中读取音频帧数据
        public void run() {
            ControlParams controlParams=new ControlParams();
            byte[] frameData=new byte[2*1024];
            while(running){
                synchronized(pauseLock){
                    if(paused){
                        try {
                            pauseLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                int ret=nativeApi.getRecPlayerAudioFrame(playerHandle, controlParams, frameData);
                if(ret >= 0) {  //get frame success have frame
                    // Audio goes to the shared VoiceTalk player only when enabled and no talk
                    // session is running; the listener still hears of every frame.
                    if (audioEnabled&&!audioPlayer.isTalking()) {
                        audioPlayer.onAudioData(frameData,controlParams,controlParams.reserved);
                    }
                    frameListener.onFinished(ret);
                }
                else{
                    // No audio frame yet: retry after 40 ms.
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    class PlaybackStarter implements Runnable {
        public void run() {
            startFlag=1;
            if(playerHandle > 0){
                if(startFlag==1){
                    // The thread stored as renderThread reads audio frames; this thread goes on as
                    // the video loop.
                    renderThread=new Thread(new FrameReadTask());
                    renderThread.start();
                }
                playLoop(playParams);               //loop for decode and playback
            }
        }
    }
    void playLoop(FrameParams fparams){
        FrameInfo frameInfo=new FrameInfo();
        int ret=0;
        planeY=null;
        planeU=null;
        planeV=null;
        // -1 makes the first decoded frame count as a size change.
        lastWidth=-1;
        lastHeight=-1;
        long lastSysTime=0;
        long lastStamp=0;
        int nodataCount=0;
        boolean haveFirst=false;
        boolean statusSent=false;
        while(running){
            synchronized(pauseLock){
                if(paused){
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            synchronized (this){
                // The read and the baseTime update share the lock with getTime, so the time is
                // never read mid-update.
                ret=nativeApi.getRecPlayerVideoFrame(playerHandle, frameInfo, planeY, planeU, planeV,lastWidth,lastHeight);
                if(ret==0){
                    if(frameInfo.utcTime!=0){
                        baseTime=frameInfo.utcTime;
                    }
                }
            }
            if(ret >=0){      //get frame success
                frameListener.onFinished(ret);
                haveFirst=true;
                // On a new size the renderer is set up again and its buffers become the decode
                // targets; this frame is not drawn, and the pacing anchor is reset to it.
                if(lastWidth!=frameInfo.width||lastHeight!=frameInfo.height){        //the first frame or frame size changed
                    Log.e("DEBUG",frameInfo.width+"     "+frameInfo.height);
                    lastWidth=frameInfo.width;
                    lastHeight=frameInfo.height;
                    if(options.mode!=1&&options.mode!=2){
                        renderer.init(frameInfo.width,frameInfo.height,frameInfo.format);
                    }
                    else{
                        renderer.setFishEyeOffsize(options.left,options.top,options.right,options.bottom);
                        renderer.init(frameInfo.width,frameInfo.height,frameInfo.format);
                        // The touch listener is set on the UI thread, so the call is posted there.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                glView.setOnTouchListener(renderer.getFishEyeOnTouchListener());      //鱼眼启动滑动控件
                            }
                        });
                    }
                    eventListener.onSize(streamId,frameInfo.width,frameInfo.height);
                    //获取系统时间
                    lastSysTime=System.currentTimeMillis();
                    lastStamp=frameInfo.timestamp;
                    planeY=renderer.get_data0();
                    planeU=renderer.get_data1();
                    planeV=renderer.get_data2();
                    videoWidth=frameInfo.width;
                    videoHeight=frameInfo.height;
                    videoFormat=frameInfo.format;
                    eventListener.onMessage(streamId,1,tag,0);
                }
                else{
                    long curSysTime=System.currentTimeMillis();
                    long curStamp=frameInfo.timestamp;

                    // Both clocks are measured from the same anchor, which moves only on a size
                    // change or a jump, so frames stay in step with wall time overall, not frame
                    // by frame.
                    long diffSysTime=curSysTime-lastSysTime;
                    long diffStamp  =curStamp-lastStamp;
                    // A forward jump beyond 2000 or any backward step re-anchors on this frame,
                    // making both differences zero so no sleep follows.
                    if(diffStamp>2000||diffStamp<0){
                        lastSysTime=System.currentTimeMillis();
                        lastStamp=frameInfo.timestamp;
                        curSysTime=System.currentTimeMillis();
                        curStamp=frameInfo.timestamp;

                        diffSysTime=curSysTime-lastSysTime;
                        diffStamp  =curStamp-lastStamp;
                    }
                    // Sleep only when the stream is ahead of the wall clock by 10 or more: anchor
                    // stamp 1000 at time 5000, frame stamp 1400 at 5100 gives 400 - 100 = 300.
                    if(diffSysTime<diffStamp){
                        int interval=(int)(diffStamp-diffSysTime);
                        if(interval>=10) {
                            try {
                                if(interval>500){
                                    // Long waits go in 100 ms steps so stopPlay is not held up:
                                    // 730 sleeps seven times for 100, then 30.
                                    while(interval>0 && running){
                                        if(interval>=100) {
                                            Thread.sleep(100);
                                        }
                                        else{
                                            Thread.sleep(interval);
                                        }
                                        interval-=100;
                                    }
                                }
                                else{
                                    Thread.sleep(interval);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    //use frame
                    if(!statusSent){
                        // onStatus fires once, on the first frame actually drawn.
                        eventListener.onStatus(streamId);
                        statusSent=true;
                    }
                    if(viewMode==1&&glView!=null){
                        renderer.render(planeY, planeU, planeV);
                        glView.requestRender();
                    }
                    else if(viewMode==4&&secondGlView!=null){
                        secondRenderer.render(planeY, planeU, planeV);
                        secondGlView.requestRender();
                    }
                }
                nodataCount=0;
            }
            else{
                if(ret==-3){ //播放结束
                    // End of file pauses; the loop then blocks on pauseLock at its next pass until
                    // setPaused(false) or stopPlay.
                    setPaused(true);
                } else{
                    nodataCount++;
                    try {
                        // Only before the first frame: 2000 failed reads with 10 ms sleeps, about
                        // 20 s, end playback and report -1 through onMessage; after a frame has
                        // arrived, misses never time out.
                        if (!haveFirst&&nodataCount == 2000) {
                            running = false;
                            eventListener.onMessage(streamId, -1, tag,0);
                            return;
                        }
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    //设置视频显示参数
    public void setDisplayParams(DisplayParams params){
        if(viewMode==1){
            ((CYUV420Render)renderer).DisplayChange(params);
            glView.requestRender();
        }
        else if(viewMode==4){
            ((CYUV420Render)secondRenderer).DisplayChange(params);
            secondGlView.requestRender();
        }
    }
    //开启关闭音频
    public void setAudioEnabled(boolean enabled){
        audioEnabled=enabled;
    }

    public float getMaxXOffset(){       //获取鱼眼画面最大行程
        if(viewMode==1){
            return ((CYUV420Render)renderer).getMaxXoffset();
        }
        else{
            return ((CYUV420Render)secondRenderer).getMaxXoffset();
        }
    }
    //设置播放暂停或恢复
    public void setPaused(boolean pause){
        // Pausing only sets the flag and each loop blocks at its next check; resuming must also
        // notify, since waiters sleep until then.
        paused=pause;
        if(!pause){
            synchronized(pauseLock) {
                pauseLock.notifyAll();
            }
        }
    }
    //返回播放是否暂停状态
    public boolean isPaused(){
        return paused;
    }
    //获取当前播放的进度时间
    public int getTime(){
        synchronized (this){
            Calendar cal = Calendar.getInstance();
            TimeZone timeZone = cal.getTimeZone();
            // The code treats baseTime as seconds: getOffset takes and returns milliseconds, so
            // the offset is divided back; at UTC+8 it adds 28800.
            return baseTime + timeZone.getOffset(baseTime*1000L)/1000;
        }
    }
    public long getBaseTime(){
        synchronized (this){
            return baseTime;
        }
    }
}
