/*
 * Encodes an object into a byte array through a Thrift protocol, binary unless another factory is
 * given. Each serialize call resets and reuses one in-memory buffer and takes the object's runtime
 * class as its declared type.
 */
package com.amazon.whisperlink.client;

import java.io.ByteArrayOutputStream;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TIOStreamTransport;

public class ObjectSerializer<T>
{
  private TProtocol protocol;
  private final TIOStreamTransport transport;
  private final ByteArrayOutputStream buffer;

  public ObjectSerializer()
  {
    this(new org.apache.thrift.protocol.TBinaryProtocol.Factory());
  }

  public ObjectSerializer(TProtocolFactory protocolFactory) {
    this.buffer = new ByteArrayOutputStream();
    this.transport = new TIOStreamTransport(this.buffer);
    this.protocol = protocolFactory.getProtocol(this.transport);
  }

  public byte[] serialize(T object) {
    this.buffer.reset();
    MarshalHelper.writeValue(this.protocol, object.getClass(), object);
    return this.buffer.toByteArray();
  }

}
