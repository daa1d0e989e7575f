package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One layout for all rows: binds each row (variable data, id 4) and gives it its position and the
 * click callback. emptyLayoutResId above 0 is shown for an empty list.
 */
public class RecyclerQuickAdapter<T extends BaseMultiItemEntity> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final OnItemClickCallback mItemClickCallback;

    public RecyclerQuickAdapter(Context context, int layoutResId, int emptyLayoutResId, @Nullable List<T> data, OnItemClickCallback itemClickCallback) {
        super(layoutResId, data);
        mItemClickCallback = itemClickCallback;
        if (emptyLayoutResId > 0) setEmptyView(View.inflate(context, emptyLayoutResId, null));
        // The rows below a removed one move up: they are bound again, so each holds its new position.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, getData().size() - positionStart);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        item.setPosition(helper.getAdapterPosition() - getHeaderLayoutCount());
        item.setItemClickCallback(mItemClickCallback);
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(4, item);
        binding.executePendingBindings();
    }
}
