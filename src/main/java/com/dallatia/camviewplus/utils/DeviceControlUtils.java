/*
 * Answers whether a device's login response grants a given control bit.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSDevice;

public class DeviceControlUtils {
    public static class ControlBitChecker {

        //是否有某控制权限
        public static boolean checkCoBitArrEnable(RSDevice rsDevice, int value) {
            if (rsDevice != null && rsDevice.getmLoginRsp() != null && rsDevice.getmLoginRsp().optJSONArray("ControlBitArray") != null) {
                // Bit value sits in element value/32 at position value%32; for example, 35 reads
                // bit 3 of element 1. A missing device, response or array gives false.
                return ((rsDevice.getmLoginRsp().optJSONArray("ControlBitArray").optInt(value / 32) >> (value % 32)) & 0x01) != 0 ? true : false;
            } else {
                return false;
            }
        }
    }
}
