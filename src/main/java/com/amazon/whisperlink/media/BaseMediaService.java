/*
 * Adapts incoming media-control calls to a single registered listener. Each control method logs
 * the call, then forwards it to the listener if one is set; otherwise it logs an error and does
 * nothing. processMessage turns a numeric message id into one of those control calls, so
 * setListener must run before commands arrive for them to have any effect.
 */
package com.amazon.whisperlink.media;

import com.amazon.whisperlink.mediaprotocol.MediaService.MediaServiceHandler;
import com.amazon.whisperlink.services.BaseService;
import com.amazon.whisperlink.util.Log2;

import java.util.Map;

public abstract class BaseMediaService extends BaseService implements MediaServiceHandler {
    private static final String TAG = "BaseMediaService";
    /**
     * Stays null until setListener receives a non-null value; after that it can be replaced but
     * never cleared, because null arguments are rejected and only logged.
     */
    private BaseMediaServiceListener listener;

    protected BaseMediaService(String id) {
        super(id);
    }

    @Override
    public void nextMedia() {
        Log2.debug(TAG, "nextMedia");
        if (this.listener != null) {
            this.listener.nextMedia();
        } else {
            Log2.error(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void previousMedia() {
        Log2.debug(TAG, "prevMedia");
        if (this.listener != null) {
            this.listener.previousMedia();
        } else {
            Log2.error(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void play() {
        Log2.debug(TAG, "play");
        if (this.listener != null) {
            this.listener.play();
        } else {
            Log2.error(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void pause() {
        Log2.debug(TAG, "pause");
        if (this.listener != null) {
            this.listener.pause();
        } else {
            Log2.error(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void stop() {
        Log2.debug(TAG, "stop");
        if (this.listener != null) {
            this.listener.stop();
        } else {
            Log2.error(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void seekTo(long msec) {
        Log2.debug(TAG, "seekTo");
        if (this.listener != null) {
            this.listener.seekTo(msec);
        } else {
            Log2.error(TAG, "BaseMediaServiceListener is null");
        }
    }

    /**
     * Ids 1 to 5 map to play, pause, stop, previousMedia and nextMedia; id 6 seeks, and any other
     * id is only logged. The calls go through this object's own overridable methods, so they pass
     * the same listener check as direct calls.
     */
    @Override
    public void processMessage(int messageId, Map<String, String> metadata) {
        Log2.debug(TAG, "processMessage, type=" + messageId);
        if (messageId == 1) {
            play();
        } else if (messageId == 2) {
            pause();
        } else if (messageId == 3) {
            stop();
        } else if (messageId == 4) {
            previousMedia();
        } else if (messageId == 5) {
            nextMedia();
        } else if (messageId == 6) {
            String key = "current_position";
            String timestamp = null;
            // For id 6 the position comes from the "current_position" entry, so
            // {"current_position": "1500"} seeks to 1500. A null map or a missing key does
            // nothing, and a non-numeric value such as "abc" is logged and skipped without
            // seeking.
            if (metadata != null && metadata.containsKey(key)) {
                try {
                    timestamp = metadata.get(key);
                    seekTo(Long.parseLong(timestamp));
                } catch (NumberFormatException e) {
                    Log2.error(TAG, "Can't seek to timestamp=" + timestamp, e);
                }
            }
        }
    }

    public void setListener(BaseMediaServiceListener listener) {
        if (listener != null) {
            this.listener = listener;
        } else {
            Log2.error(TAG, "BaseMediaServiceListener is null");
        }
    }
}
