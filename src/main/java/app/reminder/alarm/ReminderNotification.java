/*
 * Posts the daily training reminder when the job registry runs this job. onRunRepeating hands off
 * to sendReminderNotification. On a background thread, that method reads the stored alarm, checks
 * today's weekday flag and a preference, and drops repeats within the same minute. It then posts a
 * notification that opens the app's launch activity. Every run shares the static
 * recentNotificationKeys deque, guarded by its own monitor, so deduplication works across job
 * instances.
 */
package app.reminder.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;
import com.evronia.core.body.home.workout.jian032c.R;

import app.jobs.engine.api.Job;
import app.jobs.engine.api.RepeatingJob;
import text.StringDecoder;
import app.util5.SystemHelper;
import app.util7.AppExecutors;
import app.util7.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.ConcurrentLinkedDeque;

public class ReminderNotification extends RepeatingJob {

    static {
        StringDecoder.decode("");
    }

    /**
     * Channel id and name both come from the app name, read when the class loads, so the app
     * context must exist by then.
     */
    public static final String channelId = AppUtils.getAppContext().getString(R.string.app_name);
    /**
     * Holds minute-truncated trigger times as strings, oldest at the head, trimmed once it passes
     * 1024 entries.
     */
    public static final ConcurrentLinkedDeque<String> recentNotificationKeys = new ConcurrentLinkedDeque<>();

    public Context appContext;

    public ReminderNotification() {
        appContext = BaseApp.getInstance();
        new Bundle();
        new Intent();
        new Bundle();
        StringDecoder.decode("");
        new Intent();
    }

    /**
     * Only queues the work on the background executor and returns at once.
     */
    @WorkerThread
    public static void sendReminderNotification() {
        AppExecutors.getBackgroundExecutor().execute(() -> {

            TrainingAlarm dbAlarm = AppDatabase.Companion.getInstance().alarmDao().getAlarm();
            if (dbAlarm == null) {
                Arrays.fill(AlarmScheduler.dayEnabled, 1);
                return;
            }
            ArrayList<Integer> days = dbAlarm.getAlarmRepeatable();
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Wednesday (4) reads index
            // 3; the list needs at least seven entries.
            int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            int enabled = days.get(day);
            // A stored 0 is replaced by -1 and the alarm is passed to updateAlarm; enabled keeps
            // the value read before the change, so only a run that reads -1 returns at the check
            // below.
            if (enabled == 0) {
                days.set(day, -1);
                AppDatabase.Companion.getInstance().alarmDao().updateAlarm(dbAlarm);
            }
            // With the preference unset or false, nothing is posted, but the day flag update above
            // has already run.
            if (!AppUtils.getPreferences().getBoolean(StringDecoder.decode(""), false)) {
                return;
            }
            // Ensure we don't send the same notification twice by canonicalizing the received time to the minute and keeping track of the last few notifications
            synchronized (recentNotificationKeys) {
                if (enabled < 0) {
                    return;
                }
                // Truncating to the minute gives runs in the same minute one key, e.g.
                // 07:30:42.118 and 07:30:05.900 both become 07:30:00.000.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                String canonical = String.valueOf(calendar.getTimeInMillis());
                if (recentNotificationKeys.contains(canonical)) {
                    return;
                }
                recentNotificationKeys.add(canonical);
                // add appends at the tail and pop removes from the head, so the oldest 512 go,
                // leaving 513 after the 1025th entry.
                if (recentNotificationKeys.size() > 1024) {
                    for (int i = 0; i < 512; i++) {
                        recentNotificationKeys.pop();
                    }
                }
                Context context = AppUtils.getAppContext();
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // The package may have no launch activity, in which case the flags are skipped.
                if (launchIntent != null) {
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                PendingIntent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    intent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    intent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Notification notification = new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(StringDecoder.decode(""))
                        .setAutoCancel(true)
                        .setContentIntent(intent)
                        .setSmallIcon(2131231154)
                        .setShowWhen(true)
                        .setLocalOnly(true)
                        .build();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                // Channels exist only from Android O; creating the channel on every post, before
                // notify, means it is present even on the first run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    channel.enableVibration(true);
                    channel.enableLights(true);
                    channel.setShowBadge(true);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationManager.createNotificationChannel(channel);
                }
                // The fixed id 1 makes each reminder replace one still shown.
                notificationManager.notify(1, notification);
            }
        });
    }

    @NonNull
    @Override
    public RepeatingJob.Result onRunRepeating(@NonNull Job.Params notificationClient) {

        // Returns DONE without waiting for the queued notification work to finish.
        sendReminderNotification();

        final String message = new SystemHelper().getInfo(BaseApp.getInstance());
        String prefixed = StringDecoder.decode("") + message;

        return RepeatingJob.Result.DONE;
    }
}
