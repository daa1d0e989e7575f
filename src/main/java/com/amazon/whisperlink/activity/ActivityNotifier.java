/*
 * Carries activity notifications between devices as one-way Apache Thrift calls. On the sending
 * side, the client turns each handler call into a CALL message holding the method name, a
 * per-client sequence number and an argument struct, then flushes without reading a reply. On the
 * receiving side, the processor reads a message header and matches its name against the nine known
 * methods. It rebuilds the matching argument struct and passes its fields to the handler it wraps,
 * and answers only unknown names or protocol errors. Client and processor agree on the wire format
 * only through these argument structs, whose write omits null fields and whose read leaves absent
 * fields null.
 */
package com.amazon.whisperlink.activity;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.subscription.Property;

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
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Serves only as a container: it holds no state, and every member is a static nested type or a
 * nested interface, so each can be used without an ActivityNotifier instance.
 */
public class ActivityNotifier {

    /**
     * Implements the handler interface, so callers can invoke notifications as if on a local
     * object. Each call is serialized onto the output protocol instead of being run here.
     */
    public static class ActivityNotifierClient extends org.apache.thrift.TServiceClient implements ActivityNotifierHandler {

        /**
         * Kept here as well as in TServiceClient so the accessor overrides below can return them.
         * The notification methods only write to output and never read from input.
         */
        protected TProtocol input;
        protected TProtocol output;

        /**
         * Placed in each outgoing message header. It starts at 0 and is pre-incremented, so the
         * first call carries 1 and the second carries 2; after Integer.MAX_VALUE it wraps to
         * Integer.MIN_VALUE. It is a plain int updated without locking, and every method writes to
         * the same output, so callers on several threads need their own client or their own
         * outside synchronization.
         */
        protected int sequenceId;

        /**
         * The same protocol object may be passed for both arguments; the factory's single-argument
         * create does exactly that.
         */
        public ActivityNotifierClient(TProtocol input,
                TProtocol output) {
            super(input, output);
            this.input = input;
            this.output = output;
        }

        /**
         * Each notification method follows the same four steps: write a CALL header naming the
         * method, serialize an argument struct built from the parameters, end the message, and
         * flush. Nothing is read back, so the method returns once the bytes are handed to the
         * transport. An exception thrown by the handler on the receiving side never reaches this
         * caller.
         */
        @Override
        public void activitiesFound(DeviceInfo origin, List<WPActivity> activities)
                throws TException {
            // The name string is what the processor compares with equals, so it must match the
            // receiving side's spelling exactly. The id is incremented before use, for example
            // from 4 to 5.
            output.writeMessageBegin(new TMessage("activitiesFound",
                    TMessageType.CALL, ++this.sequenceId));
            // Null parameters are accepted: the argument struct leaves those fields off the wire,
            // and the receiver then sees them as null.
            new ActivitiesFoundArgs(origin, activities).write(this.output);
            this.output.writeMessageEnd();
            // Flushing pushes the message out of any buffering in the transport, because no reply
            // read follows that could otherwise drive it.
            this.output.getTransport().flush();
            return;
        }
        
        /**
         * Sends origin, key and one property as struct fields 1 to 3 of propertyChanged_args,
         * using the same write, end and flush sequence as activitiesFound.
         */
        @Override
        public void propertyChanged(DeviceInfo origin, BasicActivityKey key,
                Property property) throws TException {
            output.writeMessageBegin(new TMessage("propertyChanged",
                    TMessageType.CALL, ++this.sequenceId));
            new PropertyChangedArgs(origin, key, property).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            return;
        }
        
        /**
         * Like propertyChanged but with a list of properties. An empty list is still sent as a
         * list header with size 0, while a null list is omitted and arrives as null.
         */
        @Override
        public void propertiesChanged(DeviceInfo origin, BasicActivityKey key,
                List<Property> properties) throws TException {
            output.writeMessageBegin(new TMessage("propertiesChanged",
                    TMessageType.CALL, ++this.sequenceId));
            new PropertiesChangedArgs(origin, key, properties).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            return;
        }
        
        /**
         * Adds the dataSource callback as a fourth struct field to the single-property change; a
         * null dataSource is simply not written.
         */
        @Override
        public void extendedPropertyChanged(DeviceInfo origin, BasicActivityKey key,
                Property property, DeviceCallback dataSource) throws TException {
            output.writeMessageBegin(new TMessage("extendedPropertyChanged",
                    TMessageType.CALL, ++this.sequenceId));
            new ExtendedPropertyChangedArgs(origin, key, property, dataSource).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            return;
        }
        
