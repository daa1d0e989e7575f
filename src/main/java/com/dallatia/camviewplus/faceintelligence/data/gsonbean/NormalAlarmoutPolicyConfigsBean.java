/*
 * Extends PolicyConfigs with a three-level integer list ChnAlarmOut and an int ShowHide.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class NormalAlarmoutPolicyConfigsBean extends PolicyConfigs {
    /**
     * Read from nested JSON arrays: for [[[1,2]],[[3]]], getChnAlarmOut().get(0).get(0).get(1) is
     * 2.
     */
    private List<List<List<Integer>>> ChnAlarmOut;
    private int ShowHide;

    public List<List<List<Integer>>> getChnAlarmOut() {
        return ChnAlarmOut;
    }

    public int getShowHide() {
        return ShowHide;
    }

    public void setChnAlarmOut(List<List<List<Integer>>> ChnAlarmOut) {
        this.ChnAlarmOut = ChnAlarmOut;
    }

    public void setShowHide(int ShowHide) {
        this.ShowHide = ShowHide;
    }
}
