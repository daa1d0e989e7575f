/*
 * Row model for the selection layout, holding one text field. A row click reports its position to
 * the item callback, if one is set, and its item type is its own layout id.
 */
package com.dallatia.camviewplus.customwidget.list;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;

public class SelectionItemViewModel extends MultiItemData {

    public final ObservableField<String> content = new ObservableField<>();

    @Override
    public void onItemClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    @Override
    public int getItemType() {
        return R.layout.rv_item_selection;
    }
}
