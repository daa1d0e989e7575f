/*
 * Builds the tree of push-notification subscription view models for one device: alarm categories
 * at the top, channels or alarm sub-types below them, and for face alarms a third level of
 * channels under each face group. parseJsonPushDataResult is the only public entry point. It calls
 * the private generators once per category, stores each result in a map keyed by the category's
 * string resource id, and then copies selected entries into the returned list in a fixed order
 * based on the device's capability checks. Each generator reads the current subscription state
 * from PushSubscriptionManager to set obserSelected on the leaves. It calls updateObserSelected on
 * a parent only after that parent's children are attached. Everything is static, so calls share no
 * state.
 */
package com.dallatia.camviewplus.notification.alarmtree;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.pushUtil.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.pushUtil.SubscriptionWithJsonPushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static builders. The request type given to a top-level node is the
 * category's string resource id, or for HDD sub-items a small numeric alarm type, so consumers can
 * tell which subscription a toggled node refers to.
 */
public class PushItemTreeBuilder {

    /**
     * 返回是否支持人脸对象搜索通道
     */
    private static boolean checkHasChannelSupportFaceObjectsSearch(RSDevice rsDevice) {
        // The result stays false unless the device-level face-object-search flag is set and at
        // least one non-null channel also reports support. A null channel list yields false, and
        // the scan stops at the first matching channel.
        boolean checkHasChannelSupportFaceObjectsSearch = false;

        if (rsDevice.checkIsSupportFaceObjectsSearch()){
            List<RSChannel> channelList = rsDevice.getChannelList();
            RSChannel rsChannel;
            if (channelList != null){
                for (int i = 0; i < channelList.size(); i++) {
                    rsChannel = channelList.get(i);
                    if (rsChannel != null && rsChannel.isSupportFaceObjectsSerach()){
                        checkHasChannelSupportFaceObjectsSearch = true;
                        break;
                    }
                }
            }

        }
        return checkHasChannelSupportFaceObjectsSearch;
    }

    /**
     * 返回是否支持人脸检测并且某个通道（不限）支持
     */
    private static boolean checkHasChannelSupportFaceParameter(RSDevice rsDevice) {
        // Same gate as the face-object-search check. For example, a device that reports face
        // parameter support but whose channels are all null or unsupported returns false, and the
        // face group category is then left out of the result.
        boolean hasChannelSupportFaceParameter = false;

        if (rsDevice.checkIsSupportFaceParameter()){
            List<RSChannel> channelList = rsDevice.getChannelList();
            RSChannel rsChannel;
            if (channelList != null){
                for (int i = 0; i < channelList.size(); i++) {
                    rsChannel = channelList.get(i);
                    if (rsChannel != null && rsChannel.isSupportFaceParameter()){
                        hasChannelSupportFaceParameter = true;
                        break;
                    }
                }
            }

        }
        return hasChannelSupportFaceParameter;
    }

