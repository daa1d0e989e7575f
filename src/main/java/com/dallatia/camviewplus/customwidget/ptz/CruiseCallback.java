package com.dallatia.camviewplus.customwidget.ptz;

/**
 * Start and stop buttons of a cruise row.
 */
public interface CruiseCallback {
    void startCruise();

    void stopCruise();
}
