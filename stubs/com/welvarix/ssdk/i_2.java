// Stand-in for the anti-fraud collector library (report sender, not served).
package com.welvarix.ssdk;

import android.content.Context;

public class i_2 {
    public i_2(Context context, Object listener) {
    }

    public void a(int type, int flag, byte[] data) {
    }
}
