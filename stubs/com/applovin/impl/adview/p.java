// Stand-in for the SDK class com.applovin.impl.adview.p (only the members the callers use).
package com.applovin.impl.adview;

import java.util.Map;

public class p {
    public final Map<String, Object> params;
    public boolean enabled;

    public p(Map<String, Object> params, com.applovin.impl.sdk.o_2 sdk) {
        this.params = params;
    }

    public boolean c() {
        return enabled;
    }
}
