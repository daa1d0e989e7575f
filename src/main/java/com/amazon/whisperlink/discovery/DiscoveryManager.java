/*
 * Keeps a cache of remote devices keyed by uuid, merges the device and service reports that each
 * explorer (transport) sends, and hands the listener a list of MergeResult records describing what
 * changed. Public methods of DiscoveryManager take the manager lock, drop work for transport types
 * in disabledTypes, and call DiscoveryDatabase. DiscoveryDatabase compares incoming data with its
 * cache using the static MergeHelper functions and stores the merged copy. Non-empty result lists
 * go to listener.updateExplorerServices while the manager lock is still held. start clears
 * disabledTypes, while stop and network events fill it and strip the matching routes from every
 * cached device.
 */
package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.core.system.PlatformCoreManager;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceServices;
import com.amazon.whisperlink.device.Dictionary;
import com.amazon.whisperlink.device.ExtendedInfo;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.util.ConfigRepository;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Locks are always nested in the same order: the manager lock, then dbLock, then deviceLock.
 * getDevice skips the outer two and takes only deviceLock.
 */
public class DiscoveryManager {
    private static final String LOG_TAG = "DiscoveryManager2";
    private static final boolean DEBUG = false;
    private final DiscoveryDatabase database;
    /**
     * Transport types whose reports are ignored and whose routes have been stripped from the
     * cache; read and changed only under lock.
     */
    private List<String> disabledTypes = new ArrayList();
    private final EndpointDiscoveryService listener;
    private final Object lock = new Object();
    /**
     * Account hint of the local device as last seen by start or refreshAccount; a change triggers
     * the cloud-route reset in refreshAccount.
     */
    private String account = null;

    /**
     * A null map or list means "no change in that category", and the getters turn null into an
     * empty collection. diffServices leaves the maps null when they would be empty, so hasChanges
     * can test for null alone.
     */
    static class MergeResult {
        private DeviceServices device;
        private boolean deviceChanged;
        private Map<String, Description> foundServices = null;
        private Map<String, Description> lostServices = null;
        /**
         * Transport types whose route for this device was added, changed or removed.
         */
        private List<String> routes = null;

        boolean isDeviceChanged() {
            return this.deviceChanged;
        }

        List<String> getRoutes() {
            return this.routes == null ? Collections.emptyList() : this.routes;
        }

        DeviceServices getDevice() {
            return this.device;
        }

        Map<String, Description> getFoundServices() {
            return this.foundServices == null ? Collections.emptyMap() : this.foundServices;
        }

        Map<String, Description> getLostServices() {
            return this.lostServices == null ? Collections.emptyMap() : this.lostServices;
        }

        /**
         * The list is created on the first id only, so callers can test routes != null to learn
         * whether any route changed.
         */
        private void addRouteId(String explorerId) {
            if (this.routes == null) {
                this.routes = new ArrayList();
            }
            this.routes.add(explorerId);
        }

        boolean hasChanges() {
            return (this.foundServices == null && this.lostServices == null && !this.deviceChanged && this.routes == null) ? false : true;
        }

        /**
         * Dereferences device, so it is only called after device has been assigned.
         */
        public String toString() {
            StringBuffer sb = new StringBuffer("MergeResult");
            sb.append(" uuid=").append(this.device.getDevice().getUuid()).append(" acct=").append(this.device.getDevice().getAccountHint()).append(" deviceChanged=").append(this.deviceChanged).append(" routesChanged=").append(getRoutes()).append(" svcFound=").append(getFoundServices().keySet()).append(" svcLost=").append(getLostServices().keySet());
            sb.append(" svcs=[");
            // Only the counts are compared: a new device whose 3 services were all found prints
            // "<same_as_found>" instead of listing the same three sids again.
            if (getFoundServices().size() == this.device.getServices().size()) {
                sb.append("<same_as_found>]");
            } else {
                for (Description svc : this.device.getServices()) {
                    sb.append(svc.getSid()).append(" ");
                }
                sb.append("]");
            }
            return sb.toString();
        }
    }

    /**
     * Stateless helpers that compare an explorer's report with the cached copy and build the
     * merged DeviceInfo.
     */
    private static class MergeHelper {
        /**
         * Drops services that NetUtils.isServiceAccessible rejects for the device's access level.
         * If two services share a sid, the later one in the list wins.
         */
        public static Map<String, Description> indexServices(List<Description> services, int deviceSecurityLevel) {
            Map<String, Description> ret = new HashMap();
            for (Description svc : services) {
                if (NetUtils.isServiceAccessible(svc, deviceSecurityLevel)) {
                    ret.put(svc.getSid(), svc);
                }
            }
            return ret;
        }

