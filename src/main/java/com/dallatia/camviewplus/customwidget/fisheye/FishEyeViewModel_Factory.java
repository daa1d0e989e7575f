/*
 * Creates FishEyeViewModel instances for dependency injection: each get() builds a new model
 * through its injectable constructor, then sets its FishEyeUtil from the provider.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import com.dallatia.camviewplus.utils.FishEyeUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FishEyeViewModel_Factory implements Factory<FishEyeViewModel> {
    private final Provider<FishEyeUtil> mFishEyeUtilProvider;

    public FishEyeViewModel_Factory(Provider<FishEyeUtil> mFishEyeUtilProvider) {
        this.mFishEyeUtilProvider = mFishEyeUtilProvider;
    }

    public static FishEyeViewModel_Factory create(Provider<FishEyeUtil> mFishEyeUtilProvider) {
        return new FishEyeViewModel_Factory(mFishEyeUtilProvider);
    }

    public static FishEyeViewModel newFishEyeViewModel() {
        // Returns a model without the FishEyeUtil field set.
        return new FishEyeViewModel();
    }

    public static FishEyeViewModel provideInstance(Provider<FishEyeUtil> mFishEyeUtilProvider) {
        // The provider is asked once per instance, so each model gets whatever the provider
        // returns on that call.
        FishEyeViewModel instance = new FishEyeViewModel();
        FishEyeViewModel_MembersInjector.injectMFishEyeUtil(instance, mFishEyeUtilProvider.get());
        return instance;
    }

    @Override
    public FishEyeViewModel get() {
        return provideInstance(mFishEyeUtilProvider);
    }
}
