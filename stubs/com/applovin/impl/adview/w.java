// Stand-in for the SDK class com.applovin.impl.adview.w (only the members the callers use): the overlay web view of a video ad.
package com.applovin.impl.adview;

import android.graphics.PointF;

public class w extends android.webkit.WebView {
    public final x controller;
    public PointF lastClickLocation;
    public String html;

    public w(x controller, android.content.Context context) {
        super(context);
        this.controller = controller;
    }

    public void a(String html) {
        this.html = html;
    }

    public PointF getAndClearLastClickLocation() {
        PointF location = lastClickLocation;
        lastClickLocation = null;
        return location;
    }
}
