// Stand-in for the SDK class com.applovin.exoplayer2.k.v (only the members the callers use).
package com.applovin.exoplayer2.k;

public interface v {
}
