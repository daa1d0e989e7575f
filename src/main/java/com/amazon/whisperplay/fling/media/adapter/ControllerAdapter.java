package com.amazon.whisperplay.fling.media.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.amazon.whisperlink.device.DescriptionFilter;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Dictionary;
import com.amazon.whisperlink.device.ExtendedInfo;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.player.service.PlayerService;
import com.amazon.whisperlink.player.service.PlayerStatus;
import com.amazon.whisperlink.services.BaseCallbackService;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.services.android.ConnectionListener;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.DeviceQueries;
import com.amazon.whisperlink.util.NetUtils;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ControllerAdapter exposes static methods linking the media controller to the WhisperLink platform.
 */
public class ControllerAdapter {

	private static Map<String, PlayerDeviceImpl> playersByDeviceId = new HashMap<String, PlayerDeviceImpl>();
	private static final String LOG_TAG = "WPControllerAdapter";
	private static com.amazon.whisperplay.fling.media.internal.client.PlayerDiscoveryListener playerListener;
	private static ServiceContext callbackHandler = null;
	private static String packageName = null;
	private static DescriptionFilter config = null;
	private static String appId = null;
	private static final int HANDLER_COUNT = 12;
	private static Object registrarLock = new Object();
	private static Object readyLock = new Object();
	private static volatile boolean whisperPlayAvailable = false;

    /**
     * Callbacks arrive on platform threads. Each one only logs or forwards, so a failure here
     * never reaches the caller of initialize.
     */
    private static final ConnectionListener connectionListener = new ConnectionListener() {

		public void onDisconnected() {
        }

		public void onDisconnectFailed(int state) {
        }

        // Once connected to the WhisperLink Platform,
        // Initialize the Callback Handler and registers itself
        // with the Registrar Listener service.
		public void onConnected() {
        	// Setup runs off the callback thread because it makes blocking registrar calls and
        	// starts the handler.
        	AsyncExecutor.executeUnnamed(new Runnable(){
				@Override
				public void run() {
					try {
						Log.i(LOG_TAG,
							"WhisperLinkPlatform connected");
						callbackHandler = NetUtils.createServiceContext(new WPProcessor[] {
							new RegistrarListener(appId),
							new PlayerCallbackService() }, HANDLER_COUNT);
						Log.i(LOG_TAG,
							"WhisperLinkPlatform connected - start callback handler");
                        callbackHandler.start();
						Log.i(LOG_TAG,
								"WhisperLinkPlatform connected - init registrarListener");
						// The registrar listener is registered before the ready flag is set.
						// getHandler callers therefore never see a context whose listener is not
						// yet attached.
						initRegistrarListener();
                        // Signal threads waiting in getHandler()
                        synchronized (readyLock) {
							Log.i(LOG_TAG,
								"WhisperLinkPlatform connected - synchronized enter");
                            // Setting the flag under readyLock, then notifyAll, releases every
                            // thread parked in getHandler. If an exception occurs earlier, the
                            // catch below sets the flag instead.
                            whisperPlayAvailable = true;
                            readyLock.notifyAll();
							Log.i(LOG_TAG,
								"WhisperLinkPlatform connected - synchronized exit");
                        }
					} catch (Exception e) {
						Log.e(LOG_TAG, "Exception: ", e);
						synchronized (readyLock) {
							whisperPlayAvailable = true;
							readyLock.notifyAll();
						}
					}
				}
        	});
        }

		public void onConnectFailed(int state) {
        	if (playerListener != null) {
        		try {
        			// Exceptions from the client callback are caught so they do not escape into
        			// the platform's connection thread.
        			playerListener.discoveryFailure();
        		} catch (Exception e) {
        			Log.e(LOG_TAG, "Exception in client discovery failure callback", e);
        		}
        	}
        }
    };

    public static final void shutdown() {
        // Cleared first so discovery callbacks arriving during teardown are dropped by the null
        // checks in onDeviceDiscovered and onDeviceLost.
        playerListener = null;
        shutdownAdapter();
        com.amazon.whisperlink.services.android.PlatformConnection.disconnect(connectionListener);
        whisperPlayAvailable = false;
    }

