/*
 * Feeds an expandable list with a two-level tree built from a list of RSDevice objects: each
 * device is a group row, and each entry of its channel list is a child row. Both row kinds are
 * data-binding layouts. Each inflated view holds its view model in its tag, and that view model is
 * pointed at the current device or channel whenever the list recycles the view. Every view model
 * created is also kept in one of two lists so that clearCallback can later unregister their
 * property callbacks. replaceData swaps the device list and asks the list to redraw.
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
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;
import com.dallatia.camviewplus.live.LiveDeviceItemViewModel;
import com.dallatia.camviewplus.live.OnChannelDeviceActionListener;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceExpandAdapter extends BaseExpandableListAdapter {
	/**
	 * Every device and channel view model this adapter has created. They are kept only so
	 * clearCallback can reach them; entries are added when a row is inflated and never removed.
	 */
	private List<LiveDeviceItemViewModel> mDeviceItemViewModels = null;
	private List<LiveChannelItemViewModel> mChannelItemViewModels = null;

	/**
	 * Backing data for both levels. When it is null the group count is zero; replaceData swaps in
	 * a new list.
	 */
	private List<RSDevice> mList;

	LayoutInflater mLayoutInflater;
	private Context mContext;

	private OnChannelDeviceActionListener mDeviceItemInterface;

	public DeviceExpandAdapter(Context ctx, List<RSDevice> rsdevices, final OnChannelDeviceActionListener deviceItemInterface) {
		mLayoutInflater = LayoutInflater.from(ctx);
		mContext = ctx;
		mList = rsdevices;
		mDeviceItemInterface = deviceItemInterface;

		mDeviceItemViewModels = new ArrayList<LiveDeviceItemViewModel>();
		mChannelItemViewModels = new ArrayList<LiveChannelItemViewModel>();

	}

	/**
	 * Unregisters the property callback of each view model created so far. The lists are not
	 * emptied, so a second call unregisters the same objects again.
	 */
	public void clearCallback(){
		if(mDeviceItemViewModels!=null && mDeviceItemViewModels.size()>0){
			for(LiveDeviceItemViewModel viewModel : mDeviceItemViewModels){
				viewModel.unRegisterPropertyCallback();
			}
		}

		if(mChannelItemViewModels!=null && mChannelItemViewModels.size()>0){
			for(LiveChannelItemViewModel viewModel : mChannelItemViewModels){
				viewModel.unRegisterPropertyCallback();
			}
		}
	}
	
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes straight into the device's channel list, so an out-of-range position throws;
        // only a null device list gives null.
        return ( null != mList ) ? mList.get(groupPosition).getChannelList().get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is its position inside its group, so ids are unique only within one group.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,View convertView, ViewGroup parent) {
        ViewDataBinding databinding;
        LiveChannelItemViewModel viewModel;
		// A new row gets a fresh binding and view model, and the view model is stored as the
		// view's tag so the else branch can fetch it back when the row is recycled.
		if (convertView == null) {
			databinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.live_channel_item, parent, false);
			convertView = databinding.getRoot();
			viewModel = new LiveChannelItemViewModel(mContext);
			convertView.setTag(viewModel);
			mChannelItemViewModels.add(viewModel);
		} else {
			// A recycled row reuses the binding that data binding attached to the view and the
			// view model held in its tag.
			databinding = DataBindingUtil.getBinding(convertView);
			viewModel = (LiveChannelItemViewModel) convertView.getTag();
		}

		// Device, channel and listener are all set on every bind, because a recycled view model
		// may still point at the previous row's data.
		viewModel.setDevice(mList.get(groupPosition));
        viewModel.setChannel(mList.get(groupPosition).getChannelList().get(childPosition));
        viewModel.setChannelItemInterface(mDeviceItemInterface);
        // Pushes the view model into the layout's binding variable so the layout's expressions
        // read from it.
        databinding.setVariable(13, viewModel);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {		
		// The size check covers an empty list, but a non-empty list still needs groupPosition to
		// be in range.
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
		LiveDeviceItemViewModel viewModel;
        // Same create-or-reuse pattern as the child rows; group view models are recorded for
        // clearCallback.
        if(convertView == null){
        	databinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.live_device_item, parent, false);
        	view = databinding.getRoot();
        	viewModel = new LiveDeviceItemViewModel();
        	view.setTag(viewModel);
			mDeviceItemViewModels.add(viewModel);
        }else{        	
        	databinding = DataBindingUtil.getBinding(convertView);
        	view = convertView;
        	viewModel = (LiveDeviceItemViewModel)convertView.getTag();        	
        }
        viewModel.setRsDevice(mList.get(groupPosition));
	      viewModel.setDeviceItemInterface(mDeviceItemInterface);
	      // Position and expansion state are refreshed on every bind, since the list passes the
	      // current isExpanded each time and a recycled view model may hold another group's
	      // values.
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
	 * 替换数据源
	 * @param deviceBeanList
	 */
	public void replaceData(List<RSDevice> deviceBeanList) {
		// View models that already exist keep their callbacks; only the backing data and the row
		// counts change.
		this.mList = deviceBeanList;
		notifyDataSetChanged();
	}
}
