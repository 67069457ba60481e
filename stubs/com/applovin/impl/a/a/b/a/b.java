// Stand-in for the SDK class com.applovin.impl.a.a.b.a.b (only the members the callers use).
package com.applovin.impl.a.a.b.a;

public class b {
    public void a(java.util.ArrayList p0, com.applovin.impl.sdk.o_2 p1) {
    }

    public final android.content.Context context;

    public b(android.content.Context context) {
        this.context = context;
    }
}
