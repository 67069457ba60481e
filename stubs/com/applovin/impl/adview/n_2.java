// Stand-in for the SDK class com.applovin.impl.adview.n_2 (only the members the callers use): a close/skip button view.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

public class n_2 extends View {
    public j_2.a style;

    public n_2(j_2.a style, Context context) {
        super(context);
        this.style = style;
    }

    public void a(j_2.a style) {
        this.style = style;
    }
}
