// Stand-in for the SDK class com.applovin.impl.sdk.ad.i_2 (only the members the callers use).
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.AppLovinError;

public interface i_2 extends com.applovin.sdk.AppLovinAdLoadListener {

    void failedToReceiveAdV2(AppLovinError error);
}
