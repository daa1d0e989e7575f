/*
 * Sends two calls, servicesUpdate and refreshComplete, from a client that encodes them to a
 * processor that decodes them and invokes a ServicesUpdateHandler. Each call's parameters travel
 * in an argument struct whose read and write mirror each other: a string-to-string filter map
 * under id 1 and, for servicesUpdate, a list of ServiceEndpointData structs under id 2. The client
 * writes the call message, flushes and reads nothing back. The processor writes a reply only when
 * the method name is unknown or the arguments fail to parse, and that reply carries the incoming
 * sequence id.
 */
package com.amazon.whisperlink.device;

import org.apache.thrift.protocol.TProtocolUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;

/**
 * Groups the two argument structs, the processor, the client and the handler interface; it has no
 * members of its own.
 */
public class ServiceUpdates {

  /**
   * Argument struct for refreshComplete. Its only field, filter, may be null, in which case write
   * leaves it out.
   */
  public static final class RefreshCompleteArgs implements Serializable {
    /**
     * Type 13 is the Thrift map type. Id 1 must match the case in read.
     */
    private static final org.apache.thrift.protocol.TField FILTER_FIELD_DESC = new org.apache.thrift.protocol.TField("filter", (byte) 13, (short) 1);
    public Map<String,String> filter;

    public RefreshCompleteArgs() {
    }

