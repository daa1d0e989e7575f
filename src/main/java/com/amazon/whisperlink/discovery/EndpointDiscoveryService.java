/*
 * Lets callers register a discovery filter (a map of parameters) together with a DeviceCallback,
 * and pushes matching service endpoints to that callback as servicesUpdate calls. addServiceFilter
 * and refresh send a snapshot of known devices at once and may start explorer searches;
 * updateExplorerServices later applies the registrar's merge results to each filter's stored list
 * and notifies again. Timed searches record PendingRefresh entries per explorer, and
 * onSearchComplete or the SearchCompleteTask timer sends refreshComplete once a refresh has no
 * explorers left. The filterCallbacks monitor guards the registry and localDevice, and the
 * refreshExplorerIds monitor guards the explorer ids and pending refreshes. Where both the device
 * manager lock and filterCallbacks are taken, the device manager lock comes first.
 */
package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.annotation.Concurrency;
import android.support.annotation.NonNull;
import com.amazon.whisperlink.core.system.SystemServiceBase;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceServices;
import com.amazon.whisperlink.device.FilterService;
import com.amazon.whisperlink.device.ServiceEndpointData;
import com.amazon.whisperlink.device.ServiceUpdates;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.CollectionUtils;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperplay.filter.DiscoveryFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Endpoint discovery service is a special system service.
 * Other services can register a service filter with endpoint discovery service. The
 * endpoint discovery service forwards the matching service endpoints to the callbacks
 * registered for each filter.
 */
public class EndpointDiscoveryService extends SystemServiceBase implements FilterService.ServiceFilterIface {
    private static final String logTag = "EndpointDiscoveryService";
    /**
     * Used when setSearchInterval gets a non-positive value: 60000 ms, so the completion timer
     * fires one minute after scheduling.
     */
    private static final int defaultSearchIntervalMs = 60000;

    /**
     * Descriptor returned by getDescriptor; it is static, so all instances share it.
     */
    private static Description endpointDescriptor = new Description("amzn.endpoint", null, 3, 0, 0,
            (short) 1);
    /**
     * Static, so a call to setSearchInterval on any instance changes the delay that
     * scheduleSearchComplete uses for every instance.
     */
    private static int searchIntervalMs = defaultSearchIntervalMs;
    /**
     * Factory passed with every callback registration in registerListener; one instance is shared
     * across all registrations.
     */
    private static ServiceUpdates.ServicesUpdateClient.ClientFactory serviceListener = new ServiceUpdates.ServicesUpdateClient.ClientFactory();

    /**
     * Written under the filterCallbacks monitor and read by computeFilterResult for the household
     * and account checks.
     */
    private DeviceInfo localDevice;

    /**
     * Explorer ids with a timed search in progress, kept without duplicates. Its own monitor also
     * guards pendingRefreshes.
     */
    @Concurrency.GuardedBy(value = "refreshExplorerIds")
    private List<String> refreshExplorerIds = new ArrayList<>();
    /**
     * One entry per filter and callback that still waits for its explorers before refreshComplete
     * is sent.
     */
    @Concurrency.GuardedBy(value = "refreshExplorerIds")
    private List<PendingRefresh> pendingRefreshes = new ArrayList<>();
    /**
     * Only touched inside the synchronized scheduleSearchComplete, which cancels the previous
     * timer before it replaces it.
     */
    private Timer searchTimer = null;

    private final RegistrarService registrar;
    private final CallbackConnectionCache callbackRegistry;

    /**
     * Maps each filter to its callbacks and to the last service list sent for it. Its monitor also
     * guards localDevice.
     */
    private DiscoveryFilterRegistry filterCallbacks;

    EndpointDiscoveryService(RegistrarService registrarService, CallbackConnectionCache callbacks) {
        registrar = registrarService;
        callbackRegistry = callbacks;
        filterCallbacks = new DiscoveryFilterRegistry();
    }

    protected Class<?>[] getEventClasses() {
        return new Class[] { ServiceUpdates.class };
    }

    /**
     * Dispatches FilterService Thrift calls to this instance's ServiceFilterIface methods.
     */
    public org.apache.thrift.TProcessor getProcessor() {
        return new FilterService.Processor<>(this);
    }

    /**
     * Example: 0 or -5 gives 60000, and 30000 stays 30000.
     */
    void setSearchInterval(int searchIntervalMs) {
        EndpointDiscoveryService.searchIntervalMs =
                searchIntervalMs <= 0 ? defaultSearchIntervalMs : searchIntervalMs;
    }