        /**
         * List form of extendedPropertyChanged. The properties are written one by one in iteration
         * order, so the receiver rebuilds them in the same order.
         */
        @Override
        public void extendedPropertiesChanged(DeviceInfo origin, BasicActivityKey key,
                List<Property> properties, DeviceCallback dataSource) throws TException {
            output.writeMessageBegin(new TMessage("extendedPropertiesChanged",
                    TMessageType.CALL, ++this.sequenceId));
            new ExtendedPropertiesChangedArgs(origin, key, properties, dataSource).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            return;
        }
        
        /**
         * Sends a whole activity struct rather than a key, as field 2 of activityAdded_args.
         */
        @Override
        public void activityAdded(DeviceInfo origin, WPActivity activity)
                throws TException {
            output.writeMessageBegin(new TMessage("activityAdded", TMessageType.CALL,
                    ++this.sequenceId));
            new ActivityAddedArgs(origin, activity).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            return;
        }

        /**
         * Identifies the removed activity only by its key; no activity body goes on the wire.
         */
        @Override
        public void activityRemoved(DeviceInfo origin, BasicActivityKey key)
                throws TException {
            output.writeMessageBegin(new TMessage("activityRemoved",
                    TMessageType.CALL, ++this.sequenceId));
            new ActivityRemovedArgs(origin, key).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            return;
        }

        /**
         * The devices are written as a list of DeviceInfo structs. The receiver decodes them into
         * a new ArrayList, so it never shares the caller's list object.
         */
        @Override
        public void activityDevicesModified(DeviceInfo origin,
                BasicActivityKey activityKey, List<DeviceInfo> devices)
                throws TException {
            output.writeMessageBegin(new TMessage("activityDevicesModified",
                    TMessageType.CALL, ++this.sequenceId));
            new ActivityDevicesModifiedArgs(origin, activityKey, devices)
                    .write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            return;
        }

        /**
         * The access level goes on the wire as the integer from getValue, not as a struct. The
         * requester is a second DeviceInfo, carried in field 4.
         */
        @Override
        public void activityAccessLevelChanged(DeviceInfo origin,
                BasicActivityKey activityKey, AccessLevel newAccessLevel,
                DeviceInfo changeRequester) throws TException {
            output.writeMessageBegin(new TMessage("activityAccessLevelChanged",
                    TMessageType.CALL, ++this.sequenceId));
            new ActivityAccessLevelChangedArgs(origin, activityKey,
                    newAccessLevel, changeRequester).write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
            return;
        }

        /**
         * Returns this class's own field, which holds the object passed to the constructor.
         */
        @Override
        public TProtocol getInputProtocol() {
            return input;
        }

        /**
         * Returns the protocol that all notification methods write to.
         */
        @Override
        public TProtocol getOutputProtocol() {
            return output;
        }

        /**
         * Lets generic Thrift code obtain this client through TServiceClientFactory. Each call
         * builds a new client, so each has its own sequence counter starting at 0.
         */
        public static class ActivityNotifierClientFactory implements TServiceClientFactory {

            public ActivityNotifierClientFactory() {
            }

            /**
             * Uses one protocol for both directions, so reads and writes share one transport.
             */
            public ActivityNotifierClient create(TProtocol prot) {
                return new ActivityNotifierClient(prot, prot);
            }

            /**
             * Keeps the input and output protocols separate, for cases where reading and writing
             * use different protocol objects.
             */
            public ActivityNotifierClient create(TProtocol iprot,
                    TProtocol oprot) {
                return new ActivityNotifierClient(iprot, oprot);
            }

            /**
             * Interface form that delegates to create. The typed create methods let direct callers
             * get ActivityNotifierClient without a cast.
             */
            @Override
            public TServiceClient getClient(TProtocol prot) {
                return create(prot);
            }

