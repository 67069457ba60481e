// Stand-in for the ad SDK's mediation service returned by o_2.am() (not in the first commit): only the members its callers use.
package com.applovin.impl.mediation;

public class MediationService {
    public void collectSignal(String adUnitId, com.applovin.mediation.MaxAdFormat format, com.applovin.impl.mediation.a.h_2 settings, android.content.Context context, com.applovin.impl.mediation.a.g_2.a listener) {
    }

    public void loadThirdPartyMediatedAd(String adUnitId, com.applovin.impl.mediation.a.a ad, android.app.Activity activity, com.applovin.mediation.MaxAdListener listener) {
    }
}
