// Stand-in for the SDK class com.applovin.exoplayer2.k.p (only the members the callers use).
package com.applovin.exoplayer2.k;

public class p {
}
