/*
 * Dagger members injector that fills the activity's viewModel field: injectMembers asks the
 * provider for an instance on each call and passes it to the static injectViewModel, which assigns
 * the field directly, so that field has to stay visible within this package.
 */
package com.dallatia.camviewplus.file;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordPlayActivity_MembersInjector implements MembersInjector<RecordPlayActivity> {
    private final Provider<RecordPlayViewModel> viewModelProvider;

    public RecordPlayActivity_MembersInjector(Provider<RecordPlayViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<RecordPlayActivity> create(Provider<RecordPlayViewModel> viewModelProvider) {
        return new RecordPlayActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(RecordPlayActivity instance, RecordPlayViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(RecordPlayActivity instance) {
        // The provider is queried inside injectMembers, not when the injector is built.
        injectViewModel(instance, viewModelProvider.get());
    }
}
