/*
 * A name-only Thrift transport plus a process-wide registry keyed by name. The transport itself
 * never moves data: it reports open, ignores open and close, and throws on every read or write,
 * while the static methods store, fetch and drop registry entries.
 */
package com.amazon.whisperlink.transport;

import java.util.Hashtable;
import lombok.SneakyThrows;

public class LocalTransport extends org.apache.thrift.transport.TTransport {
    /**
     * Static Hashtable shared by all callers; Hashtable methods are synchronized and reject null
     * keys and values with NullPointerException.
     */
    private static final Hashtable<String, Object> registry = new Hashtable<>();
    private String name;

    public static void removeEntry(String name2) {
        registry.remove(name2);
    }

    public static void putEntry(String name2, Object obj) {
        registry.put(name2, obj);
    }

    public static Object getEntry(String name2) {
        Object obj = registry.get(name2);
        return obj;
    }

    public LocalTransport(String name2) {
        this.name = name2;
    }

    @Override // org.apache.thrift.transport.TTransport
    public boolean isOpen() {
        return true;
    }

    public String getName() {
        return this.name;
    }

    @Override // org.apache.thrift.transport.TTransport
    public void open() {
    }

    @Override // org.apache.thrift.transport.TTransport
    public void close() {
    }

    @Override // org.apache.thrift.transport.TTransport
    public int read(byte[] arg0, int arg1, int arg2) throws org.apache.thrift.transport.TTransportException {
        throw new org.apache.thrift.transport.TTransportException("Should not be read!!");
    }

    @Override // org.apache.thrift.transport.TTransport
    @SneakyThrows
    public void write(byte[] arg0, int arg1, int arg2) {
        throw new org.apache.thrift.transport.TTransportException("Should not be written to!!");
    }
}
