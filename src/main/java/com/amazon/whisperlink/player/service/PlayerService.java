/*
 * Carries a media player's remote API over Apache Thrift protocols, with a client side and a
 * server side built on the same message structs. PlayerClient turns each PlayerInterface call into
 * a CALL message named after the method, writes an Args struct, flushes, then blocks until the
 * reply arrives and either returns the decoded Result value or throws the error it carries.
 * PlayerProcessor reads one message, picks the branch matching its name, decodes the Args, invokes
 * a handler and writes a REPLY or EXCEPTION tagged with the caller's sequence id. Both sides share
 * each Args and Result pair, so field ids and wire types must stay identical.
 */
package com.amazon.whisperlink.player.service;

import com.amazon.whisperlink.device.DeviceCallback;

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
import org.apache.thrift.transport.TTransport;

/**
 * Holds only nested types and no state of its own; each client keeps its own protocols and
 * sequence counter, and each processor keeps its own handler.
 */
public class PlayerService {

    /**
     * The contract both sides share: PlayerClient implements it by sending messages, and
     * PlayerProcessor calls an implementation of it to answer them. Every method except the two
     * callback ones may throw PlayerException, which the processor packs into field 1 of the
     * matching Result struct instead of failing the whole call.
     */
    public interface PlayerInterface {
        /**
         * Has no throws clause, so the Result structs for adding and removing a callback carry no
         * error field, and the processor calls this without a PlayerException catch.
         */
        void addStatusCallback(DeviceCallback deviceCallback2);

        void pause() throws PlayerException;

        void play() throws PlayerException;

        /**
         * The client reads this value from field 0 of GetVolumeResult as a Thrift double, guarded
         * by a presence flag so that 0.0 still counts as an answer.
         */
        double getVolume() throws PlayerException;

        /**
         * Returned as an i64 in field 0; a real 0 still counts as a result because the Result
         * tracks presence in a separate flag.
         */
        long getDuration() throws PlayerException;

        boolean isMimeTypeSupported(String str) throws PlayerException;

        /**
         * Returns a struct; the client treats a null success field as no result and then looks for
         * an error.
         */
        PlayerMediaInfo getMediaInfo() throws PlayerException;

        boolean isMute() throws PlayerException;

        long getPosition() throws PlayerException;

        PlayerStatus getStatus() throws PlayerException;

        void removeStatusCallback(DeviceCallback deviceCallback2);

        /**
         * The client sends the first argument as an i32 obtained through its getValue and the
         * second as an i64, in fields 1 and 2 of SeekArgs.
         */
        void seek(PathType pathType, long j) throws PlayerException;

        void sendCommand(String str) throws PlayerException;

        /**
         * Arguments map in order onto fields 1 to 5 of SetMediaSourceArgs: the three strings go to
         * fields 1, 2 and 5 and the two booleans to fields 3 and 4.
         */
        void setMediaSource(String str, String str2, boolean z, boolean z2, String str3) throws PlayerException;

        void setMute(boolean z) throws PlayerException;

        void setPlayerStyle(String str) throws PlayerException;

        /**
         * The value travels as an i64 in field 1; when PlayerProcessor receives a call without
         * that field it passes 0, the field's default, to the handler.
         */
        void setPositionUpdateInterval(long j) throws PlayerException;

        /**
         * Sent as a Thrift double in field 1 of SetVolumeArgs; PlayerProcessor passes 0.0 if the
         * field is missing.
         */
        void setVolume(double d) throws PlayerException;

        void stop() throws PlayerException;
    }

    /**
     * Synchronous stub: each method writes one request, flushes the output transport and reads
     * exactly one reply before returning, so calls on one instance must not overlap. Server errors
     * surface as the exception carried in the reply, thrown from the calling method with its own
     * type even though these methods declare no checked exceptions.
     */
    public static class PlayerClient extends org.apache.thrift.TServiceClient implements PlayerInterface {
        /**
         * Source of every reply; each call method reads the reply header and body from this field.
         */
        protected TProtocol inputProtocol;
        /**
         * Target of every request; its transport is flushed after each message so the server sees
         * the call before the client blocks on the reply.
         */
        protected TProtocol outputProtocol;
        /**
         * Incremented before each request and compared with the reply's seqid. It starts at 0, so
         * the first call sends 1. Example: after two calls it holds 2, and a reply tagged 1 then
         * fails with code 4, out of sequence.
         */
        protected int seqId;

        /**
         * Lets generic Thrift code obtain a PlayerClient through the TServiceClientFactory
         * interface without naming the concrete type.
         */
        public static class PlayerClientFactory implements TServiceClientFactory {
            public PlayerClient create(TProtocol iprot, TProtocol oprot) {
                return new PlayerClient(iprot, oprot);
            }

            /**
             * Uses one protocol for both directions, for a duplex transport that carries requests
             * and replies alike.
             */
            public PlayerClient create(TProtocol prot) {
                return new PlayerClient(prot, prot);
            }

            /**
             * Library entry point; delegates to create so that both factory paths build clients
             * the same way.
             */
            @Override
            public TServiceClient getClient(TProtocol prot) {
                return create(prot);
            }

            /**
             * Two-protocol variant of the library entry point, again delegating to create.
             */
            @Override
            public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return create(iprot, oprot);
            }
        }

        /**
         * Stores the protocols in this class's own fields as well as passing them up, because
         * every call method here reads these fields.
         */
        public PlayerClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        /**
         * Shows the pattern every call method follows: write a CALL (message type 1) with the next
         * seqId, encode the arguments, end the message and flush, then read the reply header. An
         * EXCEPTION reply (type 3) is decoded into a TApplicationException and thrown; a
         * mismatched seqid raises code 4; otherwise the Result struct is read and its error, if
         * present, is thrown.
         */
        public void setVolume(double volume) {
            try {
                // The method name in the header is what the processor dispatches on, so it must
                // equal that branch's string exactly; the pre-increment makes the header and the
                // later seqid check use the same number.
                this.outputProtocol.writeMessageBegin(new TMessage("setVolume", (byte) 1, ++this.seqId));
                new SetVolumeArgs(volume).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                // Without the flush a buffered transport could hold the request while the client
                // waits on readMessageBegin for a reply that never comes.
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                // Type 3 is the Thrift EXCEPTION message: the server failed outside the declared
                // PlayerException, so the body is a TApplicationException, not a SetVolumeResult.
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    // The message end is consumed before throwing so the input protocol sits at a
                    // message boundary for the next call.
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    // Code 4 is Thrift's bad-sequence-id error; it fires when the reply does not
                    // answer the request just sent.
                    throw new TApplicationException(4, "setVolume failed: out of sequence response");
                } else {
                    SetVolumeResult result = new SetVolumeResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    // A non-null error means the handler threw PlayerException; setVolume has no
                    // return value, so a result without an error is success.
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                // Reached by the exceptions thrown above and by transport or protocol failures;
                // rethrow throws the caught Throwable itself, so a PlayerException keeps its type
                // even though this method declares no throws clause.
                throw rethrow(e);
            }
        }

