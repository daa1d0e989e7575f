package com.amazon.whisperlink.client;

import com.amazon.whisperlink.annotation.Concurrency.GuardedBy;
import android.support.annotation.NonNull;
import com.amazon.whisperlink.client.codec.CodecContext;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.EncryptionType;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.endpoint.ConnectionManager;
import com.amazon.whisperlink.error.WhisperLinkException;
import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.transport.EndpointManager;
import com.amazon.whisperlink.transport.LocalTransport;
import com.amazon.whisperlink.transport.TransportConfig;
import com.amazon.whisperlink.transport.TransportFactory;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.transport.WhisperLinkTransport;
import com.amazon.whisperlink.util.AssociationInfo;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.Log2.Metrics.MetricType;
import com.amazon.whisperlink.util.Log2.Metrics.MetricsRecord;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.SymmetricDiscovery;
import com.amazon.whisperplay.exception.ValidationException;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.thrift.transport.TTransportException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;

/**
 * Class used to establish and manage connections between services.
 */
public class ManagedConnection<T> {
  /**
   * Name of the connection used in logger calls.
   */
  private static final String TAG = "ConnectionV2";
  private static final String SOCKET_TIMEOUT_NAME = "SocketTimeoutException";
  private static final String CONNECTION_REFUSED_MESSAGE = "Connection refused";

  private static final int MAX_ATTEMPTS_PER_CHANNEL = 2;
  private static final int NO_IDLE_TIMEOUT = Integer
      .parseInt("-1");

  /**
   * Error codes in exception messages that indicate an unreachable device.
   */
  private static final String[] UNREACHABLE_ERROR_CODES = {"ETIMEDOUT", "EHOSTUNREACH",
      "ECONNREFUSED"};

  public static enum ConnectionEvent {
    AUTHENTICATION_LOST
  }

  public interface ConnectionCallback<T> {

    public void onConnected(T client);

    public void onError(int errorCode);
  }

  /**
   * The device to which a connection is being established.
   * Null if no valid device was given.
   */
  @GuardedBy("this")
  protected DeviceInfo device;

  /**
   * The service to which a connection is being established.
   */
  @GuardedBy("this")
  protected Description description;

  /**
   * The transport channel that was used to establish this connection.
   */
  @GuardedBy("this")
  protected String channel;

  @GuardedBy("this")
  protected String protocol;

  // a list of channels that can be used to establish this connection
  private List<String> channels;

  protected Class<T> clientInterface;
  @GuardedBy("this")
  protected TServiceClientFactory<? extends TServiceClient> clientFactory;
  /**
   * The transport used to communicate with the remote service.
   */
  @GuardedBy("this")
  protected org.apache.thrift.transport.TTransport transport;

  /**
   * The client used to invoke remote service calls.
   */
  @GuardedBy("this")
  protected T client;

  /**
   * The transport client used to transfer data to/from the remote service.
   */
  @GuardedBy("this")
  protected T transportClient;

  /**
   * Context object supplied when the connection was created.
   */
  private CodecContext listener;

  /**
   * Service name used for metric reporting only
   */
  private String serviceName;

  /**
   * Flag to set the metrics enabled/disabled
   */
  private boolean metricsEnabled;

  /**
   * Metrics record used by performance metrics
   */
  private MetricsRecord metrics;

  /**
   * Saved connect timeout for reconnection.
   */
  private int reconnectTimeout;

  /**
   * Saved options for reconnection.
   */
  private AssociationInfo options;

  /**
   * Timeout used when establishing this connection.
   */
  private int connectTimeout;

  /**
   * Idle timeout used when establishing this connection.
   */
  private int idleTimeout;

  /**
   * The timestamp of the most recent (last) use of this connection.
   */
  private volatile long lastUsedTime;

  /**
   * If the connection is currently used.
   */
  private volatile boolean inUse = false;

  /**
   * If this connection supports auto-close when its authentication token
   * becomes invalid.
   */
  private boolean autoCloseEnabled = false;

  /**
   * Constructor accepts all required parameters for a connection except the
   * channel. This allows a connection to first attempt to establish a
   * connection on a high priority channel, then fall back to alternate, lower
   * priority channels if necessary.
   */
  public ManagedConnection(@NonNull DeviceInfo device, @NonNull Description description,
      @NonNull Class<T> clientInterface, List<String> channels, CodecContext listener) {
    // Metrics are enabled by default.
    this(device, description, clientInterface, channels, listener, true);
  }

  /**
   * Constructor enhanced with metrics enable flag.
   *
   * Constructor accepts all required parameters for a connection except the
   * channel. This allows a connection to first attempt to establish a
   * connection on a high priority channel, then fall back to alternate, lower
   * priority channels if necessary. If metricsEnabled is set to true the
   * connection attempts will be recorded.
   */
  public ManagedConnection(@NonNull DeviceInfo device, @NonNull Description description,
      @NonNull Class<T> clientInterface, List<String> channels, CodecContext listener,
      boolean metricsEnabled) {
    // These checks throw even though the parameters are annotated, so a null never reaches
    // initialize.
    if (device == null) {
      throw new IllegalArgumentException("Input Device is null");
    }
    if (description == null) {
      throw new IllegalArgumentException("Input Description is null");
    }
    if (clientInterface == null) {
      throw new IllegalArgumentException("Input client interface is null");
    }
    initialize(device, description, clientInterface, channels, listener, metricsEnabled);
  }

