/*
 * A Dagger factory for StreamTypeViewModel: each get() builds a new instance from the provided
 * Context and then sets its StreamTypeUtil member from the second provider, so no instance is
 * shared between calls.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;

import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamTypeViewModel_Factory implements Factory<StreamTypeViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<StreamTypeUtil> mStreamTypeUtilProvider;

    public StreamTypeViewModel_Factory(Provider<Context> contextProvider, Provider<StreamTypeUtil> mStreamTypeUtilProvider) {
        this.contextProvider = contextProvider;
        this.mStreamTypeUtilProvider = mStreamTypeUtilProvider;
    }

    public static StreamTypeViewModel_Factory create(Provider<Context> contextProvider, Provider<StreamTypeUtil> mStreamTypeUtilProvider) {
        return new StreamTypeViewModel_Factory(contextProvider, mStreamTypeUtilProvider);
    }

    /**
     * Builds an instance from the context alone, without setting the StreamTypeUtil member.
     */
    public static StreamTypeViewModel newStreamTypeViewModel(Context context) {
        return new StreamTypeViewModel(context);
    }

    /**
     * Construction comes first and the member is injected into the finished instance, with each
     * provider queried once per call.
     */
    public static StreamTypeViewModel provideInstance(Provider<Context> contextProvider, Provider<StreamTypeUtil> mStreamTypeUtilProvider) {
        StreamTypeViewModel instance = new StreamTypeViewModel(contextProvider.get());
        StreamTypeViewModel_MembersInjector.injectMStreamTypeUtil(instance, mStreamTypeUtilProvider.get());
        return instance;
    }

    @Override
    public StreamTypeViewModel get() {
        return provideInstance(contextProvider, mStreamTypeUtilProvider);
    }
}
