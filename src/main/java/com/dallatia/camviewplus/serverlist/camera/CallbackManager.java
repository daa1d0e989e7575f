/*
 * The beep decision is cached in playBeep at construction and refreshed only by updatePrefs.
 * playBeepSoundAndVibrate plays the key-click effect when that flag allows it, and it vibrates
 * whatever the ringer mode is.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

/**
 * The scanner's beep and vibration when a code is read; there is no beep while the phone is
 * silent.
 */
final class CallbackManager {
    /**
     * Vibration length in milliseconds, as passed to Vibrator.vibrate.
     */
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private boolean playBeep;

    CallbackManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    void updatePrefs() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Only the normal ringer mode allows the beep; vibrate mode, silent mode or a missing
        // audio service all turn it off.
        playBeep = audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    void playBeepSoundAndVibrate() {
        if (playBeep) {
            AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
}
