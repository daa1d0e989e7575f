/*
 * Package-private product configuration that returns constants. Besides the privacy, feedback and
 * old database path values, it turns on the RS push flag by returning true.
 */
package com.dallatia.camviewplus.utils.product;

class Product20Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.vendor20.example/privacy";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@vendor20.example"};
    }
    @Override
    public String getOldDbPath() {
        return "livezon";
    }

    @Override
    public boolean isSupportRSPush() {
        return true;
    }
}
