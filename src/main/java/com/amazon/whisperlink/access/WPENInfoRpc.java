package com.amazon.whisperlink.access;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.b.b.d;
import org.apache.b.b.f;
import org.apache.b.b.h;
import org.apache.b.b.j;
import org.apache.b.b.m;
import org.apache.b.b.p;
import org.apache.b.d_2;
import org.apache.b.k;
import org.apache.b.q;

/**
 * Holds the argument and result structs, the client and the processor for the two calls of
 * WPENInfoService, plus a helper that rethrows without wrapping.
 */
public class WPENInfoRpc {
    public static final class GetDeviceServicesInfoArgs implements Serializable {
        /**
         * issetBitfield[0] tells an explicitly sent false apart from the default false.
         */
        private static final int ISSET_INDEX = 0;
        private static final d INCLUDE_INACCESSIBLE_FIELD_DESC = new d("includeInaccessible", (byte) 2, (short) 1);
        public boolean includeInaccessible;
        private boolean[] issetBitfield = new boolean[1];

        public GetDeviceServicesInfoArgs() {
        }

        public GetDeviceServicesInfoArgs(boolean includeInaccessible) {
            this.includeInaccessible = includeInaccessible;
            this.issetBitfield[0] = true;
        }

        /**
         * Reads fields until one arrives with type 0. Unknown ids, or field 1 with a type other
         * than 2, are skipped via m.a. If field 1 is absent, includeInaccessible stays false and
         * issetBitfield[0] stays false.
         */
        public void read(j iprot) throws org.apache.b.b.k {
            iprot.j();
            while (true) {
                d schemeField = iprot.l();
                if (schemeField.b == 0) {
                    iprot.k();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b != 2) {
                            m.a(iprot, schemeField.b);
                            break;
                        }
                        this.includeInaccessible = iprot.t();
                        this.issetBitfield[0] = true;
                        break;
                    default:
                        m.a(iprot, schemeField.b);
                        break;
                }
                iprot.m();
            }
        }

