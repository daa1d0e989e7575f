/*
 * Carries three remote calls that add, remove or refresh a string-to-string filter paired with a
 * DeviceCallback over Apache Thrift, with a client stub on one side and a request dispatcher on
 * the other. Client builds an argument struct for each call, writes it as a Thrift CALL message
 * and flushes it. Only refresh then blocks to read a reply, which the dispatcher produces by
 * running its handler and wrapping the boolean in RefreshResult. The dispatcher reads the message
 * header, picks the argument struct by method name and hands the decoded filter and callback to
 * the handler. Both sides must agree on the field ids and wire types fixed in each struct's static
 * block, and all client calls share one protocol pair and one sequence counter.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransport;

public class FilterService {

    /**
     * Holds the protocol pair and the sequence counter that all three calls share, and adds no
     * locking of its own.
     */
    public static class Client extends org.apache.thrift.TServiceClient implements ServiceFilterIface {
        /**
         * The one-protocol form passes the same protocol as both input and output, so requests and
         * replies travel over one transport.
         */
        public static class ClientFactory implements TServiceClientFactory {
            @Override
            public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return newClient(iprot, oprot);
            }

            @Override
            public TServiceClient getClient(TProtocol prot) {
                return newClient(prot);
            }

            public Client newClient(TProtocol prot) {
                return new Client(prot, prot);
            }

            public Client newClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        /**
         * Starts at 0 and is pre-incremented before each request, so the first request carries id
         * 1. The counter is shared by all three methods, so refresh checks its reply against
         * whatever id the latest request used.
         */
        protected int seqId;
        protected TProtocol input;
        protected TProtocol output;

        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.seqId = 0;
            this.input = iprot;
            this.output = oprot;
        }

        @Override
        public TProtocol getInputProtocol() {
            return this.input;
        }

        @Override
        public void addServiceFilter(Map<String, String> filter, DeviceCallback callback) throws TException {
            // Message type 1 is Thrift's CALL. The counter is bumped before the header is written,
            // so after two earlier calls this request carries id 3.
            this.output.writeMessageBegin(new TMessage("addServiceFilter", (byte) 1, ++this.seqId));
            AddServiceFilterArgs addServiceFilterArgs = new AddServiceFilterArgs();
            addServiceFilterArgs.filter = filter;
            addServiceFilterArgs.callback = callback;
            addServiceFilterArgs.write(this.output);
            this.output.writeMessageEnd();
            // No reply is read for addServiceFilter, and the Processor writes none for it, so the
            // method returns once the bytes are flushed.
            this.output.getTransport().flush();
        }

        @Override
        public TProtocol getOutputProtocol() {
            return this.output;
        }

        @Override
        public void removeServiceFilter(Map<String, String> filter, DeviceCallback callback) throws TException {
            // Same send-only path as addServiceFilter: CALL header, argument struct, message end
            // and flush, with no reply read on either side.
            this.output.writeMessageBegin(new TMessage("removeServiceFilter", (byte) 1, ++this.seqId));
            RemoveServiceFilterArgs removeServiceFilterArgs = new RemoveServiceFilterArgs();
            removeServiceFilterArgs.filter = filter;
            removeServiceFilterArgs.callback = callback;
            removeServiceFilterArgs.write(this.output);
            this.output.writeMessageEnd();
            this.output.getTransport().flush();
        }

        @Override
        public boolean refresh(Map<String, String> filter, DeviceCallback callback) {
            try {
                this.output.writeMessageBegin(new TMessage("refresh", (byte) 1, ++this.seqId));
                RefreshArgs refreshArgs = new RefreshArgs();
                refreshArgs.filter = filter;
                refreshArgs.callback = callback;
                refreshArgs.write(this.output);
                this.output.writeMessageEnd();
                this.output.getTransport().flush();
                // Reads the reply header straight after the flush. This relies on the next message
                // on the input being the answer to this request.
                TMessage msg = this.input.readMessageBegin();
                // Type 3 is Thrift's EXCEPTION reply. The error body is decoded and the message
                // end consumed before throwing, so the input stays aligned for the next call.
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.input);
                    this.input.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "refresh failed: out of sequence response");
                } else {
                    RefreshResult result = new RefreshResult();
                    result.read(this.input);
                    this.input.readMessageEnd();
                    // The flag is true only when the reply held field 0 with BOOL type. Otherwise
                    // the result is treated as missing and code 5, MISSING_RESULT, is thrown.
                    if (result.isSet[0]) {
                        return result.success;
                    }
                    throw new TApplicationException(5, "refresh failed: unknown result");
                }
            } catch (TException e) {
                // sneakyThrow never returns, so callers receive the original TException, including
                // any TApplicationException thrown above, even though refresh declares no checked
                // exception.
                throw sneakyThrow(e);
            }
        }

        // Rethrows the checked exception unchanged, since refresh declares none.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Implemented both by Client and by the handler that the Processor calls, so one signature
     * governs both ends of each call.
     */
    public interface ServiceFilterIface {
        void addServiceFilter(Map<String, String> map, DeviceCallback deviceCallback2) throws TException;

        void removeServiceFilter(Map<String, String> map, DeviceCallback deviceCallback2) throws TException;

        /**
         * Declares no checked exception. The Client still lets TException escape, unchecked, via
         * sneakyThrow.
         */
        boolean refresh(Map<String, String> map, DeviceCallback deviceCallback2);
    }

    /**
     * Request body for addServiceFilter. The public fields are filled either by the caller or by
     * read, and a null field is left out of the written struct.
     */
    public static final class AddServiceFilterArgs implements Serializable {
        private static final TField callbackField;
        private static final TField filterField;
        public DeviceCallback callback;
        public Map<String, String> filter;

        static {
            // Field ids 1 and 2 carry wire types MAP (13) and STRUCT (12). read matches these same
            // ids and types, so changing one side alone makes the reader skip the field and leave
            // it null.
            filterField = new TField("filter", (byte) 13, (short) 1);
            callbackField = new TField("callback", (byte) 12, (short) 2);
        }

        public AddServiceFilterArgs() {
        }

        public AddServiceFilterArgs(Map<String, String> filter, DeviceCallback callback) {
            this.filter = filter;
            this.callback = callback;
        }

        /**
         * Loops over incoming fields until the STOP marker and keeps whichever known fields arrive
         * with the expected type.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                // Type 0 is STOP. Fields that never arrived keep their prior value, which is null
                // on a fresh instance.
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        // A mismatched wire type is skipped rather than rejected, so filter stays
                        // null instead of raising an error.
                        if (field.type != (byte) 13) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        TMap map = iprot.readMapBegin();
                        // Asks for twice the entry count. For 3 entries it requests 6, which
                        // HashMap rounds up to 8 buckets with a resize threshold of 6, so filling
                        // it never resizes. A repeated key keeps the last value read.
                        this.filter = new HashMap<>(map.size * 2);
                        for (int i = 0; i < map.size; i++) {
                            String key = iprot.readString();
                            this.filter.put(key, iprot.readString());
                        }
                        iprot.readMapEnd();
                        break;
                    case (short) 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            // A fresh DeviceCallback decodes its own nested struct and replaces
                            // any callback read earlier in this struct.
                            this.callback = new DeviceCallback();
                            this.callback.read(iprot);
                            break;
                        }
                    // Unknown field ids are skipped by wire type, so input carrying extra fields
                    // still decodes.
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                // Runs after every field, including skipped ones, to close the field before the
                // next header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only the non-null fields, each framed by field begin and end, followed by STOP.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("addServiceFilter_args"));
            if (this.filter != null) {
                oprot.writeFieldBegin(filterField);
                // Keys and values both use wire type 11 (STRING), and the declared size comes from
                // filter.size(), so the loop must write exactly that many pairs.
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.filter.size()));
                for (Map.Entry<String, String> entry : this.filter.entrySet()) {
                    oprot.writeString(entry.getKey());
                    oprot.writeString(entry.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            if (this.callback != null) {
                oprot.writeFieldBegin(callbackField);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            // Without the STOP marker, read on the other side would never leave its field loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Server side: decodes each request, calls the handler and writes a reply only for refresh or
     * for errors.
     */
    public static class Processor<I extends ServiceFilterIface> implements TProcessor {
        private ServiceFilterIface handler;

        public Processor(ServiceFilterIface handler) {
            this.handler = handler;
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            return dispatch(iprot, oprot, null);
        }

        /**
         * A non-null msg is a header the caller has already read. Passing null makes dispatch read
         * the header itself, which is what process does.
         */
        public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            TMessage msg2;
            if (msg == null) {
                msg2 = iprot.readMessageBegin();
            } else {
                msg2 = msg;
            }
            int seqid = msg2.seqid;
            TTransport transport;
            try {
                AddServiceFilterArgs args;
                // Methods are chosen by exact name match. Each branch reads its arguments and the
                // message end before calling the handler, so the request is fully consumed first.
                if (msg2.name.equals("addServiceFilter")) {
                    args = new AddServiceFilterArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // No reply is written here; the method falls through to return true.
                    this.handler.addServiceFilter(args.filter, args.callback);
                } else {
                    RefreshArgs refreshArgs;
                    if (msg2.name.equals("removeServiceFilter")) {
                        RemoveServiceFilterArgs args2 = new RemoveServiceFilterArgs();
                        args2.read(iprot);
                        iprot.readMessageEnd();
                        this.handler.removeServiceFilter(args2.filter, args2.callback);
                    } else if (msg2.name.equals("refresh")) {
                        refreshArgs = new RefreshArgs();
                        refreshArgs.read(iprot);
                        iprot.readMessageEnd();
                        RefreshResult refreshResult = new RefreshResult();
                        // The handler's boolean becomes the reply payload. Without marking it set
                        // on the next line, write would omit field 0 and the client would throw
                        // MISSING_RESULT.
                        refreshResult.success = this.handler.refresh(refreshArgs.filter, refreshArgs.callback);
                        refreshResult.isSet[0] = true;
                        // Type 2 is REPLY. Echoing the request's seqid is what lets the client's
                        // sequence check pass.
                        oprot.writeMessageBegin(new TMessage("refresh", (byte) 2, seqid));
                        refreshResult.write(oprot);
                        oprot.writeMessageEnd();
                        transport = oprot.getTransport();
                        transport.flush();
                        return true;
                    } else {
                        // For an unknown name, the whole argument struct (type 12) is skipped to
                        // keep the input aligned. An EXCEPTION reply with code 1, UNKNOWN_METHOD,
                        // then echoes the name and id, and dispatch still returns true.
                        TProtocolUtil.skip(iprot, (byte) 12);
                        iprot.readMessageEnd();
                        TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg2.name + "'");
                        oprot.writeMessageBegin(new TMessage(msg2.name, (byte) 3, msg2.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        transport = oprot.getTransport();
                        transport.flush();
                    }
                }
                return true;
            } catch (TProtocolException e) {
                // Code 7 is PROTOCOL_ERROR. The reply reuses the request's name and id, and
                // returning false signals to the caller that the request failed.
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg2.name, (byte) 3, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }

    /**
     * Same field layout and rules as AddServiceFilterArgs, but written under the struct name
     * refresh_args.
     */
    public static final class RefreshArgs implements Serializable {
        private static final TField callbackField;
        private static final TField filterField;
        public DeviceCallback callback;
        public Map<String, String> filter;

        static {
            filterField = new TField("filter", (byte) 13, (short) 1);
            callbackField = new TField("callback", (byte) 12, (short) 2);
        }

        public RefreshArgs() {
        }

        public RefreshArgs(Map<String, String> filter, DeviceCallback callback) {
            this.filter = filter;
            this.callback = callback;
        }

        /**
         * Decodes exactly as AddServiceFilterArgs.read does: STOP ends the loop, and mismatched
         * types or unknown ids are skipped.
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
                        if (field.type != (byte) 13) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        TMap map = iprot.readMapBegin();
                        this.filter = new HashMap<>(map.size * 2);
                        for (int i = 0; i < map.size; i++) {
                            String key = iprot.readString();
                            this.filter.put(key, iprot.readString());
                        }
                        iprot.readMapEnd();
                        break;
                    case (short) 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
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
         * Writes filter then callback, each only when non-null, then STOP.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("refresh_args"));
            if (this.filter != null) {
                oprot.writeFieldBegin(filterField);
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.filter.size()));
                for (Map.Entry<String, String> entry : this.filter.entrySet()) {
                    oprot.writeString(entry.getKey());
                    oprot.writeString(entry.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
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
     * Reply body for refresh, holding the handler's boolean.
     */
    public static final class RefreshResult implements Serializable {
        private static final TField successField;
        private static final int successFieldId = 0;
        /**
         * A primitive boolean cannot be null, so this one-slot array records whether success was
         * assigned or received. The slot index is successFieldId.
         */
        private boolean[] isSet;
        public boolean success;

        static {
            // Field id 0 with wire type 2 (BOOL); the reader below expects the same pair.
            successField = new TField("success", (byte) 2, (short) successFieldId);
        }

        public RefreshResult() {
            this.isSet = new boolean[1];
        }

        /**
         * Marks the value as set, so write always includes it.
         */
        public RefreshResult(boolean success) {
            this.isSet = new boolean[1];
            this.success = success;
            this.isSet[0] = true;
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
                    // Sets the flag only after a BOOL value is actually read, so a wrongly typed
                    // field leaves the result marked unset.
                    case (short) successFieldId:
                        if (field.type != (byte) 2) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.success = iprot.readBool();
                        this.isSet[successFieldId] = true;
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("refresh_result"));
            // An unset result is written as an empty struct, which the client reports as
            // MISSING_RESULT.
            if (this.isSet[successFieldId]) {
                oprot.writeFieldBegin(successField);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same field layout and rules as AddServiceFilterArgs, but written under the struct name
     * removeServiceFilter_args.
     */
    public static final class RemoveServiceFilterArgs implements Serializable {
        private static final TField callbackField;
        private static final TField filterField;
        public DeviceCallback callback;
        public Map<String, String> filter;

        static {
            filterField = new TField("filter", (byte) 13, (short) 1);
            callbackField = new TField("callback", (byte) 12, (short) 2);
        }

        public RemoveServiceFilterArgs() {
        }

        public RemoveServiceFilterArgs(Map<String, String> filter, DeviceCallback callback) {
            this.filter = filter;
            this.callback = callback;
        }

        /**
         * Decodes exactly as the other argument structs do, leaving filter or callback null when
         * absent or wrongly typed.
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
                        if (field.type != (byte) 13) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        TMap map = iprot.readMapBegin();
                        this.filter = new HashMap<>(map.size * 2);
                        for (int i = 0; i < map.size; i++) {
                            String key = iprot.readString();
                            this.filter.put(key, iprot.readString());
                        }
                        iprot.readMapEnd();
                        break;
                    case (short) 2:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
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
         * Writes filter then callback, each only when non-null, then the STOP marker.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("removeServiceFilter_args"));
            if (this.filter != null) {
                oprot.writeFieldBegin(filterField);
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.filter.size()));
                for (Map.Entry<String, String> entry : this.filter.entrySet()) {
                    oprot.writeString(entry.getKey());
                    oprot.writeString(entry.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            if (this.callback != null) {
                oprot.writeFieldBegin(callbackField);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
