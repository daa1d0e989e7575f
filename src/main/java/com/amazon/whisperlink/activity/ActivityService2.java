/*
 * Defines eight remote activity calls over Apache Thrift: a blocking client, a server-side
 * dispatcher, and one argument struct and one result struct per call. On the client, each
 * ActivityClient method increments sequenceId, writes a CALL message holding its Args struct,
 * flushes it, then reads the reply and decodes the matching Result struct. On the server,
 * ActivityProcessor reads a message and picks the Args struct by method name. It passes the
 * decoded fields to an ActivityIface implementation and writes a REPLY holding the Result struct
 * under the caller's sequence id. Each struct writes its non-null fields under fixed ids and, when
 * reading, keeps a field only when both its id and its wire type match. Client and processor must
 * agree on the method names, field ids and wire types written here, or fields are silently skipped
 * on arrival.
 */
package com.amazon.whisperlink.activity;

import com.amazon.whisperlink.device.DeviceCallback;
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

/**
 * Groups the client, the processor, the interface and the per-call wire structs as static nested
 * types. The outer class holds no state of its own, so nothing here needs constructing.
 */
public class ActivityService2 {

    /**
     * Blocking implementation of ActivityIface: each method sends one call and waits on the same
     * thread for its reply. All methods share sequenceId and the two protocols without locking, so
     * calls on one instance must not overlap. If a second call starts before the first reads its
     * reply, sequenceId moves on, and the first call then rejects its own reply as out of
     * sequence.
     */
    public static class ActivityClient extends org.apache.thrift.TServiceClient implements ActivityIface {
        /**
         * Lets code that only knows TServiceClientFactory build an ActivityClient. getClient
         * simply forwards to the matching newInstance overload.
         */
        public static class ActivityClientFactory implements TServiceClientFactory {
            public ActivityClientFactory() {}

            /**
             * One protocol object serves both directions, so requests and replies share a single
             * transport.
             */
            public ActivityClient newInstance(TProtocol iprot) {
                return new ActivityClient(iprot, iprot);
            }

            public ActivityClient newInstance(TProtocol iprot, TProtocol oprot) {
                return new ActivityClient(iprot, oprot);
            }

            @Override
            public TServiceClient getClient(TProtocol prot) {
                return newInstance(prot);
            }

            @Override
            public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return newInstance(iprot, oprot);
            }
        }

        /**
         * Id of the last call sent. It is pre-incremented before each send, so the first call goes
         * out as 1 and the next as 2, and a reply must echo the current value.
         */
        protected int sequenceId;
        /**
         * The call methods and the two getters read and write through these fields, which hold the
         * same objects passed to the superclass constructor.
         */
        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;