  /**
   * Attempts to establish a client connection with metrics recording if
   * metricsEnabled flag is set to true. If metric recording is enabled the
   * connection attempts, successes and failures per channel are counted.
   * If the connection succeeded, client is kept locally for further
   * interactions and connection is put in to connection pool.
   * 
   * @param channel
   *            To be used to make this connection
   * @param retryable
   *            If this connection should keep on trying after a retryable
   *            failure
   * @param protocol
   *            If specified connection will use this to make calls
   * @param connectTimeout
   *            Timeout used when opening the transport
   * @return A connection client if the connection attempt succeeded
   * @throws ValidationException
   *             In case of connection failure
   */
  private synchronized T connectWithMetrics(String channel, boolean retryable,
      String protocol, int connectTimeout, AssociationInfo options) throws ValidationException {
    // keeps track of the channels that cannot make connection
    Set<String> excludedChannels = new HashSet<String>();
    try {
      // Every call counts one attempt. Success is counted against the channel finally used.
      if (metricsEnabled) {
        Log2.recordMetric(metrics, "CONNECTION_ATTEMPTS_" + serviceName,
            MetricType.COUNTER, 1);
      }
      final T output = connectWithFailover(channel, retryable, protocol, connectTimeout, options,
          excludedChannels);
      if (metricsEnabled) {
        Log2.recordMetric(metrics, String.format("%s%s_%s",
            "CONNECTION_SUCCESS_", serviceName, this.channel),
            MetricType.COUNTER, 1);
      }
      return output;
    } catch (ValidationException e) {
      // Counts a failure for each channel excluded during failover, plus one for the last channel
      // opened.
      if (metricsEnabled) {
        if (!excludedChannels.isEmpty()) {
          for (String failed : excludedChannels) {
              Log2.recordMetric(metrics, String.format("%s%s_%s",
                  "CONNECTION_FAILURE_", serviceName, failed),
                  MetricType.COUNTER, 1);
          }
        }
        Log2.recordMetric(metrics, String.format("%s%s_%s",
            "CONNECTION_FAILURE_", serviceName, this.channel),
            MetricType.COUNTER, 1);
      }
      throw e;
    } finally {
      if (metricsEnabled) {
        // A RECORD entry is logged after every call, whether it succeeded or threw.
        Log2.recordMetric(metrics, null, MetricType.RECORD, 0);
      }
    }
  }

  private synchronized void connectNotify(ConnectionCallback<T> handler, String channel,
      boolean retryable, String protocol, int connectTimeout) throws ValidationException {
    // A null handler is rejected before any connect attempt.
    if (handler == null) {
      throw new IllegalArgumentException("Handler can't be null.");
    }
    T c;
    try {
      c = connectWithMetrics(channel, retryable, protocol, connectTimeout, null);
    } catch (WhisperLinkException2 e) {
      handler.onError(e.getErrorCode());
      return;
    }
    handler.onConnected(c);
  }

  private void checkRetryable(boolean retryable, int attemptsPerChannel,
      WhisperLinkException e2) throws WhisperLinkException2 {
    Log2.info(TAG,
        "Attempts per channel :" + attemptsPerChannel + ": channel :" + channel
            + ": should Retry :" + retryable);
    // Stops after two attempts on one channel. The first failure leaves the count at 1, so one
    // more attempt is made. When the second fails the count is 2 and this throws code -1. That
    // throw is caught by connectWithFailover's WhisperLinkException2 handler, and code -1 is never
    // retryable, so the loop ends.
    if (!retryable || (attemptsPerChannel >= MAX_ATTEMPTS_PER_CHANNEL)) {
      throw new WhisperLinkException2(
          -1,
          e2.getFailure());
    }
  }

  /**
   * Called as part of connect() to get an instance of the client to use when
   * making remote calls.
   */
  private T getClientFromTransport(WhisperLinkTransport transport) {
    org.apache.thrift.protocol.TProtocol whisperLinkProtocol =
        transport.getAssociatedProtocol();
    // Without an associated protocol no transport client is built, so transportClient stays null.
    if (whisperLinkProtocol != null) {
      T clientWrapper = (T) this.getClientFactory().getClient(
          whisperLinkProtocol);
      return clientWrapper;
    } else {
      return null;
    }
  }

  /**
   * Selects the first valid protocol listed in the x-amzn-avail-prots header
   * sent by the remote device that differs from the current protocol.
   */
  private String selectProtocol(String availProtHeader) {
    if (StringUtils.isBlank(availProtHeader)) {
      return null;
    }
    // Entries are trimmed and must be valid names. Example: header "x, y" with current protocol
    // "x" yields "y". A blank header or no other valid entry yields null.
    String[] protocols = availProtHeader.split(",");
    for (String prot : protocols) {
      prot = prot.trim();
      if (this.isValidChannel(prot) && !prot.equals(this.protocol)) {
        return prot;
      }
    }
    return null;
  }

