/*
 * Loads the native libraries and exposes one shared instance whose methods are almost all JNI
 * calls into them, covering connection and binding, live, replay and recorded-file playback,
 * search and network setup, device settings, image encoding and MP4 writing. Connection-level
 * calls mostly take or return a long, while player calls take an int. Callers pass FrameInfo,
 * ControlParams, DataPacket objects and byte arrays as arguments. The only Java logic is the
 * singleton and the frame listener that onFrameData forwards to. Class loading runs the library
 * loads and jniinit once, before any method can be called.
 */
package vv.jnilib;

import vv.stream.proto.ChannelParams;
import vv.stream.proto.ControlParams;
import vv.stream.proto.DataPacket;
import vv.stream.proto.FrameInfo;
import vv.stream.proto.PacketHeader;

/**
 * The native instance methods need an object, and callers reach the shared one through
 * getInstance; the implicit public constructor still lets other instances be made.
 */
public class onviflib {
    static {
        // The libraries load in this order. If any of them is missing, class initialization throws
        // UnsatisfiedLinkError, and later uses of the class throw NoClassDefFoundError.
        System.loadLibrary("t2u");
        System.loadLibrary("opus");
        System.loadLibrary("vvonvif_cli");
        System.loadLibrary("vvmp4");
        System.loadLibrary("p2ponvif_pro");
        // jniinit is static, so it runs here once per class load, after every library above is
        // loaded and before getInstance can return.
        jniinit();
    }
    
    /**
     * Created lazily by getInstance and kept for as long as the class stays loaded.
     */
    private static onviflib instance = null;
    
    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public synchronized static onviflib getInstance() { 
        if (instance  == null) { 
            instance  = new onviflib(); 
        } 
        return instance; 
    }
    
    /**
     * Callback type that takes the same five arguments as onFrameData, in the same order.
     */
    public interface FrameListener {
		public	void onFrame(int usr, int cmdid, int continueread, byte[] data, int dlen);
	}
    
    /**
     * Package-private and null until setFrameListener is called; it holds only one listener at a
     * time.
     */
    FrameListener frameListener = null;
    /**
     * Forwards the arguments to the current listener unchanged; with no listener set, the call
     * does nothing and the data is dropped.
     */
    public void onFrameData(int usr, int cmdid, int continueread, byte[] data, int dlen) {
		if (frameListener != null)
			frameListener.onFrame(usr, cmdid, continueread, data, dlen);
    }
    
    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setFrameListener(FrameListener frameListener) {
		this.frameListener = frameListener;
	}

    /**
     * createConnect and createConnectIP have identical Java signatures, so only their native
     * implementations tell them apart; all three create methods return a long.
     */
    public native long createConnect(String p2pServer, String p2pServer1,
            String devUuid);

    public native long createConnectDH(String ip, int port, String devUuid);

    public native long createConnectIP(String p2pServer, String p2pServer1,
            String devUuid);

    /**
     * Takes a long, the same type the create methods return, named version here and in most of the
     * connection-level calls below.
     */
    public native long releaseConnect(long version);

    /**
     * bindLang takes all of bind's parameters plus a trailing langInfo string.
     */
    public native int bindLang(long version, String devname, String devicePwd,
            String devUsername, String comPwd, String cmUser, String cmPwd,
            int iRequest, String langInfo);

    public native int bind(long version, String devname, String devicePwd,
            String devUsername, String comPwd, String cmUser, String cmPwd,
            int iRequest);

    public native int cliBind(long version, String devname, String comm_user,
            String comPwd, String cm_user, String cmPwd, String m_password,
            int iRequest);

    public native int cliSetpass(long version, String gwid, String pwd,
            String wifi_pwd);

    public native int cliinitex(String appid, int rtspPort, String sn);

    public native int createRtspClient(String url, String sn, String ip,
            String uid, int port, int chn);

    public native int setRtspClientFramerate(int usr, int framerate);

    public native int getConnectPort(long version);

