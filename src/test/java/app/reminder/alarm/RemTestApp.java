package app.reminder.alarm;

import com.evronia.core.body.home.workout.jian032c.BaseApp;

// The app's Application without its ad start-up: only the instance the reminder code reads.
public class RemTestApp extends BaseApp {
    @Override
    public void onCreate() {
        instance = this;
    }
}