        /**
         * Copies every field except routes, which the caller adds itself. A missing exInfo becomes
         * an empty ExtendedInfo, so a cached device never has a null exInfo; mergeDevices relies
         * on this.
         */
        public static void copyDeviceInfo(DeviceInfo fromDevice, DeviceInfo toDevice) {
            toDevice.setUuid(fromDevice.getUuid());
            toDevice.setFriendlyName(fromDevice.getFriendlyName());
            toDevice.setAccountHint(fromDevice.getAccountHint());
            toDevice.setFamilyHint(fromDevice.getFamilyHint());
            toDevice.setCdsId(fromDevice.getCdsId());
            toDevice.setDeviceType(fromDevice.getDeviceType());
            toDevice.setExtProtocolVersion(fromDevice.getExtProtocolVersion());
            toDevice.setExInfo(fromDevice.getExInfo() != null ? fromDevice.getExInfo().copy() : new ExtendedInfo());
        }

        /**
         * Only the "inet" transport has its uri blanked; routes of other transports keep theirs.
         */
        public static void clearInetAddress(Route route, String explorerId) {
            if (explorerId.equals("inet")) {
                route.setUri("");
            }
        }

        /**
         * fromDevice must carry a route under explorerId. A transport the target has not seen yet
         * gets a deep copy (with the inet uri cleared) and counts as a change. A known transport
         * is merged field by field, and its uri is left as cached.
         */
        public static boolean mergeRoute(DeviceInfo toDevice, DeviceInfo fromDevice, String explorerId) {
            if (toDevice.getRoutes() == null || !toDevice.getRoutes().containsKey(explorerId)) {
                Route route = fromDevice.routes.get(explorerId).deepCopy();
                clearInetAddress(route, explorerId);
                toDevice.putToRoutes(explorerId, route);
                return true;
            }
            return mergeRouteInfo(toDevice.routes.get(explorerId), fromDevice.routes.get(explorerId));
        }

        /**
         * Compares sids only. For old {a,b} and new {b,c}, found is {c} and lost is {a}. A service
         * present in both with changed contents appears in neither map. A null map is treated as
         * empty.
         */
        public static void diffServices(Map<String, Description> oldServices, Map<String, Description> newServices, MergeResult result) {
            Map<String, Description> serviceLost = new HashMap();
            Map<String, Description> serviceFound = new HashMap();
            if (oldServices != null) {
                serviceLost.putAll(oldServices);
            }
            if (newServices != null) {
                serviceFound.putAll(newServices);
            }
            if (oldServices != null) {
                for (String sid : oldServices.keySet()) {
                    serviceFound.remove(sid);
                }
            }
            if (newServices != null) {
                for (String sid2 : newServices.keySet()) {
                    serviceLost.remove(sid2);
                }
            }
            if (!serviceFound.isEmpty()) {
                result.foundServices = serviceFound;
            }
            if (!serviceLost.isEmpty()) {
                result.lostServices = serviceLost;
            }
        }

        /**
         * An empty new value never counts as a change, so an explorer that omits a field keeps the
         * cached value. For old "TV" and new "", the result is false, and the cached "TV" is kept.
         */
        private static boolean isValueChanged(String oldValue, String newValue) {
            if (StringUtils.isEmpty(newValue) || StringUtils.isEqual(oldValue, newValue)) {
                return false;
            }
            return true;
        }

        /**
         * Zero is treated as "not reported". For old 3 and new 0 the result is false; for old 3
         * and new 5 it is true.
         */
        private static boolean isRankChanged(int oldRank, int newRank) {
            if (newRank == 0 || oldRank == newRank) {
                return false;
            }
            return true;
        }

        /**
         * Besides reporting whether a non-empty "tcommDeviceSerial" capability exists, this
         * removes that entry from the map returned by getEntries. clearRoutesForCloud calls it
         * only for that removal.
         */
        private static boolean hasDeviceSerial(DeviceInfo fromDevice) {
            Map<String, String> capabilities;
            ExtendedInfo info = fromDevice.getExInfo();
            if (!(info == null || info.getCapabilities() == null || (capabilities = info.getCapabilities().getEntries()) == null)) {
                return !StringUtils.isEmpty(capabilities.remove("tcommDeviceSerial"));
            }
            return false;
        }

