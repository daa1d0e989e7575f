package com.amazon.whisperlink.transfer;

import java.io.Serializable;

import org.apache.b.b.d;
import org.apache.b.b.h;
import org.apache.b.b.j;
import org.apache.b.b.m;
import org.apache.b.b.p;
import org.apache.b.d.g;
import org.apache.b.d_2;
import org.apache.b.k;
import org.apache.b.q;

/**
 * Client, server dispatcher and wire structs for the single receiveData call.
 */
public class DataReceiver {

    public interface DataReceiverIface {
        void receiveData(Session session, long startByte, byte[] dataFragment);
    }

    public static class Client implements DataReceiverIface, org.apache.b.p {
        protected int seqid;
        protected j inputProtocol;
        protected j outputProtocol;

        public static class Factory implements q {
            public Client getClient(j prot) {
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
        public void receiveData(Session session, long startByte, byte[] dataFragment) {
            try {
                // seqid is incremented before sending, and the reply must echo it. Wrapping past
                // Integer.MAX_VALUE still matches, because the server echoes the int it received.
                this.outputProtocol.a(new h("receiveData", (byte) 1, ++this.seqid));
                new ReceiveDataArgs(session, startByte, dataFragment).write(this.outputProtocol);
                this.outputProtocol.a();
                this.outputProtocol.D().f();
                h msg = this.inputProtocol.h();
                // A type-3 reply carries a d_2, which is read, followed by inputProtocol.i(), and
                // then thrown to the caller.
                if (msg.b == (byte) 3) {
                    d_2 x = d_2.a(this.inputProtocol);
                    this.inputProtocol.i();
                    throw x;
                }
                if (msg.c != this.seqid) {
                    throw new d_2(4, "receiveData failed: out of sequence response");
                }
                // The result has no fields, but it is read through to its type-0 field before
                // inputProtocol.i().
                new ReceiveDataResult().read(this.inputProtocol);
                this.inputProtocol.i();
            } catch (Throwable thrown) {
                // This also catches the d_2 thrown above and rethrows it unchanged.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked protocol exceptions without declaring them on the interface method.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Dispatches by method name; only "receiveData" is answered normally.
     */
    public static class Processor<I extends DataReceiverIface> implements org.apache.b.m {
        private DataReceiverIface iface;

        public Processor(DataReceiverIface iface) {
            this.iface = iface;
        }

        @Override
        public boolean a(j in, j out) throws k {
            return processMessageByName(in, out, null);
        }

        /**
         * A non-null msg must already have been read from in. Returns false only when the catch
         * block sent a code-7 error reply.
         */
        public boolean processMessageByName(j in, j out, h msg) throws k {
            if (msg == null) {
                msg = in.h();
            }
            try {
                int i = msg.c;
                g transport;
                if (msg.a.equals("receiveData")) {
                    ReceiveDataArgs args = new ReceiveDataArgs();
                    args.read(in);
                    in.i();
                    ReceiveDataResult result = new ReceiveDataResult();
                    // Runs only after the arguments are fully read. An exception other than
                    // org.apache.b.b.k propagates before any reply is written.
                    this.iface.receiveData(args.session, args.startByte, args.dataFragment);
                    out.a(new h("receiveData", (byte) 2, i));
                    result.write(out);
                    out.a();
                    transport = out.D();
                } else {
                    // An unknown name gets a type-3 reply with d_2 code 1 under the caller's
                    // sequence number.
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
            } catch (org.apache.b.b.k e) {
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

    public static final class ReceiveDataArgs implements Serializable {
        private static final int STARTBYTE_ISSET_ID = 0;
        private static final d DATA_FRAGMENT_FIELD_DESC = new d("dataFragment", (byte) 11, (short) 3);
        private static final d SESSION_FIELD_DESC = new d("session", (byte) 12, (short) 1);
        private static final d START_BYTE_FIELD_DESC = new d("startByte", (byte) 10, (short) 2);
        public byte[] dataFragment;
        private boolean[] setFlags = new boolean[1];
        public Session session;
        public long startByte;

        public ReceiveDataArgs() {
        }

        /**
         * Marks startByte as set. session and dataFragment may be null, in which case write leaves
         * them out and the server sees null.
         */
        public ReceiveDataArgs(Session session, long startByte, byte[] dataFragment) {
            this.session = session;
            this.startByte = startByte;
            this.setFlags[0] = true;
            this.dataFragment = dataFragment;
        }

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
                        if (field.b != (byte) 12) {
                            m.a(iprot, field.b);
                            break;
                        }
                        this.session = new Session();
                        this.session.a(iprot);
                        break;
                    case (short) 2:
                        // The type checked here must match START_BYTE_FIELD_DESC, or the written
                        // value goes to m.a and startByte stays 0.
                        if (field.b != (byte) 10) {
                            m.a(iprot, field.b);
                            break;
                        }
                        this.startByte = iprot.x();
                        this.setFlags[0] = true;
                        break;
                    case (short) 3:
                        if (field.b != (byte) 11) {
                            m.a(iprot, field.b);
                            break;
                        }
                        // dataFragment is replaced as a whole. If field 3 is absent it stays null
                        // and receiveData gets null.
                        this.dataFragment = iprot.A();
                        break;
                    default:
                        m.a(iprot, field.b);
                        break;
                }
                iprot.m();
            }
        }

        public void write(j oprot) throws k {
            p struct = new p("receiveData_args");
            oprot.a(struct);
            if (this.session != null) {
                oprot.a(SESSION_FIELD_DESC);
                this.session.b(oprot);
                oprot.c();
            }
            // startByte is always written, so an unset value is sent as 0.
            oprot.a(START_BYTE_FIELD_DESC);
            oprot.a(this.startByte);
            oprot.c();
            if (this.dataFragment != null) {
                oprot.a(DATA_FRAGMENT_FIELD_DESC);
                oprot.a(this.dataFragment);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    public static final class ReceiveDataResult implements Serializable {
        /**
         * Has no fields of its own; each incoming field goes to m.a until one with type 0.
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
            p struct = new p("receiveData_result");
            oprot.a(struct);
            oprot.d();
            oprot.b();
        }
    }
}
