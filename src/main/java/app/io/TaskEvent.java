package app.io;

import ads.scheduling.AdUnitIds;
import app.events.StateEvent;

/** Carries an {@link AdUnitIds} request to the placement hub. */
public class TaskEvent extends StateEvent {

    public final AdUnitIds task;

    public TaskEvent(AdUnitIds task) {
        super(task.getAppState());
        this.task = task;
    }

    public AdUnitIds getTask() {
        return task;
    }
}
