package com.amazon.whisperlink.util;

/**
 * The SDK's other name for its logger; everything is inherited from Log2.
 */
public class Log extends Log2 {
    public static final String CACHE_CLIENT_ERROR_METRIC = "CACHE_CLIENT_ERROR_";
}
