// Stand-in for AppLovin MAX (not rebuilt): only the members the app calls.
package com.applovin.mediation;

public interface MaxAd {
}
