/*
 * Carries Thrift calls for a two-method service that returns WPENInfo lists and
 * DeviceServiceAccessibilityInfo lists. For each method an args struct carries one boolean as
 * field 1, and a result struct carries the returned list as field 0. WPENInfoClient writes a call
 * message with the args, flushes, then reads the reply and unpacks the result. WPENInfoProcessor
 * does the reverse on the serving side: it reads the args, calls the WPENInfoService handler and
 * writes a reply with the same sequence id. Both sides must agree on method names, field ids and
 * wire types for messages to match.
 */
package com.amazon.whisperlink.access;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;

public class WPENInfoRpc {
    public static final class GetDeviceServicesInfoArgs implements Serializable {
        private static final int ISSET_INDEX = 0;
        private static final TField INCLUDE_INACCESSIBLE_FIELD_DESC = new TField("includeInaccessible", (byte) 2, (short) 1);
        public boolean includeInaccessible;
        /**
         * Records whether includeInaccessible was given by the constructor or read from the wire;
         * write never consults it and always sends the boolean, so an unset value goes out as
         * false.
         */
        private boolean[] issetBitfield = new boolean[1];

        public GetDeviceServicesInfoArgs() {
        }

        public GetDeviceServicesInfoArgs(boolean includeInaccessible) {
            this.includeInaccessible = includeInaccessible;
            this.issetBitfield[0] = true;
        }

