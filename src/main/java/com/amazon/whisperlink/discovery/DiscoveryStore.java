package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.core.system.HashServicesFeature;
import com.amazon.whisperlink.core.system.PlatformCoreManager;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceServices;
import com.amazon.whisperlink.platform.HashServicesProvider;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.HashUtils;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stores device and service information for known devices, including the local device.
 */
public class DiscoveryStore {

    private static final String LOG_TAG = "DiscoveryStore";
    private static final int HASH_LENGTH = 10;

    private static final int DEFAULT_MAX_SERVICES = 2000;
    private static final int DEFAULT_INITIAL_CAPACITY = 300;
    /**
     * 43200000 ms is 12 hours.
     */
    private static final long DEFAULT_PURGE_INTERVAL_MS = 43200000L;
    private static final long NO_RESULT = -1L;

    private final int maxEntries;
    private final int maxServices;

    // Set to 0 to stop the periodic purge.
    private volatile long purgeIntervalMs;

    // Do not manipulate this variable directly.  Use getEntry
    // and use your own synchronization to avoid visibility and
    // atomicity problems.
    private final Map<String, DeviceServicesRecord> entriesByKey;

    /**
     * The comparator holds no state, so one instance serves every sort.
     */
    private static ServiceComparator SERVICE_COMPARATOR = new ServiceComparator();

    public DiscoveryStore() {
        this(DEFAULT_INITIAL_CAPACITY, DEFAULT_MAX_SERVICES, DEFAULT_PURGE_INTERVAL_MS);
    }

    public DiscoveryStore(
        int initialCapacity,
        final int maxServices,
        long purgeIntervalInMilSec
    ) {
        // The same value sets the map's initial capacity and the eviction threshold.
        maxEntries = initialCapacity;
        this.maxServices = maxServices;
        this.purgeIntervalMs = purgeIntervalInMilSec;
        entriesByKey = new HashMap<>(initialCapacity);
        // Add the local device to the store without yet registering a listener.
        String localUUID = NetUtils.getLocalDeviceUuid();
        // The local device's record exists from construction, so getEntry for the local id finds
        // it until clearAll.
        entriesByKey.put(localUUID, new DeviceServicesRecord(NetUtils.getLocalDevice(true)));
        AsyncExecutor.scheduleNamedOnMainRepeating(
            "DiscoveryStore_purge",
            new Runnable() {
                @Override
                public void run() {
                    // Read on every run. The field is volatile, so a cancelPurge call from another
                    // thread is seen here.
                    if (DiscoveryStore.this.purgeIntervalMs == 0L) {
                        // Throwing leaves run before eviction and purge, so neither runs again
                        // once the interval is 0.
                        throw new RuntimeException("cancel");
                    }

                    evictExcessEntries();
                    purgeOldServices();
                }
            },
            this.purgeIntervalMs,
            this.purgeIntervalMs
        );
    }

    /**
     * Compute a short hash for the service list. The list is sorted in place by service id
     * before hashing.
     *
     * @return string hash value
     */
    public static String computeSnapshotHash(List<Description> services) {
        // Null and empty lists both hash the empty string, so they share one hash value.
        if (services == null || services.isEmpty()) {
            return HashUtils.hash("");
        }

        // This sorts the caller's list in place, so the caller sees the new order. Sorting makes
        // the same services give the same hash whatever their original order.
        Collections.sort(services, SERVICE_COMPARATOR);

        String servicesHash;
        servicesHash = HashUtils.hash(services.toString());
        int length = servicesHash.length();
        // Keeps at most HASH_LENGTH characters: a 40-character hash becomes its first 10. A
        // shorter hash is kept whole.
        if (length > HASH_LENGTH) {
            servicesHash = servicesHash.substring(0, HASH_LENGTH);
        } else {
            servicesHash = servicesHash.substring(0, length);
        }

        return servicesHash;
    }

    /**
     * Filter services by the access level of the given device.
     *
     * @param services   Service list
     * @param deviceInfo Device information
     * @return list of filtered services
     */
    public static List<Description> filterServicesByType(
        List<Description> services, DeviceInfo deviceInfo
    ) {
        if (services == null) {
            return null;
        }

        List<Description> filteredServices = new ArrayList<>();
        int accessLevel = NetUtils.getAccessLevel(deviceInfo);
        for (Description svc : services) {
            if (NetUtils.isServiceAccessible(svc, accessLevel)) {
                filteredServices.add(svc);
            }
        }
        return filteredServices;
    }

