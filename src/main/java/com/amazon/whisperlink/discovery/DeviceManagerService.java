/*
 * Serves the explorer Thrift interface, taking remote devices' service lists into an
 * ExplorerManager and answering queries about this device. Found and lost services are routed
 * through the Explorer looked up by explorer id. Local answers are read from the current platform
 * registrar on each call. exchangeDeviceServices hands registration to a background task and
 * replies at once with the local device and its services.
 */
package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.core.system.PlatformCoreManager;
import com.amazon.whisperlink.core.system.SystemServiceBase;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.DeviceServices;
import com.amazon.whisperlink.device.ExplorerService;
import com.amazon.whisperlink.device.UserInfo;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerService extends SystemServiceBase implements ExplorerService.Iface {

    private static final String TAG = "DeviceManagerService";

    private final ExplorerManager registry;

    public DeviceManagerService(ExplorerManager deviceRegistry) {
        Log2.debug(TAG, "DeviceManagerService instantiating");
        this.registry = deviceRegistry;
    }

    /**
     * Asks the current PlatformCoreManager on every call rather than caching, so answers include
     * services registered since this service started.
     */
    private List<Description> getLocalServices() {
        return PlatformCoreManager.currentInstance().getRegistrar().getLocalRegisteredServices();
    }

    @Override
    public DeviceServices exchangeDeviceServices(final DeviceServices deviceServices, final String explorerId) throws org.apache.thrift.TException {

        // Checked before scheduling so the caller gets a TException right away; an empty service
        // list still passes.
        if (deviceServices == null || deviceServices.getDevice() == null || deviceServices.getServices() == null ) {
            throw new org.apache.thrift.TException("Illegal Arguments. Device/Services cannot be null :" + deviceServices);
        }
        // Registration runs off the request thread; a TException from remoteServicesFound there is
        // only logged and never reaches the remote caller.
        AsyncExecutor.execute("DeviceManagerService_SvcExchng", new Runnable() {
            @Override
            public void run() {
                try {
                    remoteServicesFound(deviceServices.getDevice(), deviceServices.getServices(), explorerId);
                } catch (org.apache.thrift.TException e) {
                    Log2.error(TAG, "Exception when adding services from device :" +
                            NetUtils.describeDevice(deviceServices.getDevice()), e);
                }
            }
        });

        // Uses getLocalDevice(false), as getDeviceServices does, whereas getFullDeviceInfo passes
        // true.
        return new DeviceServices(NetUtils.getLocalDevice(false), getLocalServices());
    }

    public org.apache.thrift.TProcessor getProcessor() {
        return new ExplorerService.Processor<DeviceManagerService>(this);
    }

    @Override
    public void remoteServicesFound(DeviceInfo device, List<Description> services, String explorerId) throws org.apache.thrift.TException {
        if (services == null || explorerId == null || device == null) {
            throw new org.apache.thrift.TException("None of the arguments can be null");
        }
        // An empty list is accepted and only logged; the device itself is still added below.
        if (services.isEmpty()) {
            Log2.info(TAG, "Number of services advertised device :" + NetUtils.describeDevice(device)
                    + " is empty");
        }
        Explorer explorer = this.registry.getExplorer(explorerId);
        // An unknown explorer id ends the call quietly: nothing is added and no exception reaches
        // the caller.
        if (explorer == null) {
            Log2.error(TAG, "Explorer with Id :" + explorerId + ", could not be found");
            return;
        }
        // The device is added first, then each service in list order, each tied to the same
        // explorer and device.
        registry.addDevice(explorer, device);
        for (Description descr : services) {
            registry.addService(explorer, descr, device);
        }
    }

    @Override
    public void deregisterUserListener(DeviceCallback userListener) {

    }

    @Override
    public UserInfo getCurrentUserInfo(boolean user) {
        return null;
    }

    @Override
    public void registerUserListener(DeviceCallback userListener, boolean removeExisting) {
    }

    @Override
    public DeviceServices getDeviceServicesBySid(String sid) {
        List<Description> services = new ArrayList<Description>();
        // An unknown or empty sid yields an empty service list, but the reply still carries the
        // full local device info.
        Description service = getLocalService(sid);
        if (service != null) {
            services.add(service);
        }
        return new DeviceServices(getFullDeviceInfo(), services);
    }

    @Override
    public void remoteServicesLost(DeviceInfo device, List<Description> services, String explorerId) throws org.apache.thrift.TException {
        if (services == null || explorerId == null || device == null) {
            throw new org.apache.thrift.TException("None of the arguments can be null");
        }
        if (services.isEmpty()) {
            Log2.info(TAG, "Number of services advertised device :" + NetUtils.describeDevice(device) + " is 0");
        }
        // Unlike remoteServicesFound, the device itself is never removed here, only the listed
        // services.
        Explorer explorer = this.registry.getExplorer(explorerId);
        if (explorer == null) {
            Log2.error(TAG, "Explorer with Id :" + explorerId + ", could not be found");
            return;
        }

        for (Description descr : services) {
            this.registry.removeService(explorer, descr, device);
        }
    }

    @Override
    public Description getDescriptor() {
        return NetUtils.getDeviceManagerDescription();
    }

    @Override
    public Description getLocalService(String sid) {
        // Null or empty sid returns null without querying the registrar; otherwise the first local
        // service whose sid matches exactly is returned.
        if (StringUtils.isEmpty(sid)) {
            return null;
        }
        List<Description> localServices = getLocalServices();
        for (Description service : localServices) {
            if (sid.equals(service.getSid())) {
                return service;
            }
        }
        return null;
    }

    @Override
    public DeviceCallback getDataExporterFor(String sid) {
        // The sid is passed unchecked to RegistrarStore, and whatever it returns is paired with
        // the local device.
        return new DeviceCallback(NetUtils.getLocalDevice(false), RegistrarStore.getInstance().getDataExporterFor(sid));
    }

    public Object getSelf() {
        return this;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    public DeviceInfo getFullDeviceInfo() {
        return NetUtils.getLocalDevice(true);
    }

    @Override
    public DeviceServices getDeviceServices() {
        return new DeviceServices(NetUtils.getLocalDevice(false), getLocalServices());
    }
}
