/*
 * Overrides LiveChannelState with one product's constants. It turns on the intelligence flag,
 * returns null for the old database path and names its own language pack.
 */
package com.dallatia.camviewplus.utils.product;

public class Product55Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.vendor55.example/app/privacy_policy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@vendor55.example"};
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getLgPack() {
        return "ismartvideo2";
    }
}
