/*
 * Generic help list adapter: each row binds its item into the layout's data-binding variable with
 * id 3 and registers help_tab for child-click delivery through the base adapter. The binding is
 * then flushed at once, so the row shows the new item before it is drawn.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class HelpRecycViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private RecyclerView recyclerView;
    private Context context;
    private List<String> helpList;

    public HelpRecycViewAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // DataBindingUtil.bind returns the binding a recycled row already has, so rebinding reuses
        // it.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(3, item);
        helper.addOnClickListener(R.id.help_tab);//do not set click for parent item
        binding.executePendingBindings();

    }
}
