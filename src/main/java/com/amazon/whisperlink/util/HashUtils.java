package com.amazon.whisperlink.util;

import java.security.SecureRandom;

/**
 * Hashes for service snapshots and a shared random source.
 */
public final class HashUtils {
    public static final SecureRandom random = new SecureRandom();

    private HashUtils() {
    }

    /** The SHA-256 hex of the text. */
    public static String hash(String text) {
        return NetUtils.sha256Hex(text);
    }
}
