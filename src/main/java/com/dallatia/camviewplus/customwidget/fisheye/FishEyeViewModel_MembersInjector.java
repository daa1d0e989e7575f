/*
 * Sets the FishEyeUtil field of an existing FishEyeViewModel from a provider.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import com.dallatia.camviewplus.utils.FishEyeUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishEyeViewModel_MembersInjector implements MembersInjector<FishEyeViewModel> {
    private final Provider<FishEyeUtil> mFishEyeUtilProvider;

    public FishEyeViewModel_MembersInjector(Provider<FishEyeUtil> mFishEyeUtilProvider) {
        this.mFishEyeUtilProvider = mFishEyeUtilProvider;
    }

    public static MembersInjector<FishEyeViewModel> create(Provider<FishEyeUtil> mFishEyeUtilProvider) {
        return new FishEyeViewModel_MembersInjector(mFishEyeUtilProvider);
    }

    @Override
    public void injectMembers(FishEyeViewModel instance) {
        // Asks the provider again on every call.
        injectMFishEyeUtil(instance, mFishEyeUtilProvider.get());
    }

    public static void injectMFishEyeUtil(FishEyeViewModel instance, FishEyeUtil mFishEyeUtil) {
        // Writes the package-visible field directly, which works because both classes share a
        // package. The factory also calls this static method.
        instance.mFishEyeUtil = mFishEyeUtil;
    }
}
