// Stand-in for the ad SDK's view/screen helper ad (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.view.View;

public class ad {
    public static int g(Context context) { return 0; }
    public static float e(Context context) { return 0f; }
    public static float f(Context context) { return 0f; }
    public static int[] a(View view) { return null; }
    public static int[] c(View view) { return null; }
}
