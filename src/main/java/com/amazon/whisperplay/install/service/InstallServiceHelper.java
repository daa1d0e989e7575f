/*
 * Drives install-service discovery through static state shared by all callers. start stores the
 * listener and the query for the install service and connects to the platform. When the connection
 * succeeds, a background task builds a service context around InstallRegistrarListener, starts it,
 * registers its callback with the registrar, searches on every explorer except tcomm and reports
 * the devices already known that are reachable other than only through the cloud. Later discovery
 * events arrive through notifyDeviceAdded and notifyDeviceRemoved, and each of them wraps the
 * device in a new InstallServiceClient. shutdown clears the listener, removes the callback, stops
 * the context and disconnects from the platform.
 */
package com.amazon.whisperplay.install.service;

import android.content.Context;
import android.util.Log;

import com.amazon.whisperlink.device.DescriptionFilter;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.services.BaseCallbackService;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.services.android.PlatformConnection;
import com.amazon.whisperlink.services.android.ConnectionListener;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.DeviceQueries;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperplay.install.InstallManager;
import com.amazon.whisperplay.install2.InstallService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

public class InstallServiceHelper {	

	private static final String LOG_TAG="com.amazon.whisperplay.h.a.c";
	private static final String INSTALL_WHISPERPLAY_SERVICE = "amzn.wp.install";
	/**
	 * Explorer left out of searchAll, matching InstallRegistrarListener, which ignores services
	 * added through tcomm.
	 */
	private static final String CHANNEL= "tcomm";
	
	/**
	 * Serializes adding and removing the registrar callback.
	 */
	private static final Object lock = new Object();
	/**
	 * Null until onConnected has built the context, and reset to null by shutdownAdapter.
	 */
	private static ServiceContext platform;
	private static InstallManager.InstallListener listener;
	private static DescriptionFilter installService;	
	
	private static final ConnectionListener platformCallback = new ConnectionListener() {
		public void onDisconnected() {
				
		}
		
		public void onConnected() {
			// Runs off the platform's callback thread; any failure here is only logged, and the
			// listener's onFailure is not called.
			AsyncExecutor.executeUnnamed(new Runnable(){			
				@Override
				public void run() {
					try{
						Log.i(LOG_TAG, "WhisperLinkPlatform connected");
						platform=NetUtils.createServiceContext(new WPProcessor[]{new InstallRegistrarListener(INSTALL_WHISPERPLAY_SERVICE)});
						Log.i(LOG_TAG, "WhisperLinkPlatform connected - start callback handler");				
						platform.start();
						
						Log.i(LOG_TAG, "WhisperLinkPlatform connected - init registrarListener");
						initRegistrarListener();
					}
					catch(Exception e) {
						Log.e(LOG_TAG,"Exception: ",e);
					}
				}
			});
		}
		
		public void onDisconnectFailed(int platformLevel) {
			
		}
		
		// Only a failed connection reaches the listener's onFailure, and an exception thrown by
		// the listener is logged.
		public void onConnectFailed(int error) {
			if(listener != null){
		  		try
	  			{
					listener.onFailure();
	            } catch (Exception x) {
	            	Log.e(LOG_TAG,"Exception in client discovery failure callback", x);
	            }
			}
			
		}		
	};
	
	public final static void start(Context context,InstallManager.InstallListener installListener) {	
		// Set before connecting, so the notifications that follow the connection can find it.
		listener = installListener;		
		// Initialize installService descriptor filter		
    	installService = new DeviceQueries.EmptyDeviceQuery("amzn.wp.install");
		
		PlatformConnection.connect(context,platformCallback);
		
	}	
	
	/**
	 * The listener is cleared first, so discovery callbacks still arriving during teardown reach
	 * no client.
	 */
	public final static void shutdown() {
		listener = null;	
		// Terminate the callback handler
		shutdownAdapter();	
		// Terminate the WhisperLinkPlatform		
		PlatformConnection.disconnect(platformCallback);
	}
    
	static ClientConnection<InstallService.Iface,InstallService.Client> connect(DeviceInfo device){
		// Looks up the install service description for this device on every call, so each request
		// uses the current description.
		DeviceQueries.DeviceServiceQuery query = new DeviceQueries.DeviceServiceQuery(INSTALL_WHISPERPLAY_SERVICE,device);
		return new ClientConnection<InstallService.Iface,InstallService.Client>(device, NetUtils.getDescription(query),new InstallService.Client.ClientFactory());
	}
	
	static final void notifyDeviceAdded(DeviceInfo device) {
 		// A listener exception is logged so it does not propagate back into the discovery
 		// callback.
 		if(listener != null){
  		try
        {
        	InstallServiceClient client = new InstallServiceClient(device);
			listener.onInstallAdded(client);
        } catch (Exception x) {
        	Log.e(LOG_TAG,"Exception in client discovery callback", x);
        }
		}
	}
	
