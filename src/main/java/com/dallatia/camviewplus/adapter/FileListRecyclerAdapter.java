/*
 * Lists FileItemData entries in a recycler, either as a linear list or as a two-column grid of
 * fixed-ratio cells. Each row is a data-binding layout bound to a new FileItemViewModel, and Glide
 * loads its cover from the item's coverPath. Neighbouring items with equal createDate strings form
 * a group: hasHeader, getHeaderId and the header holder methods give the first item of each run a
 * date header. That header's check icon selects or deselects the whole run. A date split across
 * separate runs gets one header per run, so items of one date should be contiguous.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileItemInterface;
import com.dallatia.camviewplus.file.FileItemViewModel;
import com.dallatia.camviewplus.model.data.FileItemData;

import java.io.File;
import java.util.List;

public class FileListRecyclerAdapter extends BaseQuickAdapter<FileItemData, FileListRecyclerAdapter.FileListViewHolder> {

    private RecyclerView mRecyclerView ;
    private Context mContext;
    private FileItemInterface itemInterface;
    /**
     * isLinear chooses between list and grid. gridMargin is read only for grids and stays 0 in
     * linear mode.
     */
    private boolean isLinear;
    private int gridMargin;

    public FileListRecyclerAdapter(int layoutResId, @Nullable List<FileItemData> data, Context context, RecyclerView recyclerView, FileItemInterface fileItemInterface, boolean isLinear){
        super(layoutResId,data);
        mRecyclerView = recyclerView;
        mContext = context;
        itemInterface = fileItemInterface;
        this.isLinear = isLinear;
        if (!isLinear) {
            gridMargin = mContext.getResources().getDimensionPixelSize(R.dimen.grid_item_margin);
        }
    }

    @Override
    protected void convert(FileListViewHolder helper, FileItemData item) {
        ViewDataBinding binding = helper.getBinding();
        // A new view model is created on every bind rather than reused from the holder.
        // executePendingBindings applies it at once instead of waiting for the next frame.
        FileItemViewModel fileItemViewModel = new FileItemViewModel(mContext,mRecyclerView);
        fileItemViewModel.setItemData(item);
        fileItemViewModel.setItemInterface(itemInterface);
        binding.setVariable(2, fileItemViewModel);
        binding.executePendingBindings();

        ImageView imageView = helper.getView(R.id.iv_cover);

        // The cover is sized to the ImageView's width and height as they are at bind time, and the
        // thumbnail placeholder shows until it loads.
        Glide.with(mContext)
                .load(new File(item.coverPath.get()))
                .apply(RequestOptions
                    .placeholderOf(R.drawable.ic_thumbnails)
                    .override(imageView.getWidth(), imageView.getHeight()))
                .into(imageView);
    }

    public float getGridMargin() {
        return gridMargin;
    }

    public static class FileListViewHolder extends BaseViewHolder{
        public FileListViewHolder(View view) {
            super(view);
        }
        public ViewDataBinding getBinding(){
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Rows are inflated through data binding. If the layout has no binding, the base adapter's
        // plain inflation is used, no binding is tagged, and getBinding returns null for that
        // holder.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null){
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        if (!isLinear) {
            // two columns across the screen width, fixed aspect ratio
            int width = (ScreenUtils.getScreenWidth() - gridMargin * 3) / 2;
            // Height is the width divided by 1.5555. For a 1080 px screen with a 16 px margin,
            // width = (1080 - 48) / 2 = 516 and height = 516 / 1.5555, which truncates to 331.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, (int) (width / 1.5555));
            view.setLayoutParams(layoutParams);
        }
        // The binding is stored under the same tag key that FileListViewHolder.getBinding reads.
        view.setTag(R.id.BaseQuickAdapter_databinding_support,binding);
        return view;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder{
        TextView group;
        ImageView checkGroup;
         HeaderHolder(View itemView) {
            super(itemView);
            group = (TextView) itemView.findViewById(R.id.tv_group_time);
            checkGroup = (ImageView) itemView.findViewById(R.id.iv_selected_group);
        }
    }

    /**
     * A row's header text is its createDate; positions past the end give an empty string.
     */
    public String getHeaderId(int pos) {
        if (pos >= mData.size()) return "";
        return mData.get(pos).createDate.get();
    }

    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.file_item_decoration, parent, false));
    }



    /**
     * Shows the run's date and a check icon that is on only when every item in the run is
     * selected. The click handler keeps the pos captured at bind time.
     */
    public void onBindHeaderViewHolder(HeaderHolder rvItemViewHolder, final int pos) {
        rvItemViewHolder.group.setText(getHeaderId(pos));
        if (groupSelected(pos)){
            rvItemViewHolder.checkGroup.setImageResource(R.drawable.ic_selected);
        }else {
            rvItemViewHolder.checkGroup.setImageResource(R.drawable.ic_unselected);
        }

        rvItemViewHolder.checkGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the whole run to the opposite of its all-selected state, so a partly
                // selected run becomes fully selected and a fully selected run is cleared. Both
                // loops walk out from pos until the date changes, and pos is set by each loop.
                final String groupName = mData.get(pos).createDate.get();
                boolean selected = groupSelected(pos);
                for (int i = pos; i < mData.size(); i++) {
                    FileItemData fileItemData = mData.get(i);
                    String currondate = fileItemData.createDate.get();
                    if (!currondate.equals(groupName))
                        break;
                    else {
                        fileItemData.selected.set(!selected);
                    }
                }
                for (int i = pos; i >= 0; i--) {
                    FileItemData fileItemData = mData.get(i);
                    String currondate = fileItemData.createDate.get();
                    if (!currondate.equals(groupName))
                        break;
                    else {
                        fileItemData.selected.set(!selected);
                    }
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Position 0 always starts a group; any other position starts one when its date differs from
     * the previous item's.
     */
    public boolean hasHeader(int position) {
        if (position == 0) {
            return true;
        } else {
            String name = mData.get(position).createDate.get();
            String prevName = mData.get(position - 1).createDate.get();
            return !name.equals(prevName);
        }
    }
    /**
     * True only if pos and every neighbour with the same date, walking outward both ways, are
     * selected. For dates A, A, B with selections true, false, true, pos 0 gives false and pos 2
     * gives true.
     */
    private boolean groupSelected(int pos) {
        if (!mData.get(pos).selected.get())
            return false;
        for (int i=pos;i>=1; i--) {
            if (isFormSameGroup(i,i-1)) {
                if (!mData.get(i-1).selected.get())
                    return false;
            } else break;
        }

        for (int i=pos;i<=mData.size()-2; i++) {
            if ((isFormSameGroup(i,i+1))) {
                if (!mData.get(i+1).selected.get())
                    return false;
            } else break;
        }

        return true;
    }

    private boolean isFormSameGroup(int a, int b) {
        return mData.get(a).createDate.get().equals(mData.get(b).createDate.get());
    }
    /**
     * Sets every item regardless of group, then redraws all rows.
     */
    public void selectAll(boolean selected) {
        for (FileItemData fileInfo : mData) {
            fileInfo.selected.set(selected);
        }
        notifyDataSetChanged();
    }
}
