/*
 * Gates log output on Config.debugEnabled. errorLog writes at error level through Log.e when
 * debugging is on and the message is non-empty, or whenever an exception is supplied, so errors
 * that carry an exception are logged even with debugging off.
 */
package com.iab.omid.library.applovin.utils;

import android.text.TextUtils;
import android.util.Log;

import com.iab.omid.library.applovin.Config;

import text.StringDecoder;

public final class Logger {

    public static void debugLog(String message) {

        if (Config.debugEnabled && !TextUtils.isEmpty(message)) {
            // the decoded value is discarded; nothing is written
            StringDecoder.decode("");
        }
    }

    public static void errorLog(String message, Exception e) {
        if ((Config.debugEnabled && !TextUtils.isEmpty(message)) || e != null) {
            Log.e(StringDecoder.decode(""), message, e);
        }
    }
}
