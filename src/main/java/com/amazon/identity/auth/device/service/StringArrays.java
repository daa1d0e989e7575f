/*
 * Joins string arrays into one comma-separated string, splits such a string back, and maps Scope
 * objects to their names.
 */
package com.amazon.identity.auth.device.service;

import com.amazon.identity.auth.device.dataobject.Scope;

public class StringArrays
{
	private static final String SEPARATOR = ",";

	public static String join(String[] arr)
	{
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < arr.length; i++)
		{
			builder.append(arr[i]);
			if(i < arr.length - 1)
			{
				builder.append(SEPARATOR);
			}
		}
		return builder.toString();
	}

	/**
	 * String.split drops trailing empty pieces, so join followed by split need not round-trip,
	 * e.g. {"a", ""} becomes "a," and then {"a"}.
	 */
	public static String[] split(String str)
	{
		return str.split(SEPARATOR);
	}

	public static String[] toNames(Scope[] scopes)
	{
		String[] ret = new String[scopes.length];

		for(int i = 0; i < scopes.length; i++)
		{
			ret[i] = scopes[i].getName();
		}

		return ret;
	}
}
