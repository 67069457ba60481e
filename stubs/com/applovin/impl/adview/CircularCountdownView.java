// Stand-in for the SDK class com.applovin.impl.adview.CircularCountdownView (only the members the callers use).
package com.applovin.impl.adview;

public class CircularCountdownView {
    public void setTextColor(int p0) {
    }

    public void setFinishedStrokeColor(int p0) {
    }

    public void setMax(int p0) {
    }

    public void setProgress(int p0) {
    }
}
