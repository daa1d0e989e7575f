package com.dallatia.camviewplus.playback.injection;

import android.content.Context;

import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * The remote playback screen's Module: the Context and a new screen view model.
 */
@Module
public class RemotePlayBackModule {

    private Context context;

    public RemotePlayBackModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public RemotePlayBackViewModel provideRemotePlayBackViewModel() {
        return new RemotePlayBackViewModel();
    }
}
