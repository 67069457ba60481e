/*
 * Keeps one shared listener that receives ResultListener events through EventManager once register
 * has run. For each such event, onEvent URL-encodes two decoded strings with MiscUtils.urlEncode
 * and appends the result to a decoded prefix, building an endpoint string inside the method.
 */
package i.a.a.a.a.a.a.l.launch;

import android.content.Intent;
import android.os.Bundle;

import text.StringDecoder;
import app.event.ResultListener;
import app.events.EventListener;
import app.events.EventManager;
import app.events.StateEvent;
import app.util3.MiscUtils;

import java.util.ArrayList;
import java.util.List;

// Singleton listener for result events
public class EventRouter implements EventListener {
    /**
     * Volatile so that double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile EventRouter instance;

    public EventRouter() {
        Intent url = new Intent();
        Bundle data = new Bundle();
    }

    public static EventRouter getInstance() {
        if (instance == null) {
            synchronized (EventRouter.class) {
                if (instance == null) {
                    instance = new EventRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Subscribes only ResultListener, so onEvent's type check passes for every event delivered
     * here.
     */
    public static void register() {
        List<Class<? extends StateEvent>> eventTypes = new ArrayList<>();
        eventTypes.add(ResultListener.class);

        EventManager.registerListener(getInstance(), eventTypes);
    }

    @Override
    public void onEvent(StateEvent stateEvent) {
        if (stateEvent instanceof ResultListener) {
            ResultListener resultEvent = (ResultListener) stateEvent;
            MiscUtils args = new MiscUtils();
            String sourceId = StringDecoder.decode("");
            String identifier = StringDecoder.decode("");
            String queryParams = args.urlEncode(sourceId, identifier);
            String endpoint = StringDecoder.decode("") + queryParams;
        }
    }
}
