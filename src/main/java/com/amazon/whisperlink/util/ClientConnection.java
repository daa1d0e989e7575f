package com.amazon.whisperlink.util;

import com.amazon.whisperlink.annotation.Concurrency.GuardedBy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.error.WhisperLinkException;
import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.transport.LocalTransport;
import com.amazon.whisperlink.transport.TokenStore;
import com.amazon.whisperlink.transport.TransportFactory;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.transport.WhisperLinkTransport;
import com.amazon.whisperlink.util.Log2.LogOperation.MetricsRecord;
import com.amazon.whisperlink.util.Log2.LogOperation.OperationType;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Connection handle to a WhisperLink service. Opens a transport to the service, creates a client on it and handles
 * retries and transport fail over.
 */
public class ClientConnection<N, T extends TServiceClient> {
    /**
     * Receives the result of a connection attempt.
     *
     * @param <N> the client type
     */
    public interface ConnectionHandler<N> {
        void onError(int errorCode);

        void onSuccess(N client) throws TException;
    }

    private static final String TAG = "Connection";

    private static final String SOCKET_TIMEOUT_EXCEPTION = "SocketTimeoutException";
    private static final String CONNECTION_REFUSED = "Connection refused";
    // Maximum number of attempts on one channel before giving up
    private static final int MAX_ATTEMPTS_PER_CHANNEL = 2;

    // Destination device; null when the service is local
    @GuardedBy(value = "this")
    protected DeviceInfo device;

    // The TTransport used to communicate between client and server
    @GuardedBy(value = "this")
    protected TTransport transport;

    @GuardedBy(value = "this")
    protected TServiceClientFactory<T> clientFactory;
    /*
     * The preferred protocol to be used on the current connection.
     */
    @GuardedBy(value = "this")
    protected String protocol;

    // The object providing call back from the device
    @Deprecated
    protected DeviceCallback deviceCallback;

    // Destination Service's Description
    @GuardedBy(value = "this")
    protected Description description;

    /*
     * List of channels to try when connecting with FILTERED_CHANNELS association info.
     */
    private List<String> filteredChannels;

    // Name of the channel on which connection is made.
    @GuardedBy(value = "this")
    protected String channel;

    private String serviceName;

    /**
     * This is the client that is being returned to the WhisperLink framework and eventually to the user. Remember, the
     * client provides the remote methods that the user can call.
     */
    @GuardedBy(value = "this")
    protected N client;

    /**
     * Client created on the protocol associated with the WhisperLink transport, if there is one.
     */
    @GuardedBy(value = "this")
    protected N backupClient;

    // Instance of the recorder class to measure and record client metrics
    private MetricsRecord metricsRecorder;

    // Boolean switch to tell if client has to record metrics.
    private boolean logMetrics;

    /**
     * A structure that contains parameters needed to connect to some device with some description.
     */
    static final class ConnectionParams {
        private final DeviceInfo device;
        private final Description description;
        private final String serviceName;
        private final AssociationInfo options;

        public ConnectionParams(@Nullable DeviceInfo device, @NonNull Description description,
                                @Nullable String serviceName, @Nullable AssociationInfo options) {
            this.device = device;
            this.description = description;
            this.serviceName = serviceName;
            this.options = options;
        }

        public DeviceInfo getDevice() {
            return device;
        }

        public Description getDescription() {
            return description;
        }

        public String getServiceName() {
            return serviceName;
        }

        public AssociationInfo getOptions() {
            return options;
        }
    }

