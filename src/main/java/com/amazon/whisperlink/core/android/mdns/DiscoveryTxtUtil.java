package com.amazon.whisperlink.core.android.mdns;

import com.amazon.whisperlink.android.util.AndroidAddressUtil;
import com.amazon.whisperlink.core.android.discovery.LocalServiceInfo;
import com.amazon.whisperlink.core.system.SystemService;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceFlags;
import com.amazon.whisperlink.device.DeviceType;
import com.amazon.whisperlink.device.EncryptionType;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.device.Visibility;
import com.amazon.whisperlink.mdns.MdnsService;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.util.DeviceExtras;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Converts between the mDNS TXT record of a service and the Device and Description objects. Keys
 * are short strings, and changing one changes the format that other devices write and read.
 */
public class DiscoveryTxtUtil {

    public static final String TCP_PROTOCOL = "tcp";

    public static final int ZERO_COUNTER = 0;
    /**
     * Counters run from ZERO_COUNTER to MAX_COUNTER - 1, that is 0 to 999999. nextCounter wraps
     * within this range and isValidCounter checks it.
     */
    public static final int MAX_COUNTER = 1000000;
    public static final int DISCOVERY_VERSION_ONE = 1;
    /**
     * getDiscoveryVersion returns this when the record has no readable "dpv" entry. Such records
     * are never turned into a Device or Description, and buildTxtRecord returns null for it.
     */
    public static final int NO_VERSION = -1;

    private static final String LOG_TAG = "AndroidMdnsUtil";

    private static final int MAX_LIST_SIZE = 2;

    public static final char SEPARATOR_CHAR = '_';
    private static final String QUOTE = "\"";
    private static final String QUOTE_SEPARATOR = "\" \"";
    private static final String SPACE = " ";
    private static final String EQUALS = "=";
    public static final String SUBTYPE_SEPARATOR = "._sub.";

    /*
     * Discovery version of the TXT record. Records with a discovery version we
     * do not understand are not parsed.
     * 
     * This is different from TXT Record version (VERSION_KEY), which
     * represents changes in the amzn.dmgr service.
     */
    public static final String DISCOVERY_VERSION_KEY = "dpv";

    /*
     * TXT Record support - This is a list of keys we use to store and read data
     * from an mDNS TXT Record.
     */
    public static final String TRANSPORT_KEY = "tr";

    /**
     * String suffixes used when building service names
     */
    public static final String SERVICE_TYPE = "_amzn-wplay._tcp";
    public static final String NAME_KEY = "n";
    public static final String TYPE_KEY = "t";
    public static final String MODEL_KEY = "m";
    public static final String ACCESS_TYPE_KEY = "at";
    public static final String FRIENDLY_NAME_KEY = "fy";
    public static final String UUID_KEY = "u";
    public static final String CATEGORY_KEY = "c";
    public static final String SECURE_PORT_KEY = "sp";

    public static final String ADDRESS_KEY = "ad";

    public static final String PROTOCOL_VERSION_KEY = "pv";

    /*
     * The following keys represent the data used by the Description class. Full
     * names would be really long.
     */
    public static final String SERIAL_KEY = "sn";
    public static final String mvKey = "mv";

    public static final String ALT_ADDRESS_KEY = "a";

    public static final String VERSION_KEY = "v";
    public static final String SERVICE_KEY = "s";
    public static final String FLAGS_KEY = "f";
    public static final String ID_KEY = "i";

    // Map representation of the txt record, keys/values are not normalized
    private Map<String, String> txtRecord;

    // LocalServiceInfo of the service as advertised via Avahi
    private LocalServiceInfo localInfo;

    /**
     * Shared by nextRandom, which is synchronized on the class.
     */
    private static final Random RANDOM = new Random();

    // Endpoint the TXT record was read from, if any
    private MdnsService endpoint;

    /**
     * Builds the TXT record from the properties of the endpoint.
     * 
     * @param endpoint - Source endpoint for device data
     * @param local - LocalServiceInfo of the service 
     */
    public DiscoveryTxtUtil(MdnsService endpoint, LocalServiceInfo local) {
        this.endpoint = endpoint;
        this.localInfo = local;

        this.txtRecord = txtFromEndpoint(endpoint);
    }

    /**
     * Constructor
     * @param txt - TXT string of the devices discovered via Avahi
     * @param local - LocalServiceInfo of the service
     */
    public DiscoveryTxtUtil(String txt, LocalServiceInfo local) {
        this.localInfo = local;
        // Load local TXT record map
        this.txtRecord = parseTxt(txt);
    }


