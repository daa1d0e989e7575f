/*
 * Holds one grid cell's observable state for data binding: the bitmap, the tick and, inside
 * ViewStatus, the check box visibility. The check box starts as GONE until setCheckBox changes it.
 * A click passes the item's position to the inherited click callback when one is set.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.view.View;

import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.BaseMultiItemEntity;

/**
 * One picture in the search-by-picture grid (layout_facethumbnailsitem).
 */
public class FaceThumbnailsItemViewModel<T> extends BaseMultiItemEntity<T> {

    private final Context mContext;
    public ViewStatus viewStatus = new ViewStatus();

    public static class ViewStatus {
        public ObservableField<Integer> obserVisiblityCheckBox = new ObservableField<>(View.GONE);
    }

    public ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    /**
     * Starts false, so a new cell is unticked.
     */
    public ObservableField<Boolean> obserCheck = new ObservableField<>(false);

    public FaceThumbnailsItemViewModel(Context context) {
        mContext = context;
    }

    @Override
    public void onItemClick() {
        // With no callback set, the click does nothing.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE.
     */
    public void setCheckBox(int visible) {
        viewStatus.obserVisiblityCheckBox.set(visible);
    }
}
