/*
 * Touch editor for a grid of detection cells. The selection is a set of (column, row) points:
 * setXYCount sizes the grid, setSelectRect, selectAll and clearAll replace or fill the set,
 * getSelectRect hands out a copy, and touches add or remove cells. Every change calls invalidate,
 * and onDraw shades the selected cells and then draws the grid lines on top.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dallatia.camviewplus.R;

import java.util.HashSet;

/**
 * A grid of xCount by yCount cells laid over the picture; the selected cells are the detection
 * area. A touch on an unselected cell selects the cells it moves over, a touch on a selected cell
 * clears them. Cells are points (column, row).
 */
public class AreaSetView extends View {

    private int xCount = 1;
    private int yCount = 1;
    /**
     * Works as a set of cells because Point compares by x and y.
     */
    private final HashSet<Point> selectRect = new HashSet<>();
    private final Paint gridPaint = new Paint();
    private final Paint selectedPaint = new Paint();
    /**
     * Mode for the current gesture: true adds cells and false removes them; it is fixed at
     * ACTION_DOWN.
     */
    private boolean selecting;

    public AreaSetView(Context context) {
        this(context, null);
    }

    public AreaSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(getResources().getColor(R.color.areaset_grid));
        gridPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(getResources().getColor(R.color.areaset_selected));
    }

    public void setXYCount(int xCount, int yCount) {
        // At least one cell each way, so the divisions in onTouchEvent and onDraw never divide by
        // zero.
        this.xCount = Math.max(xCount, 1);
        this.yCount = Math.max(yCount, 1);
        invalidate();
    }

    public void setSelectRect(HashSet<Point> points) {
        selectRect.clear();
        for (Point point : points) {
            // Points outside the current grid are skipped; the caller's set is copied, not kept.
            if (point.x < xCount && point.y < yCount) {
                selectRect.add(point);
            }
        }
        invalidate();
    }

    public HashSet<Point> getSelectRect() {
        // Returns a copy, so callers cannot change the selection without going through this view.
        return new HashSet<>(selectRect);
    }

    public void selectAll() {
        for (int y = 0; y < yCount; y++) {
            for (int x = 0; x < xCount; x++) {
                selectRect.add(new Point(x, y));
            }
        }
        invalidate();
    }

    public void clearAll() {
        selectRect.clear();
        invalidate();
    }

    public boolean isEmpty() {
        return selectRect.isEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the view has no size, and the mapping below would divide by zero.
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Maps touch coordinates to a cell: on a 400 px wide view with xCount 16, x = 130 gives
        // 130 * 16 / 400 = 5.2, which is column 5.
        int x = (int) (event.getX() * xCount / getWidth());
        int y = (int) (event.getY() * yCount / getHeight());
        // Touches off the grid are still consumed, so the gesture keeps coming here, but they
        // change nothing.
        if (x < 0 || x >= xCount || y < 0 || y >= yCount) {
            return true;
        }
        Point cell = new Point(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first cell decides the mode: starting on a selected cell makes the whole
                // drag clear cells.
                selecting = !selectRect.contains(cell);
                // fall through: the first cell changes too
            case MotionEvent.ACTION_MOVE:
                if (selecting) {
                    selectRect.add(cell);
                } else {
                    selectRect.remove(cell);
                }
                invalidate();
                return true;
            // Up, cancel and other actions end the gesture without changing any cell.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float cell sizes let the last cell and line reach the view's edge exactly.
        float cellWidth = (float) getWidth() / xCount;
        float cellHeight = (float) getHeight() / yCount;
        for (Point point : selectRect) {
            canvas.drawRect(point.x * cellWidth, point.y * cellHeight, (point.x + 1) * cellWidth, (point.y + 1) * cellHeight, selectedPaint);
        }
        // Loops to xCount inclusive, drawing xCount + 1 lines so both outer borders appear; the
        // row loop below does the same.
        for (int i = 0; i <= xCount; i++) {
            canvas.drawLine(i * cellWidth, 0, i * cellWidth, getHeight(), gridPaint);
        }
        for (int i = 0; i <= yCount; i++) {
            canvas.drawLine(0, i * cellHeight, getWidth(), i * cellHeight, gridPaint);
        }
    }
}
