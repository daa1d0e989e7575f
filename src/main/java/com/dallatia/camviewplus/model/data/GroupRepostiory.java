/*
 * Keeps the favourite groups and their channels in memory and mirrors each change to the GreenDao
 * session. The enum's single instance loads everything on first access. Each GroupModel row
 * becomes an RSGroup, its GroupChannelModel rows are wrapped and linked to live channels from
 * DeviceRepostiory, and rows whose channel can no longer be found are deleted. The insert and
 * group-delete methods write the database and then adjust the in-memory lists, re-sorting them by
 * primary key so index 0 holds the lowest key.
 */
package com.dallatia.camviewplus.model.data;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum GroupRepostiory implements DataSource<RSGroup> {
    INSTANCE;

    private List<RSGroup> models = new ArrayList<>();
    private Context context;
    /**
     * Orders ascending by primary key: keys 3 and 7 give -4, so group 3 sorts first.
     */
    Comparator<RSGroup> groupComparator = new Comparator<RSGroup>() {
        @Override
        public int compare(RSGroup o1, RSGroup o2) {
            return (int) (o1.getModel().getPrimaryKey() - o2.getModel().getPrimaryKey());
        }
    };
    Comparator<RSGroupChannel> channelComparator = new Comparator<RSGroupChannel>() {
        @Override
        public int compare(RSGroupChannel o1, RSGroupChannel o2) {
            return (int) (o1.getModel().getPrimaryKey() - o2.getModel().getPrimaryKey());
        }
    };

    /**
     * Runs when INSTANCE is first referenced, so the GreenDaoHelper session and DeviceRepostiory
     * are both used at that moment.
     */
    GroupRepostiory() {
        loadAllGroups();
    }

    /**
     * 删除分组中的通道
     */
    public void deleteChannel(RSGroup group, RSGroupChannel channel) {
        // The channel is removed from the in-memory group before its row is deleted; a null group
        // or channel makes the call do nothing.
        if (null != group && null != channel) {
            group.deleteChannel(channel);
            GreenDaoHelper.getDaoSession().delete(channel.getModel());
        }
    }

    public void deleteGroup(RSGroup group) {
        if (null != group) {
            GreenDaoHelper.getDaoSession().delete(group.getModel());
            //直接删除分组下面的通道
            for (RSGroupChannel rsGroupChannel : group.getChannelList()) {
                GreenDaoHelper.getDaoSession().delete(rsGroupChannel.getModel());
            }
            models.remove(group);
            Collections.sort(models, groupComparator);
        }
    }

    public Context getContext() {
        return context;
    }

    public RSGroup getGroupById(long groupID) {
        for (RSGroup item : models) {
            if (item.getModel().getPrimaryKey() == groupID) {
                return item;
            }
        }
        return null;
    }

    @Override
    public List<RSGroup> getList() {
        // Hands out the internal list itself, so changes made by the caller alter the repository's
        // state.
        return models;
    }

    public void insertChannel(RSGroup group, RSGroupChannel channel) {
        if (null != group && null != channel) {
            // The row is inserted before the channel joins the group, then the group's channel
            // list is re-sorted by primary key.
            GreenDaoHelper.getDaoSession().insert(channel.getModel());
            group.inserChannel(channel);
            Collections.sort(group.getChannelList(), channelComparator);
        }
    }

    public void insertGroup(RSGroup group) {
        if (null != group) {
            GreenDaoHelper.getDaoSession().insert(group.getModel());
            models.add(group);
            Collections.sort(models, groupComparator);
        }
    }

    public void loadAllGroups() {
        List<GroupModel> groupModels = GreenDaoHelper.getDaoSession().getGroupModelDao().loadAll();
        List<RSGroup> groups = new ArrayList<>();
        DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
        for (GroupModel groupModel : groupModels) {
            RSGroup group = new RSGroup(groupModel);
            groups.add(group);
            // Matches the GROUP_KEY column against this group's primary key, passed as a string
            // argument.
            List<GroupChannelModel> channelModels = GreenDaoHelper.getDaoSession().getGroupChannelModelDao().queryRaw("where GROUP_KEY=?", "" + groupModel.getPrimaryKey());
            List<RSGroupChannel> channels = new ArrayList<>();
            for (GroupChannelModel channelModel : channelModels) {
                RSGroupChannel rsGroupChannel = new RSGroupChannel(channelModel);
                rsGroupChannel.setRsGroup(group);
                // A group channel is kept only if DeviceRepostiory still knows its channel key;
                // otherwise its row is removed below and it is left out of the group.
                if (deviceRepostiory.getChannelByChannelKey(rsGroupChannel.getModel().getChannelKey()) != null) {
                    rsGroupChannel.setRsChannel(deviceRepostiory.getChannelByChannelKey(rsGroupChannel.getModel().getChannelKey()));
                    channels.add(rsGroupChannel);
                } else {
                    //如果通道信息此时为null ，则需要删除这个数据
                    GreenDaoHelper.getDaoSession().getGroupChannelModelDao().deleteByKey(rsGroupChannel.getModel().getPrimaryKey());
                }
            }
            group.setChannelList(channels);
        }
        setList(groups);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDefaultGroup(Context context) {
        // Stores the application context rather than the caller's context.
        this.context = context.getApplicationContext();
        GroupModel groupModel = new GroupModel();
        groupModel.setGroupName(context.getResources().getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP));
        insertGroup(new RSGroup(groupModel));
    }

    @Override
    public void setList(List<RSGroup> models) {
        // The old list is emptied before the reference changes, so any caller still holding the
        // list from getList sees it become empty.
        this.models.clear();
        this.models = models;
    }

    public void updateDefaultGroup(Context context) {
        this.context = context.getApplicationContext();
        // Treats index 0, the group with the lowest primary key after sorting, as the default; an
        // empty list makes get throw IndexOutOfBoundsException.
        RSGroup group = models.get(0);
        group.getModel().setGroupName(context.getResources().getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP));
        updateGroup(group);
    }

    public void updateGroup(RSGroup group) {
        GreenDaoHelper.getDaoSession().update(group.getModel());
        // The group must already be in the list; otherwise indexOf returns -1 and set throws.
        models.set(models.indexOf(group), group);
    }
}
