/*
 * Builds a read-only summary of a discovered device from its DeviceInfo. Route keys set bits in
 * flags, the exInfo dictionary supplies serial and device type, and the host address is taken from
 * the mdns or tclocal route. Everything is computed once in the constructor; after that only
 * setSerial changes state.
 */
package com.amazon.whisperlink.endpoint;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Dictionary;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.UriUtil;
import com.amazon.whisperplay.api.DeviceInfoSource;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfoImpl implements DeviceInfoSource {
    private static final String TAG = "DeviceInfoImpl";
    private String deviceId;
    private String serial;
    private String deviceType;
    private String friendlyName;
    private String hostAddress;
    /**
     * Bit set of the routes present: mdns is 1, cloud is 2 and tclocal is 4, so a device with mdns
     * and cloud routes gets 3.
     */
    private int flags;
    private String tclocalAddress;

    public DeviceInfoImpl(DeviceInfo dev) {
        deviceId = dev.getUuid();
        if (dev.getRoutes().containsKey("mdns")) {
            flags |= 1;
        }

        if (dev.getRoutes().containsKey("tclocal")) {
            flags |= 4;

            Route localRoute = (Route) dev.getRoutes().get("tclocal");
            // Address taken from the tclocal route's URI. It stays null when that route is absent.
            tclocalAddress = UriUtil.extractAddress(localRoute.getUri());
        }

        if (dev.getRoutes().containsKey("cloud")) {
            flags |= 2;
        }
        friendlyName = dev.getFriendlyName();

        // Each level of exInfo may be null. serial and deviceType stay null unless the whole chain
        // down to the entry map exists.
        if (dev.getExInfo() != null) {
            Dictionary extras = dev.getExInfo().getDictionary();
            if (extras != null) {
                Map<String, String> map = extras.getEntries();
                if (map != null) {
                    serial = map.get("tcommDeviceSerial");
                    deviceType = map.get("dev.amazon.device.type");
                }
            }
        }

        // When an mdns route exists, its IPv4 is used even if it is empty; tclocal is only
        // consulted when there is no mdns route.
        if (dev.getRoutes().containsKey("mdns"))
            hostAddress = dev.getRoutes().get("mdns").getIpv4();
        else if (dev.getRoutes().containsKey("tclocal"))
            hostAddress = dev.getRoutes().get("tclocal").getIpv4();

        if (StringUtils.isEmpty(hostAddress)) {
            // Prefer the mdns route, then fall back to tclocal
            String address = "";
            if (dev.getRoutes().containsKey("mdns"))
                address = dev.getRoutes().get("mdns").getIpv6();
            else if (dev.getRoutes().containsKey("tclocal"))
                address = dev.getRoutes().get("tclocal").getIpv6();

            if (!StringUtils.isEmpty(address)) {
                Pattern pattern = Pattern.compile("^::[fF]{4}:((?:[0-9]{1,3}\\.){3}[0-9]{1,3})$");
                Matcher matcher = pattern.matcher(address);

                if (matcher.matches() && matcher.groupCount() == 1) {
                    hostAddress = matcher.group(1).toString();
                    Log2.debug(TAG, "IPv4 address was mapped to IPv6");
                } else {
                    // hostAddress keeps the empty or null IPv4 value read earlier.
                    Log2.warning(TAG, "IPv6 address available, but not in mapped IPv4 format");
                }
            } else {
                Log2.warning(TAG, "IPv4 address is not available");
            }
        }
    }

    public String getTclocalAddress() {
        return tclocalAddress;
    }

    public int getFlags() {
        return flags;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSerial() {
        return serial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    /**
     * The only mutator; it overrides whatever serial came from the exInfo dictionary.
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