    /**
     * Constructs a connection handle for a vended service.
     *
     * @param description        the Description of the local service
     * @param clientFactory      the client factory for this connection
     * @throws IllegalArgumentException
     */
    public ClientConnection(@NonNull Description description, @NonNull TServiceClientFactory<T> clientFactory) {
        // DeviceInfo argument can be null
        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        }
        if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }
        initialize(null, description, clientFactory, null);
        // Enable metrics
        this.logMetrics = true;
    }

    /**
     * Constructs a connection handle to a service with input device and description.
     *
     * @param device             the device that provides the service
     * @param description        the Description of a service on that device
     * @param clientFactory      the client factory for communicating with that service
     * @throws IllegalArgumentException
     */
    public ClientConnection(@NonNull DeviceInfo device, @NonNull Description description,
                            @NonNull TServiceClientFactory<T> clientFactory) {
        this(device, description, clientFactory, (List<String>) null);
        // Enable metrics
        this.logMetrics = true;
    }

    /**
     * Constructs a connection handle to a service with input device and description. A list of string is accepted as
     * filteredChannels. These channelIds are used to optimize the connection.
     *
     * @param device             the device that provides the service
     * @param description        the Description of a service on that device
     * @param clientFactory      the client factory for communicating with that service
     * @param filteredChannels   a list of channelIDs to be used as filter
     * @throws IllegalArgumentException
     */
    public ClientConnection(@NonNull DeviceInfo device, @NonNull Description description,
                            @NonNull TServiceClientFactory<T> clientFactory, List<String> filteredChannels) {
        if (device == null) {
            throw new IllegalArgumentException("Input Device is null");
        }
        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        }
        if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }
        initialize(device, description, clientFactory, filteredChannels);
        // Enable metrics
        this.logMetrics = true;
    }

    /**
     * Constructs a connection handle to a service with input device and description.
     *
     * @param device             the device that provides the service
     * @param description        the Description of a service on that device
     * @param clientFactory      the client factory for communicating with that service
     * @param filteredChannels   a list of channelIDs to be used as filter
     * @param logMetrics         tells ClientConnection class whether to record metrics or not.
     * @throws IllegalArgumentException
     */
    public ClientConnection(@NonNull DeviceInfo device,
                            @NonNull Description description,
                            @NonNull TServiceClientFactory<T> clientFactory,
                            List<String> filteredChannels,
                            boolean logMetrics) {
        this(device, description, clientFactory, filteredChannels);
        this.logMetrics = logMetrics;
    }

    /**
     * Constructs a connection handle to a service with input device, description and metrics switch.
     *
     * @param device             the device that provides the service
     * @param description        the Description of a service on that device
     * @param clientFactory      the client factory for communicating with that service
     * @param logMetrics         tells ClientConnection class whether to record metrics or not.
     * @throws IllegalArgumentException
     */
    public ClientConnection(@NonNull DeviceInfo device,
                            @NonNull Description description,
                            @NonNull TServiceClientFactory<T> clientFactory,
                            boolean logMetrics) {
        this(device, description, clientFactory, (List<String>) null);
        this.logMetrics = logMetrics;
    }

    /**
     * Constructs a connection handle from the device and the callback service of a device callback.
     *
     * @param deviceCallback the callback of a service on that device
     * @param clientFactory  the client factory for communicating with that service
     * @throws IllegalArgumentException
     */
    public ClientConnection(@NonNull DeviceCallback deviceCallback,
                            @NonNull TServiceClientFactory<T> clientFactory) {
        if (deviceCallback == null) {
            throw new IllegalArgumentException("Input DeviceCallback is null");
        }
        if (deviceCallback.getCallbackService() == null) {
            throw new IllegalArgumentException("Input DeviceCallback has null description");
        }
        if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }
        // This constructor leaves logMetrics false, so no metrics are recorded.
        initialize(deviceCallback.getDevice(), deviceCallback.getCallbackService(), clientFactory, null);
    }

    /**
     * Find a compatible device from the cached devices. If we can not find a compatible device, return null.
     *
     * @param deviceCache   The device with TransportSetting.
     * @param routingPrefix Routing prefix specified by caller.
     * @return The compatible device.
     */
    private DeviceInfo findCompatibleDevice(DeviceInfo deviceCache, String routingPrefix) {
        if (deviceCache == null) {
            return null;
        }
        DeviceInfo d = this.getDeviceById(deviceCache.getUuid());
        //  No device, or no info at all - not possible to make the connection.
        if ((d == null) || (d.getRoutesSize() == 0)) {
            return null;
        }
        // If there is no routingPrefix, return the found device.
        if (StringUtils.isEmpty(routingPrefix)) {
            return d;
        }
        // If there is a routing prefix, then make sure it is matching the device
        if (d.getRoutes().containsKey(routingPrefix)) {
            return d;
        } else {
            return null;
        }
    }

    /**
     * Each call records one attempt. On failure, a failure counter is recorded for every channel
     * excluded during failover and for the last channel tried.
     */
    private synchronized N connectInternal(String transportChannel, boolean retryOK, String protocol,
                                           int connectionTimeout, AssociationInfo options) throws TException {
        // Filled by connectWithFailover, so failed channels can still be counted after it throws.
        Set<String> excluded = new HashSet<String>();
        try {
            if (logMetrics) {
                Log.recordMetric(metricsRecorder, "CONNECTION_ATTEMPTS_" + serviceName,
                        OperationType.COUNTER, 1);
            }
            N connectedClient = connectWithFailover(transportChannel, retryOK, protocol,
                    connectionTimeout, options, excluded);
            if (logMetrics) {
                Log.recordMetric(metricsRecorder, String.format("%s%s_%s", "CONNECTION_SUCCESS_", serviceName,
                        channel), OperationType.COUNTER, 1);
            }

            return connectedClient;
        } catch (TException e) {
            if (logMetrics) {
                if (!excluded.isEmpty()) {
                    for (String entry : excluded) {
                        Log.recordMetric(metricsRecorder, String.format("%s%s_%s", "CONNECTION_FAILURE_",
                                serviceName, entry), OperationType.COUNTER, 1);
                    }
                }
                Log.recordMetric(metricsRecorder, String.format("%s%s_%s", "CONNECTION_FAILURE_", serviceName,
                        channel), OperationType.COUNTER, 1);
            }
            throw e;
        } finally {
            if (logMetrics) {
                // Flushes the recorded metrics whether the connection succeeded or failed.
                Log.recordMetric(metricsRecorder, null, OperationType.RECORD, 0.0);
            }
        }
    }

    /**
     * Open a transport to the specified destination.
     *
     * @param params
     * @return the opened transport
     * @throws h
     */
    private TTransport openTransport(ConnectionParams params, String protocol, int connectionTimeout,
                                       Set<String> excluded) throws TTransportException {
        TransportManager.TransportResult result = getTransportManager().connectTransport(params.getDevice(),
                params.getDescription(),
                params.getServiceName(), protocol,
                connectionTimeout, params.getOptions(),
                excluded);
        // The channel chosen by the transport manager is stored, because metrics, failover
        // exclusion and getProtocol read it.
        channel = result.channelId;

        return result.transport;
    }

    /**
     * Initialize the state of the connection - set the device and description fields, initialize channel and transport
     * fields to null The passed device and description should be those of the remote end. When connecting to a service
     * from a vended service, pass local device info and local description.
     *
     * @param device the input device
     * @param description the input description
     * @param clientFactory the client factory for communicating with that service
     */
    private void initialize(@Nullable DeviceInfo device, @NonNull Description description,
                            @NonNull TServiceClientFactory<T> clientFactory, List<String> filteredChannels) {
        client = null;
        transport = null;
        this.clientFactory = clientFactory;
        // A null or local device is stored as null, which marks a call to a local service.
        this.device = device == null ? null :
                ((NetUtils.isLocalDevice(device)) ?
                        null :
                        device);
        this.description = description;
        // Without a description the platform name is used as the service name.
        this.serviceName = NetUtils.isEmptyDescription(description) ? Platform.getInstance().getPlatformName() :
                description.getSid();

        // The list is copied, so later changes by the caller have no effect. An empty list is
        // stored as null, which disables FILTERED_CHANNELS handling.
        if (filteredChannels != null && !filteredChannels.isEmpty()) {
            this.filteredChannels = new ArrayList<String>(filteredChannels);
        } else {
            this.filteredChannels = null;
        }

        // A single recorder is used for the whole life of the connection.
        metricsRecorder = Log.createMetricsRecord();
    }

    /**
     * connect and provide a callback. If transportChannel is not null, connect to exactly this channel. If
     * transportChannel is null and retryOK is true, connect to any channel among possible transports for the device.
     *
     * @param handler connect handler
     * @param transportChannel name of the routing prefix in the description (can be null)
     * @param retryOK true if a connection attempt can be reattempted on a different channel if there is a retryable
     *            exception
     * @param connectionTimeout optional connect timeout; 0 means no timeout parameter
     * @throws k if the connection fails
     */
    private synchronized void connectAndNotify(ConnectionHandler<N> handler, String transportChannel,
            boolean retryOK, String transportProtocol, int connectionTimeout) throws TException {
        if (handler == null) {
            throw new IllegalArgumentException("Handler can't be null.");
        }

        // Only a WhisperLinkException2 reaches the handler's onError. Any other k propagates to the
        // caller.
        try {
            connectInternal(transportChannel, retryOK, transportProtocol, connectionTimeout,
                    null);
        } catch (WhisperLinkException2 wpException) {
            handler.onError(wpException.getErrorCode());
            return;
        }

        // connectInternal has set the client field, and that is what the handler receives.
        handler.onSuccess(client);
    }

    private void checkRetry(boolean retryOK, int attemptsForChannel, WhisperLinkException e)
            throws WhisperLinkException2 {
        Log.debug(TAG, "Attempts per channel :" + attemptsForChannel + ": channel :" + channel
                + ": should Retry :" + retryOK);
        if (retryOK && attemptsForChannel < MAX_ATTEMPTS_PER_CHANNEL) {
            return;
        }
        throw new WhisperLinkException2(-1, e.getException());
    }

    /**
     * Instantiate a client based on the protocol associated with the transport
     *
     * @param transport
     * @return the client, or null if the transport has no associated protocol
     */
    private N createClientFor(WhisperLinkTransport transport) {
        TProtocol protocol = transport.getAssociatedProtocol();
        if (protocol != null) {
            return (N) getClientFactory().getClient(protocol);
        }
        return null;
    }

    public synchronized N connect() throws TException {
        return connectInternal(null, true, null, 0, null);
    }

    /**
     * Connects with the given connection timeout.
     *
     * @param connectionTimeout connect timeout in transport protocols
     * @return N
     * @throws k
     */
    public synchronized N connectWithAttempts(int connectionTimeout) throws TException {
        return connectInternal(null, true, null, connectionTimeout, null);
    }

    /**
     * Connect to a service with the specified AssociationInfo.
     *
     * @param associationInfo info to specify transport
     * @return Client N
     */
    public synchronized N connectFor(AssociationInfo associationInfo) {
        return connectForWithAttempts(associationInfo, 0);
    }

    /**
     * Connect to a service with the specified AssociationInfo and connection timeout.
     *
     * @param associationInfo associationInfo
     * @param connectionTimeout connect timeout for connecting
     * @return N
     */
    public synchronized N connectForWithAttempts(AssociationInfo associationInfo, int connectionTimeout) {
        try {
            if (associationInfo == null) {
                return connectWithAttempts(connectionTimeout);
            }
            // The filtered channels are tried in list order, each as an explicit channel, so there
            // is no failover within a channel. The first success is returned and the last failure
            // is rethrown.
            if ("FILTERED_CHANNELS".equals(associationInfo.getName()) &&
                    filteredChannels != null && !filteredChannels.isEmpty()) {
                TException lastException = null;
                for (String transportChannel : filteredChannels) {
                    try {
                        // A failed attempt has already closed the connection, so the next channel
                        // starts clean.
                        return connectInternal(transportChannel, true, null,
                                connectionTimeout,
                                associationInfo);
                    } catch (TException e) {
                        Log.warn(TAG, String.format("Connection with %s fails", transportChannel));
                        Log.debug(TAG, "Error:", e);
                        lastException = e;
                    }
                }
                if (lastException != null) {
                    throw lastException;
                } else {
                    throw new TException("Cannot make connection");
                }
            } else { // backstop: try to connect as usual
                return connectInternal(null, true, null, connectionTimeout,
                        associationInfo);
            }
        } catch (Throwable thrown) {
            // Lets a checked k leave this method, which does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    public synchronized N connectToProtocol(String transportChannel) throws TException {
        return connectToChannel(transportChannel, null, 0);
    }

    public synchronized N connectToChannel(String channelId, String protocol, int connectionTimeout)
            throws TException {
        return connectInternal(channelId, true, protocol, connectionTimeout, null);
    }

    /**
     * Causes an exception on null.
     *
     * @param transportChannel The channel that to connect to.
     * @param transportProtocol Transport protocol being demanded.
     * @param connectionTimeout Connection timeout.
     * @param excludedChannels List of already tried channels.
     * @return
     * @throws WhisperLinkException2 If client or transport is null an exception is thrown.
     */
    synchronized N connectOnce(String transportChannel, String transportProtocol,
                                          int connectionTimeout, AssociationInfo associationInfo,
                                          Set<String> excludedChannels)
            throws WhisperLinkException2, WhisperLinkException {
        Log.debug(TAG, "doConnectOnce, device=" + NetUtils.getDeviceId(device) + ", service=" +
                description + ", protocol=" + transportProtocol + ", channel=" + transportChannel +
                "; excluded=" + excludedChannels);

        try {
            transport = openTransport(createParams(transportChannel, associationInfo), transportProtocol,
                    connectionTimeout, excludedChannels);
            // This is caught by the handler below. handleError then rethrows it as a no-route
            // error with code 1.
            if (transport == null) {
                throw new WhisperLinkException2(1);
            }

            // A LocalTransport supplies its client from the cache, so no transport is opened. For
            // any other transport the current client field is returned, and the client is built
            // below only when that field is null.
            client = getCacheClient();

            if (client == null) {
                if (logMetrics) {
                    Log.recordMetric(metricsRecorder, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_",
                            serviceName, channel),
                            OperationType.START_TIMER, 0);
                }
                transport.open();

                if (transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport wltransport = (WhisperLinkTransport) transport;
                    client = (N) getClientFactory().getClient(wltransport.getProtocol());
                    // The backup client stays null when the transport has no associated protocol.
                    backupClient = createClientFor(wltransport);
                } else {
                    client = (N) getClientFactory().getClient(NetUtils.binaryProtocolFor(transport));
                }

                if (logMetrics) {
                    Log.recordMetric(metricsRecorder, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_",
                            serviceName, channel),
                            OperationType.STOP_TIMER, 0);
                }
            }
        } catch (Exception e) {
            Log.debug(TAG, "Exception in connection:" + e.getMessage(), e);
            if (logMetrics) {
                Log.recordMetric(metricsRecorder, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_",
                        serviceName, channel), OperationType.REMOVE_TIMER, 0);
            }
            // Throws a mapped WhisperLinkException2 when the error is recognised. Otherwise control
            // falls through to the transport's response code. If neither throws, the generic -1
            // error below is thrown.
            handleError(e);
            // Only a WhisperLinkTransport is examined. For any other transport this returns and
            // the generic error follows.
            handleFailedTransport(transport, transportProtocol, e);

            throw new WhisperLinkException2(-1, "Unknown error: "
                    + e.getClass().toString() + ":" + e.getMessage());
        }
        if (client == null) {
            throw new WhisperLinkException2(-1, "Connection client is null");
        } else {
            return client;
        }
    }

    synchronized N connectWithFailover(String transportChannel, boolean retryOK, String protocol,
                                                   int connectionTimeout, AssociationInfo options,
                                                   Set<String> excluded)
            throws WhisperLinkException2 {

        // An existing client is returned as is. The protocol, channel and timeout arguments are
        // then ignored until close() runs.
        if (client != null) {
            return client;
        }

        // Kept in a field so a 501 response can replace it between attempts, and so selectProtocol
        // can skip the protocol that just failed.
        this.protocol = protocol;

        boolean retry = false;
        int attemptsPerChannel = 0;
        do {
            retry = false;
            boolean connected = false;
            Log.debug(TAG, "Connection Attempt #:" + attemptsPerChannel + ": Excluded transports :" +
                    excluded);
            try {
                // The protocol is read from the field rather than the parameter, so a protocol
                // chosen by handleResponseCode after a 501 response is used on the next attempt.
                client = connectOnce(transportChannel, this.protocol, connectionTimeout, options, excluded);
                connected = true;
                return client;
            } catch (WhisperLinkException e) {
                // The metric uses the code of the wrapped WhisperLinkException2, if there is one.
                if (e.getException() instanceof WhisperLinkException2 && logMetrics) {
                    WhisperLinkException2 wpe = (WhisperLinkException2) e.getException();
                    Log.recordMetric(metricsRecorder, String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_",
                            wpe.getErrorCode(), serviceName, channel),
                            OperationType.COUNTER, 1);
                }
                attemptsPerChannel++;
                // With MAX_ATTEMPTS_PER_CHANNEL at 2, the first retryable failure on a channel
                // retries it and the second throws. When retryOK is false, the first failure
                // throws.
                checkRetry(retryOK, attemptsPerChannel, e);
                retry = true;
            } catch (WhisperLinkException2 wpe) {
                if (logMetrics) {
                    // A message containing SocketTimeoutException is counted under code 1007
                    // instead of its own code. This only changes the metric name, not the error
                    // thrown.
                    String metricName = isTimeoutError(wpe) ? String.format("%s%d_%s_%s",
                            "CLIENT_WPTE_ERROR_CODE_", 1007, serviceName, channel)
                            : String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_",
                            wpe.getErrorCode(), serviceName, channel);
                    Log.recordMetric(metricsRecorder, metricName, OperationType.COUNTER, 1);
                }
                Log.warn(TAG, "Exception in connection. Exception code :" + wpe.getErrorCode() +
                        "LogMetric :" + logMetrics);
                // - if a channel was specified, we won't handle this.
                if (hasText(transportChannel)
                        || !isFailoverError(wpe)
                        || channel == null) {
                    // Failover happens only when no channel was requested, the code is 2 or 1012,
                    // and the failed channel is known. Every other error reaches the caller as is.
                    throw wpe;
                }
                Log.info(TAG, "Excluded transport :" + channel);
                if (logMetrics) {
                    Log.recordMetric(metricsRecorder, String.format("%s%s_%s", "CONNECTION_FAIL_OVER_",
                            serviceName, channel), OperationType.COUNTER, 1);
                }
                // The excluded set goes to the transport manager on the next attempt, so this
                // channel is skipped. For example, a failure on channel A with code 2 retries on
                // another channel with A excluded.
                excluded.add(channel);
                retry = true;
                // The per-channel count starts again for the new channel.
                attemptsPerChannel = 0;
            } finally {
                // Runs on every failed attempt, including one that ends by throwing. close()
                // clears the client, so the next attempt builds a new one.
                if (!connected) { // release the failed attempt
                    close();
                }
            }

        } while (retry);

        return null;
    }

    /**
     * Clears the authentication tokens stored for the given device.
     *
     * @param device the device whose tokens are cleared
     */
    void clearAuthTokens(DeviceInfo device) {
        // Does nothing when the platform has no TokenStore.
        if (device != null && Platform.getInstance().hasFeature(TokenStore.class)) {
            Platform.getInstance().getFeature(TokenStore.class).clearTokens(device.getUuid());
        }
    }

    synchronized void setFromDeviceCallback(DeviceCallback callback) {
        // Stored as given, without the local-device-to-null mapping that initialize applies.
        this.device = callback.getDevice();
        this.description = callback.getCallbackService();
    }

    public void connectAsync(ConnectionHandler<N> handler) {
        connectAsync(handler, null);
    }

    /**
     * Connects on a background thread and reports the result to the handler.
     *
     * @param handler connect handler
     * @param transportChannel the channel to do the connection (can be null)
     */
    public void connectAsync(final ConnectionHandler<N> handler, final String transportChannel) {
        // The background task calls the synchronized connectAndNotify, so it waits for any
        // connection work already running on this object.
        AsyncExecutor.execute("Connection_Cnct", new Runnable() {
            @Override
            public void run() {
                try {
                    connectAndNotify(handler, transportChannel, true, null, 0);
                } catch (TException e) {
                    // Errors other than WhisperLinkException2 are not reported to the handler
                }
            }
        });
    }

    /**
     * The order of checks decides the code: 1 for no route, 2 for unreachable, 1006 or 1011 for a
     * local device, and 1012 for a recoverable remote error. Only 2 and 1012 lead to failover.
     */
    void handleError(Exception e) throws WhisperLinkException2 {
        if (isNoRouteError(e)) {
            throw new WhisperLinkException2(1, e);
        } else if (isUnreachableError(e)) {
            // Stored tokens for the device are cleared before reporting it as unreachable.
            clearAuthTokens(device);
            Log.debug(TAG, "Return ERROR_DEVICE_UNREACHABLE");
            throw new WhisperLinkException2(2, e);
        } else if (isUnknownDeviceError(e)) {
            if (isConnectionRefused(e)) {
                throw new WhisperLinkException2(1006, e);
            }
            throw new WhisperLinkException2(1011, e);
        } else if (isRecoverableError(e)) {
            // Only reached for a remote device whose h error type is 1 or 3.
            throw new WhisperLinkException2(1012, e);
        }
    }

    synchronized void setTransport(TTransport transport) {
        this.transport = transport;
    }

    /**
     * Turns the response code of a failed WhisperLink transport into an exception. A failure that can be retried is
     * thrown wrapped in a {@link WhisperLinkException}.
     *
     * @param transport Failed transport
     * @param protocol Protocol used to create that transport.
     * @param e the corresponding exception
     */
    void handleFailedTransport(TTransport transport, String protocol, Exception e)
            throws WhisperLinkException2, WhisperLinkException {
        if (transport instanceof WhisperLinkTransport) {
            WhisperLinkTransport wpTransport = (WhisperLinkTransport) transport;
            int code = getErrorCode(wpTransport);
            if (code == -1) {
                // wrapError always throws, so a missing response code never reaches the status
                // mapping below.
                wrapError(e);
            }
            WhisperLinkException2 wpEx = WhisperLinkTransport.errorForStatus(code);
            // Only a true result turns the failure into a WhisperLinkException, which
            // connectWithFailover retries on the same channel.
            boolean retry = handleResponseCode(wpTransport, protocol, code);
            Log.debug(TAG, "Error code obtained from response=" + code + ", performRetry=" + retry);
            if (retry) {
                throw new WhisperLinkException(
                        "Connection retry is possible", wpEx);
            }
            throw wpEx;
        }
        // Do nothing
    }

    /**
     * These are the codes handleError gives unreachable and recoverable remote errors.
     */
    boolean isFailoverError(WhisperLinkException2 e) {
        return e.getErrorCode() == 2 ||
                e.getErrorCode() == 1012;
    }

    /**
     * Take proper actions on received response code from device.
     *
     * @return Boolean value to indicate if we need to retry.
     */
    synchronized boolean handleResponseCode(WhisperLinkTransport transport, String protocol,
                                            int code) {
        boolean performRetry = false;
        switch (code) {
            case 401:
                Log.info(TAG, "Unable to authenticate with other device, clearing tokens and retrying (once).");
                // A local service has no stored tokens to clear, so it is not retried.
                if (device == null) {
                    return performRetry;
                }
                // Tokens are cleared before the retry, so the next attempt authenticates again.
                clearAuthTokens(device);
                return true;
            case 501:
                String supportedProtocols = transport.getHeader("x-amzn-avail-prots");
                Log.info(TAG, "supported headers :" + supportedProtocols);
                // Returns the first protocol in the header that is supported and differs from the
                // current one. For example, "a, b" with current protocol "a" gives "b" if "b" is
                // supported.
                String supportedProtocol = selectProtocol(supportedProtocols);
                if (StringUtils.isEmpty(supportedProtocol)) {
                    return performRetry;
                }
                Log.info(TAG, "Specified protocol " + protocol + " is not supported"
                        + ", attempting connection again with new protocol: "
                        + supportedProtocol);
                // Retry with the supported protocol.
                this.protocol = supportedProtocol;
                // Each 501 must offer a protocol different from the one just tried. A header that
                // lists only the current one stops the retries.
                return true;
            case 505:
                // In case one device in the connection supports symmetric discovery and other doesn't
                if (device != null) {
                    Log.info(TAG, "Service requires symmetric discovery but the local device " +
                            "is unknown on destination device");
                    // Retried only when the device and this connection's channel support symmetric
                    // discovery. Otherwise the method falls through and returns false.
                    if (TransportFactory.supportsSymmetricDiscovery(device, getProtocol())) {
                        performRetry = true;
                    }
                }
                break;
            default:
                break;
        }
        Log.debug(TAG, "Error code is not recognized, code=" + code);
        return performRetry;
    }

    DeviceInfo getDeviceById(String id) {
        return NetUtils.getDeviceByUuid(id);
    }

    TransportManager getTransportManager() {
        return TransportManager.getInstance();
    }

    /**
     * Connects on the calling thread and reports the result to the handler.
     *
     * @param handler
     */
    public synchronized void connectSync(ConnectionHandler<N> handler)
            throws TException {
        connectAndNotify(handler, null, true, null, 0);
    }

    /**
     * Connects on the given channel on the calling thread and reports the result to the handler.
     *
     * @param handler
     * @param transportChannel the channel to do the connection
     */
    @Deprecated
    public synchronized void connectSyncOnChannel(ConnectionHandler<N> handler,
                                                  String transportChannel) throws TException {
        connectAndNotify(handler, transportChannel, true, null, 0);
    }

    /**
     * Rethrows a WhisperLinkException2 that carries an error code; anything else is wrapped as an unknown error.
     */
    void wrapError(Exception e) throws WhisperLinkException2 {
        // A WhisperLinkException2 with code 0 is treated the same as any other exception and
        // reported as -1.
        if (!(e instanceof WhisperLinkException2)
                || (((WhisperLinkException2) e).getErrorCode() == 0)) {
            throw new WhisperLinkException2(
                    -1, e);
        }
        throw (WhisperLinkException2) e;
    }

    /**
     * Returns -1 when the transport cannot supply a response code.
     */
    int getErrorCode(WhisperLinkTransport transport) {
        int errorCode = -1;
        try {
            errorCode = transport.getResponseCode();
            Log.debug(TAG, "Error code obtained from response :" + errorCode);
        } catch (TTransportException e) {
            Log.warn(TAG, "ErrorType: " + e.getType() + " " + e);
        }
        if (errorCode == -1) {
            Log.error(TAG, "Could not get response code for connection failure to :"
                    + description
                    + ": on device :" + NetUtils.describeDevice(device));
        }
        return errorCode;
    }

    /**
     * Tear down existing socket connections and clean up any resources held
     */
    public synchronized void close() {
        Log.debug(TAG, "calling Connection.close for device() " + NetUtils.getDeviceId(device));
        if (transport != null) {
            transport.close();
            transport = null;
        }
        // Clearing the client makes the next connect open a new transport instead of returning the
        // old client.
        client = null;
        backupClient = null;
    }

    boolean isTimeoutError(Exception e) {
        String msg = e.getMessage();
        return !StringUtils.isEmpty(msg) && msg.contains(SOCKET_TIMEOUT_EXCEPTION);
    }

    boolean isSupportedProtocol(String protocol) {
        return NetUtils.isSupportedProtocol(protocol);
    }

    private String selectProtocol(String supportedProtocols) {
        if (StringUtils.isEmpty(supportedProtocols)) {
            return null;
        }
        String[] arr = supportedProtocols.split(",");
        for (String s : arr) {
            s = s.trim();
            if (isSupportedProtocol(s)) {
                if (!s.equals(this.protocol)) {
                    return s;
                }
            }
        }
        return null;
    }

    private boolean hasText(String s) {
        return !StringUtils.isEmpty(s);
    }

    private boolean isNoRouteError(Exception e) {
        if ((e instanceof WhisperLinkException2)
                && ((WhisperLinkException2) e).getErrorCode() == 1) {
            Log.warn(TAG, "No route to service :"
                    + description
                    + ": on device :" + NetUtils.describeDevice(device));
            return true;
        }
        return false;
    }

    private static final String[] UNREACHABLE_ERROR_CODES = new String[]{"ETIMEDOUT",
            "EHOSTUNREACH", "ECONNREFUSED"};

    /**
     * The codes are matched as substrings of the exception message, and the first match is counted
     * in a metric.
     */
    private boolean isUnreachableError(Exception e) {
        String msg = e.getMessage();
        if (msg != null) {
            for (String code : UNREACHABLE_ERROR_CODES) {
                if (msg.contains(code)) {
                    Log.warn(TAG, "Could not reach service." +
                            this.description + "On device :" +
                            NetUtils.describeDevice(device) + ". Error code :" + code);
                    Log.debug(TAG, "Message :" + msg);
                    if (logMetrics) {
                        Log.recordMetric(metricsRecorder,
                                String.format("%s%s_%s_%s", "CLIENT_WPTE_ERROR_CODE_",
                                        code, serviceName, channel), OperationType.COUNTER, 1);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the cached client when the transport is a local cache transport.
     *
     * @return the client, or null if none is cached
     */
    private N getCacheClient() {
        N cacheClient = null;
        // For a cache transport the cached entry replaces the client field, even when the entry is
        // null.
        if (transport instanceof LocalTransport) {
            Log.debug(TAG, "Returning a cache transport for " + description.getSid());
            cacheClient = (N) LocalTransport.getEntry(((LocalTransport) transport).getName());

            // If the client is not found
            if (cacheClient == null) {
                Log.warn(TAG, "Unable to get client for TWpObjectCacheTransport: " +
                        ((LocalTransport) transport).getName());
                if (logMetrics) {
                    Log.recordMetric(metricsRecorder, String.format("%s%s_%s", Log.CACHE_CLIENT_ERROR_METRIC,
                            serviceName, channel), OperationType.COUNTER, 1);
                }
            }
            client = cacheClient;
        }
        return client;
    }

    synchronized ConnectionParams createParams(String transportChannel, AssociationInfo options) {
        // The channel is passed in ConnectionParams' serviceName slot. Options are dropped when
        // the description is empty.
        return new ConnectionParams(device, description, transportChannel,
                NetUtils.isEmptyDescription(description) ? null : options);
    }

    /**
     * Only an h error on a local service counts here, so remote errors go on to the recoverable
     * check.
     */
    boolean isUnknownDeviceError(Exception e) {
        return (device == null || NetUtils.isLocalDevice(device))
                && e instanceof TTransportException;
    }

    /**
     * Checks for recoverable error conditions per device on connection failure.
     *
     * @param e The Exception to be checked for recoverable errors.
     * @return True if this is a recoverable error, false otherwise.
     */
    boolean isRecoverableError(Exception e) {
        if (device == null || NetUtils.isLocalDevice(device)) {
            // Can't check for a local device
            return false;
        }
        if (!(e instanceof TTransportException)) {
            // Recoverable errors are detected only on h
            return false;
        } else {
            // Check for the transport specific error code
            int errorCode = ((TTransportException) e).getType();
            if (errorCode == 1) {
                return true;
            }
            if (errorCode == 3) {
                return true;
            }
        }
        return false;
    }

    public synchronized N getBackupClient() {
        return backupClient;
    }

    public synchronized N getClient() {
        return client;
    }

    public synchronized WhisperLinkTransport getWhisperLinkTransport() {
        // A null transport also fails this check and throws.
        if (transport instanceof WhisperLinkTransport) {
            return (WhisperLinkTransport) transport;
        } else {
            throw new IllegalArgumentException("Invalid tranport class in getWhisperLinkTransport");
        }
    }

    /**
     * When talking to an unknown device, this method is checking for the Connection Refused exception.
     *
     * @param e The Exception to be checked for.
     * @return True if this is a Connection Refused error, false otherwise.
     */
    boolean isConnectionRefused(Exception e) {
        boolean isConnectionRefused = false;
        if (e instanceof TTransportException) {
            String errorMessage = e.getMessage();
            // Connection refused is reported only for a local device with an empty description.
            if (NetUtils.isEmptyDescription(description)
                    && (device == null || NetUtils.isLocalDevice(device))) {
                isConnectionRefused = errorMessage != null && errorMessage
                        .contains(CONNECTION_REFUSED);
            }
        }
        return isConnectionRefused;
    }

    public synchronized String getProtocol() {
        return channel;
    }

    public synchronized DeviceInfo getDevice() {
        return device == null ? null : device.deepCopy();
    }

    synchronized void setDevice(DeviceInfo device) {
        this.device = device;
    }

    synchronized TServiceClientFactory<T> getClientFactory() {
        return this.clientFactory;
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast makes the compiler accept the checked exception. The declared return
        // type is never produced.
        throw (E) thrown;
    }
}
