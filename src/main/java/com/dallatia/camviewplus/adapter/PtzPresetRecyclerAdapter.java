/*
 * Lists PTZ preset points. A single preset item view model, created once with this adapter and the
 * preset callback, is bound to every row together with that row's own preset model. Rows are
 * inflated through data binding, and the binding is saved as a keyed view tag, which the holder's
 * getBinding reads back in convert.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PresetCallback;
import com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

import java.util.List;

public class PtzPresetRecyclerAdapter extends BaseQuickAdapter<PtzPresetPointModel, PtzPresetRecyclerAdapter.PresetViewHolder> {

    private Context context;
    private PresetItemViewModel viewModel;


    public PtzPresetRecyclerAdapter(int layoutResId, Context context, List<PtzPresetPointModel> data, PresetCallback mPresetCallback) {
        super(layoutResId, data);
        this.context = context;
        // One model for all rows, so anything that differs per row has to come from the item.
        viewModel = new PresetItemViewModel(context, this, mPresetCallback);
    }

    @Override
    protected void convert(PresetViewHolder helper, PtzPresetPointModel item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(2, viewModel);
        binding.setVariable(16, item);
        binding.executePendingBindings();


    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // When the layout yields no binding, the base adapter's own inflation is the fallback.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // Stored under this id so getBinding can retrieve it from recycled rows.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public static class PresetViewHolder extends BaseViewHolder {
        public PresetViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {

            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }


}
