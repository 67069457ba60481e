package app.reminder.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.util.JobPreconditions;

import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import text.StringDecoder;

// The saved alarm time becomes the daily job and a daily repeating wake-up alarm at that hour and minute,
// first due at its next occurrence.
// The job's tag and the alarm service's name are hidden strings, empty in this build: the job engine's
// non-empty check is let through, and the context hands out the alarm service for the empty name.
@RunWith(RobolectricTestRunner.class)
@Config(application = RemTestApp.class, shadows = AlarmSchedulerTest.ShadowJobPreconditions.class,
        instrumentedPackages = "com.evernote.android.job.util")
public class AlarmSchedulerTest {

    @Implements(JobPreconditions.class)
    public static class ShadowJobPreconditions {
        @Implementation
        protected static <T extends CharSequence> T checkNotEmpty(T reference) {
            return reference;
        }
    }

    /** The app's context, handing out the alarm service under its hidden (empty) name. */
    public static Context hiddenAlarmServiceContext() {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(name.isEmpty() ? Context.ALARM_SERVICE : name);
            }
        };
    }

    @Test
    public void alarmRepeatsDailyAtSavedTime() throws Exception {
        Context context = hiddenAlarmServiceContext();
        AlarmTestDb.install(new TrainingAlarm(StringDecoder.decode(""), LocalDateTime.of(2026, 1, 5, 0, 0),
                new ArrayList<>(Arrays.asList(1, 1, 1, 1, 1, 1, 1))));

        AlarmScheduler.scheduleReminder(context);
        AlarmTestDb.awaitBackground();

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(StringDecoder.decode("")).size());
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(0, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, trigger.get(Calendar.MINUTE));
        // midnight has passed today: the first reminder is tomorrow's, not one fired at once
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), trigger.get(Calendar.DAY_OF_YEAR));
    }
}
