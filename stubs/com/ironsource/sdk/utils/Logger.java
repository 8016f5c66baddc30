// Stand-in for IronSource's logger utility (an ad service, not served here): writes to Android's log.
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