    /**
     * Returns the counter after the given one and wraps to ZERO_COUNTER at MAX_COUNTER, so 999998
     * gives 999999 and 999999 gives 0. The argument is passed by value, so the caller must keep
     * the result.
     */
    public static synchronized int nextCounter(int counter) {
        counter = counter + 1;
        if (counter >= MAX_COUNTER) {
            counter = ZERO_COUNTER;
        }
        return counter;
    }

    /**
     * Returns defaultValue for null or empty text and for text that is not a decimal int (the
     * latter is logged). For example "12" gives 12, while "x" and "" give defaultValue.
     * Integer.valueOf also rejects numbers outside the int range.
     */
    static int parseIntOrDefault(String str, int defaultValue) {
        int result = defaultValue;
        if (!StringUtils.isEmpty(str)) {
            try {
                result = Integer.valueOf(str);
            } catch (NumberFormatException e) {
                Log2.error(LOG_TAG, "Can't parse int from txt=" + str);
            }
        }
        return result;
    }

    /**
     * Returns null when the record has no discovery version. Otherwise it returns the parsed
     * Description, which is still null if any check in parseDeviceInfo fails.
     */
    public static Description toDeviceInfo(Map<String, String> txtRecord, LocalServiceInfo localInfo) {
        if (getDiscoveryVersion(txtRecord) == NO_VERSION) {
            Log2.error(LOG_TAG, "no discovery version found, return");
            return null;
        } else {
            return parseDeviceInfo(txtRecord, localInfo);
        }
    }

    /**
     * Returns null when the record has no discovery version. Otherwise it returns the result of
     * parseDevice, which is null if any of its checks fail.
     */
    public static DeviceInfo toDevice(Map<String, String> map, String routeKey, Route route, LocalServiceInfo local) {
        if (getDiscoveryVersion(map) == NO_VERSION) {
            Log2.error(LOG_TAG, "no discovery version found, return");
            return null;
        } else {
            return parseDevice(map, routeKey, route, local);
        }
    }

    /**
     * This just calls through to LocalServiceInfo.
     * 
     * @param str - string used in building the mDNS service name
     * @param key - mDNS key
     * @param type - name type
     * @param version - version number in TXT record
     * @return mDNS service name
     */
    public static String buildServiceName(String str, String key, String type, int version) {
        return LocalServiceInfo.buildServiceName(str, key, type, version);
    }

    /**
     * Build a TXT record map with the default discovery version. Device
     * information is represented by the Device class. Service information is
     * described by the Description class.
     * 
     * @param transport
     *            Transport string, can be null
     * @param routeKey
     *            - routeKey corresponding to the host information, currently
     *            unused
     * @param device
     *            Device class containing Device information - Can not be null
     * @param info
     *            Description of the service - Can not be null
     * @return map of the mDNS TXT Record entries
     */
    public static Map<String, String> buildTxtRecordDefaultVersion(String transport, String routeKey, DeviceInfo device, Description info) {
        // routeKey is not passed on.
        return buildTxtRecord(transport, DISCOVERY_VERSION_ONE, device, info);
    }

    /**
     * Build a TXT record map based on the information within the inputs. Device
     * information is represented by the Device class. Service information is
     * described by the Description class.
     * 
     * @param transport
     *            Transport string, can be null
     * @param version
     *            , the discovery version stored in the TXT record
     * @param device
     *            Device class containing Device information - Can not be null
     * @param info
     *            Description of the service - Can not be null
     * @return map of the mDNS TXT Record entries, null if version is NO_VERSION
     */
    public static Map<String, String> buildTxtRecord(String transport, int version, DeviceInfo device, Description info) {
        // Only bail if the version has been set to no match
        if (version == NO_VERSION) {
            return null;
        }

        // Initialize a map to load the values from
        Map<String, String> newMap = new HashMap<String, String>();

        // Route used to advertise the secure port
        Route route = device.getRoutes().get("inet");

        // transport may be null. HashMap accepts null values, and toTxtString skips empty or null
        // values, so a null transport is never written out.
        newMap.put(TRANSPORT_KEY, transport);

        // Always add the version value
        newMap.put(DISCOVERY_VERSION_KEY, String.valueOf(version));

        // Add all applicable device information
        newMap.put(NAME_KEY, device.getFriendlyName());
        newMap.put(UUID_KEY, device.getUuid());
        newMap.put(TYPE_KEY, String.valueOf(device.getDeviceType()));
        newMap.put(ACCESS_TYPE_KEY, device.getAccountHint());
        newMap.put(CATEGORY_KEY, device.getCdsId());
        newMap.put(FRIENDLY_NAME_KEY, device.getFamilyHint());
        newMap.put(PROTOCOL_VERSION_KEY, Integer.toString(device.getExtProtocolVersion()));

        putAddress(device, newMap);

        // Add service information, in a map form instead of a joined string
        newMap.put(mvKey, String.valueOf(info.getMinSupportedVersion()));

        // Access level is stored under ALT_ADDRESS_KEY ("a"), and parseDeviceInfo reads it from
        // the same key, so both sides must change together.
        newMap.put(ALT_ADDRESS_KEY, String.valueOf(info.getAccessLevel()));
        newMap.put(VERSION_KEY, String.valueOf(info.getVersion()));
        // Security is stored under SERVICE_KEY, matching the key parseDeviceInfo reads.
        newMap.put(SERVICE_KEY, String.valueOf(info.getSecurity()));
        newMap.put(FLAGS_KEY, String.valueOf(info.getFlags()));
        // The Description friendly name is stored under SERIAL_KEY, matching parseDeviceInfo.
        newMap.put(SERIAL_KEY, info.getFriendlyName());

        // Without an "inet" route no SECURE_PORT_KEY is written, and parseDevice rejects a record
        // that lacks a positive secure port.
        if (route != null) {

            newMap.put(SECURE_PORT_KEY, String.valueOf(route.getSecurePort()));

            Log2.info(LOG_TAG, "Secure port compiled from device :" + route.getSecurePort());
        }

        return newMap;
    }