    /**
     * Initializes the Controller with the Application Context and the Media Client interface object.
     *
     * @param context The application context.
     * @param platformListener A callback handler for Media Player events such as Discovery.
     */
	public static final void initialize(Context context,
			com.amazon.whisperplay.fling.media.internal.client.PlayerDiscoveryListener platformListener) {
        initializeWithAppId(context, "amzn.thin.pl",
                platformListener);
    }

    /**
     * Initializes the Controller with the Application Context and the Media Client interface object.
     *
     * @param context The application context.
     * @param appId The appId required to discover and connect to players.
     * @param platformListener A callback handler for Media Player events such as Discovery.
     */
    public static final void initializeWithAppId(Context context,
            String appId, com.amazon.whisperplay.fling.media.internal.client.PlayerDiscoveryListener platformListener) {
        // All of this state is static, so a second initialize replaces the listener, appId and
        // filter of the first.
        playerListener = platformListener;
        ControllerAdapter.appId = appId;
		packageName = context.getPackageName();
        // Create a device filter for the given app id.
        config = new DeviceQueries.EmptyDeviceQuery(ControllerAdapter.appId);
		playersByDeviceId.clear();
        // Connect to the WhisperLinkPlatform
        com.amazon.whisperlink.services.android.PlatformConnection.connect(
                context, connectionListener);
    }

    /* Notifies the listener of a discovered player, reusing the
     * known player instance for the device if there is one.
     */
    static final void onDeviceDiscovered(DeviceInfo deviceInfo) {
    	if (null != playerListener) {
    		try {
				// An already known player instance is reused so the listener sees the same object.
				// A new instance is not stored in the map here.
				PlayerDeviceImpl device = playersByDeviceId.get(deviceInfo.getUuid());
				if (device == null) {
					device = new PlayerDeviceImpl(deviceInfo);
				}
				playerListener.playerDiscovered(device);
			}
    		catch (Exception e) {
    			Log.e(LOG_TAG, "Exception in client discovery callback", e);
    		}
    	}
    }

	static final void onDeviceUpdated(String deviceId,
			PlayerStatus playerStatus, long timestamp) {
		PlayerDeviceImpl device = playersByDeviceId.get(deviceId);
		if (device != null) {
			device.notifyStatusListeners(playerStatus, timestamp);
		}
	}

    /**
     * Returns the live map, not a copy, so changes by the caller affect lookups here.
     */
    protected static final Map<String, PlayerDeviceImpl> getPlayers() {
    	return playersByDeviceId;
    }

    static final void onDeviceLost(DeviceInfo info) {
    	if (null != playerListener) {
    		try {
				// The entry is removed even if the listener throws. An unknown device still yields
				// a fresh wrapper so playerLost is always reported when a listener is set.
				PlayerDeviceImpl device = playersByDeviceId.remove(info.getUuid());
				if (device == null) {
					device = new PlayerDeviceImpl(info);
				}
				playerListener.playerLost(device);
    		} catch (Exception e) {
    			Log.e(LOG_TAG, "Exception in client discovery (removed) callback", e);
    		}
    	}
    }

