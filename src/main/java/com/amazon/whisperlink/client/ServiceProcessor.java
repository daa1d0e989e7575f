/*
 * Serves remote calls on a service implementation over Thrift protocols by reflection. The
 * constructor maps each method name of the service interface to the matching public method on the
 * implementation, its ServiceMethod annotation and its declared exception types. process() reads
 * one message, looks its name up in those maps, reads arguments by the annotation's field ids and
 * invokes the method. Unless the annotation marks the call one-way, it then writes a reply struct
 * holding either the result as field 0 or a declared exception under its matching id. Other
 * failures become an ErrorResponse written by writeError().
 */
package com.amazon.whisperlink.client;

import org.apache.thrift.protocol.TProtocolUtil;
import com.amazon.whisperlink.client.codec.CodecContext;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperplay.service.ErrorResponse;
import com.amazon.whisperplay.service.ProtocolError;
import com.amazon.whisperplay.service.ServiceMethod;
import com.amazon.whisperplay.exception.ValidationException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TProcessor;

/**
 * Processor generic class of processor Client call received input for a method and output
 * the result of this method
 */
public class ServiceProcessor<T> implements TProcessor {
    private static final String TAG = "TProcessorImpl";
    private Class<T> serviceClass;
    private T serviceImpl;
    private CodecContext protocol;
    /**
     * All three maps are keyed by bare method name, so overloaded methods share one entry and
     * whichever one getMethods() returns last wins.
     */
    private Map<String, Class[]> exceptionTypes = new HashMap<String, Class[]>();
    private Map<String, Method> methods = new HashMap<String, Method>();
    private Map<String, ServiceMethod> annotations = new HashMap<String, ServiceMethod>();

    public ServiceProcessor( Class<T> serviceClass, T serviceImpl,
            CodecContext protocol ) {
        super();
        this.serviceClass = serviceClass;
        this.serviceImpl = serviceImpl;
        this.protocol = protocol;
        for ( Method m : this.serviceClass.getMethods() ) {
            String methodName = m.getName();
            try {
                // The annotation is stored before the implementation lookup, so a failed getMethod
                // leaves an annotation without a method; process() then finds no method and
                // answers as for an unknown name.
                annotations.put(methodName, m.getAnnotation(ServiceMethod.class));
                // Matches by name and by the interface method's parameter types among the
                // implementation's public methods; when there is no match, NoSuchMethodException
                // is logged and the name gets no method entry.
                methods.put( methodName, this.serviceImpl.getClass().getMethod( methodName, m.getParameterTypes() ) );
                exceptionTypes.put( methodName, m.getExceptionTypes() );
            } catch ( Exception e ) {
                Log2.error(TAG, "Exception getting methods for service", e);
            }
        }
    }

    /**
     * Validate an object
     */
    private void validate( Object object ) throws ValidationException {
        try {
            // Looks for a public no-argument validate() on the object's runtime class. Only a
            // ValidationException thrown from inside it reaches the caller; for the other caught
            // failures the object passes unvalidated after a log line.
            Method validate = object.getClass().getMethod( "validate", (Class<?>[]) null );
            if ( validate != null ) {
                validate.invoke( object, (Object[]) null );
            }
        } catch ( SecurityException e ) {
            Log2.error(TAG, "Exception calling validate.  data unvalidated");
        } catch ( NoSuchMethodException nsme ) {
            Log2.warning(TAG, "No validate method, data unvalidated");
        } catch ( IllegalArgumentException | IllegalAccessException e ) {
            Log2.error(TAG, "Exception calling validate.  data unvalidated", e);
        } catch ( InvocationTargetException e2 ) {
            Throwable exception = e2.getCause();
            if ( exception instanceof ValidationException ) {
                throw (ValidationException) exception;
            }
            Log2.error(TAG, "Exception calling validate.  data unvalidated", e2);
        }
    }

