/*
 * Checks crash capture in two ways. The first test installs a recording default handler and resets
 * cached state. It then initialises Npth and throws from a worker thread. It expects the same
 * throwable to reach the recording handler, and a stored report whose name has the LAUNCH type and
 * the current session id and whose text has the message. The second test builds an
 * ActivityStateTracker before Robolectric drives an Activity to resumed, then checks the tracker's
 * state and record count.
 */
package com.ralnevan.insight.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.runtime.anr.ActivityStateTracker;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashHandlerTest {

    @After
    public void tearDown() {
        // Clears whatever default handler this test or Npth.init left installed, so it does not
        // carry into later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void uncaughtExceptionIsRecordedAndPassedOn() throws Exception {
        final List<Throwable> passedOn = new ArrayList<>();
        // This must come before Npth.init; the test relies on the crash handler passing the
        // throwable on to it. Installing it afterwards would replace the crash handler, since
        // there is only one default handler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                passedOn.add(throwable);
            }
        });
        // Clearing the cached files path and the handler singleton makes Npth.init build them
        // again against this test's application.
        PathUtils.filesDirPath = null;
        CrashHandler.instance = null;
        Npth.init(RuntimeEnvironment.getApplication());

        final IllegalStateException error = new IllegalStateException("crash under test");
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw error;
            }
        });
        worker.start();
        // The timeout bounds the wait; if the thread never finishes, the assertions below fail
        // instead of the test hanging.
        worker.join(30000);

        assertEquals(1, passedOn.size());
        assertSame(error, passedOn.get(0));
        File report = null;
        File[] stored = PathUtils.getBaseDir(ApmInsight.getContext()).listFiles();
        // A match needs both the crash type name and this session's id in the file name; if
        // several match, the last one listed wins.
        for (File file : stored) {
            if (file.getName().contains(CrashType.LAUNCH.getName()) && file.getName().contains(ApmInsight.getSessionId())) {
                report = file;
            }
        }
        assertNotNull(report);
        assertTrue(FileUtils.readFileText(report).contains("crash under test"));
    }

    @Test
    public void theFirstActivityOfALaunchIsRecordedAsResumed() {
        // Built before the activity so that it can observe the lifecycle callbacks the activity
        // fires.
        ActivityStateTracker tracker = new ActivityStateTracker(RuntimeEnvironment.getApplication());
        // setup() drives the activity through create, start and resume.
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(tracker.isResumed());
        assertEquals(3, tracker.getRecordsJson().length());
    }
}
