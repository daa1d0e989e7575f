/*
 * Declares fisheye control for a device: setFishEyeMode takes an int mode and fisheyePtzControl
 * takes a String parameter, each returning an RSErrorCode. Alongside them sit string keys and
 * numbered int constants whose values equal their suffixes, 0 to 18 for PTZ and 0 to 4 for
 * fisheye.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * <p>鱼眼控制</p>
 */
public interface FishEyeControl {
    String FLAG_KEY = "flag";
    String AUTO_SCAN_KEY = "auto scan";
    String START_KEY = "start";
    String STOP_KEY = "stop";
    int PTZ_VALUE_0 = 0;
    int PTZ_VALUE_1 = 1;
    int PTZ_VALUE_2 = 2;
    int PTZ_VALUE_3 = 3;
    int PTZ_VALUE_4 = 4;
    int PTZ_VALUE_5 = 5;
    int PTZ_VALUE_6 = 6;
    int PTZ_VALUE_7 = 7;
    int PTZ_VALUE_8 = 8;
    int PTZ_VALUE_9 = 9;
    int PTZ_VALUE_10 = 10;
    int PTZ_VALUE_11 = 11;
    int PTZ_VALUE_12 = 12;
    int PTZ_VALUE_13 = 13;
    int PTZ_VALUE_14 = 14;
    int PTZ_VALUE_15 = 15;
    int PTZ_VALUE_16 = 16;
    int PTZ_VALUE_17 = 17;
    int PTZ_VALUE_18 = 18;
    int FISHEYE_VALUE_0 = 0;
    int FISHEYE_VALUE_1 = 1;
    int FISHEYE_VALUE_2 = 2;
    int FISHEYE_VALUE_3 = 3;
    int FISHEYE_VALUE_4 = 4;
    String OPERATION_KEY = "operation";
    String SPEED_KEY = "speed";

    RSDefine.RSErrorCode setFishEyeMode(int mode);

    RSDefine.RSErrorCode fisheyePtzControl(String param);

}
