package com.amazon.whisperlink.filesystem;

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

/**
 * Thrift service for remote file calls. Each call has an Args struct that Client sends and a
 * Result struct that Processor sends back. The field ids and type codes in the TField descriptors
 * are the wire contract, so both peers must agree on them. Thrift types used here: 11 string, 8
 * i32, 2 bool.
 */
public class FileService {
   /**
    * rmdir returns nothing. read drains the struct and skips every field, and write emits an empty
    * struct.
    */
   public static final class RmdirResult implements Serializable {
      public void read(TProtocol iprot) {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is Thrift STOP and ends the struct. Every read loop in this file depends on
            // it to terminate.
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            short fieldId = field.id;
            // Every field is skipped, including fields a peer adds later, so extra data never
            // fails the read.
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) {
         TStruct struct = new TStruct("rmdir_result");
         oprot.writeStructBegin(struct);
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   public static final class RmdirArgs implements Serializable {
      /**
       * Path is field 1, type 11. read takes the value only when both match.
       */
      private static final TField PATH_FIELD_DESC = new TField("path", (byte)11, (short)1);
      public String path;

      public RmdirArgs() {
      }

      public RmdirArgs(String path) {
         this.path = path;
      }

      public void read(TProtocol iprot) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            // Field 1 with a non-string type, and any unknown id, are skipped rather than
            // rejected. In that case path stays null.
            switch(field.id) {
            case 1:
               if(field.type == 11) {
                  this.path = iprot.readString();
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) throws TException {
         TStruct struct = new TStruct("rmdir_args");
         oprot.writeStructBegin(struct);
         // A null path is left out of the struct, so the receiver reads path as null.
         if(this.path != null) {
            oprot.writeFieldBegin(PATH_FIELD_DESC);
            oprot.writeString(this.path);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   public static final class MkdirResult implements Serializable {
      public void read(TProtocol iprot) {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            short fieldId = field.id;
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) {
         TStruct struct = new TStruct("mkdir_result");
         oprot.writeStructBegin(struct);
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Same layout and null handling as RmdirArgs.
    */
   public static final class MkdirArgs implements Serializable {
      private static final TField PATH_FIELD_DESC = new TField("path", (byte)11, (short)1);
      public String path;

      public MkdirArgs() {
      }

      public MkdirArgs(String path) {
         this.path = path;
      }

      public void read(TProtocol iprot) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(field.id) {
            case 1:
               if(field.type == 11) {
                  this.path = iprot.readString();
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) throws TException {
         TStruct struct = new TStruct("mkdir_args");
         oprot.writeStructBegin(struct);
         if(this.path != null) {
            oprot.writeFieldBegin(PATH_FIELD_DESC);
            oprot.writeString(this.path);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Holds the boolean that rm returns. Thrift uses field 0 for a return value.
    */
   public static final class RmResult implements Serializable {
      private static final int SUCCESS_FIELD_ID = 0;
      private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)2, (short)0);
      public boolean success;
      /**
       * Tracks whether success arrived, because a primitive false cannot otherwise be told apart
       * from a missing value. Client treats an unset flag as an unknown result.
       */
      private boolean[] isSetBitfield = new boolean[1];

      public RmResult() {
      }

      public RmResult(boolean success) {
         this.success = success;
         this.isSetBitfield[0] = true;
      }

      public void read(TProtocol iprot) throws TProtocolException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(field.id) {
            case 0:
               if(field.type == 2) {
                  this.success = iprot.readBool();
                  // Only a field 0 of type 2 marks the value present.
                  this.isSetBitfield[0] = true;
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) throws TProtocolException {
         TStruct struct = new TStruct("rm_result");
         oprot.writeStructBegin(struct);
         // An unset success is omitted, so a default-constructed result writes an empty struct.
         if(this.isSetBitfield[0]) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            oprot.writeBool(this.success);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Same layout and null handling as RmdirArgs.
    */
   public static final class RmArgs implements Serializable {
      private static final TField PATH_FIELD_DESC = new TField("path", (byte)11, (short)1);
      public String path;

      public RmArgs() {
      }

      public RmArgs(String path) {
         this.path = path;
      }

      public void read(TProtocol iprot) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(field.id) {
            case 1:
               if(field.type == 11) {
                  this.path = iprot.readString();
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) throws TException {
         TStruct struct = new TStruct("rm_args");
         oprot.writeStructBegin(struct);
         if(this.path != null) {
            oprot.writeFieldBegin(PATH_FIELD_DESC);
            oprot.writeString(this.path);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   public static final class CloseResult implements Serializable {
      public void read(TProtocol iprot) {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            short fieldId = field.id;
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) {
         TStruct struct = new TStruct("close_result");
         oprot.writeStructBegin(struct);
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * The session id travels as field 1, type 8.
    */
   public static final class CloseArgs implements Serializable {
      private static final int SESSIONID_FIELD_ID = 0;
      private static final TField SESSIONID_FIELD_DESC = new TField("sessionid", (byte)8, (short)1);
      public int sessionId;
      private boolean[] isSetBitfield = new boolean[1];

      public CloseArgs() {
      }

      public CloseArgs(int sessionId) {
         this.sessionId = sessionId;
         this.isSetBitfield[0] = true;
      }

      public void read(TProtocol iprot) throws TProtocolException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(field.id) {
            case 1:
               if(field.type == 8) {
                  this.sessionId = iprot.readI32();
                  this.isSetBitfield[0] = true;
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      /**
       * The session id is written unconditionally, so an instance built without it sends 0.
       */
      public void write(TProtocol oprot) throws TProtocolException {
         TStruct struct = new TStruct("close_args");
         oprot.writeStructBegin(struct);
         oprot.writeFieldBegin(SESSIONID_FIELD_DESC);
         oprot.writeI32(this.sessionId);
         oprot.writeFieldEnd();
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Chunk data returns as a string in field 0. Null means no value was written.
    */
   public static final class RecvChunkResult implements Serializable {
      private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)11, (short)0);
      public String success;

      public RecvChunkResult() {
      }

      public RecvChunkResult(String success) {
         this.success = success;
      }

      public void read(TProtocol iprot) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(field.id) {
            case 0:
               if(field.type == 11) {
                  this.success = iprot.readString();
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) throws TException {
         TStruct struct = new TStruct("recv_chunk_result");
         oprot.writeStructBegin(struct);
         // A null chunk is omitted. Client.readChunk then throws an unknown-result error, so a
         // handler cannot return null as a chunk.
         if(this.success != null) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            oprot.writeString(this.success);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Same wire shape as CloseArgs: field 1, i32, always written.
    */
   public static final class RecvChunkArgs implements Serializable {
      private static final int SESSIONID_FIELD_ID = 0;
      private static final TField SESSIONID_FIELD_DESC = new TField("sessionid", (byte)8, (short)1);
      public int sessionId;
      private boolean[] isSetBitfield = new boolean[1];

      public RecvChunkArgs() {
      }

      public RecvChunkArgs(int sessionId) {
         this.sessionId = sessionId;
         this.isSetBitfield[0] = true;
      }

      public void read(TProtocol iprot) throws TProtocolException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(field.id) {
            case 1:
               if(field.type == 8) {
                  this.sessionId = iprot.readI32();
                  this.isSetBitfield[0] = true;
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) throws TProtocolException {
         TStruct struct = new TStruct("recv_chunk_args");
         oprot.writeStructBegin(struct);
         oprot.writeFieldBegin(SESSIONID_FIELD_DESC);
         oprot.writeI32(this.sessionId);
         oprot.writeFieldEnd();
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   public static final class SendChunkResult implements Serializable {
      public void read(TProtocol iprot) {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            short fieldId = field.id;
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) {
         TStruct struct = new TStruct("send_chunk_result");
         oprot.writeStructBegin(struct);
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * The session id in field 1 is always written. Data in field 2 is written only when it is
    * non-null.
    */
   public static final class SendChunkArgs implements Serializable {
      private static final int SESSIONID_FIELD_ID = 0;
      private static final TField SESSIONID_FIELD_DESC = new TField("sessionid", (byte)8, (short)1);
      private static final TField DATA_FIELD_DESC = new TField("data", (byte)11, (short)2);
      public int sessionId;
      public String data;
      private boolean[] isSetBitfield = new boolean[1];

      public SendChunkArgs() {
      }

      public SendChunkArgs(int sessionId, String data) {
         this.sessionId = sessionId;
         this.isSetBitfield[0] = true;
         this.data = data;
      }

      public void read(TProtocol iprot) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(field.id) {
            case 1:
               if(field.type == 8) {
                  this.sessionId = iprot.readI32();
                  this.isSetBitfield[0] = true;
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 2:
               if(field.type == 11) {
                  this.data = iprot.readString();
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) throws TException {
         TStruct struct = new TStruct("send_chunk_args");
         oprot.writeStructBegin(struct);
         oprot.writeFieldBegin(SESSIONID_FIELD_DESC);
         oprot.writeI32(this.sessionId);
         oprot.writeFieldEnd();
         if(this.data != null) {
            oprot.writeFieldBegin(DATA_FIELD_DESC);
            oprot.writeString(this.data);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Holds the int that open returns, in field 0. The flag separates a real 0 from an absent
    * value.
    */
   public static final class OpenResult implements Serializable {
      private static final int SUCCESS_FIELD_ID = 0;
      private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)8, (short)0);
      public int success;
      private boolean[] isSetBitfield = new boolean[1];

      public OpenResult() {
      }

      public OpenResult(int success) {
         this.success = success;
         this.isSetBitfield[0] = true;
      }

      public void read(TProtocol iprot) throws TProtocolException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(field.id) {
            case 0:
               if(field.type == 8) {
                  this.success = iprot.readI32();
                  this.isSetBitfield[0] = true;
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) throws TProtocolException {
         TStruct struct = new TStruct("open_result");
         oprot.writeStructBegin(struct);
         if(this.isSetBitfield[0]) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            oprot.writeI32(this.success);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Path is field 1 as a string. Mode is field 2, sent as its i32 value.
    */
   public static final class OpenArgs implements Serializable {
      private static final TField PATH_FIELD_DESC = new TField("path", (byte)11, (short)1);
      private static final TField MODE_FIELD_DESC = new TField("mode", (byte)8, (short)2);
      public String path;
      public AccessMode mode;

      public OpenArgs() {
      }

      public OpenArgs(String path, AccessMode mode) {
         this.path = path;
         this.mode = mode;
      }

      public void read(TProtocol iprot) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField field = iprot.readFieldBegin();
            if(field.type == 0) {
               iprot.readStructEnd();
               return;
            }

            switch(field.id) {
            case 1:
               if(field.type == 11) {
                  this.path = iprot.readString();
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 2:
               if(field.type == 8) {
                  // An int with no matching AccessMode becomes null instead of an error, so the
                  // handler can receive a null mode.
                  this.mode = AccessMode.findByValue(iprot.readI32());
               } else {
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
         }
      }

      public void write(TProtocol oprot) throws TException {
         TStruct struct = new TStruct("open_args");
         oprot.writeStructBegin(struct);
         if(this.path != null) {
            oprot.writeFieldBegin(PATH_FIELD_DESC);
            oprot.writeString(this.path);
            oprot.writeFieldEnd();
         }

         if(this.mode != null) {
            oprot.writeFieldBegin(MODE_FIELD_DESC);
            // The mode goes out as its int value: 0 for READ, 1 for WRITE.
            oprot.writeI32(this.mode.getValue());
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * readChunk must not return null: the reply would then carry no value, and Client throws an
    * unknown-result error.
    */
   public interface Iface {
      int open(String path, AccessMode mode);

      String readChunk(int sessionId);

      void writeChunk(int sessionId, String data);

      boolean remove(String path);

      void close(int sessionId);

      void mkdir(String path);

      void rmdir(String path);
   }

   /**
    * Blocking client. Each call writes one request, then reads its reply from inputProtocol before
    * returning. Overlapping calls on one instance would share both streams and the sequence
    * counter.
    */
   public static class Client extends org.apache.thrift.TServiceClient implements Iface {
      protected TProtocol inputProtocol;
      protected TProtocol outputProtocol;
      /**
       * Pre-incremented on every call, so the first request carries 1. Each reply must echo the
       * value just sent.
       */
      protected int sequenceId;

      public Client(TProtocol iprot, TProtocol oprot) {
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
      public int open(String path, AccessMode mode) {
         try {
            // Message type 1 is Thrift CALL.
            this.outputProtocol.writeMessageBegin(new TMessage("open", (byte)1, ++this.sequenceId));
            OpenArgs args = new OpenArgs(path, mode);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            // Type 3 is a Thrift EXCEPTION reply. The server's error is decoded and thrown to the
            // caller.
            if(msg.type == 3) {
               TApplicationException x = TApplicationException.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               throw x;
            } else if(msg.seqid != this.sequenceId) {
               // Code 4 is Thrift BAD_SEQUENCE_ID, meaning the reply belongs to a different
               // request.
               throw new TApplicationException(4, "open failed: out of sequence response");
            } else {
               OpenResult result = new OpenResult();
               result.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               // An unset flag means the reply had no success field. It is reported as code 5,
               // Thrift MISSING_RESULT.
               if(result.isSetBitfield[0]) {
                  return result.success;
               } else {
                  throw new TApplicationException(5, "open failed: unknown result");
               }
            }
         } catch (Throwable ex) {
            // Every failure reaches the caller unwrapped, checked or not, even though Iface
            // declares no exceptions.
            throw rethrow(ex);
         }
      }

      @Override
      public String readChunk(int sessionId) {
         try {
            this.outputProtocol.writeMessageBegin(new TMessage("recv_chunk", (byte)1, ++this.sequenceId));
            RecvChunkArgs args = new RecvChunkArgs(sessionId);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if(msg.type == 3) {
               TApplicationException x = TApplicationException.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               throw x;
            } else if(msg.seqid != this.sequenceId) {
               throw new TApplicationException(4, "recv_chunk failed: out of sequence response");
            } else {
               RecvChunkResult result = new RecvChunkResult();
               result.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               // Only a null string counts as missing. Any non-null chunk is returned as is.
               if(result.success != null) {
                  return result.success;
               } else {
                  throw new TApplicationException(5, "recv_chunk failed: unknown result");
               }
            }
         } catch (Throwable ex) {
            throw rethrow(ex);
         }
      }

      @Override
      public void writeChunk(int sessionId, String data) {
         try {
            this.outputProtocol.writeMessageBegin(new TMessage("send_chunk", (byte)1, ++this.sequenceId));
            SendChunkArgs args = new SendChunkArgs(sessionId, data);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if(msg.type == 3) {
               TApplicationException x = TApplicationException.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               throw x;
            } else if(msg.seqid != this.sequenceId) {
               throw new TApplicationException(4, "send_chunk failed: out of sequence response");
            } else {
               // The reply carries no value. Reading it only consumes the struct, and any field in
               // it is skipped.
               SendChunkResult result = new SendChunkResult();
               result.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
            }
         } catch (Throwable ex) {
            throw rethrow(ex);
         }
      }

      @Override
      public boolean remove(String path) {
         try {
            this.outputProtocol.writeMessageBegin(new TMessage("rm", (byte)1, ++this.sequenceId));
            RmArgs args = new RmArgs(path);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if(msg.type == 3) {
               TApplicationException x = TApplicationException.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               throw x;
            } else if(msg.seqid != this.sequenceId) {
               throw new TApplicationException(4, "rm failed: out of sequence response");
            } else {
               RmResult result = new RmResult();
               result.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               // A false that was actually sent is returned normally. Only an absent field throws.
               if(result.isSetBitfield[0]) {
                  return result.success;
               } else {
                  throw new TApplicationException(5, "rm failed: unknown result");
               }
            }
         } catch (Throwable ex) {
            throw rethrow(ex);
         }
      }

      @Override
      public void close(int sessionId) {
         try {
            this.outputProtocol.writeMessageBegin(new TMessage("close", (byte)1, ++this.sequenceId));
            CloseArgs args = new CloseArgs(sessionId);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if(msg.type == 3) {
               TApplicationException x = TApplicationException.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               throw x;
            } else if(msg.seqid != this.sequenceId) {
               throw new TApplicationException(4, "close failed: out of sequence response");
            } else {
               // As with writeChunk, the empty reply is consumed, not checked for content.
               CloseResult result = new CloseResult();
               result.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
            }
         } catch (Throwable ex) {
            throw rethrow(ex);
         }
      }

      @Override
      public void mkdir(String path) {
         try {
            this.outputProtocol.writeMessageBegin(new TMessage("mkdir", (byte)1, ++this.sequenceId));
            MkdirArgs args = new MkdirArgs(path);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if(msg.type == 3) {
               TApplicationException x = TApplicationException.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               throw x;
            } else if(msg.seqid != this.sequenceId) {
               throw new TApplicationException(4, "mkdir failed: out of sequence response");
            } else {
               MkdirResult result = new MkdirResult();
               result.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
            }
         } catch (Throwable ex) {
            throw rethrow(ex);
         }
      }

      @Override
      public void rmdir(String path) {
         try {
            this.outputProtocol.writeMessageBegin(new TMessage("rmdir", (byte)1, ++this.sequenceId));
            RmdirArgs args = new RmdirArgs(path);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if(msg.type == 3) {
               TApplicationException x = TApplicationException.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
               throw x;
            } else if(msg.seqid != this.sequenceId) {
               throw new TApplicationException(4, "rmdir failed: out of sequence response");
            } else {
               RmdirResult result = new RmdirResult();
               result.read(this.inputProtocol);
               this.inputProtocol.readMessageEnd();
            }
         } catch (Throwable ex) {
            throw rethrow(ex);
         }
      }

      // Rethrows any throwable, checked or not, without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

      public static class ClientFactory implements TServiceClientFactory {
         public ClientFactory() {
         }

         @Override
         public Client getClient(TProtocol prot) {
            // One protocol serves both directions, for a single two-way transport.
            return new Client(prot, prot);
         }

         @Override
         public Client getClient(TProtocol iprot, TProtocol oprot) {
            return new Client(iprot, oprot);
         }
      }
   }

   /**
    * Server side. Decodes one request, calls the matching Iface method, and writes a type 2 reply
    * (Thrift REPLY) carrying the request's sequence id.
    */
   public static class Processor<I extends Iface> implements TProcessor {
      private Iface iface;

      public Processor(Iface iface) {
         this.iface = iface;
      }

      @Override
      public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
         // Null makes processMessage read the message header itself.
         return this.processMessage(iprot, oprot, null);
      }

      public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
         // A caller that has already read the header passes it in, so the header is not read a
         // second time.
         if(msg == null) {
            msg = iprot.readMessageBegin();
         }

         try {
            // Echoed in the reply so that the client's sequence check passes.
            int e = msg.seqid;
            if(msg.name.equals("open")) {
               OpenArgs args = new OpenArgs();
               args.read(iprot);
               iprot.readMessageEnd();
               OpenResult result = new OpenResult();
               result.success = this.iface.open(args.path, args.mode);
               // Must be set here. Without it, write omits the value and the client reports an
               // unknown result.
               result.isSetBitfield[0] = true;
               oprot.writeMessageBegin(new TMessage("open", (byte)2, e));
               result.write(oprot);
               oprot.writeMessageEnd();
               oprot.getTransport().flush();
               return true;
            } else if(msg.name.equals("send_chunk")) {
               SendChunkArgs args = new SendChunkArgs();
               args.read(iprot);
               iprot.readMessageEnd();
               SendChunkResult result = new SendChunkResult();
               this.iface.writeChunk(args.sessionId, args.data);
               oprot.writeMessageBegin(new TMessage("send_chunk", (byte)2, e));
               result.write(oprot);
               oprot.writeMessageEnd();
               oprot.getTransport().flush();
               return true;
            } else if(msg.name.equals("recv_chunk")) {
               RecvChunkArgs args = new RecvChunkArgs();
               args.read(iprot);
               iprot.readMessageEnd();
               RecvChunkResult result = new RecvChunkResult();
               // If readChunk returns null, the reply carries no field, and the client throws an
               // unknown-result error.
               result.success = this.iface.readChunk(args.sessionId);
               oprot.writeMessageBegin(new TMessage("recv_chunk", (byte)2, e));
               result.write(oprot);
               oprot.writeMessageEnd();
               oprot.getTransport().flush();
               return true;
            } else if(msg.name.equals("close")) {
               CloseArgs args = new CloseArgs();
               args.read(iprot);
               iprot.readMessageEnd();
               CloseResult result = new CloseResult();
               this.iface.close(args.sessionId);
               oprot.writeMessageBegin(new TMessage("close", (byte)2, e));
               result.write(oprot);
               oprot.writeMessageEnd();
               oprot.getTransport().flush();
               return true;
            } else if(msg.name.equals("rm")) {
               RmArgs args = new RmArgs();
               args.read(iprot);
               iprot.readMessageEnd();
               RmResult result = new RmResult();
               result.success = this.iface.remove(args.path);
               // As for open, without this flag the boolean would be dropped from the reply.
               result.isSetBitfield[0] = true;
               oprot.writeMessageBegin(new TMessage("rm", (byte)2, e));
               result.write(oprot);
               oprot.writeMessageEnd();
               oprot.getTransport().flush();
               return true;
            } else if(msg.name.equals("mkdir")) {
               MkdirArgs args = new MkdirArgs();
               args.read(iprot);
               iprot.readMessageEnd();
               MkdirResult result = new MkdirResult();
               this.iface.mkdir(args.path);
               oprot.writeMessageBegin(new TMessage("mkdir", (byte)2, e));
               result.write(oprot);
               oprot.writeMessageEnd();
               oprot.getTransport().flush();
               return true;
            } else if(msg.name.equals("rmdir")) {
               RmdirArgs args = new RmdirArgs();
               args.read(iprot);
               iprot.readMessageEnd();
               RmdirResult result = new RmdirResult();
               this.iface.rmdir(args.path);
               oprot.writeMessageBegin(new TMessage("rmdir", (byte)2, e));
               result.write(oprot);
               oprot.writeMessageEnd();
               oprot.getTransport().flush();
               return true;
            } else {
               // Type 12 is Thrift STRUCT. The unread arguments are skipped so the input stays
               // aligned for the next message.
               TProtocolUtil.skip(iprot, (byte)12);
               iprot.readMessageEnd();
               // Code 1 is Thrift UNKNOWN_METHOD. The error goes back as a type 3 reply under the
               // request's sequence id, and true is still returned.
               TApplicationException x = new TApplicationException(1, "Invalid method name: \'" + msg.name + "\'");
               oprot.writeMessageBegin(new TMessage(msg.name, (byte)3, msg.seqid));
               x.write(oprot);
               oprot.writeMessageEnd();
               oprot.getTransport().flush();
               return true;
            }
         } catch (TProtocolException ex) {
            iprot.readMessageEnd();
            TApplicationException x = new TApplicationException(7, ex.getMessage());
            oprot.writeMessageBegin(new TMessage(msg.name, (byte)3, msg.seqid));
            x.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
         }
      }
   }
}
