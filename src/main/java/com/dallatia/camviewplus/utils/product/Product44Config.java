/*
 * Constant configuration for one product. The old database path and the skin share one name, and
 * the cast, Google Home and card-device flags are switched on by returning true; all other getters
 * come from LiveChannelState.
 */
package com.dallatia.camviewplus.utils.product;

public class Product44Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.vendor44.example/PrivacyPolicy/app/privacy_policy.html";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@vendor44.example"};
    }
    @Override
    public String getOldDbPath() {
        return "kviewpro";
    }
    @Override
    public String getSkin() {
        return "kviewpro";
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
