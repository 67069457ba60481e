/*
 * Builds jobs for the job registry: create records the requested action and returns a new
 * ReminderNotification only when that action equals the decoded reminder tag, otherwise null.
 */
package app.reminder.alarm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.jobs.engine.api.Job;
import app.jobs.engine.api.JobFactory;
import text.StringDecoder;
import app.display.cutout.TextFormatter;

public class ReminderNotificationFactory implements JobFactory {

    /**
     * Every create call overwrites this, so it holds only the most recent action.
     */
    public String requestedAction;

    public ReminderNotificationFactory() {
        new Bundle();
    }

    /**
     * Creates the reminder job when the requested tag matches, otherwise returns null.
     */
    @Override
    @Nullable
    public Job create(@NonNull String action) {

        requestedAction = action;

        TextFormatter formatter = new TextFormatter();
        final String message = formatter.toTitleCase(StringDecoder.decode(""));
        String prefixed = StringDecoder.decode("") + message;

        if (StringDecoder.decode("").equals(requestedAction)) {
            return new ReminderNotification();
        }

        return null;
    }
}