        /**
         * Each field is taken from the cached device (choice 0) or the explorer (choice 1). The
         * uuid always comes from the explorer. The account hint uses plain inequality, so an empty
         * hint from the explorer does replace the cached one, unlike the other strings. toDevice
         * must have a non-null exInfo, which copyDeviceInfo and this method always provide for
         * cached devices.
         */
        public static boolean mergeDevices(DeviceInfo toDevice, DeviceInfo fromDevice, DeviceInfo mergedDevice) {
            // Index 0 keeps the cached value, index 1 takes the explorer's value
            DeviceInfo[] choices = {toDevice, fromDevice};
            mergedDevice.setUuid(fromDevice.getUuid());
            int secondaryChoice = isValueChanged(toDevice.getFriendlyName(), fromDevice.getFriendlyName()) ? 1 : 0;
            mergedDevice.setFriendlyName(choices[secondaryChoice].getFriendlyName());
            int accountChoice = !StringUtils.isEqual(toDevice.getAccountHint(), fromDevice.getAccountHint()) ? 1 : 0;
            mergedDevice.setAccountHint(choices[accountChoice].getAccountHint());
            int secondaryChoice2 = isValueChanged(toDevice.getFamilyHint(), fromDevice.getFamilyHint()) ? 1 : 0;
            mergedDevice.setFamilyHint(choices[secondaryChoice2].getFamilyHint());
            int secondaryChoice3 = isValueChanged(toDevice.getCdsId(), fromDevice.getCdsId()) ? 1 : 0;
            mergedDevice.setCdsId(choices[secondaryChoice3].getCdsId());
            int secondaryChoice4 = isRankChanged(toDevice.getDeviceType(), fromDevice.getDeviceType()) ? 1 : 0;
            mergedDevice.setDeviceType(choices[secondaryChoice4].getDeviceType());
            int secondaryChoice5 = isRankChanged(toDevice.getExtProtocolVersion(), fromDevice.getExtProtocolVersion()) ? 1 : 0;
            mergedDevice.setExtProtocolVersion(choices[secondaryChoice5].getExtProtocolVersion());
            mergedDevice.setExInfo(toDevice.getExInfo().copy());
            // Each choice is 0 or 1, so the bitwise OR is nonzero exactly when at least one field
            // came from the explorer.
            int changed = secondaryChoice | accountChoice | secondaryChoice2 | secondaryChoice3 | secondaryChoice4 | secondaryChoice5;
            // The non-short-circuit | makes the extended-info merge run even when a plain field
            // has already changed.
            return ((mergeDeviceInfo(mergedDevice, fromDevice) ? 1 : 0) | changed) != 0;
        }

        /**
         * Null ipv4, ipv6 or hardwareAddr from the explorer keep the cached values, but ports are
         * copied whenever they differ. The uri is never touched here. Returning early on the
         * secure port is safe because every other field has already been checked.
         */
        private static boolean mergeRouteInfo(Route toRoute, Route fromRoute) {
            boolean changed = false;
            if (!(fromRoute.ipv4 == null || fromRoute.ipv4.equals(toRoute.ipv4))) {
                toRoute.ipv4 = fromRoute.ipv4;
                changed = true;
            }
            if (!(fromRoute.ipv6 == null || fromRoute.ipv6.equals(toRoute.ipv6))) {
                toRoute.ipv6 = fromRoute.ipv6;
                changed = true;
            }
            if (!(fromRoute.hardwareAddr == null || fromRoute.hardwareAddr.equals(toRoute.hardwareAddr))) {
                toRoute.hardwareAddr = fromRoute.hardwareAddr;
                changed = true;
            }
            if (fromRoute.getUnsecurePort() != toRoute.getUnsecurePort()) {
                toRoute.setUnsecurePort(fromRoute.getUnsecurePort());
                changed = true;
            }
            if (fromRoute.getSecurePort() != toRoute.getSecurePort()) {
                toRoute.setSecurePort(fromRoute.getSecurePort());
                return true;
            }
            return changed;
        }

