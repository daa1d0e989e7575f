package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;

/**
 * Date headers for the file list: a header sits above the first file of each day, and the header
 * of the topmost day sticks to the top until the next day's header pushes it up. The headers are
 * drawn, not attached, so the touch listener asks here which header lies under a tap.
 */
public class FileListRecyclerDecoration extends RecyclerView.ItemDecoration {

    protected final FileListRecyclerAdapter mAdapter;
    private FileListRecyclerAdapter.HeaderHolder mHeaderHolder;
    /** Where each header was last drawn, by the adapter position it belongs to. */
    private final SparseArray<Rect> mHeaderRects = new SparseArray<>();

    public FileListRecyclerDecoration(Context context, FileListRecyclerAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * True for the items that have the day's header above them.
     */
    protected boolean isHeaderRow(int position) {
        return mAdapter.hasHeader(position);
    }

    private int groupStart(int position) {
        while (position > 0 && !mAdapter.hasHeader(position)) {
            position--;
        }
        return position;
    }

    private View getHeaderView(RecyclerView parent, int position) {
        if (mHeaderHolder == null) {
            mHeaderHolder = mAdapter.onCreateHeaderViewHolder(parent);
        }
        mAdapter.onBindHeaderViewHolder(mHeaderHolder, position);
        View header = mHeaderHolder.itemView;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp != null && lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        }
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= mAdapter.getData().size()) {
            return;
        }
        if (isHeaderRow(position)) {
            outRect.top = getHeaderView(parent, groupStart(position)).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mHeaderRects.clear();
        int count = parent.getChildCount();
        if (count == 0 || mAdapter.getData().isEmpty()) {
            return;
        }
        int firstPosition = -1;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.getData().size()) {
                continue;
            }
            if (firstPosition == -1) {
                firstPosition = position;
            }
            if (mAdapter.hasHeader(position) && position != groupStart(firstPosition)) {
                View header = getHeaderView(parent, position);
                drawHeader(c, header, position, child.getTop() - header.getMeasuredHeight());
            }
        }
        if (firstPosition == -1) {
            return;
        }
        // The sticky header of the topmost day, pushed up by the next day's header.
        int stickyPosition = groupStart(firstPosition);
        View header = getHeaderView(parent, stickyPosition);
        int top = 0;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > stickyPosition && position < mAdapter.getData().size() && mAdapter.hasHeader(position)) {
                int nextHeaderTop = child.getTop() - header.getMeasuredHeight();
                top = Math.min(0, nextHeaderTop - header.getMeasuredHeight());
                break;
            }
        }
        drawHeader(c, header, stickyPosition, top);
    }

    private void drawHeader(Canvas c, View header, int position, int top) {
        c.save();
        c.translate(0, top);
        header.draw(c);
        c.restore();
        mHeaderRects.put(position, new Rect(0, top, header.getMeasuredWidth(), top + header.getMeasuredHeight()));
    }

    /**
     * The adapter position whose header was drawn under (x, y), or -1.
     */
    public int findHeaderPositionUnder(int x, int y) {
        for (int i = mHeaderRects.size() - 1; i >= 0; i--) {
            if (mHeaderRects.valueAt(i).contains(x, y)) {
                return mHeaderRects.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * The header of the given position, bound and laid out where it was last drawn.
     */
    public View getHeaderViewAt(RecyclerView parent, int position) {
        return getHeaderView(parent, position);
    }

    public Rect getHeaderRect(int position) {
        return mHeaderRects.get(position);
    }
}
