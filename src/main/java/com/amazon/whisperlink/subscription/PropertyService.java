package com.amazon.whisperlink.subscription;

import org.apache.thrift.protocol.TProtocolUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClientFactory;

/**
 * Groups the property calls: the handler interface, the server-side processor, the client, and the
 * argument and result holders for each call. The method name strings must be identical in the
 * processor's dispatch, the client's headers and the reply headers.
 */
public class PropertyService {
    /**
     * PropertyProcessor dispatches to this interface, and PropertyClient implements it as well, so
     * local and remote callers use the same signatures.
     */
    public interface PropertyHandler {
        SubscriptionResultCode registerProperties(Description publisher, List<Property> properties, DeviceInfo sourceDevice);

        SubscriptionResultCode registerExtendedProperties(Description publisher, List<Property> properties, DeviceInfo sourceDevice);

        SubscriptionResultCode deregisterAllProperties(Description publisher, DeviceInfo sourceDevice);

        SubscriptionResultCode publisherPropertiesChanged(Description publisher, List<Property> changedProperties, DeviceInfo sourceDevice);

    }

    public static class PropertyProcessor<I extends PropertyHandler> implements org.apache.thrift.TProcessor {
        private PropertyHandler handler;

        public PropertyProcessor(PropertyHandler handler) {
            this.handler = handler;
        }

        /**
         * Passes null so that process reads the call header itself.
         */
        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws org.apache.thrift.TException {
            return process(iprot, oprot, null);
        }

        /**
         * Serves one request. It reads the call header from iprot unless the caller already read
         * it and passes it as msg, dispatches on the method name, and writes exactly one reply
         * carrying the request's seqid. It returns false only when the catch path ran.
         */
        public boolean process(TProtocol iprot, TProtocol oprot, TMessage msg) throws org.apache.thrift.TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }

