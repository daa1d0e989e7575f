package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;

/**
 * The view model fragment_facealarmoutsetting's binding holds; the binding reads nothing from it.
 */
public class FaceAlarmOutSettingViewModel extends BaseViewModel {
    public FaceAlarmOutSettingViewModel(ViewCallback viewCallback) {
        super(viewCallback);
    }
}
