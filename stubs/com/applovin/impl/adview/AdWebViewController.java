// Stand-in for the SDK class com.applovin.impl.adview.AdWebViewController (only the members the callers use).
package com.applovin.impl.adview;

public class AdWebViewController {
    public interface AdWebViewListener {
    }

    public void setListener(java.lang.ref.WeakReference p0) {
    }
}
