package com.amazon.whisperlink.subscription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.Device;

import org.apache.b.b.d;
import org.apache.b.b.f;
import org.apache.b.b.h;
import org.apache.b.b.j;
import org.apache.b.b.p;
import org.apache.b.d_2;
import org.apache.b.q;

/**
 * Groups the property calls: the handler interface, the server-side processor, the client, and the
 * argument and result holders for each call. The method name strings must be identical in the
 * processor's dispatch, the client's headers and the reply headers.
 */
public class PropertyService {
    /**
     * PropertyProcessor dispatches to this interface, and PropertyClient implements it as well, so
     * local and remote callers use the same signatures.
     */
    public interface PropertyHandler {
        SubscriptionResultCode registerProperties(Description publisher, List<Property> properties, Device sourceDevice);

        SubscriptionResultCode registerExtendedProperties(Description publisher, List<Property> properties, Device sourceDevice);

        SubscriptionResultCode deregisterAllProperties(Description publisher, Device sourceDevice);

        SubscriptionResultCode publisherPropertiesChanged(Description publisher, List<Property> changedProperties, Device sourceDevice);

    }

    public static class PropertyProcessor<I extends PropertyHandler> implements org.apache.b.m {
        private PropertyHandler handler;

        public PropertyProcessor(PropertyHandler handler) {
            this.handler = handler;
        }

        /**
         * Passes null so that process reads the call header itself.
         */
        @Override
        public boolean a(j iprot, j oprot) throws org.apache.b.k {
            return process(iprot, oprot, null);
        }

        /**
         * Serves one request. It reads the call header from iprot unless the caller already read
         * it and passes it as msg, dispatches on the method name, and writes exactly one reply
         * carrying the request's seqid. It returns false only when the catch path ran.
         */
        public boolean process(j iprot, j oprot, h msg) throws org.apache.b.k {
            if (msg == null) {
                msg = iprot.h();
            }

            int seqid = msg.c;
            try {
                if (msg.a.equals("registerProperties")) {
                    // The arguments are read in full before the handler runs, so the handler never
                    // sees a partly read request.
                    RegisterPropertiesArgs args = new RegisterPropertiesArgs();
                    args.read(iprot);
                    iprot.i();

                    RegisterPropertiesResult result = new RegisterPropertiesResult();
                    // A null result is not sent as an error. The result's write omits the success
                    // field, and the client then throws its "unknown result" error.
                    result.success = handler.registerProperties(args.publisher, args.properties, args.sourceDevice);
                    // Reply kind 2 marks a normal reply and the client treats kind 3 as an error
                    // reply, so these bytes must change together with the client's check. The
                    // client compares the echoed seqid against its own counter.
                    oprot.a(new h("registerProperties", (byte)2, seqid));
                    result.write(oprot);
                    oprot.a();
                    oprot.D().f();
                    return true;

                } else if (msg.a.equals("registerExtendedProperties")) {
                    RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
                    args.read(iprot);
                    iprot.i();

                    RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
                    result.success = handler.registerExtendedProperties(args.publisher, args.properties, args.sourceDevice);
                    oprot.a(new h("registerExtendedProperties", (byte)2, seqid));
                    result.write(oprot);
                    oprot.a();
                    oprot.D().f();
                    return true;

                } else if (msg.a.equals("deregisterAllProperties")) {
                    DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
                    args.read(iprot);
                    iprot.i();

                    DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
                    result.success = handler.deregisterAllProperties(args.publisher, args.sourceDevice);
                    oprot.a(new h("deregisterAllProperties", (byte)2, seqid));
                    result.write(oprot);
                    oprot.a();
                    oprot.D().f();
                    return true;

                } else if (msg.a.equals("publisherPropertiesChanged")) {
                    PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
                    args.read(iprot);
                    iprot.i();

                    PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
                    result.success = handler.publisherPropertiesChanged(args.publisher, args.changedProperties, args.sourceDevice);
                    oprot.a(new h("publisherPropertiesChanged", (byte)2, seqid));
                    result.write(oprot);
                    oprot.a();
                    oprot.D().f();
                    return true;

                } else {
                    // Unknown method: skip its arguments and answer with an exception message
                    org.apache.b.b.m.a(iprot, (byte)12);
                    iprot.i();
                    // Code 1 is used here and 7 in the catch below, while the client raises 4 and
                    // 5 itself, so each failure site has its own code.
                    d_2 x = new d_2(1, "Invalid method name: '" + msg.a + "'");
                    oprot.a(new h(msg.a, (byte)3, msg.c));
                    x.b(oprot);
                    oprot.a();
                    oprot.D().f();
                    // Returns true because the request was answered, even though the name was
                    // unknown.
                    return true;
                }
            } catch (org.apache.b.b.k e) {
                iprot.i();

                d_2 x = new d_2(7, e.getMessage());
                oprot.a(new h(msg.a, (byte)3, seqid));
                x.b(oprot);
                oprot.a();
                oprot.D().f();
                return false;
            }
        }
    }

