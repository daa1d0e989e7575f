/*
 * Rewrites a recorded file into an MP4 through Android's MediaMuxer. startSave creates the muxer
 * with a fixed AVC video track and an AAC audio track and starts it. It then opens a native
 * recording player and launches a thread that starts an audio worker and itself runs the video
 * loop. Both workers read frames from the native player and write muxer samples while holding this
 * object's monitor, so their reads and writes never interleave. Either worker, on the player's -3
 * result, or an outside caller ends the session through stopSave.
 */
package media.lansaza;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

import vv.camera.CameraClient;
import vv.stream.proto.ControlParams;
import vv.stream.proto.FrameInfo;
import vv.tool.tool.AacEncoder;

public class MuxerRecorder {
    private static final String EMPTY="";
    private Activity activity;
    private Thread writeThread=null;
    private Thread audioThread=null;
    private boolean running=false;
    /**
     * Shared buffer for one video frame of up to 2 MB; writeLoop fills it and wraps it for the
     * muxer inside the monitor.
     */
    byte[] frameBuffer=new byte[2*1024*1024];

    private int playerHandle=0;
    private int startFlag=0;

    private String outputPath="";
    private int pending=0;
    private int pendingCount=0;
    private boolean paused=false;
    private String pauseLock="";
    private boolean flushing=false;
    CameraClient nativeApi=null;
    private MediaMuxer muxer;
    int outWidth;
    int outHeight;
    int lastFrame=0;
    int frameSize=1024;
    int videoTrack=-1;
    int audioTrack=-1;
    long lastPts=0;
    private StopListener stopListener=null;
    public MuxerRecorder(){
        nativeApi = CameraClient.getInstance();
    }
    public int startSave(String fileName,String fmp4Name){
        // Ends a previous session first, which also stops and releases its muxer.
        stopSave();
        lastFrame=0;
        lastPts=0;
        playerHandle=nativeApi.createRecPlayer(0);
        try {
            muxer=new MediaMuxer(fmp4Name,MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720);
            format.setByteBuffer("", ByteBuffer.wrap(new byte[]{}));
            format.setByteBuffer("", ByteBuffer.wrap(new byte[]{}));
            //mime-type
            format.setString(MediaFormat.KEY_MIME, "video/avc");
            //color format
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1920 * 1080);

            MediaFormat format1 = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,8000,1);
            format1.setInteger(MediaFormat.KEY_IS_ADTS, 1);
            format1.setByteBuffer("", ByteBuffer.wrap(new byte[]{}));
            format1.setInteger(MediaFormat.KEY_BIT_RATE, 96000);
            format1.setInteger(MediaFormat.KEY_AAC_PROFILE,MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format1.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 100*1024);
            // MediaMuxer accepts tracks only before start(), so both track indexes are fixed here,
            // before any frame is read; the video format says 1280x720 whatever the stream holds.
            videoTrack= muxer.addTrack(format);
            audioTrack= muxer.addTrack(format1);
            muxer.start();
        }
        catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        if(playerHandle>0){
            int res = nativeApi.startRecordPlayer(playerHandle, fileName);
            Log.e("DEBUG","recPlayerStart " +res);
            running = true;
            writeThread = new Thread(new WriteStarter());
            writeThread.start();
            return res;
        }
        else{
            return -1;
        }
    }

    class WriteStarter implements Runnable {
        public void run() {
            startFlag=1;
            if(playerHandle > 0){
                if(startFlag == 1){
                    // The audio worker starts before the video loop so both tracks receive samples
                    // concurrently; this thread then becomes the video writer.
                    audioThread = new Thread(new Mp4WriteTask());
                    audioThread.start();
                }
                writeLoop();               //loop for writing video frames
            }
        }
    }

    public void stopSave(){
        if(writeThread!=null){
            running = false;
            //at the end of the file a worker stops holding this monitor, which keeps the other worker off the muxer
            if(Thread.currentThread()!=writeThread&&Thread.currentThread()!=audioThread){
                // Only an outside caller waits, up to one second per worker, for both loops to see
                // running is false.
                try {
                    writeThread.join(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(audioThread!=null){
                    try {
                        audioThread.join(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            writeThread = null;
            audioThread=null;
            nativeApi.releaseRecPlayer(playerHandle);
            if(muxer!=null){
                // stop() finalizes the MP4 after the workers' last writes; the track indexes reset
                // to -1 with the muxer gone.
                muxer.stop();
                muxer.release();
                audioTrack=-1;
                videoTrack=-1;
            }
            playerHandle=0;
            lastFrame=0;
            if(stopListener!=null){
                stopListener.onStopped();
            }
            Log.e("DEBUG","stopSaveMp4");
        }
    }

    public void setStopListener(StopListener l){
        stopListener=l;
    }

    public interface StopListener{
        void onStopped();
    }

    class Mp4WriteTask implements Runnable{
        public void run() {
            ControlParams params=new ControlParams();
            AacEncoder encoder=new AacEncoder();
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
                synchronized(MuxerRecorder.this){
                    int ret=nativeApi.getRecPlayerAudioFrame(playerHandle, params, frameData);
                    if(ret >= 0){  //get frame successful then write to local mp4 file
                        try {
                            // Only the params.reserved bytes the player filled are copied, so the
                            // encoder sees exactly one frame.
                            byte[] data=new byte[params.reserved];
                            System.arraycopy(frameData,0,data,0,params.reserved);
                            data=encoder.encode(data);
                            // The encoder may return an empty array while it has no finished
                            // output; nothing is then written and the audio clock does not
                            // advance.
                            if(data.length>0){
                                MediaCodec.BufferInfo info=new MediaCodec.BufferInfo();
                                ByteBuffer inputBuffer=ByteBuffer.wrap(data,0,data.length);
                                info.offset=0;
                                info.size=data.length;
                                // Each encoded chunk advances the audio clock by a fixed 120000
                                // us, so the first sample lands at 120000 and the second at
                                // 240000, whatever the frame's own time.
                                info.presentationTimeUs=lastPts+120000;
                                lastPts= info.presentationTimeUs;
                                muxer.writeSampleData(audioTrack, inputBuffer, info);
                                Log.e("DEBUG","writeSampleData    "+data.length+"    info.presentationTimeUs  "+info.presentationTimeUs);
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    if(ret == -3){ //播放结束
                        // Called while still holding the monitor, so the video worker cannot touch
                        // the player or muxer during teardown; break then ends this loop and the
                        // encoder is released.
                        stopSave();
                        break;
                    }
                }
            }
            encoder.release();
        }
    }
    void writeLoop(){
        FrameInfo frameInfo=new FrameInfo();
        while(running){
            synchronized(pauseLock){
                // While paused is set the loop waits on pauseLock until it is notified; the flag
                // is checked once per frame.
                if(paused){
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            synchronized (this){
                int ret=nativeApi.getRecordVideoFrame(playerHandle,frameInfo,frameBuffer);
                if(ret >= 0){  //get frame successful then write to local mp4 file
                    MediaCodec.BufferInfo info=new MediaCodec.BufferInfo();
                    ByteBuffer byteBuf= ByteBuffer.wrap(frameBuffer,0,frameInfo.size);
                    info.offset=0;
                    info.size=frameInfo.size;
                    //a frame whose first NAL unit (after the 4-byte start code) is a non-IDR slice (type 1) is no key frame
                    info.flags= (frameBuffer[4]&0x1F)==1?0:MediaCodec.BUFFER_FLAG_KEY_FRAME;

                    // Scaled by 1000 for the microsecond presentation time: timestamp 40 becomes
                    // 40000.
                    info.presentationTimeUs=frameInfo.timestamp*1000L;
                    muxer.writeSampleData(videoTrack, byteBuf, info);
                    Log.e("DEBUG","writeSampleData    "+frameInfo.size+"    info.presentationTimeUs  "+info.presentationTimeUs);
                }
                if(ret == -3){ //播放结束
                    // Ending from the video side: stopSave runs on this thread, skips the joins
                    // and stops the muxer while the monitor keeps the audio worker off it.
                    stopSave();
                    break;
                }
            }
        }
    }
}