        /**
         * If the target has no exInfo, the explorer's copy is taken and counts as a change. If
         * neither side has one, an empty one is installed and no change is reported. Each named
         * field follows the isValueChanged rule: a non-empty, different value wins.
         */
        private static boolean mergeDeviceInfo(DeviceInfo toDevice, DeviceInfo fromDevice) {
            boolean changed = false;
            ExtendedInfo toExInfo = toDevice.getExInfo();
            if (toExInfo == null) {
                if (fromDevice.getExInfo() != null) {
                    toDevice.setExInfo(fromDevice.getExInfo().copy());
                    return true;
                }
                toDevice.setExInfo(new ExtendedInfo());
            }
            ExtendedInfo fromExInfo = fromDevice.getExInfo();
            if (fromExInfo == null) {
                return false;
            }
            if (isValueChanged(toExInfo.getDeviceClassMajor(), fromExInfo.getDeviceClassMajor())) {
                toExInfo.setDeviceClassMajor(fromExInfo.getDeviceClassMajor());
                changed = true;
            }
            if (isValueChanged(toExInfo.getDeviceClassMinor(), fromExInfo.getDeviceClassMinor())) {
                toExInfo.setDeviceClassMinor(fromExInfo.getDeviceClassMinor());
                changed = true;
            }
            if (isValueChanged(toExInfo.getManufacturer(), fromExInfo.getManufacturer())) {
                toExInfo.setManufacturer(fromExInfo.getManufacturer());
                changed = true;
            }
            if (isValueChanged(toExInfo.getModel(), fromExInfo.getModel())) {
                toExInfo.setModel(fromExInfo.getModel());
                changed = true;
            }
            if (isValueChanged(toExInfo.getOsMajor(), fromExInfo.getOsMajor())) {
                toExInfo.setOsMajor(fromExInfo.getOsMajor());
                changed = true;
            }
            if (isValueChanged(toExInfo.getOsMinor(), fromExInfo.getOsMinor())) {
                toExInfo.setOsMinor(fromExInfo.getOsMinor());
                changed = true;
            }
            // Uses | so that mergeExtras runs even when a named field changed.
            return mergeExtras(toExInfo, fromExInfo) | changed;
        }

        /**
         * Capabilities are merged key by key. Explorer keys with non-empty, different values
         * overwrite the cached ones, and cached keys are never deleted. If the cache has no
         * entries, the explorer's Dictionary is installed as a whole.
         */
        private static boolean mergeExtras(ExtendedInfo toExInfo, ExtendedInfo fromExInfo) {
            Dictionary fromCap = fromExInfo.getCapabilities();
            Map<String, String> fromValues = fromCap != null ? fromCap.getEntries() : null;
            // An explorer with no capabilities leaves the cached ones as they are.
            if (fromValues == null || fromValues.isEmpty()) {
                return false;
            }
            Dictionary toCap = toExInfo.getCapabilities();
            Map<String, String> toValues = toCap != null ? toCap.getEntries() : null;
            if (toValues == null || toValues.isEmpty()) {
                toExInfo.setCapabilities(fromCap);
                return true;
            }
            boolean changed = false;
            for (String key : fromValues.keySet()) {
                String value = fromValues.get(key);
                if (isValueChanged(toValues.get(key), value)) {
                    toCap.putEntry(key, value);
                    changed = true;
                }
            }
            return changed;
        }
    }

    /**
     * devices maps uuid to the merged entry. dbLock covers every read-compare-write sequence.
     * deviceLock additionally covers changes to the map so that getDevice, which takes only
     * deviceLock, sees a consistent map.
     */
    private static class DiscoveryDatabase {
        private final Object dbLock;
        private Map<String, CachedDevice> devices;
        private final Object deviceLock;

        /**
         * Holds the merged DeviceInfo, including one route per transport type, and the accessible
         * services indexed by sid.
         */
        private static class CachedDevice {
            private DeviceInfo info;
            private Map<String, Description> services;

            public CachedDevice(DeviceInfo info, Map<String, Description> services) {
                this.info = info;
                this.services = services;
            }

            public DeviceInfo getInfo() {
                return this.info;
            }

            public Map<String, Description> getServices() {
                return this.services;
            }
        }

        private DiscoveryDatabase() {
            this.deviceLock = new Object();
            this.dbLock = new Object();
            this.devices = new HashMap();
        }

