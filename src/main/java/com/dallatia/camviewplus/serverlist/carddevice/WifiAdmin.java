/*
 * Wraps WifiManager and ConnectivityManager: createWifiInfo builds a configuration that addNetwork
 * saves and connects to, getWIFISSID reads the current network's name, and the two static checks
 * report whether Wi-Fi is the active connected network and whether its frequency lies in the 5 GHz
 * band.
 */
package com.dallatia.camviewplus.serverlist.carddevice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's Wi-Fi as the card-device wizard uses it: the current network name and band, and
 * joining the device's hotspot.
 */
public class WifiAdmin {
    private final WifiManager mWifiManager;

    public WifiAdmin(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * type 1 is an open network, 2 WEP, anything else WPA.
     */
    public WifiConfiguration createWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID and text keys in double quotes; a null ssid or
        // password becomes the text null inside them.
        config.SSID = "\"" + ssid + "\"";
        if (type == 1) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 2) {
            config.wepKeys[0] = "\"" + password + "\"";
            // WEP also uses key management NONE; the key in slot 0 is the one used to send.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    public boolean addNetwork(WifiConfiguration config) {
        int netId = mWifiManager.addNetwork(config);
        // addNetwork returns -1 on failure and the && then skips enableNetwork; true disables the
        // other saved networks so the phone joins this one.
        return netId != -1 && mWifiManager.enableNetwork(netId, true);
    }

    /**
     * The connected network's name without the quotes the platform adds.
     */
    public String getWIFISSID(Context context) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        String ssid = info == null ? "" : info.getSSID();
        // Both null and UNKNOWN_SSID, which the platform reports when the name can't be read, give
        // an empty string.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // Example: "Home" in quotes becomes Home; the length check stops a lone quote from being
        // cut with substring(1, 0).
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean isConnectedWifiSuccess(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi5G(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        int frequency = info == null ? 0 : info.getFrequency();
        // Frequency is in MHz and 0 without connection info; 5180 gives true, 2412 false.
        return frequency > 4900 && frequency < 5900;
    }
}
