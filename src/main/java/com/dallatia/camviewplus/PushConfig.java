/*
 * Builds the Baidu push write permission and the C2D message permission names by joining
 * BuildConfig.APPLICATION_ID to fixed text.
 */
package com.dallatia.camviewplus;

/**
 * 推送相关权限
 */
public final class PushConfig {
    public static final class PushPermissions {
        public static final String PUSH_PERMISSION =  "baidu.push.permission.WRITE_PUSHINFOPROVIDER."+BuildConfig.APPLICATION_ID;
        public static final String C2D_MESSAGE_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.C2D_MESSAGE";
    }

}
