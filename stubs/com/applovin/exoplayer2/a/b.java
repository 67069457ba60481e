// Stand-in for the SDK class com.applovin.exoplayer2.a.b (only the members the callers use).
package com.applovin.exoplayer2.a;

public interface b {
    class a {}
    class b_2 {}
}
