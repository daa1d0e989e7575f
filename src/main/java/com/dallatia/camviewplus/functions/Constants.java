/*
 * Holds fixed values in three nested holder classes: settings page codes as an enum, message key
 * names, and web action names. None of them has behaviour beyond returning its value. The strings
 * are case-sensitive and must match exactly wherever they are compared or used as keys.
 */
package com.dallatia.camviewplus.functions;

public class Constants {
    public static class SettingPages {
        /**
         * Each page has an explicit code from 0 to 13, each used once, but the codes do not follow
         * declaration order, so use getValue() and not ordinal(). For example, IO is declared
         * tenth (ordinal 9) but its value is 1.
         */
        public enum SettingPage {
            LIVE(0),
            WIRELESS_CAMERA(10),
            DATE_AND_TIME(9),
            HDD(3),
            SCHEDULE(7),
            NETWORK(2),
            MOTION(4),
            FLOODLIGHT(5),
            FLOODLIGHT_SCHEDULE(6),
            IO(1),
            INFO(8),
            EMAIL_SETTING(11),
            CLOUD_STORAGE(12),
            ALARM_SCHEDULE(13);

            int value;

            SettingPage(int value) {
                this.value = value;
            }

            public int getValue() { return value; }
        }
    }

    /**
     * Key names for message payloads, mixing capitalised, camel-case and prefixed forms exactly as
     * they must appear.
     */
    public static class MessageNames {
        public static final String DEVICE_KEY = "Device";
        public static final String LOGIN_RSP_KEY = "LoginRsp";
        public static final String REMOTE_CH_STATUS_REQ = "MsgRemoteCHStatusReq";
        public static final String DEV_ALL_STATUS_REQ = "MsgDevAllStatusReq";
        public static final String PASSWORD_KEY = "Password";
        public static final String PAGE_INDEX_KEY = "pageIndex";
        public static final String CUSTOMER_KEY = "Customer";
    }

    /**
     * Action names kept as plain strings, each spelled in the exact case shown.
     */
    public static class WebActions {

        public static final String INIT = "Init";
        public static final String GET = "Get";
        public static final String SET = "Set";
        public static final String SHOW_WAIT_VIEW = "ShowWaitView";
        public static final String HIDE_WAIT_VIEW = "HideWaitView";
        public static final String GO_BACK = "GoBack";
        public static final String AREA_SET = "AreaSet";
        public static final String DISTANCE_SET = "DistanceSet";
        public static final String REMOTE_TEST = "RemoteTest";
        public static final String ACTIVATE_DROP_BOX = "ActivateDropBox";
        public static final String ACTIVATE_GOOGLE_DRIVE = "ActivateGoogleDrive";
        public static final String HIDE_KEYBOARD = "HideKeyBoard";
        public static final String JSON_ASYNC = "JsonAsync";
    }
}
