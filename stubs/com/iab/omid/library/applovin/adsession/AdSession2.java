// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.AdSession2 (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

import android.view.View;

public class AdSession2 {

    public static class StatePublisher {
        public Object publisher;
        public Object otherPublisher;

        public Object getPublisher() {
            return publisher;
        }

        public Object getOtherPublisher() {
            return otherPublisher;
        }
    }

    public final StatePublisher statePublisher = new StatePublisher();
    public View adView;
    public boolean started;
    public boolean finished;
    public boolean ready;
    public boolean valid;

    public StatePublisher getAdSessionStatePublisher() {
        return statePublisher;
    }

    public View getAdView() {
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

    public boolean isValid() {
        return valid;
    }
}
