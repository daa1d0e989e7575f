/*
 * A paged grid whose cells and their meaning come from an RSGridAdapterInterface, which reports,
 * among other things, the page, the cell count and the selection. showPage builds the cells of one
 * page, releasing the positions that leave and announcing the ones shown, and is rerun on every
 * data change, page change and swap. Measure, layout and hit tests all use cellRect, so a cell is
 * drawn exactly where its touches are found. Touches pass through onInterceptTouchEvent, then
 * onTouchEvent and the GestureDetector, which share the down point, the swipe flag and the
 * long-press origin.
 */
package com.dallatia.camviewplus.customwidget.RSGridView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged grid of video cells. It shows one page of getRowCount x getColCount cells (for 6 and 8
 * windows the first cell spans all but one row and column), built by the adapter's getView, and
 * turns gestures into adapter calls: swipe changes the page, tap selects, double tap goes to or
 * from one window, long press and release on another cell swaps the two, release outside the grid
 * closes the cell, and a drop of a dragged device or channel is handed to dragEventProcess.
 */
public class RSGridView extends ViewGroup {
    private RSGridAdapterInterface mAdapter;
    private final List<View> mCells = new ArrayList<>();
    // Each position keeps its own cell, as the adapters keep their cell models by position.
    private final Map<Integer, View> mPositionCells = new HashMap<>();
    /**
     * Absolute position of the first cell on the shown page; the cell at list index i shows
     * position mFirstPosition + i.
     */
    private int mFirstPosition = 0;
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Set once a move is taken as a horizontal swipe, so the rest of that gesture is not fed to
     * the GestureDetector as taps or presses.
     */
    private boolean mSwiping = false;
    /**
     * Position where a long press began, or -1; the release in onTouchEvent decides whether that
     * cell is swapped or closed.
     */
    private int mDragFrom = -1;

    /**
     * Any data change redraws the adapter's current page, which also re-reads the selection and
     * the page count.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAdapter != null) {
                showPage(mAdapter.getCurPageIndex());
            }
        }
    };

    public RSGridView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down event is what lets the detector go on to report taps, double
                // taps and long presses for the same gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int pos = positionAt(e.getX(), e.getY());
                if (pos >= 0) {
                    setVideoViewSelected(pos);
                    mAdapter.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                int pos = positionAt(e.getX(), e.getY());
                // The adapter decides whether the double tap was used; a tap outside every cell is
                // not consumed.
                return pos >= 0 && mAdapter.onDoubleTap(pos);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mDragFrom = positionAt(e.getX(), e.getY());
            }
        });
    }

    public void setmRSGridAdapterInterface(RSGridAdapterInterface adapter) {
        // Any previous adapter is released first, so its shown positions get willReleaseView and
        // its observer is removed before the new one is drawn.
        destroyRSGridAdapterInterface();
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataSetObserver);
        showPage(mAdapter.getCurPageIndex());
    }

    public void destroyRSGridAdapterInterface() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.unregisterDataSetObserver(mDataSetObserver);
        // Every shown position is released before the cells are dropped, so the adapter can stop
        // their streams.
        for (int i = 0; i < mCells.size(); i++) {
            mAdapter.willReleaseView(mFirstPosition + i);
        }
        removeAllViews();
        mCells.clear();
        mPositionCells.clear();
        mAdapter = null;
    }

    /**
     * No event is addressed to the grid; kept for the screens' register/unregister pairs.
     */
    public void registerEvent() {
    }

    public void unRegisterEvent() {
    }

    public void scorllToPage(int page) {
        // Pages outside 0 .. getTotalPage()-1 are ignored, so a swipe past the first or last page
        // does nothing.
        if (mAdapter == null || page < 0 || page >= mAdapter.getTotalPage()) {
            return;
        }
        showPage(page);
    }

