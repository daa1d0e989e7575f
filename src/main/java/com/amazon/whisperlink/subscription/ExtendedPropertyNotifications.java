package com.amazon.whisperlink.subscription;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.Device;
import com.amazon.whisperlink.device.DeviceCallback2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.b.b.p;
import org.apache.b.d_2;
import org.apache.b.q;

/**
 * Adds two notification methods on top of PropertyNotifications. Client, Processor and both Args
 * classes must agree on the method name strings and on field ids 1 to 4. Changing one side alone
 * breaks decoding.
 */
public class ExtendedPropertyNotifications {

  public interface Iface extends PropertyNotifications.PropertyListener {

    public void extendedPropertyUpdated(Device publishingDevice, Description publisher, Property changedProperty, final DeviceCallback2 dataSource) throws org.apache.b.k;

    public void extendedPropertiesUpdated(Device publishingDevice, Description publisher, List<Property> changedProperties, final DeviceCallback2 dataSource) throws org.apache.b.k;

  }

  /**
   * Neither method reads a reply. A call returns once the header and args have been written and
   * oprot_.D().f() has run.
   */
  public static class Client extends PropertyNotifications.PropertyNotifier implements Iface, org.apache.b.p {
    public static class Factory implements q {
      public Factory() {}
      public Client create(org.apache.b.b.j prot) {
        return new Client(prot, prot);
      }
      public Client create(org.apache.b.b.j iprot, org.apache.b.b.j oprot) {
        return new Client(iprot, oprot);
      }
      @Override
      public org.apache.b.p b(org.apache.b.b.j prot) {
        return create(prot);
      }
      @Override
      public org.apache.b.p b(org.apache.b.b.j iprot, org.apache.b.b.j oprot) {
        return create(iprot, oprot);
      }
    }

    public Client(org.apache.b.b.j iprot, org.apache.b.b.j oprot)
    {
      super(iprot, oprot);
    }

    @Override
    public void extendedPropertyUpdated(Device publishingDevice, Description publisher, Property changedProperty, final DeviceCallback2 dataSource) throws org.apache.b.k
    {
      // The sequence id is pre-incremented, so each call gets an id one above the last. The
      // Processor echoes it only in an error reply.
      oprot_.a(new org.apache.b.b.h("extendedPropertyUpdated", (byte)1, ++seqid_));
      ExtendedPropertyUpdatedArgs args = new ExtendedPropertyUpdatedArgs(publishingDevice, publisher, changedProperty, dataSource);
      args.write(oprot_);
      oprot_.a();
      oprot_.D().f();
    }

    @Override
    public void extendedPropertiesUpdated(Device publishingDevice, Description publisher, List<Property> changedProperties, final DeviceCallback2 dataSource) throws org.apache.b.k
    {
      oprot_.a(new org.apache.b.b.h("extendedPropertiesUpdated", (byte)1, ++seqid_));
      ExtendedPropertiesUpdatedArgs args = new ExtendedPropertiesUpdatedArgs(publishingDevice, publisher, changedProperties, dataSource);
      args.write(oprot_);
      oprot_.a();
      oprot_.D().f();
    }

  }
  /**
   * Dispatches by method name. Names it does not know go to
   * PropertyNotifications.PropertyProcessor, so the base methods still work through this
   * processor.
   */
  public static class Processor<I extends Iface> extends PropertyNotifications.PropertyProcessor implements org.apache.b.m {
    private Iface iface_;

    public Processor(Iface iface)
    {
      super(iface);
      iface_ = iface;
    }

    @Override
    public boolean a(org.apache.b.b.j iprot, org.apache.b.b.j oprot) throws org.apache.b.k
    {
      return process(iprot, oprot, null);
    }

