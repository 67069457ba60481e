// Stand-in for the SDK class com.applovin.exoplayer2.j.h_2 (only the members the callers use).
package com.applovin.exoplayer2.j;

public class h_2 {
}
