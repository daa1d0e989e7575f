/*
 * Wraps a GroupModel and the RSGroupChannel entries that belong to it, for data binding in the
 * channel list. Each change to the member list (insert, delete, replace) and each model change
 * rebuilds the count text in groupChannelCountObservable. That text comes from the group name and
 * the current list size.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel list group
 */
public class RSGroup extends BaseObservable {
    private List<RSGroupChannel> channelList=new ArrayList<>();
    public final ObservableField<String> groupNameObservable  = new ObservableField<>("");
    /**
     * Display text built by AppUtils.getGroupChannelCountString from the group name and the member
     * count, refreshed after every membership change.
     */
    public final ObservableField<String> groupChannelCountObservable  = new ObservableField<>("");
    private GroupModel model;

    /**
     * setModel rebuilds the count text, which calls model.getGroupName(). The groupModel passed
     * here must therefore be non-null.
     */
    public RSGroup(GroupModel groupModel){
        setModel(groupModel);
    }

    public void changeGroupName(){
        // Recomputes the count text from the current name and size. For a list of 3 channels, the
        // size argument is 3.
        groupChannelCountObservable.set(AppUtils.getGroupChannelCountString(model.getGroupName(), channelList.size()));
    }
    public void deleteChannel(RSGroupChannel rsGroupChannel){
        // A null argument is ignored. A channel that is not in the list is not removed, but the
        // count text is still refreshed.
        if (rsGroupChannel==null)return;
        channelList.remove(rsGroupChannel);
        groupChannelCountObservable.set(AppUtils.getGroupChannelCountString(model.getGroupName(), channelList.size()));
    }

    /**
     * 在channelList集合中取出rsGroupChannel
     */
    public RSGroupChannel findGroupChannel(RSChannel rsChannel){
        for (RSGroupChannel rsGroupChannel:channelList){
            // Matches by reference identity, so a different RSChannel object for the same channel
            // does not match.
            if (rsGroupChannel.getRsChannel()==rsChannel){
                return rsGroupChannel;
            }
        }
        return null;
    }

    public List<RSGroupChannel> getChannelList() {
        return channelList;
    }

    public GroupModel getModel() {
        return model;
    }

    public void inserChannel(RSGroupChannel channel) {
        channelList.add(channel);
        groupChannelCountObservable.set(AppUtils.getGroupChannelCountString(model.getGroupName(), channelList.size()));
    }

    /**
     * 判断某通道是否在该组
     */
    public boolean isChannelInGroup(RSChannel rsChannel){
        for (RSGroupChannel rsGroupChannel:channelList){
           if (rsGroupChannel.getRsChannel()==rsChannel){
               return true;
           }
        }
        return false;
    }

    public void setChannelList(List<RSGroupChannel> channelList) {
        // Keeps the caller's list object, so later insert and delete calls change that same list.
        this.channelList = channelList;
        changeGroupName();
    }

    public void setModel(GroupModel model) {
        this.model = model;
        changeGroupName();
    }
}
