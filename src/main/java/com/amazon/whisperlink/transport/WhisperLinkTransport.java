package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DescriptionFilter;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.DeviceAttributes;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperplay.exception.ValidationException;

import lombok.SneakyThrows;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A transport for WhisperLink sessions.  Handles the WhisperLink handshake and verification.
 */
public class WhisperLinkTransport extends DelegatingTransport {
	private static final String LOG_TAG = "TWhisperLinkTransport";
	private static final int RANDOM_BOUND = 8*1024;
	
	// The parser states
	private static final int STATE_START = 0;
	private static final int STATE_NAME = 1;
	private static final int STATE_SEPARATOR = 2;
	private static final int STATE_VALUE = 3;
	private static final int STATE_LINE_END = 4;
	
	private static final int MAX_PACKET_SIZE = 1470;
	
	protected static final int MAX_HEADER_LINES         = 10;
	protected static final short UNSET_SHORT            = -1;
	
	public static final String UNKNOWN_PROTOCOL         = "UNKNOWN-PROTOCOL";
	
	// Status codes used in the handshake responses.
	public static final int NO_RESPONSE_CODE                = -1;
	public static final int OK_STATUS                       = 200;
	public static final int BAD_REQUEST_STATUS              = 400;
	public static final int UNAUTHORIZED_STATUS             = 401;
	public static final int NOT_FOUND_STATUS                = 404;
	public static final int REQUEST_URI_TOO_LONG_STATUS     = 414;
	public static final int INTERNAL_ERROR_STATUS           = 500;
	public static final int NOT_IMPLEMENTED_STATUS          = 501;
	public static final int UNAVAILABLE_STATUS              = 503;
	public static final int GATEWAY_TIMEOUT_STATUS          = 504;
	public static final int CALLER_DEVICE_NOT_FOUND_STATUS  = 505;
	public static final int DIRECT_CONNECTION_FAILED_STATUS = 506;
	public static final int CONNECTION_LIMIT_STATUS         = 507;
	
	/**
	 * Prefix of the request line sent by the client.
	 */
	public static final String REQUEST_LINE_PREFIX      = "POST /whisperlink ";
	public static final String HTTP_PREFIX              = "HTTP/";
	public static final String HTTP_VERSION_NUMBER      = "1.0";
	public static final String HTTP_VERSION_STRING      = HTTP_PREFIX + HTTP_VERSION_NUMBER;
	public static final String CHANNEL_HEADER           = "x-amzn-channel";
	public static final String SERVICE_UUID_HEADER      = "x-amzn-svc-uuid";
	public static final String SERVICE_VERSION_HEADER   = "x-amzn-svc-version";
	public static final String DEVICE_UUID_HEADER       = "x-amzn-dev-uuid";
	public static final String DEVICE_NAME_HEADER       = "x-amzn-dev-name";
	public static final String DEVICE_TYPE_HEADER       = "x-amzn-dev-type";
	public static final String DEVICE_VERSION_HEADER    = "x-amzn-dev-version";
	public static final String CLI_APP_ID_HEADER        = "x-amzn-cli-app-id";
	public static final String PROTOCOL_HEADER          = "x-amzn-protocol";
	public static final String AVAIL_PROTOCOLS_HEADER   = "x-amzn-avail-prots";
	protected static final String CONNECTION_ID_HEADER  = "x-amzn-connection-id";
	public static final String ASSOC_TRANS_ID_HEADER    = "x-amzn-assoc-trans-id";
	public static final String ASSOC_TRANS_PORT_HEADER  = "x-amzn-assoc-trans-port";
	public static final String LOCAL_PUB_KEY_HEADER     = "x-amzn-loc-pub-key";
	public static final String REMOTE_PUB_KEY_HEADER    = "x-amzn-rem-pub-key";
	
	public static final String CONNECTION_VERSION_HEADER = "x-amzn-connection-version";
	public static final String SERVICE_HASH_HEADER = "x-amzn-svc-hash";
	public static final String CONNECTION_METADATA_HEADER = "x-amzn-connection-metadata";
	public static final String ACCOUNT_HINT_HEADER = "x-amzn-account-hint";
	public static final String AMZN_DEV_TYPE_HEADER = "x-amzn-amzn-dev-type";
	
	public static final String APP_CONN_HEADER = "x-amzn-app-conn";
	public static final String APP_CONN_INFO_HEADER = "x-amzn-app-conn-info";

	// Source of the connection ids.
	private static Random random = new Random();
	protected AtomicBoolean open = new AtomicBoolean();
	private final Object writeLock = new Object();
	
	// ID of the connection.  Used in logging.
	protected String connectionId;
	
	// The version of the connection.
	protected int connectionVersion;
	
	// Description of the service.
	protected Description serviceDescription;
	// name of the protocol to use.
	protected String protocolName;
	// protocol created for this transport, lazily initialized.
	protected org.apache.thrift.protocol.TProtocol protocol;
	
	// name of the channel.
	protected String channel;
	
	// Device and application information about the caller
	protected DeviceInfo device;
	protected String cliAppId;
	
	// id of another transport that is associated with this transport.
	protected String assocTransId;
	// the transport associated with this transport, if any.
	protected org.apache.thrift.transport.TTransport associatedTransport;
	
	protected String availableProtocols;
	
	// the remote device information
	protected DeviceInfo remoteDevice;
	
	// key pairs
    protected String localPubKey;
    protected String remotePubKey;
    
    // true if this is the client side of the connection.
    protected boolean client;
    // If set, approves incoming connections to a service.
    protected ServerContext tokenValidator;
    protected ChannelListener listener;
    // Flag to determine if this is the first read.
    protected boolean firstRead;
    // Whether a response still has to be written.  Used by servers.
    protected boolean responsePending;
    // Once the response has been read, this contains the headers associated with the response.
    protected Map<String, String> headers;
    // The headers for the request.  Lazily initialized.
    protected StringBuilder headerBuilder;
    // once read, contains the response code of the server's response.
    protected int responseCode;
    // did this transport initiate the creation of the headers?
    protected boolean ownsHeaders;
    // true when the transport was opened for an associated (paired) connection.
    protected boolean associated;
    
    // Buffer for caching write requests.
    protected byte[] buffer;
    // Length of data in the buffer
    protected int bufferLength;
    
    protected boolean appConnection;
    protected String appConnInfo;
    
    protected String serviceHash;
    protected String connectionMetadata;
    protected String accountHint;
    protected String amznDevType;
    protected int validateResult;
    
    /**
     * The device that the remote side represents, assembled from the handshake headers.
     */
    protected DeviceInfo assembledDevice;
    
    /**
     * If token validation is used, the authentication token of this connection.
     */
    protected Object authToken;

	/**
	 * Creates a new WhisperLink Transport.
	 * @param delegate delegate transport
	 * @param serviceDescription Information about the service being connected to.
	 * @param client if true, client side, otherwise server side.
	 */
	public WhisperLinkTransport(org.apache.thrift.transport.TTransport delegate, Description serviceDescription, DeviceInfo device,
			boolean client, ServerContext tokenValidator, ChannelListener listener, String channel,
			String protocolName, boolean ownsHeaders) {
		this(delegate, null, serviceDescription, device, null, client, tokenValidator, listener, channel, protocolName, ownsHeaders, null, 0, null, null, null);
	}
	
