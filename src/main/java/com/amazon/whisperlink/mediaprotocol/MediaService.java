package com.amazon.whisperlink.mediaprotocol;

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

public class MediaService {

    public static class MediaServiceClient extends org.apache.thrift.TServiceClient implements MediaServiceHandler {
        protected TProtocol inputProtocol;
        protected int sequenceId;
        protected TProtocol outputProtocol;

        public static class MediaServiceClientFactory implements TServiceClientFactory {
            public MediaServiceClient createClient(TProtocol oprot) {
                return new MediaServiceClient(oprot, oprot);
            }

            public MediaServiceClient createClient(TProtocol iprot, TProtocol oprot) {
                return new MediaServiceClient(iprot, oprot);
            }

            @Override
            public TServiceClient getClient(TProtocol iprot) {
                return createClient(iprot);
            }

            @Override
            public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return createClient(iprot, oprot);
            }
        }

        public MediaServiceClient(TProtocol iprot, TProtocol oprot) {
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
        public void nextMedia() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("nextMedia", (byte) 1, ++this.sequenceId));
                new NextMediaArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "nextMedia failed: out of sequence response");
                } else {
                    new NextMediaResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void previousMedia() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("previousMedia", (byte) 1, ++this.sequenceId));
                new PreviousMediaArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "previousMedia failed: out of sequence response");
                } else {
                    new PreviousMediaResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void play() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("play", (byte) 1, ++this.sequenceId));
                new PlayArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "play failed: out of sequence response");
                } else {
                    new PlayResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void pause() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("pause", (byte) 1, ++this.sequenceId));
                new PauseArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "pause failed: out of sequence response");
                } else {
                    new PauseResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void stop() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("stop", (byte) 1, ++this.sequenceId));
                new StopArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "stop failed: out of sequence response");
                } else {
                    new StopResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void seekTo(long msec) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("seekTo", (byte) 1, ++this.sequenceId));
                new SeekToArgs(msec).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "seekTo failed: out of sequence response");
                } else {
                    new SeekToResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void processMessage(int type, Map<String, String> metadata) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("processMessage", (byte) 1, ++this.sequenceId));
                new ProcessMessageArgs(type, metadata).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.sequenceId) {
                    throw new TApplicationException(4, "processMessage failed: out of sequence response");
                } else {
                    new ProcessMessageResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public interface MediaServiceHandler {
        void nextMedia();

        void pause();

        void play();

        void previousMedia();

        void processMessage(int type, Map<String, String> metadata);

        void seekTo(long msec);

        void stop();
    }

    public static class MediaServiceProcessor<I extends MediaServiceHandler> implements TProcessor {
        private MediaServiceHandler handler;

        public MediaServiceProcessor(MediaServiceHandler handler) {
            this.handler = handler;
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            return dispatch(iprot, oprot, null);
        }

        public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            int seqid = msg.seqid;
            try {
                TTransport transport;
                if (msg.name.equals("nextMedia")) {
                    new NextMediaArgs().read(iprot);
                    iprot.readMessageEnd();
                    NextMediaResult result = new NextMediaResult();
                    this.handler.nextMedia();
                    oprot.writeMessageBegin(new TMessage("nextMedia", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                    transport.flush();
                } else if (msg.name.equals("previousMedia")) {
                    new PreviousMediaArgs().read(iprot);
                    iprot.readMessageEnd();
                    PreviousMediaResult result2 = new PreviousMediaResult();
                    this.handler.previousMedia();
                    oprot.writeMessageBegin(new TMessage("previousMedia", (byte) 2, seqid));
                    result2.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                    transport.flush();
                } else if (msg.name.equals("play")) {
                    new PlayArgs().read(iprot);
                    iprot.readMessageEnd();
                    PlayResult result3 = new PlayResult();
                    this.handler.play();
                    oprot.writeMessageBegin(new TMessage("play", (byte) 2, seqid));
                    result3.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                    transport.flush();
                } else if (msg.name.equals("pause")) {
                    new PauseArgs().read(iprot);
                    iprot.readMessageEnd();
                    PauseResult result4 = new PauseResult();
                    this.handler.pause();
                    oprot.writeMessageBegin(new TMessage("pause", (byte) 2, seqid));
                    result4.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                    transport.flush();
                } else if (msg.name.equals("stop")) {
                    new StopArgs().read(iprot);
                    iprot.readMessageEnd();
                    StopResult result5 = new StopResult();
                    this.handler.stop();
                    oprot.writeMessageBegin(new TMessage("stop", (byte) 2, seqid));
                    result5.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                    transport.flush();
                } else if (msg.name.equals("seekTo")) {
                    SeekToArgs args = new SeekToArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    SeekToResult result6 = new SeekToResult();
                    this.handler.seekTo(args.msec);
                    oprot.writeMessageBegin(new TMessage("seekTo", (byte) 2, seqid));
                    result6.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                    transport.flush();
                } else if (msg.name.equals("processMessage")) {
                    ProcessMessageArgs args2 = new ProcessMessageArgs();
                    args2.read(iprot);
                    iprot.readMessageEnd();
                    ProcessMessageResult result7 = new ProcessMessageResult();
                    this.handler.processMessage(args2.type, args2.metadata);
                    oprot.writeMessageBegin(new TMessage("processMessage", (byte) 2, seqid));
                    result7.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                    transport.flush();
                } else {
                    TProtocolUtil.skip(iprot, (byte) 12);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                    transport.flush();
                }
                return true;
            } catch (TProtocolException e) {
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }

    public static final class NextMediaArgs implements Serializable {
        public NextMediaArgs() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("nextMedia_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class NextMediaResult implements Serializable {
        public NextMediaResult() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type != (byte) 0) {
                    switch (field.id) {
                        default:
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("nextMedia_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class PauseArgs implements Serializable {
        public PauseArgs() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("pause_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class PauseResult implements Serializable {
        public PauseResult() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type != (byte) 0) {
                    switch (field.id) {
                        default:
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("pause_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class PlayArgs implements Serializable {
        public PlayArgs() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("play_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class PlayResult implements Serializable {
        public PlayResult() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type != (byte) 0) {
                    switch (field.id) {
                        default:
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("play_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class PreviousMediaArgs implements Serializable {
        public PreviousMediaArgs() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("previousMedia_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class PreviousMediaResult implements Serializable {
        public PreviousMediaResult() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type != (byte) 0) {
                    switch (field.id) {
                        default:
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("previousMedia_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class ProcessMessageArgs implements Serializable {
        private static final TField METADATA_FIELD_DESC = new TField("metadata", (byte) 13, (short) 2);
        private static final int NO_ID = 0;
        private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 1);
        private boolean[] setFlags;
        public Map<String, String> metadata;
        public int type;

        public ProcessMessageArgs() {
            this.setFlags = new boolean[1];
        }

        public ProcessMessageArgs(int type, Map<String, String> metadata) {
            this.setFlags = new boolean[1];
            this.type = type;
            this.setFlags[0] = true;
            this.metadata = metadata;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.type = iprot.readI32();
                            this.setFlags[0] = true;
                            break;
                        }
                    case 2:
                        if (field.type != (byte) 13) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            TMap map = iprot.readMapBegin();
                            this.metadata = new HashMap(map.size * 2);
                            for (int i = 0; i < map.size; i++) {
                                String key = iprot.readString();
                                String value = iprot.readString();
                                this.metadata.put(key, value);
                            }
                            iprot.readMapEnd();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("processMessage_args"));
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(this.type);
            oprot.writeFieldEnd();
            if (this.metadata != null) {
                oprot.writeFieldBegin(METADATA_FIELD_DESC);
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.metadata.size()));
                for (Map.Entry<String, String> entry : this.metadata.entrySet()) {
                    oprot.writeString(entry.getKey());
                    oprot.writeString(entry.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class ProcessMessageResult implements Serializable {
        public ProcessMessageResult() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type != (byte) 0) {
                    switch (field.id) {
                        default:
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("processMessage_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class SeekToArgs implements Serializable {
        private static final TField MSEC_FIELD_DESC = new TField("msec", (byte) 10, (short) 1);
        private static final int NO_ID = 0;
        private boolean[] setFlags;
        public long msec;

        public SeekToArgs() {
            this.setFlags = new boolean[1];
        }

        public SeekToArgs(long msec) {
            this.setFlags = new boolean[1];
            this.msec = msec;
            this.setFlags[0] = true;
        }

        public void read(TProtocol iprot) throws TProtocolException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 10) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.msec = iprot.readI64();
                            this.setFlags[0] = true;
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TProtocolException {
            oprot.writeStructBegin(new TStruct("seekTo_args"));
            oprot.writeFieldBegin(MSEC_FIELD_DESC);
            oprot.writeI64(this.msec);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class SeekToResult implements Serializable {
        public SeekToResult() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type != (byte) 0) {
                    switch (field.id) {
                        default:
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("seekTo_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class StopArgs implements Serializable {
        public StopArgs() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("stop_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class StopResult implements Serializable {
        public StopResult() {
        }

        public void read(TProtocol iprot) {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type != (byte) 0) {
                    switch (field.id) {
                        default:
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oprot) {
            oprot.writeStructBegin(new TStruct("stop_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
