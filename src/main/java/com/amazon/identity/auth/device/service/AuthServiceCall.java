/*
 * Runs an operation against the authorization service with retries. execute gets the service from
 * a RegistrarEntry, hands it to the subclass's perform, and releases the registrar after each
 * attempt that returns or fails. A RemoteException is retried, while an AuthError is rethrown at
 * once.
 */
package com.amazon.identity.auth.device.service;

import android.content.Context;
import android.os.RemoteException;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.authorization.AmazonAuthorizationServiceInterface;
import com.amazon.identity.auth.device.authorization.RegistrarEntry;
import com.amazon.identity.auth.map.device.utils.MAPLog;

public abstract class AuthServiceCall<Result>
{
	private static final String LOG_TAG = "com.amazon.identity.auth.device.g.f";
	private static final int MAX_RETRIES = 3;

	protected abstract Result perform(final Context context, final AmazonAuthorizationServiceInterface authService) throws RemoteException, AuthError;

	public final Result execute(final Context context, final RegistrarEntry regItem) throws AuthError
	{
		Result result = null;
		RemoteException remEx = null;

		// Allows four attempts, retries 0 through 3; only the fourth calls getService with
		// isLastRetry true.
		for(int retries = 0; retries <= MAX_RETRIES; retries++)
		{
			final boolean isLastRetry = retries == MAX_RETRIES;

			try 
			{
				final AmazonAuthorizationServiceInterface authService = regItem.getService(context, isLastRetry);
				if(authService != null)
				{
					result = perform(context, authService);
					RegistrarEntry.release(context);

					return result;
				}
			} 
			catch (RemoteException ex) 
			{
				remEx = ex;
				MAPLog.error(LOG_TAG, "RemoteException", remEx);
				
				RegistrarEntry.release(context);
			}
			catch (AuthError ex)
			{
				RegistrarEntry.release(context);
				throw ex;
			}
		}

		// Reached only when no attempt succeeded; if every lookup gave null without any
		// RemoteException, execute returns null instead of throwing.
		if(result == null && remEx != null)
		{
			throw new AuthError("Service Failure", remEx, AuthError.ErrorType.ERROR_THREAD);
		}

		return result;
	}
}
