package com.dallatia.camviewplus.customwidget.ptz.injection;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen's context to the PTZ panel.
 */
@Module
public class PtzModule {
    private final Context context;

    public PtzModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }
}
