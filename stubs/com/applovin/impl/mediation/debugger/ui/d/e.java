// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.d.e (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.d;

public class e extends c {
    public e(String title) {
        super(c.b.a);
        this.title = new android.text.SpannedString(title);
    }
}