  /**
   * Utility to check if the client would allow direct application connection
   * for this service.
   */
  private void checkDirectAllowed(AssociationInfo options) throws WhisperLinkException2 {
    // check if direct application connection was requested and it is allowed
    if (options == null || !options.isDirectAllowed()) {
      return;
    }
    // A direct connection was requested but the service flags forbid it, so code 1013 is thrown
    // before any transport opens.
    if (!NetUtils.allowsDirect(description.getFlags())) {
      throw new WhisperLinkException2(1013,
          "Service does not allow direct connection: " + description.getSid());
    }
    Log2.debug(TAG, "Direct application connection requested and allowed");
  }

  /**
   * Opens a transport using the transport manager and remembers the channel
   * that was used.
   */
  private org.apache.thrift.transport.TTransport openTransport(ConnectionRequest request, String protocol,
      int timeout, Set<String> excludedChannels) throws TTransportException {
    TransportManager.TransportResult result =
        this.getTransportFactory().connectWithApiLevel(request.getDevice(),
            request.getDescription(), request.getChannel(), protocol, timeout, request.getOptions(),
            excludedChannels, TransportManager.ApiLevel.API_LEVEL2);
    // Records the channel actually chosen, which may differ from the one requested or be picked by
    // the manager when none was given. Failover, metric names and connectDirect all read this
    // field.
    channel = result.channelId;
    return result.transport;
  }

  private org.apache.thrift.transport.TTransport connectDirect(org.apache.thrift.transport.TTransport originalTransport,
      ConnectionRequest request, String protocol, int timeout, Set<String> excludedChannels)
      throws TTransportException {
    // retrieve the direct connection information
    if (!isInetChannel(channel)) {
      throw new WhisperLinkException2(1013,
          "Direct application for connection for channel: "
              + channel + " not supported");
    }
    // The original transport is closed, with the same call close() uses, before its direct
    // connection info is read.
    originalTransport.close();
    String appConnInfo = ((WhisperLinkTransport) originalTransport).getAppConnInfo();
    if (appConnInfo == null) {
      throw new WhisperLinkException2(1013,
          "Failed to get direct connection information from server, check server logs");
    }
    Log2.info(TAG, "Direct application connection info: " + appConnInfo);

    // determine type of connection info
    URI connURI = URI.create(appConnInfo);
    String connType = connURI.getScheme();
    EndpointManager channelFactory = Platform.getInstance().getEndpointManager(connType);
    if (channelFactory == null) {
      throw new WhisperLinkException2(1013,
          "Failed to obtain communication channel factory for: " + connURI.getScheme());
    }

    Route route;
    try {
      Log2.debug(TAG, "Parsing direct connection information for channel: " + channel);
      route = channelFactory.lookupEndpoint(appConnInfo);
      Log2.debug(TAG, "Direct application connection route: " + route);
    } catch (TTransportException e) {
      throw new WhisperLinkException2(1013,
          "Failed to parse direct connection info");
    }

    if (route == null) {
      throw new WhisperLinkException2(1013,
          "Failed to get route for direct connection info: " + appConnInfo);
    }

    AssociationInfo existing = request.getOptions();
    AssociationInfo.Builder builder = new AssociationInfo.Builder();
    builder.setAssociatedId(existing.getAssociatedId());
    // Direct is turned off in the new options so the second openTransport does not request a
    // direct connection again. existing is non-null because this method is only reached when
    // options.isDirectAllowed() was true.
    builder.setDirectAllowed(false);
    builder.setChannel(existing.getChannel());
    builder.setConnectTimeout(existing.getConnectTimeout());
    builder.setIdleTimeout(existing.getIdleTimeout());
    builder.setRoute(route);
    // open a new transport based on the direct connection info
    request =  createRequest(connType, builder.build());
    // Replaces the field with the direct transport, so close() later closes this one and not the
    // original.
    transport = openTransport(request, protocol, timeout, excludedChannels);
    if (transport == null) {
      throw new WhisperLinkException2(1,
          "No route for direct application connection");
    }
    transport.open();
    return transport;
  }

  /**
   * Initializes internal state for the connection.
   */
  private void initialize(@NonNull DeviceInfo device, @NonNull Description description,
      @NonNull Class<T> clientInterface, List<String> channels, CodecContext listener,
      boolean metricsEnabled) {
    // reset the client and transport
    this.client = null;
    this.transport = null;
    this.clientInterface = clientInterface;
    this.clientFactory = ClientFactory.newFactory(clientInterface);
    // An invalid device is stored as null. Several checks below treat null and invalid devices the
    // same way.
    this.device = device == null || NetUtils.isInvalidDevice(device) ? null : device;
    this.description = description;
    // Auto-close on AUTHENTICATION_LOST is enabled only when the AUTHENTICATED bit is set in the
    // security flags.
    this.autoCloseEnabled =
        (description.getSecurity() & EncryptionType.AUTHENTICATED.getValue()) != 0;
    // A private copy, so the swap in connectWithRouteAndRetries never reorders the caller's list.
    // An empty list is stored as null. The swap does persist across later calls on this instance.
    this.channels = channels == null || channels.isEmpty() ? null : new ArrayList<String>(channels);
    // Local services are reported under the platform's local name, remote ones under their sid.
    this.serviceName =
        NetUtils.isLocalService(description) ? Platform.getInstance().getLocalName() : description
            .getSid();
    this.listener = listener;
    this.metrics = Log2.newMetricsRecord();
    this.metricsEnabled = metricsEnabled;
  }

