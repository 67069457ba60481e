// Stand-in for the SDK class com.applovin.impl.sdk.utils.h_2 (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class h_2 {
    public static boolean d() {
        return false;
    }

    public static boolean a(String p0, android.content.Context p1) {
        return false;
    }

    public static android.graphics.Point b(android.content.Context context) {
        android.graphics.Point size = new android.graphics.Point();
        ((android.view.WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

    public static boolean i() {
        return false;
    }
}
