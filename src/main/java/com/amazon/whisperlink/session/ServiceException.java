/*
 * Checked exception that can carry a Request.Error alongside the usual message and cause; only the
 * error-and-cause constructor sets it, so getError returns null otherwise.
 */
package com.amazon.whisperlink.session;

public class ServiceException extends Exception {
    Request.Error error;

    public ServiceException() {
    }

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }

    public ServiceException(Request.Error error, Throwable cause) {
        super(cause);
        this.error = error;
    }

    public Request.Error getError() {
        return this.error;
    }
}