  private boolean isNonBlank(String channel) {
    return !StringUtils.isBlank(channel);
  }

  private boolean isInetChannel(String channel) {
    return ("inet".equals(channel)) ? true : false;
  }

  private boolean isNoRouteError(Exception e) {
    // Code 1 is what doConnectOnce and connectDirect throw when the transport manager returns no
    // transport.
    if (e instanceof WhisperLinkException2
        && ((WhisperLinkException2) e).getErrorCode() == 1) {
      Log2.warn(TAG, "No route to service :" + description + ": on device :"
          + NetUtils.describeDevice(device));
      return true;
    } else {
      return false;
    }
  }

  /**
   * Determine if the exception resulted from attempting to reach an
   * unreachable device, judged by the error codes in its message.
   */
  private boolean isUnreachableError(Exception e) {
    // Matched by substring against the message. The first code found is logged, counted in metrics
    // and ends the search. A null message is never unreachable.
    String exceptionDescription = e.getMessage();
    if (exceptionDescription != null) {
      for (String errorCode : UNREACHABLE_ERROR_CODES) {
        if (exceptionDescription.contains(errorCode)) {
          Log2.warn(TAG, "Could not reach service." + description + "On device :"
              + NetUtils.describeDevice(device) + ". Error code :" + errorCode);
          Log2.debug(TAG, "Message :" + exceptionDescription);
          if (metricsEnabled) {
            Log2.recordMetric(metrics, String.format("%s%s_%s_%s",
                "CLIENT_WPTE_ERROR_CODE_", errorCode, serviceName, channel),
                MetricType.COUNTER, 1);
          }
          return true;
        }
      }
    }

    return false;
  }
  
  private T resolveLocalClient() {
    if (transport instanceof LocalTransport) {
      // A local transport is served from the object cache by name, skipping protocol-based client
      // creation.
      client = (T) LocalTransport.getEntry(((LocalTransport) transport).getName());
      if (client == null) {
        Log2.warn(TAG, "Unable to get client for TWpObjectCacheTransport: "
            + ((LocalTransport) transport).getName());
        if (metricsEnabled) {
          Log2.recordMetric(metrics, String.format("%s%s_%s",
              Log2.METRIC_PREFIX,
              serviceName, channel),
              MetricType.COUNTER, 1);
        }
      }
    }

    return client;
  }

  int getErrorCode(WhisperLinkTransport transport) {
    // -1 is kept when the transport cannot supply a response code. Callers treat it as "no code
    // available".
    int errorCode = -1;
    try {
      errorCode = transport.getResponseCode();
      Log2.debug(TAG, "Error code obtained from response :" + errorCode);
    } catch (TTransportException e) {
      Log2.debug(TAG, "ErrorType: " + e.getType()
          + " " + e);
    }

    if (errorCode == -1) {
      Log2.error(TAG,
          "Could not get response code for connection failure to :" + description + ": on device :"
              + NetUtils.describeDevice(device));
    }
    
    return errorCode;
  }

  synchronized ConnectionRequest createRequest(String connType, AssociationInfo options) {
    return new ConnectionRequest(this.device, this.description, connType, options);
  }

  /**
   * Attempts to establish a client connection. If the connection succeeded,
   * client is kept locally for further interactions and connection is put in
   * to connection pool.
   * 
   * @return A connection client if the connection attempt succeeded
   * @throws ValidationException
   *             In case of connection failure
   */
  public synchronized T connect() throws ValidationException {
    return connectWithMetrics(null, true, null, 0, null);
  }

  public synchronized T connectWithRetries(int connectTimeout) throws ValidationException {
    return connectWithMetrics(null, true, null, connectTimeout, null);
  }

  public synchronized T connectWithRoute(AssociationInfo options) {
    // A timeout of 0 is passed through to the transport manager unchanged.
    return connectWithRouteAndRetries(options, 0);
  }

  public synchronized T connectWithRouteAndRetries(AssociationInfo options,
      int connectTimeout) {
    try {
      if (options != null && "FILTERED_CHANNELS".equals(options.getChannel())
          && channels != null && !channels.isEmpty()) {
        // try INET first, if set
        ValidationException connectionException = null;
        int indexInet = channels.indexOf("inet");
        // An index of 0 means inet is already first, and -1 means it is absent, so only positive
        // indexes are swapped.
        if (indexInet > 0) {
          // put inet first
          Collections.swap(channels, indexInet, 0);
        }
        // Each channel gets the full retry and metrics handling of connectWithMetrics. The first
        // success returns. Otherwise the last failure is rethrown.
        for (String chn : channels) {
          try {
            return connectWithMetrics(chn, true, null, connectTimeout, options);
          } catch (ValidationException e) {
            Log2.warn(TAG, String.format("Connection with %s fails", chn));
            Log2.debug(TAG, "Error:", e);
            connectionException = e;
            // ignore the error and move to the next channel
          }
        }
        if (connectionException != null) {
          throw connectionException;
        } else {
          throw new ValidationException("Cannot make connection");
        }
      } else if(options != null &&
              ("LOCAL_NETWORK".equals(options.getChannel())
                      || "cloud".equals(options.getChannel()))) {
         try {
            // LOCAL_NETWORK maps to the inet channel and cloud maps to itself.
            String channel = "LOCAL_NETWORK".equals(options
                .getChannel()) ? "inet" :
                "cloud";
           return connectWithMetrics(channel, true, null, connectTimeout,options);
         } catch (ValidationException e) {
           throw e;
         }
      } else {
        return connectWithMetrics(null, true, null, connectTimeout, options);
      }
    } catch (Throwable t) {
      // connection errors leave this method without being declared
      throw ManagedConnection.<RuntimeException>sneakyThrow(t);
    }
  }
  public synchronized T connectToChannel(String channel) throws ValidationException {
    return connectToChannelWithProtocol(channel, null, 0);
  }

