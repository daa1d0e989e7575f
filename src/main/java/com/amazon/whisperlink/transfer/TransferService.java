/*
 * Provides Thrift request and reply handling for a transfer service with two calls.
 * initiateTransfer sends a Description, a key and a requesting DeviceCallback and receives a
 * Session; cancelTransfer sends a session id and receives an empty reply. Client writes a CALL
 * message with the matching Args struct, flushes, blocks for the reply and unpacks the matching
 * Result struct. Processor reads the header, chooses the call by method name, runs the
 * TransferIface implementation and writes a REPLY under the same sequence number. For an unknown
 * name or a malformed request it writes an EXCEPTION reply instead.
 */
package com.amazon.whisperlink.transfer;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;

import java.io.Serializable;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClientFactory;

public class TransferService {
    /**
     * Processor calls an implementation of this interface, and Client implements it by forwarding
     * each call to a remote Processor.
     */
    public interface TransferIface {
        Session initiateTransfer(Description description, String dataKey, DeviceCallback deviceCallback2);

        void cancelTransfer(int i);
    }

    public static class Client extends org.apache.thrift.TServiceClient implements TransferIface {
        /**
         * Both calls on this Client share this counter. Each call pre-increments it and requires
         * the reply to echo the new value, so calls on one Client complete one at a time.
         */
        protected int seqid;
        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;

        public static class Factory implements TServiceClientFactory {
            /**
             * One protocol object serves both reading and writing.
             */
            public Client getClient(TProtocol prot) {
                return new Client(prot, prot);
            }

            public Client getClient(TProtocol iProt, TProtocol oProt) {
                return new Client(iProt, oProt);
            }
        }

