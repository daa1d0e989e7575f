/*
 * Holds the shared state of a paged grid adapter: how many views show per page, the row and column
 * counts derived from that number, the current page, the selected position and the total page
 * count. Subclasses inherit observer registration backed by a DataSetObservable, so
 * notifyDataSetChanged reaches every registered observer. Changing the views-per-page count
 * through setmShowView remembers the previous count and recomputes rows and columns in
 * resetSplitMode. The grid callbacks store the page or selection they receive or do nothing,
 * leaving real behaviour to subclasses.
 */
package com.dallatia.camviewplus.customwidget.RSGridView;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class RSBaseGridAdapter implements RSGridAdapterInterface {
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    /**
     * The initial 4 matches the default 2 rows by 2 columns.
     */
    private int mShowView = 4;
    private int mPreShowView = 4;
    // 行数和列数
    private int mRowConut = 2, mColCount = 2;
    // 当前页面所在的位置
    protected int mCurrentPageIndex = 0;
    // 当前选中的view位置
    protected int mSelectedPosition = 0;
    // 总页数
    protected int mTotalPageCount = 1;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        this.mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.mDataSetObservable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        this.mDataSetObservable.notifyChanged();
    }

    public void setmShowView(int showView) {
        // Returning early on an unchanged value keeps mPreShowView from being overwritten with the
        // current count.
        if (this.mShowView == showView) return;
        this.mPreShowView = this.mShowView;
        this.mShowView = showView;
        resetSplitMode(this.mShowView);
    }

    public void setPreShowView(int showView) {
        this.mPreShowView = showView;
    }

    public int getPreShowView() {
        return mPreShowView;
    }

    @Override
    public int getColCount() {
        return mColCount;
    }

    @Override
    public int getRowCount() {
        return mRowConut;
    }

    @Override
    public int getmShowView() {
        return this.mShowView;
    }

    @Override
    public void pageIndexChanged(int pageIndex, int preIndex) {
        this.mCurrentPageIndex = pageIndex;
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public boolean onDoubleTap(int pos) {
        return true;
    }

    @Override
    public void selectedViewChanged(int selectedPos) {
        this.mSelectedPosition = selectedPos;
    }

    @Override
    public void exchangeView(int fromPos, int toPos) {

    }
    @Override
    public void willShowView(int pos) {

    }

    @Override
    public void willReleaseView(int pos) {

    }

    public void resetCurPageIndex() {
        // Integer division maps a position to its page, e.g. selected 5 with 4 views per page
        // gives page 1.
        this.mCurrentPageIndex = this.mSelectedPosition / this.mShowView;
        // The total page count only grows here, so page 1 of a 1-page total raises it to 2.
        if(this.mCurrentPageIndex >= this.mTotalPageCount) {
            this.mTotalPageCount = this.mCurrentPageIndex + 1;
        }
    }

    public DataSetObservable getmDataSetObservable() {
        return mDataSetObservable;
    }

    @Override
    public int getCurPageIndex() {
        return this.mCurrentPageIndex;
    }

    @Override
    public int getSelectedPos() {
        return this.mSelectedPosition;
    }

    @Override
    public int getTotalPage() {
        return this.mTotalPageCount;
    }

    public void resetSplitMode(int splitMode) {
        // Counts not listed leave rows and columns unchanged, 6 gives a 3 by 3 grid and 8 gives 4
        // by 4.
        switch (splitMode) {
            case 1:
                mColCount = mRowConut = 1;
                break;
            case 4:
                mColCount = mRowConut = 2;
                break;
            case 6:
            case 9:
                mColCount = mRowConut = 3;
                break;
            case 8:
            case 16:
                mColCount = mRowConut = 4;
                break;
        }
    }
}
