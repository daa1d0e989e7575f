/*
 * Overrides three LiveChannelState getters with constants: a privacy URL, a one-element feedback
 * address array and a null old database path.
 */
package com.dallatia.camviewplus.utils.product;

public class Product29Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://vendor29.example/app/PrivacyPolicy.html";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech.support@vendor29.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
