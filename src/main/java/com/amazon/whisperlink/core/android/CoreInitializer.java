/*
 * Supplies the core service with what it builds this app's platform from, and fills the platform
 * when initialize is called. initialize sets the local device, registers the in-process and cache
 * channels, then one channel per EndpointManager class named in the core service's manifest
 * meta-data, and last adds the hash-services feature. loadServices reads that meta-data on each
 * call, and the object serves as its own service loader. The device uuid is generated once and
 * kept in shared preferences, so it stays the same across restarts of the app.
 */
package com.amazon.whisperlink.core.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.amazon.whisperlink.activity.ActivityRegistrar;
import com.amazon.whisperlink.core.system.HashServicesFeature;
import com.amazon.whisperlink.core.system.Initializer;
import com.amazon.whisperlink.core.system.SystemServiceBase;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceType;
import com.amazon.whisperlink.discovery.Explorer;
import com.amazon.whisperlink.discovery.privacy.ActivityPrivacyManager;
import com.amazon.whisperlink.platform.Component;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.subscription.PropertyBroker;
import com.amazon.whisperlink.transport.CacheTransportFactory;
import com.amazon.whisperlink.transport.EndpointManager;
import com.amazon.whisperlink.transport.memory.MemoryTransportFactory;
import com.amazon.whisperlink.util.Log2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * What the core service builds the platform of this app from: the in-process channel that
 * connects the app's own services, the external channels and explorers named in the core
 * service's manifest meta-data (key: the interface, value: the implementing class), and this
 * device, identified by a uuid kept in the app's preferences.
 */
public class CoreInitializer implements Initializer<Component<?>>, Initializer.ServiceLoader {
    private static final String TAG = "CoreInitializer";
    /** The in-process channel, also the platform's name. */
    static final String LOCAL_CHANNEL = "memory";

    private final Context context;

    public CoreInitializer(Context context) {
        // Holds the application context rather than the one passed in, so this object keeps no
        // reference to the service that created it; getPackageName, loadServices and localUuid all
        // use it.
        this.context = context.getApplicationContext();
    }

    @Override
    public String getPlatformName() {
        return LOCAL_CHANNEL;
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public ServiceLoader getServiceLoader() {
        return this;
    }

    @Override
    /** The property broker of this device with its subscription service, and the activity registrar. */
    public Map<String, SystemServiceBase> getSystemServices() {
        // Each service is keyed by the sid of its own description, and the broker's subscription
        // service is a separate entry; equal sids would make a later put replace an earlier one.
        Map<String, SystemServiceBase> services = new HashMap<>();
        ActivityRegistrar activities = new ActivityRegistrar();
        services.put(activities.getDescription().getSid(), activities);
        PropertyBroker broker = new PropertyBroker();
        services.put(broker.getDescription().getSid(), broker);
        services.put(broker.subscriptions.getDescription().getSid(), broker.subscriptions);
        return services;
    }

    @Override
    public Map<String, Explorer> getExplorers() {
        return new HashMap<>();
    }

    @Override
    public String getCapacityId() {
        return null;
    }

    @Override
    public ActivityPrivacyManager getActivityPrivacyManager() {
        return null;
    }

    @Override
    public void initialize(Platform platform) {
        // The device is named by the model, identified by the persisted uuid and always typed as a
        // phone, whatever the hardware.
        platform.setLocalDevice(new DeviceInfo(Build.MODEL, localUuid(), DeviceType.PHONE.getValue()));
        // Built-in channels pass a transport factory and no endpoint manager; the channels loaded
        // below pass the reverse.
        platform.addChannel(LOCAL_CHANNEL, null, new MemoryTransportFactory());
        platform.addChannel(CacheTransportFactory.NAME, null, new CacheTransportFactory());
        // Every class listed under the EndpointManager key must implement it, or the cast throws
        // and initialize ends before the feature is added.
        for (Object endpoint : loadServices(EndpointManager.class)) {
            EndpointManager channel = (EndpointManager) endpoint;
            platform.addChannel(channel.getId(), channel, null);
        }
        platform.addFeature(HashServicesFeature.class, new HashServicesFeature());
    }

    /** Instances of the classes the core service's meta-data names for the type. */
    @Override
    public List<?> loadServices(Class<?> type) {
        List<Object> services = new ArrayList<>();
        try {
            // Reads the meta-data of the core service's own manifest entry; without GET_META_DATA
            // the bundle would come back null.
            Bundle metaData = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, WhisperLinkCoreService.class), PackageManager.GET_META_DATA).metaData;
            // The key is the interface's full name and the value a comma-separated list of class
            // names; for example "a.B, c.D" yields two instances, each name trimmed.
            String names = metaData == null ? null : metaData.getString(type.getName());
            if (names != null) {
                for (String name : names.split(",")) {
                    Class<?> cls = Class.forName(name.trim());
                    try {
                        // A constructor taking a Context is preferred; the no-argument one is used
                        // only when that is missing.
                        services.add(cls.getConstructor(Context.class).newInstance(context));
                    } catch (NoSuchMethodException e) {
                        services.add(cls.newInstance());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unknown class or a throwing constructor, ends the loop:
            // instances made before it are still returned and later names are dropped.
            Log2.error(TAG, "Cannot load " + type.getName(), e);
        }
        return services;
    }

    private String localUuid() {
        SharedPreferences prefs = context.getSharedPreferences("whisperlink", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        // Only the first call generates a uuid; apply writes it in the background, and later calls
        // read the stored value.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
