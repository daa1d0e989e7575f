/*
 * Adapter for MultiItemData rows of several view types. Each type is mapped to a layout, and on
 * every bind the row learns its position and the shared click callback and is then set on its
 * layout's binding, so a row's onItemClick can report back through that callback.
 */
package com.dallatia.camviewplus.adapter.multiAdapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

import java.util.List;

/**
 * Binds MultiItemData rows (variable data, id 4) to the layout of their item type, and gives
 * each row its position and the click callback. Types: 101 edit text, 102 second edit text,
 * 201 text, 301 switch; a layout of -1 leaves that type out.
 */
public class MultipleItemAdapter<T extends MultiItemData> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public static final int TYPE_EDITTEXT1 = 101;
    public static final int TYPE_EDITTEXT2 = 102;
    public static final int TYPE_TEXTVIEW1 = 201;
    public static final int TYPE_SWITCH1 = 301;

    private final OnItemClickCallback mItemClickCallback;

    /**
     * Registers no layouts, so types must be added through addItemType before rows of those types
     * are bound.
     */
    public MultipleItemAdapter(List<T> data, OnItemClickCallback itemClickCallback) {
        super(data);
        mItemClickCallback = itemClickCallback;
    }

    public MultipleItemAdapter(int editText1Layout, int editText2Layout, int textView1Layout, int switch1Layout, List<T> data, OnItemClickCallback itemClickCallback) {
        this(data, itemClickCallback);
        addLayout(TYPE_EDITTEXT1, editText1Layout);
        addLayout(TYPE_EDITTEXT2, editText2Layout);
        addLayout(TYPE_TEXTVIEW1, textView1Layout);
        addLayout(TYPE_SWITCH1, switch1Layout);
    }

    private void addLayout(int type, int layoutResId) {
        if (layoutResId != -1) {
            addItemType(type, layoutResId);
        }
    }

    /**
     * Declared public so that code holding the adapter can register further types.
     */
    @Override
    public void addItemType(int type, int layoutResId) {
        super.addItemType(type, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The adapter position includes header views, so subtracting them gives the index in the
        // data list: with one header, adapter position 3 is row 2.
        item.setPosition(helper.getAdapterPosition() - getHeaderLayoutCount());
        item.setItemClickCallback(mItemClickCallback);
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(4, item);
        // Applies the binding now instead of on the next frame, so a recycled view does not
        // briefly show the previous row.
        binding.executePendingBindings();
    }
}
