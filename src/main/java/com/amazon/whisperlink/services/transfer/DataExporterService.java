/*
 * Serves files as byte streams to remote requesters. registerService maps a service id to a
 * DataProvider. initiateTransfer finds the provider for the requested service, opens a DataReader
 * through the ReaderFactory, and starts an ExportTask on AsyncExecutor. The task connects to the
 * requester's callback service and pushes fixed-size chunks through receiveData until the reader
 * runs dry, a chunk fails, or cancelTransfer clears its flag. activeTransfers links session ids to
 * running tasks so cancelTransfer can find them, and registerWithRegistrar advertises the provider
 * ids registered so far.
 */
package com.amazon.whisperlink.services.transfer;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.activity.BasicActivityKey;
import com.amazon.whisperlink.transfer.DataReceiver;
import com.amazon.whisperlink.transfer.DataReceiver.DataReceiverIface;
import com.amazon.whisperlink.transfer.Session;
import com.amazon.whisperlink.transfer.TransferService;
import com.amazon.whisperlink.transfer.TransferService.TransferIface;
import com.amazon.whisperlink.services.BaseCallbackService;
import com.amazon.whisperlink.services.DataProvider;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.HashUtils;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.TaskExecutor.CancellableTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TProcessor;

/**
 * The service that is used to export data as bytes. As part of initiating the transfer, a
 * {@link Session} is returned to the caller. The
 * {@link #cancelTransfer(int)} method can be used to stop the transfer of a session. All transfers are 
 * sent to the requester's callback service using the
 * {@link DataReceiverIface#receiveData(Session, long, byte[])} 
 * interface.
 *
 */
public class DataExporterService extends BaseCallbackService implements TransferIface {
    private static final String TAG = "DataExporterService";
    /**
     * Keyed by the full sid given to registerService; initiateTransfer looks providers up by the
     * serviceId parsed out of the requested sid.
     */
    private Map<String, DataProvider> providers = new HashMap<String, DataProvider>();
    /**
     * Concurrent because caller threads add and look up entries while the completion listener
     * removes them from the worker thread.
     */
    private Map<Integer, ExportTask> activeTransfers = new ConcurrentHashMap<Integer, ExportTask>();
    private ReaderFactory readerFactory;
    /**
     * The first session id is a random value from 0 to 100 inclusive, since Math.round can reach
     * 100. Each initiateTransfer that gets this far then takes the next integer.
     */
    private int nextSessionId = (int)Math.round(HashUtils.random.nextDouble() * 100);
    /**
     * Set to true by the first registerService call and never cleared.
     */
    private volatile boolean started;
    
    /**
     * Returns an instance of {@link DataExporterService}
     * @param readerFactory {@link ReaderFactory} instance used to obtain {@link DataReader} instances
     * for transfer
     */
    public DataExporterService(ReaderFactory readerFactory) {
        this.readerFactory = readerFactory;
    }
    
    /*
     * Trivial listener that is passed to the ExportTask so that it can notify the service
     * of completion.
     */
    private static interface CompletionListener {
        /**
         * Callback indicating that the transfer has completed
         * @param session The session that indicates the transfer
         */
        void onComplete(TransferSession session);
    }
    
    /*
     * Class used internally for managing the tasks. Adds the required
     * offset information and the session that will be returned to the caller.
     */
    private static class TransferSession {
        private Session transfer;
        /**
         * Count of bytes already sent. receiveData is given offset + 1, so chunk indices are
         * one-based.
         */
        private long offset;

        public Session getTransfer() {
            return transfer;
        }

        public void setOffset(long offset) {
            this.offset = offset;
        }
        
        public long getOffset() {
            return offset;
        }
    }
    
