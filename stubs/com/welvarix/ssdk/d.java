// Stand-in for the anti-fraud collector library (device data, not served).
package com.welvarix.ssdk;

import android.content.Context;

public class d {
    public static String a(Context context) {
        return "";
    }
}
