// Stand-in for the SDK class com.applovin.creative.MaxCreativeDebuggerActivity (only the members the callers use).
package com.applovin.creative;

public class MaxCreativeDebuggerActivity extends android.app.Activity {
    public void a(com.applovin.impl.a.a.b.a.b p0, Object p1) {
    }
}
