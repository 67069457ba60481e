// Stand-in for the ad SDK's tracking helper e (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.n.a;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.q;

public class e {
    public static void a(q ad, int event) { }
    public static void a(View view, q ad, int index) { }
}
