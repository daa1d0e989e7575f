/*
 * Gives one product a privacy URL, a single feedback address and a null old database path; every
 * other getter comes from LiveChannelState.
 */
package com.dallatia.camviewplus.utils.product;

public class Product35Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.vendor35.example/privacy-policy";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@vendor35.example"};
    }
    @Override
    public String getOldDbPath() {
        return null;
    }
}
