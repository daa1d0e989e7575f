/*
 * Decodes a single Thrift struct from a byte array into the given class through MarshalHelper,
 * using the binary protocol unless another protocol factory is supplied.
 */
package com.amazon.whisperlink.client;

import java.io.ByteArrayInputStream;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TIOStreamTransport;

public class ProtocolDeserializer<T> {
    private final TProtocolFactory protocolFactory;

    public ProtocolDeserializer() {
        this(new TBinaryProtocol.Factory());
  }

    public ProtocolDeserializer(TProtocolFactory factory) {
        this.protocolFactory = factory;
  }

    /**
     * Each call wraps the bytes in a fresh transport and protocol, so the instance keeps no
     * per-call state; 12 is the Thrift struct type code.
     */
    public T deserialize(Class<T> returnType, byte[] data) {
        return (T) MarshalHelper.readValue(
                this.protocolFactory.getProtocol(new TIOStreamTransport(new ByteArrayInputStream(data))), (byte) 12,
                returnType);
  }
}
