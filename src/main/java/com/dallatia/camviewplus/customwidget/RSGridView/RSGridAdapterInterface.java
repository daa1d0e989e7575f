package com.dallatia.camviewplus.customwidget.RSGridView;

import android.database.DataSetObserver;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * What RSGridView asks of its adapter. Positions are absolute: page p shows positions
 * p*getmShowView() .. (p+1)*getmShowView()-1.
 */
public interface RSGridAdapterInterface {
    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

    int getRowCount();

    int getColCount();

    int getmShowView();

    int getCurPageIndex();

    int getSelectedPos();

    int getTotalPage();

    View getView(int position, View convertView, ViewParent parent);

    /**
     * Told after a page was laid out, with the page shown and the page count.
     */
    void pageIndexChanged(int pageIndex, int preIndex);

    void onSingleTap();

    boolean onDoubleTap(int pos);

    void selectedViewChanged(int selectedPos);

    void exchangeView(int fromPos, int toPos);

    void willShowView(int pos);

    void willReleaseView(int pos);

    boolean closePlayView(int position);

    boolean dragEventProcess(int position, DragEvent dragEvent);

    /**
     * Whether the grid may take the touches of the cell at this position for its own gestures.
     */
    boolean canInterceptTouchEvent(int position);
}
