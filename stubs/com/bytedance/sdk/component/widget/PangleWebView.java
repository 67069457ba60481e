// Stand-in for the ad SDK's timed WebView (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.widget;

public class PangleWebView extends android.webkit.WebView {
    public long createTimeMillis;
    public PangleWebView(android.content.Context context) { super(context); }
}
