package com.dallatia.camviewplus.utils.injection;

import android.content.Context;

import com.dallatia.camviewplus.utils.FishEyeUtil;
import com.dallatia.camviewplus.utils.SnapShotHost;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the screen helpers. The context is the screen itself; for the snapshot helper it must
 * be a SnapShotHost (MainActivity).
 */
@Module
public class UtilModule {

    private final Context mContext;

    public UtilModule(Context context) {
        mContext = context;
    }

    @Provides
    SnapShotUtil provideSnapShotUtil() {
        return new SnapShotUtil((SnapShotHost) mContext);
    }

    @Provides
    FishEyeUtil provideFishEyeUtil() {
        return new FishEyeUtil();
    }

    @Provides
    StreamTypeUtil provideStreamTypeUtil() {
        return new StreamTypeUtil();
    }
}
