/*
 * Implements the settings both policy forms share, on top of AbsFaceGroupInfoStrategy. Each read
 * or write first resolves the edited policy through config(), then reads or changes the current
 * channel's entry. Save actions are bits in ChnSaveOpt, handled by enable and setSaveEnable.
 * Buzzer and latch time are option indexes per channel. IPC alarm outputs are channel lists, one
 * per output. Because config() resolves the policy again on every call, a change of policy,
 * advance policy, channel or group bean between two calls sends later reads and writes to a
 * different config.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.PolicyConfigs;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.List;

/**
 * The settings both policy forms share. The policy edited is the group's (allow 0, deny 1), or
 * the advance policy chosen when the group's policy is advanced. Per channel, ChnSaveOpt holds
 * one bit per action (SAVE_* offsets).
 */
abstract class PolicyGroupInfoStrategy<P extends PolicyConfigs> extends AbsFaceGroupInfoStrategy<P> {
    /**
     * The offsets must stay distinct and match the device's layout. Changing one makes the getter
     * and setter below read and write another action's bit.
     */
    static final int SAVE_FACE = 0;
    static final int SAVE_BACKGROUND = 1;
    static final int SEND_EMAIL = 2;
    static final int SHOW_THUMBNAIL = 3;
    static final int PUSH_FACE = 4;
    static final int UPLOAD_CLOUD = 5;
    static final int UPLOAD_FTP = 6;

    PolicyGroupInfoStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        super(context, intelligenceUtil);
    }

    /**
     * The policy config being edited, or null when the group has none for that policy.
     */
    P config() {
        // With no group bean the configs list is never read, and the result is null.
        List<P> configs = getGroupBean() == null ? null : getPolicyConfigs();
        // Under the advance access type the index comes from the chosen advance policy. Otherwise
        // the policy value itself is the index: deny (1) picks configs[1].
        int index = getPolicy() == SdkConstants.AccessType.DLDP_Advance.getValue()
                ? getAdvancePolicy().getValue() : getPolicy();
        // An index outside the list gives null instead of throwing. The result is also stored in
        // configsBean, which is overwritten on every call.
        configsBean = configs != null && index >= 0 && index < configs.size() ? configs.get(index) : null;
        return configsBean;
    }

    private boolean saveOpt(int offset) {
        P config = config();
        // A nonzero result from enable means the action's bit is set for the current channel.
        // Having no config reads as off.
        return config != null && enable(config.getChnSaveOpt(), getChannel(), offset) != 0;
    }

    private void setSaveOpt(int offset, boolean enable) {
        P config = config();
        // With no config the change is dropped without notice.
        if (config != null) {
            setSaveEnable(config.getChnSaveOpt(), getChannel(), offset, enable);
        }
    }

    private List<Integer> ipcAlarmOut(int output) {
        P config = config();
        // Callers pass output 0 or 1. When the table is shorter than that, null is returned and
        // passed on as it is to getChannelEnable or setEnable.
        if (config == null || config.getChnIPCAlarmOut() == null || config.getChnIPCAlarmOut().size() <= output) {
            return null;
        }
        return config.getChnIPCAlarmOut().get(output);
    }

    @Override
    public String getBuzzerContent() {
        P config = config();
        // getArrContent turns the channel's stored option index into its label from the option
        // array. Having no config gives an empty string.
        return config == null ? "" : getArrContent(getBuzzerArr(), config.getChnBuzzerOpt(), getChannel());
    }

    @Override
    public String getLatchTimeContent() {
        P config = config();
        return config == null ? "" : getArrContent(getLatchTimeArr(), config.getChnLatchTimeOpt(), getChannel());
    }

    @Override
    public void updateChnBuzzerOpt(int index) {
        P config = config();
        // A channel past the end of the per-channel list leaves the list unchanged. The index is
        // stored as given, with no check against the option array.
        if (config != null && config.getChnBuzzerOpt() != null && getChannel() < config.getChnBuzzerOpt().size()) {
            config.getChnBuzzerOpt().set(getChannel(), index);
        }
    }

    @Override
    public void updateLatchTimeOpt(int index) {
        P config = config();
        // Same guard as the buzzer update, applied to the latch-time list.
        if (config != null && config.getChnLatchTimeOpt() != null && getChannel() < config.getChnLatchTimeOpt().size()) {
            config.getChnLatchTimeOpt().set(getChannel(), index);
        }
    }

    /**
     * Each getter and setter below pairs a public action with its ChnSaveOpt offset, so a getter
     * and its setter touch the same bit.
     */
    @Override
    public boolean isShowThumbnailEnable() {
        return saveOpt(SHOW_THUMBNAIL);
    }

    @Override
    public boolean isSendEmailEnable() {
        return saveOpt(SEND_EMAIL);
    }

    @Override
    public boolean isSaveBackgroudEnable() {
        return saveOpt(SAVE_BACKGROUND);
    }

    @Override
    public boolean isSaveFaceEnable() {
        return saveOpt(SAVE_FACE);
    }

    @Override
    public boolean isUpLoadToCloudEnable() {
        return saveOpt(UPLOAD_CLOUD);
    }

    @Override
    public boolean isUpLoadToFtpEnable() {
        return saveOpt(UPLOAD_FTP);
    }

    @Override
    public boolean isPushFaceEnable() {
        return saveOpt(PUSH_FACE);
    }

    @Override
    public void setUpLoadToFtpEnable(boolean enable) {
        setSaveOpt(UPLOAD_FTP, enable);
    }

    @Override
    public void setUploadToCloudEnable(boolean enable) {
        setSaveOpt(UPLOAD_CLOUD, enable);
    }

    /**
     * The save-image setter writes the SAVE_FACE bit, which is the bit isSaveFaceEnable reads.
     */
    @Override
    public void setSaveImageEnable(boolean isEnable) {
        setSaveOpt(SAVE_FACE, isEnable);
    }

    @Override
    public void setSendEmailEnable(boolean isEnable) {
        setSaveOpt(SEND_EMAIL, isEnable);
    }

    @Override
    public void setShowThumbnailEnable(boolean isEnable) {
        setSaveOpt(SHOW_THUMBNAIL, isEnable);
    }

    @Override
    public void setPushFaceEnable(boolean isEnable) {
        setSaveOpt(PUSH_FACE, isEnable);
    }

    @Override
    public void setSaveBackgroundEnable(boolean isEnable) {
        setSaveOpt(SAVE_BACKGROUND, isEnable);
    }

    @Override
    public boolean isChnIPCAlarmOut1Enable(int selectIndex) {
        // selectIndex is used as the channel in output 0's list.
        return getChannelEnable(ipcAlarmOut(0), selectIndex) != 0;
    }

    @Override
    public boolean isChnIPCAlarmOut2Enable(int selectIndex) {
        return getChannelEnable(ipcAlarmOut(1), selectIndex) != 0;
    }

    @Override
    public void setChnIPCAlarmOut1(int channel, boolean isEnable) {
        setEnable(ipcAlarmOut(0), channel, isEnable);
    }

    @Override
    public void setChnIPCAlarmOut2(int channel, boolean isEnable) {
        setEnable(ipcAlarmOut(1), channel, isEnable);
    }

    @Override
    public void setChnAlarmOut1(int channel, boolean enable) {
        // Alarm outputs 1 to 4 map to the zero-based indexes 0 to 3 in updateChnAlarmOutList.
        updateChnAlarmOutList(0, channel, enable);
    }

    @Override
    public void setChnAlarmOut2(int channel, boolean enable) {
        updateChnAlarmOutList(1, channel, enable);
    }

    @Override
    public void setChnAlarmOut3(int channel, boolean enable) {
        updateChnAlarmOutList(2, channel, enable);
    }

    @Override
    public void setChnAlarmOut4(int channel, boolean enable) {
        updateChnAlarmOutList(3, channel, enable);
    }
}
