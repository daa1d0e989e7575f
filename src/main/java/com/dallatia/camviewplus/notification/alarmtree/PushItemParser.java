/*
 * Builds the two-level tree of push-notification categories shown for one device: each top-level
 * node is a category, and its children are either three fixed hard-disk conditions or the device's
 * channels, each child's selected flag read from the subscription settings. parseResult builds
 * every category into a map keyed by its string resource id, then picks which ones to return, and
 * in what order, depending on whether the device is wireless and whether it supports IO and
 * intellect alarms. Each parent calls updateObserSelected only after all its children are added,
 * so its own state is derived from them. Categories that come back null are left out of the
 * result.
 */
package com.dallatia.camviewplus.notification.alarmtree;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.pushUtil.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.pushUtil.SubscriptionPushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushItemParser {

    /**
     * Hard-disk category with three fixed children whose request types are 2, 3 and 4; each
     * child's selected state comes from isUsedHDDsubAlarm called with that same number. Returns
     * null when context or info is null, and parseResult then skips it.
     */
    private static Level0JsonPushItemViewModel generationHDDLevel0Item(Context context, PushSubscriptionManager info) {
        if (context == null) return null;
        if (info == null) return null;
        Level1JsonPushItemViewModel unformatNode = new Level1JsonPushItemViewModel();
        unformatNode.setRequestType(2);
        unformatNode.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
        unformatNode.obserSelected.set(info.isUsedHDDsubAlarm(2));

        Level1JsonPushItemViewModel errorNode = new Level1JsonPushItemViewModel();
        errorNode.setRequestType(3);
        errorNode.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
        errorNode.obserSelected.set(info.isUsedHDDsubAlarm(3));

        Level1JsonPushItemViewModel fullNode = new Level1JsonPushItemViewModel();
        fullNode.setRequestType(4);
        fullNode.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        fullNode.obserSelected.set(info.isUsedHDDsubAlarm(4));

        Level0JsonPushItemViewModel level0Nodel = new Level0JsonPushItemViewModel();
        // Unlike its children, the parent's request type is the string resource id, which is also
        // its key in parseResult's map.
        level0Nodel.setRequestType(R.string.NOTIFICATIONS_PUSH_HDD);
        level0Nodel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD));
        level0Nodel.addSubItem(unformatNode);
        level0Nodel.addSubItem(errorNode);
        level0Nodel.addSubItem(fullNode);
        // Runs after all three children are added, so the parent's state reflects every one of
        // them.
        level0Nodel.updateObserSelected();

        return level0Nodel;
    }

    /**
     * Channel category: one child per usable channel, with the channel's index as position and its
     * selected state from isChannelEnable(flag, i). Returns null only when dev or flag is null; a
     * device with no usable channels still yields a parent with no children, and that parent is
     * still listed.
     */
    private static Level0JsonPushItemViewModel generationLevel1Item(RSDevice dev, int requestType, List<Integer> flag, String name) {
        if (dev == null) return null;
        if (flag == null) return null;
        Level0JsonPushItemViewModel level0Node;
        Level1JsonPushItemViewModel level1Node;
        level0Node = new Level0JsonPushItemViewModel();
        level0Node.setRequestType(requestType);
        level0Node.obserLevelName.set(name);

        List<RSChannel> list = dev.getChannelList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Skipped channels still advance i, so position keeps each channel's index in the
                // device list: channels [A, null, C] give children at positions 0 and 2.
                if (i >= list.size() || list.get(i) == null || list.get(i).getModel() == null)
                    continue;

                level1Node = new Level1JsonPushItemViewModel();
                level1Node.setRequestType(requestType);
                level1Node.setPosition(i);
                level1Node.obserLevelName.set(list.get(i).getModel().getChannelName());
                level1Node.obserSelected.set(SubscriptionPushManager.isChannelEnable(flag, i));
                level0Node.addSubItem(level1Node);
            }
        }
        level0Node.updateObserSelected();
        return level0Node;
    }

    /**
     * Same construction as generationLevel1Item, but only channels with isPirSubscribe set become
     * children.
     */
    private static Level0JsonPushItemViewModel generationPirLevel1Item(RSDevice dev, int requestType, List<Integer> flag, String name) {
        if (dev == null) return null;
        if (flag == null) return null;
        Level0JsonPushItemViewModel level0Node;
        Level1JsonPushItemViewModel level1Node;
        level0Node = new Level0JsonPushItemViewModel();
        level0Node.setRequestType(requestType);
        level0Node.obserLevelName.set(name);

        List<RSChannel> channelList = dev.getChannelList();
        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                if (i >= channelList.size() || channelList.get(i) == null || !channelList.get(i).isPirSubscribe() || channelList.get(i).getModel() == null)
                    continue;

                level1Node = new Level1JsonPushItemViewModel();
                level1Node.setRequestType(requestType);
                level1Node.setPosition(i);
                level1Node.obserLevelName.set(channelList.get(i).getModel().getChannelName());
                level1Node.obserSelected.set(SubscriptionPushManager.isChannelEnable(flag, i));
                level0Node.addSubItem(level1Node);
            }
        }
        level0Node.updateObserSelected();
        // When no channel qualifies it returns null instead of an empty parent, so the PIR
        // category drops out of the list.
        return level0Node.hasSubItem()?level0Node:null;
    }

    /**
     * Returns null when any argument is null. Otherwise the hard-disk category is always built,
     * since context and info are present, and it is always first in the result.
     */
    public static List<Level0JsonPushItemViewModel> parseResult(Context context, RSDevice dev, PushSubscriptionManager info) {
        if (context == null) return null;
        if (dev == null) return null;
        if (info == null) return null;

        List<Level0JsonPushItemViewModel> result = new ArrayList<>();
        HashMap<Integer, Level0JsonPushItemViewModel> hashMap = new HashMap<>();

        // All six categories are built up front even when not shown; for example, low power is
        // built for a wired device and then never read from the map.
        hashMap.put(R.string.NOTIFICATIONS_PUSH_HDD, generationHDDLevel0Item(context, info));

        hashMap.put(R.string.NOTIFICATIONS_PUSH_IO, generationLevel1Item(dev, R.string.NOTIFICATIONS_PUSH_IO, info.getIOAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_IO)));

        hashMap.put(R.string.NOTIFICATIONS_PUSH_LOWPOWER, generationLevel1Item(dev, R.string.NOTIFICATIONS_PUSH_LOWPOWER, info.getLowPowerChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));

        hashMap.put(R.string.NOTIFICATIONS_PUSH_MOTION, generationLevel1Item(dev, R.string.NOTIFICATIONS_PUSH_MOTION, info.getMotionAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));

        hashMap.put(R.string.NOTIFICATIONS_PUSH_PIR, generationPirLevel1Item(dev, R.string.NOTIFICATIONS_PUSH_PIR, info.getPIRAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_PIR)));

        hashMap.put(R.string.NOTIFICATIONS_PUSH_INTELLECT, generationLevel1Item(dev, R.string.NOTIFICATIONS_PUSH_INTELLECT, info.getSmartAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));

        hashMap.put(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, generationLevel1Item(dev, R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, info.getVideoLossChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));

        Level0JsonPushItemViewModel level0Node;

        // Wireless devices list hard disk, motion and low power; wired devices list hard disk,
        // motion, PIR and video loss. IO and intellect are then appended for either kind when
        // supported. Example: a wired device supporting IO but not intellect, with no
        // PIR-subscribed channel, gives hard disk, motion, video loss, IO.
        if (dev.isWirelessDevice()) {
            // hdd
            level0Node = hashMap.get(R.string.NOTIFICATIONS_PUSH_HDD);
            if (level0Node != null)
                result.add(level0Node);
            // motion
            level0Node = hashMap.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (level0Node != null)
                result.add(level0Node);
            // LowPower
            level0Node = hashMap.get(R.string.NOTIFICATIONS_PUSH_LOWPOWER);
            if (level0Node != null)
                result.add(level0Node);
        } else {
            // hdd
            level0Node = hashMap.get(R.string.NOTIFICATIONS_PUSH_HDD);
            if (level0Node != null)
                result.add(level0Node);
            // motion
            level0Node = hashMap.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (level0Node != null)
                result.add(level0Node);
            // PIR
            level0Node = hashMap.get(R.string.NOTIFICATIONS_PUSH_PIR);
            if (level0Node != null)
                result.add(level0Node);
            // VideoLoss
            level0Node = hashMap.get(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS);
            if (level0Node != null)
                result.add(level0Node);
        }
        // IO
        if (dev.isSupportIOAlarm()) {
            // Appended after the wireless or wired block, so IO always follows the categories
            // chosen there.
            level0Node = hashMap.get(R.string.NOTIFICATIONS_PUSH_IO);
            if (level0Node != null)
                result.add(level0Node);
        }
        // intellect
        if (dev.checkIsSupportIntellect()) {
            // Intellect, when supported, always comes last.
            level0Node = hashMap.get(R.string.NOTIFICATIONS_PUSH_INTELLECT);
            if (level0Node != null)
                result.add(level0Node);
        }

        // The list order is the display order chosen above; categories whose builder returned null
        // are absent.
        return result;
    }
}
