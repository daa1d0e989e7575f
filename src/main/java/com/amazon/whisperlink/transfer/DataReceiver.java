/*
 * Implements a Thrift request and reply for receiveData, which sends a Session, a long offset and
 * a byte fragment to a peer. Client writes the arguments as a CALL message, flushes, and then
 * blocks until it reads the reply. That reply is either an EXCEPTION carrying a
 * TApplicationException or an empty ReceiveDataResult. Processor does the reverse on the server:
 * it reads the same arguments, passes them to the DataReceiverIface implementation, and writes an
 * empty reply under the caller's sequence number. For this to work, ReceiveDataArgs and
 * ReceiveDataResult must use the same field ids and type codes in read and write.
 */
package com.amazon.whisperlink.transfer;

import java.io.Serializable;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;

public class DataReceiver {

    /**
     * Processor calls an implementation of this interface. Client also implements it, so code
     * calling through a remote Client and code calling a local implementation look the same.
     */
    public interface DataReceiverIface {
        void receiveData(Session session, long startByte, byte[] dataFragment) throws org.apache.thrift.TException;
    }

    public static class Client extends org.apache.thrift.TServiceClient implements DataReceiverIface {
        /**
         * Pre-incremented on each call, so the first call uses 1. The reply must echo the same
         * number. Because every request is followed at once by a blocking read of its reply, calls
         * on one Client complete one at a time.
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
        public void receiveData(Session session, long startByte, byte[] dataFragment) {
            try {
                // Message type 1 is Thrift's CALL. The whole request is written and flushed before
                // the blocking read below, so the peer has the complete message before this side
                // waits.
                this.outputProtocol.writeMessageBegin(new TMessage("receiveData", (byte) 1, ++this.seqid));
                // The constructor marks startByte as set. session and dataFragment go on the wire
                // only when they are non-null.
                new ReceiveDataArgs(session, startByte, dataFragment).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                // Blocks until the peer answers, so receiveData waits for an acknowledgement even
                // though it returns nothing.
                TMessage msg = this.inputProtocol.readMessageBegin();
                // A type-3 reply carries a TApplicationException, which is read, followed by inputProtocol.readMessageEnd(), and
                // then thrown to the caller.
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                }
                // Code 4 is Thrift's BAD_SEQUENCE_ID. It is raised when the reply's seqid differs
                // from the number this call sent.
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "receiveData failed: out of sequence response");
                }
                // The result has no fields, but it is read through to its type-0 field before
                // inputProtocol.readMessageEnd().
                new ReceiveDataResult().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
            } catch (Throwable thrown) {
                // This also catches the TApplicationException thrown above and rethrows it unchanged.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked protocol exceptions without declaring them on the interface method.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked and erased at run time, so the original Throwable propagates
            // as it is. The RuntimeException return type only lets callers write "throw
            // sneakyThrow(...)".
            throw (T) thrown;
        }
    }

    public static class Processor<I extends DataReceiverIface> implements org.apache.thrift.TProcessor {
        private DataReceiverIface iface;

        public Processor(DataReceiverIface iface) {
            this.iface = iface;
        }

        @Override
        public boolean process(TProtocol in, TProtocol out) throws TException {
            // Passing null makes processMessageByName read the message header itself.
            return processMessageByName(in, out, null);
        }

        /**
         * A caller that has already read the header can pass it in as msg. Returns true once a
         * normal or unknown-method reply is flushed, and false once a protocol-error reply is
         * flushed.
         */
        public boolean processMessageByName(TProtocol in, TProtocol out, TMessage msg) throws TException {
            if (msg == null) {
                msg = in.readMessageBegin();
            }
            try {
                // The reply echoes this seqid so that the client's sequence check passes.
                int i = msg.seqid;
                TTransport transport;
                // The method name is compared exactly, and receiveData is the only name this
                // Processor accepts.
                if (msg.name.equals("receiveData")) {
                    ReceiveDataArgs args = new ReceiveDataArgs();
                    args.read(in);
                    in.readMessageEnd();
                    ReceiveDataResult result = new ReceiveDataResult();
                    // Runs only after the arguments are fully read. An exception other than
                    // org.apache.thrift.protocol.TProtocolException propagates before any reply is written.
                    this.iface.receiveData(args.session, args.startByte, args.dataFragment);
                    // Type 2 is Thrift's REPLY. It is written only after iface returns, so the
                    // client stays blocked until the implementation finishes.
                    out.writeMessageBegin(new TMessage("receiveData", (byte) 2, i));
                    result.write(out);
                    out.writeMessageEnd();
                    transport = out.getTransport();
                } else {
                    // An unknown name gets a type-3 reply with TApplicationException code 1 under the caller's
                    // sequence number.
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
            } catch (org.apache.thrift.protocol.TProtocolException e) {
                // The end of the failed request is consumed before the error reply is written.
                in.readMessageEnd();
                // Code 7 is Thrift's PROTOCOL_ERROR. The reply reuses msg.name and msg.seqid so
                // that the client can match it to its request.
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
     * Argument struct used by both sides. Client fills it with the three-argument constructor and
     * calls write, and Processor creates it empty and calls read. Field ids 1, 2 and 3 carry type
     * codes 12 (struct), 10 (i64) and 11 (binary).
     */
    public static final class ReceiveDataArgs implements Serializable {
        private static final int STARTBYTE_ISSET_ID = 0;
        private static final TField DATA_FRAGMENT_FIELD_DESC = new TField("dataFragment", (byte) 11, (short) 3);
        private static final TField SESSION_FIELD_DESC = new TField("session", (byte) 12, (short) 1);
        private static final TField START_BYTE_FIELD_DESC = new TField("startByte", (byte) 10, (short) 2);
        public byte[] dataFragment;
        /**
         * Entry 0 records that startByte was assigned, by the constructor or by read. A primitive
         * long cannot be null, so this entry is its only presence marker.
         */
        private boolean[] setFlags = new boolean[1];
        public Session session;
        public long startByte;

        public ReceiveDataArgs() {
        }

        public ReceiveDataArgs(Session session, long startByte, byte[] dataFragment) {
            this.session = session;
            this.startByte = startByte;
            this.setFlags[0] = true;
            this.dataFragment = dataFragment;
        }

        /**
         * Reads fields until the STOP marker of type 0. Unknown ids, and known ids with an
         * unexpected type, are skipped. Fields that never arrive keep their current values, such
         * as null or 0.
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
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        // A fresh Session is created for each field 1 and fills itself from the
                        // stream.
                        this.session = new Session();
                        this.session.read(iprot);
                        break;
                    case (short) 2:
                        // The type checked here must match START_BYTE_FIELD_DESC, or the written
                        // value goes to TProtocolUtil.skip and startByte stays 0.
                        if (field.type != (byte) 10) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.startByte = iprot.readI64();
                        this.setFlags[0] = true;
                        break;
                    case (short) 3:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        // readBinary yields a ByteBuffer, which TBaseHelper turns into a plain
                        // byte array for dataFragment.
                        this.dataFragment = org.apache.thrift.TBaseHelper.byteBufferToByteArray(iprot.readBinary());
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * session and dataFragment are written only when non-null, but startByte is always
         * written, even when it is 0. ByteBuffer.wrap shares the array with the buffer instead of
         * copying it.
         */
        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("receiveData_args");
            oprot.writeStructBegin(struct);
            if (this.session != null) {
                oprot.writeFieldBegin(SESSION_FIELD_DESC);
                this.session.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(START_BYTE_FIELD_DESC);
            oprot.writeI64(this.startByte);
            oprot.writeFieldEnd();
            if (this.dataFragment != null) {
                oprot.writeFieldBegin(DATA_FRAGMENT_FIELD_DESC);
                oprot.writeBinary(java.nio.ByteBuffer.wrap(this.dataFragment));
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply body. Processor writes it after iface returns, and Client reading it through to
     * the end is what confirms a successful call.
     */
    public static final class ReceiveDataResult implements Serializable {
        /**
         * Has no fields of its own; each incoming field goes to TProtocolUtil.skip until one with type 0.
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
         * Only the STOP marker is written, so the reply struct has no fields.
         */
        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("receiveData_result");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
