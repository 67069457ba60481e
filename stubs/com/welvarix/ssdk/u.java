// Stand-in for the anti-fraud collector library (worker thread, not served).
package com.welvarix.ssdk;

import android.os.Handler;

public class u {
    private static final u instance = new u();

    public static u a() {
        return instance;
    }

    public Handler b() {
        return null;
    }
}
