/*
 * Carries discovery events between two endpoints over Thrift. DiscoveryClient turns each
 * DiscoveryListener call into a CALL message holding the matching Args struct, and
 * DiscoveryProcessor reads that message, decodes the same struct and calls its local listener.
 * serviceAdded, serviceRemoved and searchComplete are one-way: no reply is written or read.
 * discoveryComplete is the only round trip: the processor answers with an empty
 * DiscoveryCompleteResult, and the client blocks until it reads that reply and checks its sequence
 * id. Each Args class's field ids and types form the wire contract, so read, write and the peer
 * must agree on them.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class DiscoveryProtocol {

  /**
   * Dispatches one incoming message per process call, choosing the handler method by message name.
   * The handler is fixed at construction and receives every decoded call in the order messages are
   * read from iprot.
   */
  public static class DiscoveryProcessor<I extends DiscoveryListener> implements TProcessor {
    private DiscoveryListener handler;

    public DiscoveryProcessor(DiscoveryListener handler) {
      this.handler = handler;
    }

    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
      return process(iprot, oprot, null);
    }

    /**
     * Accepts an optional message header, so a caller that has already read it does not read it
     * twice; null means it is read here. Returns true when the message was handled or answered
     * with UNKNOWN_METHOD, and false only after a protocol error while decoding.
     */
    public boolean process(TProtocol iprot, TProtocol oprot,
        TMessage msg) throws TException {
      if (null == msg) {
        msg = iprot.readMessageBegin();
      }
      // Saved before decoding, so the error reply in the catch block can echo the caller's
      // sequence id even when reading the arguments fails.
      int seqId = msg.seqid;
      try {
        if (msg.name.equals("serviceAdded")) {
          ServiceAddedArgs args = new ServiceAddedArgs();
          args.read(iprot);
          // The message end is consumed before the handler runs, so the input is drained of this
          // message even if the handler throws.
          iprot.readMessageEnd();
          handler.serviceAdded(args.device, args.description, args.explorerId);
          // No reply is written, matching DiscoveryClient.serviceAdded, which sends and returns
          // without reading anything back.
          return true;
        } else if (msg.name.equals("serviceRemoved")) {
          ServiceRemovedArgs args = new ServiceRemovedArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          handler.serviceRemoved(args.device, args.description, args.explorerId);
          return true;
        } else if (msg.name.equals("searchComplete")) {
          SearchCompleteArgs args = new SearchCompleteArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          handler.searchComplete(args.explorerId);
          return true;
        } else if (msg.name.equals("discoveryComplete")) {
          DiscoveryCompleteArgs args = new DiscoveryCompleteArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          // The result has no fields, so the reply only signals that the handler returned.
          DiscoveryCompleteResult result = new DiscoveryCompleteResult();
          handler.discoveryComplete(args.explorerId);
          // The reply reuses the request's sequence id; DiscoveryClient.discoveryComplete rejects
          // a reply whose id differs from the one it sent.
          oprot.writeMessageBegin(new TMessage("discoveryComplete",
                TMessageType.REPLY, seqId));
          result.write(oprot);
          oprot.writeMessageEnd();
          // The flush matters because the client is blocked reading this reply.
          oprot.getTransport().flush();
          return true;
        } else
        {
          // The unknown call's arguments are skipped as one struct, which keeps the input aligned
          // for the next message before the UNKNOWN_METHOD error is sent back.
          TProtocolUtil.skip(iprot, TType.STRUCT);
          iprot.readMessageEnd();
          TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
          oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          // True because the message was consumed and answered, even though the answer is an
          // error.
          return true;
        }
      } catch (TProtocolException e) {
        // Reached when decoding fails partway through. The message end is read, PROTOCOL_ERROR is
        // sent back with the original sequence id, and false reports that the call was not carried
        // out.
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
        oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, seqId));
        x.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
        return false;
      }
    }
  }

  /**
   * Receives discovery events. DiscoveryClient implements it to send them, and DiscoveryProcessor
   * calls it when they arrive. discoveryComplete alone declares no checked exception, so the
   * client's version must rethrow transport failures without declaring them.
   */
  public static interface DiscoveryListener {
    public void serviceAdded(DeviceInfo device, Description descriprion,
        String explorerId) throws TException;
    public void serviceRemoved(DeviceInfo device, Description descriprion,
        String explorerId) throws TException;
    public void searchComplete(String explorerId) throws TException;
    public void discoveryComplete(String explorerId);
  }

  /**
   * Every call on one client shares sequenceId and both protocols, with no synchronization.
   */
  public static class DiscoveryClient extends org.apache.thrift.TServiceClient implements DiscoveryListener {
    /**
     * The single-argument getClient uses one protocol for both reading and writing.
     */
    public static class DiscoveryClientFactory implements TServiceClientFactory {
      public DiscoveryClientFactory() {}
      @Override
      public DiscoveryClient getClient(TProtocol prot)
      {
        return new DiscoveryClient(prot, prot);
      }
      @Override
      public DiscoveryClient getClient(TProtocol iprot, TProtocol oprot) {
        return new DiscoveryClient(iprot, oprot);
      }
    }

    /**
     * The protocols are also kept in this class's own fields; every send and receive below uses
     * them, and the getters return them.
     */
    public DiscoveryClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
      inputProtocol = iprot;
      outputProtocol = oprot;
    }

    protected TProtocol inputProtocol;
    protected TProtocol outputProtocol;
    /**
     * Incremented before each send, so the first call uses 1. Past Integer.MAX_VALUE it wraps to a
     * negative value under Java int arithmetic, and the reply check still compares against the
     * same wrapped value.
     */
    protected int sequenceId;

    @Override
    public TProtocol getInputProtocol() {
      return inputProtocol;
    }

    @Override
    public TProtocol getOutputProtocol() {
      return outputProtocol;
    }

    @Override
    public void serviceAdded(DeviceInfo device, Description descriprion,
        String explorerId) throws TException
    {
      // One-way send: the arguments are written, the message is closed and the transport flushed.
      // Nothing is read back, so a failure on the receiving side never reaches this caller.
      outputProtocol.writeMessageBegin(new TMessage("serviceAdded", TMessageType.CALL, ++sequenceId));
      ServiceAddedArgs args = new ServiceAddedArgs();
      args.device = device;
      args.description = descriprion;
      args.explorerId = explorerId;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void serviceRemoved(DeviceInfo device, Description descriprion,
        String explorerId) throws TException
    {
      // Same one-way pattern with ServiceRemovedArgs. A null argument is left out of the written
      // struct and arrives as a null field.
      outputProtocol.writeMessageBegin(new TMessage("serviceRemoved", TMessageType.CALL, ++sequenceId));
      ServiceRemovedArgs args = new ServiceRemovedArgs();
      args.device = device;
      args.description = descriprion;
      args.explorerId = explorerId;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void searchComplete(String explorerId) throws TException
    {
      // One-way like the calls above; only explorerId is sent.
      outputProtocol.writeMessageBegin(new TMessage("searchComplete", TMessageType.CALL, ++sequenceId));
      SearchCompleteArgs args = new SearchCompleteArgs();
      args.explorerId = explorerId;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void discoveryComplete(String explorerId)
    {
      try {
        // The request is flushed before any read, because the peer must receive it before it can
        // reply.
        outputProtocol.writeMessageBegin(new TMessage("discoveryComplete", TMessageType.CALL, ++sequenceId));
        DiscoveryCompleteArgs args = new DiscoveryCompleteArgs();
        args.explorerId = explorerId;
        args.write(outputProtocol);
        outputProtocol.writeMessageEnd();
        outputProtocol.getTransport().flush();

        TMessage msg = inputProtocol.readMessageBegin();
        // An exception reply is decoded and thrown before the sequence check, so a remote error is
        // reported even when its id does not match.
        if (msg.type == TMessageType.EXCEPTION) {
          TApplicationException x = TApplicationException.read(inputProtocol);
          inputProtocol.readMessageEnd();
          throw x;
        }
        // Example: after two earlier calls, sequenceId is 3 here, so a reply carrying id 3 is
        // accepted. Any other id throws BAD_SEQUENCE_ID before the body or the message end is
        // read.
        if (msg.seqid != sequenceId) {
          throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "discoveryComplete failed: out of sequence response");
        }
        DiscoveryCompleteResult result = new DiscoveryCompleteResult();
        // The result carries no fields; reading it only drains the reply up to its stop marker.
        result.read(inputProtocol);
        inputProtocol.readMessageEnd();
      } catch (TException te) {
        // Any TException, including transport and sequence errors, leaves as the original object.
        // A caller can still catch it by type, though the compiler does not require handling it.
        throw DiscoveryClient.<RuntimeException>sneakyThrow(te);
      }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Reply body for discoveryComplete. write emits only the stop marker, and read skips every field
   * it finds, so a reply carrying extra fields still decodes.
   */
  public static final class DiscoveryCompleteResult implements Serializable {

    public DiscoveryCompleteResult() {

    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id)
        {
        default:
          TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("discoveryComplete_result");

      oprot.writeStructBegin(struct);

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Arguments of discoveryComplete, sent as field 1. SearchCompleteArgs has the same layout under
   * a different struct name.
   */
  public static final class DiscoveryCompleteArgs implements Serializable {

    private static final TField EXPLORER_ID_FIELD = new TField("explorerId", TType.STRING, (short)1);

    public String explorerId;

    public DiscoveryCompleteArgs() {

    }

    public DiscoveryCompleteArgs(
        String explorerId) {
      this();
      this.explorerId = explorerId;
    }

    /**
     * Reads fields until the stop marker. A string in field 1 sets explorerId; any other id, or
     * field 1 with another type, is skipped. explorerId stays as it was if no valid field 1
     * arrives.
     */
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == TType.STRING) {
            this.explorerId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("discoveryComplete_args");

      oprot.writeStructBegin(struct);
      // A null explorerId is left out, not written, so the reader sees no field 1.
      if (this.explorerId != null) {
        oprot.writeFieldBegin(EXPLORER_ID_FIELD);
        oprot.writeString(this.explorerId);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class SearchCompleteArgs implements Serializable {

    private static final TField EXPLORER_ID_FIELD = new TField("explorerId", TType.STRING, (short)1);

    public String explorerId;

    public SearchCompleteArgs() {

    }

    public SearchCompleteArgs(
        String explorerId) {
      this();
      this.explorerId = explorerId;
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == TType.STRING) {
            this.explorerId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("searchComplete_args");

      oprot.writeStructBegin(struct);
      if (this.explorerId != null) {
        oprot.writeFieldBegin(EXPLORER_ID_FIELD);
        oprot.writeString(this.explorerId);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Arguments of serviceRemoved: device as field 1, description as field 2 and explorerId as field
   * 3, the same layout as ServiceAddedArgs. read below matches fields by id only.
   */
  public static final class ServiceRemovedArgs implements Serializable {

    private static final TField DEVICE_FIELD = new TField("device", TType.STRUCT, (short)1);
    private static final TField DESCRIPTION_FIELD = new TField("descriprion", TType.STRUCT, (short)2);
    private static final TField EXPLORER_ID_FIELD = new TField("explorerId", TType.STRING, (short)3);

    public DeviceInfo device;
    public Description description;
    public String explorerId;

    public ServiceRemovedArgs() {

    }

    public ServiceRemovedArgs(
        DeviceInfo device,
        Description description,
        String explorerId) {
      this();
      this.device = device;
      this.description = description;
      this.explorerId = explorerId;
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id)
        {
        case 1:
          // Each nested struct gets a fresh instance before reading, so a repeated read on this
          // object replaces the earlier value instead of merging into it.
          if (field.type == TType.STRUCT) {
            this.device = new DeviceInfo();
            this.device.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRUCT) {
            this.description = new Description();
            this.description.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            this.explorerId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("serviceRemoved_args");

      oprot.writeStructBegin(struct);
      if (this.device != null) {
        oprot.writeFieldBegin(DEVICE_FIELD);
        this.device.write(oprot);
        oprot.writeFieldEnd();
      }
      if (this.description != null) {
        oprot.writeFieldBegin(DESCRIPTION_FIELD);
        this.description.write(oprot);
        oprot.writeFieldEnd();
      }
      if (this.explorerId != null) {
        oprot.writeFieldBegin(EXPLORER_ID_FIELD);
        oprot.writeString(this.explorerId);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Arguments of serviceAdded; layout and decoding rules match ServiceRemovedArgs.
   */
  public static final class ServiceAddedArgs implements Serializable {

    private static final TField DEVICE_FIELD = new TField("device", TType.STRUCT, (short)1);
    private static final TField DESCRIPTION_FIELD = new TField("descriprion", TType.STRUCT, (short)2);
    private static final TField EXPLORER_ID_FIELD = new TField("explorerId", TType.STRING, (short)3);

    public DeviceInfo device;
    public Description description;
    public String explorerId;

    public ServiceAddedArgs() {

    }

    public ServiceAddedArgs(
        DeviceInfo device,
        Description description,
        String explorerId) {
      this();
      this.device = device;
      this.description = description;
      this.explorerId = explorerId;
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == TType.STRUCT) {
            this.device = new DeviceInfo();
            this.device.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRUCT) {
            this.description = new Description();
            this.description.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            this.explorerId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("serviceAdded_args");

      oprot.writeStructBegin(struct);
      // Nested structs are written through their own write methods inside the field. A null device
      // or description is left out entirely.
      if (this.device != null) {
        oprot.writeFieldBegin(DEVICE_FIELD);
        this.device.write(oprot);
        oprot.writeFieldEnd();
      }
      if (this.description != null) {
        oprot.writeFieldBegin(DESCRIPTION_FIELD);
        this.description.write(oprot);
        oprot.writeFieldEnd();
      }
      if (this.explorerId != null) {
        oprot.writeFieldBegin(EXPLORER_ID_FIELD);
        oprot.writeString(this.explorerId);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

}
