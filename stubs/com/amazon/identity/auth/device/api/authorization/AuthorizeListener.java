/* Stand-in for Login with Amazon (LWA SDK, not served): no Amazon sign-in page or server; the account a sign-in returns is the one set with AuthorizationManager.setAccount. */
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public abstract class AuthorizeListener implements Listener<AuthorizeResult, AuthError> {
    public abstract void onCancel(AuthCancellation cancellation);
}
