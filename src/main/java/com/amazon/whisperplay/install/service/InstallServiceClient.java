package com.amazon.whisperplay.install.service;

import android.util.Log;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperplay.install.InstallClient;
import com.amazon.whisperplay.install.InstallClient.InstallResult;
import com.amazon.whisperplay.install.InstallClient.InstallResultListener;
import com.amazon.whisperplay.install2.InstallException;
import com.amazon.whisperplay.install2.InstallService;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

/**
 * Implements InstallClient for one remote device by sending each request through a private
 * single-worker executor. Every request opens its own connection with
 * InstallServiceHelper.connect, calls the remote install service and closes the connection.
 * Because the executor wraps every task in InstallFuture, the value returned by submit also serves
 * as an InstallResult, so callers can block on it or attach a completion listener. Clients are
 * equal by device uuid, so the fresh client created for a removal matches the one handed out when
 * the device was added.
 */
public class InstallServiceClient implements InstallClient {
	private static final String LOG_TAG="com.amazon.whisperplay.h.a.b";
	
	private DeviceInfo device;
	private ExecutorService executor;
	
	@SuppressWarnings("serial")
	private class InstallServiceException extends Exception{
		private InstallServiceException(String string, Throwable throwable) {
			super(string,throwable);
		}
	}
	
	protected InstallServiceClient(DeviceInfo device)
	{
		this.device=device;
		this.executor=new InstallExecutor();
	}

	private interface InstallAction<T>{
		T execute(InstallService.Iface client) throws TException, InstallServiceException;
	}
	
	private class InstallExecutor extends ThreadPoolExecutor {
		
		public InstallExecutor() {			
			// Zero core threads, at most one worker and an unbounded queue: actions run one at a
			// time in submission order, and the worker may end as soon as the queue is empty
			// because the keep-alive is zero.
			super(0,1,0,TimeUnit.MILLISECONDS,new LinkedBlockingQueue<Runnable>());
		}
		
		@Override
		public void finalize(){
			shutdown();
		}
		
		/**
		 * Both newTaskFor overrides make submit return InstallFuture, which is what lets
		 * submitAction cast the Future to InstallResult.
		 */
		@Override
		protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
			return new InstallFuture<T>(runnable,value);
		}
		
		@Override
		protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
			return new InstallFuture<T>(callable);
		}

		@Override
		public <T> Future<T> submit(Callable<T> task) {
			return super.submit(task);
		}
	}
	
	private class InstallFuture<T> extends FutureTask<T> implements InstallResult<T> {
		private InstallResultListener<T> listener;
				
		public InstallFuture(Runnable runnable, T result) {
			super(runnable,result);
		}

		public InstallFuture(Callable<T> callable) {
			super(callable);
		}
				
		/**
		 * A listener added after completion is called at once on the caller's thread. Only one
		 * stored listener is kept, so a later call replaces an earlier one that is still waiting.
		 * Both this method and done lock the future, so a listener added while the task finishes
		 * is still called.
		 */
		public synchronized void addListener(InstallResultListener<T> listener){
			if (this.isDone()){
				listener.onComplete(this);
			}
			else {
				this.listener=listener;
			}
		}
		
		@Override
		protected synchronized void done(){
			if (listener!=null){
				listener.onComplete(this);	
			}
		}
	}
	
	private <T> InstallResult<T> submitAction(final InstallAction<T> action, final String errorMessage){					
		// The cast holds only because InstallExecutor creates InstallFuture for every task.
		return (InstallResult<T>) executor.submit(new Callable<T>() {
			@Override
			public T call() throws IOException  {
				// Obtained outside the try block; once it exists, the finally block closes it
				// whatever the outcome.
				ClientConnection<InstallService.Iface,InstallService.Client> connection = InstallServiceHelper.connect(device);
				Log.d(LOG_TAG,"callService.run() - connection="+connection);
				try{
					InstallService.Iface client = connection.connect();
					Log.d(LOG_TAG,"callService.run() - client="+client);										
					return action.execute(client) ;
				}
				catch (InstallServiceException e){
					// An InstallServiceException becomes the string "PACKAGE_NOT_INSTALLED" as the
					// result, which fits only when T is String, as it is in getInstalledVersion.
					return (T)"PACKAGE_NOT_INSTALLED";
				}
				catch(InstallException e){
					Log.e(LOG_TAG,"InstallException: ",e);
					throw new IOException(errorMessage,e);
				}
				catch(Exception e){
					Log.e(LOG_TAG,"Exception: ",e);
					throw new IOException(errorMessage,e);					
				}
				finally {
					connection.close();
				}
			}
		});
    }
	
	public InstallClient.InstallResult<String> getInstalledVersion(final String productId) {		 
		InstallResult<String> result = submitAction(new InstallAction<String>(){
			@Override
			public String execute(InstallService.Iface client) throws TException, InstallServiceException {		
				String version = null;				
				try {
					version = client.getInstalledPackageVersion(productId);
					// An empty version string means not installed; a null version is passed
					// through unchanged.
					if (null!= version && version.equals("")){
						version = "PACKAGE_NOT_INSTALLED"; 
					}
				} catch (TApplicationException e){
					// Only TApplicationException type 5 maps to the not-installed result; other
					// types become a TException, which submitAction turns into an IOException.
					if(e.getType() == 5){
						throw new InstallServiceException("NotFoundInstalledPackageVersionException", e);
					}else{
						throw new TException("TApplicationException", e);
					}
				}
				return version;
			}
		},"Cannot get installed package version from remote install service");
		return result;
	}
	
	public InstallResult<Void> installPackage(final String productId) {
		InstallResult<Void> result = submitAction(new InstallAction<Void>(){
			@Override
			public Void execute(InstallService.Iface service) throws TException {
				service.installByProductId(productId);
				// Success carries no value, so the result is null.
				return null;
			}
		},"Cannot install product from remote install service");
		return result;
	}
	
	public String getDeviceName() {
		return device.getFriendlyName();
	}

	public String getDeviceId() {
		return device.getUuid();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof InstallClient){
			// Any InstallClient with the same device id is equal, not only InstallServiceClient
			// instances.
			return getDeviceId().equals(((InstallClient)obj).getDeviceId());
		}
		else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return getDeviceId().hashCode();
	}

	@Override
	public String toString() {
		return device.getFriendlyName()+" ("+device.getUuid()+")";
	}
}