    /**
     * Taken under the same lock as computeFilterResult's callers, so a filter pass never sees the
     * device change partway through.
     */
    protected void setLocalDevice(DeviceInfo deviceInfo) {
        synchronized (filterCallbacks) {
            localDevice = deviceInfo;
        }
    }

    /** Applies the given merge results to the services stored for every registered filter and
     * notifies the filter's callbacks when the stored services changed.
     * @param mergeResults the merge results of the registrar
     */
    protected void updateExplorerServices(List<DiscoveryManager.MergeResult> mergeResults) {
        // Held across every filter, so stored lists and notifications cannot interleave with
        // addServiceFilter, refresh or unregisterCallback.
        synchronized (filterCallbacks) {
            for (DiscoveryFilter filter : filterCallbacks.getKeys()) {
                // Create a copy of the current list of types
                List<ServiceEndpointData> prevServices = new ArrayList<>();
                // prevServices is a new list, so edits here do not touch the list held by the
                // registry until updateServices stores the result.
                prevServices.addAll(filterCallbacks.getTypes(filter));

                // Maintain a list of new services found
                List<ServiceEndpointData> recognisedAsNew = new ArrayList<>();

                // Set when any merge result removes, replaces or adds an entry. If it stays false,
                // this filter's callbacks get no call.
                boolean updateNeeded = false;
                for (DiscoveryManager.MergeResult merge : mergeResults) {
                    //handle lost devices
                    if (merge.getLostServices().containsKey(filter.getServiceIdentifier())) {
                        // A lost service drops the first entry for that device uuid. The continue
                        // skips the found-service handling for this merge result.
                        ServiceEndpointData toRemove =
                                removeTransportById(prevServices, merge.getDevice().getDevice().getUuid());
                        updateNeeded = updateNeeded || (toRemove != null);
                        continue;
                    }

                    Description service = merge.getFoundServices().get(filter.getServiceIdentifier());
                    if (service == null) {
                        // With no matching found service, no device change and no routes, this
                        // merge result has nothing for the filter.
                        if (!merge.isDeviceChanged() && merge.getRoutes().isEmpty()) {
                            continue;
                        }
                        // No matching found service; take the service from the device if it has one
                        for(Description deviceService : merge.getDevice().getServices()) {
                            if(deviceService.getSid().equals(filter.getServiceIdentifier())) {
                                service = deviceService;
                                break;
                            }
                        }
                        if(service == null) {
                            continue;
                        }
                        // The old entry is removed first so the device is replaced, not listed
                        // twice. If the filter no longer passes, the entry stays removed and
                        // updateNeeded reports the removal.
                        ServiceEndpointData prev = removeTransportById(prevServices, merge.getDevice().getDevice().getUuid());
                        updateNeeded = updateNeeded || (prev != null);
                        // Passing prev != null as the update flag makes computeFilterResult list
                        // the matched routes that are not in merge.getRoutes().
                        FilterResult result = computeFilterResult(filter, merge.getDevice().getDevice(), merge.getRoutes(), prev != null);
                        if (result.isActive()) {
                            ServiceEndpointData serviceData = new ServiceEndpointData(
                                merge.getDevice().getDevice(),
                                service,
                                result.transports);
                            // Example: merge routes [inet, cloud] with matched routes [inet] leave
                            // newServices empty, so the entry is held in recognisedAsNew. Merge
                            // routes [cloud] with matched routes [inet, cloud] give newServices
                            // [inet], so the entry is added directly.
                            if (prev != null && result.newServices.isEmpty()) {
                                //this is a update for an existing service and there are no new services
                                //so send it separately.
                                recognisedAsNew.add(serviceData);
                            } else {
                                prevServices.add(serviceData);
                            }
                            updateNeeded = true;
                        }
                    } else {
                        // For a found service, no existing entry is removed and newServices stays
                        // null; the entry is appended when the filter passes.
                        FilterResult result = computeFilterResult(filter, merge.getDevice().getDevice(), merge.getRoutes(), false);
                        if (result.isActive()) {
                            ServiceEndpointData serviceData = new ServiceEndpointData(
                                merge.getDevice().getDevice(),
                                service,
                                result.transports);
                            prevServices.add(serviceData);
                            updateNeeded = true;
                        }
                    }
                }

                //first notify the state without the separately sent updates,
                //then send the complete current state
                if (updateNeeded) {
                    // Held entries go out in a second call. Example: stored [A, B] with B updated
                    // and no new routes gives a first call with [A], then a second call with [A,
                    // B'], and [A, B'] is what ends up stored.
                    if (!recognisedAsNew.isEmpty()) {
                        List<ServiceEndpointData> noChangeState = new ArrayList<>();
                        noChangeState.addAll(prevServices);
                        updateServices(filter, noChangeState);
                        prevServices.addAll(recognisedAsNew);
                    }
                    updateServices(filter, prevServices);
                }
            }
        }
    }

