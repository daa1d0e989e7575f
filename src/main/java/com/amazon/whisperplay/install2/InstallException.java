/*
 * Carries an install failure between processes as a Thrift struct with two optional string fields,
 * message (id 1) and trace (id 2), and is also the throwable that callers catch. A null field
 * counts as unset: read fills fields from a protocol stream, write emits only the non-null ones
 * followed by a stop marker, and comparison and equality treat null as absent. The setters,
 * unsetters and is-set checks act directly on the two public fields, so presence is never tracked
 * apart from the values themselves.
 */
package com.amazon.whisperplay.install2;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class InstallException extends org.apache.thrift.TException implements Serializable{
	
    /**
     * Field descriptors used by write; type 11 is Thrift's string type and the short values are
     * the wire ids that read switches on.
     */
    private static final TField messageField = new TField("message", (byte)11, (short)1);
    private static final TField traceField = new TField("trace", (byte)11, (short)2);
    /**
     * Public and read directly by the service stubs; null means the field is unset and will not be
     * written.
     */
    public String message;
    public String trace;
    
    public InstallException() {
    }
	
    /**
     * The text is kept only in the message field and is not passed to the Throwable superclass;
     * getMessage below returns that field.
     */
    public InstallException(String message) {
        this();
        this.message = message;
    }
    
    /**
     * Copies the two string references, which the copy and the original can share because strings
     * are immutable. A null other throws NullPointerException.
     */
    public InstallException(InstallException other) {
        if(other.message != null) 
        {
            this.message = other.message;
        }
        if(other.trace != null)
        {
            this.trace = other.trace;
        }
    }
    /**
     * Orders by class name when the classes differ, then by message, then by trace. For each field
     * an unset value sorts before a set one, and two set values compare as strings, so message "a"
     * precedes message "b" whatever the traces. A null argument throws NullPointerException at
     * getClass.
     */
    public int compareTo(Object other)
    {
        if(!(this.getClass().equals(other.getClass())))
        {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        InstallException typedOther = (InstallException) other;
        lastComparison = TBaseHelper.compareTo(this.message != null, typedOther.message != null);
        if(lastComparison != 0)
        {
            return lastComparison;
        }
        if(this.message != null)
        {
            lastComparison = TBaseHelper.compareTo(this.message, typedOther.message);
            if(lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.trace != null, typedOther.trace != null);
        if(lastComparison != 0)
        {
            return lastComparison;
        }
        if(this.trace != null)
        {
            lastComparison = TBaseHelper.compareTo(this.trace, typedOther.trace);
            if(lastComparison != 0)
            {
                return lastComparison;
            }
        }
        return 0;
    }
    
    public InstallException copy()
    {
        return new InstallException(this);
    }
    
    /**
     * Returns the Thrift field rather than Throwable's stored detail, so setMessage and read
     * change what exception handlers see.
     */
    @Override
    public String getMessage()
    {
        return this.message;
    }
    
    public void setMessage(String message)
    {
        this.message = message;
    }
    
    public void unsetMessage()
    {
        this.message = null;
    }
    
    public boolean isSetMessage()
    {
        return this.message != null;
    }
    
    /**
     * Only false has an effect, clearing the message; true cannot mark a null field as set because
     * presence means non-null.
     */
    public void setMessageIsSet(boolean flag)
    {
        if(flag == false)
        {
            this.message = null;
        }
    }
    
    public String getTrace()
    {
        return this.trace;
    }
    
    public void setTrace(String trace)
    {
        this.trace = trace;
    }
    
    public void unsetTrace() {
        this.trace = null;
    }
    
    public boolean isSetTrace()
    {
        return this.trace != null;
    }
    
    public void setTraceIsSet(boolean flag)
    {
        if(flag == false)
        {
            this.trace = null;
        }
    }
    
    /**
     * Reads fields until the stop marker, type 0. A known id with a non-string type, or any
     * unknown id, is skipped so extra or mistyped fields from a peer do not break parsing. Fields
     * absent from the stream keep whatever value this object already held.
     */
    public void read(TProtocol iproto) throws TException
    {
        iproto.readStructBegin();
        do
        {
            TField schemeField = iproto.readFieldBegin();
            if(schemeField.type == 0)
            {
                break;
            }
            switch(schemeField.id)
            {
                case 1:
                    if(schemeField.type == 11)
                    {
                        this.message = iproto.readString();
                    }else
                    {
                        TProtocolUtil.skip(iproto, schemeField.type);
                    }
                    break;
                case 2:
                    if(schemeField.type == 11)
                    {
                        this.trace = iproto.readString();
                    }else
                    {
                        TProtocolUtil.skip(iproto, schemeField.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iproto, schemeField.type);
                    break;
                
            }
            iproto.readFieldEnd();
        }while(true);
        iproto.readStructEnd();
        validate();
    }
    
    /**
     * Writes each non-null field framed by field begin and end, then the stop marker that read
     * relies on to end its loop; with both fields null the struct is empty.
     */
    public void write(TProtocol oprot) throws TException
    {
        validate();
        oprot.writeStructBegin(new TStruct("InstallException"));
        if(this.message != null)
        {
            oprot.writeFieldBegin(messageField);
            oprot.writeString(this.message);
            oprot.writeFieldEnd();
        }
        if(this.trace != null && this.trace != null)
        {
            oprot.writeFieldBegin(traceField);
            oprot.writeString(this.trace);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
    
    /**
     * Always shows message, printing null when unset, but includes trace only when set; message
     * "x" with no trace gives InstallException(message:x).
     */
    @Override
    public String toString()
    {
        StringBuffer ret = new StringBuffer("InstallException(");
        ret.append("message:");
        if(this.message == null)
        {
            ret.append("null");
        }else
        {
            ret.append(this.message);
        }
        if(this.trace!=null)
        {
            ret.append(", ");
            ret.append("trace:");
            if(this.trace == null)
            {
                ret.append("null");
            }else
            {
                ret.append(this.trace);
            }
        }
        ret.append(")");
        return ret.toString();
    }
    
    public void validate()
    {}
    
    @Override
    public boolean equals(Object that)
    {
        if(that == null)
        {
            return false;
        }
        if(that instanceof InstallException)
        {
            return this.matches((InstallException)that);
        }
        return false;
    }
    
    /**
     * A field matches when it is null on both sides or equal non-null strings on both; a field set
     * on one side only makes the result false.
     */
    public boolean matches(InstallException that)
    {
        if(that == null)
        {
            return false;
        }
        boolean thisIsMessage = this.message != null;
        boolean thatIsMessage = that.message != null;
        if(thisIsMessage || thatIsMessage)
        {
            if(!(thisIsMessage && thatIsMessage))
            {
                return false;
            }
            if(!this.message.equals(that.message))
            {
                return false;
            }
        }
        boolean thisIsTrace = this.trace != null;
        boolean thatIsTrace = that.trace != null;
        if(thisIsTrace || thatIsTrace)
        {
            if(!(thisIsTrace && thatIsTrace))
            {
                return false;
            }
            if(!this.trace.equals(that.trace))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Constant for every instance, which keeps equal objects sharing a hash code while placing all
     * instances in one bucket.
     */
    @Override
    public int hashCode()
    {
        return 0;
    }
    
    public void clear()
    {
        this.message = null;
        this.trace = null;
    }
}
