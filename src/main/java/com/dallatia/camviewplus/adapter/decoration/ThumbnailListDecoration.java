/*
 * Groups the thumbnail grid by hour, reading each item's createHour from the adapter's data.
 * getHeaderSpanArray gives the widths that end each hour's last row early, so every hour begins at
 * column 0. getItemOffsets then pushes the first row of each hour down by mHeaderHeight, and
 * onDrawOver writes the hour text into that gap. isFirstRowOfHour counts rows from the start of
 * the hour, which matches the screen only while those spans are applied to the grid.
 */
package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ThumbnailsListAdapter;
import com.dallatia.camviewplus.model.data.ThumbnailsItemData;

import java.util.List;

/**
 * Hour headers for the thumbnail grid: each hour starts on a new row with its hour ("10:00")
 * drawn above it; the last thumbnail of an hour that does not fill its row takes the rest of it
 * (getHeaderSpanArray).
 */
public class ThumbnailListDecoration extends RecyclerView.ItemDecoration {

    private final ThumbnailsListAdapter mAdapter;
    private final int mSpanCount;
    private final int mHeaderHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Sizes are given in dp and scaled by the screen density; at density 3 the header band is 96
     * px and the text 42 px.
     */
    public ThumbnailListDecoration(Context context, ThumbnailsListAdapter adapter, int spanCount) {
        mAdapter = adapter;
        mSpanCount = spanCount;
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (32 * density);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setColor(context.getResources().getColor(R.color.thumbnail_header_text));
    }

    private boolean isFirstOfHour(int position) {
        List<ThumbnailsItemData> data = mAdapter.getData();
        // An item starts an hour when it is first in the list or when its createHour string
        // differs from the previous item's.
        return position == 0 || !data.get(position).createHour.get().equals(data.get(position - 1).createHour.get());
    }

    private boolean isFirstRowOfHour(int position) {
        int start = position;
        // Walks back to the first item of this hour, so the cost grows with how far into the hour
        // the position lies.
        while (start > 0 && !isFirstOfHour(start)) {
            start--;
        }
        // Example with mSpanCount 4 and an hour starting at 10: position 13 is 3 in, so it is
        // still in the first row, while 14 is not.
        return position - start < mSpanCount;
    }

    /**
     * Position to span count, for the last thumbnail of each hour that would otherwise leave its
     * row part empty.
     */
    public SparseArray<Integer> getHeaderSpanArray() {
        // Built from the data as it is at the time of the call, so it reflects only that state of
        // the list.
        SparseArray<Integer> spans = new SparseArray<>();
        int size = mAdapter.getItemCount();
        int indexInHour = 0;
        for (int i = 0; i < size; i++) {
            // The count restarts at 0 on each new hour, so the column is relative to the hour's
            // own first row.
            indexInHour = isFirstOfHour(i) ? 0 : indexInHour + 1;
            boolean lastOfHour = i == size - 1 || isFirstOfHour(i + 1);
            int column = indexInHour % mSpanCount;
            // Example with mSpanCount 4: an hour of 6 items ends at index 5, column 1, so it gets
            // span 3 and fills columns 1 to 3. An item ending at column 3 already closes its row
            // and gets no entry, and with mSpanCount 1 no entry is ever made.
            if (lastOfHour && column < mSpanCount - 1) {
                spans.put(i, mSpanCount - column);
            }
        }
        return spans;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION appears for views being removed, and the size check keeps a stale position
        // from indexing past the data.
        if (position != RecyclerView.NO_POSITION && position < mAdapter.getItemCount() && isFirstRowOfHour(position)) {
            outRect.top = mHeaderHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position < mAdapter.getItemCount() && isFirstOfHour(position)) {
                String hour = mAdapter.getData().get(position).createHour.get();
                // The text is drawn over the children, half a text size in from the child's left,
                // with its baseline raised by half the space the header leaves around the text. At
                // density 2 that is (64 - 28) / 2, so the baseline sits 18 px above the child's
                // top. Only hours whose first item is on screen get a label.
                c.drawText(hour, child.getLeft() + mTextPaint.getTextSize() / 2,
                        child.getTop() - (mHeaderHeight - mTextPaint.getTextSize()) / 2, mTextPaint);
            }
        }
    }
}
