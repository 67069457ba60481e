// Stand-in for the SDK class com.applovin.impl.adview.activity.b_2 (only the members the callers use).
package com.applovin.impl.adview.activity;

public class b_2 {
    public final android.app.Activity activity;
    public com.applovin.impl.sdk.ad.e ad;

    public b_2(android.app.Activity activity) {
        this.activity = activity;
    }

    public void a(com.applovin.impl.sdk.ad.e ad) {
        this.ad = ad;
    }
}