  public synchronized T connectToChannelWithProtocol(String channel, String protocol,
      int connectTimeout) throws ValidationException {
    return connectWithMetrics(channel, true, protocol, connectTimeout, null);
  }

  synchronized T doConnectOnce(String connType, String protocol, int connectTimeout,
      AssociationInfo options, Set<String> excludedChannels) throws WhisperLinkException2 {

    Log2.debug(TAG, "doConnectOnce, device=" + NetUtils.getDeviceId(device) + ", service="
        + description + ", protocol=" + protocol + ", channel=" + connType + "; excluded="
        + excludedChannels);

    try {
      if (options != null) {
        // Only the fields are overwritten from the options. openTransport below still receives the
        // connectTimeout parameter. idleTimeout is what closeIfIdle later compares against.
        this.connectTimeout = options.getConnectTimeout();
        this.idleTimeout = options.getIdleTimeout();
      }
      // open a transport using the transport manager
      ConnectionRequest req = createRequest(connType, options);
      transport = openTransport(req, protocol, connectTimeout, excludedChannels);
      if (transport == null) {
        throw new WhisperLinkException2(1);
      }
      // in case of local connection return entry from Object cache directly
      if (client == null) {
        client = resolveLocalClient();
        if (client != null){
          return client;
        }
      }
      if (metricsEnabled) {
        Log2.recordMetric(metrics,
            String.format("%s%s_%s",
                "CONNECTION_SETUP_TIME_", serviceName,
                channel),
            MetricType.START_TIMER, 0);
      }
      // Called before the protocol is read from the transport to build the client.
      transport.open();

      if (transport instanceof WhisperLinkTransport) {
        WhisperLinkTransport twlTransport =
            (WhisperLinkTransport) transport;
        if (options != null && options.isDirectAllowed()) {
          // establish direct application connection before creating client
          twlTransport = (WhisperLinkTransport) connectDirect(twlTransport, req, protocol,
              connectTimeout, excludedChannels);
        }
        // store protocol and client for future interaction
        if (this.client == null) {
          // Objects from this factory must implement ClientFactory.ProtocolSetter, or the cast in
          // the reconnect branch fails with ClassCastException.
          this.client = (T) getClientFactory().getClient(twlTransport.getProtocol());
        } else {
          // transport protocol may have changed, update client
          ((ClientFactory.ProtocolSetter) this.client).setProtocols(clientInterface,
              twlTransport.getProtocol(), twlTransport.getProtocol());
        }
        // Only WhisperLinkTransport supplies a transport client. Other transports leave the
        // previous value.
        this.transportClient = getClientFromTransport(twlTransport);
      } else {
        if (this.client == null) {
          this.client = (T) this.getClientFactory().getClient(NetUtils.getProtocol(transport));
        } else {
          // transport protocol may have changed, update client
          ((ClientFactory.ProtocolSetter) this.client).setProtocols(clientInterface,
              NetUtils.getProtocol(transport), NetUtils.getProtocol(transport));
        }
      }
      if (metricsEnabled) {
        Log2.recordMetric(metrics,
            String.format("%s%s_%s",
                "CONNECTION_SETUP_TIME_", serviceName,
                channel),
            MetricType.STOP_TIMER, 0);
      }
    } catch (Exception e) {
      Log2.debug(TAG, "Exception in connection: " + e.getMessage(), e);
      if (metricsEnabled) {
        Log2.recordMetric(metrics,
            String.format("%s%s_%s",
                "CONNECTION_SETUP_TIME_", serviceName,
                channel),
            MetricType.REMOVE_TIMER, 0);
      }
      // base exception handling
      handleConnectionError(e);
      // transport exception handling
      handleTransportError(transport, protocol, e);
      // unknown exception
      throw new WhisperLinkException2(-1, "Unknown error: "
          + e.getClass().toString() + ":" + e.getMessage());
    }
    // make sure we have a client (non-local connection)
    if (client != null) {
      return client;
    } else {
      throw new WhisperLinkException2(-1,
          "Connection client is null");
    }
  }

