/*
 * BaseQuickAdapter subclass that inflates the given row layout and shows each string in
 * tv_value_item.
 */
package com.dallatia.camviewplus.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * One row per smart-home kind the device supports, showing its title.
 */
public class SmartHomeOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SmartHomeOptionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each row, with that row's string.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tv_value_item)).setText(item);
    }
}
