package com.dallatia.camviewplus.live.injection;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen's context to the live view models.
 */
@Module
public class LiveModule {
    private final Context context;

    public LiveModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }
}
