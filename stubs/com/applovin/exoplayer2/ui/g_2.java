// Stand-in for the SDK's bundled player view com.applovin.exoplayer2.ui.g_2 (only the members the callers use).
package com.applovin.exoplayer2.ui;

public class g_2 extends android.widget.FrameLayout {
    public com.applovin.exoplayer2.aw player;
    public com.applovin.exoplayer2.ui.f.d controllerVisibilityListener;
    public boolean controllerHidden;

    public g_2(android.content.Context context) {
        super(context);
    }

    public com.applovin.exoplayer2.aw getPlayer() {
        return player;
    }

    public void b() {
        controllerHidden = true;
    }

    public void setPlayer(com.applovin.exoplayer2.aw player) {
        this.player = player;
    }

    public void setControllerVisibilityListener(com.applovin.exoplayer2.ui.f.d listener) {
        controllerVisibilityListener = listener;
    }
}