            int seqid = msg.seqid;
            try {
                if (msg.name.equals("registerProperties")) {
                    // The arguments are read in full before the handler runs, so the handler never
                    // sees a partly read request.
                    RegisterPropertiesArgs args = new RegisterPropertiesArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    RegisterPropertiesResult result = new RegisterPropertiesResult();
                    // A null result is not sent as an error. The result's write omits the success
                    // field, and the client then throws its "unknown result" error.
                    result.success = handler.registerProperties(args.publisher, args.properties, args.sourceDevice);
                    // Reply kind 2 marks a normal reply and the client treats kind 3 as an error
                    // reply, so these bytes must change together with the client's check. The
                    // client compares the echoed seqid against its own counter.
                    oprot.writeMessageBegin(new TMessage("registerProperties", (byte)2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;

                } else if (msg.name.equals("registerExtendedProperties")) {
                    RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
                    result.success = handler.registerExtendedProperties(args.publisher, args.properties, args.sourceDevice);
                    oprot.writeMessageBegin(new TMessage("registerExtendedProperties", (byte)2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;

                } else if (msg.name.equals("deregisterAllProperties")) {
                    DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
                    result.success = handler.deregisterAllProperties(args.publisher, args.sourceDevice);
                    oprot.writeMessageBegin(new TMessage("deregisterAllProperties", (byte)2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;

                } else if (msg.name.equals("publisherPropertiesChanged")) {
                    PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
                    result.success = handler.publisherPropertiesChanged(args.publisher, args.changedProperties, args.sourceDevice);
                    oprot.writeMessageBegin(new TMessage("publisherPropertiesChanged", (byte)2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;

                } else {
                    // Unknown method: skip its arguments and answer with an exception message
                    TProtocolUtil.skip(iprot, (byte)12);
                    iprot.readMessageEnd();
                    // Code 1 is used here and 7 in the catch below, while the client raises 4 and
                    // 5 itself, so each failure site has its own code.
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte)3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    // Returns true because the request was answered, even though the name was
                    // unknown.
                    return true;
                }
            } catch (org.apache.thrift.protocol.TProtocolException e) {
                iprot.readMessageEnd();

                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, (byte)3, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }

    /**
     * Each method sends one request and then reads one reply from inputProtocol on the calling
     * thread.
     */
    public static class PropertyClient extends org.apache.thrift.TServiceClient implements PropertyHandler {
        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;
        /**
         * Starts at 0 and is incremented before each send, so the first call carries 1. Every call
         * shares this counter and both protocols, so calls on one client must not overlap; a reply
         * read by another call would fail its sequence check.
         */
        protected int seqId;

        /**
         * Returns the input protocol used by the client.
         *
         * @return the TProtocol object used for input.
         */
        @Override
        public TProtocol getInputProtocol() {
            return inputProtocol;
        }

        public PropertyClient(TProtocol inputProtocol, TProtocol outputProtocol) {
            super(inputProtocol, outputProtocol);
            this.inputProtocol = inputProtocol;
            this.outputProtocol = outputProtocol;
        }

        /**
         * Returns the output protocol used by the client.
         *
         * @return the TProtocol object used for output.
         */
        @Override
        public TProtocol getOutputProtocol() {
            return outputProtocol;
        }

        @Override
        public SubscriptionResultCode registerProperties(Description publisher, List<Property> properties, DeviceInfo sourceDevice) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("registerProperties", (byte)1, ++seqId));
                RegisterPropertiesArgs args = new RegisterPropertiesArgs(publisher, properties, sourceDevice);
                args.write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();

                TMessage msg = inputProtocol.readMessageBegin();
                // The error-reply check comes before the sequence check, so an error reply is
                // thrown even when its seqid does not match.
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                }
                // The check is equality only, so wrapping past Integer.MAX_VALUE into negative
                // numbers still matches as long as the server echoes the value.
                if (msg.seqid != seqId) {
                    throw new TApplicationException(4, "registerProperties failed: out of sequence response");
                }
                RegisterPropertiesResult result = new RegisterPropertiesResult();
                result.read(inputProtocol);
                inputProtocol.readMessageEnd();
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "registerProperties failed: unknown result");
            } catch (Throwable localThrowable) {
                // The caught throwable is rethrown unchanged, including checked exceptions that
                // this method does not declare.
                throw rethrow(localThrowable);
            }
        }


        @Override
        public SubscriptionResultCode registerExtendedProperties(Description publisher, List<Property> properties, DeviceInfo sourceDevice) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("registerExtendedProperties", (byte)1, ++seqId));
                RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs(publisher, properties, sourceDevice);
                args.write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();

                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                }
                if (msg.seqid != seqId) {
                    throw new TApplicationException(4, "registerExtendedProperties failed: out of sequence response");
                }
                RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
                result.read(inputProtocol);
                inputProtocol.readMessageEnd();
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "registerExtendedProperties failed: unknown result");
            } catch (Throwable localThrowable) {
                throw rethrow(localThrowable);
            }
        }


        @Override
        public SubscriptionResultCode deregisterAllProperties(Description publisher, DeviceInfo sourceDevice) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("deregisterAllProperties", (byte)1, ++seqId));
                DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs(publisher, sourceDevice);
                args.write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();

                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                }
                if (msg.seqid != seqId) {
                    throw new TApplicationException(4, "deregisterAllProperties failed: out of sequence response");
                }
                DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
                result.read(inputProtocol);
                inputProtocol.readMessageEnd();
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "deregisterAllProperties failed: unknown result");
            } catch (Throwable localThrowable) {
                throw rethrow(localThrowable);
            }
        }


        @Override
        public SubscriptionResultCode publisherPropertiesChanged(Description publisher, List<Property> changedProperties, DeviceInfo sourceDevice) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("publisherPropertiesChanged", (byte)1, ++seqId));
                PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs(publisher, changedProperties, sourceDevice);
                args.write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();

                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                }
                if (msg.seqid != seqId) {
                    throw new TApplicationException(4, "publisherPropertiesChanged failed: out of sequence response");
                }
                PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
                result.read(inputProtocol);
                inputProtocol.readMessageEnd();
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "publisherPropertiesChanged failed: unknown result");
            } catch (Throwable localThrowable) {
                throw rethrow(localThrowable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            //noinspection unchecked
            throw (T) throwable;
        }

        public static class ClientFactory implements TServiceClientFactory {
            /**
             * Uses the same protocol for both directions.
             */
            public PropertyClient create(TProtocol prot) {
                return create(prot, prot);
            }

            public PropertyClient create(TProtocol iprot, TProtocol oprot) {
                return new PropertyClient(iprot, oprot);
            }

            @Override
            public org.apache.thrift.TServiceClient getClient(TProtocol prot) {
                return create(prot);
            }

            @Override
            public org.apache.thrift.TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return create(iprot, oprot);
            }
        }

    }

    /**
     * Holder for the registerProperties reply. success is field id 0 and write omits it when null.
     * Read leaves it null unless a field arrives with id 0 and type byte 8, so the client's null
     * check covers both a missing and a mismatched field.
     */
    public static final class RegisterPropertiesResult implements Serializable {
        public SubscriptionResultCode success;
        private static final TField SUCCESS_FIELD = new TField("success", (byte) 8, (short) 0);

        public RegisterPropertiesResult() {
        }

        public RegisterPropertiesResult(SubscriptionResultCode success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws org.apache.thrift.protocol.TProtocolException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                //noinspection ConstantConditions
                byte type = field.type;
                // A type byte of 0 ends the struct. Any other field id or type takes the else
                // branch and leaves success unchanged.
                if (type == 0) {
                    break;
                }
                if (field.id == 0 && field.type == 8) {
                    success = SubscriptionResultCode.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws org.apache.thrift.protocol.TProtocolException {
            oprot.writeStructBegin(new TStruct("registerProperties_result"));

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }


    /**
     * Holder for the registerProperties arguments. Fields may arrive in any order and are matched
     * by id. An unknown id is not assigned, and neither is a known id whose type byte differs from
     * the one its descriptor declares, so that field stays null and the handler receives null.
     */
    public static final class RegisterPropertiesArgs implements Serializable {
        public Description publisher;
        public List<Property> properties;
        public DeviceInfo sourceDevice;
        /**
         * These ids and type bytes are the wire contract with the other side and must match the
         * checks in read.
         */
        private static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short) 1);
        private static final TField PROPERTIES_FIELD = new TField("properties", (byte) 15, (short) 2);
        private static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", (byte) 12, (short) 3);

        public RegisterPropertiesArgs() {
        }

        public RegisterPropertiesArgs(Description publisher, List<Property> properties, DeviceInfo sourceDevice) {
            this.publisher = publisher;
            this.properties = properties;
            this.sourceDevice = sourceDevice;
        }

        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                //noinspection ConstantConditions
                byte type = field.type;
                if (type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            publisher = new Description();
                            publisher.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 15) {
                            TList listHeader = iprot.readListBegin();
                            // A fresh list replaces any earlier one, so if field 2 appears twice
                            // the last one wins. A count of 0 gives an empty list, which differs
                            // from an absent field (null).
                            properties = new ArrayList<>();
                            // The element count comes from the list header; a header count of 3
                            // reads exactly three Property entries in sequence.
                            for (int index = 0; index < listHeader.size; ++index) {
                                Property property = new Property();
                                property.read(iprot);
                                properties.add(property);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 12) {
                            sourceDevice = new DeviceInfo();
                            sourceDevice.read(iprot);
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("registerProperties_args"));
            // Null members are left out rather than written, and the reader turns an absent field
            // back into null.
            if (publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD);
                publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD);
                // The size written up front must equal the number of entries the loop writes, so
                // the list must not change between size() and the end of iteration.
                oprot.writeListBegin(new TList((byte) 12, properties.size()));
                for (Property property : properties) {
                    property.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
                sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same layout and null handling as RegisterPropertiesResult, under the
     * registerExtendedProperties struct name.
     */
    public static final class RegisterExtendedPropertiesResult implements Serializable {
        public SubscriptionResultCode success;
        private static final TField SUCCESS_FIELD = new TField("success", (byte) 8, (short) 0);

        public RegisterExtendedPropertiesResult() {
        }

        public RegisterExtendedPropertiesResult(SubscriptionResultCode success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws org.apache.thrift.protocol.TProtocolException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                //noinspection ConstantConditions
                byte type = field.type;
                if (type == 0) {
                    break;
                }
                if (field.id == 0 && field.type == 8) {
                    success = SubscriptionResultCode.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws org.apache.thrift.protocol.TProtocolException {
            oprot.writeStructBegin(new TStruct("registerExtendedProperties_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }


    /**
     * Same ids, types and read rules as RegisterPropertiesArgs, under the
     * registerExtendedProperties struct name.
     */
    public static final class RegisterExtendedPropertiesArgs implements Serializable {
        public Description publisher;
        public List<Property> properties;
        public DeviceInfo sourceDevice;
        private static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short) 1);
        private static final TField PROPERTIES_FIELD = new TField("properties", (byte) 15, (short) 2);
        private static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", (byte) 12, (short) 3);

        public RegisterExtendedPropertiesArgs() {
        }


        public RegisterExtendedPropertiesArgs(Description publisher, List<Property> properties, DeviceInfo sourceDevice) {
            this.publisher = publisher;
            this.properties = properties;
            this.sourceDevice = sourceDevice;
        }

        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();

                //noinspection ConstantConditions
                byte type = field.type;
                if (type == 0) {
                    break;
                }

                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            publisher = new Description();
                            publisher.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 15) {
                            TList listHeader = iprot.readListBegin();
                            properties = new ArrayList<>();
                            for (int index = 0; index < listHeader.size; ++index) {
                                Property property = new Property();
                                property.read(iprot);
                                properties.add(property);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 12) {
                            sourceDevice = new DeviceInfo();
                            sourceDevice.read(iprot);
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("registerExtendedProperties_args"));

            if (publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD);
                publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD);
                oprot.writeListBegin(new TList((byte) 12, properties.size()));

                for (Property property : properties) {
                    property.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
                sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same layout and null handling as RegisterPropertiesResult, under the deregisterAllProperties
     * struct name.
     */
    public static final class DeregisterAllPropertiesResult implements Serializable {
        public SubscriptionResultCode success;
        private static final TField SUCCESS_FIELD = new TField("success", (byte) 8, (short) 0);

        public DeregisterAllPropertiesResult() {
        }

        public DeregisterAllPropertiesResult(SubscriptionResultCode success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws org.apache.thrift.protocol.TProtocolException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                //noinspection ConstantConditions
                byte type = field.type;
                if (type == 0) {
                    break;
                }
                if (field.id == 0 && field.type == 8) {
                    success = SubscriptionResultCode.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws org.apache.thrift.protocol.TProtocolException {
            oprot.writeStructBegin(new TStruct("deregisterAllProperties_result"));

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class DeregisterAllPropertiesArgs implements Serializable {
        public Description publisher;
        public DeviceInfo sourceDevice;
        private static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short) 1);
        /**
         * Here sourceDevice uses id 2, not 3 as in the other argument holders, because this call
         * has no property list; read matches on 2.
         */
        private static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", (byte) 12, (short) 2);

        public DeregisterAllPropertiesArgs() {
        }

        public DeregisterAllPropertiesArgs(Description publisher, DeviceInfo sourceDevice) {
            this.publisher = publisher;
            this.sourceDevice = sourceDevice;
        }

        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();

                //noinspection ConstantConditions
                byte type = field.type;
                if (type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            publisher = new Description();
                            publisher.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 12) {
                            sourceDevice = new DeviceInfo();
                            sourceDevice.read(iprot);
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("deregisterAllProperties_args"));

            if (publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD);
                publisher.write(oprot);
                oprot.writeFieldEnd();
            }

            if (sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
                sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same layout and null handling as RegisterPropertiesResult, under the
     * publisherPropertiesChanged struct name.
     */
    public static final class PublisherPropertiesChangedResult implements Serializable {
        public SubscriptionResultCode success;
        private static final TField SUCCESS_FIELD = new TField("success", (byte) 8, (short) 0);

        public PublisherPropertiesChangedResult() {
        }

        public PublisherPropertiesChangedResult(SubscriptionResultCode success) {

            this.success = success;
        }

        public void read(TProtocol iprot) throws org.apache.thrift.protocol.TProtocolException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();

                //noinspection ConstantConditions
                byte type = field.type;
                if (type == 0) {
                    break;
                }
                if (field.id == 0 && field.type == 8) {
                    success = SubscriptionResultCode.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws org.apache.thrift.protocol.TProtocolException {
            oprot.writeStructBegin(new TStruct("publisherPropertiesChanged_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same rules as RegisterPropertiesArgs, with the list held in changedProperties under id 2.
     */
    public static final class PublisherPropertiesChangedArgs implements Serializable {
        public Description publisher;
        public List<Property> changedProperties;
        public DeviceInfo sourceDevice;
        private static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short) 1);
        private static final TField CHANGED_PROPERTIES_FIELD = new TField("changedProperties", (byte) 15, (short) 2);
        private static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", (byte) 12, (short) 3);

        public PublisherPropertiesChangedArgs() {
        }

        public PublisherPropertiesChangedArgs(Description publisher, List<Property> changedProperties, DeviceInfo sourceDevice) {
            this.publisher = publisher;
            this.changedProperties = changedProperties;
            this.sourceDevice = sourceDevice;
        }

        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();

                //noinspection ConstantConditions
                byte type = field.type;
                if (type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            publisher = new Description();
                            publisher.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 15) {
                            TList listHeader = iprot.readListBegin();
                            changedProperties = new ArrayList<>();
                            for (int index = 0; index < listHeader.size; ++index) {
                                Property property = new Property();
                                property.read(iprot);
                                changedProperties.add(property);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 12) {
                            sourceDevice = new DeviceInfo();
                            sourceDevice.read(iprot);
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("publisherPropertiesChanged_args"));
            if (publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD);
                publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (changedProperties != null) {
                oprot.writeFieldBegin(CHANGED_PROPERTIES_FIELD);
                oprot.writeListBegin(new TList((byte) 12, changedProperties.size()));
                for (Property property : changedProperties) {
                    property.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
                sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