        /**
         * Same request and reply pattern as setVolume; the interval travels as an i64 and the
         * reply carries at most a PlayerException.
         */
        public void setPositionUpdateInterval(long freqMs) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("setPositionUpdateInterval", (byte) 1, ++this.seqId));
                new SetPositionUpdateIntervalArgs(freqMs).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "setPositionUpdateInterval failed: out of sequence response");
                } else {
                    SetPositionUpdateIntervalResult result = new SetPositionUpdateIntervalResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Sends both arguments in one SeekArgs struct; a null mode is left out of the message,
         * while the position is written in every case.
         */
        public void seek(PathType seekMode, long positionMilliseconds) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("seek", (byte) 1, ++this.seqId));
                new SeekArgs(seekMode, positionMilliseconds).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "seek failed: out of sequence response");
                } else {
                    SeekResult result = new SeekResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Follows the request pattern, but the reply struct has no fields to check, so a reply
         * that is neither an exception nor out of sequence counts as success.
         */
        public void addStatusCallback(DeviceCallback cb) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("addStatusCallback", (byte) 1, ++this.seqId));
                new AddStatusCallbackArgs(cb).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "addStatusCallback failed: out of sequence response");
                } else {
                    // The result is read only to consume the reply body; any fields in it are
                    // skipped.
                    new AddStatusCallbackResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * All five arguments go into one SetMediaSourceArgs; null strings are omitted from the
         * message while the two booleans are always sent.
         */
        public void setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("setMediaSource", (byte) 1, ++this.seqId));
                new SetMediaSourceArgs(source, metadataJson, autoPlay, playInBg, info).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "setMediaSource failed: out of sequence response");
                } else {
                    SetMediaSourceResult result = new SetMediaSourceResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Same pattern as setVolume with a boolean argument in field 1, written even when false.
         */
        public void setMute(boolean mute) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("setMute", (byte) 1, ++this.seqId));
                new SetMuteArgs(mute).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "setMute failed: out of sequence response");
                } else {
                    SetMuteResult result = new SetMuteResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Value-returning pattern: after the reply is read, the success flag is checked first,
         * then the error, and a reply with neither ends in code 5.
         */
        public boolean isMimeTypeSupported(String mimeType) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("isMimeTypeSupported", (byte) 1, ++this.seqId));
                new IsMimeTypeSupportedArgs(mimeType).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "isMimeTypeSupported failed: out of sequence response");
                } else {
                    IsMimeTypeSupportedResult result = new IsMimeTypeSupportedResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    // Checks the presence flag rather than the boolean itself, because a returned
                    // false must still count as an answer. issetBitfield is private to the result
                    // class but readable here, since nested classes of one top-level class share
                    // private access.
                    if (result.issetBitfield[0]) {
                        return result.success;
                    }
                    // Reached only when no success value arrived, so an error is reported only in
                    // place of a result.
                    if (result.error != null) {
                        throw result.error;
                    }
                    // Code 5 is Thrift's missing-result error: the reply decoded cleanly but held
                    // neither field 0 nor field 1.
                    throw new TApplicationException(5, "isMimeTypeSupported failed: unknown result");
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Mirror of addStatusCallback under its own message name; the reply carries nothing to
         * inspect.
         */
        public void removeStatusCallback(DeviceCallback cb) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("removeStatusCallback", (byte) 1, ++this.seqId));
                new RemoveStatusCallbackArgs(cb).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "removeStatusCallback failed: out of sequence response");
                } else {
                    // Read only to move the input protocol past the reply body.
                    new RemoveStatusCallbackResult().read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Sends the style string in field 1, or an argument struct with no fields when it is null.
         */
        public void setPlayerStyle(String styleJson) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("setPlayerStyle", (byte) 1, ++this.seqId));
                new SetPlayerStyleArgs(styleJson).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "setPlayerStyle failed: out of sequence response");
                } else {
                    SetPlayerStyleResult result = new SetPlayerStyleResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Same shape as setPlayerStyle: one optional string argument and a reply that can carry
         * only a PlayerException.
         */
        public void sendCommand(String command) {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("sendCommand", (byte) 1, ++this.seqId));
                new SendCommandArgs(command).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "sendCommand failed: out of sequence response");
                } else {
                    SendCommandResult result = new SendCommandResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Takes no arguments, so the request body is an empty struct; the answer comes back as a
         * boolean in field 0.
         */
        public boolean isMute() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("isMute", (byte) 1, ++this.seqId));
                new IsMuteArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "isMute failed: out of sequence response");
                } else {
                    IsMuteResult result = new IsMuteResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    // Example: a muted player replies with success true and the flag set; an
                    // unmuted one replies false with the flag also set, so both return normally
                    // here.
                    if (result.issetBitfield[0]) {
                        return result.success;
                    }
                    if (result.error != null) {
                        throw result.error;
                    }
                    throw new TApplicationException(5, "isMute failed: unknown result");
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * No-argument call whose answer is an i64 in field 0 of GetPositionResult.
         */
        public long getPosition() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("getPosition", (byte) 1, ++this.seqId));
                new GetPositionArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "getPosition failed: out of sequence response");
                } else {
                    GetPositionResult result = new GetPositionResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.issetBitfield[0]) {
                        return result.success;
                    }
                    if (result.error != null) {
                        throw result.error;
                    }
                    // Reached when the server replies with an empty result, such as a
                    // GetPositionResult whose success was never marked set.
                    throw new TApplicationException(5, "getPosition failed: unknown result");
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * The status is a struct, so presence is judged by success being non-null rather than by a
         * flag.
         */
        public PlayerStatus getStatus() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("getStatus", (byte) 1, ++this.seqId));
                new GetStatusArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "getStatus failed: out of sequence response");
                } else {
                    GetStatusResult result = new GetStatusResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    // Null is the only absence marker for struct results; a handler that returns a
                    // null status makes this call end in code 5 unless an error was set.
                    if (result.success != null) {
                        return result.success;
                    }
                    if (result.error != null) {
                        throw result.error;
                    }
                    throw new TApplicationException(5, "getStatus failed: unknown result");
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * No arguments and no return value: success is simply a reply without a PlayerException.
         */
        public void pause() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("pause", (byte) 1, ++this.seqId));
                new PauseArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "pause failed: out of sequence response");
                } else {
                    PauseResult result = new PauseResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Same shape as pause, under the message name stop.
         */
        public void stop() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("stop", (byte) 1, ++this.seqId));
                new StopArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "stop failed: out of sequence response");
                } else {
                    StopResult result = new StopResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Like getStatus: a struct result in field 0, checked for null before the error field.
         */
        public PlayerMediaInfo getMediaInfo() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("getMediaInfo", (byte) 1, ++this.seqId));
                new GetMediaInfoArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "getMediaInfo failed: out of sequence response");
                } else {
                    GetMediaInfoResult result = new GetMediaInfoResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    // Example: a reply holding a PlayerMediaInfo in field 0 returns it even if
                    // field 1 also arrived, since success is tested first.
                    if (result.success != null) {
                        return result.success;
                    }
                    if (result.error != null) {
                        throw result.error;
                    }
                    throw new TApplicationException(5, "getMediaInfo failed: unknown result");
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Returns the double from field 0; the presence flag separates a real 0.0 volume from a
         * missing answer.
         */
        public double getVolume() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("getVolume", (byte) 1, ++this.seqId));
                new GetVolumeArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "getVolume failed: out of sequence response");
                } else {
                    GetVolumeResult result = new GetVolumeResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.issetBitfield[0]) {
                        return result.success;
                    }
                    if (result.error != null) {
                        throw result.error;
                    }
                    throw new TApplicationException(5, "getVolume failed: unknown result");
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Same as getPosition but reading GetDurationResult; the value is an i64.
         */
        public long getDuration() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("getDuration", (byte) 1, ++this.seqId));
                new GetDurationArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "getDuration failed: out of sequence response");
                } else {
                    GetDurationResult result = new GetDurationResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.issetBitfield[0]) {
                        return result.success;
                    }
                    if (result.error != null) {
                        throw result.error;
                    }
                    throw new TApplicationException(5, "getDuration failed: unknown result");
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Same shape as pause, under the message name play.
         */
        public void play() {
            try {
                this.outputProtocol.writeMessageBegin(new TMessage("play", (byte) 1, ++this.seqId));
                new PlayArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                TMessage msg = this.inputProtocol.readMessageBegin();
                if (msg.type == (byte) 3) {
                    TApplicationException x = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw x;
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException(4, "play failed: out of sequence response");
                } else {
                    PlayResult result = new PlayResult();
                    result.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    if (result.error != null) {
                        throw result.error;
                    }
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Lets checked exceptions pass through methods whose interface does not declare them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked and erased at runtime, so the Throwable passed in is thrown
            // with its own type, checked or not; the declared RuntimeException return only lets
            // callers write throw rethrow(e) and end the path for the compiler.
            throw (T) thrown;
        }
    }

    /**
     * Server-side dispatcher: each call to process handles exactly one message from iprot and
     * writes one reply to oprot. A true return means a normal reply or an invalid-method exception
     * was sent; false means an internal-error or protocol-error reply was sent instead.
     */
    public static class PlayerProcessor<I extends PlayerInterface> implements TProcessor {
        /**
         * Receives every decoded call; set once in the constructor and shared by all messages this
         * processor handles.
         */
        private PlayerInterface handler;

        public PlayerProcessor(PlayerInterface handler) {
            this.handler = handler;
        }

        /**
         * Reads the header, then tests the name against each method in turn; the matching branch
         * reads the args, ends the input message, runs the handler and builds the result. The
         * shared flush after the chain sends whichever reply the branch wrote.
         */
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            TMessage msg = iprot.readMessageBegin();
            // Kept so every reply, including error replies, echoes the caller's id and passes the
            // client's sequence check.
            int seqid = msg.seqid;
            // The try covers the whole dispatch so a TProtocolException while decoding arguments
            // is answered with a protocol error instead of escaping.
            try {
                // Set by every normal branch to oprot's transport and flushed once after the
                // chain.
                TTransport reply;
                if (msg.name.equals("getVolume")) {
                    // The args struct has no fields, but reading it still consumes the request
                    // body up to its stop marker.
                    new GetVolumeArgs().read(iprot);
                    // Ending the input message before calling the handler leaves iprot at a
                    // message boundary whatever the handler does.
                    iprot.readMessageEnd();
                    GetVolumeResult result = new GetVolumeResult();
                    try {
                        result.success = this.handler.getVolume();
                        // The flag must be set alongside success, since GetVolumeResult.write
                        // sends field 0 only when it is; without it no volume would reach the
                        // client and the client would raise code 5.
                        result.issetBitfield[0] = true;
                    } catch (PlayerException e) {
                        // A declared PlayerException becomes field 1 of the result and is still
                        // sent as a normal REPLY, so the client throws it from the decoded result.
                        result.error = e;
                    } catch (Throwable th) {
                        // Any other throwable becomes code 6, internal error, sent as an EXCEPTION
                        // message; the handler's own exception message is not included.
                        TApplicationException ex = new TApplicationException(6, "Internal error processing getVolume");
                        // Type 3 makes the client decode a TApplicationException rather than a
                        // GetVolumeResult.
                        oprot.writeMessageBegin(new TMessage("getVolume", (byte) 3, seqid));
                        ex.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        // This path flushes itself and returns false, skipping the shared flush
                        // below.
                        return false;
                    }
                    // Type 2 is a REPLY; the message name and seqid are copied from the request so
                    // the client accepts it.
                    oprot.writeMessageBegin(new TMessage("getVolume", (byte) 2, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    // Only the transport is taken here; flushing waits until after the branch
                    // chain.
                    reply = oprot.getTransport();
                } else if (msg.name.equals("setVolume")) {
                    // Arguments are read into a named struct because the handler needs the decoded
                    // volume.
                    SetVolumeArgs args = new SetVolumeArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    SetVolumeResult result2 = new SetVolumeResult();
                    try {
                        // If the request lacked field 1, volume stays at its default 0.0 and that
                        // is what the handler receives.
                        this.handler.setVolume(args.volume);
                    } catch (PlayerException e2) {
                        result2.error = e2;
                    } catch (Throwable th2) {
                        TApplicationException ex2 = new TApplicationException(6, "Internal error processing setVolume");
                        oprot.writeMessageBegin(new TMessage("setVolume", (byte) 3, seqid));
                        ex2.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setVolume", (byte) 2, seqid));
                    result2.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("isMute")) {
                    // Like getVolume: an empty args struct and a boolean result whose presence
                    // flag is set only after the handler returns.
                    new IsMuteArgs().read(iprot);
                    iprot.readMessageEnd();
                    IsMuteResult result3 = new IsMuteResult();
                    try {
                        result3.success = this.handler.isMute();
                        result3.issetBitfield[0] = true;
                    } catch (PlayerException e3) {
                        result3.error = e3;
                    } catch (Throwable th3) {
                        TApplicationException ex3 = new TApplicationException(6, "Internal error processing isMute");
                        oprot.writeMessageBegin(new TMessage("isMute", (byte) 3, seqid));
                        ex3.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("isMute", (byte) 2, seqid));
                    result3.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("setMute")) {
                    // Passes the decoded boolean; a request without field 1 leaves mute false.
                    SetMuteArgs args2 = new SetMuteArgs();
                    args2.read(iprot);
                    iprot.readMessageEnd();
                    SetMuteResult result4 = new SetMuteResult();
                    try {
                        this.handler.setMute(args2.mute);
                    } catch (PlayerException e4) {
                        result4.error = e4;
                    } catch (Throwable th4) {
                        TApplicationException ex4 = new TApplicationException(6, "Internal error processing setMute");
                        oprot.writeMessageBegin(new TMessage("setMute", (byte) 3, seqid));
                        ex4.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setMute", (byte) 2, seqid));
                    result4.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("getPosition")) {
                    // Returns an i64 position through the presence-flagged result, so a position
                    // of 0 is sent as a real value.
                    new GetPositionArgs().read(iprot);
                    iprot.readMessageEnd();
                    GetPositionResult result5 = new GetPositionResult();
                    try {
                        result5.success = this.handler.getPosition();
                        result5.issetBitfield[0] = true;
                    } catch (PlayerException e5) {
                        result5.error = e5;
                    } catch (Throwable th5) {
                        TApplicationException ex5 = new TApplicationException(6, "Internal error processing getPosition");
                        oprot.writeMessageBegin(new TMessage("getPosition", (byte) 3, seqid));
                        ex5.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getPosition", (byte) 2, seqid));
                    result5.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("getDuration")) {
                    // Same handling as getPosition, with GetDurationResult.
                    new GetDurationArgs().read(iprot);
                    iprot.readMessageEnd();
                    GetDurationResult result6 = new GetDurationResult();
                    try {
                        result6.success = this.handler.getDuration();
                        result6.issetBitfield[0] = true;
                    } catch (PlayerException e6) {
                        result6.error = e6;
                    } catch (Throwable th6) {
                        TApplicationException ex6 = new TApplicationException(6, "Internal error processing getDuration");
                        oprot.writeMessageBegin(new TMessage("getDuration", (byte) 3, seqid));
                        ex6.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getDuration", (byte) 2, seqid));
                    result6.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("getStatus")) {
                    // Struct result: no presence flag is needed, because GetStatusResult.write
                    // tests success for null.
                    new GetStatusArgs().read(iprot);
                    iprot.readMessageEnd();
                    GetStatusResult result7 = new GetStatusResult();
                    try {
                        // A null return from the handler produces a reply with neither field,
                        // which the client reports as code 5.
                        result7.success = this.handler.getStatus();
                    } catch (PlayerException e7) {
                        result7.error = e7;
                    } catch (Throwable th7) {
                        TApplicationException ex7 = new TApplicationException(6, "Internal error processing getStatus");
                        oprot.writeMessageBegin(new TMessage("getStatus", (byte) 3, seqid));
                        ex7.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getStatus", (byte) 2, seqid));
                    result7.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("isMimeTypeSupported")) {
                    // Reads the MIME type string from field 1; if absent, the handler receives
                    // null.
                    IsMimeTypeSupportedArgs args3 = new IsMimeTypeSupportedArgs();
                    args3.read(iprot);
                    iprot.readMessageEnd();
                    IsMimeTypeSupportedResult result8 = new IsMimeTypeSupportedResult();
                    try {
                        // The boolean answer goes to field 0 with its flag set, so false is sent
                        // as well as true.
                        result8.success = this.handler.isMimeTypeSupported(args3.mimeType);
                        result8.issetBitfield[0] = true;
                    } catch (PlayerException e8) {
                        result8.error = e8;
                    } catch (Throwable th8) {
                        TApplicationException ex8 = new TApplicationException(6, "Internal error processing isMimeTypeSupported");
                        oprot.writeMessageBegin(new TMessage("isMimeTypeSupported", (byte) 3, seqid));
                        ex8.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("isMimeTypeSupported", (byte) 2, seqid));
                    result8.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("pause")) {
                    // No arguments, no return: the reply is an empty PauseResult unless the
                    // handler throws PlayerException.
                    new PauseArgs().read(iprot);
                    iprot.readMessageEnd();
                    PauseResult result9 = new PauseResult();
                    try {
                        this.handler.pause();
                    } catch (PlayerException e9) {
                        result9.error = e9;
                    } catch (Throwable th9) {
                        TApplicationException ex9 = new TApplicationException(6, "Internal error processing pause");
                        oprot.writeMessageBegin(new TMessage("pause", (byte) 3, seqid));
                        ex9.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("pause", (byte) 2, seqid));
                    result9.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("play")) {
                    // Same shape as the pause branch under the name play; only the handler method
                    // differs.
                    new PlayArgs().read(iprot);
                    iprot.readMessageEnd();
                    PlayResult result10 = new PlayResult();
                    try {
                        this.handler.play();
                    } catch (PlayerException e10) {
                        result10.error = e10;
                    } catch (Throwable th10) {
                        TApplicationException ex10 = new TApplicationException(6, "Internal error processing play");
                        oprot.writeMessageBegin(new TMessage("play", (byte) 3, seqid));
                        ex10.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("play", (byte) 2, seqid));
                    result10.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("stop")) {
                    // Same shape as the pause branch under the name stop.
                    new StopArgs().read(iprot);
                    iprot.readMessageEnd();
                    StopResult result11 = new StopResult();
                    try {
                        this.handler.stop();
                    } catch (PlayerException e11) {
                        result11.error = e11;
                    } catch (Throwable th11) {
                        TApplicationException ex11 = new TApplicationException(6, "Internal error processing stop");
                        oprot.writeMessageBegin(new TMessage("stop", (byte) 3, seqid));
                        ex11.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("stop", (byte) 2, seqid));
                    result11.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("seek")) {
                    // Seek decodes two fields: the mode from an i32 through PathType.findByValue
                    // and the position from an i64.
                    SeekArgs args4 = new SeekArgs();
                    args4.read(iprot);
                    iprot.readMessageEnd();
                    SeekResult result12 = new SeekResult();
                    try {
                        // Either argument holds its default if absent from the request: a null
                        // mode or a position of 0.
                        this.handler.seek(args4.seekMode, args4.positionMilliseconds);
                    } catch (PlayerException e12) {
                        result12.error = e12;
                    } catch (Throwable th12) {
                        TApplicationException ex12 = new TApplicationException(6, "Internal error processing seek");
                        oprot.writeMessageBegin(new TMessage("seek", (byte) 3, seqid));
                        ex12.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("seek", (byte) 2, seqid));
                    result12.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("setMediaSource")) {
                    // The five arguments are passed in field order 1 to 5; missing strings arrive
                    // as null and missing booleans as false.
                    SetMediaSourceArgs args5 = new SetMediaSourceArgs();
                    args5.read(iprot);
                    iprot.readMessageEnd();
                    SetMediaSourceResult result13 = new SetMediaSourceResult();
                    try {
                        this.handler.setMediaSource(args5.source, args5.metadataJson, args5.autoPlay, args5.playInBg, args5.info);
                    } catch (PlayerException e13) {
                        result13.error = e13;
                    } catch (Throwable th13) {
                        TApplicationException ex13 = new TApplicationException(6, "Internal error processing setMediaSource");
                        oprot.writeMessageBegin(new TMessage("setMediaSource", (byte) 3, seqid));
                        ex13.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setMediaSource", (byte) 2, seqid));
                    result13.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("setPlayerStyle")) {
                    // Forwards the style string, null if field 1 was absent.
                    SetPlayerStyleArgs args6 = new SetPlayerStyleArgs();
                    args6.read(iprot);
                    iprot.readMessageEnd();
                    SetPlayerStyleResult result14 = new SetPlayerStyleResult();
                    try {
                        this.handler.setPlayerStyle(args6.styleJson);
                    } catch (PlayerException e14) {
                        result14.error = e14;
                    } catch (Throwable th14) {
                        TApplicationException ex14 = new TApplicationException(6, "Internal error processing setPlayerStyle");
                        oprot.writeMessageBegin(new TMessage("setPlayerStyle", (byte) 3, seqid));
                        ex14.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setPlayerStyle", (byte) 2, seqid));
                    result14.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("addStatusCallback")) {
                    // The callback argument is a DeviceCallback struct decoded from field 1.
                    AddStatusCallbackArgs args7 = new AddStatusCallbackArgs();
                    args7.read(iprot);
                    iprot.readMessageEnd();
                    AddStatusCallbackResult result15 = new AddStatusCallbackResult();
                    // Called without an inner try, because the interface method declares no
                    // PlayerException and the result struct has no error field to fill.
                    this.handler.addStatusCallback(args7.callback);
                    oprot.writeMessageBegin(new TMessage("addStatusCallback", (byte) 2, seqid));
                    result15.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("removeStatusCallback")) {
                    // Mirror of addStatusCallback: decodes the same struct layout and sends an
                    // empty result.
                    RemoveStatusCallbackArgs args8 = new RemoveStatusCallbackArgs();
                    args8.read(iprot);
                    iprot.readMessageEnd();
                    RemoveStatusCallbackResult result16 = new RemoveStatusCallbackResult();
                    this.handler.removeStatusCallback(args8.callback);
                    oprot.writeMessageBegin(new TMessage("removeStatusCallback", (byte) 2, seqid));
                    result16.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("setPositionUpdateInterval")) {
                    // Passes the decoded i64 interval, or 0 if the field was absent.
                    SetPositionUpdateIntervalArgs args9 = new SetPositionUpdateIntervalArgs();
                    args9.read(iprot);
                    iprot.readMessageEnd();
                    SetPositionUpdateIntervalResult result17 = new SetPositionUpdateIntervalResult();
                    try {
                        this.handler.setPositionUpdateInterval(args9.freqMs);
                    } catch (PlayerException e15) {
                        result17.error = e15;
                    } catch (Throwable th15) {
                        TApplicationException ex15 = new TApplicationException(6, "Internal error processing setPositionUpdateInterval");
                        oprot.writeMessageBegin(new TMessage("setPositionUpdateInterval", (byte) 3, seqid));
                        ex15.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setPositionUpdateInterval", (byte) 2, seqid));
                    result17.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("sendCommand")) {
                    // Forwards the command string from field 1 and reports only a PlayerException
                    // back.
                    SendCommandArgs args10 = new SendCommandArgs();
                    args10.read(iprot);
                    iprot.readMessageEnd();
                    SendCommandResult result18 = new SendCommandResult();
                    try {
                        this.handler.sendCommand(args10.command);
                    } catch (PlayerException e16) {
                        result18.error = e16;
                    } catch (Throwable th16) {
                        TApplicationException ex16 = new TApplicationException(6, "Internal error processing sendCommand");
                        oprot.writeMessageBegin(new TMessage("sendCommand", (byte) 3, seqid));
                        ex16.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("sendCommand", (byte) 2, seqid));
                    result18.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else if (msg.name.equals("getMediaInfo")) {
                    // Struct result like getStatus; the media info goes to field 0 when non-null.
                    new GetMediaInfoArgs().read(iprot);
                    iprot.readMessageEnd();
                    GetMediaInfoResult result19 = new GetMediaInfoResult();
                    try {
                        result19.success = this.handler.getMediaInfo();
                    } catch (PlayerException e17) {
                        result19.error = e17;
                    } catch (Throwable th17) {
                        TApplicationException ex17 = new TApplicationException(6, "Internal error processing getMediaInfo");
                        oprot.writeMessageBegin(new TMessage("getMediaInfo", (byte) 3, seqid));
                        ex17.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getMediaInfo", (byte) 2, seqid));
                    result19.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                } else {
                    // For an unknown name the body is skipped as one struct (type 12), consuming
                    // every argument field so the next message starts cleanly.
                    TProtocolUtil.skip(iprot, (byte) 12);
                    iprot.readMessageEnd();
                    // Code 1 is Thrift's unknown-method error. Example: a call named foo gets the
                    // message Invalid method name: 'foo'.
                    TApplicationException ex18 = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    // Uses msg.seqid, the same value as seqid, so the caller can still match the
                    // reply to its request.
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    ex18.write(oprot);
                    oprot.writeMessageEnd();
                    reply = oprot.getTransport();
                }
                // One flush covers every branch that set reply; only after it does process report
                // success.
                reply.flush();
                // True even for the unknown-method reply, since that reply was written and flushed
                // normally.
                return true;
            } catch (TProtocolException e) {
                // Finishes the input message so the protocol is not left mid-message before the
                // error reply is written.
                iprot.readMessageEnd();
                // Code 7 is Thrift's protocol error; the exception's own message is forwarded to
                // the caller.
                TApplicationException ex = new TApplicationException(7, e.getMessage());
                // The reply keeps the request's name and seqid, so even a malformed call gets an
                // answer the client can match.
                oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, seqid));
                ex.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                // Returns false, the same signal the internal-error paths give.
                return false;
            }
        }
    }

    /**
     * Empty argument struct for getMediaInfo. Writing yields only a stop marker; reading skips any
     * fields a sender included until the stop marker.
     */
    public static final class GetMediaInfoArgs implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                // Type 0 is Thrift's field stop, the end of the struct.
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    // Unknown fields are skipped by their wire type, so a sender with extra fields
                    // is tolerated.
                    TProtocolUtil.skip(iprot, field.type);
                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("getMediaInfo_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of getMediaInfo: success in field 0 and a PlayerException in field 1, with at most one
     * of them written.
     */
    public static final class GetMediaInfoResult implements Serializable {
        /**
         * Field 1 of type 12 (struct); the name ue appears only in the descriptor, while ids and
         * types are what the reader matches.
         */
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        /**
         * Field 0 is where Thrift results put the return value; type 12 because PlayerMediaInfo is
         * a struct.
         */
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public PlayerException error;
        public PlayerMediaInfo success;

        /**
         * Both fields can be set here, but write sends only success when it is non-null.
         */
        public GetMediaInfoResult(PlayerMediaInfo success, PlayerException error) {
            this.success = success;
            this.error = error;
        }

        public GetMediaInfoResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Dispatches on field id; a known id with the wrong wire type is skipped instead
                // of misread.
                switch (field.id) {
                    case (byte) 0:
                        if (field.type == (byte) 12) {
                            // A fresh struct is built for each occurrence, so if field 0 arrived
                            // twice the last copy would win.
                            this.success = new PlayerMediaInfo();
                            this.success.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 1:
                        if (field.type == (byte) 12) {
                            this.error = new PlayerException();
                            this.error.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                // readFieldEnd follows every field, whether decoded or skipped.
                iprot.readFieldEnd();
            }
        }

        /**
         * Example: with both success and error set, only field 0 is written; with neither, the
         * struct holds just the stop marker, which the client turns into code 5.
         */
        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("getMediaInfo_result");
            oprot.writeStructBegin(struct);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument of sendCommand: one string in field 1, type 11. A null command is left out of the
     * message rather than written.
     */
    public static final class SendCommandArgs implements Serializable {
        private static final TField COMMAND_FIELD_DESC = new TField("command", (byte) 11, (short) 1);
        public String command;

        public SendCommandArgs(String command) {
            this.command = command;
        }

        public SendCommandArgs() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 11) {
                    // Covers both unknown ids and field 1 with a non-string type. Example: field 1
                    // sent as an i32 is skipped and command stays null.
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.command = iprot.readString();
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("sendCommand_args");
            oprot.writeStructBegin(struct);
            if (this.command != null) {
                oprot.writeFieldBegin(COMMAND_FIELD_DESC);
                oprot.writeString(this.command);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of sendCommand: only an optional PlayerException in field 1; an empty struct means
     * success.
     */
    public static final class SendCommandResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public SendCommandResult(PlayerException error) {
            this.error = error;
        }

        public SendCommandResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    // The exception is rebuilt from its wire fields through its own read, then
                    // thrown by the client.
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("sendCommand_result");
            oprot.writeStructBegin(struct);
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument of setPositionUpdateInterval: a single i64 in field 1 plus a presence flag.
     */
    public static final class SetPositionUpdateIntervalArgs implements Serializable {
        /**
         * Index of the freqMs flag in issetBitfield; the code uses the literal 0 where this would
         * apply.
         */
        private static final int FREQ_MS_ISSET_ID = 0;
        private static final TField FREQ_MS_FIELD_DESC = new TField("freqMs", (byte) 10, (short) 1);
        /**
         * One flag per primitive field, because a long cannot be null to show absence; both
         * constructors allocate it.
         */
        private boolean[] issetBitfield;
        public long freqMs;

        public SetPositionUpdateIntervalArgs(long freqMs) {
            this.issetBitfield = new boolean[1];
            this.freqMs = freqMs;
            this.issetBitfield[0] = true;
        }

        /**
         * Used by the processor before read; freqMs stays 0 and its flag false until field 1 is
         * decoded.
         */
        public SetPositionUpdateIntervalArgs() {
            this.issetBitfield = new boolean[1];
        }

        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 10) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.freqMs = iprot.readI64();
                    this.issetBitfield[0] = true;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("setPositionUpdateInterval_args");
            oprot.writeStructBegin(struct);
            // The field is written without consulting the flag, so freqMs is always present in the
            // message, even when it is 0.
            oprot.writeFieldBegin(FREQ_MS_FIELD_DESC);
            oprot.writeI64(this.freqMs);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of setPositionUpdateInterval, with the same layout as every void-method result here:
     * an optional PlayerException in field 1.
     */
    public static final class SetPositionUpdateIntervalResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public SetPositionUpdateIntervalResult(PlayerException error) {
            this.error = error;
        }

        public SetPositionUpdateIntervalResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("setPositionUpdateInterval_result");
            oprot.writeStructBegin(struct);
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Arguments of seek: the mode as an i32 enum value in field 1 and the position as an i64 in
     * field 2.
     */
    public static final class SeekArgs implements Serializable {
        /**
         * Index of the position flag; seekMode needs none because it is a reference and can be
         * null.
         */
        private static final int POSITION_MILLISECONDS_ISSET_ID = 0;
        private static final TField POSITION_MILLISECONDS_FIELD_DESC = new TField("positionMilliseconds", (byte) 10, (short) 2);
        private static final TField SEEK_MODE_FIELD_DESC = new TField("seekMode", (byte) 8, (short) 1);
        /**
         * Holds a single flag, for positionMilliseconds only.
         */
        private boolean[] issetBitfield;
        public long positionMilliseconds;
        public PathType seekMode;

        /**
         * The flag is set even when positionMilliseconds is 0, since the caller gave an explicit
         * value.
         */
        public SeekArgs(PathType seekMode, long positionMilliseconds) {
            this.issetBitfield = new boolean[1];
            this.seekMode = seekMode;
            this.positionMilliseconds = positionMilliseconds;
            this.issetBitfield[0] = true;
        }

        public SeekArgs() {
            this.issetBitfield = new boolean[1];
        }

        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // field.id is a short and the byte case labels widen to it, so ids 1 and 2 select
                // the two branches and every other id is skipped.
                switch (field.id) {
                    case (byte) 1:
                        if (field.type == (byte) 8) {
                            // The enum is rebuilt from its integer with PathType.findByValue, the
                            // counterpart of getValue on write.
                            this.seekMode = PathType.findByValue(iprot.readI32());
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 2:
                        if (field.type == (byte) 10) {
                            this.positionMilliseconds = iprot.readI64();
                            this.issetBitfield[0] = true;
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("seek_args");
            oprot.writeStructBegin(struct);
            // The mode is optional on the wire; the position that follows is written in every
            // case.
            if (this.seekMode != null) {
                oprot.writeFieldBegin(SEEK_MODE_FIELD_DESC);
                oprot.writeI32(this.seekMode.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(POSITION_MILLISECONDS_FIELD_DESC);
            oprot.writeI64(this.positionMilliseconds);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of seek, carrying only an optional PlayerException in field 1.
     */
    public static final class SeekResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public SeekResult(PlayerException error) {
            this.error = error;
        }

        public SeekResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("seek_result");
            oprot.writeStructBegin(struct);
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument of addStatusCallback: a DeviceCallback struct as field 1, named "cb" in the
     * descriptor.
     */
    public static final class AddStatusCallbackArgs implements Serializable {
        /**
         * Field 1, type 12: the callback is written as a nested struct by its own write method.
         */
        private static final TField CALLBACK_FIELD_DESC = new TField("cb", (byte) 12, (short) 1);
        public DeviceCallback callback;

        public AddStatusCallbackArgs(DeviceCallback callback) {
            this.callback = callback;
        }

        public AddStatusCallbackArgs() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    // A new DeviceCallback is built from the wire data, and the handler receives
                    // this decoded value.
                    this.callback = new DeviceCallback();
                    this.callback.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("addStatusCallback_args");
            oprot.writeStructBegin(struct);
            // A null callback produces an args struct with no fields, and the server's handler
            // then receives null.
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply of addStatusCallback: write sends just the stop marker and read discards any
     * fields.
     */
    public static final class AddStatusCallbackResult implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("addStatusCallback_result");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Arguments of setMediaSource: strings in fields 1, 2 and 5 and booleans in fields 3 and 4,
     * with presence flags for the two booleans.
     */
    public static final class SetMediaSourceArgs implements Serializable {
        /**
         * Index 0 of issetBitfield records autoPlay; index 1 records playInBg.
         */
        private static final int AUTO_PLAY_ISSET_ID = 0;
        private static final int PLAY_IN_BG_ISSET_ID = 1;
        private static final TField AUTO_PLAY_FIELD_DESC = new TField("autoPlay", (byte) 2, (short) 3);
        private static final TField INFO_FIELD_DESC = new TField("info", (byte) 11, (short) 5);
        private static final TField METADATA_FIELD_DESC = new TField("metadataJson", (byte) 11, (short) 2);
        private static final TField PLAY_IN_BG_FIELD_DESC = new TField("playInBg", (byte) 2, (short) 4);
        private static final TField SOURCE_FIELD_DESC = new TField("source", (byte) 11, (short) 1);
        private boolean[] issetBitfield;
        public boolean autoPlay;
        public String info;
        public String metadataJson;
        public boolean playInBg;
        public String source;

        /**
         * Both boolean flags are set here; the strings need none because null marks them absent.
         */
        public SetMediaSourceArgs(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) {
            this.issetBitfield = new boolean[2];
            this.source = source;
            this.metadataJson = metadataJson;
            this.autoPlay = autoPlay;
            this.issetBitfield[0] = true;
            this.playInBg = playInBg;
            this.issetBitfield[1] = true;
            this.info = info;
        }

        public SetMediaSourceArgs() {
            this.issetBitfield = new boolean[2];
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Five id cases, each checking its wire type: 11 for strings, 2 for booleans;
                // anything else is skipped.
                switch (field.id) {
                    case (byte) 1:
                        if (field.type == (byte) 11) {
                            this.source = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 2:
                        if (field.type == (byte) 11) {
                            this.metadataJson = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 3:
                        if (field.type == (byte) 2) {
                            this.autoPlay = iprot.readBool();
                            // The flag is set only when field 3 arrived as a boolean, so a false
                            // sent by the client and a false left by default can be told apart.
                            this.issetBitfield[0] = true;
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 4:
                        if (field.type == (byte) 2) {
                            this.playInBg = iprot.readBool();
                            this.issetBitfield[1] = true;
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 5:
                        if (field.type == (byte) 11) {
                            this.info = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order. Example: source a, metadataJson null, autoPlay true, playInBg
         * false, info null gives fields 1, 3 and 4, then the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("setMediaSource_args");
            oprot.writeStructBegin(struct);
            if (this.source != null) {
                oprot.writeFieldBegin(SOURCE_FIELD_DESC);
                oprot.writeString(this.source);
                oprot.writeFieldEnd();
            }
            if (this.metadataJson != null) {
                oprot.writeFieldBegin(METADATA_FIELD_DESC);
                oprot.writeString(this.metadataJson);
                oprot.writeFieldEnd();
            }
            // Booleans are written without checking their flags, so both always appear in the
            // message.
            oprot.writeFieldBegin(AUTO_PLAY_FIELD_DESC);
            oprot.writeBool(this.autoPlay);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PLAY_IN_BG_FIELD_DESC);
            oprot.writeBool(this.playInBg);
            oprot.writeFieldEnd();
            if (this.info != null) {
                oprot.writeFieldBegin(INFO_FIELD_DESC);
                oprot.writeString(this.info);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of setMediaSource, with only an optional PlayerException in field 1.
     */
    public static final class SetMediaSourceResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public SetMediaSourceResult(PlayerException error) {
            this.error = error;
        }

        public SetMediaSourceResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("setMediaSource_result");
            oprot.writeStructBegin(struct);
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument of setMute: one boolean in field 1 with a presence flag.
     */
    public static final class SetMuteArgs implements Serializable {
        private static final int MUTE_ISSET_ID = 0;
        private static final TField MUTE_FIELD_DESC = new TField("mute", (byte) 2, (short) 1);
        private boolean[] issetBitfield;
        public boolean mute;

        public SetMuteArgs(boolean mute) {
            this.issetBitfield = new boolean[1];
            this.mute = mute;
            this.issetBitfield[0] = true;
        }

        public SetMuteArgs() {
            this.issetBitfield = new boolean[1];
        }

        public void read(TProtocol iprot) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 2) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    // Decoded only when id 1 arrives as a boolean; any other field is skipped.
                    this.mute = iprot.readBool();
                    this.issetBitfield[0] = true;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("setMute_args");
            oprot.writeStructBegin(struct);
            // Always written, so a false mute is sent explicitly.
            oprot.writeFieldBegin(MUTE_FIELD_DESC);
            oprot.writeBool(this.mute);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of setMute; an empty struct means the handler returned without a PlayerException.
     */
    public static final class SetMuteResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public SetMuteResult(PlayerException error) {
            this.error = error;
        }

        public SetMuteResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("setMute_result");
            oprot.writeStructBegin(struct);
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument of isMimeTypeSupported: one optional string in field 1.
     */
    public static final class IsMimeTypeSupportedArgs implements Serializable {
        private static final TField MIME_TYPE_FIELD_DESC = new TField("mimeType", (byte) 11, (short) 1);
        public String mimeType;

        public IsMimeTypeSupportedArgs(String mimeType) {
            this.mimeType = mimeType;
        }

        public IsMimeTypeSupportedArgs() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 11) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.mimeType = iprot.readString();
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("isMimeTypeSupported_args");
            oprot.writeStructBegin(struct);
            if (this.mimeType != null) {
                oprot.writeFieldBegin(MIME_TYPE_FIELD_DESC);
                oprot.writeString(this.mimeType);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of isMimeTypeSupported: a boolean in field 0 with a presence flag, or a
     * PlayerException in field 1.
     */
    public static final class IsMimeTypeSupportedResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short) 0);
        public PlayerException error;
        /**
         * Only slot 0 is used; it tells a real false answer from no answer.
         */
        private boolean[] issetBitfield;
        public boolean success;

        /**
         * Marks success present even if error is also given; write then drops the error.
         */
        public IsMimeTypeSupportedResult(boolean success, PlayerException error) {
            this.issetBitfield = new boolean[1];
            this.success = success;
            this.issetBitfield[0] = true;
            this.error = error;
        }

        public IsMimeTypeSupportedResult() {
            this.issetBitfield = new boolean[1];
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Id 0 takes the boolean and id 1 the exception struct; anything else is skipped.
                switch (field.id) {
                    case (byte) 0:
                        if (field.type == (byte) 2) {
                            this.success = iprot.readBool();
                            this.issetBitfield[0] = true;
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 1:
                        if (field.type == (byte) 12) {
                            this.error = new PlayerException();
                            this.error.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("isMimeTypeSupported_result");
            oprot.writeStructBegin(struct);
            // Success wins when its flag is set; the error is written only if no answer was
            // recorded.
            if (this.issetBitfield[0]) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument of removeStatusCallback. It has the same layout as AddStatusCallbackArgs: a
     * DeviceCallback struct as field 1.
     */
    public static final class RemoveStatusCallbackArgs implements Serializable {
        /**
         * Same id, type and descriptor name as in AddStatusCallbackArgs, so both calls encode the
         * callback identically.
         */
        private static final TField CALLBACK_FIELD_DESC = new TField("cb", (byte) 12, (short) 1);
        public DeviceCallback callback;

        public RemoveStatusCallbackArgs(DeviceCallback callback) {
            this.callback = callback;
        }

        public RemoveStatusCallbackArgs() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    // As in the add case, field 1 is decoded only when it arrives as a struct;
                    // otherwise callback stays null.
                    this.callback = new DeviceCallback();
                    this.callback.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("removeStatusCallback_args");
            oprot.writeStructBegin(struct);
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty reply of removeStatusCallback, the same as the add case.
     */
    public static final class RemoveStatusCallbackResult implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("removeStatusCallback_result");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument of setPlayerStyle: one optional string in field 1, written only when non-null.
     */
    public static final class SetPlayerStyleArgs implements Serializable {
        private static final TField STYLE_JSON_FIELD_DESC = new TField("styleJson", (byte) 11, (short) 1);
        public String styleJson;

        public SetPlayerStyleArgs(String styleJson) {
            this.styleJson = styleJson;
        }

        public SetPlayerStyleArgs() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 11) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.styleJson = iprot.readString();
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("setPlayerStyle_args");
            oprot.writeStructBegin(struct);
            if (this.styleJson != null) {
                oprot.writeFieldBegin(STYLE_JSON_FIELD_DESC);
                oprot.writeString(this.styleJson);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of setPlayerStyle, with only an optional PlayerException.
     */
    public static final class SetPlayerStyleResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public SetPlayerStyleResult(PlayerException error) {
            this.error = error;
        }

        public SetPlayerStyleResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("setPlayerStyle_result");
            oprot.writeStructBegin(struct);
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty argument struct for getVolume; only the stop marker is written.
     */
    public static final class GetVolumeArgs implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("getVolume_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of getVolume: a double in field 0 with a presence flag, or a PlayerException in field
     * 1.
     */
    public static final class GetVolumeResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        /**
         * Type 4 is Thrift's double, matching readDouble and writeDouble below.
         */
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 4, (short) 0);
        public PlayerException error;
        private boolean[] issetBitfield;
        public double success;

        /**
         * Example: GetVolumeResult(0.5, e) writes field 0 with 0.5 and drops e, because write
         * prefers success.
         */
        public GetVolumeResult(double success, PlayerException error) {
            this.issetBitfield = new boolean[1];
            this.success = success;
            this.issetBitfield[0] = true;
            this.error = error;
        }

        public GetVolumeResult() {
            this.issetBitfield = new boolean[1];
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
                    case (byte) 0:
                        if (field.type == (byte) 4) {
                            this.success = iprot.readDouble();
                            this.issetBitfield[0] = true;
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 1:
                        if (field.type == (byte) 12) {
                            this.error = new PlayerException();
                            this.error.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("getVolume_result");
            oprot.writeStructBegin(struct);
            // A result built by the no-argument constructor with neither field set writes only the
            // stop marker.
            if (this.issetBitfield[0]) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeDouble(this.success);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty argument struct for getDuration.
     */
    public static final class GetDurationArgs implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("getDuration_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of getDuration: an i64 in field 0 with a presence flag, or a PlayerException in field
     * 1.
     */
    public static final class GetDurationResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 10, (short) 0);
        public PlayerException error;
        private boolean[] issetBitfield;
        public long success;

        public GetDurationResult(long success, PlayerException error) {
            this.issetBitfield = new boolean[1];
            this.success = success;
            this.issetBitfield[0] = true;
            this.error = error;
        }

        public GetDurationResult() {
            this.issetBitfield = new boolean[1];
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
                    case (byte) 0:
                        if (field.type == (byte) 10) {
                            // Decoded only as type 10, an i64; the flag is set with it so the
                            // client can return a duration of 0.
                            this.success = iprot.readI64();
                            this.issetBitfield[0] = true;
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 1:
                        if (field.type == (byte) 12) {
                            this.error = new PlayerException();
                            this.error.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("getDuration_result");
            oprot.writeStructBegin(struct);
            // The flag, not the value, decides whether field 0 is written, so a duration of 0 is
            // still sent.
            if (this.issetBitfield[0]) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI64(this.success);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty argument struct for play.
     */
    public static final class PlayArgs implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("play_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of play, holding only an optional PlayerException in field 1.
     */
    public static final class PlayResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public PlayResult(PlayerException error) {
            this.error = error;
        }

        public PlayResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("play_result");
            oprot.writeStructBegin(struct);
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty argument struct for pause.
     */
    public static final class PauseArgs implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("pause_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of pause, holding only an optional PlayerException in field 1.
     */
    public static final class PauseResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public PauseResult(PlayerException error) {
            this.error = error;
        }

        public PauseResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("pause_result");
            oprot.writeStructBegin(struct);
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty argument struct for stop.
     */
    public static final class StopArgs implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("stop_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of stop, holding only an optional PlayerException in field 1.
     */
    public static final class StopResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public StopResult(PlayerException error) {
            this.error = error;
        }

        public StopResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("stop_result");
            oprot.writeStructBegin(struct);
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty argument struct for getStatus.
     */
    public static final class GetStatusArgs implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("getStatus_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of getStatus: a PlayerStatus struct in field 0 or a PlayerException in field 1, with
     * no presence flag since both are references.
     */
    public static final class GetStatusResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        /**
         * Type 12 because PlayerStatus is itself a struct with its own read and write.
         */
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        public PlayerException error;
        public PlayerStatus success;

        public GetStatusResult(PlayerStatus success, PlayerException error) {
            this.success = success;
            this.error = error;
        }

        public GetStatusResult() {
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
                    case (byte) 0:
                        if (field.type == (byte) 12) {
                            // A fresh PlayerStatus is built and filled by its own read method.
                            this.success = new PlayerStatus();
                            this.success.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 1:
                        if (field.type == (byte) 12) {
                            this.error = new PlayerException();
                            this.error.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("getStatus_result");
            oprot.writeStructBegin(struct);
            // A null status with no error writes an empty result, which the client reports as code
            // 5.
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty argument struct for getPosition.
     */
    public static final class GetPositionArgs implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("getPosition_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of getPosition: an i64 in field 0 with a presence flag, or a PlayerException in field
     * 1.
     */
    public static final class GetPositionResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 10, (short) 0);
        public PlayerException error;
        private boolean[] issetBitfield;
        public long success;

        public GetPositionResult(long success, PlayerException error) {
            this.issetBitfield = new boolean[1];
            this.success = success;
            this.issetBitfield[0] = true;
            this.error = error;
        }

        public GetPositionResult() {
            this.issetBitfield = new boolean[1];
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
                    case (byte) 0:
                        if (field.type == (byte) 10) {
                            // Decoded only as type 10, an i64, with the flag set alongside so that
                            // position 0 is returned as a value.
                            this.success = iprot.readI64();
                            this.issetBitfield[0] = true;
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 1:
                        if (field.type == (byte) 12) {
                            this.error = new PlayerException();
                            this.error.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("getPosition_result");
            oprot.writeStructBegin(struct);
            // Field 0 is written whenever the flag is set, regardless of the stored value.
            if (this.issetBitfield[0]) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI64(this.success);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Empty argument struct for isMute.
     */
    public static final class IsMuteArgs implements Serializable {
        public void read(TProtocol iprot) throws org.apache.thrift.TException {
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

        public void write(TProtocol oprot) throws org.apache.thrift.TException {
            TStruct struct = new TStruct("isMute_args");
            oprot.writeStructBegin(struct);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of isMute: a boolean in field 0 with a presence flag, or a PlayerException in field 1.
     */
    public static final class IsMuteResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short) 0);
        public PlayerException error;
        private boolean[] issetBitfield;
        public boolean success;

        public IsMuteResult(boolean success, PlayerException error) {
            this.issetBitfield = new boolean[1];
            this.success = success;
            this.issetBitfield[0] = true;
            this.error = error;
        }

        public IsMuteResult() {
            this.issetBitfield = new boolean[1];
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
                    case (byte) 0:
                        if (field.type == (byte) 2) {
                            // Decoded only as type 2, a boolean; the flag lets the client return
                            // false as a real answer.
                            this.success = iprot.readBool();
                            this.issetBitfield[0] = true;
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    case (byte) 1:
                        if (field.type == (byte) 12) {
                            this.error = new PlayerException();
                            this.error.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("isMute_result");
            oprot.writeStructBegin(struct);
            // Success wins when flagged; the error is written only when no answer was recorded.
            if (this.issetBitfield[0]) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument of setVolume: one double in field 1 with a presence flag.
     */
    public static final class SetVolumeArgs implements Serializable {
        private static final int VOLUME_ISSET_ID = 0;
        /**
         * Type 4 is Thrift's double, so the volume travels with full double precision.
         */
        private static final TField VOLUME_FIELD_DESC = new TField("volume", (byte) 4, (short) 1);
        private boolean[] issetBitfield;
        public double volume;

        public SetVolumeArgs(double volume) {
            this.issetBitfield = new boolean[1];
            this.volume = volume;
            this.issetBitfield[0] = true;
        }

        public SetVolumeArgs() {
            this.issetBitfield = new boolean[1];
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 4) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    // Decoded only when id 1 arrives as a double; any other field is skipped and
                    // volume keeps 0.0.
                    this.volume = iprot.readDouble();
                    this.issetBitfield[0] = true;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("setVolume_args");
            oprot.writeStructBegin(struct);
            // Always written, so a volume of 0.0 is sent explicitly.
            oprot.writeFieldBegin(VOLUME_FIELD_DESC);
            oprot.writeDouble(this.volume);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply of setVolume; an empty struct means the handler returned without a PlayerException.
     */
    public static final class SetVolumeResult implements Serializable {
        private static final TField ERROR_FIELD_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException error;

        public SetVolumeResult(PlayerException error) {
            this.error = error;
        }

        public SetVolumeResult() {
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (field.id != (short) 1 || field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    this.error = new PlayerException();
                    this.error.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("setVolume_result");
            oprot.writeStructBegin(struct);
            // Field 1 appears only when the handler threw PlayerException; otherwise the result is
            // just the stop marker.
            if (this.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
