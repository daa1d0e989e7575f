/*
 * Binds one channel's membership in a group to the channel list UI. It keeps a display name and a
 * selection flag. The name comes from one of two sources, and whichever setter runs last wins.
 * setModel looks the channel up in the database by its key. setRsChannel takes the name from the
 * RSChannel's model. The owning RSGroup is a back reference that callers set separately.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.GroupChannelModel;

import java.util.List;

/**
 * Channel belonging to group in channel list
 */
public class RSGroupChannel extends BaseObservable {
    public final ObservableField<String> channelNameObservable  = new ObservableField<>("");
    /**
     * Selection state for the list item, false until the UI changes it.
     */
    public final ObservableField<Boolean> channelSelect  = new ObservableField<>(false);
    private GroupChannelModel model;
    private RSChannel rsChannel;
    private RSGroup rsGroup;

    /**
     * Leaves the model, channel and group null and the name empty until the setters run.
     */
    public RSGroupChannel() {
    }

    public RSGroupChannel(GroupChannelModel model) {
        setModel(model);
    }

    public GroupChannelModel getModel() {
        return model;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public RSGroup getRsGroup() {
        return rsGroup;
    }

    public void setModel(GroupChannelModel model) {
        this.model = model;
        // A null model is stored, but the previously shown name is kept.
        if (model != null){
            // Queries the channel table by primary key, passing the channel key as a string
            // argument.
            List<ChannelModel> modelList = GreenDaoHelper.getChannelModelDao().queryRaw("where _id = ?",""+model.getChannelKey());
            if (modelList.size()>0){
                // Each result overwrites the name, so the last row wins. An empty result leaves
                // the name unchanged.
                for (ChannelModel channelModel:modelList){
                    channelNameObservable.set(channelModel.getChannelName());
                }
            }
        }
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
        // The name is updated only when both the channel and its model exist. Otherwise the old
        // name stays.
        if (rsChannel!=null && rsChannel.getModel() != null){
            channelNameObservable.set(rsChannel.getModel().getChannelName());
        }
    }

    public void setRsGroup(RSGroup rsGroup) {
        this.rsGroup = rsGroup;
    }
}
