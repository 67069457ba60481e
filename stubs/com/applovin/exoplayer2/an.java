// Stand-in for the SDK class com.applovin.exoplayer2.an (only the members the callers use).
package com.applovin.exoplayer2;

public interface an {
    interface a {}
    interface b {}
    interface c {}
    interface d {}
    interface e {}
}
