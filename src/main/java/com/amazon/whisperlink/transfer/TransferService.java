package com.amazon.whisperlink.transfer;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback2;

import java.io.Serializable;

import org.apache.b.b.d;
import org.apache.b.b.h;
import org.apache.b.b.j;
import org.apache.b.b.k;
import org.apache.b.b.m;
import org.apache.b.b.p;
import org.apache.b.d.g;
import org.apache.b.d_2;
import org.apache.b.q;

/**
 * Client, server dispatcher and argument/result structs for initiateTransfer and cancelTransfer.
 * Both ends must agree on the method names and field ids used here.
 */
public class TransferService {
    public interface TransferIface {
        Session initiateTransfer(Description description, String dataKey, DeviceCallback2 deviceCallback2);

        void cancelTransfer(int i);
    }

    /**
     * Runs one call at a time per instance. Each call writes its request, then blocks reading the
     * reply and checks it against the current seqid, so overlapping calls on one instance would
     * compare against the wrong value.
     */
    public static class Client implements TransferIface, org.apache.b.p {
        protected int seqid;
        protected j inputProtocol;
        protected j outputProtocol;

        public static class Factory implements q {
            public Client getClient(j prot) {
                // The same object serves as both the input and the output protocol.
                return new Client(prot, prot);
            }

            public Client getClient(j iProt, j oProt) {
                return new Client(iProt, oProt);
            }

            @Override
            public org.apache.b.p b(j prot) {
                return getClient(prot);
            }

            @Override
            public org.apache.b.p b(j iProt, j oProt) {
                return getClient(iProt, oProt);
            }
        }

