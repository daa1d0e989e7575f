/* Stand-in for Login with Amazon (LWA SDK, not served): the SDK internals its bundled token and service classes use. */
package com.amazon.identity.auth.device.dataobject;

public class Scope {
    private final String name;

    public Scope(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
