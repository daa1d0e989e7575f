/*
 * Defines a two-call remote install service over Thrift: look up the installed version of a
 * package, and install by product id. A Client writes each call as a CALL message carrying an args
 * struct, flushes, then reads the reply and returns the value, rethrows the remote
 * InstallException or throws an application error. A Processor does the mirror image on the server
 * side: it reads one message, decodes the matching args struct, invokes an Iface implementation
 * and writes a result struct or an exception reply. The Args and Result classes are the wire
 * structs both sides share, so their field ids and types must stay aligned.
 */
package com.amazon.whisperplay.install2;

import java.io.Serializable;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class InstallService {
	
    /**
     * The operations that both Client and a server-side implementation provide; Processor
     * dispatches incoming messages to an instance of it.
     */
    public static interface Iface 
    {  
        public String getInstalledPackageVersion(String packageId) throws org.apache.thrift.TException;
        public void installByProductId(String productId);
        
    }
    
    public static class Client extends org.apache.thrift.TServiceClient implements InstallService.Iface {
        /**
         * Lets Thrift code build clients generically; the single-protocol form uses the same
         * protocol for both input and output.
         */
        public static class ClientFactory implements TServiceClientFactory
        {
            public Client createClient(TProtocol prot)
            {
                return new Client(prot, prot);
            }
            
            public Client createClient(TProtocol iprot, TProtocol oprot)
            {
                return new Client(iprot, oprot);
            }
            
            @Override
            public TServiceClient getClient(TProtocol prot)
            {
                return createClient(prot);
            }
            
            @Override
            public TServiceClient getClient(TProtocol iprot, TProtocol oprot)
            {
                return createClient(iprot, oprot);
            }
        }
        protected TProtocol iprot_;
        protected TProtocol oprot_;
        /**
         * Incremented before each call and stamped on the request; the reply must echo it or the
         * call fails as out of sequence. It starts at 0, so the first request carries 1.
         */
        protected int sequenceId;
        
        public Client(TProtocol iprot, TProtocol oprot)
        {
            // Both the superclass and this class keep the protocols; the call methods below use
            // only the local copies.
            super(iprot, oprot);
            this.iprot_ = iprot;
            this.oprot_ = oprot;
        }
        
        @Override
        public TProtocol getInputProtocol()
        {
            return this.iprot_;
        }
        
        @Override
        public TProtocol getOutputProtocol()
        {
            return this.oprot_;
        }
        
        /**
         * Sends a getInstalledPackageVersion call and blocks for its reply on the input protocol.
         * The result struct yields the version string if success is set, else the remote
         * InstallException, else a missing-result error. Every failure, checked or not, leaves
         * through sneakyThrow unchanged, since this override declares no exceptions.
         */
        public String getInstalledPackageVersion(String packageId)
        {
            TProtocol iprot;
            TProtocol oprot;
            TMessage msg;
            GetInstalledPackageVersionResult result;
            this.sequenceId = this.sequenceId + 1;
            oprot = this.oprot_;
            msg = new TMessage("getInstalledPackageVersion", (byte)1, sequenceId);
            try
            {
                oprot.writeMessageBegin(msg);
                GetInstalledPackageVersionArgs arg = new GetInstalledPackageVersionArgs(packageId);
                arg.write(oprot);
                oprot.writeMessageEnd();
                // Flushing pushes the buffered request to the transport; without it the read below
                // could wait for a reply to a request that was never sent.
                oprot.getTransport().flush();
                iprot = this.iprot_;
                msg = iprot.readMessageBegin();
                if(msg.type == 3)
                {
                    // A type 3 message is an exception reply; its body and message end are
                    // consumed before throwing, which leaves the input stream positioned at the
                    // next message.
                    TApplicationException x = TApplicationException.read(iprot);
                    iprot.readMessageEnd();
                    throw x;
                }
                // Rejects a reply meant for a different request, for example seqid 4 arriving
                // while sequenceId is 5.
                if(msg.seqid != this.sequenceId)
                {
                    throw new TApplicationException(4, "getInstalledPackageVersion failed: out of sequence response");
                }
                result = new GetInstalledPackageVersionResult();
                result.read(iprot);
                iprot.readMessageEnd();
                
                    // Success is checked first, so a result carrying both a value and an exception
                    // returns the value.
                    if(result.success != null)
                    {
                        return result.success;
                    }
                    if(result.ie != null)
                    {
                        throw result.ie;
                    }
                    throw new TApplicationException(5, "getInstalledPackageVersion failed: unknown result");
                
            }catch(Throwable undeclared)
            {
                throw sneakyThrow(undeclared);
            }
        }
        
        /**
         * Same exchange as getInstalledPackageVersion, but the result carries no value: a null
         * result.ie counts as success rather than a missing result, and the call returns normally.
         */
        public void installByProductId(String productId)
        {
            TProtocol iprot;
            TProtocol oprot;
            TMessage msg;
            InstallByProductIdResult result;
            this.sequenceId = this.sequenceId + 1;
            oprot = this.oprot_;
            msg = new TMessage("installByProductId", (byte)1, this.sequenceId);
            try
            {
                oprot.writeMessageBegin(msg);
                InstallByProductIdArgs args = new InstallByProductIdArgs(productId);
                args.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                iprot = this.iprot_;
                msg = iprot.readMessageBegin();
                if(msg.type == 3)
                {
                    TApplicationException x = TApplicationException.read(iprot);
                    iprot.readMessageEnd();
                    throw x;
                }
                if(msg.seqid != this.sequenceId)
                {
                    throw new TApplicationException(4, "installByProductId failed: out of sequence response");
                }
                result = new InstallByProductIdResult();
                result.read(iprot);
                iprot.readMessageEnd();
                if(result.ie != null)
                {
                    throw result.ie;
                }
                
            }catch(Throwable undeclared)
            {
                throw sneakyThrow(undeclared);
            }
        }
        
        // Rethrows checked exceptions that Iface does not declare, unchanged.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            // The cast to the type variable is erased at runtime, so no check occurs and the
            // original throwable propagates; the RuntimeException return type only lets callers
            // write throw sneakyThrow(...).
            throw (T) thrown;
        }
    }
    
    /**
     * Handles one request per process call. It returns true after a normal reply or an
     * unknown-method reply, and false after an internal-error or protocol-error reply.
     */
    public static class Processor<I extends Iface> implements TProcessor
    {
        private Iface iface;
        
        public Processor(Iface iface)
        {
            this.iface = iface;
        }
        
        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException
        {
            // The seqid is kept so every reply, including the error replies, echoes the request's
            // id.
            TMessage msg = iprot.readMessageBegin();
            int seqId = msg.seqid;
            try
            {
                // The args struct and its message end are read in full before the implementation
                // runs, so the input stream is positioned for the next message whatever the
                // implementation does.
                if(msg.name.equals("getInstalledPackageVersion"))
                {
                    GetInstalledPackageVersionArgs args = new GetInstalledPackageVersionArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    GetInstalledPackageVersionResult result = new GetInstalledPackageVersionResult();
                    try
                    {
                        // Iface declares no checked exceptions; this keeps the InstallException handler legal
                        if(false)
                        {
                            throw (InstallException) null;
                        }
                        result.success = this.iface.getInstalledPackageVersion(args.packageId);
                    }catch(InstallException ie)
                    {
                        // An InstallException from the implementation is a declared result, sent
                        // back inside a normal reply rather than as an application error.
                        result.ie = ie;
                    }catch(Throwable th)
                    {
                        // Any other throwable becomes an INTERNAL_ERROR exception message with the
                        // request's seqid; only this fixed text is sent, not the throwable's own
                        // detail.
                        TApplicationException x = new TApplicationException(6, "Internal error processing getInstalledPackageVersion");
                        TMessage msg2 = new TMessage("getInstalledPackageVersion", (byte)3, seqId);
                        
                        oprot.writeMessageBegin(msg2);
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    
                    // Message type 2 is a reply; it reuses the request seqid so the client's
                    // sequence check passes.
                    oprot.writeMessageBegin(new TMessage("getInstalledPackageVersion", (byte)2, seqId));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                }else if(msg.name.equals("installByProductId"))
                {
                    InstallByProductIdArgs args = new InstallByProductIdArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    InstallByProductIdResult result = new InstallByProductIdResult();
                    try
                    {
                        // Iface declares no checked exceptions; this keeps the InstallException handler legal
                        if(false)
                        {
                            throw (InstallException) null;
                        }
                        this.iface.installByProductId(args.productId);
                    }catch(InstallException ie)
                    {
                        result.ie = ie;
                    }catch(Throwable th)
                    {
                        TApplicationException x = new TApplicationException(6, "Internal error processing installByProductId");
                        TMessage msg2 = new TMessage("installByProductId", (byte)3, seqId);
                        
                        oprot.writeMessageBegin(msg2);
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    
                    oprot.writeMessageBegin(new TMessage("installByProductId", (byte)2, seqId));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                }else
                {
                	// Skips the unknown method's args as a generic struct, type 12, so the input
                	// stream stays aligned, then answers with an UNKNOWN_METHOD error; processing
                	// counts as handled, hence true.
                	TProtocolUtil.skip(iprot, (byte)12);
                	iprot.readMessageEnd();
                	TApplicationException x = new TApplicationException(1, "Invalid method name: \'"+msg.name+"\'");
                	oprot.writeMessageBegin(new TMessage(msg.name, (byte)3, msg.seqid));
                	x.write(oprot);
                	oprot.writeMessageEnd();
            		oprot.getTransport().flush();
                }
                return true;
                
            
            
            }catch(TProtocolException e)
            {
                // A malformed request ends the message read and is answered with a PROTOCOL_ERROR
                // exception carrying the parser's message; the false return reports the failure to
                // the caller.
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, (byte)3, seqId));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }
    

    /**
     * Reply struct for getInstalledPackageVersion: success at field id 0 holds the version string,
     * and ie at id 1 holds a struct-typed InstallException.
     */
    public static final class GetInstalledPackageVersionResult implements Serializable
    {
        private static final TField successDesc = new TField("success", (byte)11, (short)0);
        private static final TField ieDesc = new TField("ie", (byte)12, (short)1);
        public String success;
        public InstallException ie;
        
        public GetInstalledPackageVersionResult()
        {}
        
        public GetInstalledPackageVersionResult(String success, InstallException ie)
        {
            this.success = success;
            this.ie = ie;
        }
        
        /**
         * Reads until the stop field, skipping mistyped or unknown fields; ie is decoded by a
         * fresh InstallException's own read, which consumes the nested struct's fields and its
         * stop marker.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while(true)
            {
                TField field = iprot.readFieldBegin();
                if(field.type == 0)
                {
                    iprot.readStructEnd();
                    return;
                }
                
                switch(field.id)
                {
                    case 0:
                        if(field.type == 11)
                        {
                            this.success = iprot.readString();
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                        
                    case 1:
                        if(field.type == 12)
                        {
                            this.ie = new InstallException();
                            this.ie.read(iprot);
                        }else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                        
                }
                iprot.readFieldEnd();
            }
        }
        
        /**
         * Writes at most one field: success when non-null, else ie, so a result with both set
         * drops the exception. With neither set only the stop marker goes out, which the client
         * reports as an unknown result.
         */
        public void write(TProtocol oprot) throws TException
        {   
        	oprot.writeStructBegin(new TStruct("getInstalledPackageVersion_result"));
            
            if(this.success != null)
            {
                oprot.writeFieldBegin(successDesc);
                oprot.writeString(this.success);
                oprot.writeFieldEnd();
            }else if(this.ie != null)
            {
                oprot.writeFieldBegin(ieDesc);
                this.ie.write(oprot);
                oprot.writeFieldEnd();
            }
            
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    /**
     * Reply struct for installByProductId; it has no success field, so an empty struct means the
     * install call completed.
     */
    public static final class InstallByProductIdResult implements Serializable
    {
        private static final TField ieDesc = new TField("ie", (byte)12, (short)1);
        public InstallException ie;
        
        public InstallByProductIdResult()
        {}
        
        public InstallByProductIdResult(InstallException ie)
        {
            this.ie = ie;
        }
        
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while(true)
            {
                TField field = iprot.readFieldBegin();
                if(field.type == 0)
                {
                    iprot.readStructEnd();
                    return;
                }
                
                switch(field.id)
                {
                    case 1:
                        if(field.type == 12)
                        {
                            this.ie = new InstallException();
                            this.ie.read(iprot);
                        }else
                        {
                        	TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                    	TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
        
        /**
         * Omits ie when it is null, producing just the stop marker.
         */
        public void write(TProtocol oprot) throws TException
        {
        	oprot.writeStructBegin(new TStruct("installByProductId_result"));
            
            if(this.ie != null)
            {
                oprot.writeFieldBegin(ieDesc);
                this.ie.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    
    /**
     * Request struct for getInstalledPackageVersion, with the package id as string field 1.
     */
    public static final class GetInstalledPackageVersionArgs implements Serializable
    {
        private static final TField packageIdDesc = new TField("packageId", (byte)11, (short)1);
        public String packageId;
        
        public GetInstalledPackageVersionArgs()
        {}
        
        public GetInstalledPackageVersionArgs(String packageId)
        {
            this.packageId = packageId;
        }
        
        /**
         * Same loop as the result readers: unknown or mistyped fields are skipped, and an absent
         * packageId leaves the field null for the implementation to receive.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while(true)
            {
                TField field = iprot.readFieldBegin();
                if(field.type == 0)
                {
                    iprot.readStructEnd();
                    return;
                }
                
                switch(field.id)
                {
                    case 1:
                        if(field.type == 11)
                        {
                            this.packageId = iprot.readString();
                        }else
                        {
                        	TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                    	TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
        
        /**
         * A null packageId is omitted from the stream, so the server decodes it as null.
         */
        public void write(TProtocol oprot) throws TException
        {
        	oprot.writeStructBegin(new TStruct("getInstalledPackageVersion_args"));
            if(this.packageId != null)
            {
                oprot.writeFieldBegin(packageIdDesc);
                oprot.writeString(this.packageId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    
    /**
     * Request struct for installByProductId, with the product id as string field 1; read and write
     * follow the same skipping and null-omitting rules as GetInstalledPackageVersionArgs.
     */
    public static final class InstallByProductIdArgs implements Serializable 
    {
        private static final TField productIdDesc = new TField("productId", (byte)11, (short)1);
        public String productId;
        
        public InstallByProductIdArgs()
        {}
        
        public InstallByProductIdArgs(String productId)
        {
            this.productId = productId;
        }
        
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while(true)
            {
                TField field = iprot.readFieldBegin();
                if(field.type == 0)
                {
                    iprot.readStructEnd();
                    return;
                }
                
                switch(field.id)
                {
                    case 1:
                        if(field.type == 11)
                        {
                            this.productId = iprot.readString();
                        }else
                        {
                        	TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                    	TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
        
        public void write(TProtocol oprot)throws TException
        {
            oprot.writeStructBegin(new TStruct("installByProductId_args"));
            if(this.productId != null)
            {
                oprot.writeFieldBegin(productIdDesc);
                oprot.writeString(this.productId);
                oprot.writeFieldEnd();
            }
            
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
