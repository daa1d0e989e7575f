/*
 * Turns touches on an image button into press and release callbacks, so a listener can start an
 * action on touch-down and stop it on lift or cancel.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that reports press and release to a RepeatListener. ACTION_DOWN is reported as a press;
 * ACTION_UP and ACTION_CANCEL are reported as a release.
 */
public class RepeatImageView extends ImageView {

    private static final String TAG = "RepeatImageView";
    private RepeatListener mListener;

    public RepeatImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this constructor, the one taking an attribute set, makes the view focusable and
     * long-clickable.
     */
    public RepeatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setLongClickable(true);
    }

    public RepeatImageView(Context context) {
        super(context);
    }

    /**
     * With no listener set, touches still go on to ImageView but nothing is reported.
     */
    protected void doRepeat(boolean isRelease) {
        if (mListener != null) {
            mListener.onRepeat(this, isRelease);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move events report nothing, and every event still goes on to ImageView so normal click
        // and long-click handling continue.
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            doRepeat(true);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            doRepeat(false);
        }
        return super.onTouchEvent(event);
    }

    public void setRepeatListener(RepeatListener listener) {
        mListener = listener;
    }

    public interface RepeatListener {
        void onRepeat(ImageView view, boolean isRelease);
    }

}
