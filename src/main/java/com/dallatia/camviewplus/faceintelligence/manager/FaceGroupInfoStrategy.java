/*
 * Parses the group reply into a GroupBean whose policies are PolicyConfigsBean, and returns the
 * edited policy's whole alarm-out table. Every other read and edit of the group settings comes
 * from PolicyGroupInfoStrategy.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.PolicyConfigsBean;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Group settings of a device whose policy holds the alarm outputs directly:
 * ChnAlarmOut[output] is a bit per channel.
 */
public class FaceGroupInfoStrategy extends PolicyGroupInfoStrategy<PolicyConfigsBean> {

    public FaceGroupInfoStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        super(context, intelligenceUtil);
    }

    @Override
    public GroupBean fromJson(String json) {
        // The anonymous TypeToken subclass keeps the generic argument at run time, so Gson builds
        // PolicyConfigsBean entries rather than plain maps.
        return intelligenceUtil.getGson().fromJson(json, new TypeToken<GroupBean<PolicyConfigsBean>>() {
        }.getType());
    }

    @Override
    public List<List<Integer>> getChnAlarmOut() {
        PolicyConfigsBean config = config();
        // A missing config, or a config without the table, yields a fresh empty list that belongs
        // to no policy, so edits made to it are not kept.
        if (config == null || config.getChnAlarmOut() == null) {
            return new ArrayList<>();
        }
        return config.getChnAlarmOut();
    }
}
