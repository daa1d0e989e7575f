package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

/**
 * One alarm policy of a group (index 0 allow, 1 deny), per channel: the buzzer and latch-time
 * choices (indexes into Face_Buzzer and Face_Latch_time), the action bits (ChnSaveOpt) and the
 * two IPC alarm outputs (a bit per channel).
 */
public class PolicyConfigs {
    private List<Integer> ChnBuzzerOpt;
    private List<Integer> ChnLatchTimeOpt;
    private List<Integer> ChnSaveOpt;
    private List<List<Integer>> ChnIPCAlarmOut;

    public List<Integer> getChnBuzzerOpt() {
        return ChnBuzzerOpt;
    }

    public void setChnBuzzerOpt(List<Integer> chnBuzzerOpt) {
        ChnBuzzerOpt = chnBuzzerOpt;
    }

    public List<Integer> getChnLatchTimeOpt() {
        return ChnLatchTimeOpt;
    }

    public void setChnLatchTimeOpt(List<Integer> chnLatchTimeOpt) {
        ChnLatchTimeOpt = chnLatchTimeOpt;
    }

    public List<Integer> getChnSaveOpt() {
        return ChnSaveOpt;
    }

    public void setChnSaveOpt(List<Integer> chnSaveOpt) {
        ChnSaveOpt = chnSaveOpt;
    }

    public List<List<Integer>> getChnIPCAlarmOut() {
        return ChnIPCAlarmOut;
    }

    public void setChnIPCAlarmOut(List<List<Integer>> chnIPCAlarmOut) {
        ChnIPCAlarmOut = chnIPCAlarmOut;
    }
}
