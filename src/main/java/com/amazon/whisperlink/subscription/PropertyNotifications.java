/*
 * Carries property-change notifications between devices over Apache Thrift. PropertyNotifier is
 * the sending side: each PropertyListener call it implements is packed into one of the three
 * argument structs, then written as a call message and flushed, and no reply is read back.
 * PropertyProcessor is the receiving side: it reads a message header, picks the matching argument
 * struct by method name, decodes it and hands the fields to a local PropertyListener. The three
 * argument structs share one layout, with publishingDevice as field 1, publisher as field 2 and
 * the changed data as field 3. Both sides must therefore agree on these ids, the wire types and
 * the method name strings.
 */
package com.amazon.whisperlink.subscription;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PropertyNotifications {
    /**
     * Client side of the listener interface, so a caller can treat a remote listener like a local
     * one. Each method serializes its arguments onto outputProtocol instead of running any logic.
     * None of these methods reads from inputProtocol, so each call returns as soon as the bytes
     * are flushed.
     */
    public static class PropertyNotifier extends org.apache.thrift.TServiceClient implements PropertyListener {

        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;
        /**
         * Incremented before each outgoing message, so the first call carries seqid 1 and the
         * second carries 2. The value is per instance, and after Integer.MAX_VALUE the increment
         * wraps it to a negative number.
         */
        protected int sequenceId;

        /**
         * Keeps its own references to both protocols as well as passing them to TServiceClient,
         * and the overridden getters below return these references.
         */
        public PropertyNotifier(TProtocol inputProt, TProtocol outputProt) {
            super(inputProt, outputProt);
            this.inputProtocol = inputProt;
            this.outputProtocol = outputProt;
        }

        @Override
        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        @Override
        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        /**
         * Sends the deregistration as a Thrift call message (type 1) holding
         * publisherDeregistered_args. The name string must match the one PropertyProcessor
         * dispatches on, or the receiver answers with an unknown-method exception.
         */
        @Override
        public void publisherDeregistered(DeviceInfo publishingDevice, Description publisher) throws TException {
            this.sequenceId++;
            this.outputProtocol.writeMessageBegin(new TMessage("publisherDeregistered", (byte) 1, this.sequenceId));
            PublisherDeregisteredArgs args = new PublisherDeregisteredArgs(publishingDevice, publisher);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        /**
         * Follows the same sequence as publisherDeregistered: bump the sequence id, write the
         * header, the args struct and the message end. It then flushes the transport so the bytes
         * are sent now rather than waiting in the buffer for a later write.
         */
        @Override
        public void onPropertyChanged(DeviceInfo publishingDevice, Description publisher, Property changedProperty) throws TException {
            this.sequenceId++;
            this.outputProtocol.writeMessageBegin(new TMessage("onPropertyChanged", (byte) 1, this.sequenceId));
            OnPropertyChangedArgs args = new OnPropertyChangedArgs(publishingDevice, publisher, changedProperty);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        /**
         * Sends a batch of changes in one message. A null list is left out of the struct and
         * arrives as null, while an empty list arrives as an empty list.
         */
        @Override
        public void onPropertiesChanged(DeviceInfo publishingDevice, Description publisher, List<Property> properties) throws TException {
            this.sequenceId++;
            this.outputProtocol.writeMessageBegin(new TMessage("onPropertiesChanged", (byte) 1, this.sequenceId));
            OnPropertiesChangedArgs args = new OnPropertiesChangedArgs(publishingDevice, publisher, properties);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        /**
         * Lets generic Thrift code build notifiers. The single-protocol form uses the same
         * protocol for both input and output.
         */
        public static class PropertyNotifierFactory implements TServiceClientFactory {

            @Override
            public PropertyNotifier getClient(TProtocol prot) {
                return new PropertyNotifier(prot, prot);
            }

            @Override
            public PropertyNotifier getClient(TProtocol inProt, TProtocol outProt) {
                return new PropertyNotifier(inProt, outProt);
            }
        }
    }

    /**
     * Server side of the same exchange: each process call decodes one incoming message and invokes
     * the matching handler method. Known methods get no reply, which matches the notifier never
     * reading one. Only an unknown name or a decoding error is answered, with an exception
     * message.
     */
    public static class PropertyProcessor<I extends PropertyListener> implements TProcessor {
        private PropertyListener handler;

        public PropertyProcessor(PropertyListener handler) {
            this.handler = handler;
        }

        /**
         * Reads the message header itself and then dispatches. Callers that have already consumed
         * the header must use the three-argument overload instead, or the header would be read
         * twice.
         */
        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            return process(iprot, oprot, null);
        }

        /**
         * Accepts a header the caller has already read, so the header is read here only when msg
         * is null. Returns true once a message is consumed, including one with an unknown method
         * name. Returns false only when decoding the arguments raised a TProtocolException. Other
         * exceptions, including any thrown by the handler, propagate to the caller with no reply
         * written.
         */
        public boolean process(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            int seqId;
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Saved before the try so the error reply in the catch block can echo the caller's
            // sequence id.
            seqId = msg.seqid;

            try {
                // Each branch reads the whole argument struct and the message end before calling
                // the handler. The stream is therefore already positioned at the next message when
                // the handler runs, even if the handler throws.
                if (msg.name.equals("onPropertyChanged")) {
                    OnPropertyChangedArgs args = new OnPropertyChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.onPropertyChanged(args.publishingDevice, args.publisher, args.changedProperty);
                    return true;
                } else if (msg.name.equals("onPropertiesChanged")) {
                    OnPropertiesChangedArgs args = new OnPropertiesChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.onPropertiesChanged(args.publishingDevice, args.publisher, args.properties);
                    return true;
                } else if (msg.name.equals("publisherDeregistered")) {
                    PublisherDeregisteredArgs args = new PublisherDeregisteredArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.publisherDeregistered(args.publishingDevice, args.publisher);
                    return true;
                } else {
                    // The unknown call's arguments are skipped as one struct (type 12) so the
                    // stream stays aligned. An exception reply (message type 3) with code 1,
                    // unknown method, is then written under the original name and seqid. For
                    // example, a call named setProperty with seqid 5 is answered by an exception
                    // message named setProperty with seqid 5.
                    TProtocolUtil.skip(iprot, (byte) 12);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                }
            } catch (TProtocolException e) {
                // Code 7 is Thrift's protocol-error code. The reply reuses msg.name and the saved
                // seqId, and the false result tells the calling loop that this message failed.
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, seqId));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }

    /**
     * Callback contract implemented both by PropertyNotifier, which forwards calls over the wire,
     * and by the local handler that PropertyProcessor delegates to.
     */
    public interface PropertyListener {
        void publisherDeregistered(DeviceInfo device, Description description) throws TException;

        void onPropertyChanged(DeviceInfo device, Description description, Property property) throws TException;

        void onPropertiesChanged(DeviceInfo device, Description description, List<Property> list) throws TException;
    }

    /**
     * Argument struct for publisherDeregistered, named publisherDeregistered_args on the wire. The
     * device is field 1 and the publisher description is field 2, and both are structs (type 12).
     */
    public static final class PublisherDeregisteredArgs implements Serializable {
        private static final TField publishingDeviceField = new TField("publishingDevice", (byte) 12, (short) 1);
        private static final TField publisherField = new TField("publisher", (byte) 12, (short) 2);
        public DeviceInfo publishingDevice;
        public Description publisher;

        public PublisherDeregisteredArgs() {
        }

        public PublisherDeregisteredArgs(DeviceInfo publishingDevice, Description publisher) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;
        }

        /**
         * Reads fields until the stop marker (type 0). A known id with an unexpected wire type, or
         * an unknown id, is skipped rather than rejected, so a sender with extra fields still
         * decodes. Any field that does not appear stays null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        this.publishingDevice = new DeviceInfo();
                        this.publishingDevice.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        this.publisher = new Description();
                        this.publisher.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Null fields are left out entirely rather than written as empty structs, so the reader
         * leaves them null. The stop field must follow the last field for the reader's loop to
         * end.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("publisherDeregistered_args"));
            if (this.publishingDevice != null) {
                oprot.writeFieldBegin(publishingDeviceField);
                this.publishingDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.publisher != null) {
                oprot.writeFieldBegin(publisherField);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for onPropertiesChanged, in which field 3 is a list (type 15) of Property
     * structs.
     */
    public static final class OnPropertiesChangedArgs implements Serializable {
        private static final TField propertiesField = new TField("properties", (byte) 15, (short) 3);
        private static final TField publishingDeviceField = new TField("publishingDevice", (byte) 12, (short) 1);
        private static final TField publisherField = new TField("publisher", (byte) 12, (short) 2);
        public List<Property> properties;
        public DeviceInfo publishingDevice;
        public Description publisher;

        public OnPropertiesChangedArgs() {
        }

        public OnPropertiesChangedArgs(DeviceInfo publishingDevice, Description publisher, List<Property> properties) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;
            this.properties = properties;
        }

        /**
         * Uses the same field loop as PublisherDeregisteredArgs.read, with an extra case for the
         * list.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                TList list;
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        this.publishingDevice = new DeviceInfo();
                        this.publishingDevice.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        this.publisher = new Description();
                        this.publisher.read(iprot);
                        break;
                    case (short) 3:
                        if (schemeField.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        // The list header's count both sizes the ArrayList and bounds the loop. A
                        // count of 0 yields an empty list, which stays distinct from the null left
                        // when field 3 is absent. The element type in the header is not checked;
                        // each element is read as a Property struct.
                        list = iprot.readListBegin();
                        this.properties = new ArrayList<>(list.size);
                        for (int i = 0; i < list.size; i++) {
                            Property element = new Property();
                            element.read(iprot);
                            this.properties.add(element);
                        }
                        iprot.readListEnd();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order 1, 2, 3, whatever the order the static TField constants are
         * declared in.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("onPropertiesChanged_args"));
            if (this.publishingDevice != null) {
                oprot.writeFieldBegin(publishingDeviceField);
                this.publishingDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.publisher != null) {
                oprot.writeFieldBegin(publisherField);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.properties != null) {
                oprot.writeFieldBegin(propertiesField);
                // The list header declares struct elements (type 12) and the current size. For two
                // properties it writes TList(12, 2), followed by the two Property structs.
                oprot.writeListBegin(new TList((byte) 12, this.properties.size()));
                for (Property property : this.properties) {
                    property.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for onPropertyChanged. It is the same as OnPropertiesChangedArgs except that
     * field 3 holds a single Property struct.
     */
    public static final class OnPropertyChangedArgs implements Serializable {
        private static final TField changedPropertyField = new TField("changedProperty", (byte) 12, (short) 3);
        private static final TField publishingDeviceField = new TField("publishingDevice", (byte) 12, (short) 1);
        private static final TField publisherField = new TField("publisher", (byte) 12, (short) 2);
        public Property changedProperty;
        public DeviceInfo publishingDevice;
        public Description publisher;

        public OnPropertyChangedArgs() {
        }

        public OnPropertyChangedArgs(DeviceInfo publishingDevice, Description publisher, Property changedProperty) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;
            this.changedProperty = changedProperty;
        }

        /**
         * Decodes each of the three fields as a struct. A type mismatch on any of them is skipped
         * and leaves that field null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        this.publishingDevice = new DeviceInfo();
                        this.publishingDevice.read(iprot);
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        this.publisher = new Description();
                        this.publisher.read(iprot);
                        break;
                    case (short) 3:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        this.changedProperty = new Property();
                        this.changedProperty.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields 1 to 3 in order, omitting any that are null, then writes the stop field.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("onPropertyChanged_args"));
            if (this.publishingDevice != null) {
                oprot.writeFieldBegin(publishingDeviceField);
                this.publishingDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.publisher != null) {
                oprot.writeFieldBegin(publisherField);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.changedProperty != null) {
                oprot.writeFieldBegin(changedPropertyField);
                this.changedProperty.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
