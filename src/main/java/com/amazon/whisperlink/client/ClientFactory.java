/*
 * Builds Thrift clients at run time from dynamic proxies instead of generated client classes.
 * newFactory returns a proxy standing in for TServiceClientFactory, and its getClient call creates
 * a client proxy and passes it the service interface and the input and output protocols through
 * ProtocolSetter. Each later call on the client proxy is matched by name and parameter types to
 * the service interface. Its arguments are written as a Thrift call message using the field ids
 * from the ServiceMethod annotation, and unless the method is oneway, the reply is read back and
 * returned or thrown. Calls with no matching service method or annotation go to
 * DefaultInvocationHandler.
 */
package com.amazon.whisperlink.client;

import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperplay.thrift.ErrorResponse;
import com.amazon.whisperplay.thrift.ServiceMethod;
import com.amazon.whisperplay.exception.ValidationException;
import com.amazon.whisperlink.client.codec.CodecContext;

import java.io.Closeable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Internal Class for creating Thrift Service Clients
 */
public final class ClientFactory {
    private static final String TAG = "ClientFactory";

    /**
     * Create a new Client Factory for a Thrift Service
     *
     * @param <T> The Thrift Service Client Type
     * @return A new synthetic factory for the Thrift Service
     */
    public static <T> TServiceClientFactory<? extends TServiceClient> newFactory(final Class<T> serviceClass) {
        // The returned proxy implements only TServiceClientFactory and answers only getClient; any
        // other method called on it returns null.
        return (TServiceClientFactory) Proxy.newProxyInstance(ClientFactory.class.getClassLoader(),
                new Class[]{
                        TServiceClientFactory.class
                },
                new FactoryHandler(serviceClass));
    }

    /**
     * The client proxy implements ProtocolSetter, TServiceClient, SyntheticClient and the service
     * interface, so callers can cast it to any of them. Each client gets its own ClientHandler,
     * and with it its own protocols, connection and sequence counter.
     */
    private static <T> T newClient(final Class<T> serviceClass) {
        return (T) Proxy.newProxyInstance(ClientFactory.class.getClassLoader(),
                new Class[]{
                        ProtocolSetter.class,
                        TServiceClient.class,
                        SyntheticClient.class,
                        serviceClass
                },
                new ClientHandler());
    }

    /**
     * Holds the service interface so that every client this factory creates is bound to it.
     */
    private static class FactoryHandler<T> implements InvocationHandler {
        Class<T> serviceClass;

        FactoryHandler(final Class<T> serviceClass) {
            this.serviceClass = serviceClass;
        }

        @Override
        public Object invoke(Object object, Method method, Object[] args) {
            // The one-argument form of getClient uses the same protocol for reading and writing;
            // the two-argument form takes the input protocol first, then the output protocol.
            if (method.getName().equals("getClient")
                    && (args.length == 1 || args.length == 2)) {
                Log2.debug(TAG, "getClient called on synthetic Factory for "
                        + serviceClass);

                T client = ClientFactory.newClient(serviceClass);
                if (args.length == 1) {
                    ((ProtocolSetter) client).setClientProtocol_(serviceClass,
                            (TProtocol) args[0], (TProtocol) args[0]);
                } else {
                    ((ProtocolSetter) client).setClientProtocol_(serviceClass,
                            (TProtocol) args[0], (TProtocol) args[1]);
                }
                return client;
            } else {
                return null;
            }
        }
    }

    /**
     * Setter reached through the proxy so the factory can hand the service class and protocols to
     * a new client; ClientHandler intercepts it by name when it has three arguments.
     */
    interface ProtocolSetter {
        void setClientProtocol_(Class<?> serviceClass, TProtocol inputProtocol,
                                TProtocol outputProtocol);
    }

    /**
     * Lets code holding the client attach and read the ManagedConnection that the handler uses for
     * reconnecting, in-use marking and closing; close itself comes from Closeable.
     */
    public interface SyntheticClient<T> extends Closeable {
        ManagedConnection<T> getConnection();

        void setConnection(ManagedConnection<T> connection);
    }

    private static class ClientHandler<T> extends DefaultInvocationHandler {

        /**
         * Set by setClientProtocol_; every service call looks its method up on this class.
         */
        private Class<T> serviceClass;
        private TProtocol inputProtocol;
        private TProtocol outputProtocol;

        private ManagedConnection<T> connection;

        /**
         * Sequence id of the last request. writeArgs increments it before each call, and
         * readResult rejects any reply whose seqid differs.
         */
        private int seqId;

