/*
 * Hashes text to a 32-character lower-case hex MD5 string.
 */
package vv.tool.tool;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests.
 */
public class Md5Utils {
    /** Lower-case hex MD5 of the UTF-8 bytes of text. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking each nibble with 0xF drops sign extension, so byte -1 gives "ff"; two
                // digits per byte keep leading zeros, so 0x0A gives "0a".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
