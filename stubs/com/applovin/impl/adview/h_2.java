// Stand-in for the SDK class com.applovin.impl.adview.h_2 (only the members the callers use).
package com.applovin.impl.adview;

public class h_2 extends android.view.View {
    public h_2(android.content.Context context) {
        super(context);
    }

    public void setTextColor(int p0) {
    }

    public void setFinishedStrokeColor(int p0) {
    }

    public void setMax(int p0) {
    }

    public void setProgress(int p0) {
    }

    public static <R> R d() {
        return null;
    }

    public void setTextSize(int p0) {
    }

    public void setFinishedStrokeWidth(int p0) {
    }
}
