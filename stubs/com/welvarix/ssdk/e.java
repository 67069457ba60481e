// Stand-in for the anti-fraud collector library (device data, not served).
package com.welvarix.ssdk;

import android.content.Context;

public class e {
    public static String b(Context context) {
        return "";
    }
}
