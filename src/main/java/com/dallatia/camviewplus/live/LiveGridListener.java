package com.dallatia.camviewplus.live;

/**
 * What the live grid adapter reports to its screen.
 */
public interface LiveGridListener {
    void onSingleTap();

    /**
     * @param postion zero-based current page
     * @param size    page count
     */
    void pageIndexChanged(int postion, int size);

    void selectedView(LiveVideoViewViewModel videoView);

    void onSplitChangeed(boolean fullScreen, boolean isDoubleClick);
}