    /**
     * Returns the DeviceCallback for the Controller service running on the device.
     *
     * @return The DeviceCallback or null object if the callback handler is not available.
     */
    static final DeviceCallback getHandler() {
        // Wait for the initialization code to resume
        synchronized (readyLock) {
            // Blocks until onConnected has finished setup. An interrupt is logged and the loop
            // keeps waiting, so this never returns before the flag is true.
            while (!whisperPlayAvailable) try {
				Log.d(LOG_TAG,
					"getHandler - wait for WhisperPlayAvailable");
                readyLock.wait();
            } catch (InterruptedException e) {
				Log.e(LOG_TAG,
					"InterruptedException msg=" + e);
            }
        }

        DeviceCallback deviceCallback2;
        if (callbackHandler != null) {
            deviceCallback2 = ((BaseCallbackService) callbackHandler
                    .getProcessor(PlayerCallbackService.class)).getCallback();
            // Modify the extended info for the device
            if (deviceCallback2.device.getExInfo() == null) {
                deviceCallback2.device.setExInfo(new ExtendedInfo());
            }
            deviceCallback2.device.exInfo.setManufacturer(Build.MANUFACTURER);
            deviceCallback2.device.exInfo.setModel(Build.MODEL);
            // The IsSet flags are set explicitly alongside the values.
            deviceCallback2.device.exInfo.setManufacturerIsSet(true);
            deviceCallback2.device.exInfo.setModelIsSet(true);
            // The existing capabilities dictionary and its entries are reused when present, so
            // other entries survive. Only "FlingSDKVersion" is added or overwritten.
            Dictionary capabilities = new Dictionary();
            Map<String,String> entries = new HashMap<String, String>();
            if(deviceCallback2.device.exInfo.getCapabilities()!=null) {
                capabilities = deviceCallback2.device.exInfo.getCapabilities();
                if(capabilities.getEntries()!=null) {
                    entries = capabilities.getEntries();
                }
            }
            entries.put("FlingSDKVersion", "1.3.5");
            capabilities.setEntries(entries);
            capabilities.setEntriesIsSet(true);
            deviceCallback2.device.exInfo.setCapabilities(capabilities);
            deviceCallback2.device.exInfo.setCapabilitiesIsSet(true);
        } else {
			Log.e(LOG_TAG,
				"getHandler - mCallbackHandler was null");
            deviceCallback2 = null;
        }
        return deviceCallback2;
    }

    /**
     * Register a callback handler for this device.
     *
     * @return Returns the DeviceCallback, or null if the handler is already registered.
     */
    static final DeviceCallback registerHandlerForDevice(DeviceInfo device) {
        DeviceCallback deviceCallback2 = null;
        // A device already in the map gets null back, meaning no new handler is handed out.
        if (playersByDeviceId.containsKey(device.getUuid())) {
            Log.i(LOG_TAG,
                "registerHandlerForDevice - already registered");
        } else {
            Log.i(LOG_TAG,
                "registerHandlerForDevice - getting from processor");
            deviceCallback2 = getHandler();
        }
        return deviceCallback2;
    }

    /**
     * Get the package name of the controller application.
     *
     * @return Returns the packageName.
     */
	public static String getPackageName() {
		return packageName;
	}

    /**
     * Unregister a handler for this device.
     */
    static final void unregisterHandlerForDevice(DeviceInfo device) {
        Log.i(LOG_TAG,
            "unregisterHandlerForDevice - Removing device from the map");
        playersByDeviceId.remove(device.getUuid());
    }

	static final ClientConnection<PlayerService.PlayerInterface, PlayerService.PlayerClient> createPlayerConnection(
			DeviceInfo deviceInfo) {
		// The query binds the connection to this appId's service on the given device.
		DeviceQueries.DeviceServiceQuery deviceQuery = new DeviceQueries.DeviceServiceQuery(appId, deviceInfo);
		return new ClientConnection<PlayerService.PlayerInterface, PlayerService.PlayerClient>(deviceInfo, NetUtils.getDescription(deviceQuery),
				new PlayerService.PlayerClient.PlayerClientFactory());
	}

