/*
 * Builds access tokens, each tagged TokenType.ACCESS, whose expiry is either given directly or
 * computed as creation time plus a lifetime; the public constructors chain down to the superclass
 * constructor.
 */
package com.amazon.identity.auth.device.token;

import com.amazon.identity.auth.device.dataobject.CallbackManager;

import java.util.Date;

public class AccessToken extends CallbackManager {

	public AccessToken() {
		this.tokenType = TokenType.ACCESS;
	}
	private AccessToken(long databaseId, String value, String frks, String tokenKey, Date createdTimestamp, Date expiresTimeStamp, byte[] encryptionIV) {
		super(value, frks, tokenKey, createdTimestamp, expiresTimeStamp, encryptionIV, TokenType.ACCESS);
		setDatabaseId(databaseId);
	}
	/**
	 * Copies through the private constructor using new Date objects, so later changes to the
	 * source's dates do not affect the copy; the database id is carried over.
	 */
	public AccessToken(AccessToken accessToken) {
		this(accessToken.getDatabaseId(), accessToken.getValue(), accessToken.getFrks(),
				accessToken.getTokenKey(),
				new Date(accessToken.getCreatedTimestamp().getTime()),
				new Date(accessToken.getExpiresTimestamp().getTime()),
				accessToken.getEncryptionIV());
	}

	public AccessToken(final String value, final String frks, final String tokenKey, final long expiresIn, final byte[] encryptionIV) {
		this(value, frks, tokenKey, new Date(), expiresIn, encryptionIV);
	}
	/**
	 * expiresIn is in milliseconds and is added to createdTimestamp.getTime(); e.g. 3600000 gives
	 * an expiry one hour after creation.
	 */
	public AccessToken(final String value, final String frks, final String tokenKey, final Date createdTimestamp, final long expiresIn, final byte[] encryptionIV) {
		this(value, frks, tokenKey, createdTimestamp, new Date(createdTimestamp.getTime() + expiresIn), encryptionIV);
	}
	public AccessToken(final String value, final String frks, final String tokenKey, final Date createdTimestamp, final Date expiresTimestamp, final byte[] encryptionIV) {
		super(value, frks, tokenKey, createdTimestamp, expiresTimestamp, encryptionIV, TokenType.ACCESS);
	}
}