        /**
         * Synchronized on the per-client handler, so a request and the read of its reply on the
         * shared protocols are not interleaved with another call on the same client.
         */
        public synchronized Object invoke(Object proxy, Method method,
                                          Object[] args) throws ValidationException {
            String methodName = method.getName();

            if (methodName.equals("setClientProtocol_") && args != null
                    && args.length == 3) {
                setClientProtocol(args);
                return null;
            }

            // Set only for close(). If the service defines close, the call is made and the
            // connection is closed afterwards; otherwise the connection is just closed.
            boolean closeTransportOnFailure = false;

            if (methodName.equals("setConnection") && args != null
                    && args.length == 1
                    && args[0] instanceof ManagedConnection) {
                connection = (ManagedConnection<T>) args[0];
                return null;
            }

            if (methodName.equals("getConnection")
                    && (args == null || args.length == 0)) {
                return connection;
            }

            if (methodName.equals("close")
                    && (args == null || args.length == 0)) {
                closeTransportOnFailure = true;
            } else if (methodName.equals("getInputProtocol")
                    && (args == null || args.length == 0)) {
                return inputProtocol;
            } else if (methodName.equals("getOutputProtocol")
                    && (args == null || args.length == 0)) {
                return outputProtocol;
            }

            // Methods from the other proxy interfaces, such as the Object methods, are not found
            // on the service class and fall through to the default handler.
            Method classMethod;
            try {
                classMethod = serviceClass.getMethod(methodName,
                        method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                if (closeTransportOnFailure) {
                    connection.close();
                    return null;
                }
                Log2.debug(TAG,
                        "Calling non-defined name on service - "
                                + "delegating to default handler.  Method:"
                                + methodName);
                return super.invoke(proxy, method, args);
            }
            if (connection != null && connection.isTransportActive()) {
                Log2.debug(TAG, "Connecion was closed. Trying to reconnect.");
                connection.reconnect();
            }
            Log2.debug(TAG, "writing argument data for method: " + methodName);
            // ServiceMethod supplies the Thrift field ids for the parameters and declared
            // exceptions, plus the oneway flag; without it the call cannot be encoded.
            ServiceMethod serviceMethodMetadata = classMethod
                    .getAnnotation(ServiceMethod.class);
            if (serviceMethodMetadata == null) {
                if (closeTransportOnFailure) {
                    connection.close();
                }
                Log2.warning(TAG, "Metadata not found for method " + methodName
                        + ", delegating to default handler, see WP-6464");
                return super.invoke(proxy, method, args);
            }
            // The connection is flagged as in use for the write and, separately, for the read. The
            // flag is cleared in finally so that an error thrown mid-call does not leave it set.
            if (connection != null) {
                connection.setInUse(true);
            }
            try {
                writeArgs(method, serviceMethodMetadata, args);
            } finally {
                if (connection != null) {
                    connection.setInUse(false);
                }
            }

            // Oneway calls get no reply message, so returning here avoids blocking on a read that
            // would never complete.
            if (serviceMethodMetadata.oneway()) {
                Log2.debug(TAG, "OneWay method called, not waiting for return");
                if (closeTransportOnFailure) {
                    connection.close();
                }
                return null;
            }

            if (connection != null) {
                connection.setInUse(true);
            }
            Type returnType = method.getGenericReturnType();
            Object returnObject;

            try {
                returnObject = readResult(returnType,
                        method.getExceptionTypes(),
                        serviceMethodMetadata.exceptionIds());
            } finally {
                if (connection != null) {
                    connection.setInUse(false);
                }
                if (closeTransportOnFailure) {
                    connection.close();
                }
            }

            // A missing result is an error unless the method is void. For example, a reply holding
            // only a stop field for a method returning String ends here with error type 5.
            if (returnObject == null && !Void.class.equals(returnType)
                    && !void.class.equals(returnType)) {
                throw new ErrorResponse(5,
                        methodName
                                + " failed: unknown result");
            }

            Log2.debug(TAG, methodName + " method returning normally");
            return returnObject;
        }

        private void setClientProtocol(Object[] args) {
            // Stores the service class and the protocols handed over by the
            // synthetic factory.
            if ((args[1] instanceof TProtocol)
                    && (args[2] instanceof TProtocol)) {
                this.serviceClass = (Class<T>) args[0];
                this.inputProtocol = (TProtocol) args[1];
                this.outputProtocol = (TProtocol) args[2];
                Log2.debug(TAG, "setClientProtocol called on synthetic Client");
            }
        }

        /**
         * Writes a Thrift CALL message (type 1) named after the method, then a struct named
         * method_args holding each argument, then a stop field. It flushes the transport so the
         * request is sent before readResult waits. Argument i is paired with parameterIds()[i] and
         * generic parameter type i, so the annotation must list ids in parameter order.
         */
        private void writeArgs(Method classMethod, ServiceMethod sm,
                               Object[] args) {
            String classMethodName = classMethod.getName();
            Type[] types = classMethod.getGenericParameterTypes();
            CodecContext codecContext = null;
            if (connection != null) {
                // The connection's listener serves as the codec context; with no connection
                // attached, null is passed to the marshaller.
                codecContext = connection.getListener();
            }
            short fieldIds[] = sm.parameterIds();
            TMessage msg = new TMessage(classMethodName, (byte) 1,
                    ++seqId);
            outputProtocol.writeMessageBegin(msg);
            TStruct struct = new TStruct(
                    classMethodName + "_args");
            outputProtocol.writeStructBegin(struct);
            if (args != null) {
                for (int i = 0; i < args.length; ++i) {
                    MarshalHelper.writeFieldWithCodec(outputProtocol,
                            fieldIds[i], types[i], args[i], classMethodName,
                            true, codecContext);
                }
            }
            outputProtocol.writeFieldStop();
            outputProtocol.writeStructEnd();
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        /**
         * Message type 3 is an exception reply and is decoded into ErrorResponse. Otherwise the
         * result struct is read field by field. Field 0 holds the return value for non-void
         * methods, and a struct field whose id appears in exceptionIds is decoded as the declared
         * exception at the same index. Non-struct fields are skipped, as is every field when no
         * exception ids are declared.
         */
        private Object readResult(Type resultType, Class<?>[] exceptions,
                                  short exceptionIds[]) {
            try {
                TMessage msg = inputProtocol.readMessageBegin();
                if (msg.type == 3) {
                    ErrorResponse x = ErrorResponse.read(inputProtocol);
                    inputProtocol.readMessageEnd();
                    throw x;
                }
                // A seqid other than the last one written means the reply belongs to another
                // request; this is reported as error type 4.
                if (msg.seqid != seqId) {
                    Log2.debug(TAG, "mSeqid=" + Integer.toString(seqId) + " msg seqid= "
                            + Integer.toString(msg.seqid) + " msg type="
                            + Integer.toString(msg.type));
                    throw new ErrorResponse(
                            4, msg.name
                            + " failed: out of sequence response");
                }

                Object result = null;
                Exception exception = null;

                inputProtocol.readStructBegin();

                while (true) {
                    TField f = inputProtocol.readFieldBegin();

                    // Type 0 is the stop field that ends the result struct.
                    if (f.type == 0) {
                        break;
                    }

                    // field id 0 carries the return value
                    if (!Void.class.equals(resultType)
                            && !void.class.equals(resultType) && f.id == 0) {
                        Log2.debug(TAG, "Found successful result, type:" + f.type
                                + " resultType:" + resultType);
                        result = MarshalHelper.readValueWithCodec(inputProtocol,
                                f.type, resultType, connection.getListener());
                    } else {
                        Log2.debug(TAG, "Found exception, id:" + f.id);
                        if (exceptionIds != null && exceptionIds.length > 0
                                && f.type == 12) {
                            for (int i = 0; i < exceptionIds.length; ++i) {
                                if (f.id == exceptionIds[i]) {
                                    exception = (Exception) MarshalHelper
                                            .readValueWithCodec(inputProtocol,
                                                    f.type, exceptions[i],
                                                    connection.getListener());
                                    break;
                                }
                            }
                        } else {
                            TProtocolUtil.skip(inputProtocol, f.type);
                        }
                    }

                    inputProtocol.readFieldEnd();
                }

                inputProtocol.readStructEnd();
                inputProtocol.readMessageEnd();

                // A decoded return value takes precedence over a decoded exception. If neither was
                // found, null is returned and invoke decides whether that is an error.
                if (result != null) {
                    return result;
                }
                if (exception != null) {
                    throw exception;
                }

                return null;
            } catch (Throwable thrown) {
                // Rethrows everything unchanged, so declared checked service exceptions reach the
                // caller as they are through the proxy.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            // The cast is unchecked at run time, so the original throwable propagates; the
            // RuntimeException return type only lets callers write throw sneakyThrow(...).
            throw (E) thrown;
        }
    }
}
