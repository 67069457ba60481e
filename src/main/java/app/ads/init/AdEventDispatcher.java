package app.ads.init;

import app.events.state.AppState;
import app.events.state.DefaultAppState;

/** Dispatches task events */
public class AdEventDispatcher {

    /**
     * Dispatches the primary task event.
     */
    public static void dispatchPrimary() {
        AdEventForwarder.forwardEvent(new TaskEvent.Builder(TaskEvent.TaskType.FIRST).build());
    }

    /**
     * Dispatches the secondary task event with an active state.
     */
    public static void dispatchSecondary() {
        AppState state = new DefaultAppState();
        state.setActive(true);
        TaskEvent.Builder builder = new TaskEvent.Builder(TaskEvent.TaskType.SECOND);
        builder.setState(state);
        AdEventForwarder.forwardEvent(builder.build());
    }

    /**
     * Dispatches the secondary task followed by the primary task.
     */
    public static void dispatchAll() {
        dispatchSecondary();
        dispatchPrimary();
    }
}