        public Client(j iprot, j oprot) {
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        @Override
        public j a() {
            return this.inputProtocol;
        }

        @Override
        public j b() {
            return this.outputProtocol;
        }

        @Override
        public Session initiateTransfer(Description dataSource, String dataKey, DeviceCallback2 requester) {
            try {
                // seqid is incremented before sending, and the reply must carry this value back.
                // Past Integer.MAX_VALUE it wraps to Integer.MIN_VALUE. That still matches,
                // because Processor echoes the int it received.
                this.outputProtocol.a(new h("initiateTransfer", (byte) 1, ++this.seqid));
                new InitiateTransferArgs(dataSource, dataKey, requester).write(this.outputProtocol);
                this.outputProtocol.a();
                this.outputProtocol.D().f();
                h msg = this.inputProtocol.h();
                // Type 3 is what Processor writes together with a d_2. Here that d_2 is read back,
                // inputProtocol.i() is called, and the d_2 is thrown to the caller.
                if (msg.b == (byte) 3) {
                    d_2 x = d_2.a(this.inputProtocol);
                    this.inputProtocol.i();
                    throw x;
                }
                // A reply under any other sequence number is rejected rather than read as this
                // call's result.
                if (msg.c != this.seqid) {
                    throw new d_2(4, "initiateTransfer failed: out of sequence response");
                }
                InitiateTransferResult result = new InitiateTransferResult();
                result.read(this.inputProtocol);
                this.inputProtocol.i();
                // Processor leaves out field 0 when the server's initiateTransfer returned null. A
                // null Session on the server therefore ends up as this error, never as a null
                // return here.
                if (result.success == null) {
                    throw new d_2(5, "initiateTransfer failed: unknown result");
                }
                return result.success;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void cancelTransfer(int sessionId) {
            try {
                this.outputProtocol.a(new h("cancelTransfer", (byte) 1, ++this.seqid));
                new CancelTransferArgs(sessionId).write(this.outputProtocol);
                this.outputProtocol.a();
                this.outputProtocol.D().f();
                h msg = this.inputProtocol.h();
                if (msg.b == (byte) 3) {
                    d_2 x = d_2.a(this.inputProtocol);
                    this.inputProtocol.i();
                    throw x;
                }
                if (msg.c != this.seqid) {
                    throw new d_2(4, "cancelTransfer failed: out of sequence response");
                }
                // The result struct has no fields, but it is still read through to its type-0
                // field before inputProtocol.i() is called.
                new CancelTransferResult().read(this.inputProtocol);
                this.inputProtocol.i();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked protocol exceptions without declaring them on the interface methods.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call sites, and the erased cast does
            // nothing at run time, so the original Throwable propagates as is. The return type
            // only lets callers write throw, so the compiler knows the call never returns
            // normally.
            throw (T) thrown;
        }
    }

    /**
     * Dispatches each incoming message by method name to iface, replying under the caller's
     * sequence number.
     */
    public static class Processor<I extends TransferIface> implements org.apache.b.m {
        private TransferIface iface;

        public Processor(TransferIface iface) {
            this.iface = iface;
        }

        @Override
        public boolean a(j in, j out) throws org.apache.b.k {
            return processMessageByName(in, out, null);
        }

        /**
         * Returns true whenever a normal or invalid-method reply was sent. Returns false only
         * after the catch block has answered a k with an error reply.
         */
        public boolean processMessageByName(j in, j out, h msg) throws org.apache.b.k {
            // A null msg makes this method read it from in. A non-null msg must already have been
            // taken from in, or it would be read twice.
            if (msg == null) {
                msg = in.h();
            }
            try {
                // Every reply echoes this number, which is what the client's seqid check expects.
                int i = msg.c;
                g transport;
                if (msg.a.equals("initiateTransfer")) {
                    InitiateTransferArgs args = new InitiateTransferArgs();
                    args.read(in);
                    in.i();
                    InitiateTransferResult result = new InitiateTransferResult();
                    // iface runs only after the arguments are fully read and in.i() is called.
                    // Anything it throws other than k propagates before any reply is written.
                    result.success = this.iface.initiateTransfer(args.dataSource, args.dataKey, args.requester);
                    out.a(new h("initiateTransfer", (byte) 2, i));
                    result.write(out);
                    out.a();
                    transport = out.D();
                } else if (msg.a.equals("cancelTransfer")) {
                    CancelTransferArgs args2 = new CancelTransferArgs();
                    args2.read(in);
                    in.i();
                    CancelTransferResult result2 = new CancelTransferResult();
                    this.iface.cancelTransfer(args2.sessionId);
                    out.a(new h("cancelTransfer", (byte) 2, i));
                    result2.write(out);
                    out.a();
                    transport = out.D();
                } else {
                    // An unknown method still gets a type-3 reply carrying d_2 code 1, so the
                    // client raises an error instead of waiting.
                    m.a(in, (byte) 12);
                    d_2 x = new d_2(1, "Invalid method name: '" + msg.a + "'");
                    in.i();
                    out.a(new h(msg.a, (byte) 3, msg.c));
                    x.b(out);
                    out.a();
                    transport = out.D();
                }
                transport.f();
                return true;
            } catch (k e) {
                // Error path: sends a d_2 with code 7, built from the k's message, under the same
                // method name and sequence number.
                in.i();
                d_2 x2 = new d_2(7, e.getMessage());
                out.a(new h(msg.a, (byte) 3, msg.c));
                x2.b(out);
                out.a();
                out.D().f();
                return false;
            }
        }
    }

    public static final class CancelTransferArgs implements Serializable {
        private static final int SESSIONID_ISSET_ID = 0;
        private static final d SESSION_ID_FIELD_DESC = new d("sessionId", (byte) 8, (short) 1);
        private boolean[] __isset_vector = new boolean[1];
        public int sessionId;

        public CancelTransferArgs() {
        }

        public CancelTransferArgs(int sessionId) {
            this();
            this.sessionId = sessionId;
            this.__isset_vector[0] = true;
        }

        /**
         * Fields are read until one has type 0. A repeated id overwrites the earlier value, and a
         * missing id leaves sessionId at 0 with its flag false.
         */
        public void read(j iprot) throws k {
            iprot.j();
            while (true) {
                d field = iprot.l();
                if (field.b == (byte) 0) {
                    iprot.k();
                    return;
                }
                switch (field.c) {
                    case (short) 1:
                        // The type checked here must equal the one in SESSION_ID_FIELD_DESC;
                        // otherwise what write sends goes to m.a and sessionId stays 0.
                        if (field.b != (byte) 8) {
                            m.a(iprot, field.b);
                            break;
                        }
                        this.sessionId = iprot.w();
                        this.__isset_vector[0] = true;
                        break;
                    default:
                        m.a(iprot, field.b);
                        break;
                }
                iprot.m();
            }
        }

        public void write(j oprot) throws k {
            p struct = new p("cancelTransfer_args");
            oprot.a(struct);
            // sessionId is written without looking at its set flag, so an instance from the no-arg
            // constructor sends 0.
            oprot.a(SESSION_ID_FIELD_DESC);
            oprot.a(this.sessionId);
            oprot.c();
            oprot.d();
            oprot.b();
        }
    }

    public static final class CancelTransferResult implements Serializable {
        /**
         * There are no fields of its own; every field received goes to m.a until one with type 0
         * arrives.
         */
        public void read(j iprot) {
            iprot.j();
            while (true) {
                d field = iprot.l();
                if (field.b == (byte) 0) {
                    iprot.k();
                    return;
                } else {
                    m.a(iprot, field.b);
                    iprot.m();
                }
            }
        }

        public void write(j oprot) {
            p struct = new p("cancelTransfer_result");
            oprot.a(struct);
            oprot.d();
            oprot.b();
        }
    }

    public static final class InitiateTransferArgs implements Serializable {
        private static final d DATA_KEY_FIELD_DESC = new d("dataKey", (byte) 11, (short) 2);
        private static final d DATA_SOURCE_FIELD_DESC = new d("dataSource", (byte) 12, (short) 1);
        private static final d REQUESTER_FIELD_DESC = new d("requester", (byte) 12, (short) 3);
        public String dataKey;
        public Description dataSource;
        public DeviceCallback2 requester;

        public InitiateTransferArgs() {
        }

        public InitiateTransferArgs(Description dataSource, String dataKey, DeviceCallback2 requester) {
            this();
            this.dataSource = dataSource;
            this.dataKey = dataKey;
            this.requester = requester;
        }

        public void read(j iprot) throws org.apache.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();
                if (field.b == (byte) 0) {
                    iprot.k();
                    return;
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b != (byte) 12) {
                            m.a(iprot, field.b);
                            break;
                        }
                        this.dataSource = new Description();
                        this.dataSource.a(iprot);
                        break;
                    case (short) 2:
                        if (field.b != (byte) 11) {
                            m.a(iprot, field.b);
                            break;
                        }
                        this.dataKey = iprot.z();
                        break;
                    case (short) 3:
                        if (field.b != (byte) 12) {
                            m.a(iprot, field.b);
                            break;
                        }
                        this.requester = new DeviceCallback2();
                        this.requester.a(iprot);
                        break;
                    default:
                        m.a(iprot, field.b);
                        break;
                }
                iprot.m();
            }
        }

        /**
         * Null fields are left out, and read leaves them null, so a null argument on the client
         * reaches the server's initiateTransfer as null.
         */
        public void write(j oprot) throws org.apache.b.k {
            p struct = new p("initiateTransfer_args");
            oprot.a(struct);
            if (this.dataSource != null) {
                oprot.a(DATA_SOURCE_FIELD_DESC);
                this.dataSource.b(oprot);
                oprot.c();
            }
            if (this.dataKey != null) {
                oprot.a(DATA_KEY_FIELD_DESC);
                oprot.a(this.dataKey);
                oprot.c();
            }
            if (this.requester != null) {
                oprot.a(REQUESTER_FIELD_DESC);
                this.requester.b(oprot);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    public static final class InitiateTransferResult implements Serializable {
        /**
         * Field id 0 carries the return value; read leaves success null when it is absent.
         */
        private static final d SUCCESS_FIELD_DESC = new d("success", (byte) 12, (short) 0);
        public Session success;

        public InitiateTransferResult() {
        }

        public InitiateTransferResult(Session success) {
            this();
            this.success = success;
        }

        public void read(j iprot) throws org.apache.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();
                if (field.b == (byte) 0) {
                    iprot.k();
                    return;
                }
                switch (field.c) {
                    case (short) 0:
                        if (field.b != (byte) 12) {
                            m.a(iprot, field.b);
                            break;
                        }
                        this.success = new Session();
                        this.success.a(iprot);
                        break;
                    default:
                        m.a(iprot, field.b);
                        break;
                }
                iprot.m();
            }
        }

        public void write(j oprot) throws org.apache.b.k {
            p struct = new p("initiateTransfer_result");
            oprot.a(struct);
            if (this.success != null) {
                oprot.a(SUCCESS_FIELD_DESC);
                this.success.b(oprot);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }
}