    public void setVideoViewSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        // The adapter hears of the new selection before the cells' selected states are redrawn; a
        // position not on this page leaves every cell unselected.
        mAdapter.selectedViewChanged(position);
        for (int i = 0; i < mCells.size(); i++) {
            mCells.get(i).setSelected(mFirstPosition + i == position);
        }
    }

    /**
     * Builds the cells of a page, handing each position the cell it had before, then tells the
     * adapter which page is shown so it can start and stop the streams.
     */
    private void showPage(int page) {
        int showView = mAdapter.getmShowView();
        int first = page * showView;
        // Only positions that are not on the new page are released; a position still shown, as
        // when the same page is rebuilt after a swap, keeps running.
        for (int i = 0; i < mCells.size(); i++) {
            int pos = mFirstPosition + i;
            if (pos < first || pos >= first + showView) {
                mAdapter.willReleaseView(pos);
            }
        }
        removeAllViews();
        mCells.clear();
        mFirstPosition = first;
        for (int i = 0; i < showView; i++) {
            // The cell last built for this position is offered back as convertView, so each
            // position keeps its own view across page changes.
            View cell = mAdapter.getView(first + i, mPositionCells.get(first + i), this);
            mPositionCells.put(first + i, cell);
            mCells.add(cell);
            addView(cell);
            mAdapter.willShowView(first + i);
        }
        int selected = mAdapter.getSelectedPos();
        for (int i = 0; i < mCells.size(); i++) {
            mCells.get(i).setSelected(first + i == selected);
        }
        requestLayout();
        // The second argument is the page count, not the page shown before.
        mAdapter.pageIndexChanged(page, mAdapter.getTotalPage());
    }

    private Rect cellRect(int index, int width, int height) {
        int rows = mAdapter.getRowCount();
        int cols = mAdapter.getColCount();
        int cellW = width / cols;
        int cellH = height / rows;
        // A page that has fewer cells than rows times columns takes the big-cell layout, which
        // uses cols - 1 for both width and height and so expects as many rows as columns.
        if (mCells.size() < rows * cols) {
            // One big cell top left, the others around it, row by row.
            int big = cols - 1;
            if (index == 0) {
                return new Rect(0, 0, cellW * big, cellH * big);
            }
            int n = 0;
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    if (r < big && c < big) {
                        continue;
                    }
                    if (++n == index) {
                        return new Rect(c * cellW, r * cellH, (c + 1) * cellW, (r + 1) * cellH);
                    }
                }
            }
            return new Rect();
        }
        // Plain grid, row by row: with 3 columns, index 4 is row 1, column 1.
        int r = index / cols;
        int c = index % cols;
        return new Rect(c * cellW, r * cellH, (c + 1) * cellW, (r + 1) * cellH);
    }

    private int positionAt(float x, float y) {
        if (mAdapter == null) {
            return -1;
        }
        for (int i = 0; i < mCells.size(); i++) {
            if (cellRect(i, getWidth(), getHeight()).contains((int) x, (int) y)) {
                return mFirstPosition + i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < mCells.size(); i++) {
            Rect rect = cellRect(i, width, height);
            mCells.get(i).measure(MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < mCells.size(); i++) {
            Rect rect = cellRect(i, r - l, b - t);
            mCells.get(i).layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mAdapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mDragFrom = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                int pos = positionAt(mDownX, mDownY);
                // The adapter may keep a cell's touches for itself; then the grid does not take
                // over the gesture, even for a swipe.
                if (pos >= 0 && !mAdapter.canInterceptTouchEvent(pos)) {
                    return false;
                }
                // The grid takes the gesture only for a mostly horizontal move beyond the touch
                // slop; the child under the finger then loses it.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            mSwiping = false;
            mDragFrom = -1;
        }
        // During a swipe the detector is not fed, so the swipe cannot also end as a tap or long
        // press.
        if (!mSwiping) {
            mGestureDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (mDragFrom >= 0) {
                int to = positionAt(event.getX(), event.getY());
                // A release outside the grid's bounds closes the pressed cell; a release on
                // another cell swaps the two.
                if (event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight()) {
                    mAdapter.closePlayView(mDragFrom);
                } else if (to >= 0 && to != mDragFrom) {
                    mAdapter.exchangeView(mDragFrom, to);
                    // The cell views are swapped along with the adapter's models, so each view
                    // follows its model to the new position when showPage rebuilds the page.
                    View from = mPositionCells.get(mDragFrom);
                    mPositionCells.put(mDragFrom, mPositionCells.get(to));
                    mPositionCells.put(to, from);
                    showPage(mAdapter.getCurPageIndex());
                }
                mDragFrom = -1;
            } else if (Math.abs(dx) > Math.max(mTouchSlop, getWidth() / 6) && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                scorllToPage(mAdapter.getCurPageIndex() + (dx < 0 ? 1 : -1));
            }
            mSwiping = false;
        }
        return true;
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        if (mAdapter == null) {
            return false;
        }
        // Accepting the start is required for the later events of this drag to reach the grid.
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            return true;
        }
        int pos = positionAt(event.getX(), event.getY());
        // A drop that lands on no cell is refused; other drag events go to the adapter even when
        // pos is -1.
        if (event.getAction() == DragEvent.ACTION_DROP && pos < 0) {
            return false;
        }
        return mAdapter.dragEventProcess(pos, event);
    }
}
