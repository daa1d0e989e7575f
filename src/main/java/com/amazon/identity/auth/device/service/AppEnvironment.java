package com.amazon.identity.auth.device.service;

import com.amazon.identity.auth.device.api.authorization.Region;
import com.amazon.identity.auth.device.authorization.Stage;
import com.amazon.identity.auth.map.device.utils.MAPLog;

/**
 * Container for various App Environment and Settings<br>
 */
public abstract class AppEnvironment {

	private static final String LOG_TAG = "com.amazon.identity.auth.device.g.a";
	
	/**
	 * Static state shared by the whole process, with every accessor synchronized on the class so
	 * reads see the latest set.
	 */
	private static Stage stage = Stage.PROD;
	private static Region region = Region.AUTO;
	
	/**
	 * The new value is stored before the log line dereferences it, so a null region is kept and
	 * the call then throws NullPointerException.
	 */
	public static synchronized void setRegion(Region region)
	{
		AppEnvironment.region = region;
		MAPLog.info(LOG_TAG, "App Region overwritten : " + AppEnvironment.region.toString());
	}
	
	public static synchronized void setStage(Stage stage)
	{
		AppEnvironment.stage = stage;
		MAPLog.info(LOG_TAG, "App Stage overwritten : " + AppEnvironment.stage.toString());
	}
	
	/**
	 * Returns true only if the current app stage is production.
	 * @return <code>true</code> if the stage is PROD, <code>false</code> otherwise.
	 */
	public static synchronized boolean isProd()
	{
		return stage == Stage.PROD;
	}
	
	/**
	 * See {@link #isProd()}
	 * @return opposite of {@link #isProd()}
	 */
	public static synchronized boolean isNotProd()
	{
		// Re-entering the class lock through isProd() is allowed because Java monitors are
		// reentrant.
		return !isProd();
	}
	
	/**
	 * Returns the current app stage.
	 * @return current app <b>stage</b>.
	 */
	public static synchronized Stage getStage()
	{
		return stage;
	}

	/**
	 * Returns the app region, {@link Region#AUTO} unless overwritten.
	 * @return app <b>region</b>.
	 */
	public static synchronized Region getRegion()
	{
		return region;
	}
	
}
