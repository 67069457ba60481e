// Stand-in for the ad SDK's mediated-ad loader returned by o_2.al() (not in the first commit): only the members its callers use.
package com.applovin.impl.mediation;

public class MediationAdLoader {
    public void a(com.applovin.impl.mediation.a.f ad, android.app.Activity activity) {
    }

    public void a(com.applovin.impl.mediation.a.f ad, android.app.Activity activity, Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
