/*
 * Generic data-binding adapter reused by several lists. convert binds each item to variable id 4.
 * It then registers click listeners on a fixed set of child ids that covers all the layouts using
 * it, plus a long click on the content view. The constructor can optionally set an empty view.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class BaseRecyclerQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    //layoutResId用于RecyclerView的Item项，emptyLayoutResId用于空页面
    public BaseRecyclerQuickAdapter(Context context, int layoutResId, int emptyLayoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        // An id of 0 or less means no empty view is set.
        if (emptyLayoutResId > 0) setEmptyView(View.inflate(context, emptyLayoutResId, null));
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The row layout must be a data-binding layout for this bind to succeed.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(4, item);
        //配置click事件
        helper.addOnClickListener(R.id.item_parent);//item项根布局
        helper.addOnClickListener(R.id.contentview);//实际内容区域

        helper.addOnClickListener(R.id.swip_delete); //侧滑删除按钮

        helper.addOnClickListener(R.id.checkbox);
        helper.addOnClickListener(R.id.cl_alarm_content);
        helper.addOnClickListener(R.id.iv_alarm_deleted);

        helper.addOnClickListener(R.id.albumfileitem_checkbox);
        helper.addOnClickListener(R.id.checkbox_right_icon);
        //长按事件
        helper.addOnLongClickListener(R.id.contentview);

        //立刻刷新所有绑定的控件
        binding.executePendingBindings();
    }
}
