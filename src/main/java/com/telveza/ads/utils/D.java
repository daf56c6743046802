/*
 * Thin wrappers over android.util.Log: messages at debug level, throwables at error level with
 * their stack trace.
 */
package com.telveza.ads.utils;

import android.util.Log;

/**
 * The SDK's log.
 */
public class D {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, Throwable e) {
        Log.e(tag, e.toString(), e);
    }
}
