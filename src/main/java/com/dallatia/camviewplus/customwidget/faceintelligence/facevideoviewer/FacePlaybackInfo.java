package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.PlaybackInfo;

/**
 * What a face-video viewer plays: a channel's day from beginTime to endTime, started at
 * currentTime (the snapped moment).
 */
public class FacePlaybackInfo extends PlaybackInfo {

    public FacePlaybackInfo(RSChannel channel, String beginTime, String endTime, RSDefine.StreamType type, int recordType, String currentTime) {
        super(channel, beginTime, type, recordType, currentTime);
        setmEndTime(endTime);
    }
}
