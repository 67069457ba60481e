// Stand-in for the ad SDK's registry of ads on screen returned by o_2.V() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;

import java.util.LinkedHashSet;
import java.util.Set;

public class DisplayedAdRegistry {
    public final Set<AppLovinAd> shown = new LinkedHashSet<>();

    public void a(AppLovinAd ad) {
        shown.add(ad);
    }

    public void b(AppLovinAd ad) {
        shown.remove(ad);
    }
}
