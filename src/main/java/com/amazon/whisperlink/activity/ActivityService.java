/*
 * Defines the activity RPC service over Thrift: a shared interface, a server-side processor that
 * decodes a named request and calls a handler, a client stub that encodes the same requests and
 * decodes replies, and one argument or result struct per method. A call goes from the client
 * method through Args.write and the wire to the processor's Args.read, then to the handler,
 * Result.write and the client's Result.read. Both ends must agree on method names, field ids and
 * field types, because every read keeps only fields whose id and type match and skips the rest.
 * getCurrentActivities gets no reply; the other four wait for one matched by sequence id.
 */
package com.amazon.whisperlink.activity;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceCallback;

import java.io.Serializable;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ActivityService {

    /**
     * The contract shared by the server handler and the client stub: the processor dispatches
     * decoded calls to an implementation, and the client implements it by sending each call over
     * the wire. Only getCurrentActivities declares TException; the client's other methods pass
     * failures out unchecked through rethrow.
     */
    public interface ActivityServiceInterface {
        ChangeAccessResult changeActivityAccessLevel(DeviceInfo deviceInfo, BasicActivityKey basicActivityKey, AccessLevel accessLevel);

        ActivityProviderSubscription renewSubscription(String subscriptionId);

        void getCurrentActivities(DeviceCallback userListener) throws TException;

        ActivityProviderSubscription subscribeToChanges(DeviceCallback userListener);

        void cancelSubscription(String subscriptionId);
    }

    /**
     * The server side: it holds one handler and turns each incoming message into one handler call,
     * writing a reply for every known method except getCurrentActivities.
     */
    public static class ActivityServiceProcessor<I extends ActivityServiceInterface> implements TProcessor {
        /**
         * Set once by the constructor and never checked for null, so a null handler throws on the
         * first recognised method name.
         */
        private I handler;

        public ActivityServiceProcessor(I handler) {
            this.handler = handler;
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            // Passing null makes processMessage read the message header itself.
            return processMessage(iprot, oprot, null);
        }

        /**
         * Handles exactly one message. A caller that has already read the header from iprot passes
         * it in, so only the arguments remain to be read; with null the header is read here.
         * Returns true when the message was handled, unknown names included, and false after a
         * protocol decoding error.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage message) throws TException {
            if (message == null) {
                message = iprot.readMessageBegin();
            }
            // Every reply repeats this sequence id so that the client can match it against its own
            // counter.
            int seqId = message.seqid;
            try {
                // Dispatch uses exact, case-sensitive method names. For getCurrentActivities the
                // handler runs but nothing is written back, which matches the client, since it
                // reads no reply for this call.
                if (message.name.equals("getCurrentActivities")) {
                    GetCurrentActivitiesArgs args = new GetCurrentActivitiesArgs();
                    args.read(iprot);
                    // The whole request is consumed before the handler runs, so the input already
                    // sits at the next message boundary even if the handler throws.
                    iprot.readMessageEnd();
                    this.handler.getCurrentActivities(args.callback);
                } else if (message.name.equals("subscribeToChanges")) {
                    SubscribeToChangesArgs args2 = new SubscribeToChangesArgs();
                    args2.read(iprot);
                    iprot.readMessageEnd();
                    SubscribeToChangesResult result = new SubscribeToChangesResult();
                    // A null return from the handler is written as a result with no success field,
                    // and the client then reports an unknown result.
                    result.success = this.handler.subscribeToChanges(args2.subscriber);
                    // Replies go out as message type 2 under the request's sequence id; flush
                    // pushes the buffered reply to the transport before the next message is
                    // handled.
                    oprot.writeMessageBegin(new TMessage("subscribeToChanges", (byte) 2, seqId));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (message.name.equals("renewSubscription")) {
                    RenewSubscriptionArgs args3 = new RenewSubscriptionArgs();
                    args3.read(iprot);
                    iprot.readMessageEnd();
                    RenewSubscriptionResult result2 = new RenewSubscriptionResult();
                    result2.success = this.handler.renewSubscription(args3.subscriptionId);
                    oprot.writeMessageBegin(new TMessage("renewSubscription", (byte) 2, seqId));
                    result2.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (message.name.equals("cancelSubscription")) {
                    CancelSubscriptionArgs args4 = new CancelSubscriptionArgs();
                    args4.read(iprot);
                    iprot.readMessageEnd();
                    CancelSubscriptionResult result3 = new CancelSubscriptionResult();
                    // The handler returns nothing, but the empty result struct is still sent,
                    // because the client blocks until it arrives as the acknowledgement.
                    this.handler.cancelSubscription(args4.subscriptionId);
                    oprot.writeMessageBegin(new TMessage("cancelSubscription", (byte) 2, seqId));
                    result3.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (message.name.equals("changeActivityAccessLevel")) {
                    ChangeAccessLevelArgs args5 = new ChangeAccessLevelArgs();
                    args5.read(iprot);
                    iprot.readMessageEnd();
                    ChangeAccessLevelResult result4 = new ChangeAccessLevelResult();
                    // Arguments that were missing or had the wrong type reach the handler as null,
                    // and so does an access-level integer outside 0 to 2.
                    result4.success = this.handler.changeActivityAccessLevel(args5.requester, args5.key, args5.newAccessLevel);
                    oprot.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte) 2, seqId));
                    result4.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else {
                    // For an unknown method the argument struct is skipped unread so that the
                    // stream stays aligned. An exception message (type 3, code 1) naming the
                    // method is then returned under the same sequence id.
                    TProtocolUtil.skip(iprot, (byte) 12);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + message.name + "'");
                    oprot.writeMessageBegin(new TMessage(message.name, (byte) 3, message.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                }
                return true;
            } catch (TProtocolException e) {
                // The request is closed off before the error reply is written, the same order the
                // normal paths use.
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(message.name, (byte) 3, seqId));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }

    /**
     * The client stub: each call writes a request under a fresh sequence id and flushes it, and
     * every call except getCurrentActivities then blocks reading the matching reply from
     * inputProtocol. All calls share sequenceId and the two protocols, so they must run one at a
     * time; a call started before another's reply is read could consume that reply.
     */
    public static class ActivityServiceClient extends org.apache.thrift.TServiceClient implements ActivityServiceInterface {
        /**
         * Incremented before each request and compared with the reply's seqid; starting from 0,
         * the first call uses 1. On overflow it wraps to negative values, which still match
         * because the server echoes the same int.
         */
        protected int sequenceId;
        /**
         * Replies are read from here; the factory's one-argument form makes this the same object
         * as outputProtocol.
         */
        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;

        /**
         * Lets generic Thrift code create clients; the single-protocol forms use one protocol for
         * both reading and writing.
         */
        public static class ActivityServiceClientFactory implements TServiceClientFactory {
            @Override
            public TServiceClient getClient(TProtocol iprot) {
                return newClient(iprot);
            }

            @Override
            public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return newClient(iprot, oprot);
            }

            public ActivityServiceClient newClient(TProtocol iprot) {
                return new ActivityServiceClient(iprot, iprot);
            }

            public ActivityServiceClient newClient(TProtocol iprot, TProtocol oprot) {
                return new ActivityServiceClient(iprot, oprot);
            }
        }

        public ActivityServiceClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        @Override
        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        @Override
        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        // One-way call: no reply is read.
        @Override
        public void getCurrentActivities(DeviceCallback callback) throws TException {
            // The sequence id still advances, so later calls keep distinct ids even though nothing
            // checks this one.
            this.outputProtocol.writeMessageBegin(new TMessage("getCurrentActivities", (byte) 1, ++this.sequenceId));
            new GetCurrentActivitiesArgs(callback).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        @Override
        public ActivityProviderSubscription subscribeToChanges(DeviceCallback subscriber) {
            try {
                // The request goes out as message type 1 with the incremented id; flush sends it
                // before the blocking read of the reply.
                this.outputProtocol.writeMessageBegin(new TMessage("subscribeToChanges", (byte) 1, ++this.sequenceId));
                new SubscribeToChangesArgs(subscriber).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                // A type-3 message carries a TApplicationException from the server, for example
                // for an unknown method or a protocol error. It is read fully, the message is
                // closed, and the exception is thrown unchanged.
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "subscribeToChanges failed: out of sequence response");
                } else {
                    SubscribeToChangesResult result = new SubscribeToChangesResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    // A reply with no success field, including one for a null returned by the
                    // server handler, ends in code 5 instead of returning null.
                    if (result.success != null) {
                        return result.success;
                    }
                    throw new TApplicationException(5, "subscribeToChanges failed: unknown result");
                }
            } catch (Throwable th) {
                // Everything thrown above, transport TExceptions and the TApplicationExceptions
                // built here alike, leaves the method unchanged through rethrow, even though the
                // method declares no checked exceptions.
                throw ActivityServiceClient.rethrow(th);
            }
        }

        @Override
        public ActivityProviderSubscription renewSubscription(String subscriptionId) {
            try {
                // Follows the same request and reply sequence as subscribeToChanges; only the
                // method name, argument and result types differ.
                this.outputProtocol.writeMessageBegin(new TMessage("renewSubscription", (byte) 1, ++this.sequenceId));
                new RenewSubscriptionArgs(subscriptionId).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "renewSubscription failed: out of sequence response");
                } else {
                    RenewSubscriptionResult result = new RenewSubscriptionResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.success != null) {
                        return result.success;
                    }
                    throw new TApplicationException(5, "renewSubscription failed: unknown result");
                }
            } catch (Throwable th) {
                throw ActivityServiceClient.rethrow(th);
            }
        }

        @Override
        public void cancelSubscription(String subscriptionId) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("cancelSubscription", (byte) 1, ++this.sequenceId));
                new CancelSubscriptionArgs(subscriptionId).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                // A server-side exception or a mismatched sequence id fails this call just as it
                // fails the calls that return values.
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "cancelSubscription failed: out of sequence response");
                } else {
                    // The body is read only to consume it. The result struct has no fields, so
                    // success is shown by the call returning normally.
                    new CancelSubscriptionResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable th) {
                throw ActivityServiceClient.rethrow(th);
            }
        }

        @Override
        public ChangeAccessResult changeActivityAccessLevel(DeviceInfo requester, BasicActivityKey key, AccessLevel newAccessLevel) {
            try {
                // The result is an enum sent as an integer, so a value outside 0 to 2 maps to null
                // and is reported as an unknown result. For example, a reply integer of 3 gives
                // findByValue(3) = null, and the call throws code 5 instead of returning.
                this.outputProtocol.writeMessageBegin(new TMessage("changeActivityAccessLevel", (byte) 1, ++this.sequenceId));
                new ChangeAccessLevelArgs(requester, key, newAccessLevel).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "changeActivityAccessLevel failed: out of sequence response");
                } else {
                    ChangeAccessLevelResult result = new ChangeAccessLevelResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.success != null) {
                        return result.success;
                    }
                    throw new TApplicationException(5, "changeActivityAccessLevel failed: unknown result");
                }
            } catch (Throwable th) {
                throw ActivityServiceClient.rethrow(th);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked and erased, so the original throwable is thrown as is; the
            // RuntimeException return type only lets callers write throw rethrow(...) so the
            // compiler sees the method end.
            throw (T) thrown;
        }
    }

    /**
     * The wire form of the getCurrentActivities argument: a single struct field, id 1, written by
     * the client and read by the processor.
     */
    public static final class GetCurrentActivitiesArgs implements Serializable {
        /**
         * Id 1 with type 12, Thrift's struct code, which is the pair read accepts.
         */
        private static final TField callbackField = new TField("callback", (byte) 12, (short) 1);
        public DeviceCallback callback;

        public GetCurrentActivitiesArgs() {
        }

        public GetCurrentActivitiesArgs(DeviceCallback callback) {
            this.callback = callback;
        }

        /**
         * Reads fields in any order until the stop marker (type 0). A field with id 1 and struct
         * type fills callback; any other id or a mismatched type is skipped, so extra fields are
         * tolerated and callback stays null when absent.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            // A fresh object is made for each occurrence, so a repeated field 1
                            // replaces the earlier value.
                            this.callback = new DeviceCallback();
                            this.callback.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Omits the field when callback is null and always writes the stop marker, so a null value
         * reaches the reader as an absent field and reads back as null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getCurrentActivities_args"));
            if (this.callback != null) {
                oprot.writeFieldBegin(callbackField);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Uses the same layout and rules as GetCurrentActivitiesArgs, with the callback held in
     * subscriber under id 1.
     */
    public static final class SubscribeToChangesArgs implements Serializable {
        private static final TField subscriberField = new TField("subscriber", (byte) 12, (short) 1);
        public DeviceCallback subscriber;

        public SubscribeToChangesArgs() {
        }

        public SubscribeToChangesArgs(DeviceCallback subscriber) {
            this.subscriber = subscriber;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.subscriber = new DeviceCallback();
                            this.subscriber.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("subscribeToChanges_args"));
            if (this.subscriber != null) {
                oprot.writeFieldBegin(subscriberField);
                this.subscriber.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * The reply struct: the returned subscription goes in field id 0. An absent field reads back
     * as a null success, which the client treats as an unknown result.
     */
    public static final class SubscribeToChangesResult implements Serializable {
        private static final TField successField = new TField("success", (byte) 12, (short) 0);
        public ActivityProviderSubscription success;

        public SubscribeToChangesResult() {
        }

        public SubscribeToChangesResult(ActivityProviderSubscription success) {
            this.success = success;
        }

        /**
         * Only id 0 with struct type sets success; every other field is skipped by its declared
         * type.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 0:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.success = new ActivityProviderSubscription();
                            this.success.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("subscribeToChanges_result"));
            // A null success still produces a valid, empty struct rather than an error.
            if (this.success != null) {
                oprot.writeFieldBegin(successField);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Carries the subscription id as field 1 of type 11, Thrift's string code.
     */
    public static final class RenewSubscriptionArgs implements Serializable {
        private static final TField subscriptionIdField = new TField("subscriptionId", (byte) 11, (short) 1);
        public String subscriptionId;

        public RenewSubscriptionArgs() {
        }

        public RenewSubscriptionArgs(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            // readString runs only when the header declares a string; otherwise
                            // the value is skipped and subscriptionId stays null, and the
                            // processor passes that null to the handler.
                            this.subscriptionId = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * A null id is left out entirely, so the server sees no field rather than an empty string.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("renewSubscription_args"));
            if (this.subscriptionId != null) {
                oprot.writeFieldBegin(subscriptionIdField);
                oprot.writeString(this.subscriptionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Has the same shape and rules as SubscribeToChangesResult, under its own struct name.
     */
    public static final class RenewSubscriptionResult implements Serializable {
        private static final TField successField = new TField("success", (byte) 12, (short) 0);
        public ActivityProviderSubscription success;

        public RenewSubscriptionResult() {
        }

        public RenewSubscriptionResult(ActivityProviderSubscription success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 0:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.success = new ActivityProviderSubscription();
                            this.success.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("renewSubscription_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(successField);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Uses the same layout and rules as RenewSubscriptionArgs, under its own struct name.
     */
    public static final class CancelSubscriptionArgs implements Serializable {
        private static final TField subscriptionIdField = new TField("subscriptionId", (byte) 11, (short) 1);
        public String subscriptionId;

        public CancelSubscriptionArgs() {
        }

        public CancelSubscriptionArgs(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.subscriptionId = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("cancelSubscription_args"));
            if (this.subscriptionId != null) {
                oprot.writeFieldBegin(subscriptionIdField);
                oprot.writeString(this.subscriptionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * The reply for a method without a return value. It is written as an empty struct and read by
     * skipping every field up to the stop marker, so nothing in it reaches the caller.
     */
    public static final class CancelSubscriptionResult implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                short s = field.id;
                // Every field is skipped by its declared type, whatever its id.
                TProtocolUtil.skip(iprot, field.type);
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("cancelSubscription_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Holds three arguments: requester (id 1) and key (id 2) as structs, and newAccessLevel (id 3)
     * as a 32-bit integer of type 8 carrying the AccessLevel value.
     */
    public static final class ChangeAccessLevelArgs implements Serializable {
        private static final TField keyField = new TField("key", (byte) 12, (short) 2);
        private static final TField newAccessLevelField = new TField("newAccessLevel", (byte) 8, (short) 3);
        private static final TField requesterField = new TField("requester", (byte) 12, (short) 1);
        public BasicActivityKey key;
        public AccessLevel newAccessLevel;
        public DeviceInfo requester;

        public ChangeAccessLevelArgs() {
        }

        public ChangeAccessLevelArgs(DeviceInfo requester, BasicActivityKey key, AccessLevel newAccessLevel) {
            this.requester = requester;
            this.key = key;
            this.newAccessLevel = newAccessLevel;
        }

        /**
         * Fields may arrive in any order and each is optional; a missing or mistyped field leaves
         * its member null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.requester = new DeviceInfo();
                            this.requester.read(iprot);
                            break;
                        }
                    case 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.key = new BasicActivityKey();
                            this.key.read(iprot);
                            break;
                        }
                    case 3:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            // The integer is converted through AccessLevel.findByValue: 0, 1 and 2
                            // give READ, CONTROL and PRIVATE, and anything else gives null. For
                            // example, 7 on the wire leaves newAccessLevel null, and the processor
                            // passes that null to the handler.
                            this.newAccessLevel = AccessLevel.findByValue(iprot.readI32());
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes the fields in id order 1, 2, 3 and skips null ones; the enum goes out as its
         * getValue integer.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("changeActivityAccessLevel_args"));
            if (this.requester != null) {
                oprot.writeFieldBegin(requesterField);
                this.requester.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.key != null) {
                oprot.writeFieldBegin(keyField);
                this.key.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.newAccessLevel != null) {
                oprot.writeFieldBegin(newAccessLevelField);
                oprot.writeI32(this.newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * The reply carrying the ChangeAccessResult as an integer in field 0.
     */
    public static final class ChangeAccessLevelResult implements Serializable {
        private static final TField successField = new TField("success", (byte) 8, (short) 0);
        public ChangeAccessResult success;

        public ChangeAccessLevelResult() {
        }

        public ChangeAccessLevelResult(ChangeAccessResult success) {
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 0:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            // Integers outside 0 to 2 give null, which the client then reports as
                            // an unknown result.
                            this.success = ChangeAccessResult.findByValue(iprot.readI32());
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("changeActivityAccessLevel_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(successField);
                // The enum is sent as its integer, so the client must map it back through the same
                // findByValue table.
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
