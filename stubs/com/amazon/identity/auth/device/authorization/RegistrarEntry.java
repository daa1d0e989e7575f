/* Stand-in for Login with Amazon (LWA SDK, not served): the SDK internals its bundled token and service classes use. */
package com.amazon.identity.auth.device.authorization;

import android.content.Context;
import android.os.RemoteException;

/**
 * Where the authorization service is found. There is no Amazon service on this machine, so none
 * is bound.
 */
public class RegistrarEntry {

    public AmazonAuthorizationServiceInterface getService(Context context, boolean lastAttempt) throws RemoteException {
        return null;
    }

    public static void release(Context context) {
    }
}
