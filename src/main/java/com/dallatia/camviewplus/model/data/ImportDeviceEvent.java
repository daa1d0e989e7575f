package com.dallatia.camviewplus.model.data;

/**
 * Result of a device import request: type 1 or 2 names the request, with its success and the
 * HTTP status of a failure.
 */
public class ImportDeviceEvent {
    private int type;
    private boolean success;
    private int httpStatus;

    public ImportDeviceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }
}
