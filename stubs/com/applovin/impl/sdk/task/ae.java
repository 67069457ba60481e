// Stand-in for the SDK class com.applovin.impl.sdk.task.ae (only the members the callers use).
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.o_2;

public abstract class ae extends com.applovin.impl.sdk.e.ab {

    public ae(String name, o_2 sdk) {
        super(name, sdk);
    }

    public abstract boolean b();

    public abstract void a(com.applovin.impl.sdk.b.c response);

    @Override
    public void run() {}
}
