/*
 * Shows devices as expandable group rows with their channels as child rows, for use while editing
 * an RSGroup. Rows are data-binding layouts, and each inflated row keeps its view model in its
 * view tag. Every bind points that view model at the current device or channel. Child view models
 * also receive the single RSGroup given at construction, which all rows share. Unlike the live
 * device adapter, view models here are not tracked for later cleanup.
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
import com.dallatia.camviewplus.live.group.GroupChannelItemViewModel;
import com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.LogUtils;

import java.util.List;

public class EditGroupChannelExpandableListAdapter extends BaseExpandableListAdapter {
	private List<RSDevice> mList;
	/**
	 * One group shared by the view model of every child row. It is set once in the constructor and
	 * has no setter.
	 */
	private RSGroup mGroup;
	private Context mContext;
	LayoutInflater mLayoutInflater;

	public EditGroupChannelExpandableListAdapter(Context ctx, List<RSDevice> rsdevices, RSGroup group) {
		mLayoutInflater = LayoutInflater.from(ctx);
		mContext = ctx;
		mList = rsdevices;
		mGroup = group;		
	}

	
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ( null != mList ) ? mList.get(groupPosition).getChannelList().get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,View convertView, ViewGroup parent) {
        ViewDataBinding databinding;
        GroupChannelItemViewModel viewModel;
		// A new row creates a binding and a context-aware view model and tags the view with it. A
		// recycled row fetches both back from the view.
		if (convertView == null) {
			databinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.group_channel_item, parent, false);
			convertView = databinding.getRoot();
			viewModel = new GroupChannelItemViewModel(mContext);
			convertView.setTag(viewModel);
		} else {
			databinding = DataBindingUtil.getBinding(convertView);
			viewModel = (GroupChannelItemViewModel) convertView.getTag();
		}
		
        // The group and channel are reassigned on every bind, so a recycled view model shows the
        // current row rather than the one it last displayed.
        viewModel.setGroup(mGroup);
        viewModel.setChannel(mList.get(groupPosition).getChannelList().get(childPosition));
        databinding.setVariable(13, viewModel);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {		
		// Guards only against a null or empty list; a groupPosition past the end still throws.
		return ( mList != null && mList.size() > 0 ) ? mList.get(groupPosition).getChannelList().size() : 0;
	}

	 @Override
	    public Object getGroup(int groupPosition) {
	       return ( mList != null && mList.size() > 0 ) ? mList.get(groupPosition) : null;
	    }
	 
	    @Override
	    public int getGroupCount() {
	        return ( mList != null ) ? mList.size() : 0;
	    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

	@Override
    public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
        ViewDataBinding databinding;
		View view;
		GroupDeviceItemViewModel viewModel;
        if(convertView == null){
        	databinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.group_device_item, parent, false);
        	view = databinding.getRoot();
        	viewModel = new GroupDeviceItemViewModel(mContext);
        	view.setTag(viewModel);
        }else{        	
        	databinding = DataBindingUtil.getBinding(convertView);
        	view = convertView;
        	viewModel = (GroupDeviceItemViewModel)convertView.getTag();
		}
		
        // Device, position and expansion flag are refreshed on every bind, because a recycled
        // group view carries the previous group's values.
        viewModel.setRsDevice(mList.get(groupPosition));
        viewModel.setPos(groupPosition);
        viewModel.mExpanded.set(isExpanded);
		databinding.setVariable(13, viewModel);
        return view;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
    
    /**
     * Only logs the collapsed position through LogUtils; no adapter state changes here or in
     * onGroupExpanded.
     */
    @Override
	public void onGroupCollapsed(int groupPosition) {
		LogUtils.e("group","onGroupCollapsed:"+groupPosition);
	}
    
    @Override
	public void onGroupExpanded(int groupPosition) {
		LogUtils.e("group","onGroupExpanded:"+groupPosition);
	}

}