    /**
     * Builds the face alarm category: one Level1 node per non-null face group, each holding one
     * Level2 leaf per usable channel. A leaf's selection comes from its own group's chnFlags at
     * that channel index, so each group keeps independent per-channel subscriptions. Returns null
     * when the device, the group list or the device's channel list is null.
     */
    private static Level0JsonPushItemViewModel generationJsonPushFaceAlarmLevel0Item(RSDevice rsDevice, int requestType, List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> groupBeans, String title) {
        Level0JsonPushItemViewModel level0JsonPushItemViewModel = null;
        if (rsDevice == null) return null;
        if (groupBeans == null) return null;

        List<RSChannel> channelList = rsDevice.getChannelList();
        if (channelList == null || groupBeans == null) return null;

        level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
        level0JsonPushItemViewModel.setRequestType(requestType);
        level0JsonPushItemViewModel.obserLevelName.set(title);

        Level1JsonPushItemViewModel level1ViewModel;
        AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean;
        Level2JsonPushItemViewModel level2ViewModel;
        for (int i = 0; i < groupBeans.size(); i++) {
            groupBean = groupBeans.get(i);
            if (groupBean == null) continue;

            level1ViewModel = new Level1JsonPushItemViewModel();
            level1ViewModel.setRequestType(requestType);
            // Position is the group's index in groupBeans, not a count of the groups added. For
            // example, groups [A, null, C] produce nodes with positions 0 and 2, so position can
            // be used to index back into the original list.
            level1ViewModel.setPosition(i);
            level1ViewModel.obserLevelName.set(groupBean.getName());

            for (int j = 0; j < channelList.size(); j++) {

                // Null channels and channels without a model are skipped, but the leaf keeps the
                // list index j as its position and as the index passed to isChannelEnable. For
                // example, channels [ch0, null, ch2] give leaves at positions 0 and 2.
                if (j < channelList.size() && channelList.get(j) != null && channelList.get(j).getModel() != null) {
                    level2ViewModel = new Level2JsonPushItemViewModel();
                    level2ViewModel.setPosition(j);
                    level2ViewModel.setRequestType(requestType);

                    level2ViewModel.obserLevelName.set(channelList.get(j).getModel().getChannelName());
                    level2ViewModel.obserSelected.set(SubscriptionWithJsonPushManager.isChannelEnable(groupBean.getChnFlags(), j));
                    level1ViewModel.addSubItem(level2ViewModel);
                }
            }

            // Called only after every leaf for this group has been added, so it runs over the
            // complete child set. The same ordering is kept for the root below.
            level1ViewModel.updateObserSelected();
            level0JsonPushItemViewModel.addSubItem(level1ViewModel);
        }

        level0JsonPushItemViewModel.updateObserSelected();
        return level0JsonPushItemViewModel;
    }

