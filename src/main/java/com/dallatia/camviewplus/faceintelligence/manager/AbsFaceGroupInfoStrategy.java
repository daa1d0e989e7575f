/*
 * Abstract base for viewing and editing one face group's alarm policy on the current device and
 * channel. The group comes from setGroupBean, which must be called before the group getters,
 * getPolicy and save, because they use the group without a null check. Per-channel flags are lists
 * of Integers holding 8 channels each: channel c is bit c % 8 of element c / 8. getChannelEnable
 * and setEnable read and change these bits in place, while subclasses supply the lists for each
 * alarm output and policy field. Device facts come from the login and status JSON through
 * FaceIntelligenceUtil, labels come lazily from string-array resources, and save sends the group
 * back through AIHelper.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PolicyConfig is the element type of the list that getPolicyConfigs returns, chosen by each
 * subclass.
 */
public abstract class AbsFaceGroupInfoStrategy<PolicyConfig> {

    protected final Context mContext;
    protected final FaceIntelligenceUtil intelligenceUtil;
    /**
     * Used by getOutputNum, isChannelEnable and setChannelEnable to pick which channel's bit or
     * entry to use.
     */
    int currChannel;//当前处理的通道
    /**
     * Built from intelligenceUtil in the constructor and used only by save.
     */
    private final AIHelper mAIHelper;
    protected PolicyConfig configsBean;
    private GroupBean groupBean;

    /**
     * Both label arrays are null until the first getter loads them from resources, and are then
     * kept.
     */
    protected String[] latchTimeArr;
    protected String[] buzzerArr;
    /**
     * Set back to DLDT_Allow each time a group is set.
     */
    private SdkConstants.AccessType advancePolicy;

    public AbsFaceGroupInfoStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        this.mContext = context;
        this.intelligenceUtil = intelligenceUtil;
        this.mAIHelper = new AIHelper(intelligenceUtil);
    }

    public String[] getLatchTimeArr() {
        if (latchTimeArr == null) {
            latchTimeArr = mContext.getResources().getStringArray(R.array.Face_Latch_time);
        }
        return latchTimeArr;
    }

    public String getLatchTimeContent(int index) {
        // Out-of-range indexes give "", so index 3 on a three-label array gives "".
        if (getLatchTimeArr() == null || index < 0 || index >= getLatchTimeArr().length) {
            return "";
        }
        return getLatchTimeArr()[index];
    }

    public String[] getBuzzerArr() {
        if (buzzerArr == null) {
            buzzerArr = mContext.getResources().getStringArray(R.array.Face_Buzzer);
        }
        return buzzerArr;
    }

    public String getBuzzerContent(int index) {
        if (getBuzzerArr() == null || index < 0 || index >= getBuzzerArr().length) {
            return "";
        }
        return getBuzzerArr()[index];

    }

    /**
     * Two lookups: arr[selectIndex] gives a label index, which then picks from the passed array,
     * not the field of the same name. With arr [0, 2] and selectIndex 1 the result is label 2. A
     * miss at either step gives "".
     */
    public String getArrContent(String[] buzzerArr, List<Integer> arr, int selectIndex) {
        String retVal = "";
        if (null != arr && 0 <= selectIndex && arr.size() > selectIndex) {
            int content = arr.get(selectIndex);
            if (buzzerArr != null &&
                    content >= 0 && content < buzzerArr.length) {
                retVal = buzzerArr[content];
            }
        }
        return retVal;
    }

    public FaceIntelligenceUtil getIntelligenceUtil() {
        return intelligenceUtil;
    }

    public GroupBean getGroupBean() {
        return groupBean;
    }

    public void setChannel(int channel) {
        this.currChannel = channel;
    }

    public int getChannel() {
        return currChannel;
    }

    public boolean isShowAdvancePolicy() {
        if (getDevice() == null) {
            return false;
        }
        // Whenever a device exists, isShowEnableChannelAlarm returns the opposite of this, so only
        // one of the two is shown.
        return !getDevice().checkCoBitArrEnable(98);
    }

    public void setGroupBean(GroupBean groupBean) {
        if (groupBean == null) {
            throw new IllegalArgumentException("Group must not be null.");
        }
        this.groupBean = groupBean;
        // Selecting a group resets the advance policy to allow.
        this.setAdvancePolicy(SdkConstants.AccessType.DLDT_Allow.getValue());
    }

    public SdkConstants.AccessType getAdvancePolicy() {
        return advancePolicy;
    }

    public int getPolicy() {
        return groupBean.getPolicy();
    }

    public abstract GroupBean fromJson(String json);

    public abstract List<List<Integer>> getChnAlarmOut();

    public List<Integer> getEnableChannelAlarm() {
        return getGroupBean().getEnableChnAlarm();
    }

    public abstract String getBuzzerContent();

    public abstract String getLatchTimeContent();

    public RSDevice getDevice() {
        return intelligenceUtil.getDevice();
    }

    public boolean isShowUpLoadToFtp() {
        RSDevice device = getDevice();
        if (device == null) {
            return false;
        }
        // optInt gives 0 when the key is absent, so a login response without FtpPcSendFlag hides
        // the FTP option.
        int flag = getDevice().getmLoginRsp().optInt("FtpPcSendFlag");
        return flag != 0;
    }

    public String getChannelName(int channel) {
        return intelligenceUtil.getChannelName(channel);
    }

    public boolean isShowEnableChannelAlarm() {
        if (getDevice() == null) {
            return false;
        }
        return getDevice().checkCoBitArrEnable(98);
    }

    public abstract boolean isShowThumbnailEnable();

    public abstract boolean isSendEmailEnable();

    public abstract boolean isSaveBackgroudEnable();

    public abstract boolean isSaveFaceEnable();

    public abstract boolean isUpLoadToCloudEnable();

    public abstract boolean isUpLoadToFtpEnable();

    public abstract boolean isPushFaceEnable();

    /**
     * Parses the device's status string and reads OutputNum at the current channel's channel
     * number, so number 2 with [1, 0, 4] gives 4. An index past the array's end or an unparsable
     * string throws JSONException. With no device, no array or no channel model the result is 0.
     */
    public int getOutputNum() throws JSONException {
        if (getDevice() == null) {
            return 0;
        }
        JSONObject jsonObject = new JSONObject(getDevice().getmMsgDevAllStatusReq());
        String keys = "OutputNum";
        JSONArray jsonArray = jsonObject.optJSONArray(keys);
        if (jsonArray != null) {
            ChannelModel model = intelligenceUtil.getChannelModel(getChannel());
            if (model != null) {
                int index = model.getChannelNO();
                return jsonArray.getInt(index);
            }
        }
        return 0;
    }

    public abstract boolean isChnIPCAlarmOut1Enable(int selectIndex);

    public abstract boolean isChnIPCAlarmOut2Enable(int selectIndex);

    public RSDefine.RSErrorCode save(HumanFaceParamCallback.DataCallback callback) {
        // Without a group nothing is sent and rs_fail is returned.
        if (getGroupBean() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }


        // The group is sent as a one-element list, with the function name passed to the helper
        // twice.
        final String FUNC_NAME = "AI_modifyGroup";
        ArrayList<GroupBean> groups = new ArrayList<>();
        groups.add(getGroupBean());
        RSDefine.RSErrorCode code = mAIHelper.aiModifyGroup(FUNC_NAME, FUNC_NAME, groups, callback);
        return code;
    }

    public abstract void setUpLoadToFtpEnable(boolean enable);

    public abstract void setUploadToCloudEnable(boolean enable);

    protected List<PolicyConfig> getPolicyConfigs() {
        return getGroupBean().getPolicyConfigs();
    }

    /**
     * Returns the masked bit value, not 0 or 1: element 4 (0b100) at offset 2 gives 4. Callers
     * test it against 0.
     */
    protected int enable(List<Integer> value, int index, int offset) {
        if (value != null && index >= 0 && index < value.size()) {
            Integer number = value.get(index);
            return number & (1 << offset);
        }
        return 0;
    }

    public int getChannelEnable(List<Integer> arr, int channel) {

        // Channel 10 maps to element 1, bit 2. An element past the list's end, or a null list,
        // reads as 0.
        int arrIndex = channel / 8;
        int offset = channel % 8;
        if (arr != null && arrIndex >= 0 && arrIndex < arr.size()) {
            return arr.get(arrIndex) & (1 << offset);
        }
        return 0;
    }

    public int getAlarmOutNum() {
        if (getDevice() != null) {
            JSONObject jsonObject = getDevice().getmLoginRsp();
            // optInt gives 0 when the login response has no AlarmOutNum.
            return jsonObject.optInt("AlarmOutNum");
        }
        return 0;
    }

    protected boolean isChannelEnable(List<Integer> chnAlarmOut) {

        return getChannelEnable(chnAlarmOut, getChannel()) != 0;
    }

    public abstract void updateChnBuzzerOpt(int index);

    public abstract void updateLatchTimeOpt(int index);

    public abstract void setChnAlarmOut1(int channel, boolean enable);

    public abstract void setChnAlarmOut2(int channel, boolean enable);

    public abstract void setChnAlarmOut3(int channel, boolean enable);

    public abstract void setChnAlarmOut4(int channel, boolean enable);

    /**
     * Sets or clears the channel's bit and writes the new value back into the same list, so the
     * list must allow set. Enabling channel 3 on element 1 gives 9. Indexes outside the list are
     * ignored.
     */
    public void setEnable(List<Integer> chnAlarmOut, int channel, boolean isEnable) {

        int arrIndex = channel / 8;
        int offset = channel % 8;
        if (chnAlarmOut == null || arrIndex < 0 || arrIndex >= chnAlarmOut.size()) {
            return;
        }
        Integer value = chnAlarmOut.get(arrIndex);
        int newVal = 0;
        if (!isEnable) {
            newVal = value & (~(1 << offset));
        } else {
            newVal = value | (1 << offset);
        }
        chnAlarmOut.set(arrIndex, newVal);
    }

    public void setChannelEnable(List<Integer> chnAlarmOut, boolean isEnable) {
        setEnable(chnAlarmOut, getChannel(), isEnable);
    }

    public void setEnableChannelAlarm(int channel, boolean isEnable) {
        setEnable(getEnableChannelAlarm(), channel, isEnable);
    }

    public abstract void setChnIPCAlarmOut1(int channel, boolean isEnable);

    public abstract void setChnIPCAlarmOut2(int channel, boolean isEnable);

    public String getIPC1AlarmoutContent(int channel) {
        // Suffix for IPC alarm output 1, shown after the channel label.
        String alarmout1 = " ->1";
        return getIPCAlarmoutContent(channel, alarmout1);

    }

    public String getIPC2AlarmoutContent(int channel) {
        String alarmout2 = " ->2";
        return getIPCAlarmoutContent(channel, alarmout2);
    }

    /**
     * channel is an index into the device's channel list. In the longer form the channel name is
     * followed by "CH" and the 1-based number, so number 11 gives the name plus "CH12 ->2". trim
     * then removes spaces at either end.
     */
    private String getIPCAlarmoutContent(int channel, String text) {
        try {
            String channelName = "";
            RSChannel rsChannel = this.getChannels().get(channel);
            ChannelModel channelModel = rsChannel.getModel();
            StringBuilder sb = new StringBuilder();
            // 1-based numbers below 10 use the "IP CH0" prefix plus the 1-based number, so channel
            // number 3 gives "IP CH04 ->1". Any exception, such as a missing device or channel,
            // gives "".
            if (channelModel.getChannelNO() + 1 < 10) {
                sb.append("IP ").append("CH0").append(channelModel.getChannelNO() + 1);
            } else {
                sb.append(channelModel.getChannelName()).append("CH").append(channelModel.getChannelNO() + 1);
            }
            sb.append(text);
            channelName = sb.toString();
            return channelName.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public abstract void setSaveImageEnable(boolean isEnable);

    public abstract void setSendEmailEnable(boolean isEnable);

    /**
     * alarmOut picks one list from getChnAlarmOut, which must not be null. An index past its end
     * changes nothing.
     */
    protected void updateChnAlarmOutList(int alarmOut, int channel, boolean isEnable) {
        List<List<Integer>> chnAlarmOuts = getChnAlarmOut();
        if (chnAlarmOuts.size() > alarmOut) {
            List<Integer> chnAlarmOut = chnAlarmOuts.get(alarmOut);
            setEnable(chnAlarmOut, channel, isEnable);
        }
    }

    public boolean isEnableChannelAlarm(int channel) {
        return getChannelEnable(getEnableChannelAlarm(), channel) != 0;
    }

    public abstract void setShowThumbnailEnable(boolean isEnable);

    public List<RSChannel> getChannels() {
        // Throws NullPointerException when there is no device; getIPCAlarmoutContent catches this
        // and returns "".
        return getDevice().getChannelList();

    }

    public boolean checkIsAIAlarmoutNormal() {
        return intelligenceUtil.checkIsAIAlarmoutNormal();
    }

    public abstract void setPushFaceEnable(boolean isEnable);

    public abstract void setSaveBackgroundEnable(boolean isEnable);

    public void setAdvancePolicy(int advancePolicy) {
        this.advancePolicy = SdkConstants.AccessType.valueOf(advancePolicy);
    }

    /**
     * The same set-or-clear as setEnable, but with the element index and bit offset given
     * directly: index 0, offset 1 on 0 gives 2. Out-of-range indexes are ignored.
     */
    protected void setSaveEnable(List<Integer> alarmOut, int index, int offset, boolean isEnable) {
        if (alarmOut == null || index < 0 || index >= alarmOut.size()) {
            return;
        }
        Integer val = alarmOut.get(index);
        int newVal = 0;
        if (!isEnable) {
            newVal = val & (~(1 << offset));
        } else {
            newVal = val | (1 << offset);
        }
        alarmOut.set(index, newVal);
    }

    public boolean isShowFacePush() {
        // Always true here.
        return true;
    }


}
