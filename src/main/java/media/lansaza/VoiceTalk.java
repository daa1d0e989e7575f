/*
 * Singleton that runs a two-way voice session and also plays audio for other classes. startTalk
 * stores the peer and starts a thread that opens the native talk session, starts the shared
 * AudioPlayer with the session's parameters and begins microphone capture, whose chunks
 * dataCallback forwards. That thread then feeds received audio to onAudioData until stopTalk
 * clears talking. setTalkMode sets the send and play flags those paths check.
 */
package media.lansaza;

import android.util.Log;

import vv.camera.CameraClient;
import vv.stream.proto.ChannelParams;
import vv.stream.proto.ControlParams;

public class VoiceTalk {
    private static final String TAG = "VVAudio";

    public static final int MODE_RECEIVE = 1;      //只发送，不播放
    public static final int MODE_SEND    = 2;      //只播放，不发送
    public static final int MODE_DUPLEX  = 3;      //发送并播放

    private int channel;
    /**
     * Chunk size passed to capture; replaced by the session's params.count once connected.
     */
    private int sendSize=640;
    private AudioPlayer audioOut = null;
    private AudioRecorder audioIn = null;
    private boolean initialized=false;

    private CameraClient nativeApi=null;

    private long peerId;
    private int  port;
    private String address;
    private String extra;
    private SeekListener listener;
    private static VoiceTalk instance;
    private boolean talking=false;
    private Thread talkThread=null;
    /**
     * -1 when idle; startTalk sets 2 and rejects new sessions until it is -1 again.
     */
    private int talkState=-1;

    private boolean sendEnabled=true;
    private boolean playEnabled=true;

    public static synchronized VoiceTalk getInstance() {
        if (instance == null ) {
            instance = new VoiceTalk();
        }
        return instance;
    }

    private VoiceTalk(){
        nativeApi=CameraClient.getInstance();
        audioOut = AudioPlayer.getInstance();
        audioIn = AudioRecorder.getInstance();
    }

    private DataListener dataCallback = new DataListener() {
        @Override
        public void onData(byte[] data, int dataLen) {
            if(sendEnabled){
                int s=0;
                byte[] frameData=new byte[dataLen];
                System.arraycopy(data,s,frameData,0,dataLen);
                // startTalk sets talkState to 2, which sends captured audio through voiceTalkSend;
                // state 1 would route it to sendAudio on channel.
                if(talkState == MODE_SEND){
                    nativeApi.voiceTalkSend(data, dataLen);
                }
                else if(talkState== MODE_RECEIVE){
                    nativeApi.sendAudio(channel, data, dataLen);
                }
            }
        }
    };
    private class TalkTask implements Runnable{
        @Override
        public void run() {
            int res=nativeApi.startVoiceTalk(peerId, port, address, extra);
            Log.e("DEBUG","vv_voicetalk_start    "+res);
            // talking false here means stopTalk ran while the connection was opening; a session
            // that did open is then closed at once.
            if(talking){
                if (res != 0) {
                    if (listener != null) {
                        listener.onPlayed(res);
                    }
                    // A failed start resets the state so startTalk may be called again.
                    talkState = -1;
                } else {
                    if (listener != null) {
                        listener.onPlayed(1);
                    }
                    ChannelParams params = new ChannelParams();
                    int paramret = nativeApi.voiceTalkGetParam(params);
                    sendSize=params.count;
                    Log.e("DEBUG","p2pAudioSendsize    "+sendSize+"getparamret   "+paramret);
                    audioOut.start(params.mode, params.level);
                    // Capture and playback run until receiveLoop returns; teardown then runs in
                    // reverse order.
                    startPlayback();
                    receiveLoop();
                    stopPlayback();
                    audioOut.releaseTrack();
                    nativeApi.voiceTalkStop();
                }
                talking = false;
            } else if (res == 0) {
                nativeApi.voiceTalkStop();
            }
        }
    }
    private void receiveLoop() {
        byte[] frameData = new byte[2*1024];
        while (VoiceTalk.this.talking) {
            int len = nativeApi.voiceTalkGet(frameData);
            if (len > 0&&talking) {
                // Received audio has no ControlParams, so onAudioData relies on the player started
                // in TalkTask.
                onAudioData(frameData, null, len);
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private int startPlayback() {
        // The guard makes repeated calls do nothing, so capture never starts twice.
        if (initialized) {
            return 1;
        }
        audioIn.setListener(dataCallback);
        audioIn.startRecording(sendSize);
        initialized = true;
        return 1;
    }
    private void stopPlayback() {
        if (initialized) {
            audioIn.setListener(null);
            audioIn.stopRecording();
            initialized = false;
        }
    }

    public int startTalk(long id,int port,String host,String extrainfo){
        if(talkState!=-1){
            return -1;
        }
        if(talking){
            return -1;
        }
        talkState=2;
        this.peerId=id;
        this.port = port;
        this.address = host;
        this.extra=extrainfo;
        talking=true;
        talkThread=new Thread(new TalkTask());
        talkThread.start();
        return 1;
    }
    public void setTalkMode(int mode){
        Log.e("DEBUG","setTalkMode "+mode);
        // Values other than the three modes leave both flags unchanged.
        switch (mode) {
            case MODE_RECEIVE:
                sendEnabled = true;
                playEnabled = false;
                break;
            case MODE_SEND:
                sendEnabled = false;
                playEnabled = true;
                break;
            case MODE_DUPLEX:
                sendEnabled = true;
                playEnabled = true;
        }
    }
    public void setListener(SeekListener l){
        listener=l;
    }

    public void onAudioData(byte[] data, ControlParams params, int len){
        // Playback callers pass params so the player can start on demand; after flushAudio the
        // next such frame starts it again.
        if(!audioOut.isInitialized()){
            if(params!=null)
                audioOut.start(params.index,params.offset);
        }
        if(playEnabled)
            audioOut.write(data,len);
    }

    public boolean isTalking(){
        return talking;
    }

    public void stopTalk(){
        if(talkState==2){
            if(talking){
                talking=false;
                try {
                    // Waits without a time limit until the talk thread has left receiveLoop and
                    // finished teardown.
                    talkThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                talkState=-1;
            }
        }
    }
    public void flushAudio() {
        audioOut.releaseTrack();
    }
}