        /**
         * The returned DeviceInfo is a deep copy of the cached one, while the Description objects
         * added are the cached ones themselves.
         */
        private DeviceServices buildDeviceInfo(CachedDevice cachedDev) {
            DeviceServices dev = new DeviceServices(cachedDev.getInfo().deepCopy(), new ArrayList<Description>());
            for (Description svc : cachedDev.getServices().values()) {
                dev.addToServices(svc);
            }
            return dev;
        }

        private void logDatabase(String message) {
            synchronized (this.dbLock) {
                Log2.debug(DiscoveryManager.LOG_TAG, "logDB ===== " + message + " Start =====");
                for (CachedDevice cd : this.devices.values()) {
                    StringBuffer sb = new StringBuffer("logDB ").append(cd.getInfo().toString()).append(", ");
                    for (String s : cd.getServices().keySet()) {
                        sb.append(s).append(", ");
                    }
                    Log2.debug(DiscoveryManager.LOG_TAG, sb.toString());
                }
                Log2.debug(DiscoveryManager.LOG_TAG, "logDB ===== " + message + " End =====");
            }
        }

        /**
         * Returns null when nothing changed. A new uuid yields every accessible service as found,
         * deviceChanged true and a route for this explorer's transport. A known uuid diffs the
         * services, merges the fields into a fresh DeviceInfo, copies the cached routes and merges
         * this transport's route. On any change, the explorer's service map replaces the cached
         * services entirely.
         */
        public MergeResult mergeDevice(Explorer explorer, DeviceInfo infoFromExplorer, List<Description> servicesFromExplorer) {
            MergeResult result = null;
            // Indexing happens before the lock; the access level is taken from the explorer's own
            // report.
            Map<String, Description> svcMap = MergeHelper.indexServices(servicesFromExplorer, NetUtils.getAccessLevel(infoFromExplorer));
            DeviceInfo deviceFromDB = new DeviceInfo();
            synchronized (this.dbLock) {
                CachedDevice cachedDev = this.devices.get(infoFromExplorer.getUuid());
                if (cachedDev == null) {
                    result = new MergeResult();
                    MergeHelper.diffServices(null, svcMap, result);
                    result.deviceChanged = true;
                    MergeHelper.copyDeviceInfo(infoFromExplorer, deviceFromDB);
                    result.addRouteId(explorer.getTransportType());
                    // The explorer's report must contain a route under its own transport type.
                    Route route = infoFromExplorer.getRoutes().get(explorer.getTransportType()).deepCopy();
                    MergeHelper.clearInetAddress(route, explorer.getTransportType());
                    deviceFromDB.putToRoutes(explorer.getTransportType(), route);
                } else {
                    result = new MergeResult();
                    MergeHelper.diffServices(cachedDev.getServices(), svcMap, result);
                    result.deviceChanged = MergeHelper.mergeDevices(cachedDev.getInfo(), infoFromExplorer, deviceFromDB);
                    // Routes of other transports are carried over unchanged; only this explorer's
                    // transport is merged below.
                    for (Map.Entry<String, Route> routeEntry : cachedDev.getInfo().getRoutes().entrySet()) {
                        deviceFromDB.putToRoutes(routeEntry.getKey(), routeEntry.getValue());
                    }
                    if (MergeHelper.mergeRoute(deviceFromDB, infoFromExplorer, explorer.getTransportType())) {
                        result.addRouteId(explorer.getTransportType());
                    }
                }
                // The cache is replaced only on a change, so a repeated identical report leaves it
                // alone and yields null.
                if (result.hasChanges()) {
                    CachedDevice cd = new CachedDevice(deviceFromDB, svcMap);
                    result.device = buildDeviceInfo(cd);
                    // deviceLock is nested here so that getDevice never reads the map while the
                    // entry is being put.
                    synchronized (this.deviceLock) {
                        this.devices.put(deviceFromDB.getUuid(), cd);
                    }
                    Log2.info(DiscoveryManager.LOG_TAG, "merge() " + explorer.getTransportType() + " " + result.toString());
                } else {
                    Log2.info(DiscoveryManager.LOG_TAG, "merge() " + explorer.getTransportType() + " noChanges uuid=" + infoFromExplorer.getUuid());
                    result = null;
                }
            }
            return result;
        }

