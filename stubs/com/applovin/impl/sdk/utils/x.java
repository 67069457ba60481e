// Stand-in for the SDK class com.applovin.impl.sdk.utils.x (only the members the callers use): fades views in and out.
package com.applovin.impl.sdk.utils;

import android.view.View;

public class x {
    public static void a(final View view, long durationMillis, final Runnable then) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(durationMillis).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (then != null) {
                    then.run();
                }
            }
        });
    }

    public static void b(final View view, long durationMillis, final Runnable then) {
        view.animate().alpha(0f).setDuration(durationMillis).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                if (then != null) {
                    then.run();
                }
            }
        });
    }
}
