// Stand-in for the SDK class com.applovin.exoplayer2.q (only the members the callers use).
package com.applovin.exoplayer2;

public interface q {
    interface a {}

    ak b();
}
