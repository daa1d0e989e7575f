package com.amazon.whisperlink.transport.memory;

import com.amazon.whisperlink.transport.ChannelDescriptor;
import com.amazon.whisperlink.transport.ClientFactory;
import com.amazon.whisperlink.transport.TransportFeatures;

/**
 * Factory for creating client & server memory transports.
 */
public class MemoryTransportFactory implements ClientFactory {
  private static final String TRANSPORT_NAME = "memory";

  private static final int PROTOCOL_VERSION = 1;

  /**
   * Fallback for any timeout of zero or less: 10800000 ms is three hours.
   */
  private static final int DEFAULT_TIMEOUT_MS = 10800000;
  /**
   * Static, so all factory instances share one registry and a client can reach a server created by
   * any of them.
   */
  private static final MemoryServerRegistry registry = new MemoryServerRegistry();

  public void start() {
    // do nothing
  }

  public void stop() {
    // do nothing
  }

  public boolean isEnabled() {
    return true;
  }

  public String getScheme() {
    return TRANSPORT_NAME;
  }

  @Override
  public org.apache.thrift.transport.TServerTransport createServerTransport(String sid, final int timeoutMs) {
    // The plain and secure paths build the same server transport.
    return createSecureServerTransport(sid, timeoutMs);
  }

  @Override
  public org.apache.thrift.transport.TServerTransport createSecureServerTransport(String sid, final int timeoutMs) {
    int actualTimeout = timeoutMs <= 0 ? DEFAULT_TIMEOUT_MS : timeoutMs;
    return new MemoryServerTransport(registry, sid, actualTimeout);
  }

  @Override
  public org.apache.thrift.transport.TTransport createClientTransport(String sid, int timeout) {
    int actualTimeout = timeout <= 0 ? DEFAULT_TIMEOUT_MS : timeout;
    return new MemoryTransport(registry, sid, actualTimeout, true);
  }

  @Override
  public org.apache.thrift.transport.TTransport createSecureClientTransport(String sid, final int timeoutMs) {
    return createClientTransport(sid, timeoutMs);
  }

  public int compareTo(Object channel) {
    return comparePriority((ChannelDescriptor)channel);
  }

  public TransportFeatures getFeatures() {
    TransportFeatures features = new TransportFeatures();
    // The priority is fixed at 1, and comparePriority compares other channels against this value.
    features.setPriority(PROTOCOL_VERSION);
    return features;
  }

  public int comparePriority(ChannelDescriptor other) {
    return getFeatures().comparePriority(other.getFeatures());
  }
}
