/*
 * Overrides a few LiveChannelState getters with constants for one product. The old database path
 * and the skin return the same name.
 */
package com.dallatia.camviewplus.utils.product;

public class Product13Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.vendor13.example/privacy-policy/";
    }
    @Override
    public String getOldDbPath() {
        return "maxxone";
    }
    @Override
    public String getSkin() {
        return "maxxone";
    }
    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }
}