    // Map methods
    /**
     * Method which converts a Map of key/value pairs into a whitespace
     * delimited string in the form `"key=value"`. Used to generate a TXT Record.
     * 
     * @param txtRecord
     *            - Map of key/value pairs from discovery agent
     * @return String representation of the key/value pairs, mDNS TXT Record.
     */
    public static String toTxtString(Map<String, String> txtRecord) {
        // Returns null for a null or empty map. Entries with null or empty values are skipped.
        // Each kept entry becomes "key=value" followed by a space, in map iteration order; for
        // example {n=TV, dpv=1} gives "n=TV" "dpv=1".
        String result = null;
        if (txtRecord != null && !txtRecord.isEmpty()) {
            StringBuffer txtStringBuf = new StringBuffer();
            for (Map.Entry<String, String> entry : txtRecord.entrySet()) {
                if (!StringUtils.isEmpty(entry.getValue())) {
                    appendEntry(txtStringBuf, entry);
                    txtStringBuf.append(SPACE);
                }
            }
            // Drops the space after the last entry.
            result = txtStringBuf.substring(0, txtStringBuf.length() - 1);
        }
        return result;
    }

    /**
     * Converts all properties of an mDNS service instance into a Map.
     * 
     * @param endpoint
     *            MdnsService endpoint
     * @return Map<String, String> map representation of the TXT Record
     */
    private Map<String, String> txtFromEndpoint(MdnsService endpoint) {
        // Every property name the endpoint lists is read back as a string value.
        Map<String, String> txtRecord = new HashMap<String, String>();
        for (Enumeration<String> e = endpoint.getPropertyNames(); e.hasMoreElements();) {
            String key = e.nextElement();
            txtRecord.put(key, endpoint.getPropertyString(key));
        }
        return txtRecord;
    }

    /**
     * Splits the mDNS TXT Record string into a Map<String, String> of key values.
     *
     * <pre>
     * String format on TXT Record will look like 
     * `"key=value" "blank="`
     * </pre>
     * 
     * @param str
     *            String mDNS TXT Record to be parsed
     * @return Map<String, String> - Key/Value pairs parsed from the TXT Record
     */
    public static Map<String, String> parseTxt(String str) {
        Map<String, String> txtMap = new HashMap<String, String>();
        // Splits on the quote-space-quote between entries; any remaining quotes are then stripped.
        // A null str throws NullPointerException.
        for (String strQ : str.split(QUOTE_SEPARATOR)) {
            if (!StringUtils.isEmpty(strQ)) {
                String[] keyValues = strQ.replaceAll(QUOTE, "").split(EQUALS);
                // Only entries with exactly one '=' and a non-empty value are kept. "blank="
                // splits to one element and "a=b=c" splits to three, so both are dropped. A later
                // duplicate key replaces an earlier one.
                if (keyValues != null && keyValues.length == 2) {
                    txtMap.put(keyValues[0], keyValues[1]);
                }
            }
        }
        return txtMap;
    }

