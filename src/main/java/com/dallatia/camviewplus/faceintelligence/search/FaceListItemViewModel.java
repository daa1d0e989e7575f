/*
 * Bindable state for one face-list row: a bitmap, a check flag, a text, and checkbox and text
 * visibilities. Clicks are forwarded by position to the item click callback inherited from
 * BaseMultiItemEntity.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.view.View;

import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.BaseMultiItemEntity;

/**
 * Architecture : MVVM
 */

public class FaceListItemViewModel<T> extends BaseMultiItemEntity<T> {

    private final Context mContext;
    public ViewStatus viewStatus;

    public static class ViewStatus {
        public ObservableField<Integer> obserVisiblityCheckBox = new ObservableField<>(View.GONE);
        public ObservableField<Integer> obserVisiblityTextView = new ObservableField<>(View.GONE);
    }

    public ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    public ObservableField<Boolean> obserCheck = new ObservableField<>(false);
    public ObservableField<String> obserText = new ObservableField<>("");
    private String text;

    public FaceListItemViewModel(Context context) {
        this(context, null);
    }

    public FaceListItemViewModel(Context context, String data) {
        mContext = context;
        viewStatus = new ViewStatus();
    }

    @Override
    public void onItemClick() {
        // Does nothing when no callback is attached; onCheckBoxClick follows the same rule.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public void onCheckBoxClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onCheckBoxClick(position);
        }
    }

    public void setCheckBox(int visible) {
        viewStatus.obserVisiblityCheckBox.set(visible);
    }

    public void setTextView(String s, int visible) {
        text = s;
        // Shows the plain text; a later setPosition call replaces it with the numbered form.
        obserText.set(s);
        viewStatus.obserVisiblityTextView.set(visible);
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        // Puts the 1-based position before the stored text, and trim drops the trailing space when
        // the text is empty. Example: position 2 with "" shows "3".
        obserText.set((position + 1 + " " + text).trim());
    }
}
