package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;

import java.util.List;

/**
 * Events a FaceVideoViewerViewModel hands to the screen that drives it.
 */
public interface FaceVideoViewerEventCallBack {

    interface PlayTimeCallback {
        void currentPlayTimeCallback(FaceVideoViewerViewModel viewModel, String time);
    }

    interface SearchCallback {
        void daySearchOver(List<VideoHourOfDayInfo> list);
    }
}
