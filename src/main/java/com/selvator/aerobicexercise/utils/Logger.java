/*
 * Writes debug messages to the Android log under one fixed tag, filtered by a minimum level.
 */
package com.selvator.aerobicexercise.utils;

import android.util.Log;

/**
 * Helper class for Logging msgs
 */
public class Logger {

    private static String TAG = "ExampleStudio";

    /**
     * Messages below this level are dropped; raising it to Log.INFO silences debug.
     */
    private static int LEVEL = Log.DEBUG;

    public static void debug(String msg) {
        if (isLoggable(Log.DEBUG)) {
            // A null message is logged as the text "null".
            if (msg == null) msg = "null";
            Log.d(TAG, msg);
        }
    }

    private static boolean isLoggable(int level) {
        return level >= LEVEL;
    }
}
