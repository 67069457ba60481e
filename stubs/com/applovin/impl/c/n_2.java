// Stand-in for the SDK class com.applovin.impl.c.n_2 (only the members the callers use).
package com.applovin.impl.c;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.aa;

public class n_2 {

    public static n_2 a(aa videoClicksNode, n_2 previous, e adCtx, o_2 sdk) {
        return previous != null ? previous : new n_2();
    }
}
