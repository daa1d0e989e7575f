/* Stand-in for Login with Amazon (LWA SDK, not served): no Amazon sign-in page or server; the account a sign-in returns is the one set with AuthorizationManager.setAccount. */
package com.amazon.identity.auth.device;

public class AuthError extends Exception {

    public enum ErrorType {
        ERROR_UNKNOWN,
        ERROR_THREAD,
        ERROR_ACCESS_DENIED
    }

    private final ErrorType type;

    public AuthError(String message, ErrorType type) {
        this(message, null, type);
    }

    public AuthError(String message, Throwable cause, ErrorType type) {
        super(message, cause);
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }
}
