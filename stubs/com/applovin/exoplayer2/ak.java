// Stand-in for the SDK class com.applovin.exoplayer2.ak (only the members the callers use).
package com.applovin.exoplayer2;

public class ak {
}
