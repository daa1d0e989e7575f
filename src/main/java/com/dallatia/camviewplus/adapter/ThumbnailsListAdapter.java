/*
 * RecyclerView adapter that inflates the given layout through data binding for each cell. On every
 * bind it creates a new ThumbnailItemViewModel with that position's data and the shared click
 * listener, and sets it as binding variable 2. The data list and listener are fixed at
 * construction, and getData exposes the same list.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallatia.camviewplus.model.data.ThumbnailsItemData;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemClickListener;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel;

import java.util.List;

/**
 * The thumbnails of a playback day, one data-bound cell each; a tap reports the cell's item.
 */
public class ThumbnailsListAdapter extends RecyclerView.Adapter<ThumbnailsListAdapter.ThumbnailHolder> {

    private final Context mContext;
    private final int mLayoutResId;
    private final List<ThumbnailsItemData> mData;
    /**
     * A single listener shared by every cell's view model.
     */
    private final ThumbnailItemClickListener mListener;

    public ThumbnailsListAdapter(Context context, int layoutResId, List<ThumbnailsItemData> data, ThumbnailItemClickListener listener) {
        mContext = context;
        mLayoutResId = layoutResId;
        mData = data;
        mListener = listener;
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutResId, parent, false);
        return new ThumbnailHolder(binding);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        // A new view model on every bind, so a recycled cell never keeps the previous item's
        // state.
        ThumbnailItemViewModel viewModel = new ThumbnailItemViewModel(mContext);
        viewModel.setItemData(mData.get(position));
        viewModel.setItemInterface(mListener);
        // 2 is BR.viewmodel, so the layout must declare a variable of that name.
        holder.binding.setVariable(2, viewModel);
        // Binds now, so a recycled cell does not briefly show its old thumbnail.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 cells instead of failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns the adapter's own list, so callers see and change what is shown.
     */
    public List<ThumbnailsItemData> getData() {
        return mData;
    }

    /**
     * Holds the cell's binding so onBindViewHolder can set its variable again on each bind.
     */
    static class ThumbnailHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ThumbnailHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
