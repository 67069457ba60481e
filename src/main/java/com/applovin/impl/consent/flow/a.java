/*
 * Chooses which list of d steps to show by checking appSdk state in a fixed order. Both entry
 * points return null when aa().b() is false. The two-argument a also returns null once a_2.a()
 * holds a stored true. Otherwise it routes through b and c, which choose among j_2.c, j_2.b and
 * j_2.a.
 */
package com.applovin.impl.consent.flow;

import com.applovin.impl.b.a.d;
import com.applovin.impl.b.a.j_2;
import com.applovin.impl.b.a_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.List;

public class a {

    // Picks the consent flow to show, or null when none is needed
    public static List<d> a(o_2 appSdk, boolean onlyShowPrivacyPolicy) {
        boolean isInitialShowConsent = appSdk.aa().b();
        if (!isInitialShowConsent) return null;

        // Only a stored true skips the flow; null (never set) and false both continue.
        Boolean privacyPolicyPreference = a_2.a().a(o_2.au());
        boolean privacyPolicyAccepted = privacyPolicyPreference != null && privacyPolicyPreference;
        if (privacyPolicyAccepted) return null;

        // This skips the C() and flag checks and always returns j_2.c.
        if (onlyShowPrivacyPolicy) {
            return j_2.c(appSdk);
        }

        boolean load = appSdk.C();
        boolean qc = appSdk.b(com.applovin.impl.sdk.c.d.r, Boolean.FALSE);
        boolean cb = appSdk.b(com.applovin.impl.sdk.c.d.q, Boolean.FALSE);

        // If C() is false, b decides. If C() is true, either flag sends the call to b. Without a
        // flag, j_2.c is returned only when D() is false and the state is APPLIES; otherwise the
        // result is null.
        if (load) {
            if (cb || qc) return b(appSdk);

            if (!appSdk.D()) {
                boolean primaryGdp = appSdk.aD().getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES;
                if (primaryGdp) return j_2.c(appSdk);
            }

        } else {
            return b(appSdk);
        }

        return null;
    }

    public static List<d> b(o_2 appSdk) {
        boolean isGDPRApplicable = AppLovinSdkConfiguration.ConsentDialogState.APPLIES == appSdk.aD().getConsentDialogState();

        if (isGDPRApplicable) {
            return j_2.c(appSdk);
        }
        return c(appSdk);
    }

    public static List<d> c(o_2 appSdk) {
        // A non-null aa().e() selects j_2.b; otherwise j_2.a is used.
        if (appSdk.aa().e() != null) {
            return j_2.b(appSdk);
        } else {
            return j_2.a(appSdk);
        }
    }

    public static List<d> a(o_2 appSdk) {
        boolean isInitialShowConsent = appSdk.aa().b();
        if (!isInitialShowConsent) return null;

        boolean load = appSdk.C();
        boolean qc = appSdk.b(com.applovin.impl.sdk.c.d.r, Boolean.FALSE);

        // The result is null only when C() is true and d.r is false; every other case goes to c.
        if (load && qc) return c(appSdk);
        if (load) return null;

        return c(appSdk);
    }

}
