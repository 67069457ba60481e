// Stand-in for the SDK class com.applovin.exoplayer2.m.o_2 (only the members the callers use).
package com.applovin.exoplayer2.m;

public class o_2 {
}
