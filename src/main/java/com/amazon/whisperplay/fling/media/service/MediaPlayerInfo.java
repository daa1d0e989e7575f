package com.amazon.whisperplay.fling.media.service;

/**
 * The source, metadata and extra information of the media a receiver's player holds.
 */
public class MediaPlayerInfo {
    private final String source;
    private final String metadata;
    private final String extra;

    public MediaPlayerInfo(String source, String metadata, String extra) {
        this.source = source;
        this.metadata = metadata;
        this.extra = extra;
    }

    public String getSource() {
        return source;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getExtra() {
        return extra;
    }
}
