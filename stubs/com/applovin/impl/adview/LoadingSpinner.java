// Stand-in for the SDK class com.applovin.impl.adview.LoadingSpinner (only the members the callers use).
package com.applovin.impl.adview;

public class LoadingSpinner {
    public void setColor(int p0) {
    }

    public void setBackgroundColor(int p0) {
    }

    public void setVisibility(int p0) {
    }

    public void show() {
    }

    public void hide() {
    }
}