	/**
	 * A server-side transport with no description or device. readRequest fills both in from the
	 * request.
	 */
	public WhisperLinkTransport(org.apache.thrift.transport.TTransport delegate, ServerContext tokenValidator, String channel, boolean ownsHeaders) {
		this(delegate, null, null, null, null, false, tokenValidator, null, channel, null, ownsHeaders, null, 0, null, null, null);
	}
	
	/**
	 * Creates a new WhisperLink Transport (client).
	 * @param delegate delegate transport
	 * @param serviceDescription Information about the service being connected to.
	 * @param device Information about the current device.
	 * @param channelName name of the channel
	 */
	public WhisperLinkTransport(org.apache.thrift.transport.TTransport delegate, String assocTransId, Description serviceDescription,
			DeviceInfo device, DeviceInfo remoteDevice, String channelName,
			String protocolName, String serviceHash, int connectionVersion,
			String connectionMetadata, String accountHint, String amznDevType) {
		this(delegate, assocTransId, serviceDescription, device,
				remoteDevice, true, null, null, channelName, protocolName,
				false, serviceHash, connectionVersion, connectionMetadata, accountHint, amznDevType);
	}
	
	/**
	 * Creates a new WhisperLink Transport.
	 * @param delegate delegate transport
	 * @param assocTransId name of the transport to be established that is associated with the transport.
	 * @param serviceDescription Information about the service being connected to.
	 * @param device Information about the current device.
	 * @param remoteDevice Information about the remote device.
	 * @param client if true, client side, otherwise server side.
	 * @param tokenValidator if not null, approves incoming connections.
	 * @param listener if not null, notified when the transport is opened.
	 * @param channelName name of the channel
	 */
	public WhisperLinkTransport(org.apache.thrift.transport.TTransport delegate,
			final String assocTransId, Description serviceDescription,
			DeviceInfo device, DeviceInfo remoteDevice, boolean client,
			ServerContext tokenValidator, ChannelListener listener,
			String channelName, String protocolName, boolean ownsHeaders,
			String serviceHash, int connectionVersion, String connectionMetadata,
			String accountHint, String amznDevType) {
		super(delegate);
		this.assocTransId = assocTransId;
		
		this.serviceDescription = serviceDescription;
		// A placeholder description gives later calls such as getSid() and setSid() an object to
		// act on. The server fills in the sid from the request.
		if (serviceDescription == null) {
			this.serviceDescription = new Description(
					null,
					null, 0, 0, 0, (short)-1);
		}
		this.protocolName = protocolName;
		this.protocol = null;
		this.device = device;
		if (device == null) {
			// Likewise a placeholder device, which readRequest or copyFrom fills in on the server.
			this.device = new DeviceInfo();
		}
		if (client) {
			// Only the client side sends CLI_APP_ID_HEADER. On the server cliAppId comes from the
			// request.
			this.cliAppId = Platform.getInstance().getAppId();
		}
		this.remoteDevice = remoteDevice;
		this.delegate = delegate;
		this.client = client;
		this.tokenValidator = tokenValidator;
		this.listener = listener;
		this.channel = channelName;
		this.firstRead = true;
		this.responsePending = true;
		this.headers = null;
		this.headerBuilder = null;
		this.open.set(false);
		this.responseCode = NO_RESPONSE_CODE;
		this.ownsHeaders = ownsHeaders;
		this.buffer = new byte[MAX_PACKET_SIZE];
		this.bufferLength = 0;
		// Values run from 0 to 8191, so two connections can share an id. The id is shown in logs
		// and sent as CONNECTION_ID_HEADER.
		this.connectionId = Integer.toString(random.nextInt(RANDOM_BOUND));
		this.serviceHash = serviceHash;
		this.connectionVersion = connectionVersion;
		this.connectionMetadata = connectionMetadata;
		this.accountHint = accountHint;
		this.amznDevType = amznDevType;
		this.validateResult = 0;
		this.assembledDevice = null;
		// A token is read here only for transports that do not own their headers. Owners get
		// theirs from validateHeaders or copyFrom.
		if (!ownsHeaders && Platform.getInstance().hasImplementation(TransportFactory.class)) {
			TransportFactory transportFactory = Platform.getInstance().getImplementation(TransportFactory.class);
			try {
				authToken = transportFactory.readValue(remoteDevice, this.serviceDescription, delegate);
			} catch (Exception e) {
				// only transport exceptions are tolerated here, they may be thrown undeclared
				if (!(e instanceof org.apache.thrift.transport.TTransportException)) {
					throw e;
				}
				Log2.w(LOG_TAG, "Error getting authToken", e);
			}
		}
		Log2.d(LOG_TAG, "Created TWhisperLinkTransport." +
					"  Token?" + Boolean.toString(authToken != null) );
	}
	
	/**
	 * Builds the client request: the request line, then one name:value line per header, then a
	 * blank line. appendHeader drops null values, so optional fields such as connectionMetadata or
	 * accountHint are simply absent when unset.
	 */
	private void buildRequestHeaders() {
		headerBuilder = new StringBuilder();
		headerBuilder.append(REQUEST_LINE_PREFIX);
		headerBuilder.append(HTTP_VERSION_STRING);
		headerBuilder.append("\r\n"); 
		appendHeader(headerBuilder, DEVICE_UUID_HEADER, device.getUuid());
		appendHeader(headerBuilder, DEVICE_NAME_HEADER, device.getFriendlyName());
		appendHeader(headerBuilder, DEVICE_TYPE_HEADER, String.valueOf(device.getDeviceType()));
		appendHeader(headerBuilder, DEVICE_VERSION_HEADER, String.valueOf(device.getExtProtocolVersion()));
		appendHeader(headerBuilder, CLI_APP_ID_HEADER, cliAppId);
		appendHeader(headerBuilder, SERVICE_UUID_HEADER, serviceDescription.getSid());
		appendHeader(headerBuilder, SERVICE_VERSION_HEADER, Short.toString(serviceDescription.getVersion()));
		
		// only send the protocol if it isn't the default protocol ("bp").
		if (protocolName != null && ! "bp".equals(protocolName)) {
			appendHeader(headerBuilder, PROTOCOL_HEADER, protocolName);
		}

		// if using authentication
		if (authToken != null && Platform.getInstance().hasImplementation(TransportFactory.class)) {
			TransportFactory transportFactory = Platform.getInstance().getImplementation(TransportFactory.class);
			String sAuthHeaders = transportFactory.serialize(authToken);
			Log2.d(LOG_TAG, "Extra Headers: <redacted>");
			
			// The serialized token is appended verbatim, bypassing appendHeader, so serialize must
			// return complete CRLF-terminated lines.
			headerBuilder.append(sAuthHeaders);
		}
		
		// Keys are sent only as a pair. The server likewise adopts them only when both are
		// non-empty.
		if (!StringUtils.isEmpty(localPubKey) && !StringUtils.isEmpty(remotePubKey)) {
			appendHeader(headerBuilder, LOCAL_PUB_KEY_HEADER, localPubKey);
			appendHeader(headerBuilder, REMOTE_PUB_KEY_HEADER, remotePubKey);
		}

		if (channel != null) {
			appendHeader(headerBuilder, CHANNEL_HEADER, channel);
		}
		if (assocTransId != null) {
			appendHeader(headerBuilder, ASSOC_TRANS_ID_HEADER, assocTransId);
		}
		
		appendHeader(headerBuilder, CONNECTION_ID_HEADER, connectionId);
		appendHeader(headerBuilder, CONNECTION_VERSION_HEADER, String.valueOf(connectionVersion));
		appendHeader(headerBuilder, CONNECTION_METADATA_HEADER, connectionMetadata);
		appendHeader(headerBuilder, SERVICE_HASH_HEADER, serviceHash);
		appendHeader(headerBuilder, ACCOUNT_HINT_HEADER, accountHint);
		appendHeader(headerBuilder, AMZN_DEV_TYPE_HEADER, amznDevType);

		if (appConnection) {
			appendHeader(headerBuilder, APP_CONN_HEADER, new Boolean(true).toString());
		}
		
		Log2.i(LOG_TAG, String.format(
				"Initiating connection to Service: %s Connection Id: %s Channel: %s on Device: %s", 
				serviceDescription.getSid(), connectionId, channel, remoteDevice == null ? "null" : remoteDevice.getUuid()));
		
		// The empty line ends the header block, so nothing may be appended after it.
		headerBuilder.append("\r\n");
	}

