/*
 * Backs a channel row that shows whether the channel belongs to a given group. isFavorite is
 * recomputed from the group whenever a different channel or group object is set. A click toggles
 * membership by deleting or inserting the group channel through GroupRepostiory. The two static
 * binding adapters let layouts pass resource ids and colors as plain ints.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;

public class GroupChannelItemViewModel extends BaseObservable {

    private Context mContext;
    private RSChannel channel;
    private RSGroup group;

    public final ObservableBoolean isFavorite = new ObservableBoolean(false);


    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
        }
    };


    public GroupChannelItemViewModel(Context mContext) {
        this.mContext = mContext;
    }

    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    // Bindings
    @BindingAdapter("android:textColor")
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    /**
     * Both group and channel must be set. The flag flips before the repository call, so the icon
     * updates right away.
     */
    public void OnFavoriteBtnClick() {
        GroupRepostiory repostiory = GroupRepostiory.INSTANCE;

        if (isFavorite.get()) {
            isFavorite.set(false);
            // Removes the existing link object that the group finds for this channel.
            repostiory.deleteChannel(group, group.findGroupChannel(channel));
        } else {
            isFavorite.set(true);
            // A new link holds both primary keys plus references to the channel and group, and is
            // then inserted into the group.
            GroupChannelModel groupChannelModel = new GroupChannelModel();
            groupChannelModel.setGroupKey(group.getModel().getPrimaryKey());
            groupChannelModel.setChannelKey(channel.getModel().getPrimaryKey());
            RSGroupChannel rsGroupChannel = new RSGroupChannel(groupChannelModel);
            rsGroupChannel.setRsChannel(channel);
            rsGroupChannel.setRsGroup(group);

            GroupRepostiory.INSTANCE.insertChannel(group, rsGroupChannel);
        }
    }

    private void updateFavoriteStatus() {
        if (group != null && channel != null)
            group.isChannelInGroup(channel);
        // False whenever either side is missing, so a half-configured row shows as not favorite.
        isFavorite.set(group == null || channel == null ? false : group.isChannelInGroup(channel));
    }

    public RSChannel getChannel() {
        return channel;
    }

    public void setChannel(RSChannel channel) {
        // Same object reference means nothing is recomputed. Setting an equal but different object
        // still triggers a refresh.
        if (this.channel == channel)
            return;

        this.channel = channel;
        updateFavoriteStatus();
    }

    public RSGroup getGroup() {
        return group;
    }

    public void setGroup(RSGroup group) {
        if (this.group == group)
            return;
        this.group = group;
        updateFavoriteStatus();
    }
}