        /**
         * Returns null for an unknown uuid. Otherwise every cached service is reported lost, the
         * device carries an empty service list and deviceChanged is true. routes stays null even
         * though the device's routes disappear with it.
         */
        public MergeResult removeDeviceById(String deviceId) {
            MergeResult result;
            synchronized (this.dbLock) {
                CachedDevice cachedDev;
                synchronized (this.deviceLock) {
                    cachedDev = this.devices.remove(deviceId);
                }
                if (cachedDev != null) {
                    result = new MergeResult();
                    result.device = new DeviceServices(cachedDev.getInfo().deepCopy(), new ArrayList<Description>());
                    result.lostServices = cachedDev.getServices();
                } else {
                    result = null;
                }
            }
            if (result != null) {
                result.deviceChanged = true;
                result.device.setServices(new ArrayList());
                Log2.info(DiscoveryManager.LOG_TAG, "removeUuid() " + result.toString());
            }
            return result;
        }

        /**
         * The cached route is taken out and put back unless route.sameAs accepts the explorer's
         * route, so a loss report that does not match the cached route leaves it in place. The
         * device and its services stay cached even when its last route is removed.
         */
        public MergeResult removeDeviceRoute(String deviceUuid, Explorer explorer, Route routeFromExplorer) {
            MergeResult result = new MergeResult();
            CachedDevice cd = null;
            synchronized (this.dbLock) {
                synchronized (this.deviceLock) {
                    cd = this.devices.get(deviceUuid);
                    if (cd != null) {
                        Route route = cd.getInfo().getRoutes().remove(explorer.getTransportType());
                        if (route != null) {
                            if (route.sameAs(routeFromExplorer)) {
                                result.addRouteId(explorer.getTransportType());
                            } else {
                                cd.getInfo().getRoutes().put(explorer.getTransportType(), route);
                            }
                        }
                    }
                }
            }
            // routes is non-null only when cd was found, so buildDeviceInfo never sees a null
            // entry.
            if (result.routes != null) {
                result.device = buildDeviceInfo(cd);
                Log2.info(DiscoveryManager.LOG_TAG, "removeRoute() " + explorer.getTransportType() + " " + result.toString());
            } else {
                Log2.info(DiscoveryManager.LOG_TAG, "removeRoute() " + explorer.getTransportType() + " noChanges uuid=" + deviceUuid);
                result = null;
            }
            return result;
        }

        /**
         * Swaps in an empty map under both locks, then builds the results outside them. Each old
         * device reports all its routes as changed and all services as lost. Its routes are
         * cleared on the cached DeviceInfo itself, since that entry is no longer in the map.
         */
        public List<MergeResult> clear2() {
            List<MergeResult> lostDevices = new ArrayList();
            Map<String, CachedDevice> oldDevices;
            synchronized (this.dbLock) {
                Log2.info(DiscoveryManager.LOG_TAG, "Clearing the discovery database.");
                synchronized (this.deviceLock) {
                    oldDevices = this.devices;
                    this.devices = new HashMap();
                }
            }
            for (CachedDevice cd : oldDevices.values()) {
                MergeResult r = new MergeResult();
                for (String routeId : cd.getInfo().getRoutes().keySet()) {
                    r.addRouteId(routeId);
                }
                cd.getInfo().getRoutes().clear();
                r.device = new DeviceServices(cd.getInfo(), Collections.emptyList());
                r.deviceChanged = true;
                r.lostServices = cd.getServices();
                lostDevices.add(r);
            }
            return lostDevices;
        }

        /**
         * Holds dbLock across the whole batch so that no other change interleaves. The nested
         * synchronized in mergeDevice re-enters the same lock. Devices with no changes add nothing
         * to the list.
         */
        public List<MergeResult> mergeDevices(Explorer explorer, List<DeviceServices> devices) {
            List<MergeResult> result = new ArrayList();
            synchronized (this.dbLock) {
                for (DeviceServices deviceInfo : devices) {
                    MergeResult m = mergeDevice(explorer, deviceInfo.getDevice(), deviceInfo.getServices());
                    if (m != null) {
                        result.add(m);
                    }
                }
            }
            return result;
        }

