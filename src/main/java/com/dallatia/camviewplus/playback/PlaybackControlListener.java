package com.dallatia.camviewplus.playback;

/**
 * What the playback grid reports to the screen model: the selected cell, page changes, taps and
 * split changes.
 */
public interface PlaybackControlListener {
    void selectedView(RemotePlaybackViewModel remotePlaybackViewModel);

    void pageIndexChanged(int pageIndex, int pageCount);

    void onSingleTap();

    void onSplitChangeed(boolean isOneView);
}
