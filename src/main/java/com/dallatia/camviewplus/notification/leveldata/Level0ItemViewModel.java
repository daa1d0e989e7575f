package com.dallatia.camviewplus.notification.leveldata;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Top-level row of the expandable push settings list; its children are Level1ItemViewModel rows.
 * pushType decides how channelStatus is read. For DallaTiaPush it is an ascending list of selected
 * channel numbers, or of HDD alarm codes under the HDD row. For any other push type it is a
 * bitmask: channel n is bit n % 32 of element n / 32, and under the HDD row element 0 holds one
 * bit per sub alarm.
 */
public class Level0ItemViewModel extends AbstractExpandableItem<Level1ItemViewModel> implements MultiItemEntity {
    private static final String TAG = Level0ItemViewModel.class.getSimpleName();
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    private List<Integer> channelStatus = null;
    /**
     * Header tri-state: 0 means none selected, 1 some selected, 2 all selected.
     */
    public ObservableField<Integer> obserLevelSelectedType = new ObservableField<>(0);

    private int hddPush;
    private int intellect;
    private int hddPushSub;
    private int pushType;

    /**
     * Static, so every instance shares it. The DallaTia add paths rebuild it from this item's list
     * before each use, so between calls it does not describe any one item.
     */
    public static Set<Integer> arraySet = new HashSet<>();

    public Level0ItemViewModel(int pushType) {
        this.pushType = pushType;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public void setIntellect(int intellect) {
        this.intellect = intellect;
    }

    public int getIntellect() {
        return intellect;
    }

    public void setHddPush(int hddPush) {
        this.hddPush = hddPush;
    }

    public int getHddPush() {
        return hddPush;
    }

    public void setChannelStatus(List<Integer> channelStatus) {
        this.channelStatus = channelStatus;
    }

    public List<Integer> getChannelStatus() {
        return channelStatus;
    }

    public int getHddPushSub() {
        return hddPushSub;
    }

    public void setHddPushSub(int hddPushSub) {
        this.hddPushSub = hddPushSub;
    }


    //============================PushType Channel部分======================================================================

    /**
     * 判断一级标题对应的通道是否已被选中
     *
     * @param channel
     * @return
     */
    public boolean isChannelSelected(int channel) {
        // Dispatch on pushType, because channelStatus holds a list of channel numbers for
        // DallaTiaPush and a bitmask otherwise.
        if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            return isDallaTiaPushChannelSelected(channel);
        } else {
            return isPushChannelSelected(channel);
        }
    }

    /**
     * 判断RaySharp 一级标题对应的通道是否已被选中
     *
     * @param channel
     * @return
     */
    public boolean isDallaTiaPushChannelSelected(int channel) {
        boolean isSelected = false;
        // True only if channel appears as a value in the list. The outer loop repeats the same
        // scan channel + 1 times without changing the result; a negative channel gives false.
        if (channelStatus != null) {
            for (int i = 0; i <= channel; i++) {
                if (channelStatus.size() > 0) {
                    for (int j = 0; j < channelStatus.size(); j++) {
                        if (channelStatus.get(j) == channel) {
                            isSelected = true;
                        }
                    }
                }
            }
        }
        return isSelected;
    }

