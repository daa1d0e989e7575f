package com.dallatia.camviewplus.live;

/**
 * Told which grid cell is selected.
 */
public interface VideoViewSelectListener {
    void videoViewSelected(LiveVideoViewViewModel videoViewModel);
}