    /**
     * Helper method to add the computed service list hash with associated services to the data store.
     */
    public static void saveSnapshot(String deviceId, List<Description> services) {
        // Null or empty lists are never stored, so no hash entry maps to an empty service list.
        if (services == null || services.isEmpty()) {
            Log2.warning(LOG_TAG, "services is in valid, don't save to database");
            return;
        }

        String hash = computeSnapshotHash(services);
        if (StringUtils.isEmpty(hash)) {
            Log2.error(LOG_TAG, "services are not empty, but snapshot hash is empty");
            return;
        }

        Log2.debug(LOG_TAG, String.format("Adding hash %s for services from device %s", hash, deviceId));
        // NO_RESULT is also returned when there is no platform core or no provider, so that case
        // logs this error too.
        if (addHashServices(hash, services) == NO_RESULT) {
            Log2.error(LOG_TAG, "Fail to save hash services pair into database");
        }
    }

    private static long addHashServices(String hash, List<Description> services) {
        PlatformCoreManager platformCore = PlatformCoreManager.currentInstance();
        if (platformCore != null) {
            // getFeature's result is used without a check, so the HashServicesFeature must be
            // present whenever a core exists.
            HashServicesProvider hps = platformCore.getFeature(HashServicesFeature.class).getHashServicesProvider();
            if (hps != null) {
                return hps.addHashServices(hash, services);
            } else {
                Log2.debug(LOG_TAG, "hash service provider doesn't exist");
            }
        }
        return NO_RESULT;
    }

    /**
     * Sort the services by service id.
     *
     * @param services Service list
     */
    public static void sortServices(List<Description> services) {
        if (services == null) {
            Log2.error(LOG_TAG, "Invalid input null services, can't sort");
            return;
        }

        Collections.sort(services, SERVICE_COMPARATOR);
    }

    private void purgeOldServices() {
        PlatformCoreManager platformCore = PlatformCoreManager.currentInstance();
        if (platformCore != null) {
            HashServicesProvider hps = platformCore.getFeature(HashServicesFeature.class).getHashServicesProvider();
            if (hps != null) {
                hps.countAndPurge(maxServices);
            }
        }
    }

    public synchronized DeviceServicesRecord getEntry(String devid) {
        return entriesByKey.get(devid);
    }

    public synchronized DeviceInfo getServiceFromEntry(
        DeviceServicesRecord entry, String devid, String sid, boolean isActive
    ) {
        if (entry != null && entry.hasService(sid)) {
            // The local device is only returned if its record lists the service, and then it comes
            // fresh from NetUtils rather than from the record.
            if (NetUtils.isLocalDeviceUuid(devid)) {
                return NetUtils.getLocalDevice(true);
            }
            return entry.getFilteredRecord(isActive);
        }
        return null;
    }

    /**
     * Retrieves the Device String matching input devid and sid.
     *
     * @param devid    Device Id
     * @param sid      Service Id
     * @param isActive Only get devices that are active
     * @return Device Info
     */
    public synchronized DeviceInfo getServiceFromDevice(
        String devid, String sid, boolean isActive
    ) {
        DeviceServicesRecord entry = getEntry(devid);
        return getServiceFromEntry(entry, devid, sid, isActive);
    }

    /**
     * Returns the device information associated with the specified deviceID.
     */
    public synchronized DeviceInfo getDeviceInfo(String deviceId, boolean isActive) {
        if (StringUtils.isEmpty(deviceId)) {
            return null;
        }
        // The local device is always built fresh from NetUtils and is never filtered by isActive
        // or by its record.
        if (deviceId.equals(NetUtils.getLocalDeviceUuid())) {
            return NetUtils.getLocalDevice(true);
        }
        DeviceServicesRecord result = getEntry(deviceId);
        if (result == null) {
            return null;
        }
        DeviceInfo di;
        // If isActive is true, this device can only be returned if it is enabled.
        // If isActive is false, just return the device
        if (isActive && result.hasEnabledFilter() || !isActive) {
            di = result.getFilteredRecord(isActive);
        } else {
            di = null;
        }
        return di;
    }

