// Stand-in for the SDK class com.applovin.exoplayer2.o_2 (only the members the callers use).
package com.applovin.exoplayer2;

public class o_2 {
}
