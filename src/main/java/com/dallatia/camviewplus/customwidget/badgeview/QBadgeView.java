/*
 * A view that paints a rounded bubble with a count, a "99+" or a dot in one corner of its own
 * bounds. bindTarget puts this view in a FrameLayout over the target, filling the same area, so
 * the corner it draws in is the target's corner. Each setter stores its value and invalidates, and
 * onDraw works out the text, the bubble size and its place from the stored number, mode, gravity
 * and paints.
 */
package com.dallatia.camviewplus.customwidget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Draws a Badge over its target: bindTarget puts the target and this view together in a frame
 * that takes the target's place in its parent.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private View mTargetView;
    private int mBadgeNumber;
    private boolean mExact;
    private int mGravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        // It fills the frame it is added to, so onDraw can place the bubble from its own width and
        // height.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public Badge bindTarget(View targetView) {
        ViewParent parent = targetView.getParent();
        // A badge already bound elsewhere is taken out of its old frame first, since a view can
        // have only one parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // With no ViewGroup parent the target is only remembered, and the badge is not shown
        // anywhere.
        if (parent instanceof ViewGroup) {
            ViewGroup targetParent = (ViewGroup) parent;
            int index = targetParent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            targetParent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            // The frame takes the target's index, layout params and id, so it sits where the
            // target was, and rules in the parent that refer to that id go on resolving.
            container.setId(targetView.getId());
            targetParent.addView(container, index, params);
            container.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
        mTargetView = targetView;
        return this;
    }

    @Override
    public View getTargetView() {
        return mTargetView;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        mBadgeNumber = number;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        mExact = isExact;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public void hide() {
        setBadgeNumber(0);
    }

    String getBadgeText() {
        // A negative number gives an empty text, which onDraw draws as a plain dot.
        if (mBadgeNumber < 0) {
            return "";
        }
        return !mExact && mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeNumber == 0) {
            return;
        }
        String text = getBadgeText();
        float height = mTextPaint.getTextSize() * 1.5f;
        // A dot is half the bubble height wide; text gets the text width plus half the height as
        // padding, but is never narrower than the height, so one digit makes a circle and e.g.
        // "99+" a pill.
        float width = text.isEmpty() ? height / 2 : Math.max(height, mTextPaint.measureText(text) + height / 2);
        if (text.isEmpty()) {
            // The dot is made square, so with the radius below it becomes a circle.
            height = width;
        }
        // START and END are turned into LEFT or RIGHT by the layout direction; only a horizontal
        // value of LEFT or CENTER_HORIZONTAL moves the bubble off the right edge, and only BOTTOM
        // or CENTER_VERTICAL moves it off the top.
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.CENTER_HORIZONTAL
                ? (getWidth() - width) / 2 : getWidth() - width;
        float top = vertical == Gravity.BOTTOM ? getHeight() - height : vertical == Gravity.CENTER_VERTICAL
                ? (getHeight() - height) / 2 : 0;
        mRect.set(left, top, left + width, top + height);
        // A corner radius of half the height rounds the short sides fully.
        canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
        if (!text.isEmpty()) {
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // The ascent is negative, so subtracting half of ascent plus descent from the centre
            // puts the baseline where the glyphs sit vertically centred.
            canvas.drawText(text, mRect.centerX(), mRect.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        }
    }
}
