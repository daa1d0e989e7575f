/*
 * Dagger component interface declared with the CallbackManager module. Its single method injects
 * an OnlineDeviceActivity.
 */
package com.dallatia.camviewplus.serverlist.onlinesearch;

import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;

import dagger.Component;

@Component(modules = {CallbackManager.class})
public interface OnlineSearchComponent {
    void injectOnlinSearchActivity(OnlineDeviceActivity activity);
}
