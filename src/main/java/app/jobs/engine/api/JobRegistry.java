/*
 * Thin wrapper over android-job's JobManager. getInstance makes a new wrapper around
 * JobManager.create on every call instead of caching one. The cancel methods pass back the
 * library's count of cancelled jobs.
 */
package app.jobs.engine.api;

import android.content.Context;

import com.evernote.android.job.JobManager;

/** Entry point of the job engine; hands on to the android-job JobManager. */
public final class JobRegistry {

    private final JobManager manager;

    private JobRegistry(JobManager manager) {
        this.manager = manager;
    }

    public static JobRegistry getInstance(Context context) {
        return new JobRegistry(JobManager.create(context));
    }

    public int cancelAll() {
        return manager.cancelAll();
    }

    public int cancelAllForTag(String tag) {
        return manager.cancelAllForTag(tag);
    }

    public void addFactory(JobFactory factory) {
        manager.addJobCreator(factory);
    }
}
