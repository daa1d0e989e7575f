// Stand-in for the Fire TV's HDMI system service (com.amazon.android.service.hdmi, part of Fire OS,
// not served). No such system service exists off a Fire TV, so getSystemService("AmazonHdmiService")
// gives null and callers skip it; turning the TV on is only logged.
package com.amazon.android.service.hdmi;

import android.util.Log;

public class AmazonHdmiServiceManager {
    public void turnTvOn() {
        Log.d("AmazonHdmiService", "turn TV on");
    }
}