    @Override
    public boolean process(org.apache.b.b.j iprot, org.apache.b.b.j oprot, org.apache.b.b.h msg) throws org.apache.b.k
    {
      // A caller that has already read the message header passes it in; otherwise it is read here.
      // Either way the header is consumed once.
      if (msg == null) {
        msg = iprot.h();
      }

      int curseqid = msg.c;
      try {
        if (msg.a.equals("extendedPropertyUpdated")) {
          ExtendedPropertyUpdatedArgs args = new ExtendedPropertyUpdatedArgs();
          args.read(iprot);
          iprot.i();
          iface_.extendedPropertyUpdated(args.publishingDevice, args.publisher, args.changedProperty, args.dataSource);
        } else if (msg.a.equals("extendedPropertiesUpdated")) {
          ExtendedPropertiesUpdatedArgs args = new ExtendedPropertiesUpdatedArgs();
          args.read(iprot);
          iprot.i();
          iface_.extendedPropertiesUpdated(args.publishingDevice, args.publisher, args.changedProperties, args.dataSource);
        } else {
          // The already-read msg is passed on so the parent does not read a second header.
          return super.process(iprot, oprot, msg);
        }
        // Success writes nothing to oprot, which matches the Client never waiting for a reply.
        return true;
      } catch (org.apache.b.b.k _iprot_excep_) {
        iprot.i();
        d_2 app_excep =
          new d_2(7,
              _iprot_excep_.getMessage());
        // The error reply reuses the request's name and sequence id so the sender can match it. It
        // is sent as message type 3, not the request's 1.
        oprot.a(new org.apache.b.b.h(msg.a, (byte)3, curseqid));
        app_excep.b(oprot);
        oprot.a();
        oprot.D().f();
        return false;
      }
    }

  }

  /**
   * Argument struct for extendedPropertyUpdated. Fields are public and may be null. A null field
   * is left out on write and is still null after read.
   */
  public static final class ExtendedPropertyUpdatedArgs implements Serializable {
    private static final org.apache.b.b.d PUBLISHING_DEVICE_FIELD_DESC = new org.apache.b.b.d("publishingDevice", (byte)12, (short)1);
    private static final org.apache.b.b.d PUBLISHER_FIELD_DESC = new org.apache.b.b.d("publisher", (byte)12, (short)2);
    private static final org.apache.b.b.d CHANGED_PROPERTY_FIELD_DESC = new org.apache.b.b.d("changedProperty", (byte)12, (short)3);
    private static final org.apache.b.b.d DATA_SOURCE_FIELD_DESC = new org.apache.b.b.d("dataSource", (byte)12, (short)4);

    public Device publishingDevice;
    public Description publisher;
    public Property changedProperty;
    public DeviceCallback2 dataSource;


    public ExtendedPropertyUpdatedArgs() {
    }

    public ExtendedPropertyUpdatedArgs(Device publishingDevice, Description publisher, Property changedProperty, final DeviceCallback2 dataSource) {
      this.publishingDevice = publishingDevice;
      this.publisher = publisher;
      this.changedProperty = changedProperty;
      this.dataSource = dataSource;
    }

    /**
     * Reads fields until one of type 0 ends the struct. An unknown id is handed to
     * org.apache.b.b.m.a with its type and not stored, and so is a known id whose type differs
     * from its descriptor; that field stays null. A repeated id overwrites the earlier value.
     */
    public void read(org.apache.b.b.j iprot) throws org.apache.b.k {
      org.apache.b.b.d field;
      iprot.j();
      while (true)
      {
        field = iprot.l();
        if (field.b == 0) { 
          break;
        }
        switch (field.c)
        {
          case 1:
            if (field.b == 12) {
              publishingDevice = new Device();
              publishingDevice.a(iprot);
            } else { 
              org.apache.b.b.m.a(iprot, field.b);
            }
            break;
          case 2:
            if (field.b == 12) {
              publisher = new Description();
              publisher.a(iprot);
            } else { 
              org.apache.b.b.m.a(iprot, field.b);
            }
            break;
          case 3:
            if (field.b == 12) {
              changedProperty = new Property();
              changedProperty.a(iprot);
            } else { 
              org.apache.b.b.m.a(iprot, field.b);
            }
            break;
          case 4:
            if (field.b == 12) {
              dataSource = new DeviceCallback2();
              dataSource.a(iprot);
            } else { 
              org.apache.b.b.m.a(iprot, field.b);
            }
            break;
          default:
            org.apache.b.b.m.a(iprot, field.b);
            break;
        }
        // This runs after every field, skipped ones included.
        iprot.m();
      }
      iprot.k();
    }

    public void write(org.apache.b.b.j oprot) throws org.apache.b.k {
      // The struct name is written, but read() never checks it.
      p struct = new p("extendedPropertyUpdated_args");
      oprot.a(struct);
      if (publishingDevice != null) {
        oprot.a(PUBLISHING_DEVICE_FIELD_DESC);
        publishingDevice.b(oprot);
        oprot.c();
      }
      if (publisher != null) {
        oprot.a(PUBLISHER_FIELD_DESC);
        publisher.b(oprot);
        oprot.c();
      }
      if (changedProperty != null) {
        oprot.a(CHANGED_PROPERTY_FIELD_DESC);
        changedProperty.b(oprot);
        oprot.c();
      }
      if (dataSource != null) {
        oprot.a(DATA_SOURCE_FIELD_DESC);
        dataSource.b(oprot);
        oprot.c();
      }
      oprot.d();
      oprot.b();
    }

  }