	private String readStatusLine() 
	throws org.apache.thrift.TException{
		return NetUtils.protocolForResponseHeaders(delegate).readString();
	}

	/**
	 * Flushes all data in the buffer to the underlying transport.
	 */
	private void flushBuffer() throws org.apache.thrift.transport.TTransportException {
		// Shared with write(). Java monitors are reentrant, so write() can call this while already holding
		// writeLock.
		synchronized(writeLock) {
			// An empty buffer writes nothing, so repeated flushes add no bytes.
			if (bufferLength <= 0) {
				return;
			}
			delegate.write(buffer, 0, bufferLength);
			buffer = new byte[MAX_PACKET_SIZE];
			bufferLength = 0;
		}
	}
	
	private void assembleDevice() {
		// make sure that we at least have a UUID to assemble the device.
		if (device.getUuid() == null) {
			throw new IllegalStateException("Cannot assemble device with a null UUID");
		}
		assembledDevice = new DeviceInfo();
		assembledDevice.setUuid(device.getUuid());
		assembledDevice.setAccountHint(accountHint);
		assembledDevice.setFriendlyName(device.getFriendlyName());
		assembledDevice.setExtProtocolVersion(device.getExtProtocolVersion());
		// Without serviceHash the device keeps only uuid, account hint, name and version. Routes
		// and type are not set.
		if (StringUtils.isEmpty(serviceHash)) {
			Log2.d(LOG_TAG, "Connection from an older device. Cannot assemble device from header");
			return;
		}
		EndpointManager endpointManager = Platform.getInstance().getEndpointManager(channel);
		if (endpointManager != null) {
			Route r = endpointManager.resolveEndpoint(connectionMetadata, delegate);
			// The map holds at most one route, keyed by channel, and is empty when the endpoint
			// cannot be resolved. Without an endpoint manager no routes are set at all.
			HashMap<String, Route> routes = new HashMap<String, Route>();
			if (r != null) {
				routes.put(channel, r);
			}
			assembledDevice.setRoutes(routes);
		}
		assembledDevice.setDeviceType(getDeviceType());
		DeviceAttributes.setAttribute(assembledDevice, "dev.amazon.device.type", amznDevType);
	}
	
	@SneakyThrows
	private void readFirstResponse() {
		if (!isOpen()) {
			throw new org.apache.thrift.transport.TTransportException(1);
		}
		if (firstRead) {
			// Cleared before the read, so the response is parsed at most once. If the read throws,
			// later calls skip it and go straight on.
			firstRead = false;
			if (client) {
				headers = new HashMap<String, String>();
				responseCode = readResponseHeaders(headers);
				Log2.d(LOG_TAG, "First read of Client. Resp=" + responseCode +
						", remote?" +
							(delegate instanceof org.apache.thrift.transport.TSocket));
				// Any status other than 200 becomes the exception from errorForStatus; for example
				// 404 gives error 1003.
				if (responseCode != OK_STATUS) {
					throw errorForStatus(responseCode);
				}
				// see if there is an associated transport to be established?
				if (assocTransId != null) {
					// The associated transport is created only if this side asked for one and the
					// server returned a non-empty port.
					String port = headers.get(ASSOC_TRANS_PORT_HEADER);
					if (!StringUtils.isEmpty(port)) {
						// connect to the other side
						associatedTransport = TransportManager.getInstance().createChannelTransport(assocTransId, port);
						Log2.i(LOG_TAG, "Response associated transport info :" + port + ". Associated transport :" + associatedTransport);
					}
				}
				if (appConnection) {
					// check if the app conn info is there in the server
					String info = headers.get(APP_CONN_INFO_HEADER);
					if (!StringUtils.isEmpty(info)) {
						appConnInfo = info;
						Log2.i(LOG_TAG, "Response got for the direct application connection: " + appConnInfo);
					}
				}
			}
		}
	}
	
	/**
	 * Reads the status line and the headers of the server's response.
	 * 
	 * @param headers hash of read header items
	 * @return the response code of the server or BAD_REQUEST_STATUS if the response was illegal.
	 */
	@SneakyThrows
	private int readResponseHeaders(final Map<String, String> headers) {
		String responseLine;
		try {
			responseLine = readStatusLine();
		}
		catch (TransportException2 e) {
			Log2.w(LOG_TAG, "Failed reading response header in HTTP. First byte: " + (int) e.code);
			throw new org.apache.thrift.transport.TTransportException(e);
		}
		catch (WhisperLinkException2 e) {
			throw e;
		}
		catch (org.apache.thrift.transport.TTransportException e) {
			throw e;
		}
		catch (ValidationException e) {
			throw new org.apache.thrift.transport.TTransportException(e);
		}
		// Example: "HTTP/1.0 200 OK\r\n..." gives i = 5, then the space at 8 and j = 9. The scan
		// stops at the space at 12, so substring(9, 12) is "200". A line that does not start with
		// HTTP_PREFIX, or has no space after it, returns BAD_REQUEST_STATUS with no headers read.
		int i = responseLine.startsWith(HTTP_PREFIX) ? HTTP_PREFIX.length() : -1;
		int responseCode = BAD_REQUEST_STATUS;
		if (i != -1) {
			i = responseLine.indexOf(' ', i);
			if (i != -1) {
				// read the response number and headers, then
				int j = i+1;
				int k = j;
				// If no space, CR or LF follows the code, the loop ends without parsing and
				// responseCode stays BAD_REQUEST_STATUS.
				for (; k < responseLine.length(); k++) {
					char l;
					if ((l = responseLine.charAt(k)) == ' ' || l == '\r' || l == '\n') {
						try {
							responseCode = Integer.parseInt(responseLine.substring(j, k));
						}
						catch (NumberFormatException e) {
							Log2.w(LOG_TAG, "Failed to parse int!! :" + responseLine.substring(j, k));
							// An unparsable code returns 400 before any header is read, so the
							// caller's map stays empty.
							return responseCode;
						}
						// A literal -1 would collide with the NO_RESPONSE_CODE sentinel, so it is
						// reported as a bad request instead.
						if (responseCode == NO_RESPONSE_CODE) {
							// just make up a bad request error
							responseCode = BAD_REQUEST_STATUS;
							Log2.w(LOG_TAG, "Invalid response code in response header.");
						}
						break;
					}
				}
				// we have extracted response code, extract the rest of the lines.
				// first look for the end of first line.
				k = responseLine.indexOf("\r\n", i);
				if (k == -1) {
					throw new WhisperLinkException2(604, "Invalid header format.");
				}
				k += 2;
				parseHeaders(headers, k, responseLine);
			}
		}
		return responseCode;
	}

