/* Stand-in for Login with Amazon (LWA SDK, not served): the SDK internals its bundled token and service classes use. */
package com.amazon.identity.auth.device.authorization;

public enum Stage {
    DEVO,
    PRE_PROD,
    PROD
}
