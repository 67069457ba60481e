// Stand-in for the com.applovin mediation SDK (not rebuilt): only the members the app calls.
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();
}