	/**
	 * Checks if the service requires an encrypted transport.  If it does, but this transport isn't encrypted,
	 * an exception will be thrown.
	 * @param description
	 * @throws org.apache.thrift.transport.TTransportException
	 */
	private void checkEncryption(Description description)
	throws org.apache.thrift.transport.TTransportException {
		// This class adds no encryption of its own, so any service whose security setting requires
		// it is refused. Subclasses can override verifyService to change that.
		if (NetUtils.isEncryptionRequired( description.getSecurity() )) {
			throw new org.apache.thrift.transport.TTransportException("Cannot allow service requiring encryption over unsecure port." +
					"  Service:" + description.getSid());
		}
	}

	/**
	 * checks to see if the transport is an authentication transport and is ready to be used.
	 * @param transport Possible authentication transport to be checked
	 * @return true if the transport is an authorization handler that is ready, false otherwise
	 */
	protected static boolean isAuthenticationTransport(org.apache.thrift.transport.TTransport transport){
		Log2.d(LOG_TAG, "isAuthenticationFeatureTransport - transport:" + transport);
		return transport instanceof AuthorizationHandler && ((AuthorizationHandler)transport).isReady();
	}

	private org.apache.thrift.protocol.TProtocol getProtocolFor(org.apache.thrift.transport.TTransport delegate) {
		return protocolName == null || "bp".equals(protocolName) ?
			NetUtils.binaryProtocolFor(delegate) :
				NetUtils.createProtocol(protocolName, delegate);
	}
	
	/**
	 * Creates an exception appropriate for the given status code
	 */
	public static WhisperLinkException2 errorForStatus(int statusCode) {
		// Statuses without a case here, 200 included, give error code -1 with a generic message.
		int errCode = NO_RESPONSE_CODE;
		String errMsg = "Unknown error returned from server";
		if (statusCode == BAD_REQUEST_STATUS) {
			errCode = 650;
			errMsg = "Sever unable to parse connection request";
		} else if (statusCode == CALLER_DEVICE_NOT_FOUND_STATUS) {
			errCode = 1008;
			errMsg = "Caller device can't be found on remote device";
		} else if (statusCode == NOT_IMPLEMENTED_STATUS) {
			errCode = 605;
			errMsg = "Server unable to use specified connection protocols";
		} else if (statusCode == UNAUTHORIZED_STATUS) {
			errCode = 1005;
			errMsg = "Remote device authentication error";
		} else if (statusCode == NOT_FOUND_STATUS) {
			errCode = 1003;
			errMsg = "Remote service can't be found or started.";
		} else if (statusCode == INTERNAL_ERROR_STATUS) {
			errCode = 1004;
			errMsg = "Remote service internal error";
		} else if (statusCode == UNAVAILABLE_STATUS) {
			errCode = 1002;
			errMsg = "Server busy. Doesn't accept new connections";
		} else if (statusCode == GATEWAY_TIMEOUT_STATUS) {
			errCode = 1001;
			errMsg = "WP Core busy. Doesn't accept new connections";
		} else if (statusCode == DIRECT_CONNECTION_FAILED_STATUS || statusCode == CONNECTION_LIMIT_STATUS) {
			errCode = 1013;
			errMsg = "Failed to get direct application connection";
		}

		return new WhisperLinkException2(errCode, errMsg);
	}
	
	public DeviceInfo getAssembledDevice() {
		// Built once and cached. Later changes to the header fields, such as through copyFrom, do
		// not update it.
		if (assembledDevice == null) {
			assembleDevice();
		}
		return assembledDevice;
	}

	public String getServiceHash() {
		return serviceHash;
	}
	
