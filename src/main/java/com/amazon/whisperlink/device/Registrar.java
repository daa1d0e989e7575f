/*
 * Declares the registrar's calls and a client and server that carry them over Thrift protocols by
 * reflection rather than per-method code. Client.call writes the arguments, flushes, and reads the
 * reply's field 0; Processor.process finds the Iface method named in the message, decodes its
 * arguments from the method's parameter types, invokes it and writes the result. Both sides share
 * writeField, readList and readValue, which map String, boolean, int, short and lists to Thrift
 * types and treat every other value as a struct with its own read and write methods.
 */
package com.amazon.whisperlink.device;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The registrar service: the device's directory of services and devices, and the hub of
 * discovery. Arguments are sent as fields 1..n of "method_args"; a result is field 0 of
 * "method_result" and a thrown TException ends the call with an EXCEPTION reply.
 */
public class Registrar {

    /**
     * Processor matches messages to these methods by name alone, so each name must stay unique,
     * and parameter order fixes the field ids, the first parameter being field 1.
     */
    public interface Iface {
        List<Description> getFilteredServices(DescriptionFilter filter) throws TException;

        DeviceInfo getDevice(String uuid) throws TException;

        void addRegistrarListener(DeviceCallback callback) throws TException;

        void removeRegistrarListener(DeviceCallback callback) throws TException;

        void deregisterCallback(DeviceCallback callback) throws TException;

        void verifyConnectivity(List<DeviceInfo> devices) throws TException;

        void whisperlinkConsumerInit(String appId) throws TException;

        ConnectionInfo getConnectionInfo(String sourceUuid) throws TException;

        ConnectionInfo getConnectionInfo2(String destinationDeviceUuid) throws TException;

        List<Description> getServicesByDevice(DeviceInfo device) throws TException;

        List<String> getAvailableExplorers() throws TException;

        void searchAll(Description query, List<String> explorers, boolean includeCachedResults) throws TException;

        List<DeviceInfo> getKnownDevices(DescriptionFilter filter) throws TException;

        Description registerService(Description description, List<String> channelIds) throws TException;

        void registerDataExporter(Description exporter, List<String> channels) throws TException;

        void deregisterDataExporter(Description exporter) throws TException;

        DeviceCallback registerCallback(String namespace, String sourceUuid, int accessLevel, short version, int security) throws TException;
    }

    public static class Client extends TServiceClient implements Iface {
        public static class Factory implements TServiceClientFactory<Client> {
            public Client getClient(TProtocol prot) {
                // The one protocol serves both for writing calls and reading replies.
                return new Client(prot, prot);
            }

            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
        }

        public List<Description> getFilteredServices(DescriptionFilter filter) throws TException {
            // true marks a list result, read element by element as Description; false reads a
            // single value.
            return call("getFilteredServices", Description.class, true, filter);
        }

        public DeviceInfo getDevice(String uuid) throws TException {
            return call("getDevice", DeviceInfo.class, false, uuid);
        }

        public void addRegistrarListener(DeviceCallback callback) throws TException {
            call("addRegistrarListener", null, false, callback);
        }

        public void removeRegistrarListener(DeviceCallback callback) throws TException {
            call("removeRegistrarListener", null, false, callback);
        }

        public void deregisterCallback(DeviceCallback callback) throws TException {
            call("deregisterCallback", null, false, callback);
        }

        public void verifyConnectivity(List<DeviceInfo> devices) throws TException {
            call("verifyConnectivity", null, false, devices);
        }

        public void whisperlinkConsumerInit(String appId) throws TException {
            call("whisperlinkConsumerInit", null, false, appId);
        }

        public ConnectionInfo getConnectionInfo(String sourceUuid) throws TException {
            return call("getConnectionInfo", ConnectionInfo.class, false, sourceUuid);
        }

        public ConnectionInfo getConnectionInfo2(String destinationDeviceUuid) throws TException {
            return call("getConnectionInfo2", ConnectionInfo.class, false, destinationDeviceUuid);
        }

        public List<Description> getServicesByDevice(DeviceInfo device) throws TException {
            return call("getServicesByDevice", Description.class, true, device);
        }

        public List<String> getAvailableExplorers() throws TException {
            // With no arguments an empty args struct is still sent.
            return call("getAvailableExplorers", String.class, true);
        }

        public void searchAll(Description query, List<String> explorers, boolean includeCachedResults) throws TException {
            // The boolean is boxed and goes out as a BOOL in field 3.
            call("searchAll", null, false, query, explorers, includeCachedResults);
        }

