package app.ads.init;

import app.events.StateEvent;
import app.events.state.AppState;

/** A request from the UI for an ad task. */
public class TaskEvent extends StateEvent {

    public enum TaskType {
        SHOW_FULL_AD, SHOW_FULL_AD_REWARDED, SHOW_INTERSTITIAL, SHOW_REWARDED,
        SHOW_BANNER, SHOW_BANNER_REWARDED, SHOW_VIDEO, SHOW_VIDEO_REWARDED, FIRST, SECOND
    }

    public final TaskType taskType;

    public TaskEvent(TaskType taskType, AppState state) {
        super(state);
        this.taskType = taskType;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public static class Builder {
        public final TaskType type;
        public AppState state;

        public Builder(TaskType type) {
            this.type = type;
        }

        public Builder setState(AppState state) {
            this.state = state;
            return this;
        }

        public TaskEvent build() {
            return new TaskEvent(type, state);
        }
    }
}
