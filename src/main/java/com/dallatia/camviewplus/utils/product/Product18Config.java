/*
 * Overrides LiveChannelState with constant values for one product, including its own DDNS server
 * address. The old database path and the skin share one name.
 */
package com.dallatia.camviewplus.utils.product;

public class Product18Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.vendor18.example/en-us/Cookies-and-Privacy-policy";
    }

    @Override
    public String getDDNSServerAddress() {
        return "http://ddns.vendor18.example";
    }

    @Override
    public String getOldDbPath() {
        return "iuvspro";
    }

    @Override
    public String getSkin() {
        return "iuvspro";
    }
}
