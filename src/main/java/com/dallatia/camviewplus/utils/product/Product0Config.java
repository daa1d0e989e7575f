package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product0Package (this build's own product). It turns on the five feature flags as
 * Product11Config does, gives a privacy-policy URL, a feedback address and an old data folder; all
 * other settings are inherited.
 */
class Product0Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.vendor0.example/privacy-policy/";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@vendor0.example"};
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
    @Override
    public String getOldDbPath() {
        return "camviewplus";
    }
}
