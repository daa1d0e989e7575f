/*
 * Encrypts and decrypts byte arrays with AES in GCM mode under a 32-byte key supplied as base64,
 * with its own base64 encoder and decoder for the key and the output. encrypt builds an 8-byte
 * nonce from a per-instance counter, puts it before the cipher output and base64-encodes the
 * whole; decrypt reverses this, taking the nonce from the first 8 decoded bytes. Both methods are
 * synchronized on the instance, which also serialises counter updates. DECODE_TABLE is filled once
 * in a static initialiser before any instance can decode.
 */
package com.amazon.whisperlink.session;

import com.amazon.whisperlink.util.Log2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts with AES/GCM. Encrypted data is the 8-byte nonce followed by the cipher text, base64 encoded.
 */
public class AesGcmCipher {
    private static final String ALGORITHM = "AES";
    private static final String BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * Indexed by character code; characters outside the alphabet map to 0, and codes above 'z'
     * (122) fall outside the array.
     */
    private static int[] DECODE_TABLE = null;
    private static final String LOG_TAG = "AesGcmCypher";
    public static final Random RANDOM = new SecureRandom();
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private byte[] key;
    // incremented for every encryption and used as nonce; starts at a random value
    private long nonceCounter;

    public static class CipherException extends Exception {
        public CipherException(String s) {
            super(s);
        }

        public CipherException(Exception cause) {
            super(cause);
        }

        public CipherException(String message, Exception e) {
            super(message, e);
        }
    }

    static {
        buildDecodeTable();
    }

