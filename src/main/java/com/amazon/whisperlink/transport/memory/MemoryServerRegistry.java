/*
 * Maps each server name to the MemoryServerTransport listening under it, and hands each client's
 * peer transport to the matching server's accept queue. Every method locks the registry, so
 * registration, removal and routing never interleave.
 */
package com.amazon.whisperlink.transport.memory;

import com.amazon.whisperlink.annotation.Concurrency.ThreadSafe;
import com.amazon.whisperlink.annotation.Concurrency.GuardedBy;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.transport.TTransportException;

/**
 * Registry of in-memory servers. Used to route MemoryTransports to their server
 */
@ThreadSafe
public class MemoryServerRegistry {

  /**
   * Keyed by getName(). A second server registered under the same name replaces the first.
   */
  @GuardedBy(value = "this")
  private final Map<String, MemoryServerTransport> servers = new HashMap<String,
      MemoryServerTransport>();

  MemoryServerRegistry() {}

  public synchronized void register(MemoryServerTransport transport) {
    if (transport != null && transport.getName() != null) {
      servers.put(transport.getName(), transport);
    }
  }

  public synchronized void unregister(MemoryServerTransport transport) {
    if (transport != null && transport.getName() != null) {
      // The entry is compared by identity, so closing an older server cannot remove a newer one
      // that has taken over its name.
      if (servers.get(transport.getName()) == transport) {
        servers.remove(transport.getName());
      }
    }
  }

  public synchronized void routeConnection(String serviceId, MemoryTransport transport) throws TTransportException {
    if (serviceId == null || transport == null) {
      throw new TTransportException(0, "Invalid input when adding "
          + "incoming connection");
    }
    // The peer built by MemoryTransport.createPeer carries the client's own service id, so this
    // check only fails when a transport is routed under a different id.
    if (!serviceId.equals(transport.getServiceId())) {
      throw new TTransportException(0, "Service ID's don't match when adding incoming connection");
    }
    if (!servers.containsKey(serviceId)) {
      throw new TTransportException(1, "Server socket is not running");
    }
    MemoryServerTransport serverTransport = servers.get(serviceId);
    serverTransport.addIncomingConnection(transport);
  }
}
