/*
 * Declares the two injection targets of the recording playback component, which draws on
 * FileModule and a UtilComponent; RecordPlayComponentImpl implements both methods.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayActivity;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.Component;

/**
 *  注入录像播放页面的Component
 */
@Component(dependencies = UtilComponent.class, modules = FileModule.class)
public interface RecordPlayComponent {
    void injectRecordPlayActivity(RecordPlayActivity recordPlayActivity);
    void injectRecordPlayViewModel(RecordPlayViewModel recordPlayViewModel);
}
