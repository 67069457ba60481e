/*
 * Tests that ReportStore.saveJavaReport writes a report file and uploads it to the address in the
 * Environment2.URL_PROPERTY system property. Each test starts a local CollectorServer backed by a
 * temporary folder. On success the call returns true, deletes the file, and the collector holds
 * one body with the message. With the server stopped, the call returns false and the file stays. A
 * last test runs CrashUploader without a network and checks that cached ReportQueue entries
 * survive a flush.
 */
package com.ralnevan.insight.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnevan.collector.CollectorServer;
import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.entity.CrashInfo;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.PathUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportStoreUploadTest {
    /**
     * Gives each test a fresh folder in which the collector stores the bodies it receives.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CollectorServer collector;
    private File report;

    @Before
    public void setUp() throws Exception {
        // Cached statics are reset so that init and getInstance recreate paths and the store
        // against this test's application.
        PathUtils.filesDirPath = null;
        ApmInsight.init(RuntimeEnvironment.getApplication());
        ReportStore.instance = null;
        // Port 0 is the usual request for any free port, which is why the tests read the address
        // back through getUrl.
        collector = new CollectorServer(0, folder.newFolder());
        collector.start();
        // The expected file name comes from the SDK start time, not from the timestamp passed to
        // saveJavaReport.
        report = new File(PathUtils.getBaseDir(ApmInsight.getContext()), PathUtils.getPrefixedPath(ApmInsight.getStartTime()));
    }

    @After
    public void tearDown() {
        collector.stop();
        // Clearing the property stops later tests from sending to this test's stopped server.
        System.clearProperty(Environment2.URL_PROPERTY);
    }

    @Test
    public void storedReportIsUploadedAndRemoved() throws Exception {
        System.setProperty(Environment2.URL_PROPERTY, collector.getUrl());

        boolean sent = ReportStore.getInstance().saveJavaReport(System.currentTimeMillis(), new JSONObject().put("message", "boom"));

        assertTrue(sent);
        assertFalse(report.exists());
        assertEquals(1, collector.getReceived().size());
        assertTrue(FileUtils.readFileText(collector.getReceived().get(0)).contains("boom"));
    }

    @Test
    public void storedReportIsKeptWhenUploadFails() throws Exception {
        // The URL is read before stopping, so the property names an address where nothing listens
        // and the upload fails.
        String url = collector.getUrl();
        collector.stop();
        System.setProperty(Environment2.URL_PROPERTY, url);

        boolean sent = ReportStore.getInstance().saveJavaReport(System.currentTimeMillis(), new JSONObject().put("message", "boom"));

        assertFalse(sent);
        assertTrue(report.exists());
        assertEquals(0, collector.getReceived().size());
    }

    @Test
    public void withoutANetworkTheUploaderStopsAndCachedEventsWaitForTheLimits() throws Exception {
        // the connectivity service is named by a hidden string, so no network is ever found
        CrashUploader uploader = new CrashUploader(RuntimeEnvironment.getApplication());
        // The uploader's groups are replaced with a map holding only a "launch" group.
        uploader.groups = new HashMap<>();
        uploader.groups.put("launch", new CrashUploader.CrashGroup("launch"));
        CrashUploader.runUploadAll(uploader);
        assertTrue(uploader.isFinished());

        Object owner = new Object();
        // The first frame of a fresh Throwable is this test method's own frame.
        ReportQueue.addToCache(owner, CrashInfo.create(new Throwable().getStackTrace()[0], "trace", "java", "main", false, "tag", "error"));
        ReportQueue.flushCachedQueues();
        // With no network found, the flush leaves the owner's cached queue in place.
        assertTrue(ReportQueue.getCachedQueues().containsKey(owner));
    }
}
