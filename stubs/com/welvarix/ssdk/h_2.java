// Stand-in for the anti-fraud collector library (collector task, not served).
package com.welvarix.ssdk;

import android.content.Context;

public class h_2 {
    public static h_2 a(Context context) {
        return new h_2();
    }

    public void a() {
    }

    public String b() {
        return "";
    }

}
