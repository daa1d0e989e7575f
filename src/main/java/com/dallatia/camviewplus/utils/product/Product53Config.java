/*
 * Constant configuration for one product: a privacy URL, a single feedback address, four flags
 * returning true (card device, Google Home, cast and RS push), a null old database path and its
 * own skin name.
 */
package com.dallatia.camviewplus.utils.product;

public class Product53Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.vendor53.example/PrivacyPolicy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"cs@vendor53.example"};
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
    public boolean isSupportRSPush() {
        return true;
    }

    /**
     * Null here even though a skin name is set, because the two getters do not depend on each
     * other.
     */
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "3smobileconnect";
    }
}
