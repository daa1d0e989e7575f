package com.amazon.whisperlink.services.transfer;

import com.amazon.whisperlink.transfer.DataReceiver.DataReceiverIface;
import com.amazon.whisperlink.transfer.DataReceiver;
import com.amazon.whisperlink.transfer.Session;
import com.amazon.whisperlink.services.BaseCallbackService;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.Log2;

import java.io.IOException;

import org.apache.thrift.TProcessor;

/**
 * The service that receives data for a specified session. The client should use the
 * {@link #setSession(Session)} method to inform the session that needs to be used 
 * to monitor the transfers against. Calling this method will inform the service that 
 * the client is ready to receive bytes and inform the client of transfer completion 
 * through the {@link SessionListener}.
 *
 */
public class DataRequesterService extends BaseCallbackService implements DataReceiverIface {
    private static final String TAG = "DataRequesterService";
    /**
     * Null until setSession. While it is null, neither completion nor overflow is detected.
     */
    private Session session;
    private long bytesReceived;
    private boolean complete;
    private boolean failed;
    private SessionListener listener;
    private DataWriter writer;
    
    /**
     * Constructs a {@link DataRequesterService}
     * @param writer The {@link DataWriter} instance that is used to write bytes to
     */
    public DataRequesterService(DataWriter writer) {
        this.writer = writer;
        this.bytesReceived = 0;
        this.complete = false;
    }
    
    /**
     * Listener interface that is passed to the DataRequesterService for being informed
     * of transfer completion
     *
     */
    public interface SessionListener {
        /**
         * Informs that the session has completed. All parts of the session have been
         * transferred.
         * @param session The session that has completed
         */
        void onSessionComplete(Session session);

        /**
         * Informs that the session has ended but not all of its bytes reached the writer: a write
         * or the close of the writer failed.
         * @param session The session that has failed
         */
        void onSessionFailed(Session session);
    }
    
    private boolean isSessionFinished() {
        // Exact equality: completion fires only when the count lands on totalBytes. A count that
        // passes it is only reported as overflow.
        return session != null && session.totalBytes == bytesReceived;
    }
    
    private boolean isOverflowing() {
        return session != null && bytesReceived > session.totalBytes;
    }
    
    /**
     * The writer is closed before complete is set. The listener runs on another thread, so the
     * receiveData call that finished the session does not wait for it. It hears onSessionFailed
     * instead when a write or the close failed.
     */
    private void onTransferComplete() {
        Log2.debug(TAG, "Transfer complete for session :" + session);
        try {
            writer.close();
        } catch (IOException e) {
            Log2.error(TAG, "Exception when closing writer", e);
            failed = true;
        }
        this.complete = true;
        if (listener != null) {
            AsyncExecutor.execute("DataRequesterService_init", new Runnable() {
                @Override
                public void run() {
                    if (failed) {
                        listener.onSessionFailed(session);
                    } else {
                        listener.onSessionComplete(session);
                    }
                }
                
            });        
        }
    }

    /**
     * Called after each chunk and from setSession. Bytes that arrived before setSession are
     * counted then, and a totalBytes of 0 completes on setSession.
     */
    private void checkProgress() {
        if (isOverflowing()) {
            Log2.warning(TAG, "Transfer for session :" + session + " has exceeded. Total received :"
                    + bytesReceived);
        }
        if (isSessionFinished()) {
            onTransferComplete();
        }
    }

    public TProcessor getProcessor() {
        return new DataReceiver.Processor<DataRequesterService>(this);
    }

    /**
     * Sets the session in the {@link DataRequesterService}
     * @param session The session instance to set in the requester. Once the session is
     * set, the client should be ready to receive data
     */
    public void setSession(Session session) {
        this.session = session;
        checkProgress();
    }
    
    @Override
    public void receiveData(Session session, long index, byte[] data) {
        // The index is only logged. Chunks are written in arrival order.
        Log2.debug(TAG, "Receiving data for session :" + session + ": start byte :" + index);
        // After completion the writer is already closed, so later chunks are dropped.
        if (complete) {
            Log2.warning(TAG, "Transfer for session :" + session
                    + " has completed. Ignoring data received after completion");
            return;
        }
        // A null fragment is logged and not counted.
        if (data == null) {
            Log2.error(TAG, "data fragment did not have enough bytes");
        } else {
            Log2.debug(TAG, "Bytes length :" + data.length);
            try {
                writer.write(data);
            } catch (IOException e) {
                Log2.error(TAG, "Exception when writing bytes", e);
                failed = true;
            }
            // The count grows even when the write threw, so the session still ends when all bytes
            // have arrived, and the listener then hears that it failed.
            this.bytesReceived += data.length;
            Log2.debug(TAG, "Bytes received so far :" + this.bytesReceived);
            checkProgress();
        }
    }

    /**
     * Sets a session listener in the DataRequesterService.
     * @param listener The session lister instance
     */
    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public Object getImplementation() {
        return this;
    }
}
