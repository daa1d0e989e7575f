/*
 * Constant overrides for one product, adding a language pack name and two flags that return true.
 */
package com.dallatia.camviewplus.utils.product;

public class Product23Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://vendor23.example/privacy-policy/51/st/";
    }
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"cctv@vendor23.example"};
    }
    @Override
    public String getOldDbPath() {
        // Unlike the other path names in this package, this one holds spaces and upper-case
        // letters, and it is returned exactly as written.
        return "OPTIVA Mobile Viewer 2";
    }

    @Override
    public boolean isSupportRSPush() {
        return true;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String getLgPack() {
        return "optiva";
    }
}