  synchronized T connectWithFailover(String channel, boolean retryable, String protocol,
      int connectTimeout, AssociationInfo options, Set<String> excludedChannels)
      throws WhisperLinkException2 {
    int attemptsPerChannel = 0;
    WhisperLinkException e = null;
    // Saved so that reconnect() can repeat the connect with the same timeout and options.
    this.reconnectTimeout = connectTimeout;
    this.options = options;
    // An existing client returns immediately without a new attempt. The result depends on
    // isTransportActive.
    if (client != null // already connected
        && !isTransportActive()) {
      return client;
    }

    this.protocol = protocol;
    // stays false once a connection was established, so later failures do not close it
    boolean closeConnection = true;
    while (true) {
      Log2.debug(TAG, "Connection Attempt #:" + attemptsPerChannel + ": Excluded transports :"
          + excludedChannels);

      try {
        if (e != null && attemptsPerChannel > 0) {
          checkRetryable(retryable, attemptsPerChannel, e);
        }
        checkDirectAllowed(options);
        // attempt to connect
        client = doConnectOnce(channel, this.protocol, connectTimeout, options, excludedChannels);
        closeConnection = false;
        // add this connection to the connection manager
        ConnectionManager.getInstance().addConnection(this);
        return client;
      } catch (WhisperLinkException ex) {
        e = ex;
        if (e.getFailure() instanceof WhisperLinkException2 && metricsEnabled) {
          WhisperLinkException2 cause = (WhisperLinkException2) e
              .getFailure();
          Log2.recordMetric(metrics,
              String.format("%s%d_%s_%s",
                  "CLIENT_WPTE_ERROR_CODE_", cause.getErrorCode(),
                  serviceName, this.channel),
              MetricType.COUNTER, 1);
        }
        attemptsPerChannel++;
      } catch (WhisperLinkException2 e2) {
        if (metricsEnabled) {
          // Socket timeouts are counted under code 1007 whatever code the exception carries.
          if (isSocketTimeout(e2)) {
            Log2.recordMetric(metrics,
                String.format("%s%d_%s_%s",
                    "CLIENT_WPTE_ERROR_CODE_", 1007,
                    serviceName, this.channel),
                MetricType.COUNTER, 1);
          } else {
            Log2.recordMetric(metrics,
                String.format("%s%d_%s_%s",
                    "CLIENT_WPTE_ERROR_CODE_", e2.getErrorCode(), serviceName, this.channel),
                MetricType.COUNTER, 1);
          }
        }
        Log2.warn(TAG, "Exception in connection. Exception code :"
            + e2.getErrorCode());
        // rethrow if a specific channel was requested, the error is not
        // retryable or no channel was used
        if (isNonBlank(channel) || !isRetryableError(e2)
            || this.channel == null) {
          throw e2;
        }
        Log2.info(TAG, "Excluded transport :" + this.channel);
        if (metricsEnabled) {
          Log2.recordMetric(metrics, String.format("%s%s_%s",
              "CONNECTION_FAIL_OVER_", serviceName, this.channel),
              MetricType.COUNTER, 1);
        }
        // exclude this channel and try the remaining ones
        excludedChannels.add(this.channel);
        attemptsPerChannel = 0;
      } finally {
        if (closeConnection) {
          close();
        }
      }
    }
  }

  void notifyDeviceUpdate(DeviceInfo device) {
    if (Platform.getInstance().hasService(TransportFactory.class)) {
      Platform.getInstance().getService(TransportFactory.class).setIdentity(device.getUuid());
    }
  }

  public synchronized void onEvent(ConnectionEvent event) {
    if (event == ConnectionEvent.AUTHENTICATION_LOST) {
      Log2.debug(TAG, "onEvent AUTHENTICATION_LOST.");
      // for connections and services supporting symmetric auth, close upon
      // authentication lost event
      if (autoCloseEnabled) {
        // Only connections to services with the AUTHENTICATED security bit close here.
        close();
      }
    }
  }

  public void connectAsync(ConnectionCallback<T> handler) {
    connectAsyncToChannel(handler, null);
  }

  public void connectAsyncToChannel(final ConnectionCallback<T> handler,
      final String channel) {
    AsyncExecutor.execute("ConnectionV2_Connect", new Runnable() {
      @Override
      public void run() {
        try {
          // Runs on the executor thread. A ValidationException that is not a WhisperLinkException2
          // ends here without calling the handler.
          connectNotify(handler, channel, true, null, 0);
        } catch (ValidationException e) {
          //failure is currently signaled via error code
        }
      }
    });
  }

  void handleConnectionError(Exception e) throws WhisperLinkException2 {
    if (isNoRouteError(e)) {
      throw new WhisperLinkException2(1, e);
    } else if (isUnreachableError(e)) {
      // An unreachable device is removed before code 2 is thrown. Code 2 lets connectWithFailover
      // try another channel.
      NetUtils.removeDevices(Arrays.asList(device));
      throw new WhisperLinkException2(2, e);
    } else if (isTransportFailure(e)) {
      if (isConnectionRefused(e)) {
        throw new WhisperLinkException2(
            1006,
            e);
      } else {
        throw new WhisperLinkException2(1011,
            e);
      }
    } else if (isRoutingFailure(e)) {
      throw new WhisperLinkException2(1012,
          e);
    }
  }

  /**
   * Relates the given transport with the current connection.
   */
  synchronized void setTransport(org.apache.thrift.transport.TTransport transport) {
    this.transport = transport;
  }

