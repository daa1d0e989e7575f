/*
 * Thrift RPC code for a subscription service with three calls: subscribe a callback to a
 * publisher's properties, renew a subscription by id, and cancel one by id. On the calling side,
 * Client writes a call message holding an args struct, flushes it, then blocks to read the reply
 * and unpack the matching result struct. On the serving side, Processor reads a call, dispatches
 * it by method name to an Iface implementation, and writes back a reply that carries the same
 * sequence id. Each args and result class reads and writes its own fields and skips unknown or
 * mistyped ones. Calls on one Client must not overlap, because each call reads the next message
 * from the shared input protocol.
 */
package com.amazon.whisperlink.subscription;

import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClientFactory;

public class SubscriptionService {

    /**
     * Contract shared by both sides: Client implements it by sending each call over the wire, and
     * Processor hands each decoded call to a server-side implementation of it.
     */
    public static interface Iface {
        
        public SubscriptionReply subscribeListener(Description publisher, DeviceCallback subscriber, List<PropertySubscriptionInfo> propertiesInfo) throws org.apache.thrift.TException;
        
        public SubscriptionReply renewSubscription(String subscriptionId) throws org.apache.thrift.TException;
        
        public SubscriptionResultCode cancelSubscription(String subscriptionId) throws org.apache.thrift.TException;
        
    }

    public static class Client extends org.apache.thrift.TServiceClient implements Iface {

        /**
         * Keeps the protocols in its own fields as well as passing them to the base class, and
         * every call here uses iprot_ and oprot_ directly. When the same protocol is passed twice,
         * as Factory's one-argument getClient does, reads and writes share one transport.
         */
        public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
            super(iprot, oprot);
            iprot_ = iprot;
            oprot_ = oprot;
        }

        protected org.apache.thrift.protocol.TProtocol iprot_;
        protected org.apache.thrift.protocol.TProtocol oprot_;

        /**
         * Per-client counter, incremented before each call is written and compared with the seqid
         * of the reply. It starts at 0, so the first call sends 1.
         */
        protected int seqid_;

        @Override
        public org.apache.thrift.protocol.TProtocol getInputProtocol() {
            return iprot_;
        }

        @Override
        public org.apache.thrift.protocol.TProtocol getOutputProtocol() {
            return oprot_;
        }

        @Override
        public SubscriptionReply subscribeListener(Description publisher, DeviceCallback subscriber, List<PropertySubscriptionInfo> propertiesInfo) throws org.apache.thrift.TException
        {
            // Message type 1 marks a call; the pre-incremented seqid_ is both sent here and kept
            // for checking the reply.
            oprot_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("subscribeListener", (byte) 1, ++seqid_));
            subscribeListener_args args = new subscribeListener_args();
            args.publisher = publisher;
            args.subscriber = subscriber;
            args.propertiesInfo = propertiesInfo;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            // Flushing sends the buffered call before this thread blocks on the read below;
            // without it a buffering transport could still be holding the request.
            oprot_.getTransport().flush();

