/*
 * Starts and stops install-service discovery for an Android context; since InstallServiceHelper
 * keeps its state in static fields, a later register replaces the earlier listener.
 */
package com.amazon.whisperplay.install;

import android.content.Context;

import com.amazon.whisperplay.install.service.InstallServiceHelper;

public class InstallManager {
	
	private Context context;
	
	public static interface InstallListener {
		void onFailure();
		void onInstallAdded(InstallClient device);
		void onInstallRemoved(InstallClient device);
	}
		
	public InstallManager(Context context) {
		this.context=context;
	}
	
	public void unregister() {
		InstallServiceHelper.shutdown();
	}
	
	public void register(InstallListener listener) {
		InstallServiceHelper.start(context, listener);
	}
}
