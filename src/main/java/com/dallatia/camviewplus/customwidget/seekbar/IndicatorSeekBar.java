/*
 * Listens to its own changes and forwards only user-made progress values to the IseekBar given by
 * setIseekBar. Changes made in code are dropped, and so are changes made before a target is set.
 */
package com.dallatia.camviewplus.customwidget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.dallatia.camviewplus.customwidget.IseekBar;

/**
 * Seek bar that hands each value the user moves it to to an IseekBar.
 */
public class IndicatorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private IseekBar iseekBar;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A SeekBar holds one change listener, so a later setOnSeekBarChangeListener call would
        // replace this one and stop the forwarding.
        setOnSeekBarChangeListener(this);
    }

    public void setIseekBar(IseekBar iseekBar) {
        this.iseekBar = iseekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && iseekBar != null) {
            iseekBar.onValueChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