    @Override
    public Session initiateTransfer(Description service, String key, DeviceCallback requester) {
        Log2.debug(TAG, "Initiate transfer for :" + service + ": key :" + key + ": requester :" 
                + NetUtils.describeUserListener(requester));
        if (service == null) {
            return null;
        }
        // Each missing piece along this chain (description, parsed key, serviceId, provider, file
        // path) makes the call return null rather than throw.
        BasicActivityKey decomposedKey = NetUtils.parseActivityKey(service.sid);
        Log2.debug(TAG, "key after decomposing :" + decomposedKey);
        if (decomposedKey == null) {
            return null;
        }
        if (decomposedKey.serviceId == null) {
            return null;
        }
        DataProvider provider = providers.get(decomposedKey.serviceId);
        Log2.debug(TAG, "provider for service :" + provider);
        if (provider == null) {
            return null;
        }
        String filePath = provider.getFilePath(key);
        Log2.debug(TAG, "File PATH obtained is :" + filePath);
        if (filePath == null) {
            return null;
        }
        final Session session = new Session();
        session.dataExporter = requester;
        session.dataKey = key;
        // The id is consumed here, so a later reader failure leaves a gap in the id sequence.
        session.sessionId = nextSessionId++;
        session.totalBytes = 0;
        final TransferSession internalSess = new TransferSession();
        internalSess.transfer = session;
        internalSess.offset = 0;
        DataReader fileReader;
        try {
            fileReader = readerFactory.createReader(filePath);
            // totalBytes comes from the reader's reported size; the receiving side compares its
            // byte count with this value to detect completion.
            session.totalBytes = fileReader.getSize();
        } catch (IOException e) {
            Log2.error(TAG, "Exception when getting a reader instance for :" + filePath +
                    ". Message :" + e.getMessage(), e);
            // For example, FileDataReader throws when the file is missing or unreadable, and the
            // requester then gets null instead of a session.
            return null;
        }
        ExportTask task;
        try {
        // The constructor throws IllegalArgumentException when the requester has no device or
        // callback service.
        task = new ExportTask(internalSess, fileReader, new CompletionListener() {
            @Override
            public void onComplete(TransferSession session) {
                Log2.debug(TAG, "Transfer completed :" + session.transfer + 
                        ": total :" + (session.offset));
                // Runs on the worker thread once the send loop exits. After this, cancelTransfer
                // for this id finds nothing.
                activeTransfers.remove(session.transfer.sessionId);
            }
        });
        } catch (IllegalArgumentException e) {
            try {
                // The reader is already open at this point, so it is closed before rethrowing to
                // keep the file handle from staying open.
                fileReader.close();
            } catch (IOException ioe) {
                Log2.error(TAG, "Exception when closing reader", ioe);
            }
            throw e;
        }
        // Stored before the task starts, so a cancelTransfer issued right after this method
        // returns still finds the task.
        activeTransfers.put(session.sessionId, task);
        AsyncExecutor.execute("DataExporterService_worker", task);
        return session;
    }
    
    /*
     * The ExportTask that handles the transfer of data in chunks to the destination
     * using the DataReceiver interface.
     */
    private static class ExportTask extends CancellableTask  {
        /**
         * Chunk size. For example, a 2500-byte file goes out as 1024, 1024 and 452 bytes at
         * indices 1, 1025 and 2049.
         */
        private static final int BUFFER_SIZE = 1024;
        private TransferSession session;
        private DataReader reader;
        /**
         * Volatile because cancel runs on another thread. The flag is only checked between chunks,
         * so a chunk already being sent still completes.
         */
        private volatile boolean active;
        private CompletionListener listener;
        private DeviceInfo destDevice = null;
        private Description destService = null;

        public ExportTask(TransferSession session, DataReader reader,
                CompletionListener listener) {
            this.session = session;
            this.active = true;
            this.reader = reader;
            this.listener = listener;
            if (session.transfer.dataExporter != null) {
                destDevice = session.transfer.dataExporter.device;
                destService = session.transfer.dataExporter.callbackService;
            }
            if (destDevice == null) {
                throw new IllegalArgumentException("Destination device cannot be null");
            }
            if (destService == null) {
                throw new IllegalArgumentException("Destination service cannot be null");
            }
        }
        
        public void cancel() {
            Log2.debug(TAG, "Interrupted for :" + session.transfer);
            this.active = false;
        }
        
