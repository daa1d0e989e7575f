package com.amazon.whisperlink.core.system;

import com.amazon.whisperlink.discovery.Explorer;
import com.amazon.whisperlink.discovery.privacy.ActivityPrivacyManager;
import com.amazon.whisperlink.platform.Component;
import com.amazon.whisperlink.platform.PlatformInitializer;

import java.util.Map;

/**
 * The initializer of the core platform: adds the explorers, the capacity id that sizes the
 * connection pool and the activity privacy manager.
 */
public interface Initializer<T extends Component<?>> extends PlatformInitializer<T> {
    Map<String, SystemServiceBase> getSystemServices();

    Map<String, Explorer> getExplorers();

    String getCapacityId();

    ActivityPrivacyManager getActivityPrivacyManager();
}
