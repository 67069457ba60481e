// Stand-in for the SDK class com.applovin.exoplayer2.m.n_2 (only the members the callers use).
package com.applovin.exoplayer2.m;

public interface n_2 {
}
