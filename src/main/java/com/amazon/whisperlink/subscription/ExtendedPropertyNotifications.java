/*
 * Sends and dispatches two Thrift notification messages that report changed properties of a
 * publishing device: one carries a single Property and one carries a list. Client writes a call
 * header, serializes the matching args struct and flushes. Processor reads the header, decodes the
 * same args struct and invokes the listener, and passes any other message name to the inherited
 * PropertyProcessor. The two args classes are the wire format both sides share, so field ids 1 to
 * 4 must match between write and read. A field left null by the sender arrives as null at the
 * receiver.
 */
package com.amazon.whisperlink.subscription;

import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClientFactory;

public class ExtendedPropertyNotifications {

  /**
   * Listener contract for both notifications; because it extends PropertyListener, an
   * implementation given to Processor also serves the messages the parent processor dispatches.
   */
  public interface Iface extends PropertyNotifications.PropertyListener {

    public void extendedPropertyUpdated(DeviceInfo publishingDevice, Description publisher, Property changedProperty, final DeviceCallback dataSource) throws org.apache.thrift.TException;

    public void extendedPropertiesUpdated(DeviceInfo publishingDevice, Description publisher, List<Property> changedProperties, final DeviceCallback dataSource) throws org.apache.thrift.TException;

  }

  /**
   * Neither method reads a reply. A call returns once the header and args have been written and
   * oprot_.getTransport().flush() has run.
   */
  public static class Client extends PropertyNotifications.PropertyNotifier implements Iface  {
    /**
     * Builds Clients for code that works through TServiceClientFactory; the one-protocol forms use
     * the same protocol for both input and output.
     */
    public static class Factory implements TServiceClientFactory {
      public Factory() {}
      public Client create(org.apache.thrift.protocol.TProtocol prot) {
        return new Client(prot, prot);
      }
      public Client create(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
        return new Client(iprot, oprot);
      }
      @Override
      public org.apache.thrift.TServiceClient getClient(org.apache.thrift.protocol.TProtocol prot) {
        return create(prot);
      }
      @Override
      public org.apache.thrift.TServiceClient getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
        return create(iprot, oprot);
      }
    }

