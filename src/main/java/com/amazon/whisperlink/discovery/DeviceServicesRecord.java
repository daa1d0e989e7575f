/*
 * Keeps one device's combined discovery state: a base DeviceInfo, its services keyed by sid, and
 * for each explorer key an enabled flag and a per-explorer DeviceInfo. Explorers are switched on
 * by enableFilter and off by disableFilter or updateExplorers, and each switch changes what the
 * readers return. getRecord, getFilteredRecord and getActiveRecord rebuild a fresh copy of the
 * base through buildRecord. getServices and the InState methods answer only when hasEnabledFilter
 * equals the caller's flag. Every public instance method synchronizes on the record, so all maps
 * share one lock, and enabling an inet-capable explorer also logs counter metrics.
 */
package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.core.system.PlatformCoreManager;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.util.DeviceUtil;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class DeviceServicesRecord
{
    private static final String    TAG             = "DeviceServicesRecord";
    /**
     * Copy of the device with routes cleared at construction; buildRecord and getMergedRecord
     * deep-copy it, so it must be non-null before they run.
     */
    private          DeviceInfo baseRecord;
    private final    Map<String, Description> services;
    /**
     * Explorer id to enabled flag; isEnabled reads a missing key as disabled, while a key stored
     * as false still counts for buildRecord's fallback choice.
     */
    private final    Map<String, Boolean>               enabledStates;
    /**
     * Explorer id to the DeviceInfo held for that explorer; getOrCreateExplorer, and callers going
     * through it, insert an empty entry on first lookup.
     */
    private          Map<String, DeviceInfo> explorerRecords;
    /**
     * Priority for choosing whose inet route buildRecord uses, front first; resetPriority seeds it
     * with mdns ahead of tclocal, and moveToFront only reorders entries already present, so no
     * other key is ever added.
     */
    private          LinkedList<String>                 explorerOrder;

    public DeviceServicesRecord(DeviceInfo base)
    {
        this(base, null);
    }

    public DeviceServicesRecord(DeviceInfo base, Description service)
    {
        if (base != null)
        {
            // Routes are cleared on the copy, not on the caller's object.
            baseRecord = new DeviceInfo(base);
            baseRecord.routes = null;
        }
        services = new HashMap<String, Description>();
        if (service != null)
        {
            services.put(service.getSid(), service);
        }
        enabledStates = new HashMap<String, Boolean>();
        explorerRecords = new HashMap<String, DeviceInfo>();
        explorerOrder = new LinkedList<String>();
        // Seeds explorerOrder; without it buildRecord would never find a preferred explorer.
        resetPriority();
    }

    /**
     * Matches when otherInfo is the same device per DeviceUtil.deviceMatches or shares a route on
     * the explorer's transport; with either DeviceInfo null the result is (false, false). For inet
     * with a bestRecord, the route is compared against that record's stored entry for this
     * explorer, created empty if absent, and usesInet is set; otherwise it is compared against
     * thisDI.
     */
    private static FilterResult computeFilterResult(Explorer explorer, DeviceInfo thisDI, DeviceInfo otherInfo,
            DeviceServicesRecord bestRecord)
    {
        boolean matches = false;
        boolean usesInet = false;
        if (otherInfo != null)
        {
            if (thisDI != null)
            {
                matches |= DeviceUtil.deviceMatches(thisDI, otherInfo);
                String name = explorer.getTransportType();
                if (bestRecord != null && "inet".equals(name))
                {
                    DeviceInfo thisDIBest = bestRecord.getOrCreateExplorer(explorer.getId());
                    matches |= DeviceUtil.routeMatches(thisDIBest, otherInfo, name, true);
                    usesInet = true;
                }
                else
                {
                    matches |= DeviceUtil.routeMatches(thisDI, otherInfo, name, true);
                }
            }
        }
        return new FilterResult(matches, usesInet);
    }

    /**
     * Returns null for a null DeviceInfo, a null or empty route map, or no route under
     * discoveryName.
     */
    private Route getRoute(DeviceInfo deviceInfo, String discoveryName)
    {
        if (deviceInfo == null)
        {
            return null;
        }
        Map<String, Route> routes = deviceInfo.routes;
        if (routes == null || routes.size() == 0)
        {
            return null;
        }
        return routes.get(discoveryName);
    }

    /**
     * The order of explorerOrder, not the set's iteration order, decides the winner; null when the
     * set shares no key with it.
     */
    private synchronized String findFirstPreferred(Set<String> list)
    {
        for (String key : explorerOrder)
        {
            if (list.contains(key))
            {
                return key;
            }
        }
        return null;
    }

    /**
     * Passes no bestRecord, so an inet explorer is matched against base itself and usesInet is
     * ignored.
     */
    public static boolean matchesFilter(Explorer explorer, DeviceInfo base, DeviceInfo withAddress)
    {
        return computeFilterResult(explorer, base, withAddress, null).matches;
    }

    private static boolean isTclocalInet(Explorer explorer, String discoveryName)
    {
        // Only the explorer id varies here in practice; true just for the tclocal explorer when
        // the name is inet.
        return "tclocal".equals(explorer.getId()) && "inet".equals(discoveryName);
    }

    /**
     * A null first route equals a null second or one equal to a fresh Route(), so a missing inet
     * route and an empty Route count as the same; otherwise first is deep-copied before
     * DeviceUtil.routeEquals compares.
     */
    private static boolean routesEqual(Route first, Route second)
    {
        if (first == null)
        {
            return second == null || DeviceUtil.routeEquals(new Route(), second);
        }
        return DeviceUtil.routeEquals(first.deepCopy(), second);
    }

    /**
     * Stores the flag only when it differs from isEnabled(key), which reads unknown keys as false,
     * so disabling a never-seen key is no change. The inet-capable enabled set is taken before and
     * after the put; if its size moves, e.g. from one key to two, an inet count metric is logged.
     * Metric failures are logged and swallowed and the change is still reported.
     */
    private synchronized boolean setEnabled(String key, Boolean enable)
    {
        boolean changed = false;
        if (isEnabled(key) != enable)
        {
            SortedSet<String> oldEnabledKeys = getEnabledKeysFor("inet");
            enabledStates.put(key, enable);
            try
            {
                if (enable && getDiscoveryNames(key).contains("inet"))
                {
                    // This key was just been enabled, and it can discover inet.
                    // We record this
                    recordDiscoveryCount(key);
                }

                SortedSet<String> newEnabledKeys = getEnabledKeysFor("inet");
                if (oldEnabledKeys.size() != newEnabledKeys.size())
                {
                    recordInetCount(newEnabledKeys);
                }
            }
            catch (Exception e)
            {
                Log2.debugError(TAG, "Caught error when generating ", e);
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Logs a counter of 1 under the name buildExplorerKey forms for the given inet set.
     */
    private void recordInetCount(SortedSet<String> enabledInet)
    {        // This key has just been enabled. This key may affect the
        // number of unique DeviceInfos we have in inet
        Log2.logMetric(null, buildExplorerKey(enabledInet),
                Log2.LogOperation.MetricType.COUNTER, 1.0);
    }

    /**
     * Drops each route whose transport name some enabled explorer discovers, keeping the others;
     * mutates and returns the same object.
     */
    private DeviceInfo removeFilteredRoutes(DeviceInfo deviceInfo)
    {
        Set<String> enabledDiscoveryNames = getEnabledNames();
        for (String discoveryName : enabledDiscoveryNames)
        {
            deviceInfo.getRoutes().remove(discoveryName);
        }
        return deviceInfo;
    }

    /**
     * Keeps only routes whose transport name some enabled explorer discovers, removing the rest
     * through the iterator so the map is not changed during iteration; an empty route map is
     * returned as is after a debug log.
     */
    private DeviceInfo filterRoutesToEnabled(DeviceInfo deviceInfo)
    {
        if (deviceInfo.getRoutesSize() == 0)
        {
            Log2.debug(TAG, NetUtils.describeDevice(baseRecord) + " is enabled but it does not have any routes.");
        }
        else
        {
            Map<String, Route> routes = deviceInfo.getRoutes();
            Set<String> enabled = getEnabledNames();
            Iterator<Entry<String, Route>> iterator = routes.entrySet().iterator();
            while (iterator.hasNext())
            {
                Entry<String, Route> entry = iterator.next();
                if (!enabled.contains(entry.getKey()))
                {
                    iterator.remove();
                }
            }
        }
        return deviceInfo;
    }

    /**
     * Lazily inserts an empty DeviceInfo, so callers always get a non-null record and leave an
     * entry behind.
     */
    private synchronized DeviceInfo getOrCreateExplorer(String key)
    {
        DeviceInfo deviceInfo = explorerRecords.get(key);
        if (deviceInfo == null)
        {
            deviceInfo = new DeviceInfo();
            explorerRecords.put(key, deviceInfo);
        }
        return deviceInfo;
    }

    private synchronized void resetPriority()
    {
        // addFirst in reverse order leaves the list as mdns, then tclocal.
        explorerOrder.clear();
        explorerOrder.addFirst("tclocal");
        explorerOrder.addFirst("mdns");
    }

    private synchronized void moveToFront(String key)
    {
        // Keys not already listed are ignored, so the list never grows.
        boolean removed = explorerOrder.remove(key);
        if (removed)
        {
            explorerOrder.addFirst(key);
        }
    }

    /**
     * Deep-copies the base and sets its inet route from one explorer: the highest-priority enabled
     * key, else the highest-priority known key even if disabled. With mdns and tclocal both
     * enabled, mdns wins because it sits first. The route put may be null when that explorer has
     * none, and with no listed key known the copy gets no inet entry.
     */
    private synchronized DeviceInfo buildRecord()
    {
        DeviceInfo deviceInfo = baseRecord.deepCopy();
        String preferred = findFirstPreferred(getEnabledKeys());
        if (preferred == null)
        {
            preferred = findFirstPreferred(enabledStates.keySet());
        }
        if (preferred != null)
        {
            DeviceInfo explorerInfo = getOrCreateExplorer(preferred);
            Route route = getRoute(explorerInfo, "inet");
            deviceInfo.putToRoutes("inet", route);
        }
        return deviceInfo;
    }

    private void recordDiscoveryCount(String key)
    {
        // This key has just been enabled. This key may enable more
        // discoveries
        Log2.logMetric(null,
                buildDiscoveryKey(key),
                Log2.LogOperation.MetricType.COUNTER, 1.0);
    }

    /**
     * Looks the explorer up in the platform registry and returns its single transport type; an
     * unregistered key yields an empty list, so it never counts toward inet.
     */
    private List<String> getDiscoveryNames(String key)
    {
        Explorer explorer = getExplorerRegistry().getExplorer(key);
        if (explorer == null)
        {
            return Collections.emptyList();
        }
        List<String> names = new ArrayList<String>();
        names.add(explorer.getTransportType());
        return names;
    }

    /**
     * Set of transport names that at least one enabled explorer discovers.
     */
    private Set<String> getEnabledNames()
    {
        Set<String> discoveryNames = new HashSet<String>();
        for (String key : enabledStates.keySet())
        {
            if (enabledStates.get(key).booleanValue())
            {
                List<String> names = getDiscoveryNames(key);
                discoveryNames.addAll(names);
            }
        }
        return discoveryNames;
    }

    private Set<String> getEnabledKeys()
    {
        Set<String> keys = new HashSet<String>(enabledStates.keySet().size());
        for (String key : enabledStates.keySet())
        {
            if (enabledStates.get(key).booleanValue())
            {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Sorted, so buildExplorerKey produces the same name for the same explorers whatever the map's
     * order.
     */
    private SortedSet<String> getEnabledKeysFor(String discoveryName)
    {
        Set<String> enabledKeys = getEnabledKeys();
        SortedSet<String> ret = new TreeSet<String>();
        for (String key : enabledKeys)
        {
            List<String> names = getDiscoveryNames(key);
            if (names.contains(discoveryName))
            {
                ret.add(key);
            }
        }
        return ret;
    }

    public synchronized DeviceInfo getRecord()
    {
        return buildRecord();
    }

    /**
     * With enabled true, returns the record trimmed to enabled transports while a filter is active
     * and null otherwise; with enabled false, returns the full record regardless of filter state.
     */
    public synchronized DeviceInfo getFilteredRecord(boolean enabled)
    {
        DeviceInfo deviceInfo = buildRecord();
        if (hasEnabledFilter() && enabled)
        {
            return filterRoutesToEnabled(deviceInfo);
        }
        return enabled ? null : deviceInfo;
    }

    // Returns a key that represents a set of Explorers.
    String buildExplorerKey(SortedSet<String> enabledKeys)
    {
        // The name part lists the sorted keys each followed by an underscore, then each key's inet
        // route gets an index. For keys {a, b, c} where b's route equals a's and c's differs, the
        // result is INET_EXPLORERS_a_b_c_0.0.2; an empty set gives INET_EXPLORERS_NONENONE.
        StringBuilder sb = new StringBuilder();
        if (enabledKeys.size() == 0)
        {
            sb.append("NONE");
        }
        else
        {
            for (String key : enabledKeys)
            {
                sb.append(key).append("_");
            }
        }
        StringBuilder uniqueSb = new StringBuilder();
        if (enabledKeys.size() == 0)
        {
            uniqueSb.append("NONE");
        }
        else
        {
            Route[] routes = new Route[enabledKeys.size()];
            int i = 0;
            for (String key : enabledKeys)
            {
                // Creates empty records for keys that have none, so their route is null and such
                // keys compare equal to each other.
                DeviceInfo explorer = getOrCreateExplorer(key);
                Route inetRoute = getRoute(explorer, "inet");
                routes[i] = inetRoute;
                i++;
            }
            // each entry takes the first earlier index j for which
            // routesEqual(routes[i], routes[j]) is true, else its own index
            int[] uniques = new int[enabledKeys.size()];
            for (i = 0; i < uniques.length; i++)
            {
                uniques[i] = i;
                boolean found = false;
                for (int j = 0; j < i && !found; j++)
                {
                    if (routesEqual(routes[i], routes[j]))
                    {
                        uniques[i] = j;
                        found = true;
                    }
                }
                if (i != 0)
                {
                    uniqueSb.append(".");
                }
                uniqueSb.append(uniques[i]);
            }
        }
        return String.format("%s%s%s",
                "INET_EXPLORERS_", sb,
                uniqueSb);
    }

    /**
     * Replaces the base by reference without the constructor's copy and route clearing, so routes
     * on the new record appear in buildRecord and getMergedRecord output.
     */
    public synchronized void setBaseRecord(DeviceInfo deviceInfo)
    {
        baseRecord = deviceInfo;
    }

    /**
     * Acts only on a key that is currently enabled and writes the flag directly, bypassing
     * setEnabled, so no metrics are logged. If the explorer has a stored record, updateExplorers
     * then disables each explorer whose inet route differs from it. Returns true only when the
     * flag went from true to false.
     */
    public synchronized boolean disableFilter(Explorer explorer)
    {
        String key = explorer.getId();
        boolean removed = false;
        if (enabledStates.containsKey(key))
        {
            if (enabledStates.get(key).booleanValue())
            {
                // This key was previously enabled. We now disable it.
                enabledStates.put(key, false);
                if (explorerRecords.containsKey(key))
                {
                    DeviceInfo explorerRecord = explorerRecords.get(key);
                    updateExplorers(explorerRecord);
                }
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Returns true when the key newly became enabled or when explorerRecord matches the base by
     * device or route, so a repeat call can still report true. A just-enabled inet explorer moves
     * to the front unless it is tclocal; explorerRecord is only compared here, not stored.
     */
    public synchronized boolean enableFilter(Explorer explorer, DeviceInfo explorerRecord)
    {
        boolean updated = false;
        updated = setEnabled(explorer.getId(), true);
        FilterResult filterResult = computeFilterResult(explorer, baseRecord, explorerRecord, this);
        if (updated && filterResult.usesInet)
        {
            if (!isTclocalInet(explorer, "inet"))
            {
                moveToFront(explorer.getId());
            }
        }
        updated |= filterResult.matches;
        return updated;
    }

    /**
     * Replaces an existing entry only when Description.isEqualTo reports a difference; returns
     * whether the map changed.
     */
    public synchronized boolean addService(Description service)
    {
        String sid = service.getSid();
        boolean didChange = false;
        if (services.containsKey(sid))
        {
            Description oldEntry = services.get(sid);
            if (!oldEntry.isEqualTo(service))
            {
                services.put(sid, service);
                didChange = true;
            }
        } else
        {
            services.put(sid, service);
            didChange = true;
        }
        return didChange;
    }

    public synchronized boolean hasService(String sid)
    {
        if (StringUtils.isEmpty(sid))
        {
            return false;
        }
        return services.containsKey(sid);
    }

    /**
     * True only when the sid is known and the filter state equals isFiltered; an empty sid is
     * rejected first.
     */
    public synchronized boolean hasServiceInState(boolean isFiltered, String sid)
    {
        if (StringUtils.isEmpty(sid))
        {
            return false;
        }
        return services.containsKey(sid)
                && hasEnabledFilter() == isFiltered;
    }

    /**
     * Null both for an unknown sid and when the filter state differs from isFiltered.
     */
    public synchronized Description getServiceInState(boolean isFiltered, String sid)
    {
        if (hasEnabledFilter() == isFiltered)
        {
            return services.get(sid);
        }
        return null;
    }

    /**
     * Without an active filter returns the full rebuilt record; with one, strips routes on
     * transports that enabled explorers discover.
     */
    public synchronized DeviceInfo getActiveRecord()
    {
        DeviceInfo deviceInfo = buildRecord();
        if (!hasEnabledFilter())
        {
            return deviceInfo;
        } else
        {
            return removeFilteredRoutes(deviceInfo);
        }
    }

    /**
     * Empty unless the filter state matches the request. For the local device, which always counts
     * as filtered, only services NetUtils reports as exposed with an allowed access level are
     * returned.
     */
    public synchronized List<Description> getServices(boolean wantsFilteredServices)
    {
        List<Description> ret = new ArrayList<Description>();
        boolean hasFilter = hasEnabledFilter();
        if (hasFilter == wantsFilteredServices)
        {
            if (NetUtils.isLocalDevice(baseRecord))
            {
                for (Description service : services.values())
                {
                    if (NetUtils.isExposedService(service)
                            && NetUtils.isAccessLevelAllowed(service.getAccessLevel()))
                    {
                        ret.add(service);
                    }
                }
            }
            else
            {
                ret.addAll(services.values());
            }
        }
        return ret;
    }

    /**
     * Disables every explorer whose stored inet route differs from the given one under
     * routesEqual; nothing happens while baseRecord is null. Keys present in explorerRecords but
     * never enabled get an explicit false entry, which makes them candidates for buildRecord's
     * fallback, and no metrics are logged.
     */
    public synchronized void updateExplorers(DeviceInfo updatedAddress)
    {
        if (baseRecord != null)
        {
            Route updatedRoute = getRoute(updatedAddress, "inet");
            for (Entry<String, DeviceInfo> entry : explorerRecords
                    .entrySet())
            {
                Route oldRoute = getRoute(entry.getValue(), "inet");
                if (!routesEqual(updatedRoute, oldRoute))
                {
                    enabledStates.put(entry.getKey(), false);
                }
            }
        }

    }

    public synchronized boolean removeService(String sid)
    {
        boolean hasService = services.containsKey(sid);
        if (hasService)
        {
            services.remove(sid);
            return true;
        }
        return false;
    }

    public synchronized Description getService(String sid)
    {
        return services.get(sid);
    }

    /**
     * The local device always counts as filtered; other devices only while at least one explorer
     * is enabled.
     */
    public synchronized boolean hasEnabledFilter()
    {
        if (NetUtils.isLocalDevice(baseRecord))
        {
            return true;
        }
        for (String key : enabledStates.keySet())
        {
            if (enabledStates.get(key))
            {
                return true;
            }
        }
        return false;
    }

    String buildDiscoveryKey(String explorerKey)
    {
        // For example, key mdns gives INET_DISCOVERY_mdns.
        return String
                .format("%s%s", "INET_DISCOVERY_",
                        explorerKey);
    }

    /**
     * matches is set when the device or a route matched; usesInet when the inet branch with a
     * bestRecord ran.
     */
    private static class FilterResult
    {
        public FilterResult(boolean matches, boolean usesInet)
        {
            this.matches = matches;
            this.usesInet = usesInet;
        }

        boolean matches;
        boolean usesInet;
    }

    public synchronized List<Description> getAllServices()
    {
        // A new list holding every service, ignoring filter state and exposure checks.
        List<Description> result = new ArrayList<Description>();
        result.addAll(services.values());
        return result;
    }

    PlatformCoreManager getExplorerRegistry()
    {
        // Each transport lookup in getDiscoveryNames goes through this singleton.
        return PlatformCoreManager.getInstance();
    }

    public synchronized boolean isEnabled(String explorerKey)
    {
        // Unknown keys read as false.
        Boolean enabled = enabledStates.containsKey(explorerKey) ? enabledStates
                .get(explorerKey) : false;
        return enabled;
    }

    /**
     * Explorer routes are keyed by explorer id, not transport name, so for an explorer holding
     * several routes only the last one iterated survives. Base routes are added afterwards under
     * their transport names and win any clashing key. The result is a deep copy of the base with
     * this map as its routes, independent of enabled flags.
     */
    public synchronized DeviceInfo getMergedRecord()
    {
        DeviceInfo baseClone = baseRecord.deepCopy();
        Map<String, Route> filteredRoutes = new HashMap<String, Route>();
        Map<String, Route> routes;
        for (Entry<String, DeviceInfo> entry : explorerRecords.entrySet())
        {
            routes = entry.getValue().getRoutes();
            if (routes != null)
            {
                for (Entry<String, Route> route : routes.entrySet())
                {
                    filteredRoutes.put(entry.getKey(), route.getValue());
                }
            }
        }
        routes = baseRecord.getRoutes();
        if (routes != null)
        {
            for (Entry<String, Route> entry : routes.entrySet())
            {
                filteredRoutes.put(entry.getKey(), entry.getValue());
            }
        }
        baseClone.setRoutes(filteredRoutes);
        return baseClone;
    }
}
