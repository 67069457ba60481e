// Stand-in for the SDK class com.applovin.exoplayer2.ar (only the members the callers use).
package com.applovin.exoplayer2;

public interface ar {
}