        public void run() {
            Log2.debug(TAG, "Starting transfer for :" + destService +
                    ": device :" + this.destDevice + ": session :" + session.transfer);
            ClientConnection<DataReceiverIface, DataReceiver.Client> connection =
                new ClientConnection<DataReceiverIface, DataReceiver.Client>(this.destDevice, this.destService,
                        new DataReceiver.Client.Factory());
            byte[] buf = new byte[BUFFER_SIZE];
            // Holds the byte count of the last read, not the session offset. A value of zero or
            // below (-1 at end of stream) ends the loop.
            int offset = 0;
            try {
                DataReceiverIface destClient = connection.connect();
                // Failures on a single chunk are logged and end the loop
                do {
                    try {
                        offset = reader.read(buf);
                        Log2.debug(TAG, "Bytes read from reader :" + offset);
                        if (offset > 0) {
                            destClient.receiveData(session.getTransfer(),
                                    (session.getOffset() + 1), Arrays.copyOf(buf, offset));
                            // The offset only advances after receiveData returns, so a chunk that
                            // failed to send is not counted.
                            session.setOffset(session.getOffset() + offset);
                            Log2.debug(TAG, "Bytes transferred so far :" + session.getOffset() + ". Total bytes :" 
                                    + session.getTransfer().totalBytes);
                        }
                    } catch (IOException e) {
                        Log2.error(TAG, "Exception when reading from file", e);
                        // Zeroing the count ends the loop after any read or send error, and the
                        // completion listener still runs afterwards.
                        offset = 0;
                    } catch (org.apache.thrift.TException e) {
                        Log2.error(TAG, "Exception when contacting receiver to send bytes", e);
                        offset = 0;
                    }
                } while (active && offset > 0);
                // Reached when the loop ends at end of data, on a chunk error, or on cancel. It is
                // skipped when connect throws, in which case the task stays in activeTransfers.
                if (listener != null) {
                    this.listener.onComplete(session);
                }
            } catch (org.apache.thrift.TException e) {
                Log2.error(TAG, "Exception when connecting to destination", e);
            } finally {
                // Releases the connection and the reader on every path, including a failed
                // connect.
                connection.close();
                try {                
                    reader.close();
                } catch (IOException e) {
                    Log2.error(TAG, "Exception when closing reader", e);
                }
            }
        }
    }

    public TProcessor getProcessor() {
        return new TransferService.Processor<DataExporterService>(this);
    }
    
    @Override
    public void cancelTransfer(int sessId) {
        // Ids that are unknown or whose transfer has already finished are ignored without error.
        ExportTask task = activeTransfers.get(Integer.valueOf(sessId));
        if (task != null) {
            task.cancel();
        }
    }

    public void registerService(Description service, DataProvider instance) {
        // A later registration with the same sid replaces the earlier provider.
        this.providers.put(service.sid, instance);
        if (!this.started) {
            this.started = true;
        }
    }

    public Object getImplementation() {
        return this;
    }


    public boolean isStarted() {
        return started;
    }

    public void onShutdown() {
        // no-op
    }

    /**
     * Sends this service's callback description together with every provider sid registered so
     * far. Errors are only logged, so providers registered afterwards stay unadvertised until this
     * is called again.
     */
    public void registerWithRegistrar() {
        ClientConnection<Registrar.Iface, Registrar.Client> connection = null;
        try {
            connection = NetUtils.getRegistrarConnection();
            Registrar.Iface regService = connection.connect();
            List<String> serviceIds = new ArrayList<String>();
            serviceIds.addAll(this.providers.keySet());
            regService.registerDataExporter(this.getCallback().callbackService, serviceIds);
        } catch (org.apache.thrift.TException e) {
            Log2.error(TAG, "Exception connecting to Registrar", e);
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
    }

    public void unregisterWithRegistrar() {
        ClientConnection<Registrar.Iface, Registrar.Client> connection = null;
        try {
            connection = NetUtils.getRegistrarConnection();
            Registrar.Iface regService = connection.connect();
            // Removes this exporter's callback from the Registrar. Failures are logged and not
            // rethrown.
            regService.deregisterDataExporter(this.getCallback().callbackService);
        } catch (org.apache.thrift.TException e) {
            Log2.error(TAG, "Exception connecting to Registrar", e);
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
    }
}
