// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.a_2 (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui;

public class a_2 {
    public void setTitle(String p0) {
    }

    public android.widget.FrameLayout findViewById(int p0) {
        return null;
    }

    public android.view.MenuInflater getMenuInflater() {
        return null;
    }

    public void startActivity(android.content.Intent p0) {
    }

    public void runOnUiThread(Object p0) {
    }

    public void setContentView(Object p0) {
    }
}
