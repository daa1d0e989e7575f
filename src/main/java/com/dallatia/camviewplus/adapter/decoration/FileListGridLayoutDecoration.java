package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.util.SparseArray;

import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;

/**
 * Date headers for the file grid. Each day starts on a new row: the last file of a day that does
 * not fill its row takes the rest of the row (getHeaderSpanArray), and the whole first row of a
 * day gets the header above it.
 */
public class FileListGridLayoutDecoration extends FileListRecyclerDecoration {

    private final int mSpanCount;

    public FileListGridLayoutDecoration(Context context, FileListRecyclerAdapter adapter, int spanCount) {
        super(context, adapter);
        mSpanCount = spanCount;
    }

    @Override
    protected boolean isHeaderRow(int position) {
        int start = position;
        while (start > 0 && !mAdapter.hasHeader(start)) {
            start--;
        }
        return position - start < mSpanCount;
    }

    /**
     * Position to span count, for the last file of each day that would otherwise leave its row
     * part empty.
     */
    public SparseArray<Integer> getHeaderSpanArray() {
        SparseArray<Integer> spans = new SparseArray<>();
        int size = mAdapter.getData().size();
        int indexInDay = 0;
        for (int i = 0; i < size; i++) {
            indexInDay = mAdapter.hasHeader(i) ? 0 : indexInDay + 1;
            boolean lastOfDay = i == size - 1 || mAdapter.hasHeader(i + 1);
            int column = indexInDay % mSpanCount;
            if (lastOfDay && column < mSpanCount - 1) {
                spans.put(i, mSpanCount - column);
            }
        }
        return spans;
    }
}