        public List<DeviceInfo> getKnownDevices(DescriptionFilter filter) throws TException {
            return call("getKnownDevices", DeviceInfo.class, true, filter);
        }

        public Description registerService(Description description, List<String> channelIds) throws TException {
            return call("registerService", Description.class, false, description, channelIds);
        }

        public void registerDataExporter(Description exporter, List<String> channels) throws TException {
            call("registerDataExporter", null, false, exporter, channels);
        }

        public void deregisterDataExporter(Description exporter) throws TException {
            call("deregisterDataExporter", null, false, exporter);
        }

        public DeviceCallback registerCallback(String namespace, String sourceUuid, int accessLevel, short version, int security) throws TException {
            // The int arguments go out as I32 and the short as I16, in fields 1 to 5.
            return call("registerCallback", DeviceCallback.class, false, namespace, sourceUuid, accessLevel, version, security);
        }

        /** Sends one CALL and reads its reply; type is the result's (element) class, null for void. */
        @SuppressWarnings("unchecked")
        private <R> R call(String method, Class<?> type, boolean list, Object... args) throws TException {
            // seqid_ is raised before every call, and the reply must carry the same number.
            oprot_.writeMessageBegin(new TMessage(method, TMessageType.CALL, ++seqid_));
            oprot_.writeStructBegin(new TStruct(method + "_args"));
            for (int i = 0; i < args.length; i++) {
                // Null arguments are left out; the server then sees null, except for booleans,
                // which it turns into false.
                if (args[i] != null) {
                    writeField(oprot_, (short) (i + 1), args[i]);
                }
            }
            oprot_.writeFieldStop();
            oprot_.writeStructEnd();
            oprot_.writeMessageEnd();
            // Flushing sends the call before the blocking read of the reply.
            oprot_.getTransport().flush();

            TMessage msg = iprot_.readMessageBegin();
            // The exception check comes before the sequence check, so an EXCEPTION reply is thrown
            // whatever its id.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, method + " failed: out of sequence response");
            }
            Object result = null;
            iprot_.readStructBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                // Only field 0 is decoded, and only for calls with a result; any other field, or a
                // field 0 of a void call, is skipped.
                if (field.id == 0 && type != null) {
                    result = list ? readList(iprot_, type) : readValue(iprot_, type);
                } else {
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            iprot_.readStructEnd();
            iprot_.readMessageEnd();
            // The server writes no field 0 when its method returns null, so a null from a non-void
            // method reaches the caller as this MISSING_RESULT exception.
            if (type != null && result == null) {
                throw new TApplicationException(TApplicationException.MISSING_RESULT, method + " failed: unknown result");
            }
            // The cast is unchecked; a type mismatch only shows as a ClassCastException where the
            // caller stores the value.
            return (R) result;
        }
    }

