package com.amazon.whisperlink.core.system;

import com.amazon.whisperlink.discovery.RegistrarService;

/**
 * Supplies a host of further system services; found through the initializer's service loader.
 */
public interface ServiceFactory {
    ServiceHost createService(RegistrarService registrar);
}
