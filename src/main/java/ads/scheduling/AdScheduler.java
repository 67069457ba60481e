package ads.scheduling;

import app.events.state.Outcome;

/** Passes the results of scheduled ad units to the scheduling policy. */
public class AdScheduler {

    public static AdScheduler instance;
    public final UpdatePolicy policy;

    public AdScheduler(UpdatePolicy policy) {
        this.policy = policy;
    }

    public static synchronized AdScheduler getInstance() {
        if (instance == null) instance = new AdScheduler(SyncGate.getInstance());
        return instance;
    }

    public void onAdResult(Outcome result) {
        if (result != null) policy.onResult(result);
    }
}
