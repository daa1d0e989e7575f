/* Stand-in for Login with Amazon (LWA SDK, not served): the SDK internals its bundled token and service classes use. */
package com.amazon.identity.auth.device.dataobject;

import java.util.Date;

/** A stored LWA token: its value, owner keys, creation and expiry times and encryption IV. */
public abstract class CallbackManager {

    public enum TokenType {
        ACCESS,
        REFRESH
    }

    protected TokenType tokenType;
    private long databaseId = -1;
    private String value;
    private String frks;
    private String tokenKey;
    private Date createdTimestamp;
    private Date expiresTimestamp;
    private byte[] encryptionIV;

    protected CallbackManager() {
    }

    protected CallbackManager(String value, String frks, String tokenKey, Date createdTimestamp,
                              Date expiresTimestamp, byte[] encryptionIV, TokenType tokenType) {
        this.value = value;
        this.frks = frks;
        this.tokenKey = tokenKey;
        this.createdTimestamp = createdTimestamp;
        this.expiresTimestamp = expiresTimestamp;
        this.encryptionIV = encryptionIV;
        this.tokenType = tokenType;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public String getValue() {
        return value;
    }

    public String getFrks() {
        return frks;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public Date getCreatedTimestamp() {
        return createdTimestamp;
    }

    public Date getExpiresTimestamp() {
        return expiresTimestamp;
    }

    public byte[] getEncryptionIV() {
        return encryptionIV;
    }

    public TokenType getTokenType() {
        return tokenType;
    }
}
