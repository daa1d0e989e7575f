/*
 * Declares the three screen helpers that a UtilModule-backed component hands out;
 * DaggerUtilComponent implements each one by delegating to the module.
 */
package com.dallatia.camviewplus.utils.injection;

import com.dallatia.camviewplus.utils.FishEyeUtil;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.Component;

@Component(modules = UtilModule.class)
public interface UtilComponent {
    SnapShotUtil provideSnapShotUtil();

    FishEyeUtil provideFishEyeUtil();

    StreamTypeUtil provideStreamTypeUtil();
}
