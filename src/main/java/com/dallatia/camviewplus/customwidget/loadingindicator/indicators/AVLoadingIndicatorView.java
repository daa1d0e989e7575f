/*
 * A View that hosts one Indicator drawable as its content. It keeps the drawable's bounds equal to
 * its padded area, draws it in onDraw, and starts or stops its animators through show, hide and
 * detachment. Setting itself as the drawable's callback lets the indicator's invalidateSelf redraw
 * this view.
 */
package com.dallatia.camviewplus.customwidget.loadingindicator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a loading animation (three pulsing balls unless another Indicator is set) while shown.
 */
public class AVLoadingIndicatorView extends View {

    private Indicator mIndicator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicator(new BallPulseIndicator());
    }

    public void setIndicator(Indicator indicator) {
        // Stopping the old indicator and clearing its callback keeps it from running on or
        // redrawing this view.
        if (mIndicator != null) {
            mIndicator.stop();
            mIndicator.setCallback(null);
        }
        mIndicator = indicator;
        mIndicator.setCallback(this);
        // Before the first layout, the width and height are 0; onSizeChanged sets the real bounds
        // later.
        mIndicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        invalidate();
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    public void setIndicatorColor(int color) {
        mIndicator.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        // The indicator creates its animators on the first start.
        mIndicator.start();
    }

    public void hide() {
        mIndicator.stop();
        setVisibility(GONE);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, the view would ignore invalidations coming from the indicator, and the
        // animation would not redraw.
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mIndicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mIndicator.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animators once the view leaves the window.
        mIndicator.stop();
        super.onDetachedFromWindow();
    }
}
