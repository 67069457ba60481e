// Stand-in for the SDK class com.applovin.impl.adview.OverlayConfig (only the members the callers use).
package com.applovin.impl.adview;

public class OverlayConfig {
    public Object isEnabled() {
        return null;
    }

    public long getFadeDurationMs() {
        return 0L;
    }
}
