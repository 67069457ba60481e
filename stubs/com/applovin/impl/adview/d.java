// Stand-in for the SDK class com.applovin.impl.adview.d (only the members the callers use).
package com.applovin.impl.adview;

public class d extends android.webkit.WebView {
    public d(e client, com.applovin.impl.sdk.o_2 sdk, android.content.Context context) {
        super(context);
        setWebViewClient(client);
    }

    public void a(String p0) {
    }
}
