/*
 * Supplies the RecordPlayVideoViewModel stored in a FileModule: get goes through provideInstance
 * to proxyProvideVideoViewModel, which returns the module's stored instance after a not-null
 * check. Unlike the RecordPlayViewModel factory, repeated calls return the same object the module
 * was constructed with, and a module built with null fails here.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayVideoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoViewModelFactory implements Factory<RecordPlayVideoViewModel> {
    private final FileModule fileModule;

    public VideoViewModelFactory(FileModule fileModule) {
        this.fileModule = fileModule;
    }

    @Override
    public RecordPlayVideoViewModel get() {
        return provideInstance(fileModule);
    }

    public static RecordPlayVideoViewModel provideInstance(FileModule fileModule) {
        return proxyProvideVideoViewModel(fileModule);
    }

    public static VideoViewModelFactory create(FileModule fileModule) {
        return new VideoViewModelFactory(fileModule);
    }

    public static RecordPlayVideoViewModel proxyProvideVideoViewModel(FileModule instance) {
        return Preconditions.checkNotNull(instance.provideVideoViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
