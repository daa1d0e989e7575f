/*
 * Builds refresh tokens tagged TokenType.REFRESH; every constructor that calls the superclass
 * passes the creation time as both the created and the expires timestamp.
 */
package com.amazon.identity.auth.device.token;

import com.amazon.identity.auth.device.dataobject.CallbackManager;

import java.util.Date;

public class RefreshToken extends CallbackManager {

	public RefreshToken() {
        this.tokenType = TokenType.REFRESH;
    }

	private RefreshToken(long databaseId, String value, String frks, String tokenKey, Date createdTimestamp, byte[] encryptionIV) {
		super(value, frks, tokenKey, createdTimestamp, createdTimestamp, encryptionIV, TokenType.REFRESH);
		setDatabaseId(databaseId);
	}

	/**
	 * Copies via the private constructor, keeping the database id and using a new Date for the
	 * creation time.
	 */
	public RefreshToken(RefreshToken refreshToken) {
		this(refreshToken.getDatabaseId(), refreshToken.getValue(), refreshToken.getFrks(), refreshToken.getTokenKey(),
				new Date(refreshToken.getCreatedTimestamp().getTime()), refreshToken.getEncryptionIV());
	}

	/**
	 * Uses the current time as the creation time.
	 */
	public RefreshToken(String value, String frks, String tokenKey, byte[] encryptionIV) {
		this(value, frks, tokenKey, new Date(), encryptionIV);
	}
	public RefreshToken(String value, String frks, String tokenKey, Date createdTimestamp, byte[] encryptionIV) {
		super(value, frks, tokenKey, createdTimestamp, createdTimestamp, encryptionIV, TokenType.REFRESH);
	}
}
