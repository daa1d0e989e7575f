package com.dallatia.sdkwrapper.callback;

/** Stand-in for the device SDK (com.dallatia.sdkwrapper): the callback the in-process recorder calls from its own thread. */
public interface DeviceCallback {
    void connction_callback_process(String value);
    void alarm_callback_process(String type, String value);
}