  /**
   * Handles a failure that occurred at the underlying Thrift transport layer.
   * 
   * @param transport
   *          Transport over which an error occurred
   * @param originalProtocol
   *          Protocol that was requested for the connection
   * @param e
   *          The exception that was caught at the connection
   * @throws WhisperLinkException2
   *           Describing the failure; a WhisperLinkException when a retry
   *           is possible
   */
  void handleTransportError(org.apache.thrift.transport.TTransport transport,
      String originalProtocol, Exception e) throws WhisperLinkException2 {
    // check that we're connected over a WPT transport
    if (transport instanceof WhisperLinkTransport) {
      // check the transport for errors related to connection process
      WhisperLinkTransport twlTransport =
          (WhisperLinkTransport) transport;
      int errorCode = this.getErrorCode(twlTransport);
      // rethrowAsConnectionError always throws, so the code below runs only when a response code
      // was read.
      if (errorCode == -1) {
        // no response code available, rethrow the original failure
        rethrowAsConnectionError(e);
      }
      WhisperLinkException2 errorException =
          WhisperLinkTransport.errorForStatus(errorCode);
      // check if retry is even possible based on the error code returned
      boolean performRetry = shouldRetryOnError(twlTransport, originalProtocol, errorCode);
      Log2.debug(TAG, "Error code obtained from response=" + errorCode
          + ", performRetry=" + performRetry);
      if (performRetry) {
        // wrap the failure so that the connection is retried
        errorException = new WhisperLinkException("Connection retry is possible", errorException);
      }
      throw errorException;
    }
  }

  /**
   * Marks the connection as being used or not.
   */
  public synchronized void setInUse(boolean inUse) {
    // The idle clock starts only on a true-to-false transition. Marking a connection not-in-use
    // twice does not move lastUsedTime.
    boolean wasInUse = this.inUse;
    this.inUse = inUse;
    if (wasInUse && !inUse) {
      lastUsedTime = System.currentTimeMillis();
    }
  }

  /**
   * Determines if a failure allows trying another channel: the service is
   * unavailable or the transport has no route.
   */
  boolean isRetryableError(WhisperLinkException2 e2) {
    return (e2.getErrorCode() == 2)
        || (e2.getErrorCode() == 1012);
  }

  synchronized boolean shouldRetryOnError(WhisperLinkTransport twlTransport,
      String originalProtocol, int errorCode) {
    boolean performRetry = false;
    switch (errorCode) {
    // Resets the transport factory identity to this device's UUID before retrying. Without a known
    // device there is no retry.
    case 401:
      Log2.info(TAG,
          "Unable to authenticate with other device, clearing tokens and retrying (once).");
      if (device != null) {
        this.notifyDeviceUpdate(this.device);
        // retry connection
        performRetry = true;
      }
      break;
    case 501:
      // get the supported protocols from the response and pick another one
      String availableProtocols = twlTransport.getHeader("x-amzn-avail-prots");
      Log2.info(TAG, "supported headers :" + availableProtocols);
      String next = selectProtocol(availableProtocols);
      if (StringUtils.isBlank(next)) {
        break;
      }
      Log2.info(TAG, "Specified protocol " + originalProtocol
          + " is not supported, attempting connection again with new protocol: " + next);
      // connectWithFailover passes this.protocol into the next doConnectOnce, so the retry uses
      // the new protocol. selectProtocol skips the current one, so a second 501 moves on to yet
      // another protocol, within the per-channel attempt limit.
      this.protocol = next;
      performRetry = true;
      break;
    case 505:
      if (device != null) {
        Log2.info(TAG,
            "Service requires symmetric discovery but the local device is unknown on destination device");
        // Retries only when the channel supports symmetric discovery. Every 505 also reaches the
        // default log line.
        if (SymmetricDiscovery.isSymmetric(device, getChannel())) {
          performRetry = true;
        }
      }
      // falls through to log the code
    default:
      Log2.debug(TAG, "Error code is not recognized, code=" + errorCode);
      break;
    }
    return performRetry;
  }

  /**
   * Attempts to reconnect an existing connection.
   */
  public synchronized void reconnect() throws ValidationException {
    // need to have an existing transport to be able to reconnect
    if (transport == null) {
      // Reconnecting requires a transport and client from an earlier connect.
      throw new ValidationException("reconnect without a valid transport");
    }
    if (client == null) {
      throw new WhisperLinkException2(-1,
          "Connection client is null");
    }
    // Repeats the connect with the options and timeout saved by the last connectWithFailover.
    connectWithRouteAndRetries(options, reconnectTimeout);
    ConnectionManager.getInstance().addConnection(this);
  }

  /**
   * Update the device for this connection (e.g., updating the identity).
   */
  synchronized void setDevice(DeviceInfo device) {
    this.device = device;
  }

  /**
   * Connects and reports the result to the given handler.
   */
  public synchronized void connectWithHandler(ConnectionCallback<T> handler)
      throws ValidationException {
    connectNotify(handler, null, true, null, 0);
  }

  /**
   * Connects on the given channel and reports the result to the given handler.
   */
  @Deprecated
  public synchronized void connectWithHandlerToChannel(ConnectionCallback<T> handler,
      String channel) throws ValidationException {
    connectNotify(handler, channel, true, null, 0);
  }

  public void updateChannelOptions(AssociationInfo associationInfo) {
    // Pushes only the connect timeout from the options to the current transport and channel.
    TransportConfig config = new TransportConfig.Builder().setTimeoutMillis(associationInfo
        .getConnectTimeout()).build();
    getTransportFactory().sendOver(transport, channel, config);
  }

