/*
 * Constant overrides for one product: a privacy URL, a single feedback address, and one name
 * returned for both the old database path and the skin.
 */
package com.dallatia.camviewplus.utils.product;

public class Product16Config extends LiveChannelState {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.vendor16.example/es/privacy-policy/";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@vendor16.example"};
    }
    @Override
    public String getOldDbPath() {
        return "nivianconnect";
    }
    @Override
    public String getSkin() {
        return "nivianconnect";
    }
}
