/*
 * Watches touches on the RecyclerView through a GestureDetector and acts only on a single tap that
 * lands on a header drawn by FileListRecyclerDecoration. The tap point is made relative to that
 * header's rect. findClickable then walks the header view down to the deepest visible child under
 * the point that has a click listener, and performClick runs on it. A tap on a header makes
 * onInterceptTouchEvent return true on the lift, so the RecyclerView takes that event.
 */
package com.dallatia.camviewplus.file;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.adapter.decoration.FileListRecyclerDecoration;

/**
 * Passes a tap on a drawn date header on to the header's view under the finger (its select-day
 * check), since drawn headers get no touches of their own.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView mRecyclerView;
    private final FileListRecyclerDecoration mDecoration;
    private final GestureDetector mTapDetector;

    public StickyRecyclerHeadersTouchListener(final RecyclerView recyclerView, FileListRecyclerDecoration decoration) {
        mRecyclerView = recyclerView;
        mDecoration = decoration;
        mTapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = mDecoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                // -1 means no header is under the finger; returning false leaves the tap to the
                // rows.
                if (position == -1) {
                    return false;
                }
                Rect rect = mDecoration.getHeaderRect(position);
                View header = mDecoration.getHeaderViewAt(mRecyclerView, position);
                // Screen coordinates become header-local: a tap at (120, 40) on a header whose
                // rect starts at (0, 30) is looked up at (120, 10).
                View target = findClickable(header, (int) e.getX() - rect.left, (int) e.getY() - rect.top);
                if (target != null) {
                    target.performClick();
                }
                return true;
            }
        });
    }

    private View findClickable(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first, since later children draw on top of earlier ones.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    // The point is shifted into the child's own coordinates before the search goes
                    // deeper.
                    View found = findClickable(child, x - child.getLeft(), y - child.getTop());
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // When no child matches, the view itself is the target if it has a click listener;
        // otherwise the search returns null and the tap does nothing.
        return view.hasOnClickListeners() ? view : null;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return mTapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    /**
     * Nothing to do here, since this listener never asks its parent to stop intercepting.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