  /**
   * Same layout as ExtendedPropertyUpdatedArgs, except that field 3 carries a list of Property
   * instead of one.
   */
  public static final class ExtendedPropertiesUpdatedArgs implements Serializable {
    private static final org.apache.b.b.d PUBLISHING_DEVICE_FIELD_DESC = new org.apache.b.b.d("publishingDevice", (byte)12, (short)1);
    private static final org.apache.b.b.d PUBLISHER_FIELD_DESC = new org.apache.b.b.d("publisher", (byte)12, (short)2);
    private static final org.apache.b.b.d CHANGED_PROPERTIES_FIELD_DESC = new org.apache.b.b.d("changedProperties", (byte)15, (short)3);
    private static final org.apache.b.b.d DATA_SOURCE_FIELD_DESC = new org.apache.b.b.d("dataSource", (byte)12, (short)4);

    public Device publishingDevice;
    public Description publisher;
    public List<Property> changedProperties;
    public DeviceCallback2 dataSource;


    public ExtendedPropertiesUpdatedArgs() {
    }

    public ExtendedPropertiesUpdatedArgs(Device publishingDevice, Description publisher, List<Property> changedProperties, final DeviceCallback2 dataSource) {
      this.publishingDevice = publishingDevice;
      this.publisher = publisher;
      this.changedProperties = changedProperties;
      this.dataSource = dataSource;
    }

    public void read(org.apache.b.b.j iprot) throws org.apache.b.k {
      org.apache.b.b.d field;
      iprot.j();
      while (true)
      {
        field = iprot.l();
        if (field.b == 0) { 
          break;
        }
        switch (field.c)
        {
          case 1:
            if (field.b == 12) {
              publishingDevice = new Device();
              publishingDevice.a(iprot);
            } else { 
              org.apache.b.b.m.a(iprot, field.b);
            }
            break;
          case 2:
            if (field.b == 12) {
              publisher = new Description();
              publisher.a(iprot);
            } else { 
              org.apache.b.b.m.a(iprot, field.b);
            }
            break;
          case 3:
            if (field.b == 15) {
              {
                // The count in the list header sizes both the ArrayList and the loop, and every
                // element is read as a Property. A negative count makes the ArrayList constructor
                // throw IllegalArgumentException.
                org.apache.b.b.f list = iprot.p();
                changedProperties = new ArrayList<Property>(list.b);
                for (int i = 0; i < list.b; ++i)
                {
                  Property elem;
                  elem = new Property();
                  elem.a(iprot);
                  // A list with count 0 reads back as an empty list, not null.
                  changedProperties.add(elem);
                }
                iprot.q();
              }
            } else { 
              org.apache.b.b.m.a(iprot, field.b);
            }
            break;
          case 4:
            if (field.b == 12) {
              dataSource = new DeviceCallback2();
              dataSource.a(iprot);
            } else { 
              org.apache.b.b.m.a(iprot, field.b);
            }
            break;
          default:
            org.apache.b.b.m.a(iprot, field.b);
            break;
        }
        iprot.m();
      }
      iprot.k();
    }

    public void write(org.apache.b.b.j oprot) throws org.apache.b.k {
      p struct = new p("extendedPropertiesUpdated_args");
      oprot.a(struct);
      if (publishingDevice != null) {
        oprot.a(PUBLISHING_DEVICE_FIELD_DESC);
        publishingDevice.b(oprot);
        oprot.c();
      }
      if (publisher != null) {
        oprot.a(PUBLISHER_FIELD_DESC);
        publisher.b(oprot);
        oprot.c();
      }
      if (changedProperties != null) {
        oprot.a(CHANGED_PROPERTIES_FIELD_DESC);
        {
          // The count is taken from size() before iterating, so the list must not change while it
          // is written. Every element must be non-null, or property.b throws NullPointerException.
          oprot.a(new org.apache.b.b.f((byte)12, changedProperties.size()));
          for (Property property : changedProperties)
          {
            property.b(oprot);
          }
          oprot.f();
        }
        oprot.c();
      }
      if (dataSource != null) {
        oprot.a(DATA_SOURCE_FIELD_DESC);
        dataSource.b(oprot);
        oprot.c();
      }
      oprot.d();
      oprot.b();
    }

  }

}
