package com.nortalin.tool.repayplan.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; every method is a no-op while enabled is false.
 */
public class Logger {
    public static final String TAG = "WEI";
    /**
     * Public and mutable, so any caller can switch all logging off at runtime.
     */
    public static boolean enabled = true;


    /**
     * Send a verbose message to the log.
     *
     * @param msg message to log
     */
    public static final void verbose(final String msg) {
        if (enabled) {
            Log.v(TAG, msg);
        }
    }

    /**
     * Send a warning message to the log.
     *
     * @param warning warning to log
     */
    public static final void warn(final String warning) {
        if (enabled) {
            Log.w(TAG, warning);
        }
    }

    /**
     * Send a debug message to the log.
     *
     * @param debug debug to log
     */
    public static final void debug(final String debug) {
        if (enabled) {
            Log.d(TAG, debug);
        }
    }

    /**
     * Send an information message to the log.
     *
     * @param info information to log
     */
    public static final void info(final String info) {
        if (enabled) {
            Log.i(TAG, info);
        }
    }

    /**
     * Same gate as the others, but logs under the caller's tag instead of TAG.
     */
    public static final void infoWithTag(final String tag, final String info) {
        if (enabled) {
            Log.i(tag, info);
        }
    }

    /**
     * Send an error message to the log.
     *
     * @param error error to log
     */
    public static final void error(final String error) {
        if (enabled) {
            // Concatenating "" turns a null message into the text "null", so only error() accepts
            // null.
            Log.e(TAG, error + "");
        }
    }
}
