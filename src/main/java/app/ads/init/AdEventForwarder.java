package app.ads.init;

import app.events.EventListener;
import app.events.EventManager;
import app.events.StateEvent;

/**
 * Forwards events into the internal {@link EventManager} pipeline.
 */
public class AdEventForwarder implements EventListener {

    /**
     * Posts the event to the internal event pipeline once initialization has finished.
     */
    public static void forwardEvent(StateEvent state) {
        if (AdsInitializer.isInitialized()) {
            EventManager.postStateDelayed(state);
        }
    }

    @Override
    public void onEvent(StateEvent event) {
        forwardEvent(event);
    }
}
