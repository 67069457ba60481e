// Stand-in for the SDK class com.applovin.exoplayer2.h.ad (only the members the callers use).
package com.applovin.exoplayer2.h;

public class ad {
}
