package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

/**
 * Picks the group settings form that fits the current device's alarm outputs.
 */
public class GroupInfoStrategyFactory {

    public static AbsFaceGroupInfoStrategy build(Context context, FaceIntelligenceUtil intelligenceUtil) {
        if (intelligenceUtil.checkIsAIAlarmoutNormal()) {
            return new NormalAlarmoutGroupInfoStrategy(context, intelligenceUtil);
        }
        return new FaceGroupInfoStrategy(context, intelligenceUtil);
    }
}
