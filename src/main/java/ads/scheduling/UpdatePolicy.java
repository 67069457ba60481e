package ads.scheduling;

import app.events.state.Outcome;

/** When scheduled ad units may run, and what a result changes. */
public interface UpdatePolicy {
    boolean canRun(boolean isRequest);
    void schedule();
    void onResult(Outcome result);
    void restart();
    boolean isReady();
}