        /**
         * Strips the routes of the given transport types from every cached device. Only devices
         * that lost at least one route are reported, and their services are left as they were.
         */
        public List<MergeResult> removeRoutes(List<String> explorerServiceIds) {
            List<MergeResult> result = new ArrayList();
            synchronized (this.dbLock) {
                synchronized (this.deviceLock) {
                    for (CachedDevice cd : this.devices.values()) {
                        MergeResult mr = new MergeResult();
                        for (String serviceId : explorerServiceIds) {
                            if (cd.getInfo().getRoutes().remove(serviceId) != null) {
                                mr.addRouteId(serviceId);
                            }
                        }
                        if (mr.routes != null) {
                            mr.device = buildDeviceInfo(cd);
                            result.add(mr);
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Every cached device is reported with deviceChanged true, whether or not it had a "cloud"
         * route, so the list has one entry per cached device. Each device's "tcommDeviceSerial"
         * capability is also dropped before the copy is built.
         */
        public List<MergeResult> clearRoutesForCloud() {
            List<MergeResult> result;
            synchronized (this.dbLock) {
                synchronized (this.deviceLock) {
                    result = new ArrayList(this.devices.size());
                    for (CachedDevice cd : this.devices.values()) {
                        MergeResult mr = new MergeResult();
                        mr.deviceChanged = true;
                        if (cd.getInfo().getRoutes().remove("cloud") != null) {
                            mr.addRouteId("cloud");
                        }
                        MergeHelper.hasDeviceSerial(cd.getInfo());
                        mr.device = buildDeviceInfo(cd);
                        result.add(mr);
                    }
                }
            }
            return result;
        }

        /**
         * Each reported device is matched by uuid, and the route it carries for this explorer's
         * transport is compared with the cached one.
         */
        public List<MergeResult> removeRoutes(Explorer explorer, List<DeviceServices> devices) {
            List<MergeResult> result = new ArrayList();
            synchronized (this.dbLock) {
                for (DeviceServices dev : devices) {
                    MergeResult m = removeDeviceRoute(dev.getDevice().getUuid(), explorer, dev.getDevice().getRoutes().get(explorer.getTransportType()));
                    if (m != null) {
                        result.add(m);
                    }
                }
            }
            return result;
        }

        /**
         * Builds one entry per cached device offering svcId. Each entry holds a deep copy of the
         * device info and only that one service.
         */
        public List<DeviceServices> findDevicesByService(String svcId) {
            List<DeviceServices> result = new ArrayList();
            synchronized (this.dbLock) {
                for (CachedDevice cd : this.devices.values()) {
                    if (cd.getServices().containsKey(svcId)) {
                        List<Description> svcs = new ArrayList(1);
                        svcs.add(cd.getServices().get(svcId));
                        result.add(new DeviceServices(cd.getInfo().deepCopy(), svcs));
                    }
                }
            }
            return result;
        }

        /**
         * Takes only deviceLock, so it can run while a merge holds dbLock, up until that merge's
         * put. It returns a deep copy, or null for an unknown uuid.
         */
        public DeviceInfo getDevice(String deviceUuid) {
            synchronized (this.deviceLock) {
                CachedDevice device = this.devices.get(deviceUuid);
                if (device != null) {
                    return device.getInfo().deepCopy();
                }
                return null;
            }
        }
    }

    public DiscoveryManager(EndpointDiscoveryService listener) {
        this.database = new DiscoveryDatabase();
        this.listener = listener;
    }

    /**
     * Lets subclasses synchronize on the same lock that guards disabledTypes and listener calls.
     */
    protected Object getLock() {
        return this.lock;
    }

    /**
     * Callers must hold lock. Routes of every disabled type are removed from all cached devices,
     * and the listener hears only about devices that actually lost one.
     */
    private void notifyRemovedRoutes() {
        if (!this.disabledTypes.isEmpty()) {
            List<MergeResult> removedRoutes = this.database.removeRoutes(this.disabledTypes);
            if (!removedRoutes.isEmpty()) {
                this.listener.updateExplorerServices(removedRoutes);
            }
        }
    }

    /**
     * Clearing disabledTypes re-enables every transport, but routes stripped earlier come back
     * only when explorers report them again.
     */
    public void start() {
        DeviceInfo localDevice = NetUtils.getLocalDevice(false);
        this.listener.setLocalDevice(localDevice);
        this.account = localDevice.getAccountHint();
        synchronized (this.lock) {
            this.disabledTypes.clear();
        }
    }

    /**
     * Disables "inet" and "cloud" and strips their routes from every cached device. Devices and
     * their services stay cached, and later reports from those transports are ignored until start
     * or a network event clears the list.
     */
    public void stop() {
        Log2.info(LOG_TAG, "stop");
        synchronized (this.lock) {
            this.disabledTypes.clear();
            this.disabledTypes.add("inet");
            this.disabledTypes.add("cloud");
            notifyRemovedRoutes();
        }
    }

    public void addDevice(Explorer explorer, DeviceServices device) {
        List<DeviceServices> temp = new ArrayList();
        temp.add(device);
        addDevices(explorer, temp);
    }

    /**
     * A batch from a disabled transport is dropped whole, without reaching the database. Listener
     * callbacks run while lock is held.
     */
    public void addDevices(Explorer explorer, List<DeviceServices> devices) {
        synchronized (this.lock) {
            if (this.disabledTypes.contains(explorer.getTransportType())) {
                return;
            }
            List<MergeResult> mergeResult = this.database.mergeDevices(explorer, devices);
            if (!mergeResult.isEmpty()) {
                this.listener.updateExplorerServices(mergeResult);
            }
        }
    }

    /**
     * No network disables "inet" and "cloud". A network without internet disables only "inet".
     * Otherwise nothing is disabled. Clearing first re-enables types that were disabled by the
     * previous event.
     */
    public void onNetworkEvent(ConfigRepository repo) {
        Log2.debug(LOG_TAG, "onNetworkEvent: " + repo);
        synchronized (this.lock) {
            this.disabledTypes.clear();
            if (!repo.isNetworkAvailable()) {
                this.disabledTypes.add("inet");
                this.disabledTypes.add("cloud");
            } else if (!repo.isInternetAvailable()) {
                this.disabledTypes.add("inet");
            }
            notifyRemovedRoutes();
        }
    }

    /**
     * Does nothing unless the local account hint differs from the last one seen. Otherwise the
     * first explorer with transport "tcomm" is reset outside the lock. Then, under the lock, the
     * listener gets the new local device and every cached device is reported after losing its
     * cloud route.
     */
    public void refreshAccount() {
        String oldAccount = this.account;
        DeviceInfo localDevice = NetUtils.getLocalDevice(false);
        this.account = localDevice.getAccountHint();
        if (!StringUtils.isEqual(oldAccount, this.account)) {
            Explorer tcommExplorer = null;
            for (Explorer explorer : PlatformCoreManager.currentInstance().getExplorers()) {
                if ("tcomm".equals(explorer.getTransportType())) {
                    tcommExplorer = explorer;
                    break;
                }
            }
            if (tcommExplorer != null) {
                tcommExplorer.reset();
            }
            synchronized (this.lock) {
                this.listener.setLocalDevice(localDevice);
                List<MergeResult> mergeResult = this.database.clearRoutesForCloud();
                if (!mergeResult.isEmpty()) {
                    this.listener.updateExplorerServices(mergeResult);
                }
            }
        }
    }

    /**
     * Runs under lock so that the lookup does not interleave with a merge or removal notified by
     * this manager.
     */
    List<DeviceServices> findDevicesByService(String serviceId) {
        List<DeviceServices> findDevicesByService;
        synchronized (this.lock) {
            findDevicesByService = this.database.findDevicesByService(serviceId);
        }
        return findDevicesByService;
    }

    /**
     * Does not check disabledTypes, so a device can be removed whatever the network state. The
     * listener is notified only if the uuid was cached.
     */
    public void removeDevice(String deviceId) {
        synchronized (this.lock) {
            MergeResult result = this.database.removeDeviceById(deviceId);
            if (result != null) {
                List<MergeResult> results = new ArrayList();
                results.add(result);
                this.listener.updateExplorerServices(results);
            }
        }
    }

    /**
     * Wraps a single device in a list so it goes through the same checks as removeRoutes.
     */
    public void removeRoute2(Explorer explorer, DeviceServices deviceInfo) {
        List<DeviceServices> devices = new ArrayList();
        devices.add(deviceInfo);
        removeRoutes(explorer, devices);
    }

    /**
     * Reports from a disabled transport are ignored; that type's routes were already stripped when
     * it was disabled.
     */
    public void removeRoutes(Explorer explorer, List<DeviceServices> deviceInfos) {
        synchronized (this.lock) {
            if (this.disabledTypes.contains(explorer.getTransportType())) {
                return;
            }
            List<MergeResult> mergeResult = this.database.removeRoutes(explorer, deviceInfos);
            if (!mergeResult.isEmpty()) {
                this.listener.updateExplorerServices(mergeResult);
            }
        }
    }

    /**
     * Skips the manager lock and relies on the database's deviceLock.
     */
    public DeviceInfo getDevice(String uuid) {
        return this.database.getDevice(uuid);
    }
}