    /**
     * Each method sends one request and then reads one reply from inputProtocol on the calling
     * thread.
     */
    public static class PropertyClient implements PropertyHandler, org.apache.b.p {
        protected j inputProtocol;
        protected j outputProtocol;
        /**
         * Starts at 0 and is incremented before each send, so the first call carries 1. Every call
         * shares this counter and both protocols, so calls on one client must not overlap; a reply
         * read by another call would fail its sequence check.
         */
        protected int seqId;

        /**
         * Returns the input protocol used by the client.
         *
         * @return the TProtocol object used for input.
         */
        @Override
        public j a() {
            return inputProtocol;
        }

        public PropertyClient(j inputProtocol, j outputProtocol) {
            this.inputProtocol = inputProtocol;
            this.outputProtocol = outputProtocol;
        }

        /**
         * Returns the output protocol used by the client.
         *
         * @return the TProtocol object used for output.
         */
        @Override
        public j b() {
            return outputProtocol;
        }

        @Override
        public SubscriptionResultCode registerProperties(Description publisher, List<Property> properties, Device sourceDevice) {
            try {
                outputProtocol.a(new h("registerProperties", (byte)1, ++seqId));
                RegisterPropertiesArgs args = new RegisterPropertiesArgs(publisher, properties, sourceDevice);
                args.write(outputProtocol);
                outputProtocol.a();
                outputProtocol.D().f();

                h msg = inputProtocol.h();
                // The error-reply check comes before the sequence check, so an error reply is
                // thrown even when its seqid does not match.
                if (msg.b == 3) {
                    d_2 x = d_2.a(inputProtocol);
                    inputProtocol.i();
                    throw x;
                }
                // The check is equality only, so wrapping past Integer.MAX_VALUE into negative
                // numbers still matches as long as the server echoes the value.
                if (msg.c != seqId) {
                    throw new d_2(4, "registerProperties failed: out of sequence response");
                }
                RegisterPropertiesResult result = new RegisterPropertiesResult();
                result.read(inputProtocol);
                inputProtocol.i();
                if (result.success != null) {
                    return result.success;
                }
                throw new d_2(5, "registerProperties failed: unknown result");
            } catch (Throwable localThrowable) {
                // The caught throwable is rethrown unchanged, including checked exceptions that
                // this method does not declare.
                throw rethrow(localThrowable);
            }
        }


        @Override
        public SubscriptionResultCode registerExtendedProperties(Description publisher, List<Property> properties, Device sourceDevice) {
            try {
                outputProtocol.a(new h("registerExtendedProperties", (byte)1, ++seqId));
                RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs(publisher, properties, sourceDevice);
                args.write(outputProtocol);
                outputProtocol.a();
                outputProtocol.D().f();

                h msg = inputProtocol.h();
                if (msg.b == 3) {
                    d_2 x = d_2.a(inputProtocol);
                    inputProtocol.i();
                    throw x;
                }
                if (msg.c != seqId) {
                    throw new d_2(4, "registerExtendedProperties failed: out of sequence response");
                }
                RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
                result.read(inputProtocol);
                inputProtocol.i();
                if (result.success != null) {
                    return result.success;
                }
                throw new d_2(5, "registerExtendedProperties failed: unknown result");
            } catch (Throwable localThrowable) {
                throw rethrow(localThrowable);
            }
        }


