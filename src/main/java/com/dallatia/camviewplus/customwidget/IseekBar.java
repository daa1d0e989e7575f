package com.dallatia.camviewplus.customwidget;

/**
 * Receives the value an IndicatorSeekBar was moved to.
 */
public interface IseekBar {
    void onValueChanged(int value);
}
