// Stand-in for the anti-fraud collector library (helpers, not served).
package com.welvarix.ssdk;

import android.content.Context;

public class a {
    public static void a(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static String a(Context context) {
        return "";
    }
}
