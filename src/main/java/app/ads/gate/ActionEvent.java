package app.ads.gate;

import app.events.StateEvent;
import app.events.state.AppState;

/** An ad action a gate let through, or a step of one. */
public class ActionEvent extends StateEvent {

    public enum JobState {
        FULL_AD, FULL_AD_REWARDED, INTERSTITIAL, REWARDED, BANNER, BANNER_REWARDED, VIDEO, VIDEO_REWARDED,
        QUEUE_PRIMARY, QUEUE_SECONDARY, QUEUE_TERTIARY, QUEUE_QUATERNARY,
        DELIVER_PRIMARY, DELIVER_SECONDARY, DELIVER_TERTIARY, DELIVER_QUATERNARY,
        ONE, SUCCESS, FAILURE, FINISHED, BEGIN, END, PAUSE, RESUME
    }

    public final JobState jobState;

    public ActionEvent(JobState jobState, AppState appState) {
        super(appState);
        this.jobState = jobState;
    }

    @Override
    public JobState getState() {
        return jobState;
    }

    public static class Builder {
        public final JobState jobState;
        public AppState appState;

        public Builder(JobState jobState) {
            this.jobState = jobState;
        }

        public Builder setAppState(AppState appState) {
            this.appState = appState;
            return this;
        }

        public ActionEvent build() {
            return new ActionEvent(jobState, appState);
        }
    }
}
