package app.jobs.engine.api;

/** A job of the engine; the engine's jobs run once a day (android-job DailyJob). */
public abstract class Job extends com.evernote.android.job.DailyJob {
}
