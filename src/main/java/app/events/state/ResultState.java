package app.events.state;

import ads.scheduling.AdType;

/** A request state tied to a scheduling time window. */
public class ResultState extends DefaultAppState {

    public final AdType.TimeWindowType window;

    public ResultState(AdType.TimeWindowType window) {
        this.window = window;
    }
}
