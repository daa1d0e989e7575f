package com.dallatia.camviewplus.adapter.decoration.arounditemdivider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around each item of a list or grid: edge pixels more on its left and right, and the
 * horizontal / vertical gaps split evenly between neighbouring items.
 */
public class AroundItemDivider extends RecyclerView.ItemDecoration {
    private final int edge;
    private final int horizontal;
    private final int vertical;

    public AroundItemDivider(int edge, int horizontal, int vertical) {
        this.edge = edge;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(edge + horizontal / 2, vertical / 2, edge + horizontal / 2, vertical / 2);
    }
}
