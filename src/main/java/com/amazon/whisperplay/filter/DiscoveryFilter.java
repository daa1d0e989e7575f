/*
 * Holds discovery parameters as string keys and answers whether a device or service description
 * passes them. The constructor keeps two copies of the map: one as passed in, and one whose
 * Channels value has its first LOCAL_NETWORK token replaced by inet; every query, and also equals
 * and hashCode, reads the second copy. Channel strings are split on commas, and the names inet and
 * cloud count as internal transports while any other name counts as external. Service, account,
 * household and proximity checks are separate methods, so callers combine them as they need.
 */
package com.amazon.whisperplay.filter;

import android.support.annotation.NonNull;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.transport.EndpointManager;
import com.amazon.whisperlink.util.ExplorerUtil;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiscoveryFilter {
    public static final String SERVICE_ID_KEY = "ServiceIdentifier";
    @Deprecated
    public static final String PROXIMITY_KEY = "Proximity";
    public static final String CHANNELS_KEY = "Channels";
    public static final String SAME_ACCOUNT_KEY = "SameAccount";
    public static final String SAME_HOUSEHOLD_KEY = "SameHousehold";
    public static final String SAME_BUILDING_KEY = "SAME_BUILDING";
    public static final String ANYWHERE_KEY = "ANYWHERE";

    /**
     * Matches LOCAL_NETWORK only as a whole comma-separated token and puts the separators back
     * through $1 and $2; for example "cloud,LOCAL_NETWORK,x" becomes "cloud,inet,x", while
     * "MY_LOCAL_NETWORK" stays unchanged.
     */
    public static final String LOCAL_NETWORK_PATTERN = "(^|,)LOCAL_NETWORK(,|$)";
    public static final String LOCAL_NETWORK_REPLACEMENT = "$1inet$2";
    private static final String LOG_TAG = "FilterMatcher";
    /**
     * Only these two names are internal: collectActiveTransports and isActiveSearchOnly strip them
     * from the channel list, and isTransportReady consults an endpoint manager only for them.
     */
    protected static final List<String> INTERNAL_TRANSPORTS = Arrays.asList("inet", "cloud");
    /**
     * Copied before Channels is normalized, so getOriginalParams hands back the values as they
     * were passed in; equals and hashCode do not look at this map.
     */
    private final Map<String, String> originalParams; // do not change it!
    private final Map<String, String> params;
    private final Boolean sameAccount;
    private final Boolean sameHousehold;

    public DiscoveryFilter(@NonNull Map<String, String> params) {
        originalParams = new HashMap<String, String>(params);
        this.params = new HashMap<String, String>(params);
        // Normalized only when the key exists, so a filter without Channels stores no such key,
        // and splitChannels later receives null and yields an empty list.
        if(this.params.containsKey(CHANNELS_KEY)) {
            String channels = normalizeChannels(this.params.get(CHANNELS_KEY));
            this.params.put(CHANNELS_KEY, channels);
        }
        // missing, false and unparsable values all read as false
        sameAccount = Boolean.valueOf(params.get(SAME_ACCOUNT_KEY));
        sameHousehold = Boolean.valueOf(params.get(SAME_HOUSEHOLD_KEY));
    }

    /**
     * Walks the device's route names in the order the routes map yields them, not in
     * orderedTransports order, and returns the first name that orderedTransports lists and
     * isTransportReady accepts; returns null when none qualifies.
     */
    private static String findReadyTransport(DeviceInfo device, List<String> orderedTransports) {
        if(device == null || device.getRoutesSize() == 0) {
            // nothing to find, return null
            return null;
        }

        Set<String> transports = device.getRoutes().keySet();
        for(String transport: transports) {
            if(orderedTransports.contains(transport) && isTransportReady(transport)) {
                return transport;
            }
        }
        return null;
    }

    /**
     * replaceFirst changes only the first LOCAL_NETWORK token, so "LOCAL_NETWORK,LOCAL_NETWORK"
     * becomes "inet,LOCAL_NETWORK".
     */
    private static String normalizeChannels(String channels) {
        if(channels != null) {
            channels = channels.replaceFirst(LOCAL_NETWORK_PATTERN, LOCAL_NETWORK_REPLACEMENT);
        }
        return channels;
    }

    /**
     * Copies the list, removes the first occurrence of firstOne and puts it at index 0; for
     * example "inet" with [cloud, inet, x] gives [inet, cloud, x]. An empty or null firstOne
     * yields null rather than a list.
     */
    private List<String> prioritizeTransport(String firstOne, List<String> allChannels) {
        if(StringUtils.isEmpty(firstOne)) {
            return null;
        }
        List<String> channels = new ArrayList<String>(allChannels);
        channels.remove(firstOne);
        channels.add(0, firstOne);
        return channels;
    }

    private List<String> toList(String... items) {
        List<String> list = new ArrayList<String>();
        for(String item: items) {
            list.add(item);
        }
        return list;
    }

    /**
     * Yields the device's route names, or an empty set when the device is null or has no routes;
     * getProximityTransports checks this set for inet.
     */
    private static Set<String> getConnectedTransports(DeviceInfo device) {
        if (device == null || device.getRoutesSize() == 0) {
            Log2.debug(LOG_TAG, String.format("getDeviceConnectedTransports: returning empty transports for Device:%s", NetUtils.describeDevice(device)));
            return Collections.emptySet();
        }
        Log2.debug(LOG_TAG, String.format("getDeviceConnectedTransports: Device:%s, Transports:%s", NetUtils.describeDevice(device), device.getRoutes().keySet()));
        return device.getRoutes().keySet();
    }

    /**
     * Any non-null value other than ANYWHERE counts as a proximity restriction, whatever its text.
     */
    private boolean hasProximity(String proximity) {
        return proximity != null && !DiscoveryFilter.ANYWHERE_KEY.equals(proximity);
    }

    /**
     * Splits on commas without trimming, so "inet, x" yields [inet, " x"]. The non-empty result is
     * a fresh ArrayList, which lets callers call removeAll on it; the empty result is the
     * immutable empty list, which is why callers test isEmpty first.
     */
    private List<String> splitChannels(String channels) {
        if (StringUtils.isEmpty(channels)) {
            return Collections.emptyList();
        }

        return new ArrayList<String>(Arrays.asList(channels.split(",")));
    }

    /**
     * A missing platform makes every transport not ready, external ones included. Any name other
     * than inet or cloud is then ready without further checks, and inet or cloud is ready only
     * when its endpoint manager exists and is active.
     */
    private static boolean isTransportReady(final String transport) {
        Platform platform = Platform.getInstance();
        if (platform == null) {
            Log2.error(DiscoveryFilter.LOG_TAG, "isTransportReadyForConnection getting null platform manager");
            return false;
        }

        if (DiscoveryFilter.isExternalTransport(transport)) {
            return true;
        }

        EndpointManager endpointManager = platform.getEndpointManager(transport);
        return endpointManager != null && endpointManager.isActive();
    }

    private static boolean isExternalTransport(String transport) {
        return null != transport && !DiscoveryFilter.INTERNAL_TRANSPORTS.contains(transport);
    }

    @NonNull
    private List<String> collectActiveTransports() {
        // For example, Channels "inet,cloud,abc" yields [abc], and "inet,cloud" yields an empty
        // list.
        List<String> transports = splitChannels(this.params.get(CHANNELS_KEY));
        Log2.debug(LOG_TAG, String.format("getActiveTransportsFromChannels gets channels: %s", transports));
        if (transports == null || transports.isEmpty()) {
            return transports;
        }
        transports.removeAll(INTERNAL_TRANSPORTS);
        return transports;
    }

    /**
     * Returns an empty list for an invalid device or when no channels are set. Otherwise it takes
     * the first channel, in filter order, that the device has a route for and moves it to the
     * front; for example channels "cloud,inet" with a device routed only on inet gives [inet,
     * cloud]. When the device has none of the channels, the result is null.
     */
    List<String> getPrioritizedChannels(DeviceInfo device) {
        if (NetUtils.isInvalidDevice(device)) {
            return Collections.emptyList();
        }

        List<String> channels = splitChannels(this.params.get(CHANNELS_KEY));
        if(channels == null || channels.isEmpty()) {
            return Collections.emptyList();
        }

        for(String channel: channels) {
            if(device.getRoutes().containsKey(channel)) {
                return prioritizeTransport(channel, channels);
            }
        }
        return null;
    }

    /*
     * Returns the transports required by the proximity restriction, an empty list when there is none,
     * or null when the device does not pass it.
     * With an explorerId, the explorer's transport is checked instead of the device's routes.
     */
    List<String> getProximityTransports(DeviceInfo device, String explorerId) {
        if (NetUtils.isInvalidDevice(device)) {
            return Collections.emptyList();
        }

        String proximity = this.params.get(PROXIMITY_KEY);
        Log2.debug(LOG_TAG, String.format("passesFilter, found proximity: %s, pass in explorerId: %s", proximity, explorerId));

        if (proximity == null) {
            return Collections.emptyList();
        }

        if (hasProximity(proximity)) {
            if (explorerId != null) {
                // The explorer's own transport decides the result here, regardless of which routes
                // the device lists.
                if ("inet".equals(ExplorerUtil.getTransport(explorerId))) {
                    return this.toList("inet");
                }
            } else {
                if (getConnectedTransports(device).contains("inet")) {
                    return this.toList("inet");
                }
            }
            // A proximity restriction that inet cannot satisfy rejects the device.
            return null;
        } else if (DiscoveryFilter.ANYWHERE_KEY.equals(proximity)) {
            return Collections.emptyList();
        } else {
            Log2.warning(LOG_TAG, String.format("Proximity %s is not supported yet.",
                    proximity.toString()));
            return null;
        }
    }

    public Map<String, String> getOriginalParams() {
        return originalParams;
    }

    public boolean matchesService(Description description) {
        // Expects a ServiceIdentifier to be set, because equals is called on its value; the
        // comparison is exact and case-sensitive.
        return  getServiceIdentifier().equals(description.sid);
    }

    public boolean passesAccount(DeviceInfo deviceInfo, DeviceInfo referenceDeviceInfo) {
        // Always passes when SameAccount is false; otherwise the device passes only when
        // NetUtils.matchScore against the reference device is exactly 1337.
        return !getSameAccount() || NetUtils.matchScore(deviceInfo, referenceDeviceInfo) == 1337;
    }

    public String getServiceIdentifier() {
        return params.get(SERVICE_ID_KEY);
    }

    public boolean passesHousehold(DeviceInfo deviceInfo, DeviceInfo referenceDeviceInfo) {
        // Same rule as passesAccount, except that a device with a cloud route passes without any
        // score check.
        return !getSameHousehold() || deviceInfo.getRoutes().containsKey("cloud") ||
                NetUtils.matchScore(deviceInfo, referenceDeviceInfo) == 1337;
    }

    @NonNull
    public List<String> getActiveTransports() {
        return collectActiveTransports();
    }

    /**
     * True only when channels are set and none of them is inet or cloud, because removeAll returns
     * true exactly when it removed something; for example "abc" gives true and "abc,inet" gives
     * false. The removal affects only the local list.
     */
    public boolean isActiveSearchOnly() {
        List<String> channels = splitChannels(this.params.get(CHANNELS_KEY));
        Log2.debug(LOG_TAG, String.format("isActiveSearchOnly gets channels: %s", channels));
        if (channels == null || channels.isEmpty()) {
            return false;
        }
        // Return true if all of specified channels are external
        return !channels.removeAll(INTERNAL_TRANSPORTS);
    }

    public boolean hasRestriction() {
        // The Proximity key alone counts as a restriction, even when its value is ANYWHERE.
        if (this.params.containsKey(PROXIMITY_KEY)) {
            return true;
        }

        // Without a Proximity key, only channels other than inet and cloud make a restriction.
        List<String> channels = collectActiveTransports();
        return channels != null && !channels.isEmpty();
    }

    public boolean getSameAccount() {
        return this.sameAccount;
    }

    public boolean getSameHousehold() {
        return this.sameHousehold;
    }

    public List<String> getChannels() {
        return splitChannels(this.params.get(CHANNELS_KEY));
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof DiscoveryFilter)) return false;
        DiscoveryFilter other = (DiscoveryFilter) obj;
        // Compares the normalized params, so filters built with Channels "LOCAL_NETWORK" and
        // "inet" are equal; the account and household flags are derived from the same map and so
        // stay consistent.
        return this.params.equals(other.params);
    }

    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        // Proximity is not included in this text.
        s.append("Filter[sid=").append(getServiceIdentifier())
         .append(" account=").append(sameAccount)
         .append(" household=").append(sameHousehold)
         .append(" channels=").append(this.params.get(CHANNELS_KEY))
         .append("]");
        return s.toString();
    }

    /**
     * Result holder whose defaults mean "not matched, no channels".
     */
    public static class FilterResult {
        public  boolean      matched = false;
        public  List<String> channels = null;
    }
}
