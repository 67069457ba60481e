/*
 * Keeps a map from event class to listeners. registerListener adds to that map. listenersFor
 * collects every listener whose registered class the event is an instance of, so a registration
 * for a superclass also matches its subclasses. postState calls those listeners synchronously on
 * the caller's thread, while postStateDelayed queues the same delivery on a main-looper Handler
 * that is made on first use. init wires up the ad stack's listeners only once, guarded by the
 * initialized flag.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.loader.EventHub;
import app.ads.gate.AdEventListener;

/** The app's event bus: listeners register for event classes, events are delivered on the main thread. */
public class EventManager {

    public static final Map<Class<?>, List<EventListener>> listeners = new HashMap<>();
    public static Handler handler;
    public static boolean initialized;

    /** Registers the ad stack's listeners once. */
    public static synchronized void init() {
        if (initialized) return;
        initialized = true;
        AdEventListener.registerEvents();
        EventHub.register();
        ads.scheduling.EventRouter.registerListeners();
        app.event.EventRouter.registerListeners();
    }

    public static synchronized void registerListener(EventListener listener, List<? extends Class> eventTypes) {
        for (Class type : eventTypes) {
            List<EventListener> list = listeners.get(type);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(type, list);
            }
            // Registering a listener twice for one class still leaves one entry, so it is called
            // once.
            if (!list.contains(listener)) list.add(listener);
        }
    }

    public static synchronized List<EventListener> listenersFor(StateEvent event) {
        List<EventListener> result = new ArrayList<>();
        for (Map.Entry<Class<?>, List<EventListener>> entry : listeners.entrySet()) {
            if (entry.getKey().isInstance(event)) {
                for (EventListener l : entry.getValue()) {
                    // Duplicates are also removed across classes: a listener registered for both a
                    // class and its superclass gets one call per event.
                    if (!result.contains(l)) result.add(l);
                }
            }
        }
        // The result is a fresh list built under the lock, so a listener may register others
        // during delivery without breaking the loop in postState.
        return result;
    }

    public static void postState(StateEvent event) {
        for (EventListener listener : listenersFor(event)) {
            listener.onEvent(event);
        }
    }

    /** Delivers the event on the main thread after the current work. */
    public static void postStateDelayed(final StateEvent event) {
        // Null events are dropped without queuing anything.
        if (event == null) return;
        synchronized (EventManager.class) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                postState(event);
            }
        });
    }
}
