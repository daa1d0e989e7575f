/*
 * ViewPager adapter that inflates a fresh data-bound page for each position and uses the page's
 * root view as the key ViewPager tracks. It adds that view to the container itself and removes it
 * again in destroyItem.
 */
package com.dallatia.camviewplus.adapter.pageradapte;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per item: the page layout is inflated with data binding and the item is set on the
 * variable brId.
 */
public class BasePagerAdapter<T> extends PagerAdapter {
    private List<T> mDatas;
    private final int mLayoutId;
    private final int mVariableId;

    public BasePagerAdapter(List<T> datas, int layoutId, int variableId) {
        this.mDatas = datas;
        this.mLayoutId = layoutId;
        this.mVariableId = variableId;
    }

    public void setNewDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // These match because instantiateItem returns the very root view it added.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone, so after setNewDatas the ViewPager destroys and rebuilds
        // the visible pages with the new items instead of keeping the old views.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because the root is added to the container by hand just
        // below.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), mLayoutId, container, false);
        binding.setVariable(mVariableId, mDatas.get(position));
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