            org.apache.thrift.protocol.TMessage msg = iprot_.readMessageBegin();
            // message type 3: the peer answered with an exception
            if (msg.type == 3) {
                TApplicationException x = org.apache.thrift.TApplicationException.read(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // A reply for some other call fails with code 4. For example, if seqid_ is 5 and the
            // reply carries 4, a reply to an earlier call was still waiting unread.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(4, "subscribeListener failed: out of sequence response");
            }
            subscribeListener_result result = new subscribeListener_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
            // success is null when the reply struct had no struct at field id 0, which is reported
            // as code 5, a missing result.
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "subscribeListener failed: unknown result");
        }

        @Override
        public SubscriptionReply renewSubscription(String subscriptionId) throws org.apache.thrift.TException
        {
            // Same send, check and unpack steps as subscribeListener, with a single string
            // argument.
            oprot_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("renewSubscription", (byte) 1, ++seqid_));
            renewSubscription_args args = new renewSubscription_args();
            args.subscriptionId = subscriptionId;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();

            org.apache.thrift.protocol.TMessage msg = iprot_.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = org.apache.thrift.TApplicationException.read(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid_) {
                throw new TApplicationException(4, "renewSubscription failed: out of sequence response");
            }
            renewSubscription_result result = new renewSubscription_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
            // A reply whose result struct lacks field 0 ends up at the code 5 exception below
            // rather than returning null.
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "renewSubscription failed: unknown result");
        }

        @Override
        public SubscriptionResultCode cancelSubscription(String subscriptionId) throws org.apache.thrift.TException
        {
            // Same steps again; the result here is an enum decoded from an int.
            oprot_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("cancelSubscription", (byte) 1, ++seqid_));
            cancelSubscription_args args = new cancelSubscription_args();
            args.subscriptionId = subscriptionId;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();

            org.apache.thrift.protocol.TMessage msg = iprot_.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = org.apache.thrift.TApplicationException.read(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid_) {
                throw new TApplicationException(4, "cancelSubscription failed: out of sequence response");
            }
            cancelSubscription_result result = new cancelSubscription_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
            // success is null both when field 0 is absent and when findByValue met an int outside
            // 0 to 4. An unrecognised code from the server therefore surfaces as the
            // missing-result exception, not as a return value.
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(5, "cancelSubscription failed: unknown result");
        }

        /**
         * Builds clients for code that works through TServiceClientFactory; the one-argument form
         * uses a single protocol for both input and output.
         */
        public static class Factory implements TServiceClientFactory {
            public Client getClient(org.apache.thrift.protocol.TProtocol prot) {
                return new Client(prot, prot);
            }

            public Client getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

    }
    /**
     * Server-side dispatcher that holds one Iface and routes each incoming call to it.
     */
    public static class Processor<I extends Iface> implements org.apache.thrift.TProcessor {
        private Iface iface_;

        public Processor(Iface iface) {
            iface_ = iface;
        }

        @Override
        public boolean process(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {  
            // Passing null makes processMessage read the message header itself.
            return processMessage(iprot, oprot, null); 
        }


        /**
         * firstMsg lets a caller that has already read the message header pass it in; otherwise
         * the header is read here. Returns true after any reply written in the try block,
         * including the unknown-method exception, and false only after a protocol error.
         */
        public boolean processMessage(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.protocol.TMessage firstMsg) throws org.apache.thrift.TException {  
            org.apache.thrift.protocol.TMessage msg = firstMsg;
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Saved so that each reply echoes the caller's sequence id and the client's seqid
            // check passes.
            int seqid = msg.seqid;
            try {
                
                // Names must match exactly the strings that Client writes in writeMessageBegin;
                // the three checks are exclusive because the names differ.
                if (msg.name.equals("subscribeListener")) {
                    subscribeListener_args args = new subscribeListener_args();
                    args.read(iprot);
                    // Finishes reading the request before the handler runs, so the input side is
                    // done with this message whatever the handler does.
                    iprot.readMessageEnd();
                    subscribeListener_result result = new subscribeListener_result();
                    // Whatever the handler returns is sent, null included. A null success is left
                    // out by result.write, and the client then reports it as a missing result.
                    result.success = iface_.subscribeListener(args.publisher, args.subscriber, args.propertiesInfo);
                    // Message type 2 marks a normal reply; it reuses the call's name and seqid.
                    oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("subscribeListener", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
			
                }
                
                if (msg.name.equals("renewSubscription")) {
                    renewSubscription_args args = new renewSubscription_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    renewSubscription_result result = new renewSubscription_result();
                    // The handler receives subscriptionId exactly as decoded, which is null if the
                    // field was absent or had the wrong type.
                    result.success = iface_.renewSubscription(args.subscriptionId);
                    oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("renewSubscription", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
			
                }
                
                if (msg.name.equals("cancelSubscription")) {
                    cancelSubscription_args args = new cancelSubscription_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    cancelSubscription_result result = new cancelSubscription_result();
                    // A handler result is written as its int code by
                    // cancelSubscription_result.write.
                    result.success = iface_.cancelSubscription(args.subscriptionId);
                    oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("cancelSubscription", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
			
                }
                
                // unknown method: skip its arguments and answer with an exception message
                TProtocolUtil.skip(iprot, (byte) 12);
                iprot.readMessageEnd();
                // Code 1 reports an unknown method. The skip above used type 12 because a call's
                // arguments always form one struct, so the whole argument struct is consumed
                // first. The reply goes out as type 3, which the client's msg.type check raises as
                // an exception.
                TApplicationException x = new TApplicationException(1, "Invalid method name: '"+msg.name+"'");
                oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage(msg.name, (byte) 3, msg.seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return true;
                
            } catch (org.apache.thrift.protocol.TProtocolException e) {
                // Only org.apache.thrift.protocol.TProtocolException is caught. It is answered with code 7 and false is
                // returned, unlike the other paths. Any other exception leaves this method without
                // a reply being written.
                iprot.readMessageEnd();
                // Code 7 reports a protocol error and passes on the parser's message text.
                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage(msg.name, (byte) 3, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }

    }
    /**
     * Wire form of a subscribeListener call: field 1 (publisher) and field 2 (subscriber) are
     * structs, and field 3 is a list of structs. Any of them may be null, in which case it is left
     * out on write and stays null on read.
     */
    public static final class subscribeListener_args implements Serializable {
		public Description publisher;
        public DeviceCallback subscriber;
        public List<PropertySubscriptionInfo> propertiesInfo;

        public subscribeListener_args() {
        }

        public subscribeListener_args(
                    Description publisher,
                    DeviceCallback subscriber,
                    List<PropertySubscriptionInfo> propertiesInfo) {
            this();
            this.publisher = publisher;
            this.subscriber = subscriber;
            this.propertiesInfo = propertiesInfo;
        }

        
        /**
         * Type codes follow Thrift: 12 is struct and 15 is list. The ids 1 to 3 must match between
         * writer and reader.
         */
        private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", (byte) 12, (short)1);
        private static final org.apache.thrift.protocol.TField SUBSCRIBER_FIELD_DESC = new org.apache.thrift.protocol.TField("subscriber", (byte) 12, (short)2);
        private static final org.apache.thrift.protocol.TField PROPERTIES_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("propertiesInfo", (byte) 15, (short)3);

        /**
         * Reads fields until the STOP field, whose type is 0. A field with an unknown id or an
         * unexpected type is skipped, so its member keeps its earlier value. Fields may arrive in
         * any order, and a repeated id overwrites the earlier value.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true)
            {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == 0) { 
                break;
            }
            switch (field.id)
            {
                case 1: 
                if (field.type == 12) {
                this.publisher = new Description();
                this.publisher.read(iprot);
                } else { 
                TProtocolUtil.skip(iprot, field.type);
                        };
                break;
                case 2: 
                if (field.type == 12) {
                this.subscriber = new DeviceCallback();
                this.subscriber.read(iprot);
                } else { 
                TProtocolUtil.skip(iprot, field.type);
                        };
                break;
                case 3: 
                if (field.type == 15) {
                {
                org.apache.thrift.protocol.TList listHeader = iprot.readListBegin();
                // The list is presized from the header's count; a count of 0 gives an empty,
                // non-null list.
                this.propertiesInfo = new ArrayList<PropertySubscriptionInfo>(listHeader.size);
                for (int index = 0; index < listHeader.size; ++index)
                {
                 // Each element decodes itself from the stream, consuming exactly its own struct
                 // before the next element is read.
                 PropertySubscriptionInfo element;                          element = new PropertySubscriptionInfo();
                element.read(iprot);
                this.propertiesInfo.add(element);
                }
                iprot.readListEnd();
                }
                } else { 
                TProtocolUtil.skip(iprot, field.type);
                        };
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
         * Null members are omitted rather than written empty, so the reader sees them as absent.
         * writeFieldStop ends the struct so that the reader's loop stops.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("subscribeListener_args"));
            if (this.publisher != null) {
            oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
            this.publisher.write(oprot);
            oprot.writeFieldEnd();
            }
            if (this.subscriber != null) {
            oprot.writeFieldBegin(SUBSCRIBER_FIELD_DESC);
            this.subscriber.write(oprot);
            oprot.writeFieldEnd();
            }
            if (this.propertiesInfo != null) {
            oprot.writeFieldBegin(PROPERTIES_INFO_FIELD_DESC);
            {
            // Element type 12 declares each entry a struct. The count comes from size() before the
            // loop, so the list must not change while it is written.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, this.propertiesInfo.size()));
            for (PropertySubscriptionInfo info : this.propertiesInfo)
            {
             info.write(oprot);
            }
            oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }
    /**
     * Reply wrapper whose field id 0 holds the SubscriptionReply returned by the handler.
     */
    public static final class subscribeListener_result implements Serializable {
		public SubscriptionReply success;
        public subscribeListener_result() {
        }

        public subscribeListener_result(
                    SubscriptionReply success) {
            this();
            this.success = success;
        }

        
        /**
         * Id 0 is the slot Thrift uses for a method's return value.
         */
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 12, (short)0);

        /**
         * Same field loop as the args reader. Anything other than a struct at id 0 is skipped,
         * leaving success null.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true)
            {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == 0) { 
                break;
            }
            switch (field.id)
            {
                case 0: 
                if (field.type == 12) {
                this.success = new SubscriptionReply();
                this.success.read(iprot);
                } else { 
                TProtocolUtil.skip(iprot, field.type);
                        };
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
         * Writes only the STOP field when success is null, which the client turns into the
         * missing-result exception.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("subscribeListener_result"));
            if (this.success != null) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            this.success.write(oprot);
            oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }
    /**
     * Wire form of a renewSubscription call: one string field, id 1.
     */
    public static final class renewSubscription_args implements Serializable {
		public String subscriptionId;        
        public renewSubscription_args() {
        }

        public renewSubscription_args(
                    String subscriptionId) {
            this();
            this.subscriptionId = subscriptionId;
        }

        
        /**
         * Type 11 is Thrift's string type.
         */
        private static final org.apache.thrift.protocol.TField SUBSCRIPTION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("subscriptionId", (byte) 11, (short)1);

        /**
         * Accepts only a type-11 field at id 1; other fields are skipped and subscriptionId stays
         * null.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true)
            {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == 0) { 
                break;
            }
            switch (field.id)
            {
                case 1: 
                if (field.type == 11) {
                this.subscriptionId = iprot.readString();
                } else { 
                TProtocolUtil.skip(iprot, field.type);
                        };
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
         * A null subscriptionId is left out, and the server's handler then receives null.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("renewSubscription_args"));
            if (this.subscriptionId != null) {
                oprot.writeFieldBegin(SUBSCRIPTION_ID_FIELD_DESC);
                oprot.writeString(this.subscriptionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    /**
     * Reply wrapper for renewSubscription, built the same way as subscribeListener_result with
     * field id 0.
     */
    public static final class renewSubscription_result implements Serializable {
		public SubscriptionReply success;
        public renewSubscription_result() {
        }

        public renewSubscription_result(
                    SubscriptionReply success) {
            this();
            this.success = success;
        }

        
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 12, (short)0);

        /**
         * Only a struct at id 0 is decoded; any other field is skipped.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true)
            {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == 0) { 
                break;
            }
            switch (field.id)
            {
                case 0: 
                if (field.type == 12) {
                this.success = new SubscriptionReply();
                this.success.read(iprot);
                } else { 
                TProtocolUtil.skip(iprot, field.type);
                        };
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
            oprot.writeStructBegin(new TStruct("renewSubscription_result"));
            if (this.success != null) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            this.success.write(oprot);
            oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }
    

    /**
     * Wire form of a cancelSubscription call; same single string field layout as
     * renewSubscription_args.
     */
    public static final class cancelSubscription_args implements Serializable {
		public String subscriptionId;        
        public cancelSubscription_args() {
        }

        public cancelSubscription_args(
                    String subscriptionId) {
            this();
            this.subscriptionId = subscriptionId;
        }

        
        private static final org.apache.thrift.protocol.TField SUBSCRIPTION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("subscriptionId", (byte) 11, (short)1);

        /**
         * Accepts only a string at id 1; others are skipped.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true)
            {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == 0) { 
                break;
            }
            switch (field.id)
            {
                case 1: 
                if (field.type == 11) {
                this.subscriptionId = iprot.readString();
                } else { 
                TProtocolUtil.skip(iprot, field.type);
                        };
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
            oprot.writeStructBegin(new TStruct("cancelSubscription_args"));
            if (this.subscriptionId != null) {
                oprot.writeFieldBegin(SUBSCRIPTION_ID_FIELD_DESC);
                oprot.writeString(this.subscriptionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    /**
     * Holds the cancel outcome as a SubscriptionResultCode, although on the wire it is an int.
     */
    public static final class cancelSubscription_result implements Serializable {
		public SubscriptionResultCode success;
        public cancelSubscription_result() {
        }

        public cancelSubscription_result(
                    SubscriptionResultCode success) {
            this();
            this.success = success;
        }

        
        /**
         * Type code 8 carries the int from getValue(), not the object itself.
         */
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 8, (short)0);

        /**
         * Reads fields until the STOP field and keeps only an int at id 0.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true)
            {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == 0) { 
                break;
            }
            switch (field.id)
            {
                case 0: 
                if (field.type == 8) {
                // An int outside 0 to 4 maps to null; for example 7 leaves success null, just as
                // an absent field would.
                this.success = SubscriptionResultCode.findByValue(iprot.readI32());
                } else { 
                TProtocolUtil.skip(iprot, field.type);
                        };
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
         * With a null success only the STOP field is written.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("cancelSubscription_result"));
            if (this.success != null) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            // The int from getValue() is written, and findByValue must map it back on read.
            oprot.writeI32(this.success.getValue());
            oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

}
