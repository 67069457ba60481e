// Stand-in for the SDK class com.applovin.impl.sdk.e.d (only the members the callers use).
package com.applovin.impl.sdk.e;

import android.content.Context;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y;

public abstract class d implements Runnable {
    public final o_2 f_3;
    public final String g;
    public final y h;
    public final boolean i;

    public d(String tag, o_2 sdk) {
        this(tag, sdk, false);
    }

    public d(String tag, o_2 sdk, String adUnitId) {
        this(tag, sdk, false);
    }

    public d(String tag, o_2 sdk, boolean canBeRunForMainApp) {
        this.g = tag;
        this.f_3 = sdk;
        this.h = sdk.F();
        this.i = canBeRunForMainApp;
    }

    public o_2 d() {
        return f_3;
    }

    public Context f() {
        return o_2.au();
    }

    public void a(String endpoint) {}

    public o_2 e() {
        return f_3;
    }

    public boolean g() {
        return false;
    }


}
