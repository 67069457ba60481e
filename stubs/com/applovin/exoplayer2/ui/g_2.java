// Stand-in for the SDK class com.applovin.exoplayer2.ui.g_2 (only the members the callers use).
package com.applovin.exoplayer2.ui;

public class g_2 {
    public <R> R getPlayer() {
        return null;
    }

    public void b() {
    }

    public void setPlayer(com.applovin.exoplayer2.aw p0) {
    }

}
