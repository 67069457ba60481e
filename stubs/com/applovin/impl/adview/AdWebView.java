// Stand-in for the SDK class com.applovin.impl.adview.AdWebView (only the members the callers use).
package com.applovin.impl.adview;

public class AdWebView {
    public void loadContent(String p0) {
    }

    public Object getVisibility() {
        return null;
    }

    public android.graphics.PointF getAndClearLastClickLocation() {
        return null;
    }
}