    // maps each base64 character (up to 'z') to its 6-bit value
    private static void buildDecodeTable() {
        // Size 123 covers codes 0 to 'z' (122), the highest character in the alphabet.
        DECODE_TABLE = new int[123];
        for (int i = 0; i < 64; i++) {
            DECODE_TABLE["ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(i)] = i;
        }
    }

    /**
     * The key must decode to exactly 32 bytes: a 44-character string ending in one '=' gives
     * 44/4*3 = 33, less 1 = 32. A random starting counter makes it unlikely that two instances
     * begin at the same nonce.
     */
    public AesGcmCipher(String b64EncodedKey) throws CipherException {
        this.key = base64Decode(b64EncodedKey);
        if (this.key.length != 32) {
            throw new CipherException("Key is not base64 encoded! Decoded key is not 32 bytes long.");
        }
        this.nonceCounter = RANDOM.nextLong();
    }

    /**
     * Pads the input with zero bytes to a multiple of 3, encodes each 3-byte group as four 6-bit
     * characters, then replaces the characters that only encoded padding with '='. For 4 bytes:
     * padding is 2, two groups give 8 characters, and the last 2 become '=='.
     */
    private String base64Encode(byte[] data) {
        String encoded = "";
        int len = data.length % 3;
        int padding = len != 0 ? 3 - len : 0;
        byte[] padded = new byte[(data.length + padding)];
        System.arraycopy(data, 0, padded, 0, data.length);
        int i = 0;
        while (i < padded.length) {
            int combinedBytes = (((padded[i] & 0xff) << 16) + ((padded[i + 1] & 0xff) << 8)) + (padded[i + 2] & 0xff);
            encoded = ((new StringBuilder(String.valueOf(encoded)).append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((combinedBytes >> 18) & 63)).toString() + "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((combinedBytes >> 12) & 63)) + "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((combinedBytes >> 6) & 63)) + "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(combinedBytes & 63);
            i += 3;
        }
        return encoded.substring(0, encoded.length() - padding) + "==".substring(0, padding);
    }

    /**
     * Output size comes from the length and the trailing '=' signs: 8 characters ending in '=='
     * give 6 - 2 = 4 bytes with tailBytes 1, so the loop decodes one full group of 3 bytes and the
     * tail step adds the fourth from two characters. With one '=', the tail adds two bytes from
     * three characters.
     */
    private byte[] base64Decode(String base64) throws CipherException {
        if (base64 == null || base64.length() < 4) {
            throw new CipherException("Encoded String too short");
        }
        int fullSize = base64.length() / 4 * 3;
        int actualSize;
        // number of bytes encoded by the last, padded group
        int tailBytes;
        if (base64.charAt(base64.length() - 1) == '=') {
            actualSize = fullSize - 1;
            if (base64.charAt(base64.length() - 2) == '=') {
                actualSize--;
                tailBytes = 1;
            } else {
                tailBytes = 2;
            }
        } else {
            actualSize = fullSize;
            tailBytes = 0;
        }
        byte[] result = new byte[actualSize];
        int outIndex = 0;
        int inIndex = 0;
        try {
            while (outIndex < actualSize - tailBytes) {
                int combinedBytes = (DECODE_TABLE[base64.charAt(inIndex)] << 18) + (DECODE_TABLE[base64.charAt(inIndex + 1)] << 12)
                        + (DECODE_TABLE[base64.charAt(inIndex + 2)] << 6) + DECODE_TABLE[base64.charAt(inIndex + 3)];
                result[outIndex++] = (byte) ((combinedBytes >> 16) & 255);
                result[outIndex++] = (byte) ((combinedBytes >> 8) & 255);
                result[outIndex++] = (byte) (combinedBytes & 255);
                inIndex += 4;
            }
            if (actualSize != fullSize) {
                int combinedBytes = (DECODE_TABLE[base64.charAt(inIndex)] << 18) + (DECODE_TABLE[base64.charAt(inIndex + 1)] << 12);
                if (tailBytes == 2) {
                    combinedBytes += DECODE_TABLE[base64.charAt(inIndex + 2)] << 6;
                }
                result[outIndex++] = (byte) ((combinedBytes >> 16) & 255);
                if (outIndex < actualSize) {
                    result[outIndex] = (byte) ((combinedBytes >> 8) & 255);
                }
            }
            return result;
        } catch (ArrayIndexOutOfBoundsException e) {
            Log2.error(LOG_TAG, "Illegal base64 character (something over 'z') found while decoding");
            throw new CipherException("Illegal encoding character in base64 string to decode");
        }
    }

    /**
     * Incrementing before use makes the first nonce the random seed plus 1, and long overflow
     * wraps the counter around. Cipher mode 1 is encrypt. Any failure, including a missing
     * provider named "BC", comes back as a CipherException.
     */
    public synchronized String encrypt(byte[] plainText) throws CipherException {
        try {
            this.nonceCounter++;
            byte[] nonce = ByteBuffer.allocate(8).putLong(this.nonceCounter).array();
            SecretKeySpec keySpec = new SecretKeySpec(this.key, ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(nonce);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION, "BC");
            cipher.init(1, keySpec, iv);
            byte[] encrypted = cipher.doFinal(plainText);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(nonce);
            outputStream.write(encrypted);
            return base64Encode(outputStream.toByteArray());
        } catch (Exception e) {
            throw new CipherException(e);
        }
    }

    public synchronized byte[] decrypt(String cipherText) throws CipherException {
        byte[] decrypted;
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(base64Decode(cipherText));
            byte[] nonce = new byte[8];
            // Data shorter than 8 bytes fails here; the CipherException thrown inside the try is
            // wrapped once more by the catch below.
            if (8 != inputStream.read(nonce)) {
                throw new CipherException("Failed to read nonce bytes from data.");
            }
            // Everything after the nonce is doFinal input; mode 2 decrypts, and a wrong key, nonce
            // or altered data makes doFinal throw, which also ends as a CipherException.
            byte[] encrypted = new byte[inputStream.available()];
            if (encrypted.length != inputStream.read(encrypted)) {
                throw new CipherException("Failed to read encrypted bytes from data.");
            }
            SecretKeySpec keySpec = new SecretKeySpec(this.key, ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(nonce);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION, "BC");
            cipher.init(2, keySpec, iv);
            decrypted = cipher.doFinal(encrypted);
        } catch (Exception e) {
            throw new CipherException(e);
        }
        return decrypted;
    }
}
