// Stand-in for the SDK class com.applovin.exoplayer2.k.i_2 (only the members the callers use).
package com.applovin.exoplayer2.k;

public interface i_2 {
}
