// Stand-in for the SDK class com.applovin.exoplayer2.p (only the members the callers use).
package com.applovin.exoplayer2;

public class p extends Exception {
}