    /**
     * Insert <ADDRESS_KEY, value> into the txtRecord map if the device
     * has an address.
     * 
     * @param d
     *            - Device class which potentially has an address
     * @param txtRecord
     *            - TXT record map to be modified
     */
    private static void putAddress(DeviceInfo d, Map<String, String> txtRecord) {
        // Leaves the map unchanged when no address is found, so ADDRESS_KEY is absent rather than
        // null.
        String addr = NetUtils.getDeviceAddress(d);
        if (addr == null) {
            return;
        }

        txtRecord.put(ADDRESS_KEY, addr);
    }

    // Builds a mDNS TXT Record entry
    private static void appendEntry(StringBuffer txtStringBuf, Map.Entry<String, String> entry) {
        txtStringBuf.append(QUOTE).append(entry.getKey()).append(EQUALS).append(entry.getValue()).append(QUOTE);
    }

    /**
     * Reads the discovery version of encoding from the map of values, which are
     * typically pulled from the parsed results coming back from the mDNS /
     * DNS_SD query.
     * 
     * @param kv
     *            - Map<String, String>
     * @return int discovery version, returns NO_VERSION if no version number is available.
     */
    public static int getDiscoveryVersion(Map<String, String> kv) {
        // A null or empty map, a missing "dpv" entry and a non-numeric one all give NO_VERSION.
        int ver = NO_VERSION;
        if (kv != null && !kv.isEmpty()) {
            ver = DiscoveryTxtUtil.parseIntOrDefault(kv.get(DISCOVERY_VERSION_KEY), NO_VERSION);
        }
        return ver;
    }

    /**
     * Returns null unless the record is for "amzn.dmgr", is not local-only, has version 2 or
     * higher and requires version 2 or lower. A missing ID_KEY falls back to the sid of local.
     */
    private static Description parseDeviceInfo(Map<String, String> kvs, LocalServiceInfo local) {
        Description d = new Description();

        String sid = kvs.get(ID_KEY);
        if (StringUtils.isEmpty(sid)) {
            if (local == null) {
                Log2.error(LOG_TAG, "Unable to get sid for Description.");
                return null;
            } else {
                sid = local.getSid();
                if (StringUtils.isEmpty(sid)) {
                    Log2.error(LOG_TAG, "Unable to get sid for Description");
                    return null;
                }
                d.setSid(sid);
            }
        } else {
            d.setSid(sid);
        }

        // Only the Device Manager service is accepted here
        if (!"amzn.dmgr".equals(d.getSid())) {
            Log2.info(LOG_TAG, "Rejecting Description, expected only DeviceManager service");
            return null;
        }

        // A missing access level defaults to Visibility.ALL.
        d.setAccessLevel(parseIntOrDefault(kvs.get(ALT_ADDRESS_KEY), Visibility.ALL.getValue()));
        if (NetUtils.isLocalOnlyAccess(d.accessLevel)) {
            Log2.error(LOG_TAG, "Rejecting DeviceManager description, needs to be publicly accessible.");
            return null;
        }

        // A missing version parses to 0 and is rejected by the check below.
        d.setVersion((short) parseIntOrDefault(kvs.get(VERSION_KEY), 0));
        if (d.version < 2) {
            Log2.error(LOG_TAG, "Other DeviceManager version is too low to use this version of DeviceManager");
            return null;
        }

        d.setSecurity(parseIntOrDefault(kvs.get(SERVICE_KEY), EncryptionType.NO_ENCRYPTION.getValue()));
        d.setFlags(parseIntOrDefault(kvs.get(FLAGS_KEY), DeviceFlags.EMPTY_FLAGS.getValue()));

        // Exit early if the other device requires a higher version than this supports
        d.setMinSupportedVersion((short) parseIntOrDefault(kvs.get(mvKey), 0));
        if (d.minSupportedVersion > 2) {
            Log2.error(LOG_TAG, "Other DeviceManager requires higher version, ignoring service");
            return null;
        }

        d.setFriendlyName(kvs.get(SERIAL_KEY));

        return d;
    }

