// Stand-in for the SDK class com.applovin.exoplayer2.c.e (only the members the callers use).
package com.applovin.exoplayer2.c;

public class e {
}
