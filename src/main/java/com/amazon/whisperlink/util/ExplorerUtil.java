package com.amazon.whisperlink.util;

import com.amazon.whisperlink.core.system.PlatformCoreManager;
import com.amazon.whisperlink.discovery.Explorer;

/**
 * Lookups of the platform's explorers.
 */
public final class ExplorerUtil {
    private ExplorerUtil() {
    }

    /** The transport (channel) the explorer with this id finds devices on, or null. */
    public static String getTransport(String explorerId) {
        PlatformCoreManager platform = PlatformCoreManager.currentInstance();
        Explorer explorer = platform == null ? null : platform.getExplorer(explorerId);
        return explorer == null ? null : explorer.getTransportType();
    }
}