    /**
     * Returns null when no UUID is found, when the UUID is this device's own, or when route,
     * routeKey or a usable secure port is missing. The Device is only returned once the route has
     * been stored on it.
     */
    private static DeviceInfo parseDevice(Map<String, String> kvs, String routeKey, Route route, LocalServiceInfo local) {
        DeviceInfo d = new DeviceInfo();

        String uuid = kvs.get(UUID_KEY);
        if (StringUtils.isEmpty(uuid)) {
            if (local == null) {
                Log2.error(LOG_TAG, "Unable to create UUID for Device from TXT record.");
                return null;
            }
            uuid = local.getUuid();
            if (StringUtils.isEmpty(uuid)) {
                Log2.error(LOG_TAG, "Unable to create UUID for Device from Avahi service name.");
                return null;
            }
            d.setUuid(uuid);
        } else {
            d.setUuid(uuid);
        }

        if (NetUtils.isLocalUuid(d.getUuid())) {
            Log2.error(LOG_TAG, "Unable to populate device with the same UUID as local device");
            return null;
        }

        // Falls back to the UUID so the friendly name is never empty.
        String friendlyName = kvs.get(NAME_KEY);
        if (StringUtils.isEmpty(friendlyName)) {
            d.setFriendlyName(d.getUuid());
        } else {
            d.setFriendlyName(friendlyName);
        }

        d.setDeviceType(parseIntOrDefault(kvs.get(TYPE_KEY), DeviceType.UNKNOWN.getValue()));
        d.setAccountHint(kvs.get(ACCESS_TYPE_KEY));
        d.setCdsId(kvs.get(CATEGORY_KEY));
        d.setFamilyHint(kvs.get(FRIENDLY_NAME_KEY));

        // pv is applied only when present, so an absent key leaves the Device default in place.
        if (kvs.containsKey(PROTOCOL_VERSION_KEY)) {
            d.setExtProtocolVersion(parseIntOrDefault(kvs.get(PROTOCOL_VERSION_KEY), 0));
        }

        if (null != route && !StringUtils.isEmpty(routeKey)) {
            // A missing or unparsable port gives -1 and is rejected, as is a port equal to the
            // unsecure port. The route passed in is modified and stored in the Device.
            int securePort = parseIntOrDefault(kvs.get(SECURE_PORT_KEY), -1);
            if (securePort > 0 && securePort != route.getUnsecurePort()) {
                route.setSecurePort(securePort);
                d.putToRoutes(routeKey, route);

                DeviceExtras.putExtra(d, "dev.amazon.device.type", kvs.get(ADDRESS_KEY));
                return d;
            } else {
                Log2.error(LOG_TAG, "Unable to find secure port for Device: " + d.getUuid());
            }
        } else {
            Log2.error(LOG_TAG, "Unable to create route for Device: " + d.getUuid());
        }

        return null;

    }

    /**
     * Determines if the counter being evaluated is in range
     * 
     * @param counter -
     *            counter to evaluate
     * @return boolean true if counter being evaluated is in range
     */
    public static boolean isValidCounter(int counter) {
        // True for 0 to 999999.
        return counter < MAX_COUNTER && counter >= ZERO_COUNTER;
    }

    /**
     * Generate Random Number for service name
     * 
     * @return generated number for naming services
     */
    public static synchronized int nextRandom() {
        // The bound is exclusive, so the result is 0 to 999998.
        return RANDOM.nextInt(MAX_COUNTER - 1);
    }

    /**
     * Returns System Service ID
     *
     * @return local sid, null if the system service is not available
     */
    public static String getLocalSid() {
        // Stays null when the platform has no SystemService.
        String sid = null;
        Platform p = Platform.getInstance();
        if (p.hasService(SystemService.class)) {
            SystemService ss = p.getService(SystemService.class);
            sid = ss.getServiceInfo().getServiceId();
        }
        return sid;
    }

    /**
     * Convert discovered endpoint to device based on TXT record and route key
     * 
     * @hide
     * @param routeKey
     *            - Key associated with the route.
     * @param route
     *            - Information about the endpoint and how to connect to it.
     * @return Device built from the TXT record, null if it could not be built
     */
    public DeviceInfo deviceForRoute(String routeKey, Route route) {
        return toDevice(txtRecord, routeKey, route, localInfo);
    }

    public Map<String, String> getTxtRecord() {
        return txtRecord;
    }

    /**
     * Requires an instance built from an MdnsService, because the string constructor leaves
     * endpoint null. Returns null when the endpoint has no IPv4 address.
     */
    public DeviceInfo getLocalDevice() {
        if (endpoint.getInet4Addresses() != null && endpoint.getInet4Addresses().length != 0) {
            // Only the first address is used
            Route route = AndroidAddressUtil.toRoute(endpoint.getInet4Addresses()[0].getHostAddress());
            route.setHardwareAddr(endpoint.getHardwareAddress());
            // The key "inet" matches the route buildTxtRecord reads the secure port from.
            return toDevice(txtRecord, "inet", route, localInfo);
        } else {
            Log2.debug(LOG_TAG, "No ipv4 address");
            return null;
        }
    }

    public Description getLocalDeviceInfo() {
        return toDeviceInfo(txtRecord, localInfo);
    }
}