  void rethrowAsConnectionError(Exception e) throws WhisperLinkException2 {
    if (e instanceof WhisperLinkException2) {
      WhisperLinkException2 we = (WhisperLinkException2) e;
      // A WhisperLinkException2 keeps its own code unless that code is 0. Everything else is
      // wrapped with code -1.
      if (!(we.getErrorCode() == 0)) {
        throw we;
      }
    }
    throw new WhisperLinkException2(-1, e);
  }

  boolean isValidChannel(String prot) {
    return NetUtils.isValidName(prot);
  }

  TransportManager getTransportFactory() {
    return TransportManager.getInstance();
  }

  boolean isSocketTimeout(Exception e) {
    String emsg = e.getMessage();
    // Detected by the exception class name appearing in the message text. A blank message never
    // matches.
    return !StringUtils.isBlank(emsg) && emsg.contains(SOCKET_TIMEOUT_NAME);
  }
  
  /**
   * Closes the transport, drops the clients and removes the connection from
   * the connection manager.
   */
  public synchronized void close() {
    // reset transport and client contacts
    if (transport != null) {
      transport.close();
      transport = null;
    }
    this.client = null;
    this.transportClient = null;
    ConnectionManager.getInstance().removeConnection(this);
  }

  boolean isTransportFailure(Exception e) {
    // Applies only when there is no valid remote device, meaning a local target, and the failure
    // is a TTransportException.
    return (device == null || NetUtils.isInvalidDevice(device)) && e instanceof TTransportException;
  }

  public synchronized boolean isUsable() {
    // An idle timeout of -1 marks a connection that closeIfIdle never closes. Without saved
    // options the connection counts as usable.
    return options == null || options.getIdleTimeout() != NO_IDLE_TIMEOUT;
  }

  boolean isRoutingFailure(Exception e) {
    // Routing failures need a valid device and a TTransportException whose getType() is 1 or 3. They map to 1012,
    // which allows failover.
    if (device == null || NetUtils.isInvalidDevice(device) || !(e instanceof TTransportException)) {
      return false;
    }
    int errorCode = ((TTransportException) e).getType();
    return (errorCode == 1 || errorCode == 3);
  }

  /**
   * if idle time out has elapsed since lastUsedTime and connection is not in use,
   * close.
   */
  public synchronized void closeIfIdle() {
    Log2.debug(TAG,
        "checkAndAutoClose checking connection, current time:"
            + System.currentTimeMillis() + "; lastUsedTime:" + lastUsedTime + "; idleTimeout:"
            + idleTimeout);
    // Closes once the idle timeout has passed since the last release. Example: lastUsedTime 10000
    // and idleTimeout 5000 close at any time after 15000 ms, but only when not in use and
    // isUsable().
    if (isUsable() && !inUse && System.currentTimeMillis() > lastUsedTime + idleTimeout) {
      close();
    }
  }

  boolean isConnectionRefused(Exception e) {
    boolean toReturn = false;
    if (e instanceof TTransportException) {
      String emsg = e.getMessage();
      // Counted as refused only for a local service with no valid device whose message contains
      // the refusal text. That case maps to 1006.
      toReturn = NetUtils.isLocalService(description)
          && (device == null || NetUtils.isInvalidDevice(device)) && emsg != null
          && emsg.contains(CONNECTION_REFUSED_MESSAGE);
    }
    return toReturn;
  }
  
  // --- GETTER METHODS ---

  public synchronized boolean isTransportActive() {
    // Inactive when there is no transport or when isOpen() reports true.
    if (transport == null || transport.isOpen()) {
      return false;
    }
    return true;
  }

  public synchronized T getClient() {
    return this.client;
  }

  public synchronized T getTransportClient() {
    return this.transportClient;
  }

  public synchronized WhisperLinkTransport getWhisperLinkTransport() {
    if (transport instanceof WhisperLinkTransport) {
      return (WhisperLinkTransport) transport;
    }
    // Also thrown when no transport is open.
    throw new IllegalArgumentException("Invalid tranport class in getWhisperLinkTransport");
  }

  public synchronized String getChannel() {
    return this.channel;
  }

  /**
   * Requires a valid device. The field is null when construction rejected the device as invalid.
   */
  public synchronized DeviceInfo getDeviceInfo() {
    return this.device.deepCopy();
  }

  synchronized TServiceClientFactory<? extends TServiceClient> getClientFactory() {
    return clientFactory;
  }

  public CodecContext getListener() {
    return listener;
  }

  public synchronized void markUsed() {
    lastUsedTime = System.currentTimeMillis();
  }

  /**
   * The cast to E is unchecked and erased, so the throwable is thrown unchanged even when it is a
   * checked exception. The RuntimeException return type only lets callers write throw. This method
   * never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
  
  /**
   * Immutable bundle of target and options for one openTransport call. Device, channel and options
   * may be null.
   */
  static final class ConnectionRequest {

    private final DeviceInfo device;
    private final Description description;
    private final String channel;
    private final AssociationInfo options;

    public ConnectionRequest(@NonNull DeviceInfo device,
        @NonNull Description description, @NonNull String channel,
        @NonNull AssociationInfo options) {
      this.device = device;
      this.description = description;
      this.channel = channel;
      this.options = options;
    }

    public DeviceInfo getDevice() {
      return this.device;
    }

    public Description getDescription() {
      return this.description;
    }

    public String getChannel() {
      return channel;
    }

    public AssociationInfo getOptions() {
      return options;
    }
  }

}
