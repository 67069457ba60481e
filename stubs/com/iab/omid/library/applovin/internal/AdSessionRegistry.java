// Stand-in for the SDK class com.iab.omid.library.applovin.internal.AdSessionRegistry (only the members the callers use).
package com.iab.omid.library.applovin.internal;

import com.iab.omid.library.applovin.adsession.AdSession2;
import java.util.ArrayList;
import java.util.Collection;

public class AdSessionRegistry {

    public static final AdSessionRegistry instance = new AdSessionRegistry();
    public final ArrayList<AdSession2> adSessions = new ArrayList<>();

    public static AdSessionRegistry getInstance() {
        return instance;
    }

    public Collection<AdSession2> getAdSessions() {
        return adSessions;
    }
}
