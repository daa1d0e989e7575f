/*
 * Controller-side view of a remote player. Every call returns a ResultFuture at once, and the
 * caller learns the outcome either by blocking on get or by setting a ResultCallback on the
 * future. Calls that have nothing to return use Void futures, which only signal completion. Adding
 * or removing a StatusListener is itself such a call, so it completes only when its returned
 * future does.
 */
package com.amazon.whisperplay.fling.media.controller;

import com.amazon.whisperplay.fling.media.adapter.ResultFuture;
import com.amazon.whisperplay.fling.media.service.DeviceStatus;
import com.amazon.whisperplay.fling.media.service.MediaInfo;
import com.amazon.whisperplay.fling.media.service.MediaService.PathType;
import com.amazon.whisperplay.fling.media.service.MediaService.StatusListener;

/**
 * A remote media player. Every call runs on the remote device; its result comes in the future.
 */
public interface MediaDevice {
    String getName();

    String getId();

    ResultFuture<MediaInfo> getMediaInfo();

    ResultFuture<Void> play();

    ResultFuture<Void> pause();

    ResultFuture<Void> stop();

    ResultFuture<DeviceStatus> getStatus();

    ResultFuture<Long> getDuration();

    ResultFuture<Long> getPosition();

    ResultFuture<Void> seek(PathType type, long position);

    ResultFuture<Void> setUpdateInterval(long interval);

    ResultFuture<Void> sendCommand(String command);

    ResultFuture<Boolean> isMimeTypeSupported(String mimeType);

    ResultFuture<Void> setMediaSource(String mediaLoc, String metadata, boolean reset, boolean autoplay);

    ResultFuture<Void> setMute(boolean mute);

    ResultFuture<Boolean> isMuted();

    ResultFuture<Void> setVolume(double volume);

    ResultFuture<Double> getVolume();

    ResultFuture<Void> setStyleJson(String styleJson);

    ResultFuture<Void> addStatusListener(StatusListener listener);

    ResultFuture<Void> removeStatusListener(StatusListener listener);
}
