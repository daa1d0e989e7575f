/*
 * Dagger members injector that sets OnlineDeviceActivity's videoViewModel field. Each
 * injectMembers call takes a fresh value from the provider and assigns it through the static
 * injectVideoViewModel.
 */
package com.dallatia.camviewplus.serverlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineDeviceActivityMembersInjector implements MembersInjector<OnlineDeviceActivity> {

    private final Provider<OnlineSearchModel> viewModelProvider;

    public OnlineDeviceActivityMembersInjector(Provider<OnlineSearchModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<OnlineDeviceActivity> create(Provider<OnlineSearchModel> viewModelProvider) {
        return new OnlineDeviceActivityMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(OnlineDeviceActivity instance) {
        injectVideoViewModel(instance, viewModelProvider.get());
    }

    /**
     * The static form lets a component assign the field directly without a provider. It requires
     * the field to be visible from this package.
     */
    public static void injectVideoViewModel(OnlineDeviceActivity instance, OnlineSearchModel videoViewModel) {
        instance.videoViewModel = videoViewModel;
    }
}
