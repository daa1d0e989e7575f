/*
 * Reveals the menu by scrolling its own contents rather than moving children. The content is laid
 * out at 0..width and the menu just past the right edge, so scrollX from 0 to the menu's width
 * slides the menu into view. onInterceptTouchEvent takes the gesture once the finger moves
 * sideways past the touch slop. onTouchEvent then follows the finger, clamped, and on release
 * snaps fully open or closed. mDownX and mLastX are shared by both handlers. Only the first two
 * children are measured and laid out.
 */
package com.dallatia.camviewplus.customwidget.easyswipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with a menu behind its right edge: the first child is the content and fills the row,
 * the second is the menu, laid out just right of it. Swiping left reveals the menu, swiping right
 * or tapping the content hides it again.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private final int mTouchSlop;
    private float mDownX;
    /**
     * X of the previous event, so each move scrolls by the change since the last one rather than
     * since the down event.
     */
    private float mLastX;
    private boolean mDragging = false;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getRightMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /**
     * With no menu the width is 0, which clamps every scroll to 0, so the row cannot open.
     */
    private int getMenuWidth() {
        View menu = getRightMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    public void resetStatus() {
        // Jumps closed with no animation.
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        View content = getContentView();
        if (content != null) {
            // The content is measured with the parent's specs, and its height becomes the row's
            // height.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        View menu = getRightMenuView();
        if (menu != null) {
            // UNSPECIFIED width lets the menu take its natural width; EXACTLY makes it as tall as
            // the content.
            measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        int width = r - l;
        if (content != null) {
            // The content always fills the full layout width.
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        View menu = getRightMenuView();
        if (menu != null) {
            // Placed at x = width, outside the visible area until scrollX moves it in.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts. With a slop of 24px, a 30px sideways move
                // starts a drag. The parent is then told not to intercept, so a scrolling list
                // cannot take the gesture.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content while the menu is open only closes the menu.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    resetStatus();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                // Returning true on down keeps later events of the gesture coming here when no
                // child takes them.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving 40px left makes mLastX - x = 40, so scrollX grows by 40, opening
                // the menu further.
                int scroll = (int) (getScrollX() + mLastX - event.getX());
                scrollTo(Math.max(0, Math.min(getMenuWidth(), scroll)), 0);
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A 200px menu snaps open past 120px of scroll and closes at 100px, because the
                // test is strictly greater than half.
                scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
