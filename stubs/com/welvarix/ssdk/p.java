// Stand-in for the anti-fraud collector library (permission check, not served).
package com.welvarix.ssdk;

import android.content.Context;

public class p {
    public static boolean a(Context context, String permission) {
        return false;
    }
}
