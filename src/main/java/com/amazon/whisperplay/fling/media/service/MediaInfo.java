package com.amazon.whisperplay.fling.media.service;

/**
 * The source, metadata and extra information of the media a player holds.
 */
public class MediaInfo {
    private final String source;
    private final String metadata;
    private final String extra;

    public MediaInfo(String source, String metadata, String extra) {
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
