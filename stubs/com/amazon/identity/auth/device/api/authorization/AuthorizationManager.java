/* Stand-in for Login with Amazon (LWA SDK, not served): no Amazon sign-in page or server; the account a sign-in returns is the one set with AuthorizationManager.setAccount. */
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

import java.util.UUID;

public final class AuthorizationManager {
    /** The account the sign-in page signs in; null means the user cancels it. */
    private static User account;
    private static User signedIn;
    private static String token;

    private AuthorizationManager() {
    }

    /** Stand-in control: the account a later sign-in returns (null: the user cancels). */
    public static synchronized void setAccount(User user) {
        account = user;
    }

    static synchronized User signedInUser() {
        return signedIn;
    }

    /**
     * The sign-in page: its outcome reaches the request context's listener when the app's
     * activity comes back (RequestContext.onResume).
     */
    public static void authorize(AuthorizeRequest request) {
        AuthorizeResult result = null;
        synchronized (AuthorizationManager.class) {
            if (account != null) {
                signedIn = account;
                token = UUID.randomUUID().toString();
                result = new AuthorizeResult(token, signedIn);
            }
        }
        request.getRequestContext().setPendingResult(result);
    }

    /** The current token, or a result without one when nobody is signed in. */
    public static void getToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
        String current;
        User user;
        synchronized (AuthorizationManager.class) {
            current = token;
            user = signedIn;
        }
        listener.onSuccess(new AuthorizeResult(current, user));
    }

    public static void signOut(Context context, Listener<Void, AuthError> listener) {
        synchronized (AuthorizationManager.class) {
            token = null;
            signedIn = null;
        }
        listener.onSuccess(null);
    }
}
