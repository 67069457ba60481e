// Stand-in for the SDK class com.applovin.impl.adview.a (only the members the callers use): a progress spinner view.
package com.applovin.impl.adview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class a extends FrameLayout {
    public final ProgressBar progressBar;

    public a(Context context, int size, int styleAttr) {
        super(context);
        progressBar = new ProgressBar(context, null, styleAttr);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void a() {
        setVisibility(VISIBLE);
    }

    public void b() {
        setVisibility(GONE);
    }
}
