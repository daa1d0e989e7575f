/*
 * Static helpers for WhisperLink clients and services. They open short-lived Thrift connections to
 * the local Registrar or a device's device manager, build service contexts from processors, and
 * split or join activity keys and callback sids. They also map Thrift protocols to short names and
 * turn visibility and encryption bit sets into yes/no answers and access levels. Each Registrar
 * helper gets a connection, makes one call and closes it in a finally block. Device identity comes
 * from the Platform singleton, which matchScore, getAccessLevel and isServiceAccessible build on
 * to decide what a device may see.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DescriptionFilter;
import com.amazon.whisperlink.device.DeviceFlags;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Dictionary;
import com.amazon.whisperlink.device.EncryptionType;
import com.amazon.whisperlink.device.ExtendedInfo;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.Visibility;
import com.amazon.whisperlink.activity.BasicActivityKey;

import com.amazon.whisperlink.device.ExplorerService;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.platform.feature.TransferRequestProcessor;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.services.transfer.ReaderFactory;
import com.amazon.whisperlink.transport.ChannelDescriptor;
import com.amazon.whisperlink.transport.ClientFactory;
import com.amazon.whisperlink.transport.HttpRequestProtocol;
import com.amazon.whisperlink.transport.HttpResponseProtocol;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.transport.WhisperLinkTransport;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TSimpleJSONProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetUtils
{
  public static final String ACTIVITY_KEY = "activityKey";
  public static final String CONTROL_ACTION = "com.amazon.whisperlink.intent.action.CONTROL";
  public static final String BINARY_PROTOCOL = "bp";
  public static final String HQP_PROTOCOL = "hqp";
  public static final String HRP_PROTOCOL = "hrp";
  public static final String MOBILE_INTENT_ACTION = "com.amazon.whisperplay.intent.mobile";
  public static final String MOBILE_INTENT_EXTRA = "com.amazon.whisperplay.intent.mobile.extra";
  /**
   * Methods log with the literal "WhisperLinkUtil" rather than this field, so a new tag must be
   * changed at each call.
   */
  private static final String LOG_TAG = "WhisperLinkUtil";
  /**
   * createServiceContext and buildServiceContext pass the literal 10 instead of this constant, so
   * changing the default means editing those overloads too.
   */
  private static final int DEFAULT_POOL_SIZE = 10;
  /**
   * truncateAppData uses the literal 1024 rather than this field, so both must change together.
   */
  private static final int MAX_APP_DATA_LENGTH = 1024;
  /**
   * joinActivityKey and parseActivityKey spell out this separator themselves, so any change must
   * be made in both or keys will no longer round-trip.
   */
  private static final String ACTIVITY_SEPARATOR = "##amzn_wplay##";
  private static final String STATE_SID = "amzn.state";
  private static final String STATE_FRIENDLY_NAME = "StateProvider";
  private static final short STATE_VERSION = 1;
  private static final short STATE_MIN_SUPPORTED_VERSION = 1;
  public static final String UNDERSCORE = "_";
  public static final String WLINK_CALLBACK_PREFIX = "wlink_cb_";
  public static final String CALLBACK_PREFIX = "cb_";
  public static final String TCOMM_DEVICE_SERIAL = "tcommDeviceSerial";
  public static final String CORE_PACKAGE = "com.amazon.whisperlink.core.android";
  public static final String CORE_SERVICE_CLASS = "com.amazon.whisperlink.core.android.WhisperLinkCoreService";
  public static final String WP_SENDER_EXTRA = "WP_SENDER";
  public static final String SID_KEY = "sid";
  public static final String AA_FLAG = "aa";
  public static final String SS_FLAG = "ss";
  public static final String REQUEST_PREFIX = "req-";
  public static final String PROPERTY_CAN_SLEEP = "wp.property.can_sleep";
  public static final String PROPERTY_DIAL_SERVER_ENABLED = "wp.property.dial.server_enabled";
  public static final String PROPERTY_DIAL_SERVER = "wp.property.dial.server";
  public static final String ENABLED_KEY = "enabled";
  public static final String PROPERTY_CHANNELS_INTERNAL = "wp.property.channels.internal";
  public static final String PROPERTY_CHANNELS_EXTERNAL = "wp.property.channels.external";
  public static final String CONFIG_KEY = "config";
  public static final String PROPERTY_CORE_SERVICES = "wp.property.core.services";
  public static final String PROPERTY_CORE_EXPLORERS = "wp.property.core.explorers";
  public static final String EXPLORER_KEY = "explorer";
  public static final String SERVICE_KEY = "service";
  public static final String CHANNEL_KEY = "channel";
  public static final String DEVICE_KEY = "device";
  public static final String NAME_KEY = "name";
  public static final String UUID_KEY = "uuid";
  
  // 1337 for the local device or a shared account, 1000 for a shared family, else 0.
  public static int matchScore(DeviceInfo pRecipient, DeviceInfo pProvider)
  {
    // A local recipient scores 1337 before any hint is read, so hints never lower the local
    // device's score.
    if (isLocalDevice(pRecipient)) {
      return 1337;
    }
    String recFamilyHint = pProvider.getAccountHint();
    String provFamilyHint = pProvider.getFamilyHint();
    
    // The provider's account hint is compared with the recipient's account hint first and only
    // then the family hints, so a device matching both scores 1337; a null hint on the provider
    // side counts as no match.
    return (recFamilyHint != null) && (recFamilyHint.equals(pRecipient.getAccountHint())) ? 1337 : (provFamilyHint != null) && (provFamilyHint.equals(pRecipient.getFamilyHint())) ? 1000 : 0;
  }
  
  public static Description getDescription(DescriptionFilter regFilter)
  {
    // A lookup without a device is rejected up front, because filtering across all devices could
    // return several descriptions.
    if (regFilter.getDevice() == null) {
      throw new IllegalArgumentException("Filter must specify device for description lookup");
    }
    List<Description> filteredDescriptions = null;
    ClientConnection<Registrar.Iface, Registrar.Client> registrar = null;
    try
    {
      registrar = getRegistrarConnection();
      Registrar.Iface client = registrar.getClient();
      // A TException here is only logged, leaving filteredDescriptions null so the method returns
      // null instead of throwing.
      filteredDescriptions = client.getFilteredServices(regFilter);
    } catch (TException e) {
      Log.error("WhisperLinkUtil", "Failed to get Registrar Connection in description lookup", e);
    } finally {
      if (registrar != null)
        registrar.close();
    }
    Description desc = null;
    // Only an exact single match is returned; zero matches, several matches or a failed call all
    // give null, so callers can't tell these cases apart.
    if ((filteredDescriptions != null) && (filteredDescriptions.size() == 1)) {
      desc = filteredDescriptions.get(0);
    }
    return desc;
  }
  

  static DeviceInfo getDeviceFromRegistrar(String uuid, Registrar.Iface client)
    throws TException
  {
    return client.getDevice(uuid);
  }
  
  public static DeviceInfo deviceFromTransport(TTransport transport)
  {
    // Only a WhisperLinkTransport carries the peer's name and uuid; any other transport, or null,
    // yields null.
    if ((transport == null) || (!(transport instanceof WhisperLinkTransport)))
    {
      return null;
    }
    // The DeviceInfo holds only the friendly name and uuid, with no routes or extended info.
    DeviceInfo d = new DeviceInfo();
    d.friendlyName = ((WhisperLinkTransport)transport).getDeviceName();
    d.uuid = ((WhisperLinkTransport)transport).getDeviceUuid();
    return d;
  }
  
  public static ClientConnection<Registrar.Iface, Registrar.Client> getRegistrarConnection()
    throws TException
  {
    return getRegistrarConnection(true);
  }
  
  public static ClientConnection<Registrar.Iface, Registrar.Client> getRegistrarConnection(boolean tryConnect)
    throws TException
  {
    // The Registrar is reached through the description from getRegistrarDescription, so no device
    // is named and the connection targets the local Registrar.
    ClientConnection connection = new ClientConnection(getRegistrarDescription(), new Registrar.Client.Factory());
    

    // With tryConnect false the connection is returned unconnected and the caller must connect it;
    // either way the caller owns it and must close it.
    if (tryConnect)
    {
      connection.connect();
    }
    return connection;
  }
  
  public static ClientConnection<ExplorerService.Iface, ExplorerService.Client> getExplorerConnection(DeviceInfo pReceiver)
  {
    // Restricting the channels to "inet" means the explorer is reached only over that channel; the
    // connection is returned unconnected and the caller must connect and close it.
    List channelFilter = new ArrayList();
    channelFilter.add("inet");
    return new ClientConnection(pReceiver, getDeviceManagerDescription(), new ExplorerService.Client.ClientFactory(), channelFilter);
  }
  
  public static ServiceContext createServiceContext(String serviceLabel, WPProcessor[] processors)
  {
    // Overloads fill in a pool of 10 threads, a null reader factory and, where omitted, a null
    // service label before delegating to the four-argument form.
    return createServiceContext(serviceLabel, processors, 10);
  }
  
  public static ServiceContext createServiceContext(String serviceLabel, WPProcessor[] processors, int threadPoolSize)
  {
    return createServiceContext(serviceLabel, processors, threadPoolSize, null);
  }
  

  public static ServiceContext createServiceContext(String serviceLabel, WPProcessor[] processors, int threadPoolSize, ReaderFactory readerFactory)
  {
    ServiceContext.Builder builder = buildServiceContext(serviceLabel, processors, threadPoolSize, readerFactory);
    return new ServiceContext(builder);
  }
  
  public static ServiceContext createServiceContext(WPProcessor[] processors)
  {
    return createServiceContext(null, processors, 10);
  }
  
  public static ServiceContext createServiceContext(WPProcessor[] processors, int threadPoolSize)
  {
    return createServiceContext(null, processors, threadPoolSize, null);
  }
  
  public static Integer getAccessRank(Description desc)
  {
    // The checks run from GUEST to ACCOUNT and the first hit wins, so a level with both GUEST and
    // ACCOUNT bits ranks 100, not 1337.
    int accessLevel = desc.getAccessLevel();
    if (AccessChecks.hasAll(accessLevel, Visibility.GUEST)) {
      return Integer.valueOf(100);
    }
    if (AccessChecks.hasAll(accessLevel, Visibility.FAMILY)) {
      return Integer.valueOf(1000);
    }
    if (AccessChecks.hasAll(accessLevel, Visibility.ACCOUNT)) {
      return Integer.valueOf(1337);
    }
    return Integer.valueOf(0);
  }
  

  public static String joinActivityKey(String publisherId, String activityId)
  {
    // A null publisher gives null even when an activity id is present; a null activity id gives
    // the bare publisher id, which parseActivityKey reads back as a key with no activity.
    if (publisherId == null) {
      return null;
    }
    if (activityId == null) {
      return publisherId;
    }
    return publisherId + "##amzn_wplay##" + activityId;
  }
  
  // Clears the URI of the inet route before the routes are printed.
  private static String formatRoutes(Map<String, Route> routes)
  {
    if (routes == null)
      return "";
    // Without an inet route the map is printed as it is; with one, that route's URI is unset on
    // the map passed in, so callers should pass a copy.
    if (!routes.containsKey("inet")) {
      return routes.toString();
    }
    Route inetRoute = routes.get("inet");
    inetRoute.unsetUri();
    return routes.toString();
  }
  
  public static String protocolNameOf(TProtocol protocol) {
    if ((protocol instanceof TBinaryProtocol))
      return "bp";
    if ((protocol instanceof TCompactProtocol))
      return "cp";
    if ((protocol instanceof TJSONProtocol))
      return "jp";
    // TSimpleJSONProtocol still gets a name, "sjp", but isSupportedProtocol rejects that name, so
    // createProtocol can't rebuild it.
    if ((protocol instanceof TSimpleJSONProtocol)) {
      Log.error("WhisperLinkUtil", "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly");
      return "sjp";
    }
    return null;
  }
  
  public static String toUtf8String(byte[] bytes)
  {
    try {
      // UTF-8 is a charset every Java platform must provide, so the wrapped exception is not
      // expected in practice.
      return new String(bytes, "UTF8");
    }
    catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }
  
  public static TProtocol createProtocol(String name, TTransport base)
  {
    // Unknown, empty or "sjp" names give null rather than an exception, so callers must check the
    // result.
    if ((StringUtils.isEmpty(name)) || (!isSupportedProtocol(name))) {
      return null;
    }
    if ("bp".equals(name))
      return new TBinaryProtocol(base);
    if ("cp".equals(name))
      return new TCompactProtocol(base);
    if ("jp".equals(name))
      return new TJSONProtocol(base);
    return null;
  }
  
  public static void unregisterUserListener(DeviceCallback cb) throws TException
  {
    Log.debug("WhisperLinkUtil", "removing registrar callback");
    ClientConnection registrar = new ClientConnection(getRegistrarDescription(), new Registrar.Client.Factory());
    try
    {
      // connect() both opens the connection and returns the client; any TException reaches the
      // caller, but the finally block still closes the connection.
      Registrar.Iface r = (Registrar.Iface)registrar.connect();
      Log.debug("WhisperLinkUtil", "connected to registrar");
      r.removeRegistrarListener(cb);
    }
    finally
    {
      registrar.close();
    }
  }
  
  public static void registerUserListener(DeviceCallback cb) throws TException {
    registerUserListener(cb, null);
  }
  
  public static void registerUserListener(DeviceCallback cb, ClientConnection.ConnectionHandler<Registrar.Iface> handler) throws TException
  {
    // This connection is already connected, so the client is used directly; the handler is called
    // only after the listener is added, with the same client, and before the close.
    ClientConnection registrar = getRegistrarConnection();
    try {
      ((Registrar.Iface)registrar.getClient()).addRegistrarListener(cb);
      if (handler != null) {
        handler.onSuccess((Registrar.Iface)registrar.getClient());
      }
    } finally {
      registrar.close();
    }
  }
  
  public static void verifyConnectivity(List<DeviceInfo> devices)
  {
    ClientConnection registrar = null;
    try
    {
      // Failures are logged and not rethrown, so callers get no sign that the check did not run.
      registrar = getRegistrarConnection();
      ((Registrar.Iface)registrar.connect()).verifyConnectivity(devices);
    }
    catch (TException e) {
      Log.error("WhisperLinkUtil", "Could not connect to Registrar", e);
    }
    finally
    {
      if (registrar != null) {
        registrar.close();
      }
    }
  }
  
  public static boolean requiresDeviceConnInfo(int flags) {
    return AccessChecks.hasAll(flags, DeviceFlags.REQUIRE_DEVICE_CONN_INFO);
  }
  
  public static boolean isWithinAccessLevel(Description desc, int rank)
  {
    int serviceRank = getAccessRank(desc).intValue();
    // Rank 0 accepts services ranked 0 or 100; any other rank accepts services ranked at or below
    // it, so rank 1000 accepts 0, 100 and 1000 but not 1337.
    if ((rank == 0) && ((serviceRank == 0) || (serviceRank == 100)))
      return true;
    return serviceRank <= rank;
  }
  
  public static boolean canConnectToDeviceManager(DeviceInfo device, String checksum, int timeout)
  {
    Description dmDescription = getDeviceManagerDescription();
    // The connection is built for the target device's device manager; the false argument is passed
    // through to ClientConnection as given.
    ClientConnection dmConnection = new ClientConnection(device, dmDescription, new ExplorerService.Client.ClientFactory(), false);
    

    try
    {
      // A null client and a TException both count as unreachable; the finally block closes the
      // connection in every outcome, including success.
      ExplorerService.Iface dmClient = (ExplorerService.Iface)dmConnection.connectToChannel(checksum, null, timeout);
      if (dmClient == null) {
        return false;
      }
    } catch (TException e) {
      Log.warning("WhisperLinkUtil", "cannot connect to DeviceManager of device: " + describeDevice(device));
      return false;
    } finally {
      dmConnection.close();
    }
    return true;
  }
  
  public static boolean isLocalDeviceUuid(String deviceUuid)
  {
    // An empty or null uuid is never local, even if the platform's own uuid is unset.
    if (StringUtils.isEmpty(deviceUuid))
      return false;
    return deviceUuid.equals(getLocalDeviceUuid());
  }
  
  public static boolean containsService(List<Description> descriptions, String id) {
    if (descriptions == null) {
      return false;
    }
    for (Description desc : descriptions) {
      // This is a substring test, so an id of "amzn" matches "amzn.reg"; the first matching
      // description ends the search.
      if (desc.sid.contains(id)) {
        Log.debug("WhisperLinkUtil", "service id=" + desc.sid);
        return true;
      }
    }
    return false;
  }
  
  public static DeviceInfo getDeviceByUuid(String deviceUuid) {
    // An empty uuid returns null without contacting the Registrar; a failed lookup also returns
    // null after a warning.
    if (StringUtils.isEmpty(deviceUuid)) {
      return null;
    }
    DeviceInfo device = null;
    ClientConnection connection = null;
    try {
      connection = getRegistrarConnection();
      device = getDeviceFromRegistrar(deviceUuid, (Registrar.Iface)connection.getClient());
    } catch (TException e) {
      Log.warning("WhisperLinkUtil", "Cannot obtain device object from Registrar, uuid=" + deviceUuid);
    } finally {
      if (connection != null) {
        connection.close();
      }
    }
    return device;
  }
  
  public static DeviceInfo getLocalDevice(boolean allInfo)
  {
    Platform p = Platform.getInstance();
    // Without a platform instance there is no local device and null is returned.
    if (p != null) {
      return p.getLocalDevice(allInfo);
    }
    return null;
  }
  
  public static ChannelDescriptor getDefaultChannelDescriptor() throws TTransportException {
    Platform p = Platform.getInstance();
    String channelId = p.getDefaultChannelId();
    // The platform's default channel is preferred; if no factory serves it, the first registered
    // factory is used, and having none at all raises a TTransportException.
    ClientFactory factory = TransportManager.getInstance().getFactoryForChannel(channelId);
    if (factory == null) {
      ClientFactory[] factories = TransportManager.getInstance().getFactories();
      if ((factories == null) || (factories.length == 0))
        throw new TTransportException("No transport found");
      factory = factories[0];
    }
    // The chosen ClientFactory is returned as the ChannelDescriptor itself.
    return factory;
  }
  
  public static ServiceContext.Builder buildServiceContext(String serviceLabel, WPProcessor[] processors)
  {
    return buildServiceContext(serviceLabel, processors, 10, null);
  }
  
  public static ServiceContext.Builder buildServiceContext(String serviceLabel, WPProcessor[] processors, int threadPoolSize, ReaderFactory readerFactory)
  {
    List processorList = new ArrayList();
    for (WPProcessor p : processors) {
      // Null entries in the processor array are skipped, so callers may pass sparse arrays.
      if (p != null) {
        processorList.add(p);
        Log.info("WhisperLinkUtil", "Adding processor to WPServer :" + p + ": is data provider :" + p.isDataProvider());
      }
    }

    // The transfer processor, when the platform offers the feature and returns one, is appended
    // after all given processors.
    if (Platform.getInstance().hasFeature(TransferRequestProcessor.class))
    {
      TransferRequestProcessor trp = Platform.getInstance().getFeature(TransferRequestProcessor.class);
      // The feature receives the original array, nulls included, together with the reader factory.
      WPProcessor trpi = trp.getTransferProcessor(processors, readerFactory);
      
      if (trpi != null)
      {
        processorList.add(trpi);
      }
    }
    

    // A null service label is passed on as the app id unchanged.
    return new ServiceContext.Builder(processorList).setMaxThreads(threadPoolSize).setAppId(serviceLabel);
  }
  

  public static String truncateAppData(String appData, String tag)
  {
    // Strings of 1024 characters or fewer pass through as they are; a 1500-character string keeps
    // its first 1024 characters and a warning is logged under the caller's tag.
    if ((!StringUtils.isEmpty(appData)) && (appData.length() > 1024)) {
      Log.warning(tag, String.format("AppData too long, truncating to supported length %d", new Object[] { Integer.valueOf(1024) }));
      appData = appData.substring(0, 1024);
    }
    return appData;
  }
  
  public static TProtocol binaryProtocolFor(TTransport base) {
    return new TBinaryProtocol(base);
  }
  
  public static boolean isRemotelyVisible(int visibility)
  {
    // A level carrying either the LOCAL or the HIDDEN bit is never remotely visible, whatever
    // other bits it has.
    return !AccessChecks.containsAny(visibility, new Visibility[] { Visibility.LOCAL, Visibility.HIDDEN });
  }
  
  public static boolean isRemotelyVisible(Description description)
  {
    if (description != null) {
      return isRemotelyVisible(description.getAccessLevel());
    }
    return false;
  }
  
  public static boolean isLocalDevice(DeviceInfo device) {
    // peekInstance is used here, unlike the getInstance calls elsewhere; with no platform
    // available every device counts as non-local.
    Platform localPlatform = Platform.peekInstance();
    if (localPlatform != null) {
      return localPlatform.isLocalDevice(device);
    }
    return false;
  }
  
  public static String getLocalDeviceUuid() {
    Platform p = Platform.getInstance();
    if (p != null) {
      return p.getLocalDeviceUuid();
    }
    return null;
  }
  
  public static int getLocalMatchScore(DeviceInfo pDevice)
  {
    // The local device is fetched with all its info so that its account and family hints are
    // available to matchScore.
    return matchScore(pDevice, getLocalDevice(true));
  }
  
  @Deprecated
  public static String userListenerDescription(DeviceCallback listener)
  {
    return describeUserListener(listener);
  }
  
  public static TProtocol protocolForConnectionHeaders(TTransport base)
    throws TException
  {
    // Connection headers must be written beneath the WhisperLink layer, so a WhisperLinkTransport
    // is rejected with a TException.
    if ((base instanceof WhisperLinkTransport)) {
      throw new TException("Must use base layer transport for reading and writing connection headers");
    }
    return new HttpRequestProtocol(base);
  }
  
  public static void initializeWhisperLinkConsumer(String appId)
  {
    // An empty or null app id makes this a no-op; Registrar failures are logged and not thrown.
    if (StringUtils.isEmpty(appId))
      return;
    ClientConnection registrarConnection = null;
    try {
      registrarConnection = getRegistrarConnection();
      ((Registrar.Iface)registrarConnection.getClient()).whisperlinkConsumerInit(appId);
    } catch (TException e) {
      Log.error("WhisperLinkUtil", "Exception when initializing whisperlink consumer :" + appId, e);
    } finally {
      if (registrarConnection != null)
        registrarConnection.close();
    }
  }
  
  public static boolean isExternalEncryption(int encryptionType)
  {
    return AccessChecks.hasAll(encryptionType, EncryptionType.EXTERNAL_ENCRYPTION);
  }
  
  public static boolean isDeviceManagerDescription(Description description) {
    if (description != null) {
      return isDeviceManagerSid(description.sid);
    }
    return false;
  }
  
  public static Description getRegistrarDescription()
  {
    // A new Description is built on each call, so callers may change the returned object without
    // affecting later calls.
    Description d = new Description();
    d.sid = "amzn.reg";
    d.accessLevel = 3;
    d.version = 1;
    return d;
  }
  
  @Deprecated
  public static String getDeviceDescription(DeviceInfo device)
  {
    return describeDevice(device);
  }
  
  public static String describeUserListener(DeviceCallback cb) {
    if (cb == null) {
      return "[devicecb=null]";
    }
    // Each part is printed as returned, so missing fields show as "null" inside the brackets.
    return "[devicecb: device=" + describeDevice(cb.getDevice()) + ", cb=" + cb.getCallbackService() + ", channel=" + cb.getCommChannelId() + ", connInfo=" + cb.getConnInfo() + "]";
  }
  
  public static TProtocol protocolForResponseHeaders(TTransport base)
    throws TException
  {
    // As with connection headers, response headers must go on the base transport, not a
    // WhisperLinkTransport.
    if ((base instanceof WhisperLinkTransport)) {
      throw new TException("Must use base layer transport for reading and writing response headers");
    }
    return new HttpResponseProtocol(base);
  }
  
  /** A device discovery can't use: none, or one without an id. */
  public static boolean isInvalidDevice(DeviceInfo device)
  {
    return device == null || StringUtils.isEmpty(device.getUuid());
  }

  public static boolean isEmptyDescription(Description desc)
  {
    // A description counts as empty when it is null or its sid is null or empty.
    return desc == null || StringUtils.isEmpty(desc.getSid());
  }

  public static String getDeviceId(DeviceInfo device)
  {
    return device == null ? null : device.getUuid();
  }

  public static boolean isEncrypted(int security)
  {
    // Any one of the three encryption bits is enough; AUTHENTICATED alone does not count as
    // encrypted.
    return AccessChecks.containsAny(security, EncryptionType.EXTERNAL_ENCRYPTION, EncryptionType.SERVICE_ENCRYPTION,
        EncryptionType.INTERNAL_ENCRYPTION);
  }

  public static boolean isEncryptionRequired(int security)
  {
    // Required encryption is judged by the same three bits as isEncrypted.
    return isEncrypted(security);
  }

  public static boolean isSecure(int security)
  {
    // Secure means encrypted in any of the three ways, or carrying the AUTHENTICATED bit.
    return isEncrypted(security) || AccessChecks.hasAll(security, EncryptionType.AUTHENTICATED);
  }

  public static boolean isInternalEncryption(int encryptionType)
  {
    return AccessChecks.hasAll(encryptionType, EncryptionType.INTERNAL_ENCRYPTION);
  }
  
  public static boolean isAmazonVisible(Description description)
  {
    // The description must not be null; callers such as getSidDescriptor pass it straight through.
    return AccessChecks.hasAll(description.getAccessLevel(), Visibility.AMAZON);
  }
  
  public static byte[] toUtf8Bytes(String aString) {
    try {
      // As in toUtf8String, UTF-8 is always available, so the RuntimeException wrapper is not
      // expected to fire.
      return aString.getBytes("UTF8");
    }
    catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }
  
  public static String getDeviceManagerSid() {
    // This literal matches the sid set in getDeviceManagerDescription, which isDeviceManagerSid
    // compares against.
    return "amzn.dmgr";
  }
  
  public static String describeDevice(DeviceInfo device) {
    if (device == null) {
      return "[device=null]";
    }
    // The output always ends in "]", which describeDeviceWithRoutes removes so it can append the
    // routes inside the same brackets.
    return "[device: local=" + isLocalDevice(device) + ", uuid=" + device.getUuid() + "]";
  }
  
  public static String getPublisherId(String activityKey) {
    // The part before the separator; a key without one is all publisher id, and null or empty
    // comes back unchanged.
    BasicActivityKey key = parseActivityKey(activityKey);
    // Parsing also logs both parts at info level.
    return key == null ? activityKey : key.serviceId;
  }
  
  public static void refreshDevice(DeviceCallback callback) {
    // The callback's device must be non-null, because its uuid is read before the lookup.
    DeviceInfo device = getDeviceByUuid(callback.device.getUuid());
    if (device == null) {
      // When the Registrar has no such device, the callback keeps its old device rather than being
      // cleared.
      Log.debug("WhisperLinkUtil", "Cannot refresh device " + describeDevice(callback.device) + " as it is not present in Registrar.");
    } else {
      callback.setDevice(device);
    }
  }
  
  public static boolean isNonPublicVisibility(int visibility) {
    // Any one of FAMILY, ACCOUNT or GUEST makes the visibility non-public.
    return AccessChecks.containsAny(visibility, new Visibility[] { Visibility.FAMILY, Visibility.ACCOUNT, Visibility.GUEST });
  }
  
  public static boolean isAuthenticatedExternal(Description description) {
    // All bits of AUTHENTICATED_EXTERNAL_ENCRYPTION must be set in the service's security value.
    return AccessChecks.hasAll(description.getSecurity(), EncryptionType.AUTHENTICATED_EXTERNAL_ENCRYPTION);
  }
  
  public static BasicActivityKey parseActivityKey(String actKey) {
    if ((actKey == null) || (actKey.length() == 0))
      return null;
    String publisherId = null;
    String activityId = null;
    // Only the first separator splits the key, so "a##amzn_wplay##b##amzn_wplay##c" gives
    // publisher "a" and activity "b##amzn_wplay##c".
    int idx = actKey.indexOf("##amzn_wplay##");
    if (idx != -1) {
      publisherId = actKey.substring(0, idx);
      activityId = actKey.substring(idx + "##amzn_wplay##".length());
      
      // A trailing separator with nothing after it, as in "pub##amzn_wplay##", yields a null
      // activity id, matching what joinActivityKey("pub", null) would produce.
      if ((activityId != null) && (activityId.length() == 0))
        activityId = null;
    }
    else {
      publisherId = actKey;
    }
    Log.info("WhisperLinkUtil", "Publisher Id :" + publisherId + ": Activity Id :" + activityId);
    BasicActivityKey key = new BasicActivityKey(publisherId);
    key.activityId = activityId;
    return key;
  }
  
  public static Description getDeviceManagerDescription()
  {
    Description d = new Description();
    d.sid = "amzn.dmgr";
    // The device manager is open at every visibility and requires version 2 from both sides.
    d.accessLevel = Visibility.ALL.getValue();
    d.setVersion((short)2);
    d.setMinSupportedVersion((short)2);
    return d;
  }
  
  @Deprecated
  public static String routesDescription(DeviceInfo device) {
    return describeDeviceWithRoutes(device);
  }
  
  public static boolean hasHighBandwidth(int flags) {
    // HIGH_BANDWIDTH must be fully set in the flags for this to be true.
    return AccessChecks.hasAll(flags, DeviceFlags.HIGH_BANDWIDTH);
  }
  
  public static boolean isServiceEncrypted(Description description) {
    // Only the SERVICE_ENCRYPTION bits are checked; other encryption types don't count.
    return AccessChecks.hasAll(description.getSecurity(), EncryptionType.SERVICE_ENCRYPTION);
  }
  
  public static Description getStateDescription() {
    Description d = new Description();
    d.sid = "amzn.state";
    d.friendlyName = "StateProvider";
    // The state provider is visible only locally and speaks version 1 at minimum and current.
    d.accessLevel = Visibility.LOCAL.getValue();
    d.setVersion((short)1);
    d.setMinSupportedVersion((short)1);
    return d;
  }
  
  public static String getSidDescriptor(Description d) {
    if (isAmazonVisible(d)) {
      // The descriptor is comma separated, so commas inside the sid are replaced first: sid "a,b"
      // becomes "sid:a?b,aa:y".
      return "sid:" + sanitizeSid(d.getSid()) + "," + "aa" + ":" + "y";
    }
    
    // Services without the AMAZON visibility bit get no descriptor and null is returned.
    return null;
  }
  
  public static String describeDeviceWithRoutes(DeviceInfo device) {
    if (device == null) {
      return "[device=null]";
    }
    StringBuffer sb = new StringBuffer(describeDevice(device));
    sb.deleteCharAt(sb.length() - 1);
    // formatRoutes unsets the inet URI on the map it is given, so it receives the routes of
    // device.deepCopy() rather than device.getRoutes().
    sb.append(", routes=" + formatRoutes(device.deepCopy().getRoutes()));
    sb.append("]");
    return sb.toString();
  }
  
  public static boolean isDeviceManagerSid(String sid) {
    // A fresh device manager description is built for each comparison; a null sid never matches.
    return getDeviceManagerDescription().getSid().equals(sid);
  }
  

  public static String getSupportedProtocols()
  {
    // The list holds exactly the three names that isSupportedProtocol accepts and createProtocol
    // can build.
    StringBuilder sb = new StringBuilder();
    sb.append("bp");
    sb.append(",");
    sb.append("cp");
    sb.append(",");
    sb.append("jp");
    
    return sb.toString();
  }
  
  public static String getAmazonDeviceType(DeviceInfo device) {
    // Every missing level (extended info, capabilities, entries, or an empty type value) gives
    // null; the device itself must not be null.
    ExtendedInfo exInfo = device.getExInfo();
    if (exInfo == null)
      return null;
    Dictionary capabilities = exInfo.getCapabilities();
    if (capabilities == null)
      return null;
    Map capMap = capabilities.getEntries();
    if (capMap == null)
      return null;
    String pType = (String)capMap.get("dev.amazon.device.type");
    if (StringUtils.isEmpty(pType))
      return null;
    return pType;
  }
  
  public static boolean isCallbackDescription(Description desc)
  {
    if (desc != null) {
      return isCallbackSid(desc.getSid());
    }
    return false;
  }
  

  public static boolean isCallbackSid(String sid)
  {
    // Both prefixes count, so "wlink_cb_7" and "cb_x" are callback sids while an empty or null sid
    // is not.
    return (!StringUtils.isEmpty(sid)) && ((sid.startsWith("wlink_cb_")) || (sid.startsWith("cb_")));
  }
  
  public static String getTcommDeviceSerial(DeviceInfo device)
  {
    // isSet checks are used for the nested structs, and a missing capability map or serial key
    // gives null.
    if ((device == null) || (!device.isSetExInfo())) {
      return null;
    }
    ExtendedInfo exInfo = device.getExInfo();
    if (!exInfo.isSetCapabilities())
      return null;
    Dictionary capInfo = exInfo.getCapabilities();
    Map capMap = capInfo.getEntries();
    if (capMap == null)
      return null;
    return (String)capMap.get("tcommDeviceSerial");
  }
  
  public static boolean isNonCallbackService(Description desc) {
    if (desc != null) {
      String sid = desc.getSid();
      // Only a non-empty sid that is not a callback sid qualifies; a null description is false.
      if ((!StringUtils.isEmpty(sid)) && (!isCallbackSid(sid)))
        return true;
    }
    return false;
  }
  
  public static boolean isSupportedProtocol(String name) {
    if ("bp".equals(name))
      return true;
    if ("cp".equals(name))
      return true;
    if ("jp".equals(name))
      return true;
    // "sjp" is recognised only to log that it can't be read, and is still reported as unsupported.
    if ("sjp".equals(name)) {
      Log.error("WhisperLinkUtil", "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly");
    }
    
    return false;
  }
  

  // Non-callback sids are returned unchanged; "cb_" sids carry no id; otherwise the id follows the last underscore.
  public static String getCallbackId(String callbackSid)
  {
    if (!isCallbackSid(callbackSid)) {
      return callbackSid;
    }
    if ((!StringUtils.isEmpty(callbackSid)) && (callbackSid.startsWith("cb_"))) {
      return null;
    }
    // The id is whatever follows the last underscore: "wlink_cb_42" gives "42" and "wlink_cb_a_b"
    // gives "b".
    int last_ = callbackSid.lastIndexOf("_");
    if (last_ > 0) {
      return callbackSid.substring(last_ + 1);
    }
    return null;
  }
  

  public static String sha256Hex(String input)
  {
    try
    {
      // The digest covers the UTF-8 bytes of the input; a null input ends up in the catch block.
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      byte[] messageDigest = md.digest(input.getBytes("UTF-8"));
      BigInteger number = new BigInteger(1, messageDigest);
      // BigInteger drops leading zero digits, so a digest whose first byte is 0x00 prints as 62
      // hex digits or fewer.
      String hashText = number.toString(16);

      // Padding restores the full 64 hex digits of a 32-byte digest, which keeps equal inputs
      // comparable as fixed-width strings.
      while (hashText.length() < 64) {
        hashText = "0" + hashText;
      }
      return hashText;
    } catch (Exception e) {
      Log.error("WhisperLinkUtil", "hash", e);
    }
    // Any failure is logged and an empty string is returned instead of an exception.
    return "";
  }
  

  private static String sanitizeSid(String sid)
  {
    return sid.replace(',', '?');
  }

  /** Visibility bits a local caller may see: every one but HIDDEN. */
  private static final int LOCAL_ACCESS = Visibility.LOCAL.getValue() | Visibility.GUEST.getValue()
      | Visibility.FAMILY.getValue() | Visibility.ACCOUNT.getValue() | Visibility.AMAZON.getValue()
      | Visibility.APPLICATION.getValue();
  /**
   * Remote callers start from GUEST, AMAZON and APPLICATION; getAccessLevel adds FAMILY and
   * ACCOUNT as the match score allows.
   */
  private static final int REMOTE_ACCESS = Visibility.GUEST.getValue() | Visibility.AMAZON.getValue()
      | Visibility.APPLICATION.getValue();

  /** The visibility bits a device may see here, from how close its account is to this one. */
  public static int getAccessLevel(DeviceInfo device)
  {
    // A null device is given local access, the widest set, as is the local device itself.
    if (device == null || isLocalDevice(device)) {
      return LOCAL_ACCESS;
    }
    int score = matchScore(device, getLocalDevice(false));
    // A score of 1337 adds ACCOUNT and FAMILY, 1000 adds FAMILY only, and any other score leaves
    // the remote base set.
    return score == 1337 ? REMOTE_ACCESS | Visibility.ACCOUNT.getValue() | Visibility.FAMILY.getValue()
        : score == 1000 ? REMOTE_ACCESS | Visibility.FAMILY.getValue() : REMOTE_ACCESS;
  }

  /** Whether a service of the given access level is visible at the given visibility bits. */
  public static boolean isServiceAccessible(Description service, int accessLevel)
  {
    int level = service.getAccessLevel();
    // A service whose level equals ALL is always accessible; otherwise one shared bit is enough,
    // so a FAMILY-only service fails against REMOTE_ACCESS.
    return level == Visibility.ALL.getValue() || (level & accessLevel) != 0;
  }

  /** Whether a service of the device with this uuid is visible here. */
  public static boolean isServiceAccessible(Description service, String deviceUuid)
  {
    // Remote devices get only the base remote set here; unlike getAccessLevel, no account or
    // family match is considered.
    return isServiceAccessible(service, isLocalDeviceUuid(deviceUuid) ? LOCAL_ACCESS : REMOTE_ACCESS);
  }

  /** A service other devices may learn of: no callback, not hidden. */
  public static boolean isExposedService(Description service)
  {
    // The service must not be null, because its access level is read once the callback test
    // passes.
    return !isCallbackDescription(service) && isAccessLevelAllowed(service.getAccessLevel());
  }

  public static boolean isAccessLevelAllowed(int accessLevel)
  {
    // Only the HIDDEN bit decides; every other combination is allowed.
    return !AccessChecks.hasAll(accessLevel, Visibility.HIDDEN);
  }

  /** A service without REQUIRE_DEVICE also takes connections straight from an app. */
  public static boolean allowsDirectConnection(int flags)
  {
    // Only the REQUIRE_DEVICE flag is checked; other flags don't affect the answer.
    return !AccessChecks.hasAll(flags, DeviceFlags.REQUIRE_DEVICE);
  }

  /** Appends tag to the app data, once. */
  public static String addTag(String appData, String tag)
  {
    if (StringUtils.isEmpty(appData)) {
      return tag;
    }
    // The test is a substring match, so "ab;xy" already counts as containing tag "x" and stays
    // unchanged; otherwise "x" plus tag "y" gives "x;y".
    return appData.contains(tag) ? appData : appData + ";" + tag;
  }

  public static String getDeviceName(DeviceInfo device)
  {
    // A null device gives a null name rather than an exception.
    return device == null ? null : device.getFriendlyName();
  }

  /** The name metrics are recorded under for a service id: callbacks share one name. */
  public static String getMetricsName(String sid)
  {
    // All callback sids share the name "callback", so each callback instance doesn't get its own
    // metric.
    return isCallbackSid(sid) ? "callback" : sid;
  }

  /** The sid of a named instance of a service: sid + ":" + name. */
  public static String appendToSid(String sid, String name)
  {
    // The parts are joined as they are, so a null name gives a sid ending in ":null".
    return sid + ":" + name;
  }
}
