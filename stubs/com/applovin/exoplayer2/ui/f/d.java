// Stand-in for the SDK's bundled player UI listener com.applovin.exoplayer2.ui.f.d (only the members the callers use).
package com.applovin.exoplayer2.ui.f;

public interface d {
    void a(int visibility);
}
