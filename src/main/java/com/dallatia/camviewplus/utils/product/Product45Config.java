/*
 * Sets one product's privacy URL, returns one name for both the old database path and the language
 * pack, and supplies its own OEM type string.
 */
package com.dallatia.camviewplus.utils.product;

public class Product45Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://vendor45.example/privacy_policy.html";
    }

    @Override
    public String getOldDbPath() {
        return "optimusview";
    }

    @Override
    public String getLgPack() {
        return "optimusview";
    }

    @Override
    public String getOemType() {
        return "optimus";
    }
}
