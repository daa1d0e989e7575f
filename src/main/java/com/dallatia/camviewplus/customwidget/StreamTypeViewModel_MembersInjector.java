/*
 * Sets the StreamTypeUtil member of an existing StreamTypeViewModel for Dagger. It does this
 * either from a stored provider through injectMembers, or from a given value through the static
 * method that the factory also calls.
 */
package com.dallatia.camviewplus.customwidget;

import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamTypeViewModel_MembersInjector implements MembersInjector<StreamTypeViewModel> {
    private final Provider<StreamTypeUtil> mStreamTypeUtilProvider;

    public StreamTypeViewModel_MembersInjector(Provider<StreamTypeUtil> mStreamTypeUtilProvider) {
        this.mStreamTypeUtilProvider = mStreamTypeUtilProvider;
    }

    public static MembersInjector<StreamTypeViewModel> create(Provider<StreamTypeUtil> mStreamTypeUtilProvider) {
        return new StreamTypeViewModel_MembersInjector(mStreamTypeUtilProvider);
    }

    @Override
    public void injectMembers(StreamTypeViewModel instance) {
        injectMStreamTypeUtil(instance, mStreamTypeUtilProvider.get());
    }

    /**
     * Assigns the field directly, so the field must stay visible to this package rather than
     * private.
     */
    public static void injectMStreamTypeUtil(StreamTypeViewModel instance, StreamTypeUtil mStreamTypeUtil) {
        instance.mStreamTypeUtil = mStreamTypeUtil;
    }
}
