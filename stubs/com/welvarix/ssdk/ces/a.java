// Stand-in for the anti-fraud collector library (native meta entry, not served).
package com.welvarix.ssdk.ces;

import android.content.Context;

public class a {
    public static Object meta(int what, Context context, Object value) {
        return null;
    }
}
