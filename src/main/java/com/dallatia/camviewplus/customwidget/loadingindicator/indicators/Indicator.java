/*
 * Base for loading animations drawn as a Drawable. Subclasses draw one frame with the shared Paint
 * and create their ValueAnimators. start() creates the animators on its first call, attaches any
 * update listener registered for each one through addUpdateListener, and starts them. stop()
 * removes the listeners and ends the animators, while the map keeps the listeners for the next
 * start. Colour, alpha and colour filter all go to the one Paint that every frame uses.
 */
package com.dallatia.camviewplus.customwidget.loadingindicator.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A loading animation drawn as a Drawable: subclasses draw one frame and make the animators
 * that move it.
 */
public abstract class Indicator extends Drawable implements Animatable {

    /**
     * At most one listener per animator, because put replaces an earlier one. Entries stay after
     * stop so start can attach them again.
     */
    private final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> mUpdateListeners = new HashMap<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first start, then created once and reused on every later start.
     */
    private ArrayList<ValueAnimator> mAnimators;
    /**
     * A copy of the bounds, empty until setBounds is called; getWidth and getHeight read it.
     */
    private Rect drawBounds = new Rect();

    public Indicator() {
        // Defaults to white fill until setColor is called.
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, mPaint);
    }

    /**
     * The listener is attached only when start runs, so one added while the animation is running
     * takes effect at the next start.
     */
    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        mUpdateListeners.put(animator, listener);
    }

    @Override
    public void start() {
        if (mAnimators == null) {
            mAnimators = onCreateAnimators();
        }
        // Stops a second start from attaching the same listeners again and restarting animators
        // that are running.
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            ValueAnimator.AnimatorUpdateListener listener = mUpdateListeners.get(animator);
            if (listener != null) {
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (mAnimators == null) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            if (animator.isStarted()) {
                // Listeners are removed before end(), so the jump to the end value that end()
                // makes does not reach the subclass.
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (mAnimators == null) {
            return false;
        }
        for (ValueAnimator animator : mAnimators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Copies the rect so later changes to the caller's object do not move the drawing area.
        drawBounds = new Rect(bounds);
    }

    public int getWidth() {
        return drawBounds.width();
    }

    public int getHeight() {
        return drawBounds.height();
    }

    public void postInvalidate() {
        // Calls invalidateSelf, which redraws only when a host such as AVLoadingIndicatorView has
        // set itself as the callback.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports TRANSLUCENT, whatever the paint's alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
