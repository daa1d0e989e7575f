/*
 * Checked exception that also serves as an Apache Thrift struct, carrying an error code and a text
 * message as optional fields 1 and 2. write emits only the non-null fields, then a stop marker,
 * and read rebuilds them from a protocol, skipping unknown or mistyped fields. A null field means
 * unset, so the isSet, unset and setIsSet methods all rest on that null check. Equality and
 * ordering compare whether a field is set before comparing its value. getMessage is overridden to
 * return the decoded message rather than Throwable's own.
 */
package com.amazon.whisperlink.player.service;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PlayerException extends Exception implements Serializable {
    /**
     * Field 1 uses Thrift type 8, a 32-bit integer holding the PlayerErrorCode value; field 2 uses
     * type 11, a string.
     */
    private static final TField ERROR_FIELD_DESC = new TField("error", (byte) 8, (short) 1);
    private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 2);
    public PlayerErrorCode error;
    /**
     * Shadows Throwable's message: the constructors never pass text to super, so only this field
     * holds it.
     */
    public String message;

    public PlayerException() {
    }

    public PlayerException(PlayerErrorCode playerErrorCode, String str) {
        this();
        this.error = playerErrorCode;
        this.message = str;
    }

    /**
     * Copies both fields by reference; the enum constants and strings it shares are not changed by
     * this class, and deepCopy depends on this constructor.
     */
    public PlayerException(PlayerException playerException) {
        if (playerException.error != null) {
            this.error = playerException.error;
        }
        if (playerException.message != null) {
            this.message = playerException.message;
        }
    }

    /**
     * Orders by whether error is set, then by error, then by whether message is set, then by
     * message, stopping at the first nonzero step. An object of a different class is ordered by
     * class name instead.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        PlayerException other = (PlayerException) obj;
        int result = TBaseHelper.compareTo(isSetError(), other.isSetError());
        if (result != 0) {
            return result;
        }
        if (isSetError()) {
            result = TBaseHelper.compareTo(this.error, other.error);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(isSetMessage(), other.isSetMessage());
        if (result != 0) {
            return result;
        }
        if (isSetMessage()) {
            result = TBaseHelper.compareTo(this.message, other.message);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public PlayerException deepCopy() {
        return new PlayerException(this);
    }

    public void setError(PlayerErrorCode playerErrorCode) {
        this.error = playerErrorCode;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            // Type 0 is Thrift's stop marker, which ends the struct; validate runs only after all
            // fields are read.
            if (field.type == (byte) 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case (short) 1:
                    // A field id that matches but arrives with the wrong type is skipped rather
                    // than misread, which keeps the stream aligned.
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    // An unknown code maps to null, leaving error unset.
                    this.error = PlayerErrorCode.findByValue(protocol.readI32());
                    break;
                case (short) 2:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.message = protocol.readString();
                    break;
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            protocol.readFieldEnd();
        }
    }

    /**
     * Passing true changes nothing, because a field counts as set only when it has a non-null
     * value, and this method cannot supply one.
     */
    public void setErrorIsSet(boolean value) {
        if (!value) {
            this.error = null;
        }
    }

    /**
     * Each pair of fields matches when both are unset, or when both are set and equal; one set and
     * one unset fails.
     */
    public boolean fieldsEqual(PlayerException playerException) {
        if (playerException == null) {
            return false;
        }
        boolean isSetError = isSetError();
        boolean isSetError2 = playerException.isSetError();
        if (isSetError || isSetError2) {
            if (!isSetError || !isSetError2) {
                return false;
            }
            if (!this.error.equals(playerException.error)) {
                return false;
            }
        }
        isSetError = isSetMessage();
        isSetError2 = playerException.isSetMessage();
        if (isSetError || isSetError2) {
            if (!isSetError || !isSetError2) {
                return false;
            }
            if (!this.message.equals(playerException.message)) {
                return false;
            }
        }
        return true;
    }

    public void clearFields() {
        this.error = null;
        this.message = null;
    }

    public void write(TProtocol protocol) throws TException {
        validate();
        // Absent fields are simply omitted, so a reader sees them as unset.
        protocol.writeStructBegin(new TStruct("SimplePlayerException"));
        if (this.error != null) {
            protocol.writeFieldBegin(ERROR_FIELD_DESC);
            protocol.writeI32(this.error.getValue());
            protocol.writeFieldEnd();
        }
        if (this.message != null) {
            protocol.writeFieldBegin(MESSAGE_FIELD_DESC);
            protocol.writeString(this.message);
            protocol.writeFieldEnd();
        }
        // The stop field tells the loop in read where the struct ends.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void setMessageIsSet(boolean value) {
        if (!value) {
            this.message = null;
        }
    }

    public PlayerErrorCode getError() {
        return this.error;
    }

    public void unsetError() {
        this.error = null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PlayerException) {
            return fieldsEqual((PlayerException) obj);
        }
        return false;
    }

    public void unsetMessage() {
        this.message = null;
    }

    public boolean isSetMessage() {
        return this.message != null;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    /**
     * No field is required, so any combination of set fields passes.
     */
    public void validate() {
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Produces text such as SimplePlayerException(error:null, message:disk full), printing
        // null for each unset field.
        StringBuffer stringBuffer = new StringBuffer("SimplePlayerException(");
        stringBuffer.append("error:");
        if (this.error == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.error);
        }
        stringBuffer.append(", ");
        stringBuffer.append("message:");
        if (this.message == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.message);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }
}
