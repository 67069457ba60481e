// Stand-in for the SDK class com.iab.omid.library.applovin.internal.SessionInfo (only the members the callers use).
package com.iab.omid.library.applovin.internal;

public class SessionInfo {
    public String sessionId;
    public String partnerName;
    public String partnerVersion;

    public String getSessionId() {
        return sessionId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerVersion() {
        return partnerVersion;
    }
}
