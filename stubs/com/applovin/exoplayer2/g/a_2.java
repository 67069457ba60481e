// Stand-in for the SDK class com.applovin.exoplayer2.g.a_2 (only the members the callers use).
package com.applovin.exoplayer2.g;

public class a_2 {
}
