// Stand-in for the SDK class com.applovin.sdk.AppLovinAdRewardListener (only the members the callers use).
package com.applovin.sdk;

public class AppLovinAdRewardListener {
    public void userRewardVerified(Object p0, java.util.Map p1) {
    }

    public void userOverQuota(Object p0, java.util.Map p1) {
    }

    public void userRewardRejected(Object p0, java.util.Map p1) {
    }

    public void validationRequestFailed(Object p0, int p1) {
    }
}
