package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.functions.SdkConstants;

/**
 * Result of a search of all snapped faces in a time range: the same SnapedFaceInfo list as a
 * search by picture, but no picture was compared, so there is no similarity.
 */
public class AIGetALLSnapedFacesResultManager extends AIGetSnapedFacesResultManager {

    public AIGetALLSnapedFacesResultManager(Context context, SdkConstants.AcceptTypeWithAll picType) {
        super(context, picType);
    }

    @Override
    public String getSimilarity(int index) {
        return "";
    }
}
