/*
 * Turns the stored training alarm into a daily reminder. saveAlarm inserts the alarm and then
 * calls scheduleReminder. On a background thread, scheduleReminder clears the job registry,
 * registers ReminderNotificationFactory and reads the alarm back. With no alarm it cancels the
 * tagged jobs; otherwise it schedules a RepeatingJob request and an AlarmManager broadcast to
 * ReminderReceiver at the alarm's hour and minute. The static dayEnabled array is shared with
 * ReminderNotification, and both refill it with ones when no alarm is stored.
 */
package app.reminder.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evronia.core.body.home.workout.jian032c.alarm.ReminderReceiver;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;

import app.jobs.engine.api.JobRegistry;
import app.jobs.engine.api.JobRequest;
import app.jobs.engine.api.RepeatingJob;
import text.StringDecoder;
import app.util7.AppExecutors;
import app.util7.AppUtils;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class AlarmScheduler {

    /**
     * Seven flags, one per weekday; the code here and in ReminderNotification only ever refills
     * them with 1.
     */
    public static final int[] dayEnabled = new int[]{1, 1, 1, 1, 1, 1, 1};

    /**
     * Sets up daily repeating reminder notifications based on saved alarm configuration.
     */
    public static void scheduleReminder(Context context) {
        // The database read and all scheduling run on the background executor, so callers return
        // before anything is scheduled.
        AppExecutors.getBackgroundExecutor().execute(() -> {

            JobRegistry scheduler = JobRegistry.getInstance(context);

            // Cancelling first means a second call replaces, rather than adds to, the jobs left by
            // the first.
            scheduler.cancelAll(); // Clear all scheduled jobs before re-scheduling

            scheduler.addFactory(new ReminderNotificationFactory()); // Register our handler for future scheduling

            TrainingAlarm dbAlarm = AppDatabase.Companion.getInstance().alarmDao().getAlarm(); // Load active alarm from DB

            if (dbAlarm == null) {
                Arrays.fill(dayEnabled, 1);
                scheduler.cancelAllForTag(StringDecoder.decode(""));
            } else {
                LocalDateTime targetTime = dbAlarm.getAlarmTime();
                int hour = targetTime.getHour();
                int minutes = targetTime.getMinute();

                // Offset from midnight in milliseconds, e.g. 07:30 gives 7×3,600,000 + 30×60,000 =
                // 27,000,000.
                long triggerTime = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minutes);

                RepeatingJob.schedule(new JobRequest.Builder(StringDecoder.decode("")), triggerTime, 0L);

                // Seconds and milliseconds keep their current values; if today's hour and minute
                // are not later than now, the start moves to tomorrow, e.g. at 09:00 an alarm for
                // 07:30 first fires tomorrow at 07:30.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minutes);
                if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                Intent reminderIntent = new Intent(context, ReminderReceiver.class);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(""));

                PendingIntent pendingIntent;
                // Request code 1 with the same receiver intent makes each call resolve to the same
                // broadcast PendingIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(
                            context,
                            1,
                            reminderIntent,
                            PendingIntent.FLAG_IMMUTABLE
                    );
                } else {
                    pendingIntent = PendingIntent.getBroadcast(
                            context,
                            1,
                            reminderIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
                }

                alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent
                );
            }
        });
    }

    /**
     * Expects seven day flags indexed Sunday to Saturday, as ReminderNotification reads them; the
     * insert runs on the caller's thread before rescheduling.
     */
    public static void saveAlarm(int[] days, LocalDateTime dateTime) {

        ArrayList<Integer> list = new ArrayList<>();
        for (int day : days) {
            list.add(day);
        }

        TrainingAlarm alarm = new TrainingAlarm(StringDecoder.decode(""), dateTime, list);
        AppDatabase.Companion.getInstance().alarmDao().insertAlarm(alarm);

        AlarmScheduler.scheduleReminder(AppUtils.getAppContext());
    }

}
