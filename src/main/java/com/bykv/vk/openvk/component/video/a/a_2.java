/*
 * Holds four process-wide integer settings, each 10 by default, and a single listener.
 * a(JSONObject) replaces the settings from a config and logs the result. a(Context) passes the
 * context to the video util a and, below API 23, also calls b.f.a.a(). The last listener given to
 * a(b) is the one that a() notifies through its d().
 */
package com.bykv.vk.openvk.component.video.a;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.component.video.api.a.b;
import com.bykv.vk.openvk.component.video.api.util.a;

import text.StringDecoder;

import org.json.JSONObject;

public class a_2 {

    /**
     * The four static counters are read back through b(), c(), d() and e(), in that order.
     */
    public static int a_4 = 10;
    public static int b = 10;
    public static int c_3 = 10;
    public static int d = 10;

    public static b e;

    public static void a(Context context) {
        a.a(context);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            com.bykv.vk.openvk.component.video.a.b.f.a.a();
        }
    }

    public static int b() {
        return a_4;
    }

    public static int c() {
        return b;
    }

    public static int d() {
        return c_3;
    }

    public static int e() {
        return d;
    }

    /**
     * A null config changes nothing; otherwise all four values are replaced, and a missing key
     * gives 10.
     */
    public static void a(JSONObject config) {
        if (config == null) {
            return;
        }
        try {
            a_2.a_4 = config.optInt(StringDecoder.decode(""), 10);
            a_2.b = config.optInt(StringDecoder.decode(""), 10);
            a_2.c_3 = config.optInt(StringDecoder.decode(""), 10);
            a_2.d = config.optInt(StringDecoder.decode(""), 10);
            // Only negative values fall back to 10, and zero is kept; for example, a config value
            // of -5 becomes 10, while 0 stays 0.
            if (a_4 < 0) {
                a_4 = 10;
            }
            if (b < 0) {
                b = 10;
            }
            if (c_3 < 0) {
                c_3 = 10;
            }
            if (d < 0) {
                d = 10;
            }
            com.bykv.vk.openvk.component.video.api.util.VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(a_4), StringDecoder.decode(""), Integer.valueOf(b), StringDecoder.decode(""), Integer.valueOf(c_3), StringDecoder.decode(""), Integer.valueOf(d));
        } catch (Throwable th) {
            com.bykv.vk.openvk.component.video.api.util.VideoLogger.logError(StringDecoder.decode(""), th.getMessage());
        }
    }

    public static void a(b cacheDirectoryListener) {
        e = cacheDirectoryListener;
    }

    /**
     * Copies the field first so that the null check and the call use the same listener; when none
     * has been set, nothing happens.
     */
    public static void a() {
        b current = e;
        if (current != null) {
            current.d();
        }
    }
}
