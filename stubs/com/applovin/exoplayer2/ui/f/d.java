// Stand-in for the SDK class com.applovin.exoplayer2.ui.f.d (only the members the callers use).
package com.applovin.exoplayer2.ui.f;

public interface d {
}
