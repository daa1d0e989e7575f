/* Stand-in for Login with Amazon (LWA SDK, not served): the SDK internals its bundled token and service classes use. */
package com.amazon.identity.auth.device.api.authorization;

public enum Region {
    AUTO,
    NA,
    EU,
    FE
}
