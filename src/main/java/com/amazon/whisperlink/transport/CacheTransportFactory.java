/*
 * Supplies transports for the "cache" channel: every server-transport request, secure or not,
 * returns one shared NonAcceptingTransport, and every client-transport request builds a new
 * LocalTransport named by the address, with the port ignored. Ordering against other channels goes
 * through compareTo. That method compares this factory's lazily built TransportFeatures, whose
 * priority is 1, with the features of the other descriptor.
 */
package com.amazon.whisperlink.transport;

public class CacheTransportFactory implements ClientFactory {
    public static final String NAME = "cache";
    private static final int POOL_SIZE = 1;
    /**
     * Static, so all factory instances share the one server transport; it is created on the first
     * server-transport request and reused afterwards.
     */
    private static NonAcceptingTransport defaultTransport = null;
    private TransportFeatures channelPool;

    public void start() {
    }

    public void stop() {
    }

    @Override // com.amazon.whisperlink.transport.ClientFactory
    public boolean isEnabled() {
        return true;
    }

    @Override // com.amazon.whisperlink.transport.ClientFactory
    public String getId() {
        return NAME;
    }

    @Override // com.amazon.whisperlink.transport.ClientFactory
    public org.apache.thrift.transport.TServerTransport createServerTransport(String deviceId, int port) {
        return getDefaultTransport();
    }

    @Override // com.amazon.whisperlink.transport.ClientFactory
    public org.apache.thrift.transport.TServerTransport createSecureServerTransport(String deviceId, int port) {
        return getDefaultTransport();
    }

    @Override // com.amazon.whisperlink.transport.ClientFactory
    public org.apache.thrift.transport.TTransport createClientTransport(String address, int port) {
        return new LocalTransport(address);
    }

    @Override // com.amazon.whisperlink.transport.ClientFactory
    public org.apache.thrift.transport.TTransport createSecureClientTransport(String address, int port) {
        return new LocalTransport(address);
    }

    @Override // com.amazon.whisperlink.transport.ClientFactory
    public int compareTo(Object o) {
        // The argument is cast to ChannelDescriptor, so any other type raises ClassCastException
        // before anything is compared.
        return comparePriority((ChannelDescriptor) o);
    }

    private static org.apache.thrift.transport.TServerTransport getDefaultTransport() {
        if (defaultTransport == null) {
            defaultTransport = new NonAcceptingTransport();
        }
        return defaultTransport;
    }

    @Override // com.amazon.whisperlink.transport.ClientFactory
    public TransportFeatures getFeatures() {
        if (this.channelPool == null) {
            this.channelPool = new TransportFeatures();
            // Priority is set only when the features object is first built; later calls return
            // that same object.
            this.channelPool.setPriority(1);
        }
        return this.channelPool;
    }

    public int comparePriority(ChannelDescriptor target) {
        return getFeatures().compareTo(target.getFeatures());
    }
}
