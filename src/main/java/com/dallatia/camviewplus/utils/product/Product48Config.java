/*
 * Constant overrides for one product: a privacy URL, a single feedback address, an old database
 * path name, and true for the cast, Google Home and card-device flags. Every other getter is
 * inherited from LiveChannelState.
 */
package com.dallatia.camviewplus.utils.product;

public class Product48Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://vendor48.example/privacy-policy/";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@vendor48.example"};
    }
    @Override
    public String getOldDbPath() {
        return "impulse";
    }
    @Override
    public boolean isEnableCast() {
        return true;
    }
    @Override
    public boolean isEnableGoogleHome() {
        return true;
    }
    @Override
    public boolean isUseCardDevice() {
        return true;
    }
}
