package com.amazon.whisperlink.transport;

import java.util.Hashtable;
import lombok.SneakyThrows;

public class LocalTransport extends org.apache.b.d.g {
    /**
     * One registry shared by all instances. Hashtable synchronizes each call and throws
     * NullPointerException on null names or values.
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
        // Returns null when the name has no entry.
        Object obj = registry.get(name2);
        return obj;
    }

    public LocalTransport(String name2) {
        this.name = name2;
    }

    @Override // org.apache.b.d.g
    public boolean c() {
        return true;
    }

    public String getName() {
        return this.name;
    }

    @Override // org.apache.b.d.g
    public void a() {
    }

    @Override // org.apache.b.d.g
    public void d() {
    }

    @Override // org.apache.b.d.g
    public int a(byte[] arg0, int arg1, int arg2) throws org.apache.b.d.h {
        throw new org.apache.b.d.h("Should not be read!!");
    }

    @Override // org.apache.b.d.g
    @SneakyThrows
    public void b(byte[] arg0, int arg1, int arg2) {
        throw new org.apache.b.d.h("Should not be written to!!");
    }
}