	/**
	 * Writes the response line and headers back to the client.  Only servers write a response, and only once.
	 *    
	 * Returns false if the response could not be written because the client went away, otherwise true.
	 */
	@SneakyThrows
	public synchronized boolean writeResponseHeaders() {
		if (!responsePending) {
			return true;
		}
		// Cleared before writing, so every later call returns at once and the first status written
		// wins. In readRequest, a 505 already sent by checkToken stays the answer even though the
		// catch block then sets responseCode to 401 and calls this again.
		responsePending = false;
		// only send the headers if its a server.
		if (!client) {
			// A server that set no code answers 200.
			if (responseCode == NO_RESPONSE_CODE) {
				responseCode = OK_STATUS;
			}
			//Build the response line as per the HTTP spec
			StringBuilder builder = new StringBuilder(256);
			builder.append(HTTP_VERSION_STRING);
			builder.append(' ');
			builder.append(responseCode);
			builder.append(' ');
			builder.append(responseCode == OK_STATUS ? "OK" : "Fail");
			builder.append('\r');
			builder.append('\n');
			// write the headers.
			if (headers != null && headers.size() != 0) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					builder.append(entry.getKey());
					builder.append(':');
					builder.append(entry.getValue());
					builder.append('\r');
					builder.append('\n');
				}
			}
			// add the trailing newline.
			builder.append('\r');
			builder.append('\n');
			try {
				NetUtils.protocolForResponseHeaders(delegate).writeString(builder.toString());
				delegate.flush();
			} catch (org.apache.thrift.transport.TTransportException e) {
				if ((e.getType() == 1) || (e.getType() == 0)) {
					Log2.d(LOG_TAG, 
							"Unable to write accept message back to client. This is a normal condition if client sent a one-way communication and dropped the connection.");
					// Restored so a later call can try again. A false return makes write() discard its
					// data and flush() leave the buffer unflushed.
					responsePending = true;
					return false;
				}
				else {
					throw e;
				}
			} catch(ValidationException e) {
				throw new org.apache.thrift.transport.TTransportException(e);
			}
		}
		return true;
	}
	
	/**
	 * Gets the status code returned when the transport was opened.  Will block until the status code is read.
	 * @return the status code of the transport.  NO_RESPONSE_CODE if not yet read from the server.
	 */
	public int getResponseCode() throws org.apache.thrift.transport.TTransportException {
		// first make sure that we have been read out.
		readFirstResponse();
		return responseCode;
	}

	public String E() {
		return delegate instanceof WhisperLinkTransport ? ((WhisperLinkTransport) delegate).E() : null;
	}
	
	public boolean isAppConnection() {
		return appConnection;
	}
	
	public String getAppConnInfo() {
		return appConnInfo;
	}

	/**
	 * Validates the header. Called by server side
	 *
	 * @param headers Parsed headers
	 * @return the validation result code
	 * @throws com.amazon.whisperlink.error.WhisperLinkException2 if a required header is missing or invalid
	 *
	 */
	protected int validateHeaders(HashMap<String, String> headers) throws WhisperLinkException2 {
		if (headers.get(SERVICE_UUID_HEADER) == null) {
			throw new WhisperLinkException2(602, "Invalid ServiceID in header");
		} else if (headers.get(DEVICE_UUID_HEADER) == null) {
			throw new WhisperLinkException2(603, "Invalid Device UUID in header");
		}
		if (headers.containsKey(SERVICE_VERSION_HEADER)){
			try {
				// The version must fit a short, so "70000" fails with error 601.
				Short.valueOf(headers.get(SERVICE_VERSION_HEADER));
			} catch (NumberFormatException e) {
				throw new WhisperLinkException2(601, "Invalid version in header");
			}
		}
		
		String channel = headers.get(CHANNEL_HEADER);
		// The requested channel replaces this.channel only on a transport that owns its headers.
		if (!StringUtils.isEmpty(channel) && ownsHeaders) {
			this.channel =  channel;
 		}
		Log2.d(LOG_TAG, "validateHeaders channel:" + this.channel + ";delegate:" + delegate);

		// Without a TransportFactory no authorization takes place and the result is 0.
		if(!Platform.getInstance().hasImplementation(TransportFactory.class))
		{
			return 0;
		}

		// A header owner that already holds a token, for example from copyFrom, skips
		// authorization and returns the stored validateResult.
		if (authToken != null && ownsHeaders) {
			return validateResult;
		} else {
			TransportFactory factory = Platform.getInstance().getImplementation(TransportFactory.class);
			Object authToken2 = factory.encodeMap(headers);

			// now, see if it is all ok to proceed.
			AuthorizationHandler.AuthorizationResult result = factory.authorize(delegate, authToken2 == null ? authToken : authToken2, this.channel, headers);
			checkToken(result);
			// set the authToken to be the latest one.
			if (authToken2 != null) {
				authToken = authToken2;
			}
			return result.code;
		}
	}


	@Override
	public int read(byte[] itsData, int start, int length)
			throws org.apache.thrift.transport.TTransportException {
		readFirstResponse();
		return delegate.read(itsData, start, length);
	}

	/**
	 * Returns the header value for the requested header.
	 *
	 * @param header name of the header to fetch
	 * @return the header value, or null if there is none
	 *
	 */
	public String getHeader(String header) {
		return headers == null ? null : headers.get(header);
	}

	/**
	 * Opens the transport.
	 */
	@Override
	public void open() throws org.apache.thrift.transport.TTransportException {
		openTransport(false);
	}

	/**
	 * Implement this method to verify that the service can run.
	 * @param description
	 * @throws org.apache.thrift.transport.TTransportException
	 */
    protected void verifyService(Description description, DeviceInfo destDevice)
		throws org.apache.thrift.transport.TTransportException {
    	checkEncryption(description);
    }

	/**
	 * Checks the result of the token validation.  If it is not successful, logs it, writes an error response
	 * where appropriate and throws a TransportException.
	 * @param result Return value from authorizing extensions
	 */
	@SneakyThrows
	void checkToken(AuthorizationHandler.AuthorizationResult result) {
		// A null result throws without writing any response.
		if (result == null) {
			Log2.metric(null,
						"TOKEN_VALIDATION_RESULT_NULL",
						Log2.LogOperation.MetricType.COUNTER,
						1.0);
			Log2.e(LOG_TAG, "checkToken returned null result. Responding back with UNAUTHORIZED failure.");
			throw new TransportException("checkToken returns null result");
		}
		if (AuthorizationHandler.AuthorizationStatus.SUCCESS.equals(result.status)) {
			// its all good, get on with the show.
			return;
		}
		int httpResponseCode = UNAUTHORIZED_STATUS;
		boolean writeResponse = true;

		// evaluate the answer and make a judgement call.
		if (AuthorizationHandler.AuthorizationStatus.INVALID_AUTHORIZATION_RECORD.equals(result.status)) {
			Log2.e(LOG_TAG, "Request used invalid token. Responding back with UNAUTHORIZED failure.");
		} else if (AuthorizationHandler.AuthorizationStatus.NO_AUTHORIZATION_RECORD.equals(result.status)) {
			Log2.e(LOG_TAG, "Request expected local device to have a record, it did not. Responding back with UNAUTHORIZED failure.");
		} else if (AuthorizationHandler.AuthorizationStatus.NOT_AUTHORIZED.equals(result.status)) {
			Log2.e(LOG_TAG, "Requesting device access level too low. Responding back with UNAUTHORIZED failure.");
		} else if (AuthorizationHandler.AuthorizationStatus.INVALID_NONCE.equals(result.status)) {
			Log2.e(LOG_TAG, "Requesting device has invalid nonce. Responding back with UNAUTHORIZED failure.");
		} else if (AuthorizationHandler.AuthorizationStatus.UNKNOWN_DEVICE.equals(result.status)) {
			httpResponseCode = CALLER_DEVICE_NOT_FOUND_STATUS;
			Log2.e(LOG_TAG, "Requesting device is not known. Responding back with HTTP_NO_CALLER_DEVICE failure.");
		} else {
			// unrecognized status, no response is written back
			writeResponse = false;
		}

		// provide a metric for the failed token.
		Log2.metric(null,
				(result.status == null) ?
					"TOKEN_VALIDATION_RESULT_null" :
					"TOKEN_VALIDATION_RESULT_" + result.status.ordinal(),
				Log2.LogOperation.MetricType.COUNTER,
				1.0);

		// error out.
		if (writeResponse) {
			// The code must be set before writeResponseHeaders, which sends whatever responseCode
			// holds. The throw below happens either way.
			responseCode = httpResponseCode;
			writeResponseHeaders();
		}
		throw new TransportException("Token invalid, error: " + ((result.status == null) ? "null" : result.status.ordinal()));
	}

	/**
	 * Copy the writable header values to transport.
	 *
	 * @param other Transport for which the header values needs to be copied
	 */

	public void copyFrom(WhisperLinkTransport other) {
		// Only a header-owning transport accepts the copy. Device and description fields are
		// copied into the existing objects rather than replacing them.
		if (ownsHeaders) {
			serviceDescription.setSid(other.serviceDescription.getSid());
			device.setUuid(other.device.getUuid());
			device.setFriendlyName(other.device.getFriendlyName());
			device.setDeviceType(other.device.getDeviceType());
			device.setExtProtocolVersion(other.device.getExtProtocolVersion());
			
			cliAppId = other.cliAppId;
			channel = other.channel;
			validateResult = other.validateResult;
			protocolName = other.protocolName;
			// Cleared so that getProtocol builds a new protocol for the copied protocolName.
			protocol = null;
			
			// make sure that we have the connection information in the transport.
			connectionId = other.connectionId;
			connectionVersion = other.connectionVersion;
			connectionMetadata = other.connectionMetadata;
			serviceHash = other.serviceHash;
			accountHint = other.accountHint;
			amznDevType = other.amznDevType;
			localPubKey = other.localPubKey;
			remotePubKey = other.remotePubKey;
			authToken = other.authToken;
			appConnInfo = other.appConnInfo;
			appConnection = other.appConnection;
			
	        // A ready authorization delegate with no copied token fetches one for the service.
	        // When the description lookup fails, the method returns with the token still null.
	        if (isAuthenticationTransport(delegate) && (authToken == null)) {
	            try {
	                Description desc;
	                try {
	                    desc = NetUtils.getDescription(new DescriptionFilter(serviceDescription.getSid(), NetUtils.getLocalDevice(false)));
	                } catch (Exception e) {
	                    Log2.e(LOG_TAG, "quickDescriptionLookup failed.", e);
	                    desc = null;
	                }
	                if (desc == null) {
	                    Log2.w(LOG_TAG, "Skipping authToken. Failed to create Description during writeConnectionHeaders for service " + serviceDescription.getSid());
	                    return;
	                }
	                if (Platform.getInstance().hasImplementation(TransportFactory.class)) {
	                    TransportFactory transportFactory = Platform.getInstance().getImplementation(TransportFactory.class);
	                    authToken = transportFactory.fetchValue(serviceDescription);
	                }
	                Log2.d(LOG_TAG, "Set up internal route auth token. Token?" + Boolean.toString(authToken != null));
	            } catch (Exception e) {
	                // only transport exceptions are tolerated here, they may be thrown undeclared
	                if (!(e instanceof org.apache.thrift.transport.TTransportException)) {
	                    throw e;
	                }
	                Log2.e(LOG_TAG, "cannot generate auth token for internal route", e);
	            }
	        }
		}
		else {
			Log2.w(LOG_TAG, "Attempting to change header values incorrectly.");
		}
	}

	protected void connect(String sid, String uuid) throws org.apache.thrift.TException {
		ClientConnection<Registrar.Iface, Registrar.Client> conn = NetUtils.getRegistrarConnection(false);
		boolean result = false;
		try {
			Registrar.Iface client = conn.connect();
			// Only services registered on the local device count. The first one whose sid matches
			// is checked for encryption, so a service that requires encryption is refused here.
			for (Description desc : client.getServicesByDevice(NetUtils.getLocalDevice(false))) {
				if (sid.equals(desc.getSid())) {
					result = true;
					checkEncryption(desc);
					break;
				}
			}
			if (result == false) {
				throw new org.apache.thrift.transport.TTransportException("Verification failed.  Service not found:" + sid);
			}
		} finally {
			if (conn != null) {
				// The registrar connection is closed on every path, including the not-found throw.
				conn.close();
			}
		}
	}
	protected void writeExtraHeaders(final StringBuilder headerBuilder) {
	}
	
	/**
	 * Example: (CHANNEL_HEADER, "abc") appends "x-amzn-channel:abc\r\n". Null values and values
	 * containing CRLF are left out entirely rather than escaped.
	 */
	protected void appendHeader(final StringBuilder builder, final String header, String value) {
		if (value == null) {
			return; // we won't allow
		}
		
		// a CRLF inside the value would start a new header line
		if (value.indexOf("\r\n") != -1) {
			Log2.w(LOG_TAG, "Attempted inserting invalid header (contains CRLF)- " + header + ":" + value);
			return;
		}
		
		builder.append(header).append(":").append(value).append("\r\n");
	}
	
	/**
	 * Parses CRLF-terminated "name: value" lines from start onward into headers. Spaces before a
	 * name and after the colon are skipped and nothing else is trimmed, so " a : b \r\n" yields
	 * name "a " and value "b ". A repeated name keeps its last value, a line with nothing after
	 * the colon maps to "", and a final line without a CR adds nothing.
	 */
	protected void parseHeaders(final Map<String, String> headers, int start, String data) {
		// setup for parsing, put the states.
		int state = STATE_START;
		String curName = null;
		int mark = -1;
		
		char prevByte = 0;
		for (int i = start; i < data.length(); i++) {
			char b = data.charAt(i);
			switch(state) {
			case STATE_START:
				// the first state, skip over white space, when we see something, move into the STATE_NAME
				if (b != ' ') {
					state = STATE_NAME;
					mark = i;
				}
				break;
			case STATE_NAME:
				if (b == ':') {
					curName = data.substring(mark, i);
					state = STATE_SEPARATOR;
					mark = -1;
				}
				break;
			case STATE_SEPARATOR:
				// seek the first non-whitespace.
				if (b == '\r') {
					// end of line.
					headers.put(curName, "");
					state = STATE_LINE_END;
				}
				else if (b != ' ') {
					// this purposely ignores preceding white space in the values.
					state = STATE_VALUE;
					mark = i;
				}
				break;
			case STATE_VALUE:
				// skip until you hit \r
				if (b == '\r') {
					headers.put(curName, data.substring(mark, i));
					state = STATE_LINE_END;
				}
				break;
			case STATE_LINE_END:
				// look for the \n
				if (b == '\n' && prevByte == '\r') {
					// move back to start
					state = STATE_START;
					mark = -1;
				}
			}
			
			prevByte = b;
		}
	}
	
	@SneakyThrows
	public void openTransport(boolean blockUnencrypted) throws org.apache.thrift.transport.TTransportException {
		// if the delegate isn't open, then open that too.
		if (!delegate.isOpen()) {
			delegate.open();
		}

		// Repeat calls on an open transport return here, so the request is sent or read only once.
		if (open.get()) {
			return;
		}

			if (client) {
				try {
					writeRequest();
				} catch(WhisperLinkException2 exception) {
					    throw exception;
				} catch(ValidationException exception) {
						Log2.e(LOG_TAG, "Open Failure", exception);
						throw new org.apache.thrift.transport.TTransportException(exception);
				} catch(Exception exception) {
					    // UnsupportedEncodingException is wrapped. Other exceptions, checked ones
					    // included, pass through via @SneakyThrows.
					    if (exception instanceof UnsupportedEncodingException) {
					        throw new org.apache.thrift.transport.TTransportException(exception);
					    }
					    throw exception;
				}
			} else {
				try {
					readRequest();
				}
				catch(WhisperLinkException2 exception) {
					throw exception;
				}
				catch(ValidationException exception) {
					Log2.w(LOG_TAG, "Server open error", exception);
					throw new org.apache.thrift.transport.TTransportException(exception);
				}
			}

		// The flag must be set before readFirstResponse, which throws unless isOpen() is true. The
		// associated transport can only be opened after that, because on the client it is created
		// from the port header in the response.
		open.set(true);
		
		if (client) {
			readFirstResponse();
			if (associatedTransport != null) {
				associatedTransport.open();
			}
		}
		if (listener != null) {
			listener.onChannel(delegate);
		}
	}


	public String getLocalPubKey() {
		return localPubKey;
	}

	public void setAssociated(boolean associated) {
		this.associated = associated;
	}

	public void setResponseCode(int code) {
		this.responseCode = code;
	}
	
	public void copyAppConn(WhisperLinkTransport parent) {
		// if we are a direct app connection, then copy over the headers as needed.
		if (appConnection) {
			setAppConnInfo(parent.getAppConnInfo());
		}
	}
	
	public void setAppConnInfo(String info) {
        putHeader(WhisperLinkTransport.APP_CONN_INFO_HEADER, info);
	}

    public void putHeader(String name, String value) {
    	if (headers == null) {
    		headers = new HashMap<String, String>(1);
    	}
    	headers.put(name, value);
    }

    public void setAppConnection(boolean appConnection) {
    	this.appConnection = appConnection;
    }

    /** {@inheritDoc} */
    @Override
    public void write(byte[] itsData, int start, int length) throws org.apache.thrift.transport.TTransportException {
        if (!isOpen()) {
            Log2.i(LOG_TAG, "Transport not open, and writing");
        }
        // On the server the pending response goes out before any payload byte. If the client is
        // gone, this data is dropped.
        if (!writeResponseHeaders()) {
        	return;
        }
        synchronized(writeLock) {
	        // If buffer is larger than packet size, just flush and send it. Don't buffer it.
	        if (length > MAX_PACKET_SIZE) {
	            flushBuffer();
	            // Flushed first so the buffered bytes still go out ahead of this data.
	            delegate.write(itsData, start, length);
	            return;
	        }
	
	        // Flush buffer if we're going to go over our max packet size.
	        if (bufferLength+length > MAX_PACKET_SIZE) {
	            flushBuffer();
	        }
	
	        System.arraycopy(itsData,start,buffer,bufferLength,length);
	        bufferLength += length;
        }
    }

    /** {@inheritDoc} */
    @Override
    public int readAll(byte[] itsData, int start, int length) throws org.apache.thrift.transport.TTransportException {
        readFirstResponse();
        return delegate.readAll(itsData,start,length);
    }

    /** {@inheritDoc} */
    @Override
    public boolean isOpen() {
        // True only after openTransport has finished its handshake step and while delegate.isOpen()
        // also holds.
        return open.get() && delegate.isOpen();
    }

    /**
     * Closes the transport together with the associated transport and the transport underneath.
     */
    @Override
    public void close() {
        // Unless both this transport and its delegate report open, nothing is flushed.
        if (!isOpen()) {
            // handshake never completed; release what may already be open, then return.
            if (associatedTransport != null) {
                associatedTransport.close();
            }
            if (delegate.isOpen()) {
                delegate.close();
            }
            return;
        }
        try {
            // Flushing here also sends a server response that is still pending.
            flush();
        } catch (Exception err) {
            // only transport exceptions are tolerated here, they may be thrown undeclared
            if (!(err instanceof org.apache.thrift.transport.TTransportException)) {
                throw (RuntimeException) err;
            }
        	Log2.w(LOG_TAG, "Exception when flushing" , err);
        } finally {
        	// The associated transport and the delegate are closed even when the flush throws.
        	if (associatedTransport != null) {
        		associatedTransport.close();
        	}
        	delegate.close();
        }

        Log2.i(LOG_TAG, String.format(
				"Closing connection for Service: %s on Device %s isClient: %s Connection Id: %s Channel: %s", 
				serviceDescription.getSid(), remoteDevice == null ? "null" : remoteDevice.getUuid(), client, connectionId, channel));
    }

    /** {@inheritDoc} */
    @Override
    public void flush() throws org.apache.thrift.transport.TTransportException {
    	// Response headers must precede the buffered data. If they could not be written, the
    	// buffer is kept.
    	if (!writeResponseHeaders()) {
    		return;
    	}
        flushBuffer();
        if (delegate.isOpen()) {
        	try {
        		delegate.flush();
        	} catch (Exception e) {
        		// it's ok if it came to this, we would have cleared out the buffer
        	}
        }
    }
	public String getRemotePubKey() {
		return remotePubKey;
	}

	/**
	 * returns the service uuid.
	 * @return
	 */
	public String getServiceName() {
		return serviceDescription.getSid();
	}

	/**
	 * returns the device uuid.
	 * @return
	 */
	public String getDeviceUuid() {
		return device.getUuid();
	}
	
	public String getAccountHint() {
		return accountHint;
	}

	/**
	 * returns the device name.
	 * @return
	 */
	public String getDeviceName() {
		return device.getFriendlyName();
	}
	
	/**
	 * Gets the type of the device.
	 * @return The type of the device specified in the DeviceType class.
	 */
	public int getDeviceType() {
		return device.getDeviceType();
	}
	
	/**
	 * returns the channel
	 * @return
	 */
	public String getChannel() {
		return channel;
	}
	
	public org.apache.thrift.protocol.TProtocol getProtocol() {
		if (protocol == null) {
			// Built over this transport, not the delegate, so protocol traffic goes through the
			// write buffer and the pending response.
			protocol = getProtocolFor(this);
		}
		return protocol;
	}

	
	/**
	 * returns the id of the connection
	 * @return
	 */
	public String getConnectionId() {
		return connectionId;
	}
	public String getCliAppId() {
		return cliAppId;
	}

	protected String readHeaderBlock()
	throws org.apache.thrift.TException {
		return NetUtils.protocolForConnectionHeaders(delegate).readString();
	}
	
	/**
	 * Reads and validates the request headers sent by the client.
	 * @throws org.apache.thrift.TException
	 */
	protected void readRequest()
			throws org.apache.thrift.TException {
		HashMap<String, String> headers = new HashMap<String, String>(MAX_HEADER_LINES);
		String requestLine = null;
		try {
			requestLine = readHeaderBlock();
			firstRead = false;
		}
		catch (TransportException2 e) {
			// A malformed request is answered with 400 before the exception is passed on.
			responseCode = BAD_REQUEST_STATUS;
			writeResponseHeaders();
			throw new org.apache.thrift.transport.TTransportException(e);
		}
		catch (org.apache.thrift.transport.TTransportException e) {
			// Error code 5 from the delegate becomes error 699. Every other code is wrapped in a
			// new exception.
			if (e.getType() == 5) {
				// change this to a WhisperLink exception with clear indications.
				throw new WhisperLinkException2(699, "Remote side has terminated connection prematurely");
			}
			throw new org.apache.thrift.transport.TTransportException(e);
		}
		catch (ValidationException e) {
			throw new org.apache.thrift.transport.TTransportException(e);
		}

		String serviceUuid = null;
		String deviceUuid = null;
		String deviceName = null;
		String deviceType = null;
		String deviceVersion = null;
		// channel, localPubKey, remotePubKey, assocTransId and appConnection shadow the fields of
		// the same name, and those fields are only updated at the end, after every check has
		// passed. connectionId, cliAppId, serviceHash, connectionMetadata, accountHint and
		// amznDevType are written straight into fields while parsing, even if the request is later
		// rejected.
		String channel = null;
		String localPubKey = null;
		String remotePubKey = null;
		String protocolList = null;
		String assocTransId = null;
		String connVersion = null;
		String appConnection = null;

		// If the request line lacks the prefix, every local stays null and the check below answers
		// 400.
		int i = requestLine.indexOf(REQUEST_LINE_PREFIX);
		if (i != -1) {
			// skip the POST /whisperlink line and read all the headers.
			i = i + REQUEST_LINE_PREFIX.length();
			if (i != -1) {
				int j = requestLine.indexOf("\r\n", i);
				if (j == -1) {
					throw new WhisperLinkException2(604, "Invalid header format.");
				}
				// skip the \r\n
				j = j + 2;
				parseHeaders(headers, j, requestLine);
				connectionId = headers.get(CONNECTION_ID_HEADER);
				Log2.i(LOG_TAG, String.format(
						"Incoming connection from Device: %s to Service: %s  Connection Id: %s Channel: %s", 
						headers.get(DEVICE_UUID_HEADER), headers.get(SERVICE_UUID_HEADER), connectionId, headers.get(CHANNEL_HEADER)));

				try{
					validateResult = validateHeaders(headers);
				}catch(Exception e){
					Log2.e(LOG_TAG, "Exception validating headers:",e);
					responseCode = UNAUTHORIZED_STATUS;
					writeResponseHeaders();
					throw e;
				}
				
				// if we got here, then use the information for the info.
				serviceUuid = headers.get(SERVICE_UUID_HEADER);
				deviceName = headers.get(DEVICE_NAME_HEADER);
				deviceUuid = headers.get(DEVICE_UUID_HEADER);
				deviceType = headers.get(DEVICE_TYPE_HEADER);
				deviceVersion = headers.get(DEVICE_VERSION_HEADER);
				cliAppId = headers.get(CLI_APP_ID_HEADER);
				channel = headers.get(CHANNEL_HEADER);
				localPubKey = headers.get(LOCAL_PUB_KEY_HEADER);
				remotePubKey = headers.get(REMOTE_PUB_KEY_HEADER);
				protocolList = headers.get(PROTOCOL_HEADER);
				assocTransId = headers.get(ASSOC_TRANS_ID_HEADER);
				serviceHash = headers.get(SERVICE_HASH_HEADER);
				connectionMetadata = headers.get(CONNECTION_METADATA_HEADER);
				accountHint = headers.get(ACCOUNT_HINT_HEADER);
				amznDevType = headers.get(AMZN_DEV_TYPE_HEADER);
				appConnection = headers.get(APP_CONN_HEADER);
				connVersion = headers.get(CONNECTION_VERSION_HEADER);
				if(connVersion != null) {
					try {
						connectionVersion = Integer.valueOf(connVersion);
					} catch (NumberFormatException ex) {
						Log2.w(LOG_TAG, "Could not parse Connection Info Version. Info from this connection will not be used :" + ex.getMessage());
						
						// remove connection information
						serviceHash = null;
						connectionMetadata = null;
						accountHint = null;
						amznDevType = null;
					}
				}
			}
		}
		// These four headers are required. Device version and all the others are optional.
		if (serviceUuid == null || deviceName == null || deviceUuid == null || deviceType == null) {
			responseCode = BAD_REQUEST_STATUS;
			writeResponseHeaders();
			throw new WhisperLinkException2(650, String.format(
					"Bad request for Connection Id: %s", connectionId));
		}
		Log2.i(LOG_TAG, "Connection accepted for: sid: " + serviceUuid
				+ " UUID: " + deviceUuid + " APPID: " + cliAppId
				+ " Device Type: " + deviceType
				+ " Connection Id: " + connectionId 
				+ " Channel: " + channel
		);
		// validate with the server.
		int validateResult = OK_STATUS;
		if (tokenValidator != null) {
			validateResult = tokenValidator.validateService(serviceUuid, deviceUuid, deviceName, deviceType);
		}
		// only verify the service when the service validation passes.
		if (validateResult == OK_STATUS) {
			try {
				connect(serviceUuid, deviceUuid);
			} catch(Exception e) {
				responseCode = UNAUTHORIZED_STATUS;
				writeResponseHeaders();
				throw e;
			}
		}
		if (validateResult != OK_STATUS) {
			responseCode = BAD_REQUEST_STATUS;
			writeResponseHeaders();
			throw new org.apache.thrift.transport.TTransportException(String.format(
					"Request failed: %d for Connection Id: %s", validateResult, connectionId));
		}
		// The success code is only recorded here. The status line goes out later, on the first write()
		// or flush() call. Headers added through putHeader after this point therefore still reach the
		// client, such as ASSOC_TRANS_PORT_HEADER below or APP_CONN_INFO_HEADER from copyAppConn.
		responseCode = OK_STATUS;
		// from this point, writeResponseHeaders will write the response code to the stream.
		
		// now that we have read this data all, setup the appropriate setting.
		serviceDescription.setSid(serviceUuid);
		device.setUuid(deviceUuid);
		device.setFriendlyName(deviceName);
		try {
			if (deviceType != null) {
				device.setDeviceType(Integer.parseInt(deviceType));
			}
			if (deviceVersion != null) {
				device.setExtProtocolVersion(Integer.parseInt(deviceVersion));
			}
		} catch (NumberFormatException e) {
			responseCode = BAD_REQUEST_STATUS;
			writeResponseHeaders();
			throw new WhisperLinkException2(650, String.format(
					"Bad request for Connection Id: %s", connectionId));
		}
		this.assocTransId = assocTransId;
		if (this.assocTransId != null) {
			// On the server the associated transport is opened here. Its connection info goes back
			// in ASSOC_TRANS_PORT_HEADER, which the client reads in readFirstResponse.
			TransportManager.TransportResult result = TransportManager.getInstance().openTransport(assocTransId);
			associatedTransport = result.transport;
			Log2.i(LOG_TAG, "Associated transport requested :" + assocTransId + ". Associated transport :" + associatedTransport + ": string :" + result.connectionInfo);
			if (!StringUtils.isEmpty(result.connectionInfo)) {
				putHeader(ASSOC_TRANS_PORT_HEADER, result.connectionInfo);
			}
		}
		// If a protocol is requested, it has to be supported.
		if (protocolList != null) {
			this.protocolName = protocolList;
			// Built over this transport rather than the delegate, so its traffic passes through
			// the write buffer and the pending response. Without PROTOCOL_HEADER, protocolName
			// keeps its constructor value.
			protocol = NetUtils.createProtocol(protocolList, this);
			if (protocol == null) {
				this.responseCode = NOT_IMPLEMENTED_STATUS;
				writeResponseHeaders();
				throw new WhisperLinkException2(605, "Unsupported Protocol: " + protocolName);
			}
		}
		// Channel and keys from the request are adopted only by a transport that owns its headers,
		// and the keys only as a non-empty pair.
		if (ownsHeaders) {
			if (!StringUtils.isEmpty(channel)) {
				this.channel = channel;
			}
			if (!StringUtils.isEmpty(localPubKey) && !StringUtils.isEmpty(remotePubKey)) {
				this.localPubKey = localPubKey;
				this.remotePubKey = remotePubKey;
			}
		}
		if (appConnection != null) {
			// Any value other than "true", ignoring case, turns appConnection off.
			this.setAppConnection(Boolean.parseBoolean(appConnection));
		}
	}
	
	public org.apache.thrift.transport.TTransport getAssociatedTransport() {
		return associatedTransport;
	}
	
	public boolean hasAssociatedTransport() {
		return associatedTransport != null;
	}
	
	public org.apache.thrift.protocol.TProtocol getAssociatedProtocol() {
		if (associatedTransport == null) {
			return null;
		}
		// A new protocol is built on every call; nothing is cached.
		return getProtocolFor(associatedTransport);
	}

	protected void writeRequest()
			throws org.apache.thrift.TException {
		buildRequestHeaders();
		// check to make sure that we have something to connect with.
		verifyService(serviceDescription, remoteDevice);
		NetUtils.protocolForConnectionHeaders(delegate).writeString(headerBuilder.toString());
		delegate.flush();
		Log2.d(LOG_TAG, "headers written");
	}
}
