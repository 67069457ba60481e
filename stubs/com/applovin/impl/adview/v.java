// Stand-in for the SDK class com.applovin.impl.adview.v (only the members the callers use): a progress view.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

public class v extends View {
    public final p config;
    public String identifier;

    public v(p config, Context context) {
        super(context);
        this.config = config;
    }

    public boolean b() {
        return getVisibility() == VISIBLE;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void a() {
        setVisibility(VISIBLE);
    }
}
