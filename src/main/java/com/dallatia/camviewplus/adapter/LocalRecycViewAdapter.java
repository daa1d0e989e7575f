/*
 * Multi-type list adapter: each item's getItemType picks one of two row layouts. Every row, of
 * either type, is bound to the variable with id 16 and has both tab ids registered for child
 * clicks.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class LocalRecycViewAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    /**
     * These are the values an item must return from getItemType; no layout is registered here for
     * any other value.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public LocalRecycViewAdapter(List<T> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_local);
        addItemType(TYPE_LEVEL_1, R.layout.item_local_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(16, item);
        helper.addOnClickListener(R.id.ll_tab);//do not set click for parent item
        helper.addOnClickListener(R.id.ll_tab_type2);//do not set click for parent item
        binding.executePendingBindings();
    }


}
