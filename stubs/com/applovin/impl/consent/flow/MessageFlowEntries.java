// Stand-in for the SDK class com.applovin.impl.consent.flow.MessageFlowEntries (only the members the callers use).
package com.applovin.impl.consent.flow;

import com.applovin.impl.sdk.AppSdk;
import java.util.ArrayList;
import java.util.List;

public class MessageFlowEntries {

    public static List<ConsentAction> createWithConsent(AppSdk sdk) {
        return new ArrayList<>();
    }

    public static List<ConsentAction> createWithTermsOfService(AppSdk sdk) {
        return new ArrayList<>();
    }

    public static List<ConsentAction> createDefault(AppSdk sdk) {
        return new ArrayList<>();
    }
}
