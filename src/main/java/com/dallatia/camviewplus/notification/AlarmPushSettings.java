/*
 * Loads a device's alarm push settings into a two-level expandable list of alarm categories and
 * channels, and writes the user's choices back. onResume calls initData, which takes one of two
 * paths by the device's push type. DallaTiaPush devices use a FilterBean, taken from the cached
 * query result or built from a live query. Other devices use AlarmTypeBean JSON read with remote
 * setting message 728. Both paths build one Level0ItemViewModel per category into level0ItemMap
 * and copy a visible subset into level0Items, the list given to the adapter; doSave later reads
 * channel status from the same map entries, so data must be loaded before saving.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.AlarmTypeSettingExpandableAdapter;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepostiory;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;
import com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel;
import com.dallatia.camviewplus.notification.pushUtil.DallaTiaPushUtil;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Build it with the three-argument constructor, call onResume to load the current settings, and
 * call doSave to persist the edits made through expandAdapter.
 */
public class AlarmPushSettings {
    /**
     * Tag for the two LogUtils calls in doSavePush.
     */
    private static final String TAG = "c";
    private Context context;
    private RSDevice device;
    /**
     * Keyed by the localized title string from context.getString. It holds all seven categories
     * from the last load, including ones not shown in level0Items, and both save methods read from
     * it.
     */
    private HashMap<String, Level0ItemViewModel> level0ItemMap = new HashMap<>();
    /**
     * Visible headers in display order; each parse method clears and refills it.
     */
    public List<Level0ItemViewModel> level0Items = new ArrayList<>();
    /**
     * Built with level0Items at field initialisation, so the header layout and child layout are
     * fixed here.
     */
    public AlarmTypeSettingExpandableAdapter expandAdapter = new AlarmTypeSettingExpandableAdapter(R.layout.layout_level_0, R.layout.layout_level_1, level0Items);
    private Gson gson;
    /**
     * Static, so every instance reads the same cached query results; initData looks them up by the
     * device's primary key.
     */
    private static DallaTiaPushQueryResultRepostiory queryRepository = DallaTiaPushQueryResultRepostiory.INSTANCE;

    /**
     * Null until initData loads a filter on the DallaTiaPush path. doSaveDallaTiaPush edits this
     * same object and sends it.
     */
    private FilterBean filterBean;

    /**
     * Only wires the adapter; nothing is loaded until onResume runs initData.
     */
    public AlarmPushSettings(Context context, RSDevice device, RXHandler handler) {
        this.context = context;
        this.device = device;
        gson = new Gson();
        initExpandAdapter();
    }

    /**
     * Leaves context, device and gson unset, so the loading and saving methods need the other
     * constructor.
     */
    public AlarmPushSettings() {
    }

    /**
     * Reloads on every call, rebuilding both lists from the device, so unsaved toggles are
     * dropped.
     */
    public void onResume() {
        initData();
    }

    private void initExpandAdapter() {
        expandAdapter.openLoadAnimation(1);
        // Expand and collapse of headers go through childClickListener; the field initialiser has
        // run before this constructor body.
        expandAdapter.setOnItemChildClickListener(childClickListener);
        expandAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // The same push-type test as doSave, so each device is saved in the format it was read in.
        if (device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            // Used only when no stored filter exists, to size the filter built from the live
            // query.
            int channelCount = device.getChannelList().size();
            // Without a cached result the method returns early, leaving filterBean and both lists
            // as they were; on a first call they stay null and empty.
            DallaTiaPushQueryResultModel queryResultModel = queryRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
            if (queryResultModel == null) {
                return;
            }
            // A stored filter JSON is preferred over a new live query.
            String filterBeanText = queryResultModel.getFilterBean();
            if (filterBeanText != null) {
                filterBean = gson.fromJson(filterBeanText, FilterBean.class);
            } else {
                // Fallback: a subscribe filter derived from a fresh query and the channel count.
                filterBean = DallaTiaPushUtil.getSubscribeFilterBean(DallaTiaPushUtil.query(device, false), channelCount);
            }
            parseDallatiaPushResult(filterBean);
        } else {
            // Devices not on DallaTiaPush read their settings as JSON through the remote setting
            // call. doSavePush writes them back with the same message number, 728.
            String result = RSRemoteSetting.getParameter(device, 728, 1000, new JSONObject());
            parseResult(result);
        }
    }

