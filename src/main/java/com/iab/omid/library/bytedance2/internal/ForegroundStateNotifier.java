/*
 * Singleton subclass of d that links window focus to the ad sessions: b pushes a focus flag to
 * every registered session's state publisher, and d reports whether any active session has focus.
 */
package com.iab.omid.library.bytedance2.internal;

import android.annotation.SuppressLint;
import android.view.View;

public class ForegroundStateNotifier extends d {

    @SuppressLint("StaticFieldLeak")
    public static ForegroundStateNotifier instance = new ForegroundStateNotifier();


    public static ForegroundStateNotifier getInstance() {
        return instance;
    }


    @Override
    public void b(boolean focus) {
        AdSessionRegistry sessionRegistry = AdSessionRegistry.getInstance();

        for (com.iab.omid.library.bytedance2.adsession.a adSession2 : sessionRegistry.getAllSessions()) {
            adSession2.getAdSessionStatePublisher().a(focus);
        }
    }

    @Override
    public boolean d() {
        AdSessionRegistry sessionRegistry = AdSessionRegistry.getInstance();

        for (com.iab.omid.library.bytedance2.adsession.a adSession2 : sessionRegistry.getActiveSessions()) {
            View topView = adSession2.c();
            // Returns true as soon as one active session's view from c() has window focus; an
            // empty active set yields false.
            if (topView != null && topView.hasWindowFocus()) {
                return true;
            }
        }

        return false;
    }
}