    /**
     * Both protocols go to PropertyNotifier, which supplies the oprot_ and seqid_ fields the two
     * send methods use.
     */
    public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot)
    {
      super(iprot, oprot);
    }

    @Override
    public void extendedPropertyUpdated(DeviceInfo publishingDevice, Description publisher, Property changedProperty, final DeviceCallback dataSource) throws org.apache.thrift.TException
    {
      // Message type 1 is Thrift's CALL; seqid_ is pre-incremented, so each call sends an id one
      // higher than the call before it on this client.
      oprot_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("extendedPropertyUpdated", (byte)1, ++seqid_));
      ExtendedPropertyUpdatedArgs args = new ExtendedPropertyUpdatedArgs(publishingDevice, publisher, changedProperty, dataSource);
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();
    }

    @Override
    public void extendedPropertiesUpdated(DeviceInfo publishingDevice, Description publisher, List<Property> changedProperties, final DeviceCallback dataSource) throws org.apache.thrift.TException
    {
      // Same sequence as extendedPropertyUpdated, under its own message name and with the
      // list-carrying args struct.
      oprot_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("extendedPropertiesUpdated", (byte)1, ++seqid_));
      ExtendedPropertiesUpdatedArgs args = new ExtendedPropertiesUpdatedArgs(publishingDevice, publisher, changedProperties, dataSource);
      args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();
    }

  }
  /**
   * Decodes one incoming message per process call and invokes the Iface passed to the constructor;
   * names it does not handle go to PropertyProcessor.process along with their already-read header.
   */
  public static class Processor<I extends Iface> extends PropertyNotifications.PropertyProcessor implements org.apache.thrift.TProcessor {
    /**
     * Held as Iface so the two extended methods can be called on it directly; the same object is
     * also handed to the parent processor.
     */
    private Iface iface_;

    public Processor(Iface iface)
    {
      super(iface);
      iface_ = iface;
    }

    @Override
    public boolean process(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
    {
      // Passing null makes the three-argument form read the message header itself.
      return process(iprot, oprot, null);
    }

    @Override
    public boolean process(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.protocol.TMessage msg) throws org.apache.thrift.TException
    {
      // A non-null msg means the caller has already consumed the header, and reading it again
      // would misalign the stream.
      if (msg == null) {
        msg = iprot.readMessageBegin();
      }

      // Saved so an error reply can echo the request's sequence id.
      int curseqid = msg.seqid;
      try {
        if (msg.name.equals("extendedPropertyUpdated")) {
          ExtendedPropertyUpdatedArgs args = new ExtendedPropertyUpdatedArgs();
          args.read(iprot);
          // The message end is consumed before the handler runs, so the input already sits at the
          // next message even if the handler throws.
          iprot.readMessageEnd();
          iface_.extendedPropertyUpdated(args.publishingDevice, args.publisher, args.changedProperty, args.dataSource);
        } else if (msg.name.equals("extendedPropertiesUpdated")) {
          ExtendedPropertiesUpdatedArgs args = new ExtendedPropertiesUpdatedArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          iface_.extendedPropertiesUpdated(args.publishingDevice, args.publisher, args.changedProperties, args.dataSource);
        } else {
          // Handing msg along keeps the parent from trying to read a second header.
          return super.process(iprot, oprot, msg);
        }
        // Nothing is written on success, which matches Client never reading a reply.
        return true;
      } catch (org.apache.thrift.protocol.TProtocolException _iprot_excep_) {
        // A TProtocolException raised anywhere in the try, while decoding or by the handler, is
        // answered with an error reply; any other TException propagates to the caller.
        iprot.readMessageEnd();
        // Code 7 is TApplicationException.PROTOCOL_ERROR, and the decoder's message becomes the
        // reply text.
        TApplicationException app_excep =
          new TApplicationException(7,
              _iprot_excep_.getMessage());
        // Message type 3 is Thrift's EXCEPTION; the reply reuses the request's name and sequence
        // id so the peer can match it to its call.
        oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage(msg.name, (byte)3, curseqid));
        app_excep.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
        // false reports the failed message to the caller after the error reply has already been
        // flushed.
        return false;
      }
    }

  }

  /**
   * Argument struct for the single-property notification; Client builds it filled and writes it,
   * while Processor builds it empty and fills it through read.
   */
  public static final class ExtendedPropertyUpdatedArgs implements Serializable {
    /**
     * Type 12 is Thrift's STRUCT and is used for all four ids; read accepts a field only when both
     * its id and that type match.
     */
    private static final org.apache.thrift.protocol.TField PUBLISHING_DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("publishingDevice", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", (byte)12, (short)2);
    private static final org.apache.thrift.protocol.TField CHANGED_PROPERTY_FIELD_DESC = new org.apache.thrift.protocol.TField("changedProperty", (byte)12, (short)3);
    private static final org.apache.thrift.protocol.TField DATA_SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("dataSource", (byte)12, (short)4);

    /**
     * Public so Processor can pass the fields straight to the handler; each one is null after read
     * if its field was absent or had the wrong type.
     */
    public DeviceInfo publishingDevice;
    public Description publisher;
    public Property changedProperty;
    public DeviceCallback dataSource;


    public ExtendedPropertyUpdatedArgs() {
    }

    public ExtendedPropertyUpdatedArgs(DeviceInfo publishingDevice, Description publisher, Property changedProperty, final DeviceCallback dataSource) {
      this.publishingDevice = publishingDevice;
      this.publisher = publisher;
      this.changedProperty = changedProperty;
      this.dataSource = dataSource;
    }

    /**
     * Reads fields until one of type 0 ends the struct. An unknown id is handed to
     * org.apache.thrift.protocol.TProtocolUtil.a with its type and not stored, and so is a known id whose type differs
     * from its descriptor; that field stays null. A repeated id overwrites the earlier value.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        // Type 0 is the STOP marker that write emits through writeFieldStop.
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
          case 1:
            if (field.type == 12) {
              publishingDevice = new DeviceInfo();
              publishingDevice.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == 12) {
              publisher = new Description();
              publisher.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == 12) {
              changedProperty = new Property();
              changedProperty.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 4:
            if (field.type == 12) {
              dataSource = new DeviceCallback();
              dataSource.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Writes only the non-null fields, in id order, followed by a stop field, so a null field is
     * simply absent and read turns it back into null.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      TStruct struct = new TStruct("extendedPropertyUpdated_args");
      oprot.writeStructBegin(struct);
      if (publishingDevice != null) {
        oprot.writeFieldBegin(PUBLISHING_DEVICE_FIELD_DESC);
        publishingDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      if (publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
        publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (changedProperty != null) {
        oprot.writeFieldBegin(CHANGED_PROPERTY_FIELD_DESC);
        changedProperty.write(oprot);
        oprot.writeFieldEnd();
      }
      if (dataSource != null) {
        oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
        dataSource.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Same layout as ExtendedPropertyUpdatedArgs except field 3, which has type 15 (Thrift LIST) and
   * holds Property structs.
   */
  public static final class ExtendedPropertiesUpdatedArgs implements Serializable {
    private static final org.apache.thrift.protocol.TField PUBLISHING_DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("publishingDevice", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", (byte)12, (short)2);
    private static final org.apache.thrift.protocol.TField CHANGED_PROPERTIES_FIELD_DESC = new org.apache.thrift.protocol.TField("changedProperties", (byte)15, (short)3);
    private static final org.apache.thrift.protocol.TField DATA_SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("dataSource", (byte)12, (short)4);

    public DeviceInfo publishingDevice;
    public Description publisher;
    public List<Property> changedProperties;
    public DeviceCallback dataSource;


    public ExtendedPropertiesUpdatedArgs() {
    }

    public ExtendedPropertiesUpdatedArgs(DeviceInfo publishingDevice, Description publisher, List<Property> changedProperties, final DeviceCallback dataSource) {
      this.publishingDevice = publishingDevice;
      this.publisher = publisher;
      this.changedProperties = changedProperties;
      this.dataSource = dataSource;
    }

    /**
     * Same field loop and skipping rules as the single-property read; only field 3 differs,
     * because it decodes a list.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == 0) { 
          break;
        }
        switch (field.id)
        {
          case 1:
            if (field.type == 12) {
              publishingDevice = new DeviceInfo();
              publishingDevice.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == 12) {
              publisher = new Description();
              publisher.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == 15) {
              {
                // The list header supplies the element count; its element type is not checked, and
                // each element is read as a Property.
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Presized to the header count; a count of 0 gives an empty, non-null list,
                // whereas an absent field 3 leaves changedProperties null.
                changedProperties = new ArrayList<Property>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  Property elem;
                  elem = new Property();
                  elem.read(iprot);
                  changedProperties.add(elem);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 4:
            if (field.type == 12) {
              dataSource = new DeviceCallback();
              dataSource.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      TStruct struct = new TStruct("extendedPropertiesUpdated_args");
      oprot.writeStructBegin(struct);
      if (publishingDevice != null) {
        oprot.writeFieldBegin(PUBLISHING_DEVICE_FIELD_DESC);
        publishingDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      if (publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
        publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      // An empty list is still written, as a header with count 0, so the reader gets an empty list
      // rather than null.
      if (changedProperties != null) {
        oprot.writeFieldBegin(CHANGED_PROPERTIES_FIELD_DESC);
        {
          // Element type 12 marks each entry as a struct, and size() gives the count; for example,
          // 3 properties write a header of (12, 3) followed by three Property structs.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, changedProperties.size()));
          for (Property property : changedProperties)
          {
            property.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (dataSource != null) {
        oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
        dataSource.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

}