    /**
     * StartPlay, SuspendPlay and StopPlay each take an int named reusr, the same type that
     * createRtspClient returns.
     */
    public native int StartPlay(int reusr, int chn);

    public native int SuspendPlay(int reusr);

    public native int StopPlay(int reusr);

    public native int Streamexists(int protocol);

    public native String c2sencrypt(String password);

    public native String c2dencrypt(String password);

    public native String s2cdecrypt(String md5_group, String account);

    public native int startsearch();

    public native int startsearchSm();

    public native int stopsearch();

    /**
     * Both G.711 mu-law methods take the PCM array first and the G.711 array second, whichever way
     * they convert, with Len as the third argument.
     */
    public native int g711uDecode(byte[] pcmData, byte[] g711Data, int Len);

    public native int g711uEncode(byte[] pcmData, byte[] g711Data, int Len);

    /**
     * trchlSend and trchlClose take no connection value, while trchlSendEx, trchlOpen, trchlOpenEx
     * and trchlCloseEx each take a long.
     */
    public native int trchlSend(byte[] data, int len);

    public native int trchlSendEx(long obj, byte[] data, int len);

    public native int trchlOpen(long version);

    public native int trchlCloseEx(long version);

    public native int upgradeFirmware(long version, String server, String path);

    public native int trchlOpenEx(long version);

    public native int trchlClose();

    public native int switchAppStatus(int status);

    public native int getSetupQrcode(String gw_id, String dev_sn_pwd,
            String serverIP, String update_url, String serverIP2, String route,
            byte[] data);

    /* start stream player */
    public native int CreatePlayer(String host, String user, String password,
            int port, int channelid);

    /**
     * Takes an int handle, the same type that CreatePlayer and CreatePlayerIP return.
     */
    public native int ReleasePlayer(int handle);

    public native int StartPlayUrl(String url, String user, String password,
            String proxy, int startP2P, int mediaTransType);

    /**
     * SetAudioStatus and Setaudiostatus differ only in letter case, which Java and JNI treat as
     * two separate methods with separate native symbols.
     */
    public native int SetAudioStatus(int reusr, int iAudioStatus);

    public native int Setaudiostatus(int reusr, int status);

    public native int PlayerSuspend(int handle);

    public native int PlayerStop(int handle);

    /**
     * The caller supplies the FrameInfo and all three byte arrays, and passes w and h alongside
     * them.
     */
    public native int GetVideoFrame(int reusr, int iWndIndex, FrameInfo frameInfo,
            byte[] data, byte[] appendData, byte[] yuvData, int w, int h);

    public native int GetAudioStatus(int reusr);

    public native int GetAudioFrame(int reusr, int iWaitTime,
            ControlParams param, byte[] data);

    public native int CreatePlayerIP(String host, String user, String password,
            int port, int channelid);

    public native int StartPlayUrlEx(int reusr);

    public native int PlayeHasAudio(int reusr);

    /* start replay player */
    public native int ReplayerCreate(String host, String user, String password,
            int port, int channelid);

    /**
     * The replay methods follow the live-player ones, but video frames take no window index and
     * audio frames take no wait time.
     */
    public native int ReplayeGetVideoFrame(int reusr, FrameInfo frameInfo,
            byte[] data, byte[] appendData, byte[] yuvData, int w, int h);

    public native int ReplayeGetAudioStatus(int reusr);

    public native int ReplayerRelease(int reusr);

    public native int ReplayerStartBytime(int reusr, String bytime);

    public native int ReplayerSuspend(int reusr);

    public native int ReplayeSetAudioStatus(int reusr, int iAudioStatus);

    public native int ReplayerStop(int reusr);

    public native int ReplayeGetAudioFrame(int reusr, ControlParams param,
            byte[] data);

    public native int ReplayeHasAudio(int reusr);

    /* record player */
    public native int recPlayerCreate(int reusr);

    /**
     * Each recPlayer method takes an int reusr as its first argument, the same parameter that
     * recPlayerCreate receives; recPlayerStart also takes a path string.
     */
    public native int recPlayerStart(int reusr, String path);

    public native int recPlayerSeek(int reusr, int seek);

