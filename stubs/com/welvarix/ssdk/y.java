// Stand-in for the anti-fraud collector library (settings fetch, not served).
package com.welvarix.ssdk;

import android.content.Context;

import com.welvarix.ssdk.ces.c;

public class y {
    public static void a(Context context, String key, c callback) {
    }

    public static String a() {
        return "";
    }

    public static void c() {
    }
}
