// Stand-in for the anti-fraud collector library (device data, not served).
package com.welvarix.ssdk;

import android.content.Context;

public class f {
    public static String a(Context context) {
        return "";
    }

    public static String b(Context context) {
        return "";
    }
}
