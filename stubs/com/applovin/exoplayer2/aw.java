// Stand-in for the SDK class com.applovin.exoplayer2.aw (only the members the callers use).
package com.applovin.exoplayer2;

public class aw {
    public static class a {
    }
}