        @Override
        public SubscriptionResultCode deregisterAllProperties(Description publisher, Device sourceDevice) {
            try {
                outputProtocol.a(new h("deregisterAllProperties", (byte)1, ++seqId));
                DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs(publisher, sourceDevice);
                args.write(outputProtocol);
                outputProtocol.a();
                outputProtocol.D().f();

                h msg = inputProtocol.h();
                if (msg.b == 3) {
                    d_2 x = d_2.a(inputProtocol);
                    inputProtocol.i();
                    throw x;
                }
                if (msg.c != seqId) {
                    throw new d_2(4, "deregisterAllProperties failed: out of sequence response");
                }
                DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
                result.read(inputProtocol);
                inputProtocol.i();
                if (result.success != null) {
                    return result.success;
                }
                throw new d_2(5, "deregisterAllProperties failed: unknown result");
            } catch (Throwable localThrowable) {
                throw rethrow(localThrowable);
            }
        }


        @Override
        public SubscriptionResultCode publisherPropertiesChanged(Description publisher, List<Property> changedProperties, Device sourceDevice) {
            try {
                outputProtocol.a(new h("publisherPropertiesChanged", (byte)1, ++seqId));
                PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs(publisher, changedProperties, sourceDevice);
                args.write(outputProtocol);
                outputProtocol.a();
                outputProtocol.D().f();

                h msg = inputProtocol.h();
                if (msg.b == 3) {
                    d_2 x = d_2.a(inputProtocol);
                    inputProtocol.i();
                    throw x;
                }
                if (msg.c != seqId) {
                    throw new d_2(4, "publisherPropertiesChanged failed: out of sequence response");
                }
                PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
                result.read(inputProtocol);
                inputProtocol.i();
                if (result.success != null) {
                    return result.success;
                }
                throw new d_2(5, "publisherPropertiesChanged failed: unknown result");
            } catch (Throwable localThrowable) {
                throw rethrow(localThrowable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            //noinspection unchecked
            throw (T) throwable;
        }

        public static class ClientFactory implements q {
            /**
             * Uses the same protocol for both directions.
             */
            public PropertyClient create(j prot) {
                return create(prot, prot);
            }

            public PropertyClient create(j iprot, j oprot) {
                return new PropertyClient(iprot, oprot);
            }

            @Override
            public org.apache.b.p b(j prot) {
                return create(prot);
            }

            @Override
            public org.apache.b.p b(j iprot, j oprot) {
                return create(iprot, oprot);
            }
        }

    }

    /**
     * Holder for the registerProperties reply. success is field id 0 and write omits it when null.
     * Read leaves it null unless a field arrives with id 0 and type byte 8, so the client's null
     * check covers both a missing and a mismatched field.
     */
    public static final class RegisterPropertiesResult implements Serializable {
        public SubscriptionResultCode success;
        private static final d SUCCESS_FIELD = new d("success", (byte) 8, (short) 0);

        public RegisterPropertiesResult() {
        }

        public RegisterPropertiesResult(SubscriptionResultCode success) {
            this.success = success;
        }

        public void read(j iprot) throws org.apache.b.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();
                //noinspection ConstantConditions
                byte type = field.b;
                // A type byte of 0 ends the struct. Any other field id or type takes the else
                // branch and leaves success unchanged.
                if (type == 0) {
                    break;
                }
                if (field.c == 0 && field.b == 8) {
                    success = SubscriptionResultCode.findByValue(iprot.w());
                } else {
                    org.apache.b.b.m.a(iprot, field.b);
                }
                iprot.m();
            }
            iprot.k();
        }

