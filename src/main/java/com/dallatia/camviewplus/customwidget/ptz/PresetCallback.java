package com.dallatia.camviewplus.customwidget.ptz;

/**
 * Set, call and clear buttons of a preset row; the argument is the preset number.
 */
public interface PresetCallback {
    void setPoint(int point);

    void callPoint(int point);

    void clearPoint(int point);
}
