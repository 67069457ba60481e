// Stand-in for the SDK class com.iab.omid.library.applovin.walking.WalkingCache (only the members the callers use).
package com.iab.omid.library.applovin.walking;

import com.iab.omid.library.applovin.internal.SessionInfo;
import java.util.ArrayList;

public class WalkingCache {

    public static class WalkingData {
        public SessionInfo sessionInfo;
        public final ArrayList<String> friendlyObstructions = new ArrayList<>();

        public SessionInfo getSessionInfo() {
            return sessionInfo;
        }

        public ArrayList<String> getFriendlyObstructions() {
            return friendlyObstructions;
        }
    }
}
