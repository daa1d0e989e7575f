/*
 * Package-private configuration that overrides only two getters: a null old database path and the
 * privacy URL.
 */
package com.dallatia.camviewplus.utils.product;

class Product15Config extends LiveChannelState {
    @Override
    public String getOldDbPath() {
        return null;
    }
    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }
}
