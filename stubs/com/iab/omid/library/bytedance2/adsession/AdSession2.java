// Stand-in for the SDK class com.iab.omid.library.bytedance2.adsession.AdSession2 (only the members the callers use).
package com.iab.omid.library.bytedance2.adsession;

import android.view.View;
import java.util.Date;

public class AdSession2 {

    public static class StatePublisher {
        public Object primary;
        public Object secondary;

        public void a(boolean focus) {}

        public void a(Date timestamp) {}

        public void a(float volume) {}

        public Object getPrimary() {
            return primary;
        }

        public Object getSecondary() {
            return secondary;
        }
    }

    public final StatePublisher statePublisher = new StatePublisher();
    public View adView;
    public boolean started;
    public boolean finished;
    public boolean ready;
    public boolean initialized;

    public StatePublisher getAdSessionStatePublisher() {
        return statePublisher;
    }

    public View getAdView() {
        return adView;
    }

    public View c() {
        return adView;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
