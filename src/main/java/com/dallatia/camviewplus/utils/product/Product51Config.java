/*
 * Constant overrides for one product. The skin and the language pack share one name, while the old
 * database path uses a different one, so changing one leaves the others as they are.
 */
package com.dallatia.camviewplus.utils.product;

public class Product51Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.vendor51.example/terms-of-use";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tp@vendor51.example"};
    }
    @Override
    public String getOldDbPath() {
        return "novicamsmart";
    }
    @Override
    public String getSkin() {
        return "novicam";
    }
    @Override
    public String getLgPack() {
        return "novicam";
    }
}
