/*
 * Backs one channel row in the group-editing list. It keeps the adapter passed at construction and
 * a group channel supplied later through setRsGroupChannel, and a click flips that channel's
 * observable selection flag.
 */
package com.dallatia.camviewplus.live.group;

import android.databinding.BaseObservable;

import com.dallatia.camviewplus.adapter.EditGroupChannelExpandableListAdapter;
import com.dallatia.camviewplus.model.data.RSGroupChannel;

public class EditGroupChannelItemViewModel extends BaseObservable {

    private EditGroupChannelExpandableListAdapter mAdapter;
    private RSGroupChannel rsGroupChannel;
    private int position;

    public EditGroupChannelItemViewModel(EditGroupChannelExpandableListAdapter mAdapter, int position) {
        this.mAdapter = mAdapter;
    }

    /**
     * setRsGroupChannel must run first, because the field starts as null. The flag is read and
     * then set to the opposite value, so bound views see one change per click.
     */
    public void channelSelectClick()
    {
        if (rsGroupChannel.channelSelect.get())
            rsGroupChannel.channelSelect.set(false);
        else
            rsGroupChannel.channelSelect.set(true);
    }

    public RSGroupChannel getRsGroupChannel() {
        return rsGroupChannel;
    }

    public void setRsGroupChannel(RSGroupChannel rsGroupChannel) {
        this.rsGroupChannel = rsGroupChannel;
    }
}
