// Stand-in for the SDK class com.applovin.impl.sdk.e.a (only the members the callers use).
package com.applovin.impl.sdk.e;

import android.content.Context;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class a implements Callable<Boolean> {
    public final String b_3;
    public final o_2 sdk;
    public final y c_3;
    public final AtomicBoolean d = new AtomicBoolean();

    public a(String tag, o_2 sdk) {
        this.b_3 = tag;
        this.sdk = sdk;
        this.c_3 = sdk.F();
    }

    public Context a() {
        return o_2.au();
    }

    public void a(boolean cancelled) {
        d.set(cancelled);
    }
}