	private static final void initRegistrarListener() {
		ClientConnection<Registrar.Iface, Registrar.Client> clientConnection = null;
		try {
			clientConnection = NetUtils.getRegistrarConnection(false);
			Registrar.Iface regService = clientConnection.connect();
			if (callbackHandler != null) {
				synchronized (registrarLock) {
					// Registered before searchAll, so devices found by the search are delivered
					// through RegistrarListener. Already known devices are reported directly
					// below.
					regService.addRegistrarListener(((BaseCallbackService) callbackHandler.getProcessor(RegistrarListener.class)).getCallback());
					Log.i(LOG_TAG, "initRegistrarListener - searchAll");
					List<String> explorers = regService.getAvailableExplorers();
					// The "tcomm" explorer is left out of the search. A null explorer list becomes
					// empty rather than null.
					if (null != explorers) {
						explorers.remove("tcomm");
					}
					else
					{
						explorers = new ArrayList<String>();
					}
					regService.searchAll(null, explorers, false);
					List<DeviceInfo> deviceList =
						filterDiscoveredDevices(regService, config);
					if (deviceList != null) {
						for (DeviceInfo device : deviceList) {
							// Each device is reported separately so one client exception does not
							// skip the remaining devices.
							try {
								playerListener.playerDiscovered(new PlayerDeviceImpl(
										device));
							}
							catch (Exception e) {
								Log.e(LOG_TAG, "Exception in client discovery callback", e);
								// We are still returning all discovered players but a single client exception shouldn't break a callback.
							}
						}
					}
					Log.i(LOG_TAG,
						"Number of initial devices supporting:" + (deviceList != null ? deviceList.size() : 0));
				}
			} else {
				Log.e(LOG_TAG, "initRegistrar - CallbackHandler was null");
			}
		} catch (TException e1) {
			Log.e(LOG_TAG, "TException connecting to registrar", e1);
		}
		finally {
			// The registrar connection is closed whether setup succeeded, threw a TException, or
			// found no callback handler.
			if (null != clientConnection) {
				clientConnection.close();
			}
		}
    }

    private static List<DeviceInfo> filterDiscoveredDevices(
            Registrar.Iface registrarService, DescriptionFilter config2)
            throws TException {
        List<DeviceInfo> devices = registrarService.getKnownDevices(config2);
        List<DeviceInfo> filteredDevices = new ArrayList<DeviceInfo>();
        // Only devices for which isAcceptableDevice returns false are kept, i.e. devices with at
        // least one route other than "cloud".
        for (DeviceInfo deviceInfo : devices) {
            if (!isAcceptableDevice(deviceInfo)) {
                filteredDevices.add(deviceInfo);
            }
        }
        return filteredDevices;
    }

	/**
	 * Returns true for a device with no routes, an empty route map, or only the "cloud" route. It
	 * returns false whenever any other route exists.
	 */
	private static boolean isAcceptableDevice(DeviceInfo info) {
		if (info.isSetRoutes()) {
			Map routes = info.getRoutes();
			Log.d(LOG_TAG, "device=" + info.getUuid() + " routes=" + routes.keySet().toString());
			if (0 < routes.size()) {
				// True only when the device has nothing but the cloud route.
				return routes.containsKey("cloud") && routes.size() == 1;
			}
		}
		return true;
	}

    private static void removeRegistrarListener() {
        try {
            Log.i(LOG_TAG,
                "removeRegistrarListener - Enter");
            ClientConnection<Registrar.Iface, Registrar.Client> regCon = NetUtils
                    .getRegistrarConnection(false);
            try {
                Registrar.Iface regService = regCon.connect();
                if (callbackHandler != null) {
                    // registrarLock serializes adding and deregistering the listener so they do
                    // not interleave.
                    synchronized (registrarLock) {
                        regService.deregisterCallback(((BaseCallbackService) callbackHandler
                                .getProcessor(RegistrarListener.class)).getCallback());
						Log.i(LOG_TAG,
							"removeRegistrarListener - Exit");
                    }
                }
            } finally {
                regCon.close();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception msg= ", e);
        }
    }


    private static void releaseResources() {
        removeRegistrarListener();
        callbackHandler.stop();
    }

    /*
     * The shutdownAdapter method, does the actual shutdown. Release all the
     * resources and shutdown the callback handler.
     */
    private static void shutdownAdapter() {
		Log.i(LOG_TAG,
			"shutdownAdapter - Init");
        // A null handler means setup never completed or shutdown already ran, so repeated shutdown
        // calls do nothing here.
        if (callbackHandler != null) {
			Log.i(LOG_TAG,
				"shutdownAdapter - Enter");
            releaseResources();
            callbackHandler.stop();
            callbackHandler = null;
			Log.i(LOG_TAG,
				"shutdownAdapter - Exit");
        }
    }

}
