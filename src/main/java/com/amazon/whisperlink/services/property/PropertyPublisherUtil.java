package com.amazon.whisperlink.services.property;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Visibility;
import com.amazon.whisperlink.subscription.Property;
import com.amazon.whisperlink.subscription.PropertyService;
import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that register, publish and deregister a service's properties with the property
 * broker. Each call opens its own broker connection and closes it before returning. Connection and
 * remote failures are only logged, never thrown, so callers get no signal that a call did not
 * reach the broker.
 */
public class PropertyPublisherUtil {
    private static final String TAG = "WPEN." + PropertyPublisherUtil.class.getSimpleName();

    /**
     * A new Description is built on every call, so a caller may change the returned object without
     * affecting later connections. The broker is addressed by this fixed sid at LOCAL access
     * level, unlike the subscriber endpoint, which uses ALL.
     */
    public static Description createBrokerConfig() {
        Description broker = new Description();
        broker.sid = "amzn.wpen.brok";
        broker.accessLevel = Visibility.LOCAL.getValue();
        return broker;
    }

    /**
     * Deregisters all properties of the service from the Broker.
     */
    public static void deregisterService(Description service) {
        // Every overload without a DeviceInfo argument follows this pattern: callerInfo defaults
        // to NetUtils.getLocalDevice(false).
        deregisterService(service, NetUtils.getLocalDevice(false));
    }

    /**
     * Publishes the given property of the service to the Broker.
     */
    public static void updateProperty(Description service, Property property) {
        updateProperty(service, property, NetUtils.getLocalDevice(false));
    }

    /** Please check above API for details */
    public static void updateProperty(Description service, Property property, DeviceInfo callerInfo) {
        // The single property is wrapped in a one-element list so that only the batch method talks
        // to the broker.
        List<Property> propertys = new ArrayList<Property>(1);
        propertys.add(property);
        updateProperties(service, propertys, callerInfo);
    }

    /** Please check the similar API for details */
    public static void deregisterService(Description service, DeviceInfo callerInfo) {
        // A fresh connection is made per call. Nothing is pooled or kept between calls, so each
        // helper call costs one connect and one close.
        ClientConnection<PropertyService.PropertyHandler, PropertyService.PropertyClient> broker =
                new ClientConnection<>(createBrokerConfig(), new PropertyService.PropertyClient.ClientFactory());
        try {
            // connect() can fail before any remote call is made. That failure is caught as
            // WhisperLinkException and logged with its reason, separately from a TException raised
            // by the remote call itself.
            PropertyService.PropertyHandler handle = broker.connect();
            handle.deregisterAllProperties(service, callerInfo);
        } catch (WhisperLinkException2 e) {
            Log2.error(TAG, "Connection failed when deregister properties from service, service="
                    + service.sid + ", reason=" + e.getErrorCode());
        } catch (TException e) {
            Log2.error(TAG, "Failed to deregister properties from service, service=" + service.sid);
        } finally {
            // Runs on every path, including a failed connect, so no connection is left open.
            broker.close();
        }
    }

    /**
     * deregister a named service, same as {@link #deregisterService(Description)} service+":"+name
     */
    public static void deregisterNamedService(Description service, String serviceName) {
        deregisterNamedService(service, serviceName, NetUtils.getLocalDevice(false));
    }