            /**
             * Two-protocol interface form; it delegates to the matching create overload.
             */
            @Override
            public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return create(iprot, oprot);
            }
        }
    }

    /**
     * Decodes one message per process call and forwards its arguments to the wrapped handler. For
     * the nine known methods it writes nothing back.
     */
    public static class ActivityNotifierProcessor<I extends ActivityNotifierHandler>
            implements TProcessor {

        /**
         * Set once in the constructor and never replaced. Each successfully decoded known message
         * leads to exactly one call on it.
         */
        private ActivityNotifierHandler handler;

        /**
         * The handler is stored as given; a null handler is not checked here and would fail only
         * when a known message arrives.
         */
        public ActivityNotifierProcessor(ActivityNotifierHandler handler) {
            this.handler = handler;
        }

        /**
         * TProcessor entry point. It passes null so the three-argument form reads the message
         * header itself.
         */
        @Override
        public boolean process(TProtocol iprot, TProtocol oprot)
                throws TException {
            return process(iprot, oprot, null);
        }

        /**
         * msg may be a header the caller already read from iprot; when it is null, the header is
         * read here. The method returns true after a known call is dispatched or an unknown name
         * is answered, and false only after a TProtocolException. Other TExceptions, including any
         * the handler throws, are not caught and leave the method as exceptions.
         */
        public boolean process(TProtocol iprot, TProtocol oprot,
                TMessage msg) throws TException {
            // The header must be read only once: reading it again after a caller-supplied header
            // would consume the start of the argument struct.
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }

            // Saved so an error reply can echo the caller's sequence id. Successful calls send no
            // reply and do not use it.
            int seqid = msg.seqid;
            // Names are tested in turn with equals, so one message costs up to nine string
            // comparisons before reaching the unknown-name path. Because the nine names are
            // distinct, the order of the tests does not change the result.
            try {
                // Each known name uses the same steps: build an empty argument struct, read it,
                // finish the message with readMessageEnd, then call the handler. Because reading
                // is finished first, the whole message has been read even if the handler throws.
                if (msg.name.equals("activitiesFound")) {
                    ActivitiesFoundArgs args = new ActivitiesFoundArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // Fields the sender omitted, or sent with an unexpected type, reach the
                    // handler as null, so handler methods must accept null arguments.
                    handler.activitiesFound(args.origin, args.activities);
                    // No reply is written, which fits the client: it never waits for one.
                    return true;
                }
                
                // Single-property change: three struct fields decoded, then passed on unchanged.
                if (msg.name.equals("propertyChanged")) {
                    PropertyChangedArgs args = new PropertyChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.propertyChanged(args.origin, args.activityKey, args.property);
                    return true;
                }
                
                // List form. properties is null if field 3 was absent and empty if it was sent
                // with zero elements.
                if (msg.name.equals("propertiesChanged")) {
                    PropertiesChangedArgs args = new PropertiesChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.propertiesChanged(args.origin, args.activityKey, args.properties);
                    return true;
                }
                
                // Same steps as propertyChanged, plus the dataSource callback from field 4.
                if (msg.name.equals("extendedPropertyChanged")) {
                    ExtendedPropertyChangedArgs args = new ExtendedPropertyChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.extendedPropertyChanged(args.origin, args.activityKey, args.property, args.dataSource);
                    return true;
                }
                
                // List form of the extended change. It carries both the properties list and the
                // dataSource callback.
                if (msg.name.equals("extendedPropertiesChanged")) {
                    ExtendedPropertiesChangedArgs args = new ExtendedPropertiesChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.extendedPropertiesChanged(args.origin, args.activityKey, args.properties, args.dataSource);
                    return true;
                }
                
                // The activity arrives as a full WPActivity struct read from field 2.
                if (msg.name.equals("activityAdded")) {
                    ActivityAddedArgs args = new ActivityAddedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.activityAdded(args.origin, args.activity);
                    return true;
                }
                
                // Only the origin and the key are decoded; there is no activity body to read.
                if (msg.name.equals("activityRemoved")) {
                    ActivityRemovedArgs args = new ActivityRemovedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.activityRemoved(args.origin, args.activityKey);
                    return true;
                }
             
                // devices is a new ArrayList built while reading, with one DeviceInfo per list
                // element.
                if (msg.name.equals("activityDevicesModified")) {
                    ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.activityDevicesModified(args.origin, args.activityKey,
                            args.devices);
                    return true;
                }

                // newAccessLevel is whatever AccessLevel.findByValue returned for the integer on
                // the wire. The requester comes from field 4.
                if (msg.name.equals("activityAccessLevelChanged")) {
                    ActivityAccessLevelChangedArgs args = new ActivityAccessLevelChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.activityAccessLevelChanged(
                            args.origin,
                            args.activityKey,
                            args.newAccessLevel,
                            args.changeRequester);
                    return true;
                }

                // Unknown method: skip its arguments and answer with an exception
                TProtocolUtil.skip(iprot, TType.STRUCT);
                // The argument struct was skipped without being decoded; ending the message here
                // pairs this readMessageEnd with the header read above, as on the known-name
                // paths.
                iprot.readMessageEnd();
                // The reply carries code 1 and a text naming the unrecognized method, for example
                // "Invalid method name: 'foo'".
                TApplicationException x = new TApplicationException(
                        1, "Invalid method name: '" + msg.name + "'");
                // The reply reuses the request's name and seqid, so a reader on the other side can
                // match it to the request it sent. The message type EXCEPTION marks the body as an
                // application exception rather than a result.
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION,
                        seqid));
                // The exception serializes itself as the body of the reply message.
                x.write(oprot);
                oprot.writeMessageEnd();
                // Flushed at once, since no later write on this path would push the reply out.
                oprot.getTransport().flush();

                // Returns true because the message was fully consumed and answered; only the
                // protocol-error path below returns false.
                return true;
            } catch (TProtocolException e) {
                // Called before the reply is written, as on the other paths, so the message read
                // is paired with a readMessageEnd.
                iprot.readMessageEnd();
                // Code 7 carries the protocol exception's own message text back in the reply.
                TApplicationException x = new TApplicationException(
                        7, e.getMessage());
                // As in the unknown-name reply, the request's name and seqid are echoed so the
                // reply can be matched to the request.
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION,
                        seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                // false tells the caller of process that this message failed to decode, even
                // though an error reply has been sent.
                return false;
            }
        }
    }

    /**
     * Argument struct for activitiesFound: field 1 is the origin device, field 2 a list of
     * activity structs. The client builds one from its parameters and calls write; the processor
     * creates an empty one and fills it with read.
     */
    public static final class ActivitiesFoundArgs implements Serializable {
        /**
         * These descriptors are used only by write. Their ids and types must match the case labels
         * and type checks in read, or a written field would be skipped when read back.
         */
        private static final TField ORIGIN_FIELD =
                    new TField("origin", TType.STRUCT,
                        (short) 1);
        /**
         * Declared as LIST; the element type STRUCT is given separately in the list header that
         * write emits.
         */
        private static final TField ACTIVITIES_FIELD =
                    new TField("activities", TType.LIST,
                        (short) 2);

        /**
         * Public and mutable so the processor can pass the fields straight to the handler. After
         * read, null means the field was absent or had an unexpected wire type.
         */
        public DeviceInfo origin;
        public List<WPActivity> activities;

        /**
         * Used on the read path; both fields start null until read fills them.
         */
        public ActivitiesFoundArgs() {
        }
        
        /**
         * Stores the references as given without copying the list, so write sends the list's
         * contents as they are at write time.
         */
        public ActivitiesFoundArgs(DeviceInfo origin,
                List<WPActivity> activities) {
            this.origin = origin;
            this.activities = activities;
        }

        /**
         * Reads field headers until a STOP marker, decodes each known id whose wire type matches,
         * and skips everything else. The order of fields on the wire does not matter, and a
         * repeated id replaces the value read earlier.
         */
        public void read(TProtocol iprot)
                throws TException {
            TField field;
            // Opens the struct framing that readStructEnd closes after the loop.
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                // STOP is the only exit from the loop; a stream that ends without it makes the
                // protocol throw instead.
                if (field.type == TType.STOP) {
                    break;
                }
                // Ids other than 1 and 2 fall to default and are skipped, so messages carrying
                // extra fields still decode.
                switch (field.id) {
                case 1:
                    // A field with id 1 but a type other than STRUCT is skipped rather than
                    // rejected, which leaves origin null.
                    if (field.type == TType.STRUCT) {
                        this.origin = new DeviceInfo();
                        this.origin.read(iprot);
                    } else {
                        // skip consumes exactly one value of the given type, so the next
                        // readFieldBegin starts at the following field header.
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.LIST) {
                        // The list header gives the element count, and the loop reads exactly that
                        // many WPActivity structs. A count of 0 gives an empty list, which is
                        // distinct from the null left when field 2 is absent. If the protocol
                        // passes a negative count through, the ArrayList constructor throws
                        // IllegalArgumentException.
                        TList list = iprot.readListBegin();
                        this.activities = new ArrayList<WPActivity>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            WPActivity element;
                            element = new WPActivity();
                            element.read(iprot);
                            this.activities.add(element);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                }
                // Called for every field, whether decoded or skipped, to keep the protocol framing
                // balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes only non-null fields, each framed by writeFieldBegin and writeFieldEnd, and ends
         * with the STOP marker that read's loop needs to finish.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct(
                        "activitiesFound_args"));
            // A null origin writes nothing for field 1, and the receiver's origin stays null.
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activities != null) {
                oprot.writeFieldBegin(ACTIVITIES_FIELD);
                // The header carries the element type STRUCT and the current size; for 3
                // activities it records size 3, and three structs follow. The size is taken before
                // the loop, so the list must not change while write runs, or the header and the
                // element count would disagree.
                oprot.writeListBegin(new TList(
                            TType.STRUCT, this.activities.size()));
                // Each element writes itself. A null element inside the list would throw a
                // NullPointerException here, because only the list itself is checked for null.
                for (WPActivity element : this.activities) {
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // Without this marker the reader would take the following bytes as another field
            // header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    /**
     * Argument struct for propertyChanged with three struct fields: origin (1), activity key (2)
     * and property (3). read and write follow the same scheme as ActivitiesFoundArgs.
     */
    public static final class PropertyChangedArgs implements Serializable {
        private static final TField ORIGIN_FIELD =
                    new TField("origin", TType.STRUCT,
                        (short) 1);
        private static final TField ACTIVITY_KEY_FIELD =
                    new TField("activityKey", TType.STRUCT,
                        (short) 2);
        private static final TField PROPERTY_FIELD =
                    new TField("property", TType.STRUCT,
                        (short) 3);

        /**
         * Public so the processor can hand them to the handler directly; any of them may be null
         * after read.
         */
        public DeviceInfo origin;
        public BasicActivityKey activityKey;
        public Property property;

        public PropertyChangedArgs() {
        }
        
        public PropertyChangedArgs(DeviceInfo origin,
                BasicActivityKey activityKey, Property property) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.property = property;
        }

        /**
         * Each of the three fields is a nested struct that is decoded by its own read method into
         * a new instance.
         */
        public void read(TProtocol iprot)
                throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new DeviceInfo();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRUCT) {
                        // A new key object is created for each occurrence of id 2, so a repeated
                        // field replaces the earlier key instead of merging into it.
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRUCT) {
                        this.property = new Property();
                        this.property.read(iprot);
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

        /**
         * Writing an empty instance produces only a STOP marker, which reads back with all three
         * fields null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct(
                        "propertyChanged_args"));
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.property != null) {
                oprot.writeFieldBegin(PROPERTY_FIELD);
                this.property.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }
    
    /**
     * Argument struct for propertiesChanged: origin (1), activity key (2), and a list of Property
     * structs (3).
     */
    public static final class PropertiesChangedArgs implements Serializable {
        private static final TField ORIGIN_FIELD =
                    new TField("origin", TType.STRUCT,
                        (short) 1);
        private static final TField ACTIVITY_KEY_FIELD =
                    new TField("activityKey", TType.STRUCT,
                        (short) 2);
        private static final TField PROPERTIES_FIELD =
                    new TField("properties", TType.LIST,
                        (short) 3);

        public DeviceInfo origin;
        public BasicActivityKey activityKey;
        public List<Property> properties;

        public PropertiesChangedArgs() {
        }
        
        public PropertiesChangedArgs(DeviceInfo origin,
                BasicActivityKey activityKey, List<Property> properties) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.properties = properties;
        }

        public void read(TProtocol iprot)
                throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new DeviceInfo();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    // The element count comes from the list header, and exactly that many Property
                    // structs are read. Zero elements give an empty list, while a missing field 3
                    // leaves properties null.
                    if (field.type == TType.LIST) {
                        TList list = iprot.readListBegin();
                        this.properties = new ArrayList<Property>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            Property element;
                            element = new Property();
                            element.read(iprot);
                            this.properties.add(element);
                        }
                        iprot.readListEnd();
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

        /**
         * Writes fields in id order 1, 2, 3. read accepts any order, so the order matters only for
         * consistency on the wire.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct(
                        "propertiesChanged_args"));
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD);
                // The list header is built from properties.size() at this moment, followed by one
                // struct per element in iteration order.
                oprot.writeListBegin(new TList(
                            TType.STRUCT, this.properties.size()));
                for (Property element : this.properties) {
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }
    
    /**
     * Argument struct for extendedPropertyChanged: the three propertyChanged fields plus a
     * DeviceCallback as field 4.
     */
    public static final class ExtendedPropertyChangedArgs implements Serializable {
        private static final TField ORIGIN_FIELD =
                    new TField("origin", TType.STRUCT,
                        (short) 1);
        private static final TField ACTIVITY_KEY_FIELD =
                    new TField("activityKey", TType.STRUCT,
                        (short) 2);
        private static final TField PROPERTY_FIELD =
                    new TField("property", TType.STRUCT,
                        (short) 3);
        /**
         * Id 4 must match case 4 in read; a different id there would route the callback to
         * default, where it is skipped.
         */
        private static final TField DATA_SOURCE_FIELD =
                new TField("dataSource", TType.STRUCT,
                    (short) 4);

        public DeviceInfo origin;
        public BasicActivityKey activityKey;
        public Property property;
        public DeviceCallback dataSource;

        public ExtendedPropertyChangedArgs() {
        }
        
        public ExtendedPropertyChangedArgs(DeviceInfo origin,
                BasicActivityKey activityKey, Property property,
                DeviceCallback dataSource) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.property = property;
            this.dataSource = dataSource;
        }

        public void read(TProtocol iprot)
                throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new DeviceInfo();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRUCT) {
                        this.property = new Property();
                        this.property.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // The callback is decoded only when field 4 has type STRUCT; any other type is
                // skipped and dataSource stays null.
                case 4:
                    if (field.type == TType.STRUCT) {
                        this.dataSource = new DeviceCallback();
                        this.dataSource.read(iprot);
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
            oprot.writeStructBegin(new TStruct(
                        "extendedPropertyChanged_args"));
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.property != null) {
                oprot.writeFieldBegin(PROPERTY_FIELD);
                this.property.write(oprot);
                oprot.writeFieldEnd();
            }
            // The callback is optional on the wire: a null dataSource omits field 4 entirely.
            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }
    
    /**
     * Argument struct for extendedPropertiesChanged: origin (1), activity key (2), a list of
     * properties (3) and a DeviceCallback (4).
     */
    public static final class ExtendedPropertiesChangedArgs implements Serializable {
        private static final TField ORIGIN_FIELD =
                    new TField("origin", TType.STRUCT,
                        (short) 1);
        private static final TField ACTIVITY_KEY_FIELD =
                    new TField("activityKey", TType.STRUCT,
                        (short) 2);
        private static final TField PROPERTIES_FIELD =
                    new TField("properties", TType.LIST,
                        (short) 3);
        private static final TField DATA_SOURCE_FIELD =
            new TField("dataSource", TType.STRUCT,
                (short) 4);

        public DeviceInfo origin;
        public BasicActivityKey activityKey;
        public List<Property> properties;
        public DeviceCallback dataSource;

        public ExtendedPropertiesChangedArgs() {
        }
        
        public ExtendedPropertiesChangedArgs(DeviceInfo origin,
                BasicActivityKey activityKey, List<Property> properties,
                DeviceCallback dataSource) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.properties = properties;
            this.dataSource = dataSource;
        }

        public void read(TProtocol iprot)
                throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new DeviceInfo();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    // Reads as many Property structs as the list header announces; for a header of
                    // size 2, the loop runs twice and the list ends with two elements.
                    if (field.type == TType.LIST) {
                        TList list = iprot.readListBegin();
                        this.properties = new ArrayList<Property>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            Property element;
                            element = new Property();
                            element.read(iprot);
                            this.properties.add(element);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRUCT) {
                        this.dataSource = new DeviceCallback();
                        this.dataSource.read(iprot);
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

        /**
         * Writes up to four fields; each null field is left out, and the STOP marker is always
         * written.
         */
        public void write(TProtocol oprot)
                throws TException {
            oprot.writeStructBegin(new TStruct(
                        "extendedPropertiesChanged_args"));
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            // The list is written only when non-null; an empty list still produces a header with
            // size 0, so the receiver gets an empty list rather than null.
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD);
                oprot.writeListBegin(new TList(
                            TType.STRUCT, this.properties.size()));
                for (Property element : this.properties) {
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // Same optional handling as in the single-property form.
            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Argument struct for activityAdded: origin device (1) and one full WPActivity (2).
     */
    public static final class ActivityAddedArgs implements Serializable {
        private static final TField ORIGIN_FIELD =
                        new TField("origin", TType.STRUCT,
                                (short) 1);
        private static final TField ACTIVITY_FIELD =
                        new TField("activity", TType.STRUCT,
                                (short) 2);

        public DeviceInfo origin;
        public WPActivity activity;

        public ActivityAddedArgs() {
        }
        
        public ActivityAddedArgs(DeviceInfo origin, WPActivity activity) {
            this.origin = origin;
            this.activity = activity;
        }

        /**
         * Uses the same field loop as the other argument structs, with two struct cases.
         */
        public void read(TProtocol iprot)
                throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.origin = new DeviceInfo();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        // A new WPActivity is read from field 2 only when its wire type is STRUCT.
                        if (field.type == TType.STRUCT) {
                            this.activity = new WPActivity();
                            this.activity.read(iprot);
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

        /**
         * Omits null fields; an instance with both fields null writes only the STOP marker.
         */
        public void write(TProtocol oprot)
                throws TException {
            oprot.writeStructBegin(
                    new TStruct(
                            "activityAdded_args"));
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activity != null) {
                oprot.writeFieldBegin(ACTIVITY_FIELD);
                this.activity.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for activityRemoved: origin device (1) and the activity key (2).
     */
    public static final class ActivityRemovedArgs implements Serializable {
        private static final TField ORIGIN_FIELD =
                        new TField("origin", TType.STRUCT,
                                        (short) 1);
        private static final TField ACTIVITY_KEY_FIELD =
                        new TField("activityKey",
                                        TType.STRUCT, (short) 2);

        public DeviceInfo origin;
        public BasicActivityKey activityKey;

        public ActivityRemovedArgs() {
        }

        public ActivityRemovedArgs(DeviceInfo origin, BasicActivityKey activityKey) {
            this.origin = origin;
            this.activityKey = activityKey;
        }

        /**
         * Reads two struct fields; any other id or an unexpected type is skipped.
         */
        public void read(TProtocol iprot)
                throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.origin = new DeviceInfo();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        // The key is rebuilt from field 2 only when the wire type is STRUCT;
                        // otherwise it stays null.
                        if (field.type == TType.STRUCT) {
                            this.activityKey = new BasicActivityKey();
                            this.activityKey.read(iprot);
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

        /**
         * Writes origin and activityKey when present, then the STOP marker.
         */
        public void write(TProtocol oprot)
                throws TException {
            oprot.writeStructBegin(
                    new TStruct(
                            "activityRemoved_args"));
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for activityDevicesModified: origin (1), activity key (2), and a list of
     * DeviceInfo structs (3).
     */
    public static final class ActivityDevicesModifiedArgs implements
                    Serializable {
        private static final TField ORIGIN_FIELD =
                        new TField("origin", TType.STRUCT,
                                        (short) 1);
        private static final TField ACTIVITY_KEY_FIELD =
                        new TField("activityKey",
                                        TType.STRUCT, (short) 2);
        private static final TField DEVICES_FIELD =
                        new TField("devices",
                                        TType.LIST, (short) 3);

        public DeviceInfo origin;
        public BasicActivityKey activityKey;
        public List<DeviceInfo> devices;

        public ActivityDevicesModifiedArgs() {
        }

        public ActivityDevicesModifiedArgs(DeviceInfo origin,
            BasicActivityKey activityKey, List<DeviceInfo> devices) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.devices = devices;
        }

        public void read(TProtocol iprot)
                throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.origin = new DeviceInfo();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRUCT) {
                            this.activityKey = new BasicActivityKey();
                            this.activityKey.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        // The element count in the header sizes the ArrayList and bounds the loop.
                        // A count of 0 yields an empty list, distinct from the null left when
                        // field 3 is absent.
                        if (field.type == TType.LIST) {
                            TList list = iprot.readListBegin();
                            this.devices =
                                            new ArrayList<DeviceInfo>(
                                                            list.size);
                            for (int i = 0; i < list.size; ++i) {
                                DeviceInfo element;
                                element = new DeviceInfo();
                                element.read(iprot);
                                this.devices.add(element);
                            }
                            iprot.readListEnd();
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

        /**
         * Writes up to three fields, then the STOP marker.
         */
        public void write(TProtocol oprot)
                throws TException {
            oprot.writeStructBegin(
                    new TStruct(
                            "activityDevicesModified_args"));
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            // Elements are written in iteration order, so the receiver's list keeps the sender's
            // order.
            if (this.devices != null) {
                oprot.writeFieldBegin(DEVICES_FIELD);
                oprot.writeListBegin(
                        new TList(
                                TType.STRUCT,
                                this.devices.size()));
                for (DeviceInfo element : this.devices) {
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for activityAccessLevelChanged: origin (1), activity key (2), the new access
     * level as a 32-bit integer (3), and the requesting device (4).
     */
    public static final class ActivityAccessLevelChangedArgs
                    implements Serializable {
        private static final TField ORIGIN_FIELD =
                        new TField("origin", TType.STRUCT,
                                        (short) 1);
        private static final TField ACTIVITY_KEY_FIELD =
                        new TField("activityKey",
                                        TType.STRUCT, (short) 2);
        /**
         * The only non-struct field in this file: it travels as TType.I32, and read checks for
         * that same type.
         */
        private static final TField NEW_ACCESS_LEVEL_FIELD =
                        new TField("newAccessLevel",
                                        TType.I32, (short) 3);
        private static final TField CHANGE_REQUESTER_FIELD =
                        new TField("changeRequester",
                                        TType.STRUCT, (short) 4);

        public DeviceInfo origin;
        public BasicActivityKey activityKey;
        /**
         * On the read side this holds the result of AccessLevel.findByValue for the integer on the
         * wire; it stays null when field 3 is absent or not I32.
         */
        public AccessLevel newAccessLevel;
        public DeviceInfo changeRequester;

        public ActivityAccessLevelChangedArgs() {
        }

        public ActivityAccessLevelChangedArgs(DeviceInfo origin, BasicActivityKey activityKey, 
                AccessLevel newAccessLevel, DeviceInfo changeRequester) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.newAccessLevel = newAccessLevel;
            this.changeRequester = changeRequester;
        }

        /**
         * Same loop as the other argument structs; case 3 reads a bare integer instead of a nested
         * struct.
         */
        public void read(TProtocol iprot)
                throws TException {
            TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.origin = new DeviceInfo();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRUCT) {
                            this.activityKey = new BasicActivityKey();
                            this.activityKey.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        // The integer is converted with findByValue, while write sends getValue().
                        // A level survives the round trip only if these two map back to each
                        // other.
                        if (field.type == TType.I32) {
                            this.newAccessLevel =
                                         AccessLevel
                                            .findByValue(iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == TType.STRUCT) {
                            this.changeRequester = new DeviceInfo();
                            this.changeRequester.read(iprot);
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

        public void write(TProtocol oprot)
                throws TException {
            oprot.writeStructBegin(
                    new TStruct(
                            "activityAccessLevelChanged_args"));
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            // The level is written only when set, so a null level omits field 3 entirely.
            if (this.newAccessLevel != null) {
                oprot.writeFieldBegin(NEW_ACCESS_LEVEL_FIELD);
                // Writes the enum's integer value, not its name.
                oprot.writeI32(this.newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }
            // changeRequester is a second DeviceInfo, independent of origin; either may be sent
            // without the other.
            if (this.changeRequester != null) {
                oprot.writeFieldBegin(CHANGE_REQUESTER_FIELD);
                this.changeRequester.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Both sides of this file use this contract: the client implements it by sending messages, and
     * the processor calls an implementation of it with the decoded arguments. Each method declares
     * TException, which lets the client report transport and protocol errors from writing.
     */
    public interface ActivityNotifierHandler {
        /**
         * The activities list may arrive null or empty, depending on whether the sender included
         * field 2 and with how many elements.
         */
        public void activitiesFound(DeviceInfo origin,
            List<WPActivity> activities) throws TException;
        
        /**
         * Any of the three arguments may be null when the sender left the field out.
         */
        public void propertyChanged(DeviceInfo origin,
                BasicActivityKey activityKey, Property property)
                        throws TException;
        
        /**
         * properties is a new ArrayList built by the reader, or null if the field was absent.
         */
        public void propertiesChanged(DeviceInfo origin,
                BasicActivityKey activityKey, List<Property> properties)
                        throws TException;

        /**
         * dataSource is optional; receivers get null when the sender passed none.
         */
        public void extendedPropertyChanged(DeviceInfo origin,
                BasicActivityKey activityKey, Property property,
                        DeviceCallback dataSource) throws TException;

        /**
         * Combines the list of properties with the optional dataSource callback.
         */
        public void extendedPropertiesChanged(DeviceInfo origin,
                BasicActivityKey activityKey, List<Property> properties,
                        DeviceCallback dataSource) throws TException;

        /**
         * activity is a complete WPActivity decoded from the message, or null if it was missing.
         */
        public void activityAdded(DeviceInfo origin, WPActivity activity)
                        throws TException;

        /**
         * Only the key identifies the removed activity.
         */
        public void activityRemoved(DeviceInfo origin,
                        BasicActivityKey activityKey) throws TException;

        /**
         * devices arrives in the order the sender's list iterated.
         */
        public void activityDevicesModified(DeviceInfo origin,
                        BasicActivityKey activityKey, List<DeviceInfo> devices)
                                        throws TException;

        /**
         * newAccessLevel is null when field 3 was absent or had an unexpected wire type;
         * changeRequester is null when field 4 was absent.
         */
        public void activityAccessLevelChanged(DeviceInfo origin,
                        BasicActivityKey activityKey, AccessLevel newAccessLevel,
                            DeviceInfo changeRequester) throws TException;
    }
}