    /** Remove the first ServiceEndpointData from the list whose device matches the given uuid,
     * and return it.  Return null if no such entry exist.
     */
    private static ServiceEndpointData removeTransportById(List<ServiceEndpointData> serviceList, String uuid) {
        // Only the first match is removed. The loop returns right after remove, so the cached
        // count never indexes past the shrunken list. uuid must not be null.
        for(int i = 0, count = serviceList.size(); i < count; ++i) {
            if(uuid.equals(serviceList.get(i).getDevice().getUuid())) {
                return serviceList.remove(i);
            }
        }
        return null;
    }

    /** Given a device, the local device and a discovery filter,
     *  compute a (transitional) filter result, in order to prepare for a callback
     *  to the client.
     */
    private FilterResult computeFilterResult(DiscoveryFilter filter, DeviceInfo device,
            List<String> existingTransports, boolean isUpdate) {
        // Both branches compare the device against localDevice. A failing check returns a
        // FilterResult whose active is false, which isActive treats as no match.
        if (filter.getSameHousehold()) {
            if (filter.passesHousehold(device, localDevice)) {
                // same household, pass!
            } else {
                // otherwise fail!
                return new FilterResult();
            }
        } else {
            if (filter.passesAccount(device, localDevice)) {
                // same account or not care account, pass!
            } else {
                // otherwise fail!
                return new FilterResult();
            }
        }

        // An empty channel list means any route of the device matches, and transports stays empty
        // in the result.
        List<String> transports = filter.getChannels();
        List<String> routes;
        if (transports.isEmpty()) {
            routes = new ArrayList<>(device.getRoutes().keySet());
        } else {
            routes = new ArrayList<>(transports);
            // Keeps only the channels that the device has a route for, in channel order. Walking
            // backwards lets removals avoid shifting entries not yet visited.
            for (int idx = routes.size() - 1; idx >= 0; idx--) {
                if(!device.getRoutes().containsKey(routes.get(idx))) {
                    routes.remove(idx);
                }
            }

            //Move the first matched route to the front of the preferred list.
            if(transports.size() > 1 && !routes.isEmpty()) {
                transports.remove(routes.get(0));
                transports.add(0, routes.get(0));
            }
        }

        //for an update of an existing service, collect the routes that were not known before
        FilterResult result = new FilterResult();
        // active is true here, but isActive still returns false when no route matched.
        result.active = true;
        result.transports = transports;
        result.matchedServices = routes;
        // newServices is filled only for updates and is null otherwise.
        if(isUpdate) {
            result.newServices = new ArrayList<>(result.matchedServices);
            for (int i = result.newServices.size() - 1; i >= 0; --i) {
                if (existingTransports.contains(result.newServices.get(i))) {
                    result.newServices.remove(i);
                }
            }
        }
        return result;
    }

    /** The result of a filter, computed by
     * {@link #computeFilterResult(DiscoveryFilter, DeviceInfo, List, boolean)}.
     */
    private static class FilterResult {
        /**
         * A bare FilterResult is inactive, which is how computeFilterResult reports a failed
         * household or account check.
         */
        private boolean active = false;

        private List<String> transports;

        /**The matched routes that were not in the existing routes */
        private List<String> newServices;

        /**All the routes matched by the filter */
        private List<String> matchedServices;

        /**
         * matchedServices is null on a failed result; the short-circuit on active keeps it from
         * being read.
         */
        private boolean isActive() {
            return active && !matchedServices.isEmpty();
        }
    }

    /** Returns the known service endpoints that pass the given filter.
     */
    private List<ServiceEndpointData> getServicesForFilter(DiscoveryFilter filter) {
        String sid = filter.getServiceIdentifier();
        // A filter with no service identifier gets an empty immutable list and no device lookup.
        if (StringUtils.isEmpty(sid)) {
            return Collections.emptyList();
        }
        return buildServiceList(filter, registrar.getExplorers().getDeviceManager().findDevicesByService(sid));
    }

