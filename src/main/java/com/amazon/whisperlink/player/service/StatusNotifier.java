/*
 * Defines a one-method Thrift service, onStatusChanged, carrying a device UUID, a PlayerStatus and
 * a long position. StatusClient encodes a call as a CALL message whose body is an
 * OnStatusChangedArgs struct and flushes it without reading any reply; Processor reads such a
 * message, decodes the same struct and hands the three values to a StatusListener. The args struct
 * is the shared wire format, so its field ids 1 to 3 and their types must match on both sides.
 */
package com.amazon.whisperlink.player.service;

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

/**
 * Thrift service that notifies a listener about status changes of a device.
 */
public class StatusNotifier {
    /**
     * Argument struct for onStatusChanged. deviceUuid and status count as present when non-null;
     * position, a primitive, has its own flag in __isset_vector.
     */
    public static final class OnStatusChangedArgs implements Serializable {
        public String deviceUuid;
        public PlayerStatus status;
        public long position;
        private boolean[] __isset_vector;
        /**
         * Type 11 is a Thrift string, 12 a struct and 10 a 64-bit int; read matches incoming
         * fields by these ids.
         */
        private static final TField deviceUuidField = new TField("deviceUuid", (byte) 11, (short) 1);
        private static final TField statusField = new TField("status", (byte) 12, (short) 2);
        private static final TField positionField = new TField("position", (byte) 10, (short) 3);
        private static final int __POSITION_ISSET_ID = 0;

        public OnStatusChangedArgs() {
            this.__isset_vector = new boolean[1];
        }

        public OnStatusChangedArgs(String deviceUuid, PlayerStatus status, long position) {
            this();
            this.deviceUuid = deviceUuid;
            this.status = status;
            this.position = position;
            boolean[] issetVector = this.__isset_vector;
            issetVector[__POSITION_ISSET_ID] = true;
        }

        /**
         * Reads until the stop field, skipping any field with a wrong type or unknown id. Fields
         * not in the stream keep their prior values, and nothing checks that any field arrived.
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
                    case (short) 1:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.deviceUuid = iprot.readString();
                            break;
                        }
                    case (short) 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.status = new PlayerStatus();
                            this.status.read(iprot);
                            break;
                        }
                    case (short) 3:
                        if (field.type != (byte) 10) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.position = iprot.readI64();
                            boolean[] issetVector = this.__isset_vector;
                            issetVector[__POSITION_ISSET_ID] = true;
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
         * Writes deviceUuid and status only when non-null, and always writes position, even when
         * its flag is false.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("onStatusChanged_args"));
            if (this.deviceUuid != null) {
                oprot.writeFieldBegin(deviceUuidField);
                oprot.writeString(this.deviceUuid);
                oprot.writeFieldEnd();
            }
            if (this.status != null) {
                oprot.writeFieldBegin(statusField);
                this.status.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(positionField);
            oprot.writeI64(this.position);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public interface StatusListener {
        void onStatusChanged(String deviceUuid, PlayerStatus playerStatus, long position) throws TException;
    }

    /**
     * Client side of the listener interface: each call is written to oprot_ and nothing is read
     * from iprot_, so the call returns once the bytes are flushed.
     */
    public static class StatusClient extends org.apache.thrift.TServiceClient implements StatusListener {
        protected TProtocol iprot_;
        protected TProtocol oprot_;
        protected int seqid_;

        /**
         * With a single protocol, the client uses it for both input and output.
         */
        public static class ClientFactory implements TServiceClientFactory {
            public StatusClient createClient(TProtocol prot) {
                return new StatusClient(prot, prot);
            }

            public StatusClient createClient(TProtocol iprot, TProtocol oprot) {
                return new StatusClient(iprot, oprot);
            }

            @Override
            public TServiceClient getClient(TProtocol prot) {
                return createClient(prot);
            }

            @Override
            public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return createClient(iprot, oprot);
            }
        }

        public StatusClient(TProtocol prot, TProtocol prot2) {
            super(prot, prot2);
            this.iprot_ = prot;
            this.oprot_ = prot2;
        }

        @Override
        public TProtocol getInputProtocol() {
            return this.iprot_;
        }

        @Override
        public TProtocol getOutputProtocol() {
            return this.oprot_;
        }

        /**
         * Raises seqid_ before sending, so the first call carries 1 and each later one the next
         * value; message type byte 1 is CALL. The flush pushes the message out at once instead of
         * leaving it in the transport's buffer.
         */
        @Override
        public void onStatusChanged(String deviceUuid, PlayerStatus status, long position) throws TException {
            int i = this.seqid_ + 1;
            this.seqid_ = i;
            this.oprot_.writeMessageBegin(new TMessage("onStatusChanged", (byte) 1, i));
            new OnStatusChangedArgs(deviceUuid, status, position).write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }
    }

    /**
     * Server side: dispatches incoming messages by name to the handler given at construction.
     */
    public static class Processor<I extends StatusListener> implements TProcessor {
        private StatusListener handler_;

        public Processor(StatusListener handler) {
            this.handler_ = handler;
        }

        /**
         * Reads one message. For onStatusChanged it decodes the args, finishes the message and
         * calls the handler, writing no reply. For any other name it skips the body as a struct
         * and replies with an EXCEPTION message (type 3) holding error 1, unknown method, under
         * the caller's sequence id; both paths return true.
         */
        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            TMessage msg = iprot.readMessageBegin();
            int msg_seqid = msg.seqid;
            try {
                if (msg.name.equals("onStatusChanged")) {
                    OnStatusChangedArgs args = new OnStatusChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler_.onStatusChanged(args.deviceUuid, args.status, args.position);
                } else {
                    TProtocolUtil.skip(iprot, (byte) 12);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                }
                return true;
            } catch (TProtocolException e) {
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg_seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }
}
