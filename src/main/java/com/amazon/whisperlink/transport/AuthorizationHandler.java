package com.amazon.whisperlink.transport;

/**
 * Interface for processing Authorization.
 */
public interface AuthorizationHandler {
    /**
     * Indicates if the handler is initialized and ready to process request.
     *
     * @return true if the handler is ready for processing request.
     */
    boolean isReady();

    /**
     * Request authorization from the handler.
     *
     * @return the authorization result
     */
    AuthorizationResult requestAuthorization(String id, String name, int nonce);

    enum AuthorizationStatus {
        SUCCESS,

        USER_REJECTED,
        REQUEST_TIMEOUT,
        NOT_AUTHORIZED,

        NO_AUTHORIZATION_RECORD,
        INVALID_AUTHORIZATION_RECORD,
        INVALID_NONCE,
        UNKNOWN_FAILURE,
        UNKNOWN_DEVICE
    }

    /**
     * Two results are equal only when both status and code match.
     */
    class AuthorizationResult {
        public AuthorizationStatus status;
        public int code;

        public AuthorizationResult(AuthorizationStatus status, int errorCode) {
            this.status = status;
            this.code = errorCode;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof AuthorizationResult) {
                AuthorizationResult result = (AuthorizationResult) o;
                return (result.status == status && result.code == code);
            }

            return false;
        }

        @Override
        public int hashCode() {
            // A null status hashes as 1. For example, a null status with code 5 gives 1 * 31 + 5 =
            // 36.
            return (status != null ? status.hashCode() : 1) * 31 + code;
        }
    }
}