    /**
     * 处理返回获取结果
     */
    private void parseResult(String result) {
        // Both collections are cleared first so repeated onResume calls do not stack duplicate
        // headers.
        level0ItemMap.clear();
        level0Items.clear();
        AlarmTypeBean alarmTypeBean = gson.fromJson(result, AlarmTypeBean.class);
        // Storage is built from three scalar fields, not a channel list like the other categories.
        Level0ItemViewModel level0ItemViewModelHDD = generationHDDLevelItem(alarmTypeBean.getHddPush(), alarmTypeBean.getHddPushSub(), alarmTypeBean.getIntellect());
        Level0ItemViewModel level0ItemViewModelIO = generationLevel1Item(alarmTypeBean.getIoAlarm(), context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        Level0ItemViewModel level0ItemViewModelLowBattery = generationLevel1Item(alarmTypeBean.getLowPower(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        Level0ItemViewModel level0ItemViewModelMotion = generationLevel1Item(alarmTypeBean.getMotionAlarm(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        // PIR uses the variant that lists only channels in the armed zone.
        Level0ItemViewModel level0ItemViewModelPIR = generationLevel1PirItem(alarmTypeBean.getPirAlarm(), context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        Level0ItemViewModel level0ItemViewModelIntellect = generationLevel1Item(alarmTypeBean.getSmartAlarm(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        Level0ItemViewModel level0ItemViewModelVideoLoss = generationLevel1Item(alarmTypeBean.getVideoLoss(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        // All seven categories go into the map even if not shown, so doSavePush can read every one
        // of them back.
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD), level0ItemViewModelHDD);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_IO), level0ItemViewModelIO);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER), level0ItemViewModelLowBattery);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION), level0ItemViewModelMotion);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR), level0ItemViewModelPIR);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT), level0ItemViewModelIntellect);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS), level0ItemViewModelVideoLoss);
        // Wireless devices show HDD, motion and low battery; others show HDD, motion and video
        // loss. IO is never listed here, yet its loaded status is still saved.
        if (this.device.isWirelessDevice()) {
            this.level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD)));
            this.level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
            this.level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));
        } else {
            this.level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD)));
            this.level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
            this.level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));
        }

        // Intellect is listed only when the device reports support for it.
        if (this.device.checkIsSupportIntellect()) {
            this.level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));
        }
        // PIR appears only if at least one channel passed the armed-zone filter. Example: four
        // channels with none flagged for PIR subscribe give no children, so PIR is hidden.
        if (level0ItemViewModelPIR.hasSubItem()) {
            this.level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR)));
        }
    }

    /**
     * 处理订阅结果
     */
    private void parseDallatiaPushResult(FilterBean filterBean) {
        // Clearing here keeps a reload from duplicating headers.
        level0ItemMap.clear();
        level0Items.clear();
        Gson gson = new Gson();
        Level0ItemViewModel level0ItemViewModelHDD = generationDallaTiaHDDLevelItem(filterBean);
        // Each category's initial status is the Channel list from its section of the filter.
        Level0ItemViewModel level0ItemViewModelIO = generationLevel1Item(filterBean.IOAlarm.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        Level0ItemViewModel level0ItemViewModelLowBattery = generationLevel1Item(filterBean.LowBattery.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        Level0ItemViewModel level0ItemViewModelMotion = generationLevel1Item(filterBean.Motion.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        // Unlike parseResult, PIR here uses the plain builder, so every channel is listed
        // regardless of armed zone.
        Level0ItemViewModel level0ItemViewModelPIR = generationLevel1Item(filterBean.PIRAlarm.Channel, context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        Level0ItemViewModel level0ItemViewModelIntellect = generationLevel1Item(filterBean.Intellect.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        Level0ItemViewModel level0ItemViewModelVideoLoss = generationLevel1Item(filterBean.VideoLoss.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        // All seven entries are stored before any visibility decision, so the save path finds them
        // even when hidden.
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD), level0ItemViewModelHDD);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION), level0ItemViewModelMotion);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_IO), level0ItemViewModelIO);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER), level0ItemViewModelLowBattery);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR), level0ItemViewModelPIR);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT), level0ItemViewModelIntellect);
        level0ItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS), level0ItemViewModelVideoLoss);

        // A second live query, used only for the Default flags deciding which categories appear.
        // If it returns null, both collections stay cleared after the map was filled.
        QueryBaseBean queryBaseBean = DallaTiaPushUtil.query(device, false);
        if (queryBaseBean==null)return;
        // HDD is listed only when generationDallaTiaHDDLevelItem returned an item.
        if (level0ItemViewModelHDD != null) {
            level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD)));
        }
        // Each remaining category is listed only when its Default flag is true, in the order
        // motion, IO, low battery, PIR, intellect, video loss.
        if (queryBaseBean.data.Default.Motion) {
            level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
        }
        if (queryBaseBean.data.Default.IOAlarm) {
            level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO)));
        }
        if (queryBaseBean.data.Default.LowBattery) {
            level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));
        }
        if (queryBaseBean.data.Default.PIRAlarm) {
            level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR)));
        }
        if (queryBaseBean.data.Default.Intellect) {
            level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));
        }
        if (queryBaseBean.data.Default.VideoLoss) {
            level0Items.add(level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));
        }
    }

    /**
     * 快捷子布局点击监听
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.cl_level0_parent) {
                Object viewModel = adapter.getItem(position);
                if (viewModel instanceof Level0ItemViewModel) {
                    // The state is read before the toggle so the click flips it: an expanded
                    // header collapses, a collapsed one expands.
                    boolean isExpand = ((Level0ItemViewModel) viewModel).isExpanded();
                    // A position of -1 is skipped so no expand or collapse runs for it.
                    if (position != -1) {
                        if (isExpand) {
                            // The boolean argument is the animate flag: collapse runs without
                            // animation, expand with it.
                            expandAdapter.collapse(position, false);
                        } else {
                            expandAdapter.expand(position, true);
                        }
                    }
                }
            }
        }
    };

    /**
     * 生成一级item，分为HDD一级item和其他一级item。
     */
    private Level0ItemViewModel generationLevel1Item(List<Integer> channelList, String item1String) {
        Level0ItemViewModel level0ItemViewModel = new Level0ItemViewModel(device.getModel().getPushType());
        level0ItemViewModel.obserLevelName.set(item1String);
        // The list passed in is stored as the header's status; the save methods later read it back
        // via getChannelStatus.
        level0ItemViewModel.setChannelStatus(channelList);
        if (device != null) {
            List<RSChannel> channels = device.getChannelList();
            if (channels != null) {
                // No null check on channel entries here, unlike the PIR builder, so every entry of
                // the channel list gets a child.
                for (int i = 0; i < channels.size(); i++) {
                    Level1ItemViewModel level1ItemViewModel = new Level1ItemViewModel();
                    level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
                    level1ItemViewModel.setRsChannel(channels.get(i));
                    level0ItemViewModel.addSubItem(level1ItemViewModel);
                }
                level0ItemViewModel.updateLevelSelectedType();
            }
        }

        return level0ItemViewModel;
    }


    /**
     * 生成一级item，包含了PIR报警中的“布防分区”。
     */
    private Level0ItemViewModel generationLevel1PirItem(List<Integer> channelList, String item1String) {
        Level0ItemViewModel level0ItemViewModel = new Level0ItemViewModel(device.getModel().getPushType());
        level0ItemViewModel.obserLevelName.set(item1String);
        level0ItemViewModel.setChannelStatus(channelList);
        if (device != null) {
            List<RSChannel> channels = device.getChannelList();
            if (channels != null) {
                for (int i = 0; i < channels.size(); i++) {
                    //只有在布防分区内的通道才会显示
                    if (channels.get(i)!=null&&channels.get(i).isPirSubscribe()) {
                        Level1ItemViewModel level1ItemViewModel = new Level1ItemViewModel();
                        level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
                        level1ItemViewModel.setRsChannel(channels.get(i));
                        level0ItemViewModel.addSubItem(level1ItemViewModel);
                    }
                }
                level0ItemViewModel.updateLevelSelectedType();
            }
        }

        return level0ItemViewModel;
    }

    /**
     * 存储相关一级item，包括：未格式化（HDD），磁盘损坏（HDD），存储满（HDD）。
     */
    private Level0ItemViewModel generationHDDLevelItem(int hddPush, int hddPushSub, int intellect) {
        List<Integer> channelList = new ArrayList<>();
        // Example: hddPushSub 3 gives the status list [3]; doSavePush later reads back only
        // element 0.
        channelList.add(hddPushSub);
        Level0ItemViewModel level0ItemViewModel = new Level0ItemViewModel(device.getModel().getPushType());
        level0ItemViewModel.setChannelStatus(channelList);
        level0ItemViewModel.setHddPush(hddPush);
        level0ItemViewModel.setHddPushSub(hddPushSub);
        level0ItemViewModel.setIntellect(intellect);
        // Unlike the other builders, the header's title comes from a fixed resource here, not a
        // parameter.
        level0ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));

        Level1ItemViewModel level1ItemViewModelUnFormat = new Level1ItemViewModel();
        level1ItemViewModelUnFormat.setLevel0ItemViewModel(level0ItemViewModel);
        level1ItemViewModelUnFormat.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
        level1ItemViewModelUnFormat.updateHDDObserFiled(2);
        level0ItemViewModel.addSubItem(level1ItemViewModelUnFormat);

        Level1ItemViewModel level1ItemViewModelErrorStatus = new Level1ItemViewModel();
        level1ItemViewModelErrorStatus.setLevel0ItemViewModel(level0ItemViewModel);
        level1ItemViewModelErrorStatus.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
        level1ItemViewModelErrorStatus.updateHDDObserFiled(3);
        level0ItemViewModel.addSubItem(level1ItemViewModelErrorStatus);

        Level1ItemViewModel level1ItemViewModelFull = new Level1ItemViewModel();
        level1ItemViewModelFull.setLevel0ItemViewModel(level0ItemViewModel);
        level1ItemViewModelFull.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        level1ItemViewModelFull.updateHDDObserFiled(4);
        level0ItemViewModel.addSubItem(level1ItemViewModelFull);
        level0ItemViewModel.updateLevelSelectedType();
        return level0ItemViewModel;
    }


    /**
     * 存储相关一级item，包括：未格式化（HDD），磁盘损坏（HDD），无硬盘（HDD），存储满（HDD），只读（HDD）。
     */
    private Level0ItemViewModel generationDallaTiaHDDLevelItem(FilterBean filterBean) {
        List<Integer> channelList = new ArrayList<>();
        Level0ItemViewModel level0ItemViewModel = new Level0ItemViewModel(device.getModel().getPushType());
        level0ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        // Example: only StorageUnformatted and StorageFull present gives [2, 4].
        if (filterBean.StorageUnformatted != null) {
            channelList.add(2);
        }
        if (filterBean.StorageError != null) {
            channelList.add(3);
        }
        if (filterBean.StorageFull != null) {
            channelList.add(4);
        }
        if (filterBean.StorageNull != null) {
            channelList.add(0);
        }
        if (filterBean.StorageReadOnly != null) {
            channelList.add(6);
        }

        level0ItemViewModel.setChannelStatus(channelList);

        // Five children are added, one per storage code, each tied to its code with
        // updateHDDObserFiled.
        Level1ItemViewModel level1ItemViewModelUnFormat = new Level1ItemViewModel();
        level1ItemViewModelUnFormat.setLevel0ItemViewModel(level0ItemViewModel);
        level1ItemViewModelUnFormat.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
        level1ItemViewModelUnFormat.updateHDDObserFiled(2);
        level0ItemViewModel.addSubItem(level1ItemViewModelUnFormat);

        Level1ItemViewModel level1ItemViewModelErrorStatus = new Level1ItemViewModel();
        level1ItemViewModelErrorStatus.setLevel0ItemViewModel(level0ItemViewModel);
        level1ItemViewModelErrorStatus.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
        level1ItemViewModelErrorStatus.updateHDDObserFiled(3);
        level0ItemViewModel.addSubItem(level1ItemViewModelErrorStatus);

        Level1ItemViewModel level1ItemViewModelErrorNull = new Level1ItemViewModel();
        level1ItemViewModelErrorNull.setLevel0ItemViewModel(level0ItemViewModel);
        level1ItemViewModelErrorNull.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_SETTING_HDD_NULL));
        level1ItemViewModelErrorNull.updateHDDObserFiled(0);
        level0ItemViewModel.addSubItem(level1ItemViewModelErrorNull);

        Level1ItemViewModel level1ItemViewModelFull = new Level1ItemViewModel();
        level1ItemViewModelFull.setLevel0ItemViewModel(level0ItemViewModel);
        level1ItemViewModelFull.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        level1ItemViewModelFull.updateHDDObserFiled(4);
        level0ItemViewModel.addSubItem(level1ItemViewModelFull);

        Level1ItemViewModel level1ItemViewModelError = new Level1ItemViewModel();
        level1ItemViewModelError.setLevel0ItemViewModel(level0ItemViewModel);
        level1ItemViewModelError.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY));
        level1ItemViewModelError.updateHDDObserFiled(6);
        level0ItemViewModel.addSubItem(level1ItemViewModelError);

        level0ItemViewModel.updateLevelSelectedType();
        if (level0ItemViewModel.getSubItems().size() == 0) {
            return null;
        }
        return level0ItemViewModel;
    }

    /**
     * Does nothing unless the device exists, is connected and uses DallaTiaPush. The filter loaded
     * in initData is changed in place and sent whole, so fields not set here keep their loaded
     * values.
     */
    public void doSaveDallaTiaPush() {
        if (this.device != null && this.device.isConnected.get()) {
            if (device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                // Nothing was loaded: this phone never subscribed, so it has no filter and no
                // access token to save one with.
                if (filterBean == null) {
                    ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_FAILED);
                    return;
                }
                // Values come from the map, not level0Items, so hidden categories are sent back
                // with the status they were loaded with.
                Level0ItemViewModel level0ItemViewModelHDD = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
                Level0ItemViewModel level0ItemViewModelIO = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO));
                Level0ItemViewModel level0ItemViewModelLowBattery = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
                Level0ItemViewModel level0ItemViewModelMotion = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
                Level0ItemViewModel level0ItemViewModelPIR = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
                Level0ItemViewModel level0ItemViewModelIntellect = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
                Level0ItemViewModel level0ItemViewModelVideoLoss = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
                List<Integer> hddChannelStatus = new ArrayList<>();
                // The HDD header's status list holds the storage codes to keep subscribed.
                hddChannelStatus = level0ItemViewModelHDD.getChannelStatus();
                // All five storage sections are reset first so any code missing from the list ends
                // up unsubscribed.
                filterBean.StorageUnformatted = null;
                filterBean.StorageError = null;
                filterBean.StorageFull = null;
                filterBean.StorageNull = null;
                filterBean.StorageReadOnly = null;
                // Each code found re-creates its section; a repeated code just assigns a new bean
                // again. Example: [2, 6] leaves StorageUnformatted and StorageReadOnly set and the
                // other three null.
                for (int i = 0; i < hddChannelStatus.size(); i++) {
                    if (hddChannelStatus.get(i) == 2) {
                        StorageUnformattedBean unformattedBean = new StorageUnformattedBean();
                        filterBean.StorageUnformatted = unformattedBean;
                    }
                    if (hddChannelStatus.get(i) == 3) {
                        StorageErrorBean errorBean = new StorageErrorBean();
                        filterBean.StorageError = errorBean;
                    }
                    if (hddChannelStatus.get(i) == 4) {
                        StorageFullBean fullBean = new StorageFullBean();
                        filterBean.StorageFull = fullBean;
                    }
                    if (hddChannelStatus.get(i) == 0) {
                        StorageNullBean nullBean = new StorageNullBean();
                        filterBean.StorageNull = nullBean;
                    }
                    if (hddChannelStatus.get(i) == 6) {
                        StorageReadOnlyBean readOnlyBean = new StorageReadOnlyBean();
                        filterBean.StorageReadOnly = readOnlyBean;
                    }
                }
                // Each category's current channel status replaces its Channel list in the filter.
                filterBean.IOAlarm.Channel = level0ItemViewModelIO.getChannelStatus();
                filterBean.Motion.Channel = level0ItemViewModelMotion.getChannelStatus();
                filterBean.PIRAlarm.Channel = level0ItemViewModelPIR.getChannelStatus();
                filterBean.VideoLoss.Channel = level0ItemViewModelVideoLoss.getChannelStatus();
                filterBean.LowBattery.Channel = level0ItemViewModelLowBattery.getChannelStatus();
                filterBean.Intellect.Channel = level0ItemViewModelIntellect.getChannelStatus();
                // The toast reflects only the boolean returned by DallaTiaPushUtil.subscribe.
                if (DallaTiaPushUtil.subscribe(this.device, filterBean)) {
                    ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_SUCCEED);
                } else {
                    ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_FAILED);
                }
            }
        }
    }

    /**
     * Dispatches with the same push-type test used in initData.
     */
    public void doSave() {
        if (device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            doSaveDallaTiaPush();
        } else {
            doSavePush();
        }
    }

    /**
     * 调用参数设置接口保存设置结果
     */
    public void doSavePush() {
        // Returns without any toast when there is no device or it is not connected.
        if (this.device == null || !this.device.isConnected.get()) {
            return;
        }
        try {
            // Header JSON for rs_set_param: message 728 with type 2000; the body is sent
            // separately.
            JSONObject getObject = new JSONObject();
            getObject.put("message", 728);
            getObject.put("type", 2000);

            //最外层监听
            Level0ItemViewModel level0ItemViewModelHDD = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
            Level0ItemViewModel level0ItemViewModelIO = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO));
            Level0ItemViewModel level0ItemViewModelLowBattery = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
            Level0ItemViewModel level0ItemViewModelMotion = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
            Level0ItemViewModel level0ItemViewModelPIR = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
            Level0ItemViewModel level0ItemViewModelIntellect = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
            Level0ItemViewModel level0ItemViewModelVideoLoss = level0ItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
            //存储相关
            int hddPush = 0;
            int hddPushSub = 0;
            int intellect = 0;
            // If the HDD entry is missing, hddPush, hddPushSub and intellect all go out as 0.
            if (level0ItemViewModelHDD != null) {
                hddPush = level0ItemViewModelHDD.getHddPush();
                intellect = level0ItemViewModelHDD.getIntellect();
                // Only the first status entry becomes hddPushSub, matching the one-element list
                // made by generationHDDLevelItem. Example: [3] sends 3; an empty or null list
                // sends 0.
                if (level0ItemViewModelHDD.getChannelStatus() != null && level0ItemViewModelHDD.getChannelStatus().size() > 0)
                    hddPushSub = level0ItemViewModelHDD.getChannelStatus().get(0);
            }
            LogUtils.e(TAG, "================>> hddPushSub: " + hddPushSub);
            //生成json
            AlarmTypeBean alarmTypeBean = new AlarmTypeBean();
            alarmTypeBean.setHddPush(hddPush);
            alarmTypeBean.setHddPushSub(hddPushSub);
            alarmTypeBean.setIntellect(intellect);
            alarmTypeBean.setIoAlarm(level0ItemViewModelIO.getChannelStatus());
            alarmTypeBean.setLowPower(level0ItemViewModelLowBattery.getChannelStatus());
            alarmTypeBean.setMotionAlarm(level0ItemViewModelMotion.getChannelStatus());
            alarmTypeBean.setPirAlarm(level0ItemViewModelPIR.getChannelStatus());
            alarmTypeBean.setSmartAlarm(level0ItemViewModelIntellect.getChannelStatus());
            alarmTypeBean.setVideoLoss(level0ItemViewModelVideoLoss.getChannelStatus());
            StringBuffer buf = new StringBuffer(gson.toJson(alarmTypeBean));
            LogUtils.e(TAG, "===============>> buf: " + buf.toString().trim());
            //调用设置接口
            int ret = JniHandler.rs_set_param(this.device.getmConnection().getDevice_id(),
                    getObject.toString().trim(),
                    buf.toString().trim());
            if (ret == 0) {
                ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_SUCCEED);
            } else {
                ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_FAILED);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