    /** Please check the similar API for details */
    public static void deregisterNamedService(Description service, String serviceName,
                                              DeviceInfo callerInfo) {
        // The Description is copied before sid is changed, so the caller's object keeps its
        // original sid. The javadoc describes the new sid as service+":"+serviceName.
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, serviceName);
        deregisterService(service, callerInfo);
    }

    /**
     * update a named property, same as {@link #updateProperty(Description, Property)} with
     * service+":"+name
     */
    public static void updateNamedProperty(Description service, String serviceName, Property prop) {
        updateNamedProperty(service, serviceName, prop, NetUtils.getLocalDevice(false));
    }

    /** Please check the similar API for details */
    public static void updateNamedProperty(Description service, String serviceName, Property prop,
                                           DeviceInfo callerInfo) {
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, serviceName);
        List<Property> propertys = new ArrayList<Property>(1);
        propertys.add(prop);
        updateProperties(service, propertys, callerInfo);
    }

    /**
     * Same as {@link #removeNamedProperty(Description, String, String, DeviceInfo)} with
     * NetUtils.getLocalDevice().
     */
    public static void removeNamedProperty(Description service, String serviceName,
                                           String propName) {
        removeNamedProperty(service, serviceName, propName, NetUtils.getLocalDevice(false));
    }

    /**
     * Registers the given property name, without a value, for the service named
     * service+":"+serviceName.
     *
     * @param service base service name
     * @param serviceName the service that owns this property, can be null
     * @param propName the property name
     * @param callerInfo caller service info
     */
    public static void removeNamedProperty(Description service, String serviceName,
                                           String propName, DeviceInfo callerInfo) {
        // Same copy-then-append step as the other named variants. The call goes to the
        // three-argument registerNamedProperty overload, whose String is a property name. The name
        // is therefore registered with a null value under the appended sid.
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, serviceName);
        registerNamedProperty(service, propName, callerInfo);
    }

    /**
     * update a named property list, same as {@link #updateProperties(Description, List)} with
     * service+":"+name
     */
    public static void updateNamedProperties(Description service, String serviceName,
                                             List<Property> properties) {
        updateNamedProperties(service, serviceName, properties, NetUtils.getLocalDevice(false));
    }

    /** Please check the similar API for details */
    public static void updateNamedProperties(Description service, String serviceName,
                                             List<Property> properties, DeviceInfo callerInfo) {
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, serviceName);
        updateProperties(service, properties, callerInfo);
    }

    /** Please check the similar API for details */
    public static void updateProperties(Description service, List<Property> properties) {
        updateProperties(service, properties, NetUtils.getLocalDevice(false));
    }

    /** Please check the similar API for details */
    public static void updateProperties(Description service, List<Property> properties,
                                        DeviceInfo callerInfo) {
        if (properties == null || properties.size() == 0) {
            Log2.error(TAG, "Properties are present. Skipping update.");
            return;
        }
        ClientConnection<PropertyService.PropertyHandler, PropertyService.PropertyClient> broker =
                new ClientConnection<>(createBrokerConfig(), new PropertyService.PropertyClient.ClientFactory());
        try {
            PropertyService.PropertyHandler handle = broker.connect();
            // The whole list is sent in one broker call. The publisher is identified by
            // service.sid, which the named variants have already extended.
            handle.publisherPropertiesChanged(service, properties, callerInfo);
        } catch (WhisperLinkException2 e) {
            Log2.error(TAG, "Connection failed when connecting to Property Broker"
                    + " when updating properties, reason=" + e.getErrorCode());
        } catch (TException e) {
            Log2.error(TAG, "Exception when connecting to Property Broker to update properties,"
                    + " service=" + service.sid);
        } finally {
            broker.close();
        }
    }

    /**
     * Register the given property for the service to Broker. Same as {@link #registerProperty(
     * Description, Property, DeviceInfo)} with NetUtils.getLocalDevice().
     *
     * @param service The service which owns the property
     * @param property The property need to be registered
     */
    public static void registerProperty(Description service, Property property) {
        registerProperty(service, property, NetUtils.getLocalDevice(false));
    }

    /**
     * Register the given property for the service to Broker.
     *
     * @param service The service which owns the property
     * @param property The property need to be registered
     * @param callerInfo The caller info
     */
    public static void registerProperty(Description service, Property property,
                                        DeviceInfo callerInfo) {
        // Builds a one-element list and passes it on; registerProperties does the connection work.
        List<Property> properties = new ArrayList<Property>();
        properties.add(property);
        registerProperties(service, properties, callerInfo);
    }

    /**
     * Register the given property name for the service. Same as {@link
     * #registerNamedProperty(Description, String, DeviceInfo)} with NetUtils.getLocalDevice().
     *
     * @param service The service which owns the property
     * @param propName the property name to register
     */
    public static void registerNamedProperty(Description service, String propName) {
        registerNamedProperty(service, propName, NetUtils.getLocalDevice(false));
    }

    /**
     * Register the the given property for the service named service+":"+serviceName. Same as
     * {@link #registerNamedProperty(Description, String, Property, DeviceInfo)} with
     * NetUtils.getLocalDevice().
     *
     * @param service base service name
     * @param serviceName the service that owns this property, can be null
     */
    public static void registerNamedProperty(Description service, String serviceName,
                                             Property property) {
        registerNamedProperty(service, serviceName, property, NetUtils.getLocalDevice(false));
    }

    /**
     * Register the the given property for the service named service+":"+serviceName. Same as
     * {@link #registerProperty(Description, Property, DeviceInfo)} with service+":"+name.
     *
     * @param service base service name
     * @param serviceName the service that owns this property, can be null
     */
    public static void registerNamedProperty(Description service, String serviceName,
                                             Property property, DeviceInfo callerInfo) {
        // The sid is appended on a copy, so the same base Description can be reused for several
        // named services.
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, serviceName);
        List<Property> propertys = new ArrayList<Property>(1);
        propertys.add(property);
        registerProperties(service, propertys, callerInfo);
    }

    /**
     * Register the the given property name for the service.
     *
     * @param property the property name
     */
    public static void registerNamedProperty(Description service, String property,
                                             DeviceInfo callerInfo) {
        // A null name is rejected here with a warning and no broker call. Without this check,
        // registerPropertyNames would send a Property whose key is null.
        if (property == null) {
            Log2.warn(TAG, "Property Name cannot be null");
            return;
        }
        List<String> properties = new ArrayList<String>(1);
        properties.add(property);
        registerPropertyNames(service, properties, callerInfo);
    }

    /**
     * Add the the given property name for the service named service+":"+serviceName. Same as
     * {@link #registerNamedPropertyName(Description, String, String, DeviceInfo)} with
     * NetUtils.getLocalDevice().
     *
     * @param service base service
     * @param serviceName the service that owns the property
     * @param propName the property name
     */
    public static void registerNamedPropertyName(Description service, String serviceName,
                                                 String propName) {
        registerNamedPropertyName(service, serviceName, propName, NetUtils.getLocalDevice(false));
    }

    /**
     * Add the the given property name for the service named service+":"+serviceName. Same as
     * {@link #addNamedProperty(Description, String, DeviceInfo)} with service+":"+name.
     *
     * @param service base service
     * @param serviceName the service that owns the property
     * @param propName the property name
     */
    public static void registerNamedPropertyName(Description service, String serviceName,
                                                 String propName, DeviceInfo callerInfo) {
        // The call goes to the three-argument addNamedProperty overload, where the String is a
        // property name. That path ends in addProperties, which uses registerExtendedProperties on
        // the broker, not registerProperties.
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, serviceName);
        addNamedProperty(service, propName, callerInfo);
    }

    /**
     * Register the the given property names for the service named service+":"+serviceName. Same
     * as {@link #registerNamedPropertyNames(Description, String, List, DeviceInfo)} with
     * NetUtils.getLocalDevice().
     *
     * @param service base service
     * @param serviceName the service that owns the properties
     */
    public static void registerNamedPropertyNames(Description service, String serviceName,
                                                  List<String> propNames) {
        registerNamedPropertyNames(service, serviceName, propNames, NetUtils.getLocalDevice(false));
    }

    /**
     * Register the the given property names for the service named service+":"+serviceName. Same
     * as {@link #registerPropertyNames(Description, List, DeviceInfo)} with service+":"+name.
     *
     * @param service base service
     * @param serviceName the service that owns the properties
     */
    public static void registerNamedPropertyNames(Description service, String serviceName,
                                                  List<String> propNames, DeviceInfo callerInfo) {
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, serviceName);
        registerPropertyNames(service, propNames, callerInfo);
    }

    /**
     * Register the given property names for the service to Broker. Same as {@link
     * #registerPropertyNames(Description, List, DeviceInfo)} with NetUtils.getLocalDevice().
     *
     * @param service The service which owns the property
     * @param propNames The property names need to be registered
     */
    public static void registerPropertyNames(Description service, List<String> propNames) {
        registerPropertyNames(service, propNames, NetUtils.getLocalDevice(false));
    }

    /**
     * Register the given property names for the service to Broker.
     *
     * @param service The service which owns the properties
     * @param propNames The property names to register
     */
    public static void registerPropertyNames(Description service, List<String> propNames,
                                             DeviceInfo callerInfo) {
        List<Property> properties = new ArrayList<Property>();
        // A null list logs and returns without contacting the broker. An empty list is not
        // rejected, and registerProperties is still called with it. Unlike registerPropertyNames2,
        // null names in the list are not filtered.
        if (propNames == null) {
            Log2.warn(TAG, "Property Names are null");
            return;
        }
        for (String name : propNames) {
            // Each name becomes a Property with a null value, so the broker receives names only.
            properties.add(new Property(name, null));
        }
        registerProperties(service, properties, callerInfo);
    }

    /**
     * Add the given property name for the service to Broker. Same as {@link
     * #addNamedProperty(Description, String, DeviceInfo)} with NetUtils.getLocalDevice().
     *
     * @param service The service which owns the property
     * @param propName The property name to add
     */
    public static void addNamedProperty(Description service, String propName) {
        addNamedProperty(service, propName, NetUtils.getLocalDevice(false));
    }

    /**
     * Add the given property for the service named service+":"+serviceName. Same as {@link
     * #addNamedProperty(Description, String, Property, DeviceInfo)} with
     * NetUtils.getLocalDevice().
     */
    public static void addNamedProperty(Description service, String serviceName,
                                        Property property) {
        addNamedProperty(service, serviceName, property, NetUtils.getLocalDevice(false));
    }

    /**
     * Add the given property for the service named service+":"+serviceName. Same as {@link
     * #addProperties(Description, List, DeviceInfo)} with service+":"+name.
     */
    public static void addNamedProperty(Description service, String serviceName,
                                        Property property, DeviceInfo callerInfo) {
        // The sid is extended on a copy before the call, as in the other named variants.
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, serviceName);
        List<Property> propertys = new ArrayList<Property>(1);
        propertys.add(property);
        addProperties(service, propertys, callerInfo);
    }

    /**
     * Add the given property name for the service to Broker.
     *
     * @param service The service which owns the property
     * @param propName The property name to add
     */
    public static void addNamedProperty(Description service, String propName,
                                        DeviceInfo callerInfo) {
        if (propName == null) {
            Log2.warn(TAG, "Property Name cannot be null");
            return;
        }
        List<String> properties = new ArrayList<String>(1);
        properties.add(propName);
        // Routed through registerPropertyNames2, so the name reaches the broker through
        // registerExtendedProperties.
        registerPropertyNames2(service, properties, callerInfo);
    }

    /**
     * Register the given properties for the service named service+":"+serviceName. Same as
     * {@link #registerNamedProperties(Description, String, List, DeviceInfo)} with
     * NetUtils.getLocalDevice().
     */
    public static void registerNamedProperties(Description service, String serviceName,
                                               List<Property> properties) {
        registerNamedProperties(service, serviceName, properties, NetUtils.getLocalDevice(false));
    }

    /**
     * Register the given properties for the service named service+":"+serviceName. Same as
     * {@link #registerProperties(Description, List, DeviceInfo)} with service+":"+name.
     */
    public static void registerNamedProperties(Description service, String serviceName,
                                               List<Property> properties, DeviceInfo callerInfo) {
        // No null or empty check is made here. The list goes to the broker as given.
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, serviceName);
        registerProperties(service, properties, callerInfo);
    }

    /**
     * Register all the given properties for the service to Broker. Same as {@link
     * #registerProperties(Description, List, DeviceInfo)} with NetUtils.getLocalDevice().
     *
     * @param service The service which owns the properties
     * @param properties The properties need to be registered
     */
    public static void registerProperties(Description service, List<Property> properties) {
        registerProperties(service, properties, NetUtils.getLocalDevice(false));
    }

    /**
     * Register all the given properties for the service to Broker.
     *
     * @param service The service which owns the properties
     * @param properties The properties need to be registered
     */
    public static void registerProperties(Description service, List<Property> properties,
                                          DeviceInfo callerInfo) {
        // Every register* path ends here and calls registerProperties on the broker. The add* and
        // *Names2 paths end in addProperties instead.
        ClientConnection<PropertyService.PropertyHandler, PropertyService.PropertyClient> broker =
                new ClientConnection<>(createBrokerConfig(), new PropertyService.PropertyClient.ClientFactory());
        try {
            PropertyService.PropertyHandler handle = broker.connect();
            handle.registerProperties(service, properties, callerInfo);
        } catch (WhisperLinkException2 e) {
            Log2.error(TAG, "Connection failed when register properties from service, service="
                    + service.sid + ", reason=" + e.getErrorCode());
        } catch (TException e) {
            Log2.error(TAG, "Failed to register properties from service, service=" + service.sid);
        } finally {
            broker.close();
        }
    }

    /**
     * Add all the given properties for the service to Broker. Same as {@link #addNamedProperties(
     * Description, String, List, DeviceInfo)} with NetUtils.getLocalDevice().
     *
     * @param service The service which owns the properties
     * @param properties The properties need to be registered
     */
    public static void addNamedProperties(Description service, String name,
                                          List<Property> properties) {
        addNamedProperties(service, name, properties, NetUtils.getLocalDevice(false));
    }

    /**
     * Add all the given properties for the service to Broker. Same as {@link #addProperties(
     * Description, List, DeviceInfo)} with service+":"+name.
     *
     * @param service The service which owns the properties
     * @param properties The properties need to be registered
     */
    public static void addNamedProperties(Description service, String name, List<Property> properties,
                                          DeviceInfo callerInfo) {
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, name);
        addProperties(service, properties, callerInfo);
    }

    /**
     * Add all the given properties for the service to Broker. Same as {@link
     * #addProperties(Description, List, DeviceInfo)} with NetUtils.getLocalDevice().
     *
     * @param service The service which owns the properties
     * @param properties The properties need to be registered
     */
    public static void addProperties(Description service, List<Property> properties) {
        addProperties(service, properties, NetUtils.getLocalDevice(false));
    }

    /**
     * Same connection handling and logging as registerProperties, but it calls
     * registerExtendedProperties on the broker. All add* methods, addNamedProperty(Description,
     * String, DeviceInfo) and the registerPropertyNames2 family end here.
     */
    public static void addProperties(Description service, List<Property> properties,
                                     DeviceInfo callerInfo) {
        ClientConnection<PropertyService.PropertyHandler, PropertyService.PropertyClient> broker =
                new ClientConnection<>(createBrokerConfig(), new PropertyService.PropertyClient.ClientFactory());
        try {
            PropertyService.PropertyHandler handle = broker.connect();
            handle.registerExtendedProperties(service, properties, callerInfo);
        } catch (WhisperLinkException2 e) {
            Log2.error(TAG, "Connection failed when register properties from service, service="
                    + service.sid + ", reason=" + e.getErrorCode());
        } catch (TException e) {
            Log2.error(TAG, "Failed to register properties from service, service=" + service.sid);
        } finally {
            broker.close();
        }
    }

    /**
     * Add the given property names for the named service to Broker. Same as {@link
     * #registerNamedPropertyNames2(Description, String, List, DeviceInfo)} with
     * NetUtils.getLocalDevice().
     *
     * @param service The service which owns the property
     * @param name The name associated with the service
     * @param propNames The property names need to be added
     */
    public static void registerNamedPropertyNames2(Description service, String name,
                                                   List<String> propNames) {
        registerNamedPropertyNames2(service, name, propNames, NetUtils.getLocalDevice(false));
    }

    /**
     * Add the given property names for the named service to Broker. Same as {@link
     * #registerPropertyNames2(Description, List, DeviceInfo)} with service+":"+name.
     *
     * @param service The service which owns the property
     * @param name The name associated with the service
     * @param propNames The property names need to be added
     */
    public static void registerNamedPropertyNames2(Description service, String name,
                                                   List<String> propNames, DeviceInfo callerInfo) {
        // Copy first, then append name to the sid, leaving the caller's Description unchanged.
        service = new Description(service);
        service.sid = NetUtils.appendToSid(service.sid, name);
        registerPropertyNames2(service, propNames, callerInfo);
    }

    /**
     * Add the given property names for the service to Broker. Same as {@link
     * #registerPropertyNames2(Description, List, DeviceInfo)} with NetUtils.getLocalDevice().
     *
     * @param service The service which owns the property
     * @param propNames The property names to add
     */
    public static void registerPropertyNames2(Description service, List<String> propNames) {
        registerPropertyNames2(service, propNames, NetUtils.getLocalDevice(false));
    }

    /**
     * Add the given property names for the service to Broker through {@link
     * #addProperties(Description, List, DeviceInfo)}. Null names are skipped.
     *
     * @param service The service which owns the properties
     * @param propNames The property names to add
     */
    public static void registerPropertyNames2(Description service, List<String> propNames,
                                              DeviceInfo callerInfo) {
        List<Property> properties = new ArrayList<Property>();
        // A null list logs and returns without a broker call. An empty list still reaches
        // addProperties.
        if (propNames == null) {
            Log2.warn(TAG, "Property Names are null");
            return;
        }
        for (String name : propNames) {
            // Null entries are dropped. A list holding only nulls still calls addProperties, with
            // an empty list.
            if (name == null)
                continue;
            // The value is null, so only the name is sent.
            properties.add(new Property(name, null));
        }
        addProperties(service, properties, callerInfo);
    }
}
