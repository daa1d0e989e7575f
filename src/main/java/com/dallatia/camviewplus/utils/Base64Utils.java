/*
 * Wraps android.util.Base64 so both directions report failure as a checked IOException, for null
 * input or text that is not valid Base64. Encoding sets NO_WRAP and adds the URL-safe alphabet
 * when the URL_SAFE bit is set in options; decoding always uses the DEFAULT flags.
 */
package com.dallatia.camviewplus.utils;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 encoding and decoding. The option URL_SAFE (16) encodes with '-' and '_' in place of
 * '+' and '/'.
 */
public class Base64Utils {

    public static final int NO_OPTIONS = 0;
    public static final int URL_SAFE = 16;

    private Base64Utils() {
    }

    public static String encodeBytes(byte[] source, int options) throws IOException {
        if (source == null) {
            throw new IOException("Cannot serialize a null array.");
        }
        // NO_WRAP keeps the result on one line; without it the encoder inserts line breaks.
        int flags = Base64.NO_WRAP;
        if ((options & URL_SAFE) != 0) {
            flags |= Base64.URL_SAFE;
        }
        return Base64.encodeToString(source, flags);
    }

    public static byte[] decode(String s) throws IOException {
        if (s == null) {
            throw new IOException("Input string was null.");
        }
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage());
        }
    }
}
