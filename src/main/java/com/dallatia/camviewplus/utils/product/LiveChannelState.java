package com.dallatia.camviewplus.utils.product;

/**
 * The settings that differ between the products built from this code. Each Product*Config
 * overrides what its product changes; everything else comes from here.
 */
public abstract class LiveChannelState {

    public String getPrivacyPolicyUrl() {
        return "";
    }

    public String[] getFeedbackEmail() {
        return new String[0];
    }

    /**
     * The folder of the previous app version's database; empty when there was none.
     */
    public String getOldDbPath() {
        return "";
    }

    public String getSkin() {
        return "";
    }

    public String getLgPack() {
        return "";
    }

    public String getOemType() {
        return "";
    }

    public String getDDNSServerAddress() {
        return "";
    }

    public String getCustomer() {
        return "";
    }

    public int getDefaultPort() {
        return 9000;
    }

    /**
     * The screen mode the live view starts in (the "configLaunch" setting's default).
     */
    public int getDefaultLaunchType() {
        return 0;
    }

    /**
     * The stream a channel plays in a full window: 1 the main stream, 0 the sub stream.
     */
    public int getDefaultStreamTypeInFullWindow() {
        return 1;
    }

    public boolean isUseCardDevice() {
        return false;
    }

    public boolean isEnableGoogleHome() {
        return false;
    }

    public boolean isEnableCast() {
        return false;
    }

    public boolean isSupportIntelligence() {
        return false;
    }

    public boolean isSupportRSPush() {
        return false;
    }

    public boolean isAddLaunchImage() {
        return false;
    }

    public boolean isAlarmIcon() {
        return false;
    }

    public boolean isDefaultSync() {
        return false;
    }

    public boolean isEnableRelayMode() {
        return true;
    }

    public boolean isLimitPwdLength() {
        return false;
    }

    public boolean isLockScreen() {
        return true;
    }

    public boolean isOnlyShowPtzAdjust() {
        return false;
    }

    public boolean isShowUserPlan() {
        return true;
    }

    public boolean isSupportLiveResolutionSetting() {
        return true;
    }

    public boolean isSupportLocalSetting() {
        return true;
    }

    public boolean isSupportUpgradeFTP() {
        return true;
    }

    public boolean isUseFavoriteGroup() {
        return true;
    }

    public boolean isUsePlaybackPir() {
        return true;
    }

    public boolean isUsePlaybackThumbnail() {
        return true;
    }

    public boolean isUseSyncPlay() {
        return true;
    }

    public boolean isCloseAllLiveChannel() {
        return false;
    }

    public boolean enableAlarmSwitch() {
        return true;
    }

    public boolean enableLaunchSetting() {
        return true;
    }
}
