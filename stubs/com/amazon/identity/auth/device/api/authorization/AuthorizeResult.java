/* Stand-in for Login with Amazon (LWA SDK, not served): no Amazon sign-in page or server; the account a sign-in returns is the one set with AuthorizationManager.setAccount. */
package com.amazon.identity.auth.device.api.authorization;

public class AuthorizeResult {
    private final String accessToken;
    private final User user;

    public AuthorizeResult(String accessToken, User user) {
        this.accessToken = accessToken;
        this.user = user;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }
}
