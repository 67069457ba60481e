// Stand-in for the com.facebook.ads SDK (not rebuilt): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {

    public static boolean initialized;
    /** When set (by a test), every load answers "no fill". */
    public static boolean noFill;

    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    /** Answers a load on the main thread: loaded, or a no-fill error. */
    static void answer(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (noFill) listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE));
                else listener.onAdLoaded(ad);
            }
        });
    }
}
