// Stand-in for the SDK class com.applovin.exoplayer2.h.j_2 (only the members the callers use).
package com.applovin.exoplayer2.h;

public class j_2 {
}
