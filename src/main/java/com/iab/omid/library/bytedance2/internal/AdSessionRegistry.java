package com.iab.omid.library.bytedance2.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A singleton managing ad sessions
 */
public class AdSessionRegistry {

    public static AdSessionRegistry instance = new AdSessionRegistry();

    public final ArrayList<com.iab.omid.library.bytedance2.adsession.a> allSessions = new ArrayList<>();
    public final ArrayList<com.iab.omid.library.bytedance2.adsession.a> activeSessions = new ArrayList<>();

    /**
     * Get singleton instance
     *
     * @return instance of AdSessionRegistry
     */
    public static AdSessionRegistry getInstance() {
        return instance;
    }

    /**
     * Get the activated ad sessions.
     *
     * @return an unmodifiable collection of the activated ad sessions
     */
    public Collection<com.iab.omid.library.bytedance2.adsession.a> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    public void addSession(com.iab.omid.library.bytedance2.adsession.a adSession) {
        allSessions.add(adSession);
    }

    public Collection<com.iab.omid.library.bytedance2.adsession.a> getAllSessions() {
        return Collections.unmodifiableCollection(allSessions);
    }

    public void removeSession(com.iab.omid.library.bytedance2.adsession.a adSession) {
        boolean hasActive = hasActiveSessions();
        allSessions.remove(adSession);
        activeSessions.remove(adSession);

        if (hasActive && !hasActiveSessions()) {
            // the last active session is gone, stop tracking
            VolumeStateManager.getInstance().stopTracking();
        }
    }

    public void activateSession(com.iab.omid.library.bytedance2.adsession.a adSession) {
        boolean hasActive = hasActiveSessions();
        activeSessions.add(adSession);

        if (!hasActive) {
            // the first active session, start tracking
            VolumeStateManager.getInstance().startTracking();
        }
    }

    public boolean hasActiveSessions() {
        return activeSessions.size() > 0;
    }
}
