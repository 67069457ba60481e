// Stand-in for the SDK class com.applovin.impl.consent.flow.ConsentFlowEntries (only the members the callers use).
package com.applovin.impl.consent.flow;

import com.applovin.impl.sdk.AppSdk;
import java.util.ArrayList;
import java.util.List;

public class ConsentFlowEntries {

    public static List<ConsentAction> createExtendedEntries(AppSdk sdk, boolean hasConsent) {
        return new ArrayList<>();
    }

    public static List<ConsentAction> createBasicEntries(AppSdk sdk) {
        return new ArrayList<>();
    }
}
