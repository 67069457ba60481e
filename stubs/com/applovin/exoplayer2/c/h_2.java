// Stand-in for the SDK class com.applovin.exoplayer2.c.h_2 (only the members the callers use).
package com.applovin.exoplayer2.c;

public class h_2 {
}
