/* Stand-in for the Google Cast framework (play-services-cast-framework), which Maven Central does not serve. */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays media on the connected cast device: keeps what was loaded and whether it plays.
 */
public class RemoteMediaClient {
    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    private final List<Listener> listeners = new ArrayList<>();
    private MediaInfo mediaInfo;
    private boolean playing = false;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners hear of the load at once, within this call; in the Cast framework load only sends
     * a request, returns a PendingResult, and status later comes from the receiver.
     */
    public void load(MediaInfo mediaInfo, boolean autoplay) {
        for (Listener l : new ArrayList<>(listeners)) {
            l.onSendingRemoteMediaRequest();
        }
        this.mediaInfo = mediaInfo;
        this.playing = autoplay;
        for (Listener l : new ArrayList<>(listeners)) {
            l.onMetadataUpdated();
            l.onStatusUpdated();
        }
    }

    public void stop() {
        playing = false;
        for (Listener l : new ArrayList<>(listeners)) {
            l.onStatusUpdated();
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean isPlaying() {
        return playing;
    }
}