    /* Timer task which cancels the searches of the refreshing explorers,
    * or completes the pending refreshes if there are none left.
    */
    private class SearchCompleteTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread. onSearchComplete is called after the monitor is released,
            // so refreshComplete callbacks are not sent while this lock is held.
            boolean completeAll = false;
            // Holds the monitor only for the check and the cancel call.
            synchronized (refreshExplorerIds) {
                try {
                    Log2.debug(logTag, "Complete search for: " + refreshExplorerIds);
                    // With no explorers left, every pending refresh is completed.
                    if(refreshExplorerIds.isEmpty()) {
                        completeAll = true;
                    } else {
                        // The cancel call gets a copy of the ids. The pending refreshes stay until
                        // onSearchComplete runs for those explorers.
                        registrar.cancelSearch(new ArrayList<>(refreshExplorerIds));
                    }
                } catch (org.apache.thrift.TException e) {
                    Log2.error(logTag, "Exception in canceling searches", e);
                    // On failure the ids are dropped and every pending refresh is completed, so
                    // none is left waiting.
                    refreshExplorerIds.clear();
                    completeAll = true;
                }
            }
            if (completeAll) {
                onSearchComplete(null);
            }
        }
    }

    public void addServiceFilter(Map<String, String> filter, DeviceCallback callback) {
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        // The device manager lock is taken before filterCallbacks, the same order refresh uses.
        synchronized (registrar.getExplorers().getDeviceManager().getLock()) {
            synchronized(filterCallbacks) {
                DiscoveryFilter discoveryFilter = new DiscoveryFilter(filter);
                //Check whether the filter and callback combination exists.
                //If not add.
                if(!filterCallbacks.getFilters(discoveryFilter).contains(callback)) {
                    registerListener(callback);
                    filterCallbacks.addFilter(discoveryFilter, callback);
                }

                // The searches are handed to AsyncExecutor first, then a snapshot of the devices
                // already known is stored and sent.
                turnOnAnyAccountSearch(discoveryFilter);
                turnOnTimedSearch(discoveryFilter, callback);
                updateServices(discoveryFilter, getServicesForFilter(discoveryFilter));
            }
        }
    }

    private void registerListener(@NonNull DeviceCallback callback) {
        try {
            // An IllegalArgumentException is only logged, so addServiceFilter still adds the
            // filter.
            callbackRegistry.registerCallback(callback, serviceListener, ServiceUpdates.class);
        } catch (IllegalArgumentException e) {
            Log2.warning(logTag, "Illegal add listener argument: "
                    + NetUtils.describeUserListener(callback) + " Reason:" + e.getMessage());
        }
    }

    public void removeServiceFilter(@NonNull Map<String, String> filter,
                                    @NonNull DeviceCallback callback) {
        // The callback's null check happens in unregisterCallback.
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }
        unregisterCallback(new DiscoveryFilter(filter), callback);
    }

    /**
     * Start an any account search when the registered filters ask for one.
     */
    private void turnOnAnyAccountSearch(DiscoveryFilter filter) {
        // skip filters that only ask for an active search
        if (filter.isActiveSearchOnly()) {
            Log2.debug(logTag, String.format("skip passive all account search: %s", filter));
            return;
        }
        // isAnyAccountSearch is true when the registry reports active keys.
        final boolean anyAccount = isAnyAccountSearch();
        Log2.debug(logTag, String.format("turnOnAnyAccountSearch, any account: %b", anyAccount));
        if (anyAccount) {
            String threadName = logTag + "_acctOn";
            AsyncExecutor.execute(threadName, new Runnable() {
                @Override
                public void run() {
                    try {
                        // The third argument is always false here, since this runs only when
                        // anyAccount is true.
                        registrar.searchAll(null, null, !anyAccount);
                    } catch (org.apache.thrift.TException e) {
                        Log2.error(logTag, "Exception in making specific searches", e);
                    }
                }
            });
        }
    }

    /**
     * Notify listeners who are interested in the given filter.
     */
    private void notifyListeners(DiscoveryFilter filter, CallbackType callbackType,
                                 List<ServiceEndpointData> servicesData) {
        List<DeviceCallback> callbacks = filterCallbacks.getFilters(filter);
        // A filter without callbacks only logs a warning, and nothing is sent.
        if (callbacks.isEmpty()) {
            Log2.warning(logTag, String.format("There is no callback for filter:%s", filter));
            return;
        }
        Log2.debug(logTag, String.format("Listener count for %s is %d", filter, callbacks.size()));
        for (DeviceCallback callback : callbacks) {
            notifyCallback(callback, filter, callbackType, servicesData);
        }
    }

    /**
     * Send DeviceCallback callback.
     * If the callback fails to connect, the callback will be unregistered.
     */
    private void notifyCallback(final DeviceCallback callback,
                                final DiscoveryFilter filter,
                                final CallbackType callbackType,
                                final List<ServiceEndpointData> services) {
        // Invoke a prepared copy of the callback through the callback cache.
        final DeviceCallback callbackCopy = new DeviceCallback(callback);
        // The copy is refreshed and invoked, so the registered callback object stays unchanged and
        // is the one unregistered on failure.
        NetUtils.refreshDevice(callbackCopy);
        CallbackConnectionCache.InvokeResult result = callbackRegistry.invokeCallback(callbackCopy,
                new ClientConnection.ConnectionHandler<ServiceUpdates.ServicesUpdateHandler> () {
            @Override
            public void onSuccess(ServiceUpdates.ServicesUpdateHandler client) throws org.apache.thrift.TException {
                switch (callbackType) {
                    case SERVICE_UPDATE:
                        Log2.debug(logTag, String.format("Sending " +
                                        "service endpoint to the callback:%s, Filter:%s, Snapshot:%s",
                                NetUtils.describeUserListener(callbackCopy), filter, services));
                        // Sends the filter's original parameters with the full current service
                        // list.
                        client.servicesUpdate(filter.getOriginalParams(), services);
                        break;
                    case REFRESH_COMPLETE:
                        Log2.debug(logTag, String.format("Invoking refreshComplete to the callback:%s, Filter:%s",
                                NetUtils.describeUserListener(callbackCopy), filter));
                        // Only the parameters are sent; services is null for this type.
                        client.refreshComplete(filter.getOriginalParams());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int errorType) {
                Log2.error(logTag, "Failed to connect to service updated callback: " + errorType);
                // Only error type 1006 removes the callback. Other errors are only logged.
                if (errorType == 1006) {
                    unregisterCallback(filter, callback);
                }
            }
        });
        // NO_CALLBACK_DATA unregisters the callback, while a rejected execution only logs and
        // keeps it.
        if (result == CallbackConnectionCache.InvokeResult.NO_CALLBACK_DATA) {
            // remove the stale callback
            unregisterCallback(filter, callback);
        } else if (result == CallbackConnectionCache.InvokeResult.REJECTED_EXCEPTION) {
            Log2.warning(logTag, "RejectedExecutionException when invokeCachedCallbackForDevice for "
                    + NetUtils.describeUserListener(callback));
        }
    }

    /**
     * Remove the callback from the given filter, unregister its listener once
     * no filter refers to it any more and drop its pending refreshes.
     */
    private void unregisterCallback(DiscoveryFilter filter,
                                    DeviceCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        synchronized (filterCallbacks) {
            // The listener is unregistered only when no filter refers to the callback any more.
            filterCallbacks.removeFilter(filter, callback);
            if (!filterCallbacks.containsFilter(callback)) {
                unregisterListener(callback);
            }
        }
        // Taken after the filterCallbacks monitor is released, so the two monitors are not nested
        // here.
        synchronized (refreshExplorerIds) {
            for (Iterator<PendingRefresh> it = pendingRefreshes.iterator(); it.hasNext(); ) {
                PendingRefresh refresh = it.next();
                // Drops every pending refresh for this filter and callback, so no refreshComplete
                // is sent for them.
                if (refresh.filter.equals(filter) && callback.equalsTo(refresh.callback)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Call explorers to search if the current search is timed or
     * active transports have been specified, and schedule the search completion.
     */
    private void turnOnTimedSearch(final DiscoveryFilter filter, final DeviceCallback callback) {
        // A search starts when the filter has a restriction or names active transports.
        boolean timed = filter.hasRestriction();
        final List<String> activeTransports = filter.getActiveTransports();
        Log2.debug(logTag, String.format("turn on timed search, filter: %s, isTimedSearch %b, " +
                        "activeTransports %s", filter, timed, activeTransports));
        if (timed || !activeTransports.isEmpty()) {
            final List<String> explorers = new ArrayList<>(CollectionUtils.getExplorerIds(activeTransports));
            // Explorer ids are added without duplicates, so one id covers all refreshes waiting on
            // it.
            synchronized (refreshExplorerIds) {
                for (String explorer : explorers) {
                    if (!refreshExplorerIds.contains(explorer)) {
                        refreshExplorerIds.add(explorer);
                    }
                }
            }
            String threadName = logTag + "_tmdOn";
            AsyncExecutor.execute(threadName, new Runnable() {
                @Override
                public void run() {
                    try {
                        // With no explorers, no search is made, but a pending refresh with an
                        // empty explorer list is still added. The next SearchCompleteTask or
                        // onSearchComplete then completes it.
                        if (!explorers.isEmpty()) {
                            Log2.debug(logTag, String.format("turn on timed active transport searches, " +
                                    "same account: %b, explorers: %s", filter.getSameAccount(), explorers));
                            registrar.searchAll(null, explorers, filter.getSameAccount());
                        }
                        // Runs only after searchAll returns. If searchAll throws, neither the
                        // pending refresh nor the timer is created.
                        addPendingRefresh(filter, callback, explorers);
                        // Each call restarts the timer, so completion comes searchIntervalMs after
                        // the latest timed search.
                        scheduleSearchComplete();
                    } catch (org.apache.thrift.TException e) {
                        Log2.error(logTag, "Exception in making specific searches", e);
                    }
                }
            });
        }
    }

    private void addPendingRefresh(DiscoveryFilter filter, DeviceCallback callback, List<String> explorers) {
        synchronized (refreshExplorerIds) {
            pendingRefreshes.add(new PendingRefresh(filter, callback, explorers));
        }
    }

    private void updateServices(DiscoveryFilter filter, List<ServiceEndpointData> services) {
        // Store the services state for comparing future updates
        storeServicesForFilter(filter, services);
        notifyListeners(filter, CallbackType.SERVICE_UPDATE, services);
    }

    private void addDeviceIfAbsent(List<DeviceInfo> devicesList, DeviceInfo deviceInfo) {
        // Uses DeviceInfo equality, so each device is listed once.
        if (!devicesList.contains(deviceInfo)) {
            devicesList.add(deviceInfo);
        }
    }

    private void storeServicesForFilter(DiscoveryFilter filter, List<ServiceEndpointData> services) {
        filterCallbacks.putTypes(filter, services);
    }

    /**
     * Selects which ServicesUpdateHandler method notifyCallback calls.
     */
    private enum CallbackType {
        SERVICE_UPDATE,
        REFRESH_COMPLETE,
    }

    /** Remove a callback listener
     * @param callback the callback client
     */
    private void unregisterListener(@NonNull DeviceCallback callback) {
        try {
            // An IllegalArgumentException is only logged, so unregisterCallback still finishes its
            // pending refresh cleanup.
            callbackRegistry.unregisterCallback(callback);
        } catch (IllegalArgumentException e) {
            Log2.warning(logTag, "Illegal remove listener argument: "
                    + NetUtils.describeUserListener(callback) + " Reason:" + e.getMessage());
        }
    }

    /**
     * Method to request connectivity verification with the given devices.
     * @param devices List of devices to which connectivity should be tested
     */
    private void verifyConnectivity(List<DeviceInfo> devices) {
        try {
            // A TException is only logged, so buildServiceList still returns its endpoints.
            registrar.verifyConnectivity(devices);
        } catch (org.apache.thrift.TException e) {
            Log2.error(logTag, "Exception in verifying connectivity with registrar", e);
        }
    }

    private List<ServiceEndpointData> buildServiceList(DiscoveryFilter filter,
                                                       List<DeviceServices> deviceServicesList) {
        List<ServiceEndpointData> endpoints = new ArrayList<>();
        List<DeviceInfo> reachibileDevices = new ArrayList<>();
        for (DeviceServices deviceServices : deviceServicesList) {
            DeviceInfo deviceInfo = deviceServices.getDevice();
            // Only the first description of each device is used, and the list must not be empty.
            Description description = deviceServices.getServices().get(0);
            // Empty existing routes with isUpdate false, so newServices stays null.
            FilterResult result = computeFilterResult(filter, deviceInfo, Collections.<String>emptyList(), false);
            if (result.isActive()) {
                Log2.debug(logTag, String.format("getServicesForFilter: adding: Device: %s, Description: %s, channel: %s",
                        NetUtils.describeDevice(deviceInfo), description, result.transports));
                endpoints.add(new ServiceEndpointData(deviceInfo, description, result.transports));
                addDeviceIfAbsent(reachibileDevices, deviceInfo);
            } else {
                Log2.debug(logTag, "getServicesForFilter: did not pass filter, uuid=" + deviceInfo.getUuid());
            }
        }
        // Connectivity is requested for every device that passed the filter.
        verifyConnectivity(reachibileDevices);
        return endpoints;
    }

    private boolean isAnyAccountSearch() {
        return filterCallbacks.hasActiveKeys();
    }

    /**
     * Schedule search complete timer to ensure that
     * searches are always cancelled after retrieving
     * existing services.
     */
    private synchronized void scheduleSearchComplete() {
        // Only the latest schedule fires. Example: with 60000 ms, the task runs one minute after
        // the last call.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new Timer("ServiceDiscoveryTimer");
        searchTimer.schedule(new SearchCompleteTask(), searchIntervalMs);
        Log2.debug(logTag, String.format("scheduled search complete, %d", searchIntervalMs));
    }

    /**
     * Marks the search of the given explorer as complete and notifies the
     * pending refreshes that have no explorers left.
     * Call with explorerId = null to complete all pending refreshes.
     */
    protected void onSearchComplete(String explorerId) {
        List<PendingRefresh> toNotify = new ArrayList<>();
        synchronized (refreshExplorerIds) {
            // An explorer id that is not tracked returns without changes, so a repeated completion
            // for the same id is ignored.
            if (explorerId != null && !refreshExplorerIds.remove(explorerId)) {
                return;
            }
            Log2.debug(logTag, String.format("searchComplete with %s, refreshingExplorerIds is now: %s",
                    explorerId, refreshExplorerIds));
            for (Iterator<PendingRefresh> i = pendingRefreshes.iterator(); i.hasNext(); ) {
                PendingRefresh refresh = i.next();
                if (explorerId == null) {
                    // A null id clears every list, so every pending refresh is notified.
                    refresh.explorerIds.clear();
                } else {
                    refresh.explorerIds.remove(explorerId);
                }
                Log2.debug(logTag, String.format("updated activeExplorerIds to %s for filter %s", refresh.explorerIds, refresh.filter));
                if (refresh.explorerIds.isEmpty()) {
                    toNotify.add(refresh);
                    i.remove();
                }
            }
        }
        // Callbacks are invoked after the monitor is released.
        for (PendingRefresh pr : toNotify) {
            notifyCallback(pr.callback, pr.filter, CallbackType.REFRESH_COMPLETE, null);
        }
    }

    @Override
    public Description getDescriptor() {
        return endpointDescriptor;
    }

    public Object getHandler() {
        return this;
    }

    public boolean refresh(Map<String, String> filter, DeviceCallback callback) {
        Log2.debug(logTag, String.format("refresh: %s", filter));
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }

        final DiscoveryFilter discoveryFilter = new DiscoveryFilter(filter);
        // Only filters with a restriction can be refreshed; others return false.
        if (!discoveryFilter.hasRestriction()) {
            Log2.debug(logTag, "Skip refresh. Not a timed search");
            return false;
        }
        synchronized (registrar.getExplorers().getDeviceManager().getLock()) {
            synchronized (filterCallbacks) {
                // The filter and callback pair must already be registered through
                // addServiceFilter.
                if (!filterCallbacks.getFilters(discoveryFilter).contains(callback)) {
                    Log2.debug(logTag, "Skip refresh. Do not know the filter/callback");
                    return false;
                }
                // Dropping the stored list makes the snapshot below start fresh for this filter.
                filterCallbacks.removeTypes(discoveryFilter);
                turnOnTimedSearch(discoveryFilter, callback);
                updateServices(discoveryFilter, getServicesForFilter(discoveryFilter));
                return true;
            }
        }
    }

    private static class PendingRefresh {
        DiscoveryFilter filter;
        DeviceCallback callback;
        /**
         * Holds its own copy of the explorer ids, so removals in onSearchComplete do not alter the
         * caller's list.
         */
        List<String> explorerIds = new ArrayList<>();

        public PendingRefresh(DiscoveryFilter filter, DeviceCallback callback, List<String> explorerIds) {
            this.filter = filter;
            this.callback = callback;
            this.explorerIds.addAll(explorerIds);
        }
    }
}
