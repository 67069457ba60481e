package app.store.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evronia.core.body.home.workout.jian032c.WorkoutFixture;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.drink.DrinkReminderActivity;
import com.ralnevan.collector.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import ads.loader.AdConfigResolver;
import ads.loader.AdSource;
import ads.loader.AdSourceSelector;
import ads.loader.InterstitialLoader2;
import app.ads.gate.AdFlags;
import app.ads.gate.BannerGate;

/** The app fetches its ad config from the config server at start; gates, units and scheduled units follow it. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigJobTest {

    @Test
    public void startLoadsTheServedConfig() throws Exception {
        // "" is the hidden key of the units' settings object; NOPE is a network name no code knows
        File file = File.createTempFile("config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), ("{\"gate_enabled\":true,\"ads_flag\":true,\"raw_list\":[\"MAX\",\"NOPE\"],\"flag_c\":true,"
                + "\"schedule_personalized\":true,\"schedule_frequency\":true,\"schedule_cooldown\":1,\"state_metered\":true,"
                + "\"\":{\"\":[{\"\":\"ADMOB\"}]}}").getBytes());
        ConfigServer server = new ConfigServer(0, file);
        server.start();
        System.setProperty(ConfigStore.URL_PROPERTY, server.getUrl());
        try {
            WorkoutFixture.startWithTraining();
            for (int i = 0; i < 500 && !AdFlags.isAdsEnabled(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.stop();
            System.clearProperty(ConfigStore.URL_PROPERTY);
        }
        assertTrue(BannerGate.canShowBanner());
        assertEquals(Arrays.asList(AdSource.ADMOB, AdSource.MAX), AdSourceSelector.fallbackLists.get(AdSource.ADMOB));
        assertEquals("ADMOB", AdConfigResolver.nextAdUnit("", AdSource.ADMOB.getKey()).getId());
        // the loaders read their unit type under the settings object's own hidden key: its text names no type
        assertNull(AdConfigResolver.nextAdUnit(InterstitialLoader2.configKey, AdSource.ADMOB.getKey()));

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(DrinkReminderActivity.getReminderClass().getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
