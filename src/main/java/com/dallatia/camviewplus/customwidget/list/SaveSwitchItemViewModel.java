/*
 * Row model for the save-switch layout, with a text field and a switch state field for binding.
 * Tapping the row itself does nothing. A switch click reports this item's position to the item
 * callback, if one is set.
 */
package com.dallatia.camviewplus.customwidget.list;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;

public class SaveSwitchItemViewModel extends MultiItemData {

    public final ObservableField<String> contentField = new ObservableField<>();
    public final ObservableField<Boolean> switchField = new ObservableField<>();

    @Override
    public void onItemClick() {
    }

    @Override
    public int getItemType() {
        return R.layout.rv_item_saveswitch;
    }

    public void onSwitchCompatClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onSwitchCompatClick(position);
        }
    }
}
