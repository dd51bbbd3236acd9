// Stand-in for KLog (com.socks.library, not on Maven Central): the log calls the app makes, written to android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Logs the raw string at debug level, unlike KLog, which pretty-prints JSON.
     */
    public static void json(String json) {
        Log.d(TAG, json);
    }
}
