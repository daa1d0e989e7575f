/*
 * Supplies RecordPlayViewModel instances from a FileModule: get delegates to provideInstance,
 * which delegates to proxyProvideRecordPlayViewModel. That method calls
 * provideRecordPlayViewModel, which builds a new view model on every call, so each get returns a
 * distinct instance. A null result would fail the not-null check with the given message.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordPlayViewModelFactory implements Factory<RecordPlayViewModel> {
    private final FileModule fileModule;

    public RecordPlayViewModelFactory(FileModule fileModule) {
        this.fileModule = fileModule;
    }

    @Override
    public RecordPlayViewModel get() {
        return provideInstance(fileModule);
    }

    public static RecordPlayViewModel provideInstance(FileModule fileModule) {
        return proxyProvideRecordPlayViewModel(fileModule);
    }

    public static RecordPlayViewModelFactory create(FileModule fileModule) {
        return new RecordPlayViewModelFactory(fileModule);
    }

    public static RecordPlayViewModel proxyProvideRecordPlayViewModel(FileModule instance) {
        return Preconditions.checkNotNull(instance.provideRecordPlayViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
