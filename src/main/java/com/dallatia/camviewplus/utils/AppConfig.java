/*
 * Loads app-wide feature switches from the bundled appConfig.properties asset into static fields.
 * getProperties must run before the fields are read, or the fields keep their compiled-in
 * defaults.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    public static boolean supportTutkP2p = false;//是否支持厂商p2p
    public static int playbackVideoNum = 4;  //回放视频界面同时回放视频窗口个数

    public static void getProperties(Context context) {
        AssetManager assetManager;
        Properties properties = new Properties();
        try {
            assetManager = context.getAssets();
            try (InputStream inputStream = assetManager.open("appConfig.properties")) {
                properties.load(inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "true", in any letter case, enables this. The default "0" and a missing file both
        // give false.
        supportTutkP2p = Boolean.parseBoolean(properties.getProperty("SUPPORT_TUTK_P2P","0"));
        playbackVideoNum = Integer.parseInt(properties.getProperty("PLAYBACK_VIDEO_NUM", "4"));
    }
}