    /**
     * Returns the device information associated with the entry
     */
    public synchronized DeviceInfo entryToDeviceInfo(Map.Entry<String, DeviceServicesRecord> entry) {
        return entryToDeviceInfoFiltered(entry, true);
    }

    /**
     * Returns the device information associated with the entry
     */
    public synchronized DeviceInfo entryToDeviceInfoFiltered(
        Map.Entry<String, DeviceServicesRecord> entry, boolean isActive
    ) {
        if (entry == null) {
            return null;
        }
        String key = entry.getKey();
        DeviceServicesRecord result = entry.getValue();
        if (StringUtils.isEmpty(key) || result == null) {
            return null;
        }
        if (NetUtils.getLocalDeviceUuid().equals(key)) {
            return NetUtils.getLocalDevice(true);
        }
        DeviceInfo di;
        // If isActive is true, this result can only be returned if it is enabled.
        // If isActive is false, just return the device info
        if (isActive && result.hasEnabledFilter() || !isActive) {
            di = result.getFilteredRecord(isActive);
        } else {
            di = null;
        }
        return di;
    }

    /**
     * Returns the device information for all known devices, including local device.
     */
    public synchronized List<DeviceInfo> getAllDeviceInfos(boolean isActive) {
        // Sized for every record, though entries that filter out are skipped.
        List<DeviceInfo> result = new ArrayList<>(entriesByKey.size());

        for (Map.Entry<String, DeviceServicesRecord> entry : entriesByKey.entrySet()) {
            DeviceInfo di = entryToDeviceInfoFiltered(entry, isActive);
            if (di != null) {
                result.add(di);
            }
        }
        return result;
    }

