/*
 * Gives one product constant answers and turns on four flags by returning true: cast, card device,
 * Google Home and RS push.
 */
package com.dallatia.camviewplus.utils.product;

public class Product49Config extends LiveChannelState {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://vendor49.example/politika-konfidentsialnosti.php";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"dev@vendor49.example"};
    }

    @Override
    public String getOldDbPath() {
        return "panda";
    }

    @Override
    public boolean isEnableCast() {
        return true;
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
    public boolean isSupportRSPush() {
        return true;
    }

    /**
     * The language pack name differs from the old database path name, so changing one does not
     * change the other.
     */
    @Override
    public String getLgPack() {
        return "pandamobile";
    }
}
