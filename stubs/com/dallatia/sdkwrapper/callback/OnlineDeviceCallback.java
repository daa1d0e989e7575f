package com.dallatia.sdkwrapper.callback;

/** Stand-in for the device SDK (com.dallatia.sdkwrapper): the callback the in-process recorder calls from its own thread. */
public interface OnlineDeviceCallback {
    void online_search_callback(String value);
}
