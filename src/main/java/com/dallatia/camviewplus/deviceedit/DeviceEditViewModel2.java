package com.dallatia.camviewplus.deviceedit;

import android.content.Context;

import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier;

/**
 * Password change for the stored device at a list position; the checks and the device call are
 * DevicePasswordModifier's.
 */
public class DeviceEditViewModel2 extends DevicePasswordModifier {

    public DeviceEditViewModel2(Context context, int pos) {
        super(context, DeviceRepostiory.INSTANCE.getList().get(pos));
    }
}
