/*
 * Starts a ConfigServer and stops it at once, so its URL reaches nothing, and sets that URL as the
 * config property. It applies a stored config with ads_flag true, then fetches. The flag is still
 * set afterwards, so a failed fetch keeps the applied copy. The property is cleared in finally so
 * later tests do not pick up the dead URL.
 */
package app.store.config;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnevan.collector.ConfigServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

// A server that can't be reached leaves the stored config in place.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigStoreTest {

    @Test
    public void unreachableServerKeepsTheStoredCopy() throws Exception {
        // The file is never served, as the server is stopped before any fetch.
        ConfigServer server = new ConfigServer(0, new File("config.json"));
        System.setProperty(ConfigStore.URL_PROPERTY, server.getUrl());
        server.stop();
        try {
            ConfigStore store = new ConfigStore(RuntimeEnvironment.getApplication());
            store.apply(new JSONObject("{\"ads_flag\":true}"));
            store.fetch();
            assertTrue(store.isAdsFlagSet());
        } finally {
            System.clearProperty(ConfigStore.URL_PROPERTY);
        }
    }
}
