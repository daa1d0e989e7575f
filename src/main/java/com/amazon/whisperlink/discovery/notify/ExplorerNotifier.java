package com.amazon.whisperlink.discovery.notify;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.discovery.DeviceRegistry;
import com.amazon.whisperlink.discovery.Explorer;

/**
 * Tells the registry that an explorer's devices are gone: every device it holds a route of this
 * explorer for is removed for it.
 */
public final class ExplorerNotifier {
    private ExplorerNotifier() {
    }

    public static void notifyExplorer(Explorer explorer, DeviceRegistry registry, Registrar.Iface listener) {
        if (registry == null) {
            return;
        }
        for (DeviceInfo device : registry.getServiceStore().getAllDeviceInfos(false)) {
            if (device.getRoutes() != null && device.getRoutes().containsKey(explorer.getId())) {
                registry.removeDevice(explorer, device);
            }
        }
    }
}
