package app.jobs.engine.api;

import androidx.annotation.NonNull;

/** A job run every day inside a time window (android-job DailyJob). */
public abstract class RepeatingJob extends Job {

    public enum Result {
        DONE, CANCEL
    }

    /** Schedules the job daily between startMs and endMs after midnight; returns the job id. */
    public static int schedule(JobRequest.Builder request, long startMs, long endMs) {
        return com.evernote.android.job.DailyJob.schedule(request.builder, startMs, endMs);
    }

    @NonNull
    public abstract Result onRunRepeating(@NonNull Params params);

    @NonNull
    @Override
    protected DailyJobResult onRunDailyJob(@NonNull Params params) {
        return onRunRepeating(params) == Result.DONE ? DailyJobResult.SUCCESS : DailyJobResult.CANCEL;
    }
}