	static final void notifyDeviceRemoved(DeviceInfo device) {
		if(listener != null){
		try
        {
        	InstallServiceClient client = new InstallServiceClient(device);
			listener.onInstallRemoved(client);
        } catch (Exception x) {
        	Log.e(LOG_TAG,"Exception in client discovery (removed) callback", x);
        }
		}
	}
	
	/**
	 * Keeps only the devices that isCloudOnly rejects, from those the registrar knows for the
	 * given query.
	 */
	private static List<DeviceInfo> filterDevices(Registrar.Iface registrar, DescriptionFilter query) throws TException {
		List<DeviceInfo> devices = registrar.getKnownDevices(query);
		List<DeviceInfo> results = new ArrayList<DeviceInfo>();
		for(DeviceInfo d : devices) {
			if(!isCloudOnly(d)) {
				results.add(d);
			}
		}
		return results;
	}

	/**
	 * Examples: routes {cloud} give true, {cloud, inet} or {inet} give false, and unset or empty
	 * routes also give true, so such devices are left out of the initial report.
	 */
	private static boolean isCloudOnly(DeviceInfo d) {
		if(d.isSetRoutes()) {
			Map<String,Route> routes = d.getRoutes();
			Log.d(LOG_TAG, "device=" + d.getUuid() + " routes=" + routes.keySet().toString());
			int size = routes.size();
			if(size > 0) {
				if(size == 1 && routes.containsKey("cloud")) {
					return true;
				} else return false;
			}				
		}
		return true;
	}
	
	private static final void initRegistrarListener(){
		ClientConnection<Registrar.Iface, Registrar.Client> conn = null;
		
		try {
			conn = NetUtils.getRegistrarConnection(false);
			Registrar.Iface rsrv = conn.connect();
			if(platform != null) {
				synchronized (lock) {
					// The callback is registered before searchAll, so services that the search
					// discovers come back through serviceAdded.
					rsrv.addRegistrarListener(((BaseCallbackService) platform.getProcessor(InstallRegistrarListener.class)).getCallback());
					Log.i(LOG_TAG,"initRegistrarListener - searchAll");
					// A null explorer list is replaced by an empty list before searching.
					List<String> tcomm =  rsrv.getAvailableExplorers();
					if(tcomm != null) {
						tcomm.remove(CHANNEL);
					}
					else {
						tcomm = new ArrayList<String>();
					}
					rsrv.searchAll(null, tcomm, false);
					List<DeviceInfo> devices = filterDevices(rsrv, installService);
					
					if(devices != null) {				
						for (DeviceInfo d : devices) {
							// Each device is reported in its own try, so one failing callback does
							// not stop the rest.
							try {
								InstallServiceClient client = new InstallServiceClient(d);
								listener.onInstallAdded(client);
					        } catch (Exception x) {
					        	Log.e(LOG_TAG,"Exception in client discovery callback", x);
					        }
						}
					}				
					
					Log.i(LOG_TAG,"Number of initial devices supporting:"+ (devices!=null?devices.size():0));					
				}
			}
			else {
				Log.e(LOG_TAG, "initRegistrar - CallbackHandler was null");
			}			
		} catch (TException e) {				
			Log.e(LOG_TAG, "TException connecting to registrar", e);			
		} finally {
			// conn stays null when getRegistrarConnection throws, so the connection is closed only
			// when it was obtained.
			if (conn != null)
				conn.close();
		}
	}
	
	/**
	 * Remove a RegistrarListener from the Registrar, so that you won't get any new callbacks
	 */
	private static void removeRegistrarListener(){
		// Every exception is logged and swallowed, so disconnectPlatform goes on to stop the
		// context.
		try {
			Log.i(LOG_TAG,"removeRegistrarListener - Enter");
			ClientConnection<Registrar.Iface, Registrar.Client> conn = NetUtils.getRegistrarConnection(false);

			try {
				Registrar.Iface rsrv = conn.connect();
				
				if (platform != null) {
					synchronized (lock) {
						rsrv.removeRegistrarListener(((BaseCallbackService) platform.getProcessor(InstallRegistrarListener.class)).getCallback());
						Log.i(LOG_TAG,"removeRegistrarListener - Exit");
					}
				}
			}				
			finally {
				conn.close();
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Exception msg= ", e);
		}
	}
	
	private static void disconnectPlatform() {
		// Remove registrarListener callback
		removeRegistrarListener();

		// Reached only through shutdownAdapter, which has already checked that platform is not
		// null.
		platform.stop();
	}

	private static void shutdownAdapter() {
		Log.i(LOG_TAG,"shutdownAdapter - Init");
		if (platform != null) {
			Log.i(LOG_TAG,"shutdownAdapter - Enter");
			disconnectPlatform();
			// Reset after stopping, so a second shutdown skips the teardown.
			platform = null;
			Log.i(LOG_TAG,"shutdownAdapter - Exit");
		}
		
	}	
}
