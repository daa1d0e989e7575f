/*
 * Backs an expandable list of devices as groups and their channels as children, using one view
 * model per inflated row view. A new row view gets a new view model, stored both in the view's tag
 * and in one of two lists. A recycled view reuses its tagged model and only receives the current
 * device, channel and callback, plus position and expanded state for groups. clearCallback walks
 * both lists to unregister every model's property callback, and replaceData swaps the device list
 * and redraws.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.OnChannelDeviceActionListener;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel;
import com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class RemotePlaybackDeviceChannelExpandListAdapter extends BaseExpandableListAdapter {

    private List<RSDevice> mList;
    /**
     * Every view model created for a row, kept so clearCallback can reach them; entries are added
     * on inflation and never removed here.
     */
    private List<RemotePlayBackDeviceItemViewModel> mDeviceItemViewModels = null;
    private List<RemotePlaybackChannelItemViewModel> mChannelItemViewModels = null;

    private Context mContext;
    private OnChannelDeviceActionListener mDeviceItemInterface;

    LayoutInflater mLayoutInflater;


    public RemotePlaybackDeviceChannelExpandListAdapter(Context context, List<RSDevice> list, OnChannelDeviceActionListener callback) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
        mDeviceItemInterface = callback;
        mDeviceItemViewModels = new ArrayList<>();
        mChannelItemViewModels = new ArrayList<>();
    }


    /**
     * Unregisters the property callback of each group and child view model, including those of
     * rows no longer on screen.
     */
    public void clearCallback() {
        if (mDeviceItemViewModels != null && mDeviceItemViewModels.size() > 0) {
            for (RemotePlayBackDeviceItemViewModel item : mDeviceItemViewModels) {
                item.unRegisterPropertyCallback();
            }
        }

        if (mChannelItemViewModels != null && mChannelItemViewModels.size() > 0) {
            for (RemotePlaybackChannelItemViewModel item : mChannelItemViewModels) {
                item.unRegisterPropertyCallback();
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null only when no device list is set; otherwise it indexes the device's channel
        // list directly.
        return mList != null ? mList.get(groupPosition).getChannelList().get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are their positions within the group, and group ids are their group positions.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RemotePlaybackChannelItemViewModel viewModel;
        ViewDataBinding binding;
        // A fresh view needs both a binding and a model; a recycled one already carries its
        // binding, found by DataBindingUtil.getBinding, and its model in the tag.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.remoteplayback_channel_item, parent, false);
            convertView = binding.getRoot();
            viewModel = new RemotePlaybackChannelItemViewModel(mContext);
            convertView.setTag(viewModel);
            mChannelItemViewModels.add(viewModel);

        } else {
            binding = DataBindingUtil.getBinding(convertView);
            viewModel = (RemotePlaybackChannelItemViewModel) convertView.getTag();
        }

        // Device, channel and callback are set on every call because a recycled view may have
        // shown a different channel.
        viewModel.setDevice(mList.get(groupPosition));
        viewModel.setChannel(mList.get(groupPosition).getChannelList().get(childPosition));
        viewModel.setChannelItemInterface(mDeviceItemInterface);
        binding.setVariable(13, viewModel);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero when there is no list or it is empty; otherwise the size of that group's channel
        // list.
        return mList != null && mList.size() > 0 ? mList.get(groupPosition).getChannelList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList != null && mList.size() > 0 ? mList.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RemotePlayBackDeviceItemViewModel viewModel;
        ViewDataBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.remoteplayback_device_item, parent, false);
            convertView = binding.getRoot();
            viewModel = new RemotePlayBackDeviceItemViewModel(mContext);
            convertView.setTag(viewModel);
            mDeviceItemViewModels.add(viewModel);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            viewModel = (RemotePlayBackDeviceItemViewModel) convertView.getTag();
        }

        viewModel.setRsDevice(mList.get(groupPosition));
        viewModel.setDeviceItemInterface(mDeviceItemInterface);

        viewModel.setPos(groupPosition);
        // Passing isExpanded on each call keeps the model's expanded flag in step with the list's
        // state for that group.
        viewModel.mExpanded.set(isExpanded);
        binding.setVariable(13, viewModel);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The list is replaced by reference, not copied, and notifyDataSetChanged makes the list
     * rebuild its rows.
     */
    public void replaceData(List<RSDevice> list) {
        mList = list;
        notifyDataSetChanged();
    }


}
