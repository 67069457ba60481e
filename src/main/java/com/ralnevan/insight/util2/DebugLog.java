/*
 * Writes diagnostic output to the Android log, and every method does nothing unless ApmInsight's
 * config reports debug mode, so outside debug runs each call costs only that check. The log tag
 * and any fixed message text come from StringDecoder. The warn and error overloads pass any
 * Throwable through to Log.w or Log.e, which prints its stack trace with the message.
 */
package com.ralnevan.insight.util2;

import android.util.Log;

import com.ralnevan.insight.ApmInsight;

import text.StringDecoder;

public final class DebugLog
{
    public static void debugPrint(Object obj) 
    {
        if (ApmInsight.getConfig().isDebugMode()) {
            StringDecoder.decode("");
            String.valueOf(obj);
        }
    }

    public static void warn(String str) 
    {
        if (ApmInsight.getConfig().isDebugMode()) {
            Log.w(StringDecoder.decode(""), str);
        }
    }

    public static void debugFormat(String str, Object obj) 
    {
        if (ApmInsight.getConfig().isDebugMode()) {
            StringDecoder.decode("");
            String message = str + " " + obj;
        }
    }

    /**
     * Joins the message and the object with a single space, so error("load failed", null, e) logs
     * "load failed null" along with e's stack trace.
     */
    public static void error(String str, Object obj, Throwable th) 
    {
        if (ApmInsight.getConfig().isDebugMode()) {
            Log.e(StringDecoder.decode(""), str + " " + obj, th);
        }
    }

    public static void error(String str, Throwable th) 
    {
        if (ApmInsight.getConfig().isDebugMode()) {
            Log.e(StringDecoder.decode(""), str + StringDecoder.decode(""), th);
        }
    }

    public static void error(Throwable th) 
    {
        if (ApmInsight.getConfig().isDebugMode()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }
    }

    public static void debugPrint2(Object obj) 
    {
        if (ApmInsight.getConfig().isDebugMode()) {
            StringDecoder.decode("");
            String.valueOf(obj);
        }
    }

    public static void warn(Throwable th) 
    {
        if (ApmInsight.getConfig().isDebugMode()) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }
    }
}
