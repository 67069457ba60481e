// Stand-in for the anti-fraud collector library (collector task, not served).
package com.welvarix.ssdk;

import android.content.Context;

public class g_2 {
    public static g_2 a(Context context) {
        return new g_2();
    }

    public void a() {
    }

    public String b() {
        return "";
    }

    public String c() {
        return "";
    }
}
