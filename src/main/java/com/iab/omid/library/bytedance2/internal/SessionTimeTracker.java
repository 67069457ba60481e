/*
 * Keeps the latest time the app came to the foreground and pushes it to every active ad session.
 * start runs only once: it hands the context and this listener to appStateMonitor, calls its e,
 * and takes its c() as the initial foreground state. After that, a(boolean) receives foreground
 * flags. Only a background-to-foreground change takes a new time from timeProvider, and sessions
 * hear of it only once start has finished and a timestamp exists.
 */
package com.iab.omid.library.bytedance2.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.iab.omid.library.bytedance2.utils.f;

import java.util.Date;

/**
 * A singleton that records a timestamp whenever the app state switches to active
 * and passes it to the active ad sessions
 */
public class SessionTimeTracker implements d.a {

    public static SessionTimeTracker instance = new SessionTimeTracker(new d());

    public d appStateMonitor;
    public boolean appForeground;
    public boolean started;
    public Date lastTimestamp;

    public f timeProvider = new f();

    public static SessionTimeTracker getInstance() {
        return instance;
    }

    public SessionTimeTracker(d appStateMonitor) {
        this.appStateMonitor = appStateMonitor;
    }

    public Date getLastTimestamp() {
        // Returns a clone, so callers and sessions cannot alter the stored Date.
        return lastTimestamp != null ? (Date) lastTimestamp.clone() : null;
    }

    private void notifySessions() {
        if (started && lastTimestamp != null) {
            for (com.iab.omid.library.bytedance2.adsession.a adSession2 : AdSessionRegistry.getInstance().getActiveSessions()) {
                adSession2.getAdSessionStatePublisher().a(getLastTimestamp());
            }
        }
    }

    public void start(@NonNull Context context) {
        if (!started) {
            appStateMonitor.a(context);
            appStateMonitor.a(this);
            appStateMonitor.e();

            appForeground = appStateMonitor.c();

            started = true;
        }
    }

    @Override
    public void a(boolean foreground) {
        if (!appForeground && foreground) {
            updateTimestamp();
        }

        appForeground = foreground;
    }

    public void updateTimestamp() {
        Date date = timeProvider.a();
        // The timestamp only moves forward: a time not after the stored one, such as one from a
        // clock set back, is ignored and sessions are not notified.
        if (lastTimestamp == null || date.after(lastTimestamp)) {
            lastTimestamp = date;
            notifySessions();
        }
    }
}