    public native int recPlayerGetVideoFrame(int reusr, FrameInfo frameInfo,
            byte[] data, byte[] appendData, byte[] yuvData, int w, int h);

    /**
     * Takes a single data array, without the appendData, yuvData, w and h that
     * recPlayerGetVideoFrame takes.
     */
    public native int recPlayerGetVideoFrameOrgi(int reusr, FrameInfo frameInfo,
            byte[] data);

    public native int recPlayerGetAudioFrame(int reusr, ControlParams param,
            byte[] data);

    public native int recPlayerStop(int reusr);

    public native int recPlayerRelease(int reusr);

    // onvif
    public native static void jniinit();

    /**
     * onvifinit and onvifuninit are instance methods, unlike jniinit, which class loading has
     * already run.
     */
    public native int onvifinit();

    public native int p2psendsize(int size);

    public native int p2ptalkenable(int enable);

    public native int voicetalkstart(long version, int rtspPort,
            String uid_able, String uid_talk);

    /**
     * voicetalksend takes an input buffer with its length, while voicetalkget takes only an output
     * array.
     */
    public native int voicetalksend(byte[] in, int len);

    public native int voicetalkget(byte[] out);

    public native int voicetalkgetparam(ChannelParams param);

    public native int voicetalkstop();

    public native int sendaudio(int usr, byte[] in, int len);

    public native int getnetifsettings(String devNo, String devName,
            String userName, String password);

    public native int stopgetnetifsettings();

    public native int setnetifsettings(String devNo, String devName,
            String userName, String password);

    public native int stopsetnetifsettings();

    public native int wifistartconfig(String ssid, String passwd);

    public native int wifistartconfigEx(String key, String ssid, String passwd,
            String cameraName, String cameraPwd);

    /**
     * Unlike the other configuration calls, wifistopconfig returns nothing.
     */
    public native void wifistopconfig();

    /**
     * Several get methods here take a DataPacket, often together with a byte array, while their
     * set counterparts take plain ints or a string.
     */
    public native int scanWifiList(long version, DataPacket packet, byte[] buf);

    public native int getNetifSettings(long version, DataPacket packet,
            byte[] buf);

    public native int setNetifSettings(long version, String xmlBuf);

    public native int getImageMirror(long version, int iChannelNo,
            DataPacket packet);

    public native int setImageMirror(long version, int iChannelNo, int iMirror);
    
    /**
     * The external-sensor calls pick targets by channel number plus a subIds string;
     * extSensorMatch takes a match flag instead of a channel.
     */
    public native int extSensorGetList(long version, int iChannelNo, int iSearchSub, DataPacket packet, byte[] buf);

	public native int extSensorSetSubChlInfo(long version, int iChannelNo, String subIds, int iSensorId, String name, int iRemoteControl);

	public native int extSensorRemoteControlSwitch(long version, int iChannelNo, String subIds, int iSensorId, int iOn);

	public native int extSensorRemove(long version, int iChannelNo, String subIds);

	public native int extSensorSetInfo(long version, int iChannelNo, String subIds, String owm, int iTimeout, int iReset);

	public native int extSensorMatch(long version, int iMatch, DataPacket packet, byte[] buf);
	
    public native int getDevTimeZone(long version);

    public native int setDevTimeZone(long version, int iChannelNo);
    

    public native int getdevinfo(long version, String devUsername,
            String devicePwd, DataPacket packet, byte[] buf);

    public native void onvifuninit();

    /**
     * Both RGB565 encoders take height before width, then a quality value; one takes an output
     * array and the other an output file path.
     */
    public native int rgb565jpg(int iHeight, int iWidth, int iQuality,
            byte[] buffer_rgb, byte[] buffer_jpg);

    public native int rgb565jpgfile(int iHeight, int iWidth, int iQuality,
            byte[] pRgb565In, String pFileJEPGOut);

    /**
     * The YUV 4:2:0 variants take the Y, U and V planes as three separate arrays.
     */
    public native int yuv420jpg(int iHeight, int iWidth, int iQuality,
            byte[] pY, byte[] pU, byte[] pV, byte[] yuv_jpg);

