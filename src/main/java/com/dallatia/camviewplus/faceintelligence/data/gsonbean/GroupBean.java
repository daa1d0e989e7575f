/*
 * Holds one group's settings: an id and name, an enabled flag, int policy and detection fields,
 * per-channel integer lists, alarm output data, and a list of policy configs of a caller-chosen
 * type P. Gson reads and writes each field under its own name, except that the Enabled field goes
 * through a custom adapter. The accessors pass values through unchecked.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.JsonAdapter;
import com.dallatia.camviewplus.adapter.gson.EnabledTypeAdapter;

import java.util.List;

public class GroupBean<P> {
    /**
     * Gson hands this field to EnabledTypeAdapter for both reading and writing, in place of its
     * built-in int handling.
     */
    @JsonAdapter(EnabledTypeAdapter.class)
    private int Enabled;
    private List<Integer> EnableChnAlarm;
    private long Id;
    private String Name;
    private int Policy;
    /**
     * The field and its type share the name AlarmOut; Java tells them apart by position, so the
     * setter's assignment targets the field. A missing key leaves the field null.
     */
    private AlarmOut AlarmOut;
    private int CanDel;
    private List<Integer> ChnPolicy;
    private int DetectType;
    private int Similarity;
    /**
     * Gson fills this with P only when the GroupBean is read through a parameterized type, such as
     * a TypeToken of GroupBean<NormalAlarmoutPolicyConfigsBean>; when read raw, the entries become
     * generic maps and casting one to P fails at use.
     */
    private List<P> PolicyConfigs;

    public AlarmOut getAlarmOut() {
        return AlarmOut;
    }

    public int getCanDel() {
        return CanDel;
    }

    public List<Integer> getChnPolicy() {
        return ChnPolicy;
    }

    public int getDetectType() {
        return DetectType;
    }

    public int getSimilarity() {
        return Similarity;
    }

    public void setAlarmOut(AlarmOut alarmOut) {
        AlarmOut = alarmOut;
    }

    public void setCanDel(int canDel) {
        CanDel = canDel;
    }

    public void setChnPolicy(List<Integer> chnPolicy) {
        ChnPolicy = chnPolicy;
    }

    public void setDetectType(int detectType) {
        DetectType = detectType;
    }

    public void setSimilarity(int similarity) {
        Similarity = similarity;
    }

    public int getEnabled() {
        return Enabled;
    }

    public List<Integer> getEnableChnAlarm() {
        return EnableChnAlarm;
    }

    public long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getPolicy() {
        return Policy;
    }

    public void setEnabled(int Enabled) {
        this.Enabled = Enabled;
    }

    public void setEnableChnAlarm(List<Integer> EnableChnAlarm) {
        this.EnableChnAlarm = EnableChnAlarm;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPolicy(int Policy) {
        this.Policy = Policy;
    }

    public List<P> getPolicyConfigs() {
        return PolicyConfigs;
    }

    public void setPolicyConfigs(List<P> PolicyConfigs) {
        this.PolicyConfigs = PolicyConfigs;
    }
}