        /**
         * The counter starts at 0 so that the first request carries seqid 1. iprot and oprot may
         * be the same object, as the one-argument factory method passes them.
         */
        public ActivityClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            sequenceId = 0;
            inputProtocol = iprot;
            outputProtocol = oprot;
        }

        /**
         * Sends a CALL (message type 1) with all four arguments, flushes, then blocks reading the
         * reply. A type 3 reply is decoded as the server's TApplicationException and thrown. A
         * reply with a different seqid is rejected with code 4. Otherwise the result struct is
         * read, and its success value is returned if present; if the reply lacks it, code 5 is
         * thrown. Every failure leaves through sneakyThrow, because the interface method declares
         * no exceptions.
         */
        @Override
        public ChangeAccessResult changeActivityAccessLevel(DeviceInfo origin, DeviceInfo sourceDevice, BasicActivityKey key, AccessLevel newAccessLevel) {
            try {
                // The increment happens before the message is built, so the header carries exactly
                // the value the reply is compared against below.
                outputProtocol.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte) 1, ++sequenceId));
                new ChangeAccessLevelArgs(origin, sourceDevice, key, newAccessLevel).write(outputProtocol);
                outputProtocol.writeMessageEnd();
                // Pushes the whole request out of any buffering before the blocking read. The
                // reply can only arrive after the server has received the full message.
                outputProtocol.getTransport().flush();
                TMessage msg = inputProtocol.readMessageBegin();
                // Type 3 marks an exception reply, whose body is a TApplicationException rather
                // than the result struct. It must be decoded with TApplicationException.read, and
                // the message closed, before it is thrown.
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != sequenceId) {
                    throw new TApplicationException(4, "changeActivityAccessLevel failed: out of sequence response");
                } else {
                    ChangeAccessLevelResult result = new ChangeAccessLevelResult();
                    result.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    // success is null when the reply omitted field 0.
                    // ChangeAccessLevelResult.write omits it whenever the server's implementation
                    // returned null, so a null from the server appears here as code 5.
                    if (result.success != null) {
                        return result.success;
                    }
                    throw new TApplicationException(5, "changeActivityAccessLevel failed: unknown result");
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Follows the same request and reply steps as changeActivityAccessLevel, sending only the
         * callback and returning the device list from SearchResult. An empty list still counts as
         * a result: the server writes field 0 with size 0, the read yields an empty ArrayList, and
         * that list is returned. Only a null list from the server ends in code 5.
         */
        @Override
        public List<DeviceInfo> searchActivities(DeviceCallback callback) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("searchActivities", (byte) 1, ++sequenceId));
                new SearchArgs(callback).write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();
                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != sequenceId) {
                    throw new TApplicationException(4, "searchActivities failed: out of sequence response");
                } else {
                    SearchResult result = new SearchResult();
                    result.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    if (result.success != null) {
                        return result.success;
                    }
                    throw new TApplicationException(5, "searchActivities failed: unknown result");
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns the protocol stored by the constructor, overriding the TServiceClient accessor.
         */
        @Override
        public TProtocol getInputProtocol() {
            return inputProtocol;
        }

        /**
         * Void call whose reply struct has no fields. Reading it only consumes whatever the server
         * sent up to the stop marker. The caller sees either a normal return or an exception from
         * the type 3 and sequence checks. There is no unknown-result check, because there is no
         * value that could be missing.
         */
        @Override
        public void deregisterActivity(DeviceInfo sourceDevice, BasicActivityKey key) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("deregisterActivity", (byte) 1, ++sequenceId));
                new DeregisterArgs(sourceDevice, key).write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();
                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != sequenceId) {
                    throw new TApplicationException(4, "deregisterActivity failed: out of sequence response");
                } else {
                    // The empty result is still read so the input protocol ends up past this
                    // message, ready for the next call's reply.
                    new DeregisterResult().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sends the source device, the activity key and the device list. DevicesModifiedArgs.write
         * leaves out a null list entirely, while a null element inside the list throws a
         * NullPointerException while the message is being written; that exception is rethrown
         * through sneakyThrow.
         */
        @Override
        public void activityDevicesModified(DeviceInfo sourceDevice, BasicActivityKey activityKey, List<DeviceInfo> devices) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("activityDevicesModified", (byte) 1, ++sequenceId));
                new DevicesModifiedArgs(sourceDevice, activityKey, devices).write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();
                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != sequenceId) {
                    throw new TApplicationException(4, "activityDevicesModified failed: out of sequence response");
                } else {
                    new DevicesModifiedResult().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sends the source device and the WPActivity struct, then waits for an empty
         * registerActivity reply. Like the other void calls, it reports failure only by throwing.
         */
        @Override
        public void registerActivity(DeviceInfo sourceDevice, WPActivity activity) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("registerActivity", (byte) 1, ++sequenceId));
                new RegisterArgs(sourceDevice, activity).write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();
                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != sequenceId) {
                    throw new TApplicationException(4, "registerActivity failed: out of sequence response");
                } else {
                    new RegisterResult().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns the ActivityRegistrarSubscription decoded from field 0 of SubscribeResult. If
         * the server's implementation returned null, that field is absent and code 5 is thrown
         * instead.
         */
        @Override
        public ActivityRegistrarSubscription subscribeToChanges(DeviceCallback callback) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("subscribeToChanges", (byte) 1, ++sequenceId));
                new SubscribeArgs(callback).write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();
                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != sequenceId) {
                    throw new TApplicationException(4, "subscribeToChanges failed: out of sequence response");
                } else {
                    SubscribeResult result = new SubscribeResult();
                    result.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    if (result.success != null) {
                        return result.success;
                    }
                    throw new TApplicationException(5, "subscribeToChanges failed: unknown result");
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns the protocol stored by the constructor, overriding the TServiceClient accessor.
         */
        @Override
        public TProtocol getOutputProtocol() {
            return outputProtocol;
        }

        /**
         * Same shape as subscribeToChanges, but under its own method name and result struct, so
         * the processor routes it to renewSubscriptions on the server.
         */
        @Override
        public ActivityRegistrarSubscription renewSubscriptions(DeviceCallback callback) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("renewSubscriptions", (byte) 1, ++sequenceId));
                new RenewSubscriptionsArgs(callback).write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();
                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != sequenceId) {
                    throw new TApplicationException(4, "renewSubscriptions failed: out of sequence response");
                } else {
                    RenewSubscriptionsResult result = new RenewSubscriptionsResult();
                    result.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    if (result.success != null) {
                        return result.success;
                    }
                    throw new TApplicationException(5, "renewSubscriptions failed: unknown result");
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sends only the callback. The empty CancelSubscriptionsResult is consumed, and the method
         * returns once the reply passes the exception and sequence checks.
         */
        @Override
        public void cancelSubscriptions(DeviceCallback callback) {
            try {
                outputProtocol.writeMessageBegin(new TMessage("cancelSubscriptions", (byte) 1, ++sequenceId));
                new CancelSubscriptionsArgs(callback).write(outputProtocol);
                outputProtocol.writeMessageEnd();
                outputProtocol.getTransport().flush();
                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != sequenceId) {
                    throw new TApplicationException(4, "cancelSubscriptions failed: out of sequence response");
                } else {
                    new CancelSubscriptionsResult().read(inputProtocol);
                    inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any exception, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Generic types are erased at run time, so the cast to T checks nothing and the
            // original Throwable is thrown as it is. The RuntimeException return type only lets
            // callers write "throw sneakyThrow(...)"; no value is ever returned.
            throw (T) thrown;
        }
    }

    /**
     * Wire form of the changeActivityAccessLevel arguments: the client writes it and the processor
     * reads it. Its fields are public and may be null. A null field is left out of the message,
     * and a field missing from the message stays null after read.
     */
    public static final class ChangeAccessLevelArgs implements Serializable {
        /**
         * Field ids 1 to 4 and their wire types (12 for struct, 8 for i32) define the message
         * layout. read tests the same ids and types as literals, so any change here must be
         * repeated there, or the field will be skipped on arrival.
         */
        private static final TField ACCESS_LEVEL_FIELD_DESC = new TField("newAccessLevel", (byte) 8, (short) 4);
        private static final TField KEY_FIELD_DESC = new TField("key", (byte) 12, (short) 3);
        private static final TField ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 1);
        private static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 2);
        /**
         * Travels as the integer from getValue() and is turned back with AccessLevel.findByValue
         * when read.
         */
        public AccessLevel newAccessLevel;
        public BasicActivityKey key;
        public DeviceInfo origin;
        public DeviceInfo sourceDevice;

        public ChangeAccessLevelArgs() {}

        public ChangeAccessLevelArgs(DeviceInfo origin2, DeviceInfo sourceDevice2, BasicActivityKey key2, AccessLevel newAccessLevel2) {
            origin = origin2;
            sourceDevice = sourceDevice2;
            key = key2;
            newAccessLevel = newAccessLevel2;
        }

        /**
         * Writes fields in id order 1 to 4, each only when non-null, then the stop marker that
         * ends the struct. Example: with key null, the struct holds ids 1, 2 and 4, and the
         * receiver's key stays null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("changeActivityAccessLevel_args"));
            if (origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (key != null) {
                oprot.writeFieldBegin(KEY_FIELD_DESC);
                key.write(oprot);
                oprot.writeFieldEnd();
            }
            if (newAccessLevel != null) {
                oprot.writeFieldBegin(ACCESS_LEVEL_FIELD_DESC);
                oprot.writeI32(newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads fields until the stop marker and accepts them in any order. A field is kept only
         * when both its id and wire type match. A known id with the wrong type, or any unknown id,
         * is skipped whole with TProtocolUtil.skip, keeping the stream aligned on the next field
         * header. A field sent twice ends up holding its last occurrence.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker. It has no readFieldEnd, unlike every other branch,
                // which closes its field after the switch.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 12) {
                            // A fresh DeviceInfo is made for each occurrence of id 1, so nothing
                            // from an earlier value of origin carries into the new one.
                            origin = new DeviceInfo();
                            origin.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 2:
                        if (schemeField.type == 12) {
                            sourceDevice = new DeviceInfo();
                            sourceDevice.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 3:
                        if (schemeField.type == 12) {
                            key = new BasicActivityKey();
                            key.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 4:
                        if (schemeField.type == 8) {
                            // Whatever findByValue returns for the wire integer is stored; this
                            // method does not check that value any further.
                            newAccessLevel = AccessLevel.findByValue(iprot.readI32());
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Closes each field header after it is read or skipped. The stop marker returns
                // above and never reaches this call.
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Reply struct for changeActivityAccessLevel, with a single field 0 holding the
     * ChangeAccessResult as an i32.
     */
    public static final class ChangeAccessLevelResult implements Serializable {
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short) 0);
        public ChangeAccessResult success;

        public ChangeAccessLevelResult() {}

        public ChangeAccessLevelResult(ChangeAccessResult success2) {
            success = success2;
        }

        /**
         * Leaves field 0 out when success is null. The client then reports the reply as an unknown
         * result with code 5.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("changeActivityAccessLevel_result"));
            if (success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI32(success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Only id 0 with type 8 sets success; every other field is skipped. The stop check wraps
         * the body here rather than returning first, but the effect matches the args readers: stop
         * on type 0, otherwise read or skip and then close the field.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    if (schemeField.id != 0) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    } else if (schemeField.type == 8) {
                        success = ChangeAccessResult.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }
    }

    /**
     * Operations carried over the wire. ActivityClient implements them as remote calls, and
     * ActivityProcessor forwards decoded requests to a server-side implementation. No method
     * declares exceptions, so the client surfaces failures through sneakyThrow.
     */
    public interface ActivityIface {
        void activityDevicesModified(DeviceInfo deviceInfo, BasicActivityKey basicActivityKey, List<DeviceInfo> list);

        ChangeAccessResult changeActivityAccessLevel(DeviceInfo deviceInfo, DeviceInfo deviceInfo2, BasicActivityKey basicActivityKey, AccessLevel accessLevel);

        void deregisterActivity(DeviceInfo deviceInfo, BasicActivityKey basicActivityKey);

        void registerActivity(DeviceInfo deviceInfo, WPActivity activity2);

        List<DeviceInfo> searchActivities(DeviceCallback deviceCallback2);

        ActivityRegistrarSubscription subscribeToChanges(DeviceCallback deviceCallback2);

        ActivityRegistrarSubscription renewSubscriptions(DeviceCallback deviceCallback2);

        void cancelSubscriptions(DeviceCallback deviceCallback2);
    }

    /**
     * Server side of the service. Each processMessage call decodes one request, invokes the
     * wrapped ActivityIface and writes a reply with message type 2 under the caller's seqid, which
     * is the value the client's sequence check compares against.
     */
    public static class ActivityProcessor<I extends ActivityIface> implements TProcessor {
        /**
         * Implementation that receives every decoded call; it is set once in the constructor.
         */
        private ActivityIface iface;

        public ActivityProcessor(ActivityIface iface2) {
            iface = iface2;
        }

        /**
         * Passing null makes processMessage read the message header itself. Callers that already
         * hold the header can call processMessage with it directly.
         */
        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            return processMessage(iprot, oprot, null);
        }

        /**
         * Dispatches on msg.name through a chain of string comparisons. Each branch reads its args
         * struct, finishes the incoming message, calls iface, then writes and flushes the reply.
         * Returns true after any reply, including the unknown-method error, and false after a
         * TProtocolException. Exceptions of other kinds thrown by the implementation are not
         * caught here; they propagate to the caller with no reply written.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Kept so that the reply reuses the request's id. The client rejects any reply whose
            // id differs from the one it sent.
            int seqid = msg.seqid;
            try {
                if (msg.name.equals("registerActivity")) {
                    RegisterArgs args = new RegisterArgs();
                    args.read(iprot);
                    // The input message is closed before the implementation runs, so the whole
                    // request has been consumed by the time the reply is written.
                    iprot.readMessageEnd();
                    // The result object is created before the call and written after it. For void
                    // calls like this one it stays empty, and only the stop marker is sent.
                    RegisterResult result = new RegisterResult();
                    iface.registerActivity(args.sourceDevice, args.activity);
                    oprot.writeMessageBegin(new TMessage("registerActivity", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else if (msg.name.equals("deregisterActivity")) {
                    DeregisterArgs args2 = new DeregisterArgs();
                    args2.read(iprot);
                    iprot.readMessageEnd();
                    DeregisterResult result2 = new DeregisterResult();
                    iface.deregisterActivity(args2.sourceDevice, args2.key);
                    oprot.writeMessageBegin(new TMessage("deregisterActivity", (byte) 2, seqid));
                    result2.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else if (msg.name.equals("searchActivities")) {
                    SearchArgs args3 = new SearchArgs();
                    args3.read(iprot);
                    iprot.readMessageEnd();
                    SearchResult result3 = new SearchResult();
                    // The implementation's list goes straight into field 0. A null return makes
                    // the reply omit the field, and the client then throws code 5.
                    result3.success = iface.searchActivities(args3.callback);
                    oprot.writeMessageBegin(new TMessage("searchActivities", (byte) 2, seqid));
                    result3.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else if (msg.name.equals("subscribeToChanges")) {
                    SubscribeArgs args4 = new SubscribeArgs();
                    args4.read(iprot);
                    iprot.readMessageEnd();
                    SubscribeResult result4 = new SubscribeResult();
                    result4.success = iface.subscribeToChanges(args4.callback);
                    oprot.writeMessageBegin(new TMessage("subscribeToChanges", (byte) 2, seqid));
                    result4.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else if (msg.name.equals("renewSubscriptions")) {
                    RenewSubscriptionsArgs args5 = new RenewSubscriptionsArgs();
                    args5.read(iprot);
                    iprot.readMessageEnd();
                    RenewSubscriptionsResult result5 = new RenewSubscriptionsResult();
                    result5.success = iface.renewSubscriptions(args5.callback);
                    oprot.writeMessageBegin(new TMessage("renewSubscriptions", (byte) 2, seqid));
                    result5.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else if (msg.name.equals("cancelSubscriptions")) {
                    CancelSubscriptionsArgs args6 = new CancelSubscriptionsArgs();
                    args6.read(iprot);
                    iprot.readMessageEnd();
                    CancelSubscriptionsResult result6 = new CancelSubscriptionsResult();
                    iface.cancelSubscriptions(args6.callback);
                    oprot.writeMessageBegin(new TMessage("cancelSubscriptions", (byte) 2, seqid));
                    result6.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else if (msg.name.equals("activityDevicesModified")) {
                    DevicesModifiedArgs args7 = new DevicesModifiedArgs();
                    args7.read(iprot);
                    iprot.readMessageEnd();
                    DevicesModifiedResult result7 = new DevicesModifiedResult();
                    iface.activityDevicesModified(args7.sourceDevice, args7.activityKey, args7.devices);
                    oprot.writeMessageBegin(new TMessage("activityDevicesModified", (byte) 2, seqid));
                    result7.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else if (msg.name.equals("changeActivityAccessLevel")) {
                    ChangeAccessLevelArgs args8 = new ChangeAccessLevelArgs();
                    args8.read(iprot);
                    iprot.readMessageEnd();
                    ChangeAccessLevelResult result8 = new ChangeAccessLevelResult();
                    // The four args fields are passed exactly as read, so any field absent from
                    // the request arrives at the implementation as null.
                    result8.success = iface.changeActivityAccessLevel(args8.origin, args8.sourceDevice, args8.key, args8.newAccessLevel);
                    oprot.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte) 2, seqid));
                    result8.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else {
                    // For an unknown name, the request body is skipped as one struct (type 12) so
                    // the input is consumed up to the message end. An exception reply with code 1
                    // is then sent under the same name and seqid. The return stays true, the same
                    // as for a handled call.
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
                iprot.readMessageEnd();
                TApplicationException x2 = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, seqid));
                x2.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }

    /**
     * Two-field args for deregisterActivity: sourceDevice at id 1 and key at id 2, both structs.
     * As with the other args structs, null fields are left out and missing fields stay null.
     */
    public static final class DeregisterArgs implements Serializable {
        private static final TField KEY_FIELD_DESC = new TField("key", (byte) 12, (short) 2);
        private static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 1);
        public BasicActivityKey key;
        public DeviceInfo sourceDevice;

        public DeregisterArgs() {}

        public DeregisterArgs(DeviceInfo sourceDevice2, BasicActivityKey key2) {
            sourceDevice = sourceDevice2;
            key = key2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("deregisterActivity_args"));
            if (sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (key != null) {
                oprot.writeFieldBegin(KEY_FIELD_DESC);
                key.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Same field loop as ChangeAccessLevelArgs.read, with only ids 1 and 2 recognised; any
         * other id is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 12) {
                            sourceDevice = new DeviceInfo();
                            sourceDevice.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 2:
                        if (schemeField.type == 12) {
                            key = new BasicActivityKey();
                            key.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Empty reply struct. write sends only the stop marker, and read discards every field it meets
     * until the stop marker, so any fields a reply carries are consumed and ignored.
     */
    public static final class DeregisterResult implements Serializable {
        public DeregisterResult() {}

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("deregisterActivity_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    // A switch with only a default branch: every field id is skipped.
                    switch (schemeField.id) {
                        default:
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }
    }

    /**
     * Args for activityDevicesModified: sourceDevice at id 1, activityKey at id 2, and devices at
     * id 3, a list whose elements are DeviceInfo structs (type 15 for the list, 12 for each
     * element).
     */
    public static final class DevicesModifiedArgs implements Serializable {
        private static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", (byte) 12, (short) 2);
        private static final TField DEVICES_FIELD_DESC = new TField("devices", (byte) 15, (short) 3);
        private static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 1);
        public BasicActivityKey activityKey;
        public List<DeviceInfo> devices;
        public DeviceInfo sourceDevice;

        public DevicesModifiedArgs() {}

        public DevicesModifiedArgs(DeviceInfo sourceDevice2, BasicActivityKey activityKey2, List<DeviceInfo> devices2) {
            sourceDevice = sourceDevice2;
            activityKey = activityKey2;
            devices = devices2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("activityDevicesModified_args"));
            if (sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            // The list header records element type 12 and the count from devices.size(), then each
            // element writes itself. The count must equal the number of elements written, since
            // the reader loops exactly that many times. Example: three devices give a header of
            // size 3 followed by three structs.
            if (devices != null) {
                oprot.writeFieldBegin(DEVICES_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, devices.size()));
                for (DeviceInfo device : devices) {
                    device.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 12) {
                            sourceDevice = new DeviceInfo();
                            sourceDevice.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 2:
                        if (schemeField.type == 12) {
                            activityKey = new BasicActivityKey();
                            activityKey.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 3:
                        if (schemeField.type == 15) {
                            TList deviceList = iprot.readListBegin();
                            // The list is presized from the header count and filled by reading
                            // exactly that many DeviceInfo structs. A count of 0 gives an empty
                            // list rather than null. The element type recorded in the header is
                            // not checked here.
                            devices = new ArrayList(deviceList.size);
                            for (int i = 0; i < deviceList.size; i++) {
                                DeviceInfo element = new DeviceInfo();
                                element.read(iprot);
                                devices.add(element);
                            }
                            iprot.readListEnd();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Empty reply for activityDevicesModified, written and read the same way as DeregisterResult.
     */
    public static final class DevicesModifiedResult implements Serializable {
        public DevicesModifiedResult() {}

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("activityDevicesModified_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    switch (schemeField.id) {
                        default:
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }
    }

    /**
     * Args for registerActivity: sourceDevice at id 1 and the WPActivity struct at id 2.
     */
    public static final class RegisterArgs implements Serializable {
        private static final TField ACTIVITY_FIELD_DESC = new TField("activity", (byte) 12, (short) 2);
        private static final TField SOURCE_DEVICE_FIELD_DESC = new TField("sourceDevice", (byte) 12, (short) 1);
        public WPActivity activity;
        public DeviceInfo sourceDevice;

        public RegisterArgs() {}

        public RegisterArgs(DeviceInfo sourceDevice2, WPActivity activity2) {
            sourceDevice = sourceDevice2;
            activity = activity2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("registerActivity_args"));
            if (sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activity != null) {
                oprot.writeFieldBegin(ACTIVITY_FIELD_DESC);
                activity.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * A fresh WPActivity is created only when id 2 arrives as a struct. Otherwise activity
         * stays null, and the processor passes that null on to registerActivity.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 12) {
                            sourceDevice = new DeviceInfo();
                            sourceDevice.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 2:
                        if (schemeField.type == 12) {
                            activity = new WPActivity();
                            activity.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Empty reply for registerActivity; the client reads it only to consume the message.
     */
    public static final class RegisterResult implements Serializable {
        public RegisterResult() {}

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("registerActivity_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    switch (schemeField.id) {
                        default:
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }
    }

    /**
     * Reply for renewSubscriptions, holding the ActivityRegistrarSubscription struct at id 0.
     * write omits it when null, and read fills it only when id 0 arrives with type 12.
     */
    public static final class RenewSubscriptionsResult implements Serializable {
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public ActivityRegistrarSubscription success;

        public RenewSubscriptionsResult() {}

        public RenewSubscriptionsResult(ActivityRegistrarSubscription success2) {
            success = success2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("renewSubscriptions_result"));
            if (success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * An absent or mistyped field 0 leaves success null. The client turns that into code 5
         * rather than returning null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    if (schemeField.id != 0) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    } else if (schemeField.type == 12) {
                        success = new ActivityRegistrarSubscription();
                        success.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }
    }

    /**
     * Single-field args: the DeviceCallback struct at id 1.
     */
    public static final class RenewSubscriptionsArgs implements Serializable {
        private static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte) 12, (short) 1);
        public DeviceCallback callback;

        public RenewSubscriptionsArgs() {}

        public RenewSubscriptionsArgs(DeviceCallback callback2) {
            callback = callback2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("renewSubscriptions_args"));
            if (callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * With only one known field, an if chain replaces the switch. Ids other than 1, and id 1
         * with a type other than 12, are skipped whole.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, schemeField.type);
                } else if (schemeField.type == 12) {
                    callback = new DeviceCallback();
                    callback.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Args for searchActivities, laid out like RenewSubscriptionsArgs: the callback struct at id
     * 1.
     */
    public static final class SearchArgs implements Serializable {
        private static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte) 12, (short) 1);
        public DeviceCallback callback;

        public SearchArgs() {}

        public SearchArgs(DeviceCallback callback2) {
            callback = callback2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("searchActivities_args"));
            if (callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, schemeField.type);
                } else if (schemeField.type == 12) {
                    callback = new DeviceCallback();
                    callback.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Reply for searchActivities. Field 0 is a list of DeviceInfo structs, written only when the
     * list is non-null.
     */
    public static final class SearchResult implements Serializable {
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
        public List<DeviceInfo> success;

        public SearchResult() {}

        public SearchResult(List<DeviceInfo> success2) {
            success = success2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("searchActivities_result"));
            if (success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                // The header count comes from success.size(), and the client reads exactly that
                // many elements back. A null element in the list throws a NullPointerException at
                // its write call.
                oprot.writeListBegin(new TList((byte) 12, success.size()));
                for (DeviceInfo device : success) {
                    device.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    if (schemeField.id != 0) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    } else if (schemeField.type == 15) {
                        TList deviceList = iprot.readListBegin();
                        // Creates a new list each time field 0 arrives. A header count of 0 gives
                        // an empty list, which the client returns as it is.
                        success = new ArrayList(deviceList.size);
                        for (int i = 0; i < deviceList.size; i++) {
                            DeviceInfo element = new DeviceInfo();
                            element.read(iprot);
                            success.add(element);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }
    }

    /**
     * Args for subscribeToChanges: the callback struct at id 1, laid out like the other
     * single-callback args.
     */
    public static final class SubscribeArgs implements Serializable {
        private static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte) 12, (short) 1);
        public DeviceCallback callback;

        public SubscribeArgs() {}

        public SubscribeArgs(DeviceCallback callback2) {
            callback = callback2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("subscribeToChanges_args"));
            if (callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, schemeField.type);
                } else if (schemeField.type == 12) {
                    callback = new DeviceCallback();
                    callback.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Reply for subscribeToChanges, holding the ActivityRegistrarSubscription at id 0. It is
     * written only when non-null and read only when id 0 arrives as a struct.
     */
    public static final class SubscribeResult implements Serializable {
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public ActivityRegistrarSubscription success;

        public SubscribeResult() {}

        public SubscribeResult(ActivityRegistrarSubscription success2) {
            success = success2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("subscribeToChanges_result"));
            if (success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    if (schemeField.id != 0) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    } else if (schemeField.type == 12) {
                        success = new ActivityRegistrarSubscription();
                        success.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }
    }

    /**
     * Args for cancelSubscriptions: the callback struct at id 1. The processor hands it to the
     * implementation even when it was absent, in which case it is null.
     */
    public static final class CancelSubscriptionsArgs implements Serializable {
        private static final TField CALLBACK_FIELD_DESC = new TField("callback", (byte) 12, (short) 1);
        public DeviceCallback callback;

        public CancelSubscriptionsArgs() {}

        public CancelSubscriptionsArgs(DeviceCallback callback2) {
            callback = callback2;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("cancelSubscriptions_args"));
            if (callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, schemeField.type);
                } else if (schemeField.type == 12) {
                    callback = new DeviceCallback();
                    callback.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Empty reply for cancelSubscriptions. write sends only the stop marker, and read skips every
     * field until the stop marker.
     */
    public static final class CancelSubscriptionsResult implements Serializable {
        public CancelSubscriptionsResult() {}

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("cancelSubscriptions_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    switch (schemeField.id) {
                        default:
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }
    }
}
