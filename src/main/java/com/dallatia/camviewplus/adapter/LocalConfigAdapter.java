/*
 * Generic settings list adapter that binds each item into the row variable with id 16, marks the
 * row's text view selected, and registers rl_tab for child-click delivery through the base
 * adapter.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class LocalConfigAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public LocalConfigAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        ((TextView) helper.itemView.findViewById(R.id.tv_config_text)).setSelected(true);
        binding.setVariable(16, item);
        helper.addOnClickListener(R.id.rl_tab);//do not set click for parent item
        binding.executePendingBindings();

    }
}
