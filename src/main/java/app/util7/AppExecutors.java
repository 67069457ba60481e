/*
 * Provides a shared two-thread background pool, a main-looper Handler, and a lazily created
 * singleton for running work on the main thread, either immediately or after a delay, or on a
 * fresh thread.
 */
package app.util7;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import text.StringDecoder;

public class AppExecutors {
    /**
     * Volatile, so a thread that sees a non-null instance also sees it fully constructed.
     */
    public static volatile AppExecutors instance;

    @NonNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @NonNull
    public static final Executor backgroundExecutor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        public final String threadNameFormat = StringDecoder.decode("");
        public final AtomicInteger threadCount = new AtomicInteger(0);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(String.format(Locale.ENGLISH, threadNameFormat, threadCount.getAndIncrement()));
            return thread;
        }
    });

    @NonNull
    public static Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    @NonNull
    public static AppExecutors getInstance() {
        if (instance != null) {
            return instance;
        }

        // Rechecks inside the lock so that two threads racing past the first check still create
        // only one instance.
        synchronized (AppExecutors.class) {
            if (instance == null) {
                instance = new AppExecutors();
            }
        }

        return instance;
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void runOnNewThread(@NonNull Runnable command) {
        // Starts a new unpooled thread on each call, outside backgroundExecutor.
        new Thread(command).start();
    }

    public void runOnMainThread(@NonNull Runnable command) {
        // On the main thread the command runs synchronously before this method returns; on any
        // other thread it is posted with zero delay and runs later.
        if (isMainThread()) {
            command.run();
        } else {
            runDelayed(command, 0);
        }
    }

    public void runDelayed(@NonNull Runnable command, long delay) {
        // The delay is in milliseconds, and the command runs on the main looper's thread.
        mainHandler.postDelayed(command, delay);
    }
}
