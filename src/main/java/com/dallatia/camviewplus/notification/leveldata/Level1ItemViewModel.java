/*
 * Child row under a Level0ItemViewModel that shows either one channel or one HDD sub alarm.
 * Selection is not stored here: clicks forward to the parent's channelStatus through
 * selectedChannel or updateHddpushsub, then obserSelected is re-read from the parent and the
 * parent's updateLevelSelectedType refreshes the header. The parent must be set through
 * setLevel0ItemViewModel before setRsChannel, because the refresh in setRsChannel returns early
 * without a parent. Which branch runs depends on comparing the parent's title with the localized
 * HDD and PIR title strings.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.LogUtils;

public class Level1ItemViewModel implements MultiItemEntity {
    private static final String TAG = Level1ItemViewModel.class.getSimpleName();

    public RSChannel rsChannel;
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableField<Boolean> obserSelected = new ObservableField<>(false);

    private Level0ItemViewModel level0ItemViewModel = null;

    @Override
    public int getItemType() {
        return 1;
    }

    public Level0ItemViewModel getLevel0ItemViewModel() {
        return level0ItemViewModel;
    }

    public void setLevel0ItemViewModel(Level0ItemViewModel level0ItemViewModel) {
        this.level0ItemViewModel = level0ItemViewModel;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;

        // Fills the bound name and selected flag from the channel straight away; this has an
        // effect only if the parent is already set.
        updateObserFiled();
    }

    //============================PushType Channel部分======================================================================

    /**
     * 更新PIR 布局状态
     *
     * @param isChecked
     */
    public void updatePirChannelStatus(boolean isChecked) {
        if (rsChannel != null) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel != null) {
                // Writes into the same parent channelStatus as ordinary channels, exactly as
                // updateChannelStatus does. Callers must set the parent first, because
                // level0ItemViewModel is read here without a null check.
                level0ItemViewModel.selectedChannel(isChecked, channelModel.getChannelNO());
                updateObserFiled();
            }
        }
    }

    /**
     * 更新通道布局状态
     *
     * @param isChecked
     */
    public void updateChannelStatus(boolean isChecked) {
        if (rsChannel != null) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel != null) {
                level0ItemViewModel.selectedChannel(isChecked, channelModel.getChannelNO());
                updateObserFiled();
            }
        }
    }

    /**
     * 操作checkBox，更新数据
     *
     * @param view
     */
    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            CheckBox radioButton = (CheckBox) view;
            Context context = radioButton.getContext();
            if (context == null || level0ItemViewModel == null) {
                return;
            }
            // Reads the checkbox state after the click has toggled it. The HDD title then maps
            // this row's name to an alarm code, and the PIR title or any other title sets the
            // channel's bit or list entry.
            boolean isChecked = radioButton.isChecked();
            LogUtils.e(TAG, "================>> isChecked: " + isChecked);
            if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
                updateHddpushsub(context, isChecked);
            } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR))) {
                updatePirChannelStatus(isChecked);
            } else {
                updateChannelStatus(isChecked);
            }

            // Recomputes the header's none/some/all state (0, 1 or 2) from every sibling's
            // obserSelected; e.g. 2 of 4 selected gives 1.
            level0ItemViewModel.updateLevelSelectedType();
        }
    }


    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LogUtils.e(TAG, "=================>>onCheckedChanged " + isChecked);
            // Ignores events whose state already matches the bound flag, such as those raised when
            // data binding sets the checkbox from obserSelected, so that only real changes reach
            // the parent data.
            if (obserSelected.get() == isChecked) return;
            Context context = buttonView.getContext();
            if (context == null || level0ItemViewModel == null) {
                return;
            }
            if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
                updateHddpushsub(context, isChecked);
            } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR))) {
                rsChannel.isPirSubscribe();
            } else {
                if (rsChannel != null) {
                    ChannelModel channelModel = rsChannel.getModel();
                    if (channelModel != null) {
                        // Updates the parent and then re-reads it, so the flag shows what the
                        // parent actually stored. For example, under a bitmask push type with a
                        // one-element list, channel 40 (index 1) is beyond the list, so nothing is
                        // written and the row stays unselected.
                        level0ItemViewModel.selectedChannel(isChecked, channelModel.getChannelNO());
                        updateObserFiled();
                    }
                }
            }
        }
    };

    /**
     * 更新通道布局状态
     */
    private void updateObserFiled() {
        // Returns without touching the bound fields when either the channel or the parent is
        // missing, so they keep their previous values.
        if (rsChannel == null || level0ItemViewModel == null) {
            return;
        }
        ChannelModel channelModel = rsChannel.getModel();
        if (channelModel != null) {
            // Under a bitmask push type, channel 33 reads bit 1 of element 1; under DallaTiaPush
            // it is a search of the list for the value 33.
            boolean isSelected = level0ItemViewModel.isChannelSelected(channelModel.getChannelNO());
            obserSelected.set(isSelected);
            obserLevelName.set(channelModel.getChannelName());
        }
    }

    //============================PushType Channel部分======================================================================

    //============================PushType HDD部分======================================================================

    public void updateHDDObserFiled(int alarmCode) {
        // Bound fields stay unchanged when no parent is set.
        if (level0ItemViewModel == null) {
            return;
        }
        LogUtils.e(TAG, "==========>> isUsedHDDsubAlarm: " + level0ItemViewModel.isUsedHDDsubAlarm(alarmCode));
        // Takes the flag from the parent's store for this code; under a bitmask push type that is
        // bit alarmCode of element 0, e.g. code 4 with element 0 equal to 16 gives true.
        obserSelected.set(level0ItemViewModel.isUsedHDDsubAlarm(alarmCode));
    }

    /**
     * 更新 hdd布局状态
     *
     * @param context
     * @param isChecked 是否选中
     */
    public void updateHddpushsub(Context context, boolean isChecked) {
        int alarmCode;
        // Titles map to codes: UNFORMAT 2, FERROR 3, FULL 4, SETTING_HDD_NULL 0, READONLY 6; any
        // other title returns. Under a non-DallaTia push type, code 3 also moves bits 0 and 5. The
        // parent must be set.
        if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT))) {
            alarmCode = 2;
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR))) {
            alarmCode = 3;
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL))) {
            alarmCode = 4;
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_SETTING_HDD_NULL))) {
            alarmCode = 0;
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY))) {
            alarmCode = 6;
        } else {
            return;
        }
        // The write comes before the re-read, so obserSelected reflects the stored result,
        // including bits 0 and 5 that move together with code 3.
        level0ItemViewModel.updateHddpushsub(isChecked, alarmCode);
        updateHDDObserFiled(alarmCode);
    }

    //============================PushType HDD部分======================================================================
}
