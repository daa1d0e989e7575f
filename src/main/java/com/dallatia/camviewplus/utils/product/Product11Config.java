/*
 * Gives one product fixed answers by overriding LiveChannelState getters with constants. The class
 * is package-private, so only code in this package, such as ProductFactory, can create it.
 */
package com.dallatia.camviewplus.utils.product;

class Product11Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://vendor11.example/mobile/app/terms";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@vendor11.example"};
    }
    @Override
    public boolean isUseCardDevice() {
        return true;
    }
    @Override
    public boolean isEnableGoogleHome() {
        return true;
    }
    @Override
    public boolean isEnableCast() {
        return true;
    }
    @Override
    public boolean isSupportIntelligence() {
        return true;
    }
    @Override
    public boolean isSupportRSPush() {
        return true;
    }
    /**
     * Returns null instead of a path name, so every reader of this value gets null for this
     * product.
     */
    @Override
    public String getOldDbPath() {
        return null;
    }
}
