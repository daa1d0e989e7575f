package com.amazon.whisperlink.platform;

import java.util.List;
import java.util.Map;

/**
 * What a platform is built from: its name, its channels and features, its system services and a
 * loader for the implementations of extension interfaces (explorers, service factories).
 */
public interface PlatformInitializer<T extends Component<?>> {

    /** Finds the implementations of an extension interface. */
    interface ServiceLoader {
        List<?> loadServices(Class<?> type);
    }

    String getPlatformName();

    String getPackageName();

    ServiceLoader getServiceLoader();

    Map<String, ? extends Object> getSystemServices();

    /** Fills the platform's channels, features and local device. */
    void initialize(Platform platform);
}
