// Stand-in for the ad SDK's ad-verifications list returned by Ad2.getAdVerifications() (not in the first commit): only the members its callers use.
package com.applovin.impl.tracking;

public class AdVerifications {
    public final java.util.List<AdVariant> adVariants = new java.util.ArrayList<>();

    public java.util.List<AdVariant> getAdVariants() {
        return adVariants;
    }
}
