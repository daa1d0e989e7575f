/*
 * Dagger factory for OnlineSearchModel. get, provideInstance and newOnlineSearchModel each
 * construct a new model, so callers never share one, while create returns the single shared
 * factory instance.
 */
package com.dallatia.camviewplus.serverlist;

import dagger.internal.Factory;

public final class OnlineSearchModelFactory implements Factory<OnlineSearchModel> {
    private static final OnlineSearchModelFactory INSTANCE = new OnlineSearchModelFactory();

    @Override
    public OnlineSearchModel get() {
        return provideInstance();
    }

    public static OnlineSearchModel provideInstance() {
        return new OnlineSearchModel();
    }

    public static OnlineSearchModelFactory create() {
        return INSTANCE;
    }

    public static OnlineSearchModel newOnlineSearchModel() {
        return new OnlineSearchModel();
    }
}
