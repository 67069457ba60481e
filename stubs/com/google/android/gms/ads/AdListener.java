// Stand-in for the com.google.android.gms.ads SDK (not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