        /**
         * Reads fields until one arrives with type 0. Unknown ids, or field 1 with a type other
         * than 2, are skipped via TProtocolUtil.skip. If field 1 is absent, includeInaccessible stays false and
         * issetBitfield[0] stays false.
         */
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 2) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        // readBool is reached only after the type check, so the stream stays
                        // aligned with the field header that was just read.
                        this.includeInaccessible = iprot.readBool();
                        this.issetBitfield[0] = true;
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Always writes field 1, even when it was never set, so the receiver cannot tell a default
         * false from an explicit one.
         */
        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("getDeviceServicesInfo_args"));
            oprot.writeFieldBegin(INCLUDE_INACCESSIBLE_FIELD_DESC);
            oprot.writeBool(this.includeInaccessible);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class GetDeviceServicesInfoResult implements Serializable {
        /**
         * Field id 0 carries the method's return value; write marks each list element with type 12
         * as a struct.
         */
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
        public List<DeviceServiceAccessibilityInfo> serviceInfos;

        public GetDeviceServicesInfoResult() {
        }

        public GetDeviceServicesInfoResult(List<DeviceServiceAccessibilityInfo> serviceInfos) {
            this.serviceInfos = serviceInfos;
        }

        /**
         * If field 0 never arrives, serviceInfos stays null, which the client reports as an
         * unknown result.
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
                    case 0:
                        if (schemeField.type != 15) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        TList _list4 = iprot.readListBegin();
                        // Capacity comes from the list header's size, and each element reads its
                        // own struct in order.
                        this.serviceInfos = new ArrayList(_list4.size);
                        for (int _i5 = 0; _i5 < _list4.size; _i5++) {
                            DeviceServiceAccessibilityInfo _elem6 = new DeviceServiceAccessibilityInfo();
                            _elem6.read(iprot);
                            this.serviceInfos.add(_elem6);
                        }
                        iprot.readListEnd();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDeviceServicesInfo_result"));
            // A null list writes no field at all, leaving only the stop marker in the result
            // struct.
            if (this.serviceInfos != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, this.serviceInfos.size()));
                for (DeviceServiceAccessibilityInfo _iter10 : this.serviceInfos) {
                    _iter10.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class GetWPENInfoArgs implements Serializable {
        private static final int ISSET_INDEX = 0;
        private static final TField INCLUDE_INVALID_SUBSCRIBERS_FIELD_DESC = new TField("includeInvalidSubscribers", (byte) 2, (short) 1);
        public boolean includeInvalidSubscribers;
        /**
         * Same role as in GetDeviceServicesInfoArgs: set by the constructor or by reading field 1,
         * and never checked by write.
         */
        private boolean[] issetBitfield = new boolean[1];

        public GetWPENInfoArgs() {
        }

        public GetWPENInfoArgs(boolean includeInvalidSubscribers) {
            this.includeInvalidSubscribers = includeInvalidSubscribers;
            this.issetBitfield[0] = true;
        }

        /**
         * Stops at type 0 and skips unknown ids and any field 1 that is not boolean, leaving
         * includeInvalidSubscribers false in those cases.
         */
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 2) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        this.includeInvalidSubscribers = iprot.readBool();
                        this.issetBitfield[0] = true;
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Sends field 1 unconditionally, so an unset flag is sent as false.
         */
        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("getWPENInfo_args"));
            oprot.writeFieldBegin(INCLUDE_INVALID_SUBSCRIBERS_FIELD_DESC);
            oprot.writeBool(this.includeInvalidSubscribers);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class GetWPENInfoResult implements Serializable {
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
        public List<WPENInfo> wpenInfos;

        public GetWPENInfoResult() {
        }

        public GetWPENInfoResult(List<WPENInfo> wpenInfos) {
            this.wpenInfos = wpenInfos;
        }

        /**
         * Each list element is decoded by WPENInfo.read, which in turn reads that element's nested
         * device and property list.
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
                    case 0:
                        if (schemeField.type != 15) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        TList _list0 = iprot.readListBegin();
                        this.wpenInfos = new ArrayList(_list0.size);
                        for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                            WPENInfo _elem2 = new WPENInfo();
                            _elem2.read(iprot);
                            this.wpenInfos.add(_elem2);
                        }
                        iprot.readListEnd();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getWPENInfo_result"));
            // A null list omits field 0, which the client then reports as an unknown result.
            if (this.wpenInfos != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, this.wpenInfos.size()));
                for (WPENInfo _iter3 : this.wpenInfos) {
                    _iter3.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Blocking client: each call writes a request, flushes the output transport, then waits on the
     * input protocol for the matching reply. sequenceId is shared by both methods and incremented
     * before each request, so a call must finish reading its reply before another starts on the
     * same protocols, or the sequence check fails.
     */
    public static class WPENInfoClient extends org.apache.thrift.TServiceClient implements WPENInfoService {
        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;
        protected int sequenceId;

        public static class WPENInfoClientFactory implements TServiceClientFactory {
            public WPENInfoClient createClient(TProtocol iprot) {
                // Uses the one protocol for both reading and writing.
                return new WPENInfoClient(iprot, iprot);
            }

            public WPENInfoClient createClient(TProtocol iprot, TProtocol oprot) {
                return new WPENInfoClient(iprot, oprot);
            }

            @Override
            public org.apache.thrift.TServiceClient getClient(TProtocol iprot) {
                return createClient(iprot);
            }

            @Override
            public org.apache.thrift.TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return createClient(iprot, oprot);
            }
        }

        public WPENInfoClient(TProtocol iprot, TProtocol oprot) {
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
        public List<WPENInfo> getWPENInfo(boolean includeInvalidSubscribers) {
            try {
                // Message type 1 is a call; the pre-increment means the first request carries id
                // 1.
                this.outputProtocol.writeMessageBegin(new TMessage("getWPENInfo", (byte) 1, ++this.sequenceId));
                new GetWPENInfoArgs(includeInvalidSubscribers).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                // Type 3 means the server replied with an exception; it is decoded, the message is
                // closed, and it is thrown to the caller.
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "getWPENInfo failed: out of sequence response");
                } else {
                    GetWPENInfoResult result = new GetWPENInfoResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    // A reply with no field 0, such as one from a handler that returned null,
                    // becomes code 5, the missing-result code.
                    if (result.wpenInfos != null) {
                        return result.wpenInfos;
                    }
                    throw new TApplicationException(5, "getWPENInfo failed: unknown result");
                }
            } catch (Throwable e) {
                // Every failure, including the exceptions thrown above and transport errors,
                // passes through rethrow, so checked TExceptions escape a method that declares
                // none.
                throw WPENInfoRpc.rethrow(e);
            }
        }

        /**
         * Same request and reply steps as getWPENInfo, with its own method name, args struct and
         * result struct.
         */
        @Override
        public List<DeviceServiceAccessibilityInfo> getDeviceServicesInfo(boolean includeInaccessible) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("getDeviceServicesInfo", (byte) 1, ++this.sequenceId));
                new GetDeviceServicesInfoArgs(includeInaccessible).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "getDeviceServicesInfo failed: out of sequence response");
                } else {
                    GetDeviceServicesInfoResult result = new GetDeviceServicesInfoResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.serviceInfos != null) {
                        return result.serviceInfos;
                    }
                    throw new TApplicationException(5, "getDeviceServicesInfo failed: unknown result");
                }
            } catch (Throwable e) {
                throw WPENInfoRpc.rethrow(e);
            }
        }
    }

    /**
     * Serving-side dispatcher that routes each incoming message to the handler by method name.
     */
    public static class WPENInfoProcessor<I extends WPENInfoService> implements org.apache.thrift.TProcessor {
        private WPENInfoService handler;

        public WPENInfoProcessor(WPENInfoService service) {
            this.handler = service;
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            // Passes a null header so processMessage reads it itself; a caller that has already
            // read the header can call processMessage directly with it.
            return processMessage(iprot, oprot, null);
        }

        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            boolean handled = false;
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            int seqid = msg.seqid;
            // Only TProtocolException is caught; any other exception from reading, from the
            // handler or from writing leaves processMessage with no reply written.
            try {
                org.apache.thrift.transport.TTransport transport;
                // Method names must match the strings the client writes. Each branch reads the
                // args, closes the request message, calls the handler and writes a reply of type 2
                // with the request's sequence id.
                if (msg.name.equals("getWPENInfo")) {
                    GetWPENInfoArgs args = new GetWPENInfoArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    GetWPENInfoResult result = new GetWPENInfoResult();
                    // A null return from the handler leaves the result without field 0, which the
                    // client turns into a missing-result error.
                    result.wpenInfos = this.handler.getWPENInfo(args.includeInvalidSubscribers);
                    oprot.writeMessageBegin(new TMessage("getWPENInfo", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("getDeviceServicesInfo")) {
                    GetDeviceServicesInfoArgs args2 = new GetDeviceServicesInfoArgs();
                    args2.read(iprot);
                    iprot.readMessageEnd();
                    GetDeviceServicesInfoResult result2 = new GetDeviceServicesInfoResult();
                    result2.serviceInfos = this.handler.getDeviceServicesInfo(args2.includeInaccessible);
                    oprot.writeMessageBegin(new TMessage("getDeviceServicesInfo", (byte) 2, seqid));
                    result2.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else {
                    // An unknown method still has its args struct (type 12) skipped and the
                    // message closed so the stream stays aligned; it then gets an exception reply
                    // with code 1, the unknown-method code, and counts as handled.
                    TProtocolUtil.skip(iprot, (byte) 12);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                }
                // One flush after the branches sends whichever reply was written.
                transport.flush();
                handled = true;
                return handled;
            } catch (org.apache.thrift.protocol.TProtocolException ex) {
                // Malformed arguments are answered with a protocol error.
                iprot.readMessageEnd();
                // Code 7 is the Thrift protocol-error code; the reply reuses the request's name
                // and id, and the method returns false because handled is still false here.
                TApplicationException x = new TApplicationException(7, ex.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return handled;
            }
        }
    }

    /**
     * Implemented by the serving handler and by WPENInfoClient. Neither method declares a checked
     * exception, so the client tunnels its TExceptions through rethrow. Returning null from either
     * method produces a reply that the client reports as a missing result.
     */
    public interface WPENInfoService {
        List<DeviceServiceAccessibilityInfo> getDeviceServicesInfo(boolean includeInaccessible);

        List<WPENInfo> getWPENInfo(boolean includeInvalidSubscribers);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to the type variable is unchecked and erased, so nothing is checked at run
        // time. At the call site T is inferred as RuntimeException, which lets checked exceptions
        // pass, and the RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler sees the path end.
        throw (T) th;
    }
}
