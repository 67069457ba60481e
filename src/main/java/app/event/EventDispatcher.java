/*
 * Keeps a shared count table keyed by status code, where each entry is a Metrics whose six
 * counters match the six ResultKind values. dispatch bumps one counter while holding the table's
 * lock, puts a snapshot of the whole table into a ResultListener event, and queues that event for
 * the main thread through EventManager.
 */
package app.event;

import android.util.ArrayMap;

import app.events.EventManager;

/** Counts ad events per status code and posts the counts as a {@link ResultListener} event. */
public class EventDispatcher {

    public enum StatusCode { NONE, ONE, TWO, THREE, FOUR, FIVE, SIX }

    public enum ResultKind { ONE, TWO, THREE, FOUR, FIVE, SIX }

    public static final ArrayMap<StatusCode, Metrics> metrics = new ArrayMap<>();

    public static void dispatch(StatusCode statusCode, ResultKind resultKind) {
        // NONE is never counted or posted.
        if (statusCode == StatusCode.NONE) return;
        ResultListener event = new ResultListener(null);
        synchronized (metrics) {
            Metrics m = metrics.get(statusCode);
            if (m == null) {
                m = new Metrics();
                metrics.put(statusCode, m);
            }
            switch (resultKind) {
                case ONE: m.setTotal(m.getTotal() + 1); break;
                case TWO: m.setScore(m.getScore() + 1); break;
                case THREE: m.setRetries(m.getRetries() + 1); break;
                case FOUR: m.setRank(m.getRank() + 1); break;
                case FIVE: m.setDelay(m.getDelay() + 1); break;
                case SIX: m.setLimit(m.getLimit() + 1); break;
            }
            // The map is copied inside the lock, so later puts don't change this event's map. The
            // Metrics objects inside it are still shared.
            event.onResults(new ArrayMap<>(metrics));
        }
        EventManager.postStateDelayed(event);
    }
}
