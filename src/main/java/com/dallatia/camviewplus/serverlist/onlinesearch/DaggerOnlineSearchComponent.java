/*
 * Component implementation that injects OnlineDeviceActivity. It assigns a newly constructed
 * OnlineSearchModel through the injector's static method, without going through the factory or a
 * provider. The Builder and the component hold no state, so create and builder().build() give
 * equivalent components.
 */
package com.dallatia.camviewplus.serverlist.onlinesearch;

import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivityMembersInjector;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;

import dagger.internal.Preconditions;

public final class DaggerOnlineSearchComponent implements OnlineSearchComponent {

    private DaggerOnlineSearchComponent(Builder builder) {

    }

    public static Builder builder() {
        return new Builder();
    }

    public static OnlineSearchComponent create() {
        return new Builder().build();
    }

    @Override
    public void injectOnlinSearchActivity(OnlineDeviceActivity activity) {
        injectOnlineDeviceActivity(activity);
    }

    /**
     * Each injection constructs its own model, so two activities injected by the same component
     * get different instances.
     */
    private OnlineDeviceActivity injectOnlineDeviceActivity(OnlineDeviceActivity instance) {
        OnlineDeviceActivityMembersInjector.injectVideoViewModel(instance, new OnlineSearchModel());
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        @Deprecated
        public Builder onlineSearchModule(CallbackManager module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        public OnlineSearchComponent build() {
            return new DaggerOnlineSearchComponent(this);
        }
    }
}
