/*
 * Parses the group reply with NormalAlarmoutPolicyConfigsBean policies. It hands back only the
 * current channel's slice of the per-channel alarm-out table, and PolicyGroupInfoStrategy supplies
 * all other reads and edits.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.NormalAlarmoutPolicyConfigsBean;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Group settings of a device with normal alarm outputs (RSDevice.checkIsAIAlarmoutNormal): the
 * outputs are kept per channel, ChnAlarmOut[channel][output] a bit per channel.
 */
public class NormalAlarmoutGroupInfoStrategy extends PolicyGroupInfoStrategy<NormalAlarmoutPolicyConfigsBean> {

    public NormalAlarmoutGroupInfoStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        super(context, intelligenceUtil);
    }

    @Override
    public GroupBean fromJson(String json) {
        // The TypeToken keeps the generic argument, so Gson builds NormalAlarmoutPolicyConfigsBean
        // entries.
        return intelligenceUtil.getGson().fromJson(json, new TypeToken<GroupBean<NormalAlarmoutPolicyConfigsBean>>() {
        }.getType());
    }

    @Override
    public List<List<Integer>> getChnAlarmOut() {
        NormalAlarmoutPolicyConfigsBean config = config();
        // getChannel() indexes the outer list, so a channel past its end gives an empty list that
        // belongs to no policy instead of throwing. For example, a table of 4 channels with
        // channel 4 returns empty. A missing config or table gives the same result.
        if (config == null || config.getChnAlarmOut() == null || getChannel() >= config.getChnAlarmOut().size()) {
            return new ArrayList<>();
        }
        return config.getChnAlarmOut().get(getChannel());
    }
}
