package com.dallatia.camviewplus.live.cast;

import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * Sends a channel's stream to a TV: castType 0 is a Chromecast, 1 a Fire TV.
 */
public interface CastChannelInterface {
    void onCastChannel(RSChannel rsChannel, int castType);
}
