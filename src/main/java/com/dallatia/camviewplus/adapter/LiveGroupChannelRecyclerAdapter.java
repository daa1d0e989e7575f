/*
 * Lists channel groups, giving each row a fresh view model built with this adapter and the group
 * callback, and lets those rows remove a group. Removal drops the group from the adapter's data,
 * deletes it from the shared group repository, animates the row out, and then asks the group
 * channel view to refresh its footer. Rows are inflated through data binding, and the binding is
 * kept in a keyed view tag so the holder can read it back in convert.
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
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;
import com.dallatia.camviewplus.live.group.GroupItemInterface;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSGroup;

import java.util.List;

public class LiveGroupChannelRecyclerAdapter extends BaseQuickAdapter<RSGroup, LiveGroupChannelRecyclerAdapter.LiveChannelGroupViewHolder> {
    private GroupRepostiory groupRepostiory = GroupRepostiory.INSTANCE;

    private Context context;
    private List<RSGroup> data;
    private GroupChannelView groupChannelView;
    private GroupItemInterface groupItemInterface;

    public LiveGroupChannelRecyclerAdapter(int layoutResId, List<RSGroup> data, Context context, GroupItemInterface groupItemInterface) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.groupItemInterface = groupItemInterface;
    }

    @Override
    protected void convert(LiveChannelGroupViewHolder helper, RSGroup item) {
        ViewDataBinding binding = helper.getBinding();
        // The first row hides its right-hand view and every other row shows it; both cases are set
        // because rows are recycled.
        helper.getView(R.id.right).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        // A new view model on each bind, so no state carries over between recycled rows.
        LiveChannelGroupItemViewModel model = new LiveChannelGroupItemViewModel(context, this, groupItemInterface);
        model.setGroup(item);
        binding.setVariable(13, model);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public static class LiveChannelGroupViewHolder extends BaseViewHolder {
        public LiveChannelGroupViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    /**
     * Matches the group by equals through indexOf. An unknown group leaves the data and the
     * repository unchanged, but the footer refresh still runs, so setGroupChannelView must have
     * been called before any removal.
     */
    public void remove(RSGroup rsGroup) {
        int i = getData().indexOf(rsGroup);
        if (i != -1) {
            getData().remove(i);
            groupRepostiory.deleteGroup(rsGroup);
            notifyItemRemoved(i);
        }
        groupChannelView.setRecyclerViewFooter();
    }

    public void setGroupChannelView(GroupChannelView groupChannelView) {
        this.groupChannelView = groupChannelView;
    }
}
