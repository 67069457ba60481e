// Stand-in for the ad SDK's context holder o_2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class o_2 {
    public static Context context;
    public static Context a() { return context; }
}