    public native int yuv420jpgfile(int iHeight, int iWidth, int iQuality,
            byte[] pY, byte[] pU, byte[] pV, String pFileJEPGOut);

    public native int setArmStatus(long version, int channelId, int status);

    public native int getArmStatus(long version, int channelId);

    public native int setArmConfig(long version, int channelId, String config);

    public native int getArmConfig(long version, int channelId,
            DataPacket packet, byte[] buf);

    public native int setFisheyeType(long version, int channelId, int fisheye);

    public native int getFisheyeType(long version, int channelId,
            DataPacket packet);

    // set telecontrol schedule
    public native int setRectrlSchedule(long version, int flag, String time_str);

    // get telecontrol schedule
    public native int getRectrlSchedule(long version, int flag,
            DataPacket packet, byte[] buf);

    public native int getSdcardInfo(long version, DataPacket packet, byte[] buf);

    public native int formatSdcard(long version);

    public native int getEventLog(long version, int logType, int card,
            DataPacket packet, byte[] buf);

    /**
     * The playback queries take a long named cmd rather than version, plus start and end ints and,
     * in most of them, a date string.
     */
    public native int playbackGetFileCount(long cmd, int start, int end,
            String date, DataPacket ttcInfo);

    public native int getEventPic(long version, int picType, String filename,
            int seekOff, String savePath);

    public native int playbackGetDateList(long cmd, int start, int end,
            String sdate, DataPacket ttcInfo, byte[] recDateList);

    public native int playbackGetMinList(long cmd, int start, int end,
            String date, DataPacket ttcInfo, byte[] recMinList);

    public native int playbackGetCap(long cmd, DataPacket ttcInfo,
            byte[] recCapList);

    /* mp4 save */
    public native long vvMp4Init(String filepath, int type);

    /**
     * vvMp4Init returns a long, and every other vvMp4 method takes a long named ctx as its first
     * argument.
     */
    public native int vvMp4CreateAudioTrack(long ctx, int codec, int rate,
            int channels, int format);

    public native int vvMp4CreateVideoTrack(long ctx, int codec, int width,
            int height);

    /**
     * Audio and video writes share one signature: a buffer, its length and a long time value.
     */
    public native int vvMp4WriteAudio(long ctx, byte[] data, int len, long time);

    public native int vvMp4WriteVideo(long ctx, byte[] data, int len, long time);

    public native int vvMp4Uninit(long ctx);

    /**
     * Recording control takes a long named player, while the player methods above use int handles.
     */
    public native int playerIsRecording(long player);

    public native int playerStartRec(long player, String recfile, String path,
            int framerate);

    public native int playerStopRec(long player);

    public native int rePlayerIsRecording(long player);

    public native int rePlayerStartRec(long player, String recfile, String path,
            int framerate);

    public native int rePlayerStopRec(long player);
    public native int reboot(long player);



    public native int setPreConnectUUIDs(String uuids);

    /* 获取当前播放实例码流状态 */
    public native int playerGetStreamStat(long xp, PacketHeader ph);

    /**
     * Of the four sonic modulator calls (init, delete, modulate and get buffer), only init returns
     * void.
     */
    public native void vvsonicModulatorInit();
    
    public native int vvsonicModulatorDelete();
    
    public native int vvsonicModulatorModulate(byte[] pcm_src, int len);
    
    public native int vvsonicModulatorGetBuffer(byte[] fsk_dest, int len);
    
    /**
     * Camera motion is exposed twice: playerPtz is addressed by an int, and ptzCtrl by a long
     * version with a command code, a step and pan and tilt values.
     */
    public native int playerPtz(int xp, int x, int y, int scale, int fd,  int onoff);
    
    public native int ptzCtrl(long version, int cmd, int step, int mpant, int mtilt);
        
    /**
     * Sends a raw byte buffer with its length over the connection given by the long.
     */
    public native int customerCmd(long version,  byte[] data, int dlen);

}
