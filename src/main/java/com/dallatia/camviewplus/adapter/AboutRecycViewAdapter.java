/*
 * Adapter for the About list. Each PageBean row is inflated through data binding. convert wraps
 * the row in a new AboutItemViewModel wired to the shared AboutItemInterface, so a tap reaches
 * onAboutItemClick with the row's page id. getItemView stores the binding in the root view's tag,
 * and AboutItemViewHolder reads it back.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.AboutItemInterface;
import com.dallatia.camviewplus.about.AboutItemViewModel;
import com.dallatia.camviewplus.model.PageBean;

import java.util.List;

public class AboutRecycViewAdapter extends BaseQuickAdapter<PageBean, AboutRecycViewAdapter.AboutItemViewHolder>{
	private AboutItemInterface mAboutItemInterface;
	private Context context;
	private RecyclerView recyclerView;
	private List<String> helpList;

	public AboutRecycViewAdapter(int layoutResId, @Nullable List<PageBean> data, AboutItemInterface aboutItemInterface){
		super(layoutResId,data);
		this.mAboutItemInterface = aboutItemInterface;
	}

	@Override
	protected void convert(AboutItemViewHolder holder, PageBean item) {
		ViewDataBinding mBinding = holder.getBinding();
		// A new view model per bind, so a recycled row never keeps the previous row's data.
		AboutItemViewModel itemViewModel=new AboutItemViewModel();
		itemViewModel.setAboutItemInterface(mAboutItemInterface);
		itemViewModel.setItemData(item);
		// Bound under binding variable id 2; executePendingBindings then applies it immediately
		// rather than on the next frame.
		mBinding.setVariable(2,itemViewModel);
		mBinding.executePendingBindings();
	}

	@Override
	protected View getItemView(int layoutResId, ViewGroup parent) {
		ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
		// A null binding means the layout is not a data-binding layout; it falls back to plain
		// inflation, and getBinding then returns null.
		if (binding == null) {
			return super.getItemView(layoutResId, parent);
		}
		View view = binding.getRoot();
		// This tag key links the binding to the view for AboutItemViewHolder.getBinding.
		view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
		return view;
	}

	public static class AboutItemViewHolder extends BaseViewHolder {
		public AboutItemViewHolder (View view) {
			super(view);
		}

		public ViewDataBinding getBinding() {
			return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
		}
	}
}