    /**
     * Process a request, handling any exceptions
     * 
     * @return true if we can continue processing
     */
    @SuppressWarnings( { "unchecked", "rawtypes" } )
    @Override
    public boolean process( TProtocol in, TProtocol out ) {
        TMessage msg = in.readMessageBegin();
        int seqid = msg.seqid;
        Log2.debug(TAG, "process called for " + this.serviceImpl.getClass().getName());

        Method m = null;
        Object[] args = null;
        ServiceMethod serviceAnnotation = null;
        boolean endRead = false;

        try {
            // Look up the method by name
            m = methods.get( msg.name );

            if ( m != null ) {
                serviceAnnotation = annotations.get(msg.name);
                if ( serviceAnnotation != null ) {
                    // ids gives the field id of each parameter in order; exceptionIds gives the
                    // field id of each declared exception type, by the same index as exceptions.
                    short[] ids = serviceAnnotation.ids();
                    short[] exceptionIDs = serviceAnnotation.exceptionIds();
                    Class[] exceptions = exceptionTypes.get( msg.name );
                    Type[] argTypes = m.getGenericParameterTypes();

                    // Read input arguments
                    Log2.debug(TAG, "reading arguments for " + msg.name);
                    // If reading fails here, endRead is still false, so the catch blocks finish
                    // the message with readMessageEnd().
                    args = MarshalHelper.readFields(in, ids, argTypes, protocol);
                    in.readMessageEnd();
                    // Marks the input as finished so the catch blocks below do not call in.readMessageEnd() a
                    // second time.
                    endRead = true;

                    // Invoke Method and handle exception (if any)
                    Object result = null;
                    Throwable exception = null;
                    int idx = -1;
                    try {
                        Log2.verbose(TAG, "calling method " + msg.name + "from class "
                                + this.serviceImpl.getClass().getName());
                        result = m.invoke( this.serviceImpl, args );
                    } catch ( InvocationTargetException e ) {
                        Log2.error(TAG, "Exception impl call in ProcessImpl.", e);
                        exception = e.getCause();
                        // Matching uses exact class equality, so a subclass of a declared
                        // exception finds no index and is rethrown to the outer catch, which
                        // answers with error code 6. For declared exceptions {A, B} and a thrown
                        // B, idx becomes 1 and the exception is written under exceptionIds[1].
                        Class cls = exception.getClass();
                        for ( int i = 0; i < exceptions.length; i++ ) {
                            if ( cls.equals( exceptions[ i ] ) ) {
                                idx = i;
                                break;
                            }
                        }
                        if ( exception != null && idx < 0 ) {
                            throw exception;
                        }
                    }

                    // One-way calls write nothing, even when a declared exception was caught.
                    if ( serviceAnnotation.oneway() ) {
                        Log2.debug(TAG, "no result for one way method " + msg.name);
                    } else {
                        Log2.verbose(TAG, "writing result for " + msg.name);
                        if (result != null) {
                            // Struct results are validated before being written
                            if (MarshalHelper.getTType(m.getGenericReturnType()) == 12) {
                                validate(result);
                            }
                        }

                        // Message type 2 is Thrift's reply type; the sequence id from the request
                        // is echoed so the caller can pair the reply with its call.
                        out.writeMessageBegin(new TMessage(m.getName(), (byte) 2, seqid));
                        out.writeStructBegin(new TStruct(m.getName() + "_result"));
                        // For a void method, or a null result with no exception, the struct holds
                        // only the field stop.
                        if ( result != null ) {
                            MarshalHelper.writeFieldWithCodec( out, (short) 0,
                                    m.getGenericReturnType(), result,
                                    "success", false, this.protocol );
                        } else if ( exception != null ) {
                            MarshalHelper.writeFieldWithCodec( out, exceptionIDs[ idx ],
                                    exceptions[ idx ], exception, "exception",
                                    false, this.protocol );
                        }

                        out.writeFieldStop();
                        out.writeStructEnd();
                        out.writeMessageEnd();
                        out.getTransport().flush();
                    }

                    // A declared exception counts as a normal reply here, so processing may
                    // continue.
                    return true;
                }

                Log2.error(TAG, "Cannot get annotation on method in ProcessImpl");
                in.readMessageEnd();
                // Returns false, so the caller stops processing after this error.
                writeError(out, 6, msg.name, seqid, "Bad Annotation");
                return false;
            } else {
                // Requests for unknown names still get in.readMessageEnd(), so this branch finishes the input
                // the same way the others do.
                TProtocolUtil.skip(in, (byte) 12);
                in.readMessageEnd();
                String errorStr = "Invalid method name: '" + msg.name + "'";
                writeError(out, 1, msg.name,
                        seqid, errorStr);
                // An unknown name still returns true: its argument struct was skipped, so the next
                // message can be read.
                return true;
            }
        } catch ( ProtocolError e ) {
            Log2.error(TAG, "Protocol Exception:", e);
            // in.readMessageEnd() is skipped if the normal path already called it.
            if (!endRead) {
                in.readMessageEnd();
            }
            // One-way methods get no error reply, and none is written either when the failure came
            // before an annotation was found.
            if (serviceAnnotation != null && !serviceAnnotation.oneway()) {
                writeError(out, 7, msg.name, seqid, e.getMessage());
            }
            return false;
        } catch ( Throwable e ) {
            Log2.error(TAG, "ProcessingImpl Exception:", e);
            if (!endRead) {
                in.readMessageEnd();
            }
            if (serviceAnnotation != null && !serviceAnnotation.oneway()) {
                writeError(out, 6, msg.name, seqid, e.getMessage());
            }
            return false;
        }
    }

    private void writeError( TProtocol out, int code, String methodName, int seqid,
            String msg ) {
        ErrorResponse response = new ErrorResponse( code, msg );
        // Message type 3 is Thrift's exception type; the ErrorResponse struct carries the code and
        // the text.
        out.writeMessageBegin( new TMessage( methodName, (byte) 3,
                seqid ) );
        response.write(out);
        out.writeMessageEnd();
        out.getTransport().flush();
    }
}