    /**
     * Fixed HDD category with exactly three children, for alarm types 2, 3 and 4 in that order.
     * Each child's selection is read from isUsedHDDsubAlarm with the same type number. The root's
     * request type is R.string.NOTIFICATIONS_PUSH_HDD, the same id used as its map key in
     * parseJsonPushDataResult. Returns null only when context or manager is null.
     */
    private static Level0JsonPushItemViewModel generationJsonPushHDDAlarmLevel0Item(Context context, PushSubscriptionManager pushSubscriptionManager) {
        Level0JsonPushItemViewModel level0JsonPushItemViewModel = null;
        if (context == null) return null;
        if (pushSubscriptionManager == null) return null;

        Level1JsonPushItemViewModel level1JsonPushItemViewModel1 = new Level1JsonPushItemViewModel();
        level1JsonPushItemViewModel1.setRequestType(2);
        level1JsonPushItemViewModel1.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));// 硬盘未格式化
        level1JsonPushItemViewModel1.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(2));

        Level1JsonPushItemViewModel level1JsonPushItemViewModel2 = new Level1JsonPushItemViewModel();
        level1JsonPushItemViewModel2.setRequestType(3);
        level1JsonPushItemViewModel2.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));// 硬盘故障
        level1JsonPushItemViewModel2.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(3));

        Level1JsonPushItemViewModel level1JsonPushItemViewModel3 = new Level1JsonPushItemViewModel();
        level1JsonPushItemViewModel3.setRequestType(4);
        level1JsonPushItemViewModel3.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));// 硬盘满
        level1JsonPushItemViewModel3.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(4));

        level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
        level0JsonPushItemViewModel.setRequestType(R.string.NOTIFICATIONS_PUSH_HDD);
        level0JsonPushItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD));

        level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel1);
        level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel2);
        level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel3);
        level0JsonPushItemViewModel.updateObserSelected();
        return level0JsonPushItemViewModel;
    }

    /**
     * HDD category driven by the manager's list of HDD alarm types: one child per list entry, in
     * list order, with types 0, 2, 3, 4 and 5 mapped to their labels and subscription state. A
     * null type list returns null. An empty list gives a root with no children.
     */
    private static Level0JsonPushItemViewModel generationJsonPushHDDAlarmLevel0Item(Context context, PushSubscriptionManager pushSubscriptionManager, int requestType, String title) {
        Level0JsonPushItemViewModel level0JsonPushItemViewModel = null;
        if (context == null) return null;
        if (pushSubscriptionManager == null) return null;

        List<Integer> hddAlarmTypes = pushSubscriptionManager.getHddAlarmTypes();
        if (hddAlarmTypes == null) return null;

        level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
        level0JsonPushItemViewModel.setRequestType(requestType);
        level0JsonPushItemViewModel.obserLevelName.set(title);

        Level1JsonPushItemViewModel level1ViewModel;
        for (int i = 0; i < hddAlarmTypes.size(); i++) {

            level1ViewModel = new Level1JsonPushItemViewModel();
            // The switch unboxes each Integer, so a null entry throws NullPointerException. A type
            // outside the listed cases hits default and is still added below with no request type,
            // name or selection set.
            switch (hddAlarmTypes.get(i)) {
                case 2:
                    level1ViewModel.setRequestType(2);
                    level1ViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));// 硬盘未格式化
                    level1ViewModel.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(2));
                    break;
                case 3:
                    level1ViewModel.setRequestType(3);
                    level1ViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));// 硬盘故障
                    level1ViewModel.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(3));
                    break;
                case 4:
                    level1ViewModel.setRequestType(4);
                    level1ViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));// 硬盘满
                    level1ViewModel.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(4));
                    break;
                case 5:
                    level1ViewModel.setRequestType(5);
                    level1ViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_BAD));//硬盘坏道
                    level1ViewModel.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(5));
                    break;
                case 0:
                    level1ViewModel.setRequestType(0);//硬盘未安装
                    level1ViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_SETTING_HDD_NULL));
                    level1ViewModel.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(0));
                    break;
                default:
                    break;
            }

            level0JsonPushItemViewModel.addSubItem(level1ViewModel);
        }

        level0JsonPushItemViewModel.updateObserSelected();
        return level0JsonPushItemViewModel;
    }

    /**
     * 生成二级目录：普通-通道
     */
    private static Level0JsonPushItemViewModel generationJsonPushLevel0Item(RSDevice rsDevice, int requestType, List<Integer> chnFlags, String title) {
        // Generic per-channel category used for human-vehicle, IO, low power, motion, intelligent
        // and video loss alarms. It makes one child per non-null channel that has a model, with
        // selection taken from chnFlags at the channel's list index. Returns null for a null
        // device, chnFlags or channel list. Unlike the PIR builder, an empty channel list still
        // yields a root with no children.
        Level0JsonPushItemViewModel level0JsonPushItemViewModel = null;
        if (rsDevice == null) return null;
        if (chnFlags == null) return null;

        List<RSChannel> channelList = rsDevice.getChannelList();
        if (channelList != null) {
            level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
            level0JsonPushItemViewModel.setRequestType(requestType);
            level0JsonPushItemViewModel.obserLevelName.set(title);

            Level1JsonPushItemViewModel level1ViewModel;
            for (int i = 0; i < channelList.size(); i++) {

                // Skipped channels leave gaps in positions, because position is the list index i.
                // This keeps position aligned with the index used in chnFlags.
                if (i < channelList.size() && channelList.get(i) != null && channelList.get(i).getModel() != null) {
                    level1ViewModel = new Level1JsonPushItemViewModel();
                    level1ViewModel.setRequestType(requestType);
                    level1ViewModel.setPosition(i);

                    level1ViewModel.obserLevelName.set(channelList.get(i).getModel().getChannelName());
                    level1ViewModel.obserSelected.set(SubscriptionWithJsonPushManager.isChannelEnable(chnFlags, i));
                    level0JsonPushItemViewModel.addSubItem(level1ViewModel);
                }
            }

            level0JsonPushItemViewModel.updateObserSelected();
        }
        return level0JsonPushItemViewModel;
    }

    /**
     * 生成二级目录：PIR-通道
     */
    private static Level0JsonPushItemViewModel generationJsonPushPirAlarmLevel0Item(RSDevice rsDevice, int requestType, List<Integer> chnFlags, String title) {
        // Same shape as the generic builder, but a channel becomes a child only if it also reports
        // isPirSubscribe. Channels without PIR therefore never appear under this category, even
        // when chnFlags enables them.
        Level0JsonPushItemViewModel level0JsonPushItemViewModel = null;
        if (rsDevice == null) return null;
        if (chnFlags == null) return null;

        List<RSChannel> channelList = rsDevice.getChannelList();
        if (channelList != null) {
            level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
            level0JsonPushItemViewModel.setRequestType(requestType);
            level0JsonPushItemViewModel.obserLevelName.set(title);

            Level1JsonPushItemViewModel level1ViewModel;
            for (int i = 0; i < channelList.size(); i++) {

                if (channelList.get(i) != null && channelList.get(i).isPirSubscribe() && channelList.get(i).getModel() != null) {
                    level1ViewModel = new Level1JsonPushItemViewModel();
                    level1ViewModel.setRequestType(requestType);
                    level1ViewModel.setPosition(i);

                    level1ViewModel.obserLevelName.set(channelList.get(i).getModel().getChannelName());
                    level1ViewModel.obserSelected.set(SubscriptionWithJsonPushManager.isChannelEnable(chnFlags, i));
                    level0JsonPushItemViewModel.addSubItem(level1ViewModel);
                }
            }
            level0JsonPushItemViewModel.updateObserSelected();
        }
        // A root with no children is turned into null. For example, on a four-channel device where
        // no channel reports isPirSubscribe, the PIR category is dropped by the null checks in
        // parseJsonPushDataResult instead of showing up empty.
        return level0JsonPushItemViewModel != null && level0JsonPushItemViewModel.hasSubItem() ? level0JsonPushItemViewModel : null;
    }

    /**
     * 生成消息推送Adapter后台数据
     */
    public static List<Level0JsonPushItemViewModel> parseJsonPushDataResult(Context context, RSDevice rsDevice, PushSubscriptionManager pushSubscriptionManager) {
        // All three arguments are required; if any is null the method returns null, not an empty
        // list. Otherwise it returns a list, which may be empty.
        if (context == null) return null;
        if (rsDevice == null) return null;
        if (pushSubscriptionManager == null) return null;

        List<Level0JsonPushItemViewModel> observableArrayList = new ArrayList<Level0JsonPushItemViewModel>();

        // Every category is built up front, whether or not it will be shown. Values may be null
        // when a generator bailed out, and the capability checks below decide which entries are
        // read back out.
        Map<Integer, Level0JsonPushItemViewModel> level1Items = new HashMap<Integer, Level0JsonPushItemViewModel>();
        Level0JsonPushItemViewModel level0JsonPushItemViewModel;
        Level0JsonPushItemViewModel humanVehicleViewModel;

        //R.string.NOTIFICATIONS_PUSH_FACE
        level0JsonPushItemViewModel = generationJsonPushFaceAlarmLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_FACE, pushSubscriptionManager.getFaceGroupBeans(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
        level1Items.put(R.string.NOTIFICATIONS_PUSH_FACE, level0JsonPushItemViewModel);// 人脸报警

        //R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE
        humanVehicleViewModel = generationJsonPushLevel0Item(rsDevice, R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE, pushSubscriptionManager.getHumanVehicleChnFlags(), context.getString(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE));
        level1Items.put(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE, humanVehicleViewModel);

        //R.string.NOTIFICATIONS_PUSH_HDD
        level0JsonPushItemViewModel = generationJsonPushHDDAlarmLevel0Item(context, pushSubscriptionManager);
        level1Items.put(R.string.NOTIFICATIONS_PUSH_HDD, level0JsonPushItemViewModel);// 硬盘

        //R.string.NOTIFICATIONS_PUSH_IO
        level0JsonPushItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_IO, pushSubscriptionManager.getIOAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        level1Items.put(R.string.NOTIFICATIONS_PUSH_IO, level0JsonPushItemViewModel);// IO报警

        //R.string.NOTIFICATIONS_PUSH_LOWPOWER
        level0JsonPushItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_LOWPOWER, pushSubscriptionManager.getLowPowerChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        level1Items.put(R.string.NOTIFICATIONS_PUSH_LOWPOWER, level0JsonPushItemViewModel);// 低电量

        //R.string.NOTIFICATIONS_PUSH_PIR
        level0JsonPushItemViewModel = generationJsonPushPirAlarmLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_PIR, pushSubscriptionManager.getPIRAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_PIR));
        level1Items.put(R.string.NOTIFICATIONS_PUSH_PIR, level0JsonPushItemViewModel);// PIR报警

        //R.string.NOTIFICATIONS_PUSH_MOTION
        level0JsonPushItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_MOTION, pushSubscriptionManager.getMotionAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        level1Items.put(R.string.NOTIFICATIONS_PUSH_MOTION, level0JsonPushItemViewModel);// 移动侦测

        //R.string.NOTIFICATIONS_PUSH_INTELLECT
        level0JsonPushItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_INTELLECT, pushSubscriptionManager.getSmartAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        level1Items.put(R.string.NOTIFICATIONS_PUSH_INTELLECT, level0JsonPushItemViewModel);// 智能报警

        //R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS
        level0JsonPushItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, pushSubscriptionManager.getVideoLossChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        level1Items.put(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, level0JsonPushItemViewModel);// 视频丢失

        // The order of the add calls is the display order. Wireless devices show HDD, motion and
        // low power. Other devices show HDD, motion, video loss and PIR. So low power appears only
        // for wireless devices, and video loss and PIR only for the rest.
        if (rsDevice.isWirelessDevice()) {
            level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_HDD);
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);

            level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_MOTION);//移动侦测
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);

            level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_LOWPOWER);//低电量
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);
        } else {

            level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_HDD);
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);

            level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_MOTION);//移动侦测
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);

            level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS);//视频丢失
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);

            level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_PIR);// PIR报警
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);
        }

        // IO, intelligent, face group and human-vehicle categories are appended after the base
        // set, each gated by its own device capability. For example, a wired device with IO
        // support and one face-parameter channel, where some channel is PIR-capable, gets HDD,
        // motion, video loss, PIR, IO and face, in that order.
        if (rsDevice.isSupportIOAlarm()) {
            level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_IO);//IO报警
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);
        }

        if (rsDevice.checkIsSupportIntellect()) {
            level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_INTELLECT);//智能报警
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);
        }

        // Face groups are shown only when the device-level flag is set and at least one channel
        // supports face parameters. The face node can still be null if the manager returned no
        // group list, in which case it is skipped.
        if (checkHasChannelSupportFaceParameter(rsDevice)){
             level0JsonPushItemViewModel = level1Items.get(R.string.NOTIFICATIONS_PUSH_FACE);//人脸侦测分组
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);
        }
        // The human-vehicle category is gated by the face-object-search capability check rather
        // than a flag of its own, so it appears exactly when that check passes and its node is
        // non-null.
        if (checkHasChannelSupportFaceObjectsSearch(rsDevice)){
             level0JsonPushItemViewModel = level1Items.get(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE);//人车侦测
            if (level0JsonPushItemViewModel != null) observableArrayList.add(level0JsonPushItemViewModel);
        }

        // Null category nodes were filtered out above, so every element in the returned list is
        // non-null.
        return observableArrayList;
    }

}