    /**
     * If the store contains more than {@link #maxEntries} devices, devices that are not enabled
     * for any listener are removed.
     */
    public synchronized void evictExcessEntries() {
        // Nothing is evicted until the store holds more than maxEntries records. Past that, every
        // record with no enabled filter is removed, not just the excess. For example, with 301
        // records of which 250 have no enabled filter, 51 remain. The local record is removed too
        // if it has no enabled filter.
        if (entriesByKey.size() <= maxEntries) {
            return;
        }
        Iterator<Map.Entry<String, DeviceServicesRecord>> iterator = entriesByKey.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DeviceServicesRecord> next = iterator.next();
            DeviceServicesRecord result = next.getValue();
            if (result != null && !result.hasEnabledFilter()) {
                iterator.remove();
            }
        }
    }

    /**
     * Disables the listener on every record but keeps the records. Those left with no enabled
     * filter are removed by a later eviction.
     */
    public synchronized void applyToAllEntries(Explorer listener) {
        for (Map.Entry<String, DeviceServicesRecord> entry : entriesByKey.entrySet()) {
            DeviceServicesRecord result = entry.getValue();
            if (result != null) {
                result.disableFilter(listener);
            }
        }
    }

    /**
     * Updates the store to indicate that the specified listener is interested in receiving updates
     * for the specified device.
     *
     * @param listener The listener to be registered
     * @param device   The device to be registered
     * @return true if the device was not already known, or if the record reported a change
     */
    public synchronized boolean registerListener(Explorer listener, DeviceInfo device) {
        String devid = device.getUuid();
        DeviceServicesRecord result;
        boolean isNewRecord = false;
        result = entriesByKey.get(devid);
        if (result == null) {
            isNewRecord = true;
            result = new DeviceServicesRecord(device);
            entriesByKey.put(devid, result);
        }

        // The non-short-circuit | makes enableFilter run even for a record created just above, so
        // a new device gets this listener's filter; with || that call would be skipped for every
        // new device.
        return isNewRecord | result.enableFilter(listener, device);
    }

    public synchronized boolean addService(Description service,
                                           DeviceInfo device) {
        String did = device.getUuid();
        // An empty sid is rejected before any record is created, so such a service never adds an
        // unknown device.
        if (StringUtils.isEmpty(service.getSid())) {
            Log2.warning(LOG_TAG, "Empty service id from " + did
                    + " is not supported");
            return false;
        }
        // A known device keeps its record, and the record's own result is returned. An unknown
        // device gets a new record and always yields true.
        if (entriesByKey.containsKey(did)) {
            return entriesByKey.get(did).addService(service);
        }

        DeviceServicesRecord entry = new DeviceServicesRecord(device, service);
        entriesByKey.put(did, entry);
        return true;
    }

    public synchronized boolean removeService(String devid, String sid) {
        DeviceServicesRecord entry = getEntry(devid);
        if (entry == null) {
            return false;
        }
        return entry.removeService(sid);
    }

    /**
     * Given a service id and device id the function returns stored service information
     *
     * @param deviceId  Device uuid
     * @param serviceId Service id
     * @return Service information if the device is known and enabled, otherwise null
     */
    public synchronized Description getService(
        String deviceId, String serviceId
    ) {
        DeviceServicesRecord entry = getEntry(deviceId);
        // Unlike getServices, this requires an enabled filter on the device's record.
        if (entry != null && entry.hasEnabledFilter()) {
            return entry.getService(serviceId);
        }
        return null;
    }

    /**
     * Returns all services stored for the given device, or an empty list if the device is unknown.
     */
    public synchronized List<Description> getServices(String deviceId) {
        DeviceServicesRecord entry = getEntry(deviceId);
        if (entry != null) {
            return entry.getAllServices();
        }
        return Collections.emptyList();
    }

    /**
     * @param sid      SID
     * @param isActive Only get devices that are active
     * @return devices that have the given service
     */
    public synchronized List<DeviceInfo> getDevicesByService(String sid, boolean isActive) {
        List<DeviceInfo> result = new ArrayList<>();

        for (Map.Entry<String, DeviceServicesRecord> e : entriesByKey.entrySet()) {
            DeviceServicesRecord entry = e.getValue();
            String devid = e.getKey();
            DeviceInfo di = getServiceFromEntry(entry, devid, sid, isActive);
            if (di != null) {
                result.add(di);
            }
        }
        return result;
    }

    /**
     * Unlike keepOnlyLocalDevice, this also removes the local device's record.
     */
    public synchronized void clearAll() {
        entriesByKey.clear();
    }

    /**
     * Updates the store to indicate that the specified listener is no longer interested in the
     * specified device.
     *
     * @param listener The listener to no longer be registered
     * @param device   The device to no longer be registered
     * @return the result of disabling the listener on the device's record, or false if the device is unknown
     */
    public synchronized boolean unregisterListener(Explorer listener, DeviceInfo device) {
        String devID = device.getUuid();
        if (entriesByKey.containsKey(devID)) {
            return entriesByKey.get(devID).disableFilter(listener);
        }
        return false;
    }

    /**
     * Returns the active record of the device with the given id, or null if it is unknown.
     */
    public synchronized DeviceInfo getDevice(String deviceId) {
        if (StringUtils.isEmpty(deviceId)) {
            return null;
        }
        DeviceServicesRecord result = getEntry(deviceId);
        return result != null ? result.getActiveRecord() : null;
    }

    public synchronized List<DeviceInfo> getDevicesWithService(
        String serviceId, boolean isActive
    ) {
        List<DeviceInfo> result = new ArrayList<>();
        for (Map.Entry<String, DeviceServicesRecord> e : entriesByKey.entrySet()) {
            DeviceServicesRecord value = e.getValue();
            DeviceInfo filtered = value.getFilteredRecord(isActive);
            if (filtered == null) {
                continue;
            }
            // An empty serviceId skips the service check and returns every device with a filtered
            // record. Otherwise the service must be accessible at that device's own access level.
            if (!StringUtils.isEmpty(serviceId)) {
                Description service = value.getServiceInState(isActive, serviceId);
                if (service == null
                    || !NetUtils.isServiceAccessible(service, NetUtils.getAccessLevel(filtered))) {
                    continue;
                }
            }
            result.add(filtered);
        }
        return result;
    }

    public synchronized void keepOnlyLocalDevice() {
        String local = NetUtils.getLocalDeviceUuid();
        // The local record is taken out before clear so the same record object, with its filters
        // and services, is put back.
        DeviceServicesRecord value = entriesByKey.remove(local);
        entriesByKey.clear();
        if (value != null) {
            entriesByKey.put(local, value);
        }
    }

    public synchronized List<DeviceInfo> getAllDevices() {
        List<DeviceInfo> result = new ArrayList<>();

        for (Map.Entry<String, DeviceServicesRecord> entry : entriesByKey.entrySet()) {
            DeviceInfo di = entry.getValue().getMergedRecord();
            if (di != null) {
                result.add(di);
            }
        }
        return result;
    }

    public synchronized List<DeviceInfo> getDevicesByServiceName(String sid) {
        return getDevicesByService(sid, true);
    }

    public synchronized List<Description> getLocalServices() {
        DeviceServicesRecord entry;
        entry = getEntry(NetUtils.getLocalDeviceUuid());
        if (entry == null) {
            return new ArrayList<>();
        }
        return entry.getServices(true);
    }

    /**
     * Get service information for the services associted with the given hash.
     *
     * @param hash hash service string
     * @return list of services matching with hash
     */
    public List<Description> getServicesByHash(String hash) {
        if (StringUtils.isEmpty(hash)) {
            return Collections.emptyList();
        }
        PlatformCoreManager platformCore = PlatformCoreManager.currentInstance();
        if (platformCore != null) {
            HashServicesProvider hps = platformCore.getFeature(HashServicesFeature.class).getHashServicesProvider();
            if (hps != null) {
                List<Description> res = hps.getServicesByHash(hash);
                if (res != null) {
                    return res;
                }
            }
        }

        // Never returns null; a missing provider or a null result both give an empty list.
        return Collections.emptyList();
    }

    /**
     * @return list of DeviceServices objects.
     */
    public synchronized List<DeviceServices> getAllDevicesWithServices() {
        List<DeviceServices> res = new ArrayList<>();
        for (Map.Entry<String, DeviceServicesRecord> e : entriesByKey.entrySet()) {
            // entryToDeviceInfo uses isActive true, so only devices with an enabled filter, plus
            // the local device, are listed.
            DeviceInfo device = entryToDeviceInfo(e);
            if (device != null) {
                DeviceServicesRecord entry = e.getValue();
                res.add(new DeviceServices(device, entry.getAllServices()));
            }
        }
        return res;
    }

    public boolean hasHash(String hash) {
        PlatformCoreManager platformCore = PlatformCoreManager.currentInstance();
        if (platformCore != null) {
            HashServicesProvider hps = platformCore.getFeature(HashServicesFeature.class).getHashServicesProvider();
            if (hps != null) {
                return hps.hasHash(hash);
            } else {
                Log2.debug(LOG_TAG, "hash service provider doesn't exist");
            }
        }

        // A missing core or provider gives false, just like an unknown hash.
        return false;
    }

    /**
     * Return list of DeviceServices for active devices, with services filtered by each device's access level.
     *
     * @return list of DeviceServices for active devices
     */
    public synchronized List<DeviceServices> getDeviceServicesWithFilter() {
        List<DeviceServices> res = new ArrayList<>();

        for (Map.Entry<String, DeviceServicesRecord> e : entriesByKey.entrySet()) {
            DeviceInfo device = entryToDeviceInfo(e);
            if (device != null) {
                DeviceServicesRecord entry = e.getValue();
                List<Description> services = entry.getAllServices();
                // Services are filtered by the access level of the device that offers them.
                services = DiscoveryStore.filterServicesByType(services, device);
                res.add(new DeviceServices(device, services));
            }
        }
        return res;
    }

    /**
     * Saves the hash of the local services together with those services to the data store.
     *
     * @return list of services associated with hash
     */
    public List<Description> refreshLocalSnapshot() {
        DeviceInfo selfInfo = NetUtils.getLocalDevice(false);
        List<Description> services = getLocalServices();

        // save hash and services associated with hash for our device
        DiscoveryStore.saveSnapshot(selfInfo.getUuid(), services);

        return services;
    }

    public synchronized String getSnapshotHash() {
        // This also sorts the local service list it hashes.
        return computeSnapshotHash(getLocalServices());
    }

    public void cancelPurge() {
        this.purgeIntervalMs = 0L;
    }

    /**
     * Comparator to ensure services are sorted by service id in ascending order.
     */
    public static class ServiceComparator implements Comparator {

        public ServiceComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareByServiceId((Description) o1, (Description) o2);
        }


        /**
         * Sort based on service id.
         *
         * @param src Object 1
         * @param dst Object 2
         * @return int
         */
        public int compareByServiceId(Description src, Description dst) {
            // Natural String order, which is case-sensitive: "B" sorts before "a". Every service
            // must have a non-null sid.
            return src.getSid().compareTo(dst.getSid());
        }
    }
}
