package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Result of opening (code 1) or closing (code 0) a device's push registration.
 */
public interface PushOperationCallback {
    void operationSucceed(RSDevice device, int code);

    void operationFailed(RSDevice device, int code);
}