    /**
     * Serves the calls of a registrar: reads "method_args" into the Iface method of that name,
     * runs it and answers with its result as field 0, or with an EXCEPTION reply if it threw.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        private final I iface;

        public Processor(I iface) {
            this.iface = iface;
        }

        public boolean process(TProtocol in, TProtocol out) throws TException {
            TMessage msg = in.readMessageBegin();
            Method method = null;
            // getMethods on the interface lists only Iface's public methods; with equal names the
            // last match would win.
            for (Method m : Iface.class.getMethods()) {
                if (m.getName().equals(msg.name)) {
                    method = m;
                }
            }
            if (method == null) {
                // The unread arguments are skipped so the input stays aligned for the next
                // message, then the UNKNOWN_METHOD reply is written.
                TProtocolUtil.skip(in, TType.STRUCT);
                in.readMessageEnd();
                reply(out, msg, new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'"));
                return true;
            }
            // Generic parameter types are needed so a List parameter reveals its element class;
            // any parameterized type is read as a list.
            Type[] types = method.getGenericParameterTypes();
            Object[] args = new Object[types.length];
            in.readStructBegin();
            while (true) {
                TField field = in.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                // Field id n fills parameter n-1; for searchAll, with three parameters, field 3 is
                // read as the boolean and a field 4 would be skipped.
                if (field.id >= 1 && field.id <= types.length) {
                    Type t = types[field.id - 1];
                    args[field.id - 1] = t instanceof ParameterizedType
                            ? readList(in, (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0])
                            : readValue(in, (Class<?>) t);
                } else {
                    TProtocolUtil.skip(in, field.type);
                }
                in.readFieldEnd();
            }
            in.readStructEnd();
            in.readMessageEnd();
            for (int i = 0; i < args.length; i++) {
                // Method.invoke cannot unbox null, so a missing boolean argument becomes false
                // instead.
                if (args[i] == null && types[i] == boolean.class) {
                    args[i] = false;
                }
            }
            Object result;
            try {
                result = method.invoke(iface, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Only the cause's message crosses the wire; the client receives a
                // TApplicationException of type INTERNAL_ERROR, without the original class.
                reply(out, msg, new TApplicationException(TApplicationException.INTERNAL_ERROR, cause.getMessage()));
                return true;
            } catch (IllegalAccessException e) {
                // This escapes process with no reply written.
                throw new TException(e);
            }
            out.writeMessageBegin(new TMessage(msg.name, TMessageType.REPLY, msg.seqid));
            out.writeStructBegin(new TStruct(msg.name + "_result"));
            // A null result, which includes every void method, writes no field 0.
            if (result != null) {
                writeField(out, (short) 0, result);
            }
            out.writeFieldStop();
            out.writeStructEnd();
            out.writeMessageEnd();
            out.getTransport().flush();
            // Every message answered, with a result or an EXCEPTION reply, reports true.
            return true;
        }

        /**
         * The EXCEPTION reply repeats the request's name and sequence id.
         */
        private static void reply(TProtocol out, TMessage msg, TApplicationException x) throws TException {
            out.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
            x.write(out);
            out.writeMessageEnd();
            out.getTransport().flush();
        }
    }

    /**
     * Chooses the wire type from the value's runtime class; field names stay empty because readers
     * here match fields by id and type only. Anything not listed is written as a struct through
     * its write(TProtocol).
     */
    static void writeField(TProtocol prot, short id, Object value) throws TException {
        if (value instanceof String) {
            prot.writeFieldBegin(new TField("", TType.STRING, id));
            prot.writeString((String) value);
        } else if (value instanceof Boolean) {
            prot.writeFieldBegin(new TField("", TType.BOOL, id));
            prot.writeBool((Boolean) value);
        } else if (value instanceof Integer) {
            prot.writeFieldBegin(new TField("", TType.I32, id));
            prot.writeI32((Integer) value);
        } else if (value instanceof Short) {
            prot.writeFieldBegin(new TField("", TType.I16, id));
            prot.writeI16((Short) value);
        } else if (value instanceof List) {
            List<?> items = (List<?>) value;
            // The element type comes from the first element: a list of strings is sent as STRING,
            // anything else, an empty list included, as STRUCT. An empty channel list therefore
            // goes out as zero STRUCT elements, which the reader still reads as an empty list.
            boolean strings = !items.isEmpty() && items.get(0) instanceof String;
            prot.writeFieldBegin(new TField("", TType.LIST, id));
            prot.writeListBegin(new TList(strings ? TType.STRING : TType.STRUCT, items.size()));
            for (Object item : items) {
                if (strings) {
                    prot.writeString((String) item);
                } else {
                    invoke(item, "write", prot);
                }
            }
            prot.writeListEnd();
        } else {
            prot.writeFieldBegin(new TField("", TType.STRUCT, id));
            invoke(value, "write", prot);
        }
        prot.writeFieldEnd();
    }

    static List<Object> readList(TProtocol prot, Class<?> type) throws TException {
        TList header = prot.readListBegin();
        List<Object> items = new ArrayList<>(header.size);
        // Reads exactly header.size elements, each through readValue with the same class.
        for (int i = 0; i < header.size; i++) {
            items.add(readValue(prot, type));
        }
        prot.readListEnd();
        return items;
    }

    static Object readValue(TProtocol prot, Class<?> type) throws TException {
        if (type == String.class) {
            return prot.readString();
        }
        // Primitive and boxed classes are both accepted, since Processor passes declared parameter
        // types and Client passes result classes.
        if (type == Boolean.class || type == boolean.class) {
            return prot.readBool();
        }
        if (type == int.class || type == Integer.class) {
            return prot.readI32();
        }
        if (type == short.class || type == Short.class) {
            return prot.readI16();
        }
        try {
            // Any other class needs a public no-argument constructor and a public read(TProtocol).
            Object struct = type.newInstance();
            invoke(struct, "read", prot);
            return struct;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new TException(e);
        }
    }

    /** Calls a thrift struct's read(TProtocol) or write(TProtocol). */
    private static void invoke(Object struct, String name, TProtocol prot) throws TException {
        try {
            Method m = struct.getClass().getMethod(name, TProtocol.class);
            m.invoke(struct, prot);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // A TException thrown by the struct's own read or write passes through unchanged;
            // other causes are wrapped.
            if (e.getCause() instanceof TException) {
                throw (TException) e.getCause();
            }
            throw new TException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new TException(e);
        }
    }
}