        public void write(j oprot) throws org.apache.b.b.k {
            oprot.a(new p("registerProperties_result"));

            if (this.success != null) {
                oprot.a(SUCCESS_FIELD);
                oprot.a(this.success.getValue());
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }


    /**
     * Holder for the registerProperties arguments. Fields may arrive in any order and are matched
     * by id. An unknown id is not assigned, and neither is a known id whose type byte differs from
     * the one its descriptor declares, so that field stays null and the handler receives null.
     */
    public static final class RegisterPropertiesArgs implements Serializable {
        public Description publisher;
        public List<Property> properties;
        public Device sourceDevice;
        /**
         * These ids and type bytes are the wire contract with the other side and must match the
         * checks in read.
         */
        private static final d PUBLISHER_FIELD = new d("publisher", (byte) 12, (short) 1);
        private static final d PROPERTIES_FIELD = new d("properties", (byte) 15, (short) 2);
        private static final d SOURCE_DEVICE_FIELD = new d("sourceDevice", (byte) 12, (short) 3);

        public RegisterPropertiesArgs() {
        }

        public RegisterPropertiesArgs(Description publisher, List<Property> properties, Device sourceDevice) {
            this.publisher = publisher;
            this.properties = properties;
            this.sourceDevice = sourceDevice;
        }

        public void read(j iprot) throws org.apache.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();
                //noinspection ConstantConditions
                byte type = field.b;
                if (type == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 12) {
                            publisher = new Description();
                            publisher.read(iprot);
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 15) {
                            f listHeader = iprot.p();
                            // A fresh list replaces any earlier one, so if field 2 appears twice
                            // the last one wins. A count of 0 gives an empty list, which differs
                            // from an absent field (null).
                            properties = new ArrayList<>();
                            // The element count comes from the list header; a header count of 3
                            // reads exactly three Property entries in sequence.
                            for (int index = 0; index < listHeader.b; ++index) {
                                Property property = new Property();
                                property.read(iprot);
                                properties.add(property);
                            }
                            iprot.q();
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.b.b.m.a(iprot, field.b);
                        break;
                }
                iprot.m();
            }
            iprot.k();
        }

