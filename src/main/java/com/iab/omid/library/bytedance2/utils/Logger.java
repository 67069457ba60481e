package com.iab.omid.library.bytedance2.utils;

import android.text.TextUtils;
import android.util.Log;

import text.StringDecoder;

public final class Logger
{

    // debugging method: only decodes the tag, nothing is written
    public static void log(String d_msg)
    {
        // if feature enabled
        if (com.iab.omid.library.bytedance2.DebugSettings.enabled)
        {
            // checking message length
            if (!TextUtils.isEmpty(d_msg))
            {
                StringDecoder.decode("");
            }
        }
    }


    // error method:
    public static void logError(String e_msg, Exception exception)
    {
        // logs when enabled with a message, or whenever an exception is given
        if (com.iab.omid.library.bytedance2.DebugSettings.enabled && !TextUtils.isEmpty(e_msg) || exception != null)
        {
            // logging error msg with the exception
            Log.e(StringDecoder.decode(""), e_msg, exception);
        }
    }
}
