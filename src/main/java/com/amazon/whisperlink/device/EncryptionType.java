/*
 * Defines a closed set of six encryption-type constants, each wrapping a fixed int, and maps an
 * int code or an exact constant name back to the shared instance. Unknown codes or names give
 * null.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;

/**
 * Encryption types, identified by numeric value or by name.
 */
public class EncryptionType implements Serializable, org.apache.thrift.TEnum {
    public static final EncryptionType NO_ENCRYPTION = new EncryptionType(0);

    public static final EncryptionType EXTERNAL_ENCRYPTION = new EncryptionType(
            1);

    public static final EncryptionType SERVICE_ENCRYPTION = new EncryptionType(
            2);

    public static final EncryptionType INTERNAL_ENCRYPTION = new EncryptionType(
            4);

    public static final EncryptionType AUTHENTICATED = new EncryptionType(8);

    public static final EncryptionType AUTHENTICATED_EXTERNAL_ENCRYPTION = new EncryptionType(
            9);

    private final int value;

    /**
     * Private, so no code outside this class can call it, and the six constants above are built
     * only here.
     */
    private EncryptionType(int value) {
        this.value = value;
    }

    /**
     * Returns the numeric value of this type.
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Maps a numeric code to its constant by exact match. Codes with no constant, such as 3 or 5,
     * return null instead of throwing, so callers must check the result.
     */
    public static EncryptionType fromValue(int value) {
        switch (value) {
        case 0:
            return NO_ENCRYPTION;
        case 1:
            return EXTERNAL_ENCRYPTION;
        case 2:
            return SERVICE_ENCRYPTION;
        case 4:
            return INTERNAL_ENCRYPTION;
        case 8:
            return AUTHENTICATED;
        case 9:
            return AUTHENTICATED_EXTERNAL_ENCRYPTION;
        default:
            return null;
        }
    }

    /**
     * Matches the constant's exact, case-sensitive name. A null argument or any other spelling,
     * for example "no_encryption", fails every check and returns null.
     */
    public static EncryptionType fromName(String name) {
        if ("NO_ENCRYPTION".equals(name)) {
            return NO_ENCRYPTION;
        }
        if ("EXTERNAL_ENCRYPTION".equals(name)) {
            return EXTERNAL_ENCRYPTION;
        }
        if ("SERVICE_ENCRYPTION".equals(name)) {
            return SERVICE_ENCRYPTION;
        }
        if ("INTERNAL_ENCRYPTION".equals(name)) {
            return INTERNAL_ENCRYPTION;
        }
        if ("AUTHENTICATED".equals(name)) {
            return AUTHENTICATED;
        }
        if ("AUTHENTICATED_EXTERNAL_ENCRYPTION".equals(name)) {
            return AUTHENTICATED_EXTERNAL_ENCRYPTION;
        }
        return null;
    }
}