        /**
         * Field 1 is always written, so a default-constructed instance sends false.
         */
        public void write(j oprot) throws org.apache.b.b.k {
            oprot.a(new p("getDeviceServicesInfo_args"));
            oprot.a(INCLUDE_INACCESSIBLE_FIELD_DESC);
            oprot.a(this.includeInaccessible);
            oprot.c();
            oprot.d();
            oprot.b();
        }
    }

    public static final class GetDeviceServicesInfoResult implements Serializable {
        private static final d SUCCESS_FIELD_DESC = new d("success", (byte) 15, (short) 0);
        public List<DeviceServiceAccessibilityInfo> serviceInfos;

        public GetDeviceServicesInfoResult() {
        }

        public GetDeviceServicesInfoResult(List<DeviceServiceAccessibilityInfo> serviceInfos) {
            this.serviceInfos = serviceInfos;
        }

        public void read(j iprot) throws k {
            iprot.j();
            while (true) {
                d schemeField = iprot.l();
                if (schemeField.b == 0) {
                    iprot.k();
                    return;
                }
                switch (schemeField.c) {
                    case 0:
                        if (schemeField.b != 15) {
                            m.a(iprot, schemeField.b);
                            break;
                        }
                        f _list4 = iprot.p();
                        // The capacity comes from the count in the list header. A negative count
                        // makes the ArrayList constructor throw IllegalArgumentException.
                        this.serviceInfos = new ArrayList(_list4.b);
                        for (int _i5 = 0; _i5 < _list4.b; _i5++) {
                            DeviceServiceAccessibilityInfo _elem6 = new DeviceServiceAccessibilityInfo();
                            _elem6.read(iprot);
                            this.serviceInfos.add(_elem6);
                        }
                        iprot.q();
                        break;
                    default:
                        m.a(iprot, schemeField.b);
                        break;
                }
                iprot.m();
            }
        }

        /**
         * A null list writes no field, so the reader ends up with serviceInfos null. The header
         * declares element type 12, one entry per list item.
         */
        public void write(j oprot) throws k {
            oprot.a(new p("getDeviceServicesInfo_result"));
            if (this.serviceInfos != null) {
                oprot.a(SUCCESS_FIELD_DESC);
                oprot.a(new f((byte) 12, this.serviceInfos.size()));
                for (DeviceServiceAccessibilityInfo _iter10 : this.serviceInfos) {
                    _iter10.write(oprot);
                }
                oprot.f();
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    public static final class GetWPENInfoArgs implements Serializable {
        private static final int ISSET_INDEX = 0;
        private static final d INCLUDE_INVALID_SUBSCRIBERS_FIELD_DESC = new d("includeInvalidSubscribers", (byte) 2, (short) 1);
        public boolean includeInvalidSubscribers;
        private boolean[] issetBitfield = new boolean[1];

        public GetWPENInfoArgs() {
        }

        public GetWPENInfoArgs(boolean includeInvalidSubscribers) {
            this.includeInvalidSubscribers = includeInvalidSubscribers;
            this.issetBitfield[0] = true;
        }

        /**
         * Same rules as GetDeviceServicesInfoArgs.read: an absent or wrong-typed field 1 leaves
         * false with issetBitfield[0] unset.
         */
        public void read(j iprot) throws org.apache.b.b.k {
            iprot.j();
            while (true) {
                d schemeField = iprot.l();
                if (schemeField.b == 0) {
                    iprot.k();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b != 2) {
                            m.a(iprot, schemeField.b);
                            break;
                        }
                        this.includeInvalidSubscribers = iprot.t();
                        this.issetBitfield[0] = true;
                        break;
                    default:
                        m.a(iprot, schemeField.b);
                        break;
                }
                iprot.m();
            }
        }

        public void write(j oprot) throws org.apache.b.b.k {
            oprot.a(new p("getWPENInfo_args"));
            oprot.a(INCLUDE_INVALID_SUBSCRIBERS_FIELD_DESC);
            oprot.a(this.includeInvalidSubscribers);
            oprot.c();
            oprot.d();
            oprot.b();
        }
    }

    public static final class GetWPENInfoResult implements Serializable {
        private static final d SUCCESS_FIELD_DESC = new d("success", (byte) 15, (short) 0);
        public List<WPENInfo> wpenInfos;

        public GetWPENInfoResult() {
        }

        public GetWPENInfoResult(List<WPENInfo> wpenInfos) {
            this.wpenInfos = wpenInfos;
        }

        public void read(j iprot) throws k {
            iprot.j();
            while (true) {
                d schemeField = iprot.l();
                if (schemeField.b == 0) {
                    iprot.k();
                    return;
                }
                switch (schemeField.c) {
                    case 0:
                        if (schemeField.b != 15) {
                            m.a(iprot, schemeField.b);
                            break;
                        }
                        f _list0 = iprot.p();
                        this.wpenInfos = new ArrayList(_list0.b);
                        for (int _i1 = 0; _i1 < _list0.b; _i1++) {
                            WPENInfo _elem2 = new WPENInfo();
                            _elem2.a(iprot);
                            this.wpenInfos.add(_elem2);
                        }
                        iprot.q();
                        break;
                    default:
                        m.a(iprot, schemeField.b);
                        break;
                }
                iprot.m();
            }
        }

        /**
         * When wpenInfos is null, field 0 is omitted and the client treats the reply as "unknown
         * result".
         */
        public void write(j oprot) throws k {
            oprot.a(new p("getWPENInfo_result"));
            if (this.wpenInfos != null) {
                oprot.a(SUCCESS_FIELD_DESC);
                oprot.a(new f((byte) 12, this.wpenInfos.size()));
                for (WPENInfo _iter3 : this.wpenInfos) {
                    _iter3.b(oprot);
                }
                oprot.f();
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    /**
     * Each call writes its request and reads its reply on the shared protocols and bumps the
     * shared sequenceId, so one client instance must serve only one call at a time.
     */
    public static class WPENInfoClient implements WPENInfoService, org.apache.b.p {
        protected j inputProtocol;
        protected j outputProtocol;
        protected int sequenceId;

        public static class WPENInfoClientFactory implements q {
            /**
             * The same protocol object is used for both requests and replies.
             */
            public WPENInfoClient createClient(j iprot) {
                return new WPENInfoClient(iprot, iprot);
            }

            public WPENInfoClient createClient(j iprot, j oprot) {
                return new WPENInfoClient(iprot, oprot);
            }

            @Override
            public org.apache.b.p b(j iprot) {
                return createClient(iprot);
            }

            @Override
            public org.apache.b.p b(j iprot, j oprot) {
                return createClient(iprot, oprot);
            }
        }

        public WPENInfoClient(j iprot, j oprot) {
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
        public List<WPENInfo> getWPENInfo(boolean includeInvalidSubscribers) {
            try {
                // The counter is bumped before sending, and the reply must echo the same value.
                // After Integer.MAX_VALUE it wraps to negative, and the comparison still holds
                // because both sides carry the wrapped value.
                this.outputProtocol.a(new h("getWPENInfo", (byte) 1, ++this.sequenceId));
                new GetWPENInfoArgs(includeInvalidSubscribers).write(this.outputProtocol);
                this.outputProtocol.a();
                // Flushes the transport so the request actually leaves before the blocking read of
                // the reply header.
                this.outputProtocol.D().f();
                h msg = this.inputProtocol.h();
                // Message type 3 means the peer replied with an exception body. It is read, the
                // message is ended, and then it is thrown.
                if (msg.b == (byte) 3) {
                    d_2 x = d_2.a(this.inputProtocol);
                    this.inputProtocol.i();
                    throw x;
                } else if (msg.c != this.sequenceId) {
                    throw new d_2(4, "getWPENInfo failed: out of sequence response");
                } else {
                    GetWPENInfoResult result = new GetWPENInfoResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.i();
                    // A null list means the reply had no field 0. An empty list is still a normal
                    // result.
                    if (result.wpenInfos != null) {
                        return result.wpenInfos;
                    }
                    throw new d_2(5, "getWPENInfo failed: unknown result");
                }
            } catch (Throwable e) {
                // Checked exceptions pass out unchanged through a method with no throws clause;
                // nothing is wrapped.
                throw WPENInfoRpc.rethrow(e);
            }
        }

        @Override
        public List<DeviceServiceAccessibilityInfo> getDeviceServicesInfo(boolean includeInaccessible) {
            try {
                this.outputProtocol.a(new h("getDeviceServicesInfo", (byte) 1, ++this.sequenceId));
                new GetDeviceServicesInfoArgs(includeInaccessible).write(this.outputProtocol);
                this.outputProtocol.a();
                this.outputProtocol.D().f();
                h msg = this.inputProtocol.h();
                if (msg.b == (byte) 3) {
                    d_2 x = d_2.a(this.inputProtocol);
                    this.inputProtocol.i();
                    throw x;
                } else if (msg.c != this.sequenceId) {
                    throw new d_2(4, "getDeviceServicesInfo failed: out of sequence response");
                } else {
                    GetDeviceServicesInfoResult result = new GetDeviceServicesInfoResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.i();
                    if (result.serviceInfos != null) {
                        return result.serviceInfos;
                    }
                    throw new d_2(5, "getDeviceServicesInfo failed: unknown result");
                }
            } catch (Throwable e) {
                throw WPENInfoRpc.rethrow(e);
            }
        }
    }

    /**
     * Dispatches on the method name and answers with message type 2 and the request's sequence id.
     */
    public static class WPENInfoProcessor<I extends WPENInfoService> implements org.apache.b.m {
        private WPENInfoService handler;

        public WPENInfoProcessor(WPENInfoService service) {
            this.handler = service;
        }

        @Override
        public boolean a(j iprot, j oprot) throws k {
            return processMessage(iprot, oprot, null);
        }

        public boolean processMessage(j iprot, j oprot, h msg) throws k {
            boolean handled = false;
            // A caller that has already read the message header passes it in. Otherwise the header
            // is read here.
            if (msg == null) {
                msg = iprot.h();
            }
            int seqid = msg.c;
            try {
                org.apache.b.d.g transport;
                if (msg.a.equals("getWPENInfo")) {
                    GetWPENInfoArgs args = new GetWPENInfoArgs();
                    args.read(iprot);
                    iprot.i();
                    GetWPENInfoResult result = new GetWPENInfoResult();
                    // If the handler returns null, the result is written without field 0, and the
                    // client then throws its "unknown result" error.
                    result.wpenInfos = this.handler.getWPENInfo(args.includeInvalidSubscribers);
                    oprot.a(new h("getWPENInfo", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.a();
                    transport = oprot.D();
                } else if (msg.a.equals("getDeviceServicesInfo")) {
                    GetDeviceServicesInfoArgs args2 = new GetDeviceServicesInfoArgs();
                    args2.read(iprot);
                    iprot.i();
                    GetDeviceServicesInfoResult result2 = new GetDeviceServicesInfoResult();
                    result2.serviceInfos = this.handler.getDeviceServicesInfo(args2.includeInaccessible);
                    oprot.a(new h("getDeviceServicesInfo", (byte) 2, seqid));
                    result2.write(oprot);
                    oprot.a();
                    transport = oprot.D();
                } else {
                    // The body of an unknown method is skipped as a whole struct so the input
                    // stays aligned, and the caller gets a type 3 reply under the same name and
                    // id.
                    m.a(iprot, (byte) 12);
                    iprot.i();
                    d_2 x = new d_2(1, "Invalid method name: '" + msg.a + "'");
                    oprot.a(new h(msg.a, (byte) 3, msg.c));
                    x.b(oprot);
                    oprot.a();
                    transport = oprot.D();
                }
                transport.f();
                // Only this path returns true. The error path in the catch still sends a reply but
                // returns false.
                handled = true;
                return handled;
            } catch (org.apache.b.b.k ex) {
                // Malformed arguments are answered with a protocol error.
                iprot.i();
                d_2 x = new d_2(7, ex.getMessage());
                // The incoming name and sequence id are echoed so the client can match this error
                // to its call.
                oprot.a(new h(msg.a, (byte) 3, seqid));
                x.b(oprot);
                oprot.a();
                oprot.D().f();
                return handled;
            }
        }
    }

    /**
     * Returning null from either method makes the client side throw instead of returning.
     */
    public interface WPENInfoService {
        List<DeviceServiceAccessibilityInfo> getDeviceServicesInfo(boolean includeInaccessible);

        List<WPENInfo> getWPENInfo(boolean includeInvalidSubscribers);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased and checks nothing at runtime. The RuntimeException return type
        // only lets callers write "throw rethrow(e)".
        throw (T) th;
    }
}
