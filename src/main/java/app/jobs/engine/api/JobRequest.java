package app.jobs.engine.api;

/** Request of a job by tag (android-job JobRequest). */
public final class JobRequest {

    public static final class Builder {

        final com.evernote.android.job.JobRequest.Builder builder;

        public Builder(String tag) {
            builder = new com.evernote.android.job.JobRequest.Builder(tag);
        }
    }
}