    /**
     * 判断PushType 一级标题对应的通道是否已被选中
     *
     * @param channel
     * @return
     */
    public boolean isPushChannelSelected(int channel) {
        boolean isSelected = false;
        if (channelStatus != null) {
            // Example: channel 37 gives j = 1, k = 5, so bit 5 of element 1 is tested. A channel
            // past the end of the list counts as not selected.
            int j = channel / 32;
            int k = channel % 32;
            int num = 0;
            if (j < channelStatus.size()) {
                num = (channelStatus.get(j) >> k) & 0x01;
            }
            if (num == 1) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    /**
     * 通道被选中
     *
     * @param isSelected
     * @param channel
     */
    public void selectedChannel(boolean isSelected, int channel) {
        if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            selectDallaTiaPushChannel(isSelected, channel);
        } else {
            selectedPushChannel(isSelected, channel);
        }
    }

    /**
     * 通道被选中 DallaTiaPushType
     *
     * @param isSelected
     * @param channel
     */
    public void selectDallaTiaPushChannel(boolean isSelected, int channel) {
        // A null list is created on first use, so later reads see an empty list.
        if (channelStatus == null) {
            channelStatus = new ArrayList<>();
        }
        if (isSelected) {
            arraySet.clear();
            if (channelStatus.size() > 0) {
                for (int i = 0; i < channelStatus.size(); i++) {
                    arraySet.add(channelStatus.get(i));
                }
            }
            // Add only when the value is not already present, so the list never holds duplicates.
            if (arraySet.add(channel)) {
                channelStatus.add(channel);
            }
        } else {
            for (int i = 0; i < channelStatus.size(); i++) {
                if (channelStatus.get(i) == channel) {
                    arraySet.remove(channelStatus.get(i));
                    // remove receives an Integer here, so it removes by value, not by index.
                    channelStatus.remove(channelStatus.get(i));
                }
            }
        }
        // The list stays ascending after every change.
        Collections.sort(channelStatus);
    }

    /**
     * 通道被选中 pushType
     *
     * @param isSelected
     * @param channel
     */
    public void selectedPushChannel(boolean isSelected, int channel) {
        // Only flips a bit in an existing element. Nothing happens when the list is null or too
        // short for the channel; the list is never grown. Example: selecting channel 33 sets bit 1
        // of element 1.
        if (channelStatus != null) {
            int num;
            int j = channel / 32;
            int k = channel % 32;
            if (j < channelStatus.size()) {
                num = channelStatus.get(j);
                if (isSelected) {
                    // With k = 31 this sets the sign bit, so the stored int turns negative; the
                    // bit test still reads it as 1.
                    num |= 0x01 << k;
                } else {
                    num &= ~(0x01 << k);
                }
                LogUtils.e(TAG, "===========>> num: " + num);
                channelStatus.set(j, num);
            }
        }
    }

    //============================PushType Channel部分======================================================================

    //============================PushType HDDSub部分======================================================================

    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            CheckBox radioButton = (CheckBox) view;
            Context context = radioButton.getContext();
            // Clicking the header when every child is selected clears them all; in state 0 or 1 it
            // selects them all.
            boolean isChecked = !obserLevelSelectedType.get().equals(2);
            if (context == null) {
                return;
            }
            List<Level1ItemViewModel> subItems = getSubItems();
            if (subItems != null && subItems.size() > 0) {
                for (int i = 0; i < subItems.size(); i++) {
                    Level1ItemViewModel viewModel = subItems.get(i);
                    if (viewModel != null) {
                        // The HDD row is recognised by its localized title, so its children change
                        // HDD sub alarms instead of channels.
                        if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
                            viewModel.updateHddpushsub(context, isChecked);
                        } else {
                            viewModel.updateChannelStatus(isChecked);
                        }
                        // Runs once per child; after the last one the header state matches the
                        // final selection.
                        updateLevelSelectedType();
                    }
                }
            }
        }
    }

    /**
     * 获取父标题的布局状态
     */
    public void updateLevelSelectedType() {
        // No children gives state 0, and so does an empty child list. Children must not be null
        // here.
        List<Level1ItemViewModel> subItems = getSubItems();
        if (subItems == null) {
            final int type = 0;
            obserLevelSelectedType.set(type);
        } else {
            int selectedNum = 0;
            for (Level1ItemViewModel subItem : subItems) {
                if (subItem.obserSelected.get()) {
                    selectedNum++;
                }
            }
            final int type =
                selectedNum == 0
                    ? 0
                    : (selectedNum < subItems.size()) ? 1 : 2;
            obserLevelSelectedType.set(type);
        }
    }

    /**
     * 选中 HDD 下子标题对应的数据
     *
     * @param isSelected
     * @param alarmCode
     */
    public void updateHddpushsub(boolean isSelected, int alarmCode) {
        // Same pushType split as for channels: DallaTiaPush stores alarm codes as list values,
        // other push types as bits of element 0.
        if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            updateDallaTiaPushHddpushsub(isSelected, alarmCode);
        } else {
            updatePushHddpushsub(isSelected, alarmCode);
        }
    }

    /**
     * 选中 DallaTiaPushType HDD 下子标题对应的数据
     *
     * @param isSelected
     * @param alarmCode
     */
    public void updateDallaTiaPushHddpushsub(boolean isSelected, int alarmCode) {
        // Mirrors selectDallaTiaPushChannel with alarm codes in place of channel numbers: no
        // duplicates, removal by value, list kept sorted.
        if (channelStatus == null) {
            channelStatus = new ArrayList<>();
        }
        if (isSelected) {
            arraySet.clear();
            if (channelStatus.size() > 0) {
                for (int i = 0; i < channelStatus.size(); i++) {
                    arraySet.add(channelStatus.get(i));
                }
            }
            if (arraySet.add(alarmCode)) {
                channelStatus.add(alarmCode);
            }
        } else {
            for (int i = 0; i < channelStatus.size(); i++) {
                if (channelStatus.get(i) == alarmCode) {
                    arraySet.remove(channelStatus.get(i));
                    channelStatus.remove(channelStatus.get(i));
                }
            }
        }
        Collections.sort(channelStatus);
    }

    /**
     * 选中 PushType HDD 下子标题对应的数据
     *
     * @param isSelected
     * @param i
     */
    public void updatePushHddpushsub(boolean isSelected, int i) {
        // Works only when element 0 already exists; otherwise nothing changes.
        int hddsub = 0;
        if (channelStatus != null) {
            if (channelStatus.size() > 0) {
                hddsub = channelStatus.get(0);
                LogUtils.e(TAG, "=================>> selected: " + isSelected);
                LogUtils.e(TAG, "=================>> num: " + hddsub);
                LogUtils.e(TAG, "=================>> isOpen: " + ((hddsub >> i) & 0x01));
                if (!isSelected) {
                    hddsub &= ~(0x01 << i);
                    // Code 3 is tied to bits 0 and 5, so clearing it clears all three.
                    if (i == 3) {
                        hddsub &= ~(0x01);
                        hddsub &= ~(0x01 << 3);
                        hddsub &= ~(0x01 << 5);
                    }
                } else {
                    hddsub |= 0x01 << i;
                    // Setting code 3 also sets bits 0 and 5. Example: starting from 0, selecting
                    // code 3 gives 1 + 8 + 32 = 41.
                    if (i == 3) {
                        hddsub |= 0x01;
                        hddsub |= (0x01 << 3);
                        hddsub |= (0x01 << 5);
                    }
                }
                channelStatus.set(0, hddsub);
            }
        }
    }

    /**
     * 判断HDD 下对应的 HDDsub 是否被选中
     *
     * @param alarmCode
     * @return
     */
    public boolean isUsedHDDsubAlarm(int alarmCode) {
        if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            return isUsedDallaTiaPushHDDsubAlarm(alarmCode);
        } else {
            return isUsedPushHDDsubAlarm(alarmCode);
        }
    }

    /**
     * 判断PushType HDD 下对应的 HDDsub 是否被选中
     *
     * @param alarmCode
     * @return
     */
    public boolean isUsedPushHDDsubAlarm(int alarmCode) {
        // Reads element 0, so a non-null list must hold at least one element. Example: element 0 =
        // 41 reports codes 0, 3 and 5 as selected.
        if (channelStatus != null) {
            int num = channelStatus.get(0);
            int result = (num >> alarmCode) & 0x01;
            if (result == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断RaySharpPushType HDD 下对应的 HDDsub 是否被选中
     *
     * @param alarmCode
     * @return
     */
    public boolean isUsedDallaTiaPushHDDsubAlarm(int alarmCode) {
        boolean isSelected = false;
        // channelStatus must be non-null here. Membership is tested by value.
        for (int i = 0; i < channelStatus.size(); i++) {
            if (channelStatus.get(i) == alarmCode) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    //============================PushType HDDSub部分======================================================================
}
