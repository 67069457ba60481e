// Stand-in for the SDK class com.applovin.exoplayer2.k.t (only the members the callers use).
package com.applovin.exoplayer2.k;

public interface t {
    interface b {
        i_2 c();
    }
}
