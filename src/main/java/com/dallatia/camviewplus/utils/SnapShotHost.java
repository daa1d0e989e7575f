package com.dallatia.camviewplus.utils;

import android.widget.FrameLayout;

/**
 * The screen that shows the snapshot overlay (MainActivity): SnapShotUtil lays its views into
 * the host's layout.
 */
public interface SnapShotHost {

    void addSnapShotLayout();

    void removeSnapShotLayout();

    FrameLayout getSnapShotLayout();
}
