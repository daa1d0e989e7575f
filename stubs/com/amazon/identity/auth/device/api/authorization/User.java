/* Stand-in for Login with Amazon (LWA SDK, not served): no Amazon sign-in page or server; the account a sign-in returns is the one set with AuthorizationManager.setAccount. */
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public class User {
    private final String userName;
    private final String userEmail;
    private final String userId;
    private final String userPostalCode;

    public User(String userName, String userEmail, String userId, String userPostalCode) {
        this.userName = userName;
        this.userEmail = userEmail;
        this.userId = userId;
        this.userPostalCode = userPostalCode;
    }

    /**
     * The profile of the signed-in account; without a sign-in it fails.
     */
    public static void fetch(Context context, Listener<User, AuthError> listener) {
        User user = AuthorizationManager.signedInUser();
        if (user != null) {
            listener.onSuccess(user);
        } else {
            listener.onError(new AuthError("Not signed in", AuthError.ErrorType.ERROR_ACCESS_DENIED));
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPostalCode() {
        return userPostalCode;
    }
}
