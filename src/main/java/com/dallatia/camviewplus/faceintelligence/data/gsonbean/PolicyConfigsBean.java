package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

/**
 * Policy of a device whose alarm outputs are set per output: ChnAlarmOut[output] holds a bit
 * per channel.
 */
public class PolicyConfigsBean extends PolicyConfigs {
    private List<List<Integer>> ChnAlarmOut;

    public List<List<Integer>> getChnAlarmOut() {
        return ChnAlarmOut;
    }

    public void setChnAlarmOut(List<List<Integer>> chnAlarmOut) {
        ChnAlarmOut = chnAlarmOut;
    }
}
