/*
 * Declares the platform port for an activity registrar, extending PlatformBase with getters for a
 * Description, device id and a public key looked up by string, plus setters and resolveCode.
 */
package com.amazon.whisperlink.port.android.activity;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.platform.PlatformBase;

import java.security.PublicKey;

public interface ActivityRegistrarPort extends PlatformBase {
    Description getConfig();

    String getDeviceId();

    PublicKey getPublicKey(String str);

    void setListener(int i, DeviceInfo deviceInfo);

    void setName(String str);

    int resolveCode(int i);
}
