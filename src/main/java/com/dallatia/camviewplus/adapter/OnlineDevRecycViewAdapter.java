/*
 * Generic online-device list adapter that puts each item into the row variable with id 19 and
 * registers online_tab for child clicks through the base adapter. It executes the pending bindings
 * right away, so the row is up to date before layout.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class OnlineDevRecycViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public OnlineDevRecycViewAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(19, item);
        helper.addOnClickListener(R.id.online_tab);//do not set click for parent item
        binding.executePendingBindings();
    }
}
