/* Stand-in for Login with Amazon (LWA SDK, not served): no Amazon sign-in page or server; the account a sign-in returns is the one set with AuthorizationManager.setAccount. */
package com.amazon.identity.auth.device.api.workflow;

import android.app.Activity;

import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;

public final class RequestContext {
    private AuthorizeListener listener;
    private boolean pending;
    private AuthorizeResult pendingResult;

    private RequestContext() {
    }

    public static RequestContext create(Activity activity) {
        return new RequestContext();
    }

    public void registerListener(AuthorizeListener listener) {
        this.listener = listener;
    }

    /** Set by AuthorizationManager.authorize: a result, or null for a cancelled sign-in. */
    public void setPendingResult(AuthorizeResult result) {
        pending = true;
        pendingResult = result;
    }

    /** Hands a finished sign-in to the listener, as the activity resumes. */
    public void onResume() {
        if (!pending || listener == null) {
            return;
        }
        pending = false;
        AuthorizeResult result = pendingResult;
        pendingResult = null;
        if (result != null) {
            listener.onSuccess(result);
        } else {
            listener.onCancel(new AuthCancellation("Cancelled by the user"));
        }
    }
}
