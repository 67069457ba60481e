package app.jobs.engine.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.JobCreator;

/** Makes the job for a tag (a JobCreator of android-job). */
public interface JobFactory extends JobCreator {

    @Nullable
    @Override
    Job create(@NonNull String tag);
}
