package com.amazon.whisperlink.util;

import com.amazon.whisperlink.core.system.PlatformCoreManager;
import com.amazon.whisperlink.discovery.Explorer;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Collection helpers of discovery.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The ids of the platform's explorers that find devices on the given transports. */
    public static Set<String> getExplorerIds(List<String> transports) {
        Set<String> ids = new LinkedHashSet<>();
        PlatformCoreManager platform = PlatformCoreManager.currentInstance();
        if (platform != null) {
            for (Explorer e : platform.getExplorers()) {
                if (transports.contains(e.getTransportType())) {
                    ids.add(e.getId());
                }
            }
        }
        return ids;
    }
}
