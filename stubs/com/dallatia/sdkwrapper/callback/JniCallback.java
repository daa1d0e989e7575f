package com.dallatia.sdkwrapper.callback;

/** Stand-in for the device SDK (com.dallatia.sdkwrapper): the callback the in-process recorder calls from its own thread. */
public interface JniCallback {
    void setParam(String param);
    void setParam(int type, String param);
    void setParam(byte[] data);
}
