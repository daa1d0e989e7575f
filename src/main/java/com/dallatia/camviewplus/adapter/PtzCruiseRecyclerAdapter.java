/*
 * Lists PTZ cruise entries. A single cruise item view model, built once with this adapter and the
 * cruise callback, is bound to every row next to that row's own cruise model. Rows are inflated
 * through data binding, and the binding is stored as a view tag that the holder's getBinding reads
 * back in convert.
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
import com.dallatia.camviewplus.customwidget.ptz.CruiseCallback;
import com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel;
import com.dallatia.camviewplus.model.PtzCuriseModel;

import java.util.List;

public class PtzCruiseRecyclerAdapter extends BaseQuickAdapter<PtzCuriseModel, PtzCruiseRecyclerAdapter.CruiseViewHolder> {

    private Context context;
    private CruiseItemViewModel viewModel;


    public PtzCruiseRecyclerAdapter(int layoutResId, Context context, List<PtzCuriseModel> data, CruiseCallback cruiseCallback) {
        super(layoutResId, data);
        this.context = context;
        // Shared by all rows, so any per-row state must live in the item, not in this model.
        viewModel = new CruiseItemViewModel(context, this, cruiseCallback);
    }

    @Override
    protected void convert(CruiseViewHolder helper, PtzCuriseModel item) {
        ViewDataBinding binding = helper.getBinding();

        binding.setVariable(2, viewModel);
        binding.setVariable(16, item);
        binding.executePendingBindings();

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // If the layout yields no binding, the base adapter's plain inflation is used instead.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // Kept under this id so getBinding can find it again on recycled rows.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public static class CruiseViewHolder extends BaseViewHolder {
        public CruiseViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {

            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
