/*
 * Process-wide holder for one AudioManager that switches audio output between speaker, headset and
 * earpiece and adjusts the music stream volume. init(context) must run before any other instance
 * method, since audioManager is null until then. audioMode records only the last changeTo* call;
 * openSpeakerMode and closeSpeakerMode reroute audio without updating it. closeStreamVolume saves
 * the music volume that openStreamVolume later restores, so the two are meant to be called in that
 * order.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class AudioRouteManager {
    public static final int MODE_SPEAKER = 0;
    public static final int MODE_HEADSET = 1;
    public static final int MODE_EARPIECE = 2;
    /**
     * Created on first getManager call and shared after that; init sets its context.
     */
    private static AudioRouteManager instance;
    private AudioManager audioManager;
    private Context context;

    /**
     * Starts at 0, so calling openStreamVolume before any closeStreamVolume mutes the music
     * stream.
     */
    private int savedVolume = 0;
    private int audioMode = MODE_SPEAKER;

    public static AudioRouteManager getManager() {
        if (instance == null) {
            synchronized (AudioRouteManager.class) {
                instance = new AudioRouteManager();
            }
        }
        return instance;
    }

    private void initAudioManager() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Moves the music volume one step up or down and skips the change when the result would leave
     * 0..max, so at 0 a lower request does nothing.
     */
    private void setVolume(Context context, boolean raiseVolume) {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (raiseVolume) {
            ++volume;
        } else {
            --volume;
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (volume >= 0 && volume <= maxVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void changeToEarpieceMode() {
        audioMode = MODE_EARPIECE;
        // 开启听筒模式 ("The audio stream will be played through the headset if present")
        audioManager.setSpeakerphoneOn(false);

        // 听筒模式下将声音放到最大
        if (Build.VERSION.SDK_INT >= 11) {
            // Earpiece output is pushed to the music stream's maximum; the older-API branch takes
            // the maximum of the ring stream instead.
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        }
    }

    public void changeToHeadsetMode() {
        audioMode = MODE_HEADSET;
        // 开启耳机模式
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
    }

    public void changeToSpeakerMode() {
        audioMode = MODE_SPEAKER;
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
    }

    public void closeSpeakerMode() {
        /*********************** 设置声音到听筒 -start ************************/
        int currVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
        // 设置发声装置
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // 打开听筒
        audioManager.setSpeakerphoneOn(false);
        /*********************** 设置声音到听筒 -end ************************/
    }

    public void closeStreamVolume() {
        // 首先保存之前的音量大小
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The music volume is set to 0 after its current level is saved, so openStreamVolume can
        // bring it back.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
    }

    public int getCurrentMode() {
        return audioMode;
    }

    public void init(Context context) {
        this.context = context;
        initAudioManager();
    }

    /**
     * adjustStreamVolume moves one step; the guard skips the call when the volume is already 0.
     */
    public void lowerVolume() {
        int currentVoice = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVoice > 0) {  // 如果上一次是比0大，则尝试降低声音.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * Steps through setVolume, which sets the volume directly rather than through
     * adjustStreamVolume; the context argument is not read.
     */
    public void lowerVolume(Context context) {
        this.setVolume(context, false);
    }

    public void openSpeakerMode() {
         /*************************************** 设置声音到扬声器  start ****************************************/
        audioManager.setSpeakerphoneOn(true);
        // MODE_NORMAL undoes the communication mode that closeSpeakerMode sets.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        /*************************************** 设置声音到扬声器  end ****************************************/
    }

    public void openStreamVolume() {
        // 设置回原来的音量
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Raises by one step only while below the music stream's maximum.
     */
    public void raiseVolume() {
        int currentVoice = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVoice = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (currentVoice < maxVoice) {// 如果上一次是比最大声音小，则尝试增大声音。
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void raiseVolume(Context context) {
        this.setVolume(context, true);
    }

    /**
     * Calls openSpeakerMode only when the speakerphone is off, so audio mode is not reset when it
     * is already on.
     */
    public void resetSpeakMode() {
        if (!audioManager.isSpeakerphoneOn()) {
            openSpeakerMode();
        }
    }

}