        public void write(j oprot) throws org.apache.b.k {
            oprot.a(new p("registerProperties_args"));
            // Null members are left out rather than written, and the reader turns an absent field
            // back into null.
            if (publisher != null) {
                oprot.a(PUBLISHER_FIELD);
                publisher.write(oprot);
                oprot.c();
            }
            if (properties != null) {
                oprot.a(PROPERTIES_FIELD);
                // The size written up front must equal the number of entries the loop writes, so
                // the list must not change between size() and the end of iteration.
                oprot.a(new f((byte) 12, properties.size()));
                for (Property property : properties) {
                    property.write(oprot);
                }
                oprot.f();
                oprot.c();
            }
            if (sourceDevice != null) {
                oprot.a(SOURCE_DEVICE_FIELD);
                sourceDevice.write(oprot);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    /**
     * Same layout and null handling as RegisterPropertiesResult, under the
     * registerExtendedProperties struct name.
     */
    public static final class RegisterExtendedPropertiesResult implements Serializable {
        public SubscriptionResultCode success;
        private static final d SUCCESS_FIELD = new d("success", (byte) 8, (short) 0);

        public RegisterExtendedPropertiesResult() {
        }

        public RegisterExtendedPropertiesResult(SubscriptionResultCode success) {
            this.success = success;
        }

        public void read(j iprot) throws org.apache.b.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();
                //noinspection ConstantConditions
                byte type = field.b;
                if (type == 0) {
                    break;
                }
                if (field.c == 0 && field.b == 8) {
                    success = SubscriptionResultCode.findByValue(iprot.w());
                } else {
                    org.apache.b.b.m.a(iprot, field.b);
                }
                iprot.m();
            }
            iprot.k();
        }

        public void write(j oprot) throws org.apache.b.b.k {
            oprot.a(new p("registerExtendedProperties_result"));
            if (this.success != null) {
                oprot.a(SUCCESS_FIELD);
                oprot.a(this.success.getValue());
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }


    /**
     * Same ids, types and read rules as RegisterPropertiesArgs, under the
     * registerExtendedProperties struct name.
     */
    public static final class RegisterExtendedPropertiesArgs implements Serializable {
        public Description publisher;
        public List<Property> properties;
        public Device sourceDevice;
        private static final d PUBLISHER_FIELD = new d("publisher", (byte) 12, (short) 1);
        private static final d PROPERTIES_FIELD = new d("properties", (byte) 15, (short) 2);
        private static final d SOURCE_DEVICE_FIELD = new d("sourceDevice", (byte) 12, (short) 3);

        public RegisterExtendedPropertiesArgs() {
        }


        public RegisterExtendedPropertiesArgs(Description publisher, List<Property> properties, Device sourceDevice) {
            this.publisher = publisher;
            this.properties = properties;
            this.sourceDevice = sourceDevice;
        }

        public void read(j iprot) throws org.apache.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();

                //noinspection ConstantConditions
                byte type = field.b;
                if (type == 0) {
                    break;
                }

                switch (field.c) {
                    case 1:
                        if (field.b == 12) {
                            publisher = new Description();
                            publisher.read(iprot);
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 15) {
                            f listHeader = iprot.p();
                            properties = new ArrayList<>();
                            for (int index = 0; index < listHeader.b; ++index) {
                                Property property = new Property();
                                property.read(iprot);
                                properties.add(property);
                            }
                            iprot.q();
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.b.b.m.a(iprot, field.b);
                        break;
                }
                iprot.m();
            }
            iprot.k();
        }

        public void write(j oprot) throws org.apache.b.k {
            oprot.a(new p("registerExtendedProperties_args"));

            if (publisher != null) {
                oprot.a(PUBLISHER_FIELD);
                publisher.write(oprot);
                oprot.c();
            }
            if (properties != null) {
                oprot.a(PROPERTIES_FIELD);
                oprot.a(new f((byte) 12, properties.size()));

                for (Property property : properties) {
                    property.write(oprot);
                }

                oprot.f();
                oprot.c();
            }
            if (sourceDevice != null) {
                oprot.a(SOURCE_DEVICE_FIELD);
                sourceDevice.write(oprot);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    /**
     * Same layout and null handling as RegisterPropertiesResult, under the deregisterAllProperties
     * struct name.
     */
    public static final class DeregisterAllPropertiesResult implements Serializable {
        public SubscriptionResultCode success;
        private static final d SUCCESS_FIELD = new d("success", (byte) 8, (short) 0);

        public DeregisterAllPropertiesResult() {
        }

        public DeregisterAllPropertiesResult(SubscriptionResultCode success) {
            this.success = success;
        }

        public void read(j iprot) throws org.apache.b.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();
                //noinspection ConstantConditions
                byte type = field.b;
                if (type == 0) {
                    break;
                }
                if (field.c == 0 && field.b == 8) {
                    success = SubscriptionResultCode.findByValue(iprot.w());
                } else {
                    org.apache.b.b.m.a(iprot, field.b);
                }
                iprot.m();
            }
            iprot.k();
        }

        public void write(j oprot) throws org.apache.b.b.k {
            oprot.a(new p("deregisterAllProperties_result"));

            if (this.success != null) {
                oprot.a(SUCCESS_FIELD);
                oprot.a(this.success.getValue());
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    public static final class DeregisterAllPropertiesArgs implements Serializable {
        public Description publisher;
        public Device sourceDevice;
        private static final d PUBLISHER_FIELD = new d("publisher", (byte) 12, (short) 1);
        /**
         * Here sourceDevice uses id 2, not 3 as in the other argument holders, because this call
         * has no property list; read matches on 2.
         */
        private static final d SOURCE_DEVICE_FIELD = new d("sourceDevice", (byte) 12, (short) 2);

        public DeregisterAllPropertiesArgs() {
        }

        public DeregisterAllPropertiesArgs(Description publisher, Device sourceDevice) {
            this.publisher = publisher;
            this.sourceDevice = sourceDevice;
        }

        public void read(j iprot) throws org.apache.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();

                //noinspection ConstantConditions
                byte type = field.b;
                if (type == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 12) {
                            publisher = new Description();
                            publisher.read(iprot);
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.b.b.m.a(iprot, field.b);
                        break;
                }
                iprot.m();
            }
            iprot.k();
        }

        public void write(j oprot) throws org.apache.b.k {
            oprot.a(new p("deregisterAllProperties_args"));

            if (publisher != null) {
                oprot.a(PUBLISHER_FIELD);
                publisher.write(oprot);
                oprot.c();
            }

            if (sourceDevice != null) {
                oprot.a(SOURCE_DEVICE_FIELD);
                sourceDevice.write(oprot);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    /**
     * Same layout and null handling as RegisterPropertiesResult, under the
     * publisherPropertiesChanged struct name.
     */
    public static final class PublisherPropertiesChangedResult implements Serializable {
        public SubscriptionResultCode success;
        private static final d SUCCESS_FIELD = new d("success", (byte) 8, (short) 0);

        public PublisherPropertiesChangedResult() {
        }

        public PublisherPropertiesChangedResult(SubscriptionResultCode success) {

            this.success = success;
        }

        public void read(j iprot) throws org.apache.b.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();

                //noinspection ConstantConditions
                byte type = field.b;
                if (type == 0) {
                    break;
                }
                if (field.c == 0 && field.b == 8) {
                    success = SubscriptionResultCode.findByValue(iprot.w());
                } else {
                    org.apache.b.b.m.a(iprot, field.b);
                }
                iprot.m();
            }
            iprot.k();
        }

        public void write(j oprot) throws org.apache.b.b.k {
            oprot.a(new p("publisherPropertiesChanged_result"));
            if (this.success != null) {
                oprot.a(SUCCESS_FIELD);
                oprot.a(this.success.getValue());
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    /**
     * Same rules as RegisterPropertiesArgs, with the list held in changedProperties under id 2.
     */
    public static final class PublisherPropertiesChangedArgs implements Serializable {
        public Description publisher;
        public List<Property> changedProperties;
        public Device sourceDevice;
        private static final d PUBLISHER_FIELD = new d("publisher", (byte) 12, (short) 1);
        private static final d CHANGED_PROPERTIES_FIELD = new d("changedProperties", (byte) 15, (short) 2);
        private static final d SOURCE_DEVICE_FIELD = new d("sourceDevice", (byte) 12, (short) 3);

        public PublisherPropertiesChangedArgs() {
        }

        public PublisherPropertiesChangedArgs(Description publisher, List<Property> changedProperties, Device sourceDevice) {
            this.publisher = publisher;
            this.changedProperties = changedProperties;
            this.sourceDevice = sourceDevice;
        }

        public void read(j iprot) throws org.apache.b.k {
            iprot.j();
            while (true) {
                d field = iprot.l();

                //noinspection ConstantConditions
                byte type = field.b;
                if (type == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 12) {
                            publisher = new Description();
                            publisher.read(iprot);
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 15) {
                            f listHeader = iprot.p();
                            changedProperties = new ArrayList<>();
                            for (int index = 0; index < listHeader.b; ++index) {
                                Property property = new Property();
                                property.read(iprot);
                                changedProperties.add(property);
                            }
                            iprot.q();
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else {
                            org.apache.b.b.m.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.b.b.m.a(iprot, field.b);
                        break;
                }
                iprot.m();
            }
            iprot.k();
        }

        public void write(j oprot) throws org.apache.b.k {
            oprot.a(new p("publisherPropertiesChanged_args"));
            if (publisher != null) {
                oprot.a(PUBLISHER_FIELD);
                publisher.write(oprot);
                oprot.c();
            }
            if (changedProperties != null) {
                oprot.a(CHANGED_PROPERTIES_FIELD);
                oprot.a(new f((byte) 12, changedProperties.size()));
                for (Property property : changedProperties) {
                    property.write(oprot);
                }
                oprot.f();
                oprot.c();
            }
            if (sourceDevice != null) {
                oprot.a(SOURCE_DEVICE_FIELD);
                sourceDevice.write(oprot);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }
}