    public RefreshCompleteArgs(
        Map<String,String> filter)
    {
      this();
      this.filter = filter;
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // FILTER
            if (schemeField.type == 13) {
              {
                TMap map = iprot.readMapBegin();
                // A capacity of 2*size keeps the HashMap under its 0.75 load factor, so it does
                // not resize while filling; for 3 entries the capacity rounds to 8 with a
                // threshold of 6. A key that appears twice keeps its last value.
                this.filter = new HashMap<String,String>(2*map.size);
                for (int i = 0; i < map.size; ++i)
                {
                  String key;
                  String value;
                  key = iprot.readString();
                  value = iprot.readString();
                  this.filter.put(key, value);
                }
                iprot.readMapEnd();
              }
            } else {
              // A known id with a different type byte is handed to TProtocolUtil.skip, like an unknown id, and
              // the field stays unset.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      oprot.writeStructBegin(new org.apache.thrift.protocol.TStruct("refreshComplete_args"));
      if (this.filter != null) {
        oprot.writeFieldBegin(FILTER_FIELD_DESC);
        {
          // Key and value types are both 11, the string type. Entries go out in the map's own
          // iteration order, and the count must equal the number of pairs written.
          oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.filter.size()));
          for (Map.Entry<String, String> entry : this.filter.entrySet())
          {
            oprot.writeString(entry.getKey());
            oprot.writeString(entry.getValue());
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Argument struct for servicesUpdate. Each of its two fields is written only when non-null, and
   * each reads back as null when absent.
   */
  public static final class ServicesUpdateArgs implements Serializable {
    private static final org.apache.thrift.protocol.TField FILTER_FIELD_DESC = new org.apache.thrift.protocol.TField("filter", (byte) 13, (short) 1);
    /**
     * Type 15 is the Thrift list type; its elements are ServiceEndpointData structs.
     */
    private static final org.apache.thrift.protocol.TField SERVICE_ENDPOINT_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("serviceEndpointList", (byte) 15, (short) 2);
    public Map<String,String> filter;
    public List<ServiceEndpointData> serviceEndpointList;

    public ServicesUpdateArgs() {
    }

    public ServicesUpdateArgs(
        Map<String,String> filter,
        List<ServiceEndpointData> serviceEndpointList)
    {
      this();
      this.filter = filter;
      this.serviceEndpointList = serviceEndpointList;
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // FILTER
            if (schemeField.type == 13) {
              {
                TMap map = iprot.readMapBegin();
                this.filter = new HashMap<String,String>(2*map.size);
                for (int i = 0; i < map.size; ++i)
                {
                  String key;
                  String value;
                  key = iprot.readString();
                  value = iprot.readString();
                  this.filter.put(key, value);
                }
                iprot.readMapEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SERVICE_ENDPOINT_LIST
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                this.serviceEndpointList = new ArrayList<ServiceEndpointData>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  ServiceEndpointData elem;
                  // Each element gets a new ServiceEndpointData that reads its own whole struct,
                  // stop marker included, before the next element starts.
                  elem = new ServiceEndpointData();
                  elem.read(iprot);
                  this.serviceEndpointList.add(elem);
                }
                iprot.readListEnd();
              }
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      oprot.writeStructBegin(new org.apache.thrift.protocol.TStruct("servicesUpdate_args"));
      if (this.filter != null) {
        oprot.writeFieldBegin(FILTER_FIELD_DESC);
        {
          oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.filter.size()));
          for (Map.Entry<String, String> entry : this.filter.entrySet())
          {
            oprot.writeString(entry.getKey());
            oprot.writeString(entry.getValue());
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (this.serviceEndpointList != null) {
        oprot.writeFieldBegin(SERVICE_ENDPOINT_LIST_FIELD_DESC);
        {
          // Element type 12 declares struct elements. The count comes from the list size, so each
          // element must write exactly one struct.
          oprot.writeListBegin(new TList((byte) 12, this.serviceEndpointList.size()));
          for (ServiceEndpointData iter : this.serviceEndpointList)
          {
            iter.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class ServicesUpdateProcessor<I extends ServicesUpdateHandler> implements org.apache.thrift.TProcessor {
    /**
     * Receives every decoded call on the thread that called process or processMessage.
     */
    private ServicesUpdateHandler handler;

    public ServicesUpdateProcessor(ServicesUpdateHandler handler) {
      this.handler = handler;
    }

    @Override
    public boolean process(org.apache.thrift.protocol.TProtocol in, org.apache.thrift.protocol.TProtocol out) throws org.apache.thrift.TException {
      // Returns processMessage's result: true after a dispatched call or an unknown-name reply,
      // false after a protocol error.
      return processMessage(in, out, null);
    }

    /**
     * Dispatches one incoming message; reads the message header itself when
     * msg is null.
     */
    public boolean processMessage(org.apache.thrift.protocol.TProtocol in, org.apache.thrift.protocol.TProtocol out, org.apache.thrift.protocol.TMessage msg) throws org.apache.thrift.TException
    {
      if (msg == null) {
        msg = in.readMessageBegin();
      }
      int seqId;
      // Saved before the try so the error reply in the catch can echo the caller's id.
      seqId = msg.seqid;
      try {
        // Names match exactly. Each branch reads the whole argument struct and the message end
        // before it calls the handler, so the handler runs only after the full message has been
        // consumed.
        if (msg.name.equals("servicesUpdate")) {
          ServicesUpdateArgs args = new ServicesUpdateArgs();
          args.read(in);
          in.readMessageEnd();
          // No reply is written after the handler returns. A TProtocolException thrown by the
          // handler is caught below like a parse failure, and other TExceptions leave
          // processMessage.
          handler.servicesUpdate(args.filter, args.serviceEndpointList);
        }
        else if (msg.name.equals("refreshComplete")) {
          RefreshCompleteArgs args = new RefreshCompleteArgs();
          args.read(in);
          in.readMessageEnd();
          handler.refreshComplete(args.filter);
        }
        else
        {
          // For an unknown name, the message is passed to TProtocolUtil.skip with byte 12 before the error reply
          // with code 1 is written. The reply uses message type 3 and the incoming sequence id.
          TProtocolUtil.skip(in, (byte) 12);
          in.readMessageEnd();
          org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException(1, "Invalid method name: '"+msg.name+"'");
          out.writeMessageBegin(new org.apache.thrift.protocol.TMessage(msg.name, (byte) 3, msg.seqid));
          x.write(out);
          out.writeMessageEnd();
          out.getTransport().flush();
        }
        return true;
      } catch (org.apache.thrift.protocol.TProtocolException iprotEx) {
        in.readMessageEnd();
        org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException(7, iprotEx.getMessage());
        out.writeMessageBegin(new org.apache.thrift.protocol.TMessage(msg.name, (byte) 3, seqId));
        x.write(out);
        out.writeMessageEnd();
        out.getTransport().flush();
        return false;
      }
    }

  }

  /**
   * Encodes calls onto outputProtocol_ and flushes. Neither call method reads a response, so a
   * call returns once its bytes are flushed.
   */
  public static class ServicesUpdateClient extends org.apache.thrift.TServiceClient implements ServicesUpdateHandler {

    /**
     * Incremented before each call, so the first message carries 1 and the second carries 2.
     */
    protected int seqid_;
    protected org.apache.thrift.protocol.TProtocol inputProtocol_;
    protected org.apache.thrift.protocol.TProtocol outputProtocol_;

    public ServicesUpdateClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot)
    {
            super(iprot, oprot);
      inputProtocol_ = iprot;
      outputProtocol_ = oprot;
    }

    @Override
    public org.apache.thrift.protocol.TProtocol getInputProtocol()
    {
      return inputProtocol_;
    }

    @Override
    public void refreshComplete(Map<String,String> filter) throws org.apache.thrift.TException
    {
      // Message type 1 marks a call. The argument struct sits between message begin and end, and
      // flush pushes the bytes to the transport.
      outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("refreshComplete", (byte) 1, ++seqid_));
      new RefreshCompleteArgs(filter).write(outputProtocol_);
      outputProtocol_.writeMessageEnd();
      outputProtocol_.getTransport().flush();
    }

    @Override
    public void servicesUpdate(Map<String,String> filter, List<ServiceEndpointData> serviceEndpointList) throws org.apache.thrift.TException
    {
      outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("servicesUpdate", (byte) 1, ++seqid_));
      new ServicesUpdateArgs(filter, serviceEndpointList).write(outputProtocol_);
      outputProtocol_.writeMessageEnd();
      outputProtocol_.getTransport().flush();
    }

    @Override
    public org.apache.thrift.protocol.TProtocol getOutputProtocol()
    {
      return outputProtocol_;
    }

    /**
     * createSingleProtocolClient uses one protocol for both directions. The two getClient
     * overrides delegate to the matching create methods.
     */
    public static class ClientFactory implements org.apache.thrift.TServiceClientFactory {

      public ServicesUpdateClient createSingleProtocolClient(org.apache.thrift.protocol.TProtocol prot) {
        return new ServicesUpdateClient(prot, prot);
      }

      public ServicesUpdateClient createClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot)
      {
        return new ServicesUpdateClient(iprot, oprot);
      }

      @Override
      public org.apache.thrift.TServiceClient getClient(org.apache.thrift.protocol.TProtocol prot) {
        return createSingleProtocolClient(prot);
      }

      @Override
      public org.apache.thrift.TServiceClient getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot)
      {
        return createClient(iprot, oprot);
      }

    }
  }

  /**
   * Implemented by the receiving code and by ServicesUpdateClient, so callers can use a local
   * handler or a remote one through the same methods.
   */
  public interface ServicesUpdateHandler {

    /**
     * filter arrives as null when the sender left it unset; the processor passes along whatever
     * was decoded, and the same holds for the endpoint list.
     */
    public void refreshComplete(Map<String,String> filter) throws org.apache.thrift.TException;

    public void servicesUpdate(Map<String,String> filter, List<ServiceEndpointData> serviceEndpointList) throws org.apache.thrift.TException;

  }

}
