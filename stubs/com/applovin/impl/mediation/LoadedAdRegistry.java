// Stand-in for the ad SDK's registry of loaded mediated ads returned by o_2.aq() (not in the first commit): only the members its callers use.
package com.applovin.impl.mediation;

public class LoadedAdRegistry {
    public void a(com.applovin.impl.mediation.a.a ad) {
    }
}
