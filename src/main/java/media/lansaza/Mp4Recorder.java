/*
 * Copies a recorded file into an MP4 file through native calls. startSave opens a native recording
 * player and an MP4 output handle. One worker thread then alternates between pulling a video frame
 * and an audio frame, and writes each to its own track, creating each track from the first frame
 * of its kind. stopSave tears everything down and notifies the stop listener, either on a caller's
 * thread or on the worker when the player reports -3.
 */
package media.lansaza;

import android.app.Activity;
import android.util.Log;

import vv.camera.CameraClient;
import vv.stream.proto.ControlParams;
import vv.stream.proto.FrameInfo;

//直接录制mp4文件
public class Mp4Recorder {
    private static final String EMPTY="";
    private Activity activity;
    private Thread saveThread=null;

    private boolean recording=false;
    /**
     * Receives the newest video frame; its bytes are copied to writeBuffer before the next read
     * overwrites them.
     */
    byte[] readBuffer=new byte[2*1024*1024];

    private int playerHandle=0;
    CameraClient nativeApi=CameraClient.getInstance();

    private long fileHandle=0;
    private boolean headerWritten=false;
    private boolean trackReady=false;
    /**
     * Holds the previous video frame, written only once the next frame's timestamp gives its
     * duration; writeLen is its size.
     */
    byte[]      writeBuffer=new byte[2*1024*1024];
    int writeLen=0;
    int trackId=1024;
    private long lastPts;
    private boolean useVideo=false;
    private StopListener stopListener=null;
    //开启录制
    public int startSave(String fileName,String fmp4Name){
        // Ends any running session first, so the handles and worker of an earlier call are
        // released before new ones replace them.
        stopSave();
        lastPts=0;
        writeLen=0;
        playerHandle=nativeApi.createRecPlayer(0);
        fileHandle=nativeApi.initMp4(fmp4Name,90000);
        //無法創建錄像文件
        if(fileHandle==0) {
            return -1;
        }
        if(playerHandle>0){
            int res = nativeApi.startRecordPlayer(playerHandle, fileName);
            Log.e("DEBUG","recPlayerStart " +res);
            // Recording starts whatever res holds; res is only passed back to the caller.
            recording = true;
            saveThread = new Thread(new RecordStarter());
            saveThread.start();
            return res;
        }
        else{
            return -1;
        }
    }
    //停止錄制
    public synchronized void stopSave(){
        if(saveThread!=null){
            recording = false;
            // When the worker itself calls this at end of playback it cannot join itself, so the
            // join is skipped and teardown, including the listener callback, runs on the worker
            // thread.
            if(saveThread!=Thread.currentThread()){
                try {
                    saveThread.join(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            //stop the playback
            nativeApi.releaseRecPlayer(playerHandle);
            if(fileHandle!=0){
                // The output handle goes to getFlag before being cleared, and both track flags
                // reset so the next session creates fresh tracks.
                nativeApi.getFlag(fileHandle);
                fileHandle=0;
                trackReady=false;
                headerWritten=false;
            }
            playerHandle=0;
            lastPts=0;
            writeLen=0;
            saveThread=null;
            if(this.stopListener!=null){
                stopListener.onStopped();
            }
            Log.e("DEBUG","stopSaveMp4");
        }
    }
    //录制停止回调
    public void setStopListener(StopListener l){
        stopListener=l;
    }
    public interface StopListener{
        void onStopped();
    }

    class RecordStarter implements Runnable {
        public void run() {
            if(playerHandle > 0){
                saveLoop();
            }
        }
    }

    class SampleReadTask implements Runnable{
        public void run() {
            ControlParams params=new ControlParams();
            byte[] frameData=new byte[2*1024];
            while(recording){
                int ret=0;
                synchronized(Mp4Recorder.this){
                    ret=nativeApi.getRecPlayerAudioFrame(playerHandle, params, frameData);
                }
                if(ret >= 0){  //get frame successful then write to local mp4 file
                    if(!trackReady){
                        trackId=nativeApi.createMp4AudioTrack(fileHandle, params.index, params.length,params.offset, 0);
                        trackReady=true;
                    }
                    if(params.reserved>=320){
                        nativeApi.writeMp4Audio(fileHandle,frameData, params.reserved, trackId);
                    }
                }
                if(ret == -3){ //播放结束
                    stopSave();
                    continue;
                }
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    void saveLoop(){
        FrameInfo frameInfo=new FrameInfo();
        ControlParams params=new ControlParams();
        byte[] frameData=new byte[2*1024];
        // Each pass handles one kind of frame and then flips useVideo, so video and audio reads
        // alternate; a failed read of one kind still passes the turn to the other.
        while(recording){
            if(useVideo){
                int ret=nativeApi.getRecordVideoFrame(playerHandle,frameInfo,readBuffer);
                if(ret >= 0){  //get frame successful then write to local mp4 file
                    if(!headerWritten){
                        int res = nativeApi.createMp4VideoTrack(fileHandle, 0, frameInfo.width, frameInfo.height);
                        Log.e("DEBUG","saveMp4CreateVideoTrack"+"   "+"res " + res+"       "+frameInfo.width+"    "+frameInfo.height);
                        headerWritten = true;
                    }
                    // The first frame has no predecessor, so nothing is written until a second
                    // timestamp is known.
                    if(lastPts!=0){
                        // The timestamp delta times 90 becomes the duration of the buffered frame:
                        // timestamps 1000 then 1040 give 3600.
                        long pts=(frameInfo.timestamp-lastPts)*90;
                        if(pts<0){
                            // A negative delta is taken as a wrap past 65535: lastPts 65500 and
                            // timestamp 20 give (35 + 20) * 90 = 4950.
                            pts=((65535-lastPts)+frameInfo.timestamp)*90;
                        }
                        nativeApi.writeMp4Video(fileHandle, writeBuffer, writeLen, pts);
                    }
                    lastPts=frameInfo.timestamp;
                    writeLen=frameInfo.size;
                    System.arraycopy(readBuffer,0,writeBuffer,0,frameInfo.size);
                }
                if(ret == -3){ //播放结束
                    stopSave();
                    break;
                }
            }
            else {
                int ret=nativeApi.getRecPlayerAudioFrame(playerHandle, params, frameData);
                if(ret >= 0){  //get frame successful then write to local mp4 file
                    if(!trackReady){
                        trackId=nativeApi.createMp4AudioTrack(fileHandle, params.index, params.length,params.offset, 0);
                        trackReady=true;
                    }
                    // Audio frames whose byte count in params.reserved is below 320 are not
                    // written.
                    if(params.reserved>=320){
                        nativeApi.writeMp4Audio(fileHandle,frameData, params.reserved, trackId);
                    }

                }
                if(ret == -3){ //播放结束
                    stopSave();
                    break;
                }

            }
            useVideo=!useVideo;
        }
    }
}
