// Stand-in for the SDK class com.applovin.impl.adview.e (only the members the callers use).
package com.applovin.impl.adview;

public class e {
    public Object a(android.webkit.WebView view, String url) {
        return null;
    }

}
