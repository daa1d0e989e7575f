/*
 * Generic playback-setting list adapter that binds each item into the row variable with id 16 and
 * registers rl_tab as a clickable child through the base adapter. It executes the binding
 * immediately, so a recycled row never draws its old item.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class PlaybackSettingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public PlaybackSettingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(16, item);
        helper.addOnClickListener(R.id.rl_tab);//do not set click for parent item
        binding.executePendingBindings();

    }
}