        public Client(TProtocol iprot, TProtocol oprot) {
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

        @Override
        public Session initiateTransfer(Description dataSource, String dataKey, DeviceCallback requester) {
            try {
                // Type 1 is Thrift's CALL message type, and the whole request is flushed before
                // the reply is read.
                this.outputProtocol.writeMessageBegin(new TMessage("initiateTransfer", (byte) 1, ++this.seqid));
                // Null arguments are left off the wire, and the server's read leaves them null.
                new InitiateTransferArgs(dataSource, dataKey, requester).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                // Type 3 is what Processor writes together with a TApplicationException. Here that TApplicationException is read back,
                // inputProtocol.readMessageEnd() is called, and the TApplicationException is thrown to the caller.
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                }
                // Code 4 is Thrift's BAD_SEQUENCE_ID, raised when the reply carries a different
                // sequence number from this request.
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "initiateTransfer failed: out of sequence response");
                }
                InitiateTransferResult result = new InitiateTransferResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                // The Session arrives in field 0. If the reply lacks it, code 5 (MISSING_RESULT)
                // is thrown, so this method never returns null.
                if (result.success == null) {
                    throw new TApplicationException(5, "initiateTransfer failed: unknown result");
                }
                return result.success;
            } catch (Throwable thrown) {
                // A TApplicationException or any transport or protocol exception reaches the
                // caller unchanged, even though TransferIface declares none.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void cancelTransfer(int sessionId) {
            try {
                // Follows the same request and reply sequence as initiateTransfer, with
                // CancelTransferArgs carrying only the id.
                this.outputProtocol.writeMessageBegin(new TMessage("cancelTransfer", (byte) 1, ++this.seqid));
                new CancelTransferArgs(sessionId).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                }
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "cancelTransfer failed: out of sequence response");
                }
                // The result struct has no fields, but it is still read through to its type-0
                // field before inputProtocol.readMessageEnd() is called.
                new CancelTransferResult().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked protocol exceptions without declaring them on the interface methods.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked and erased, so the original Throwable is thrown as it is. The
            // RuntimeException return type only allows "throw sneakyThrow(...)" at the call sites.
            throw (T) thrown;
        }
    }

    public static class Processor<I extends TransferIface> implements org.apache.thrift.TProcessor {
        private TransferIface iface;

        public Processor(TransferIface iface) {
            this.iface = iface;
        }

        @Override
        public boolean process(TProtocol in, TProtocol out) throws org.apache.thrift.TException {
            // Passing null makes processMessageByName read the message header itself.
            return processMessageByName(in, out, null);
        }

        /**
         * A caller that has already read the header can pass it in as msg. Returns true once a
         * normal or unknown-method reply is flushed, and false once a protocol-error reply is
         * flushed.
         */
        public boolean processMessageByName(TProtocol in, TProtocol out, TMessage msg) throws org.apache.thrift.TException {
            if (msg == null) {
                msg = in.readMessageBegin();
            }
            try {
                // Every reply echoes this seqid so that the client's sequence check passes.
                int i = msg.seqid;
                TTransport transport;
                if (msg.name.equals("initiateTransfer")) {
                    InitiateTransferArgs args = new InitiateTransferArgs();
                    args.read(in);
                    in.readMessageEnd();
                    InitiateTransferResult result = new InitiateTransferResult();
                    // iface runs only after the arguments are fully read and in.readMessageEnd() is called.
                    // Anything it throws other than k propagates before any reply is written.
                    result.success = this.iface.initiateTransfer(args.dataSource, args.dataKey, args.requester);
                    // Type 2 is Thrift's REPLY. If iface returned null, result.write leaves field
                    // 0 out, and the client then throws code 5.
                    out.writeMessageBegin(new TMessage("initiateTransfer", (byte) 2, i));
                    result.write(out);
                    out.writeMessageEnd();
                    transport = out.getTransport();
                } else if (msg.name.equals("cancelTransfer")) {
                    CancelTransferArgs args2 = new CancelTransferArgs();
                    args2.read(in);
                    in.readMessageEnd();
                    CancelTransferResult result2 = new CancelTransferResult();
                    // The implementation runs before the reply header is written, so the client
                    // stays blocked until it returns.
                    this.iface.cancelTransfer(args2.sessionId);
                    out.writeMessageBegin(new TMessage("cancelTransfer", (byte) 2, i));
                    result2.write(out);
                    out.writeMessageEnd();
                    transport = out.getTransport();
                } else {
                    // An unknown method still gets a type-3 reply carrying TApplicationException code 1, so the
                    // client raises an error instead of waiting.
                    TProtocolUtil.skip(in, (byte) 12);
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    in.readMessageEnd();
                    out.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(out);
                    out.writeMessageEnd();
                    transport = out.getTransport();
                }
                transport.flush();
                return true;
            } catch (TProtocolException e) {
                // Error path: sends a TApplicationException with code 7, built from the TException's message, under the same
                // method name and sequence number.
                in.readMessageEnd();
                TApplicationException x2 = new TApplicationException(7, e.getMessage());
                out.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                x2.write(out);
                out.writeMessageEnd();
                out.getTransport().flush();
                // false reports the failure to the server loop, even though the client has already
                // been answered.
                return false;
            }
        }
    }

    /**
     * Single-field argument struct with field 1 holding an i32 sessionId. Both the constructor and
     * read set entry 0 of __isset_vector.
     */
    public static final class CancelTransferArgs implements Serializable {
        private static final int SESSIONID_ISSET_ID = 0;
        private static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte) 8, (short) 1);
        private boolean[] __isset_vector = new boolean[1];
        public int sessionId;

        public CancelTransferArgs() {
        }

        public CancelTransferArgs(int sessionId) {
            this();
            this.sessionId = sessionId;
            this.__isset_vector[0] = true;
        }

        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        // The type checked here must equal the one in SESSION_ID_FIELD_DESC;
                        // otherwise what write sends goes to TProtocolUtil.skip and sessionId stays 0.
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.sessionId = iprot.readI32();
                        this.__isset_vector[0] = true;
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * sessionId is always written, so a default-constructed instance sends 0.
         */
        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("cancelTransfer_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
            oprot.writeI32(this.sessionId);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body for cancelTransfer. Receiving it through to the end is the acknowledgement
     * that the cancel completed.
     */
    public static final class CancelTransferResult implements Serializable {
        /**
         * There are no fields of its own; every field received goes to TProtocolUtil.skip until one with type 0
         * arrives.
         */
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                    iprot.readFieldEnd();
                }
            }
        }

        /**
         * Only the STOP marker is written.
         */
        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("cancelTransfer_result");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct for initiateTransfer, with field 1 dataSource (struct), field 2 dataKey
     * (string) and field 3 requester (struct). Each field is written only when non-null, so a null
     * argument reaches the server as null.
     */
    public static final class InitiateTransferArgs implements Serializable {
        private static final TField DATA_KEY_FIELD_DESC = new TField("dataKey", (byte) 11, (short) 2);
        private static final TField DATA_SOURCE_FIELD_DESC = new TField("dataSource", (byte) 12, (short) 1);
        private static final TField REQUESTER_FIELD_DESC = new TField("requester", (byte) 12, (short) 3);
        public String dataKey;
        public Description dataSource;
        public DeviceCallback requester;

        public InitiateTransferArgs() {
        }

        public InitiateTransferArgs(Description dataSource, String dataKey, DeviceCallback requester) {
            this();
            this.dataSource = dataSource;
            this.dataKey = dataKey;
            this.requester = requester;
        }

        /**
         * Reads until the STOP field of type 0, skipping unknown ids and mismatched types.
         * Description and DeviceCallback each parse their own nested struct from the stream.
         */
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.dataSource = new Description();
                        this.dataSource.read(iprot);
                        break;
                    case (short) 2:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.dataKey = iprot.readString();
                        break;
                    case (short) 3:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.requester = new DeviceCallback();
                        this.requester.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("initiateTransfer_args");
            oprot.writeStructBegin(struct);
            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.dataKey != null) {
                oprot.writeFieldBegin(DATA_KEY_FIELD_DESC);
                oprot.writeString(this.dataKey);
                oprot.writeFieldEnd();
            }
            if (this.requester != null) {
                oprot.writeFieldBegin(REQUESTER_FIELD_DESC);
                this.requester.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for initiateTransfer, holding the returned Session in field 0, which is the id
     * Thrift reserves for a method's return value.
     */
    public static final class InitiateTransferResult implements Serializable {
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public Session success;

        public InitiateTransferResult() {
        }

        public InitiateTransferResult(Session success) {
            this();
            this.success = success;
        }

        /**
         * If field 0 never arrives, success stays null, and Client reports that as code 5.
         */
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        // A fresh Session is read for field 0, replacing any earlier success.
                        this.success = new Session();
                        this.success.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * success is left out when null, which produces an empty struct.
         */
        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("initiateTransfer_result");
            oprot.writeStructBegin(struct);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
