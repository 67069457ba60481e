// Stand-in for the SDK class com.applovin.impl.sdk.e.b (only the members the callers use).
package com.applovin.impl.sdk.e;

public class b extends a {
    public interface a {
        void a(String result, boolean isInvalidated);
    }

    public b(String p0, com.applovin.impl.sdk.ad.e p1, java.util.List<String> p2, com.applovin.impl.sdk.d.e p3, java.util.concurrent.ExecutorService p4, com.applovin.impl.sdk.o_2 p5, a p6) {
        super(p0, p5);
    }

    @Override
    public Boolean call() {
        return false;
    }
}
