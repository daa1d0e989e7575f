/*
 * Adapter for a list of up to three levels. The type each item reports picks one of the layouts
 * registered in the constructor. convert binds the item to the row and registers click listeners
 * for the level-0, level-1 and level-2 checkboxes and parent rows. Click events then arrive
 * through the adapter's child-click listener.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class AlarmTypeSettingExpandableAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * Type values an item must report to pick the matching layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public AlarmTypeSettingExpandableAdapter(@LayoutRes int level0LayoutResId, @LayoutRes int level1LayoutResId, @LayoutRes int level2LayoutResId, List<T> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, level0LayoutResId);
        addItemType(TYPE_LEVEL_1, level1LayoutResId);
        addItemType(TYPE_LEVEL_2, level2LayoutResId);
    }


    public AlarmTypeSettingExpandableAdapter(@LayoutRes int level0LayoutResId, @LayoutRes int level1LayoutResId, List<T> data) {
        // The two-level form passes layout id 0 for level 2, so it has no level-2 layout.
        this(level0LayoutResId, level1LayoutResId, 0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Binds the existing item view on each call; every registered layout must be a
        // data-binding layout.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        // The item is set under binding variable id 4.
        binding.setVariable(4, item);
        helper.addOnClickListener(R.id.cl_level0_parent)
                .addOnClickListener(R.id.cb_level0_check);
        helper.addOnClickListener(R.id.cl_level1_parent)
                .addOnClickListener(R.id.cb_level1_check);
        helper.addOnClickListener(R.id.cb_level2_check);

        binding.executePendingBindings();
    }
}
