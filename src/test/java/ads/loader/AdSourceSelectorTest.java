package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.store.config.ConfigStore;

// Network choice: the fallback order each network gets from the remote list and flags, and the forced pick.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSourceSelectorTest {

    @Before
    public void setUp() {
        AdsInitializer.appContext = RuntimeEnvironment.getApplication();
        ConfigStore.instance = null;
        AdSourceSelector.fallbackLists.clear();
    }

    @After
    public void tearDown() {
        AdTestMode.forceBanner = false;
    }

    @Test
    public void fallbackOrderFollowsTheRemoteListForFlaggedNetworks() throws Exception {
        ConfigStore.getInstance(AdsInitializer.appContext).apply(new JSONObject(
                "{\"raw_list\":[\"MAX\",\"ADMOB\",\"UNKNOWN\",\"FACEBOOK\"],\"flag_c\":true}"));
        AdSourceSelector.refreshCache();

        // ADMOB's flag is on: it comes first, then the others in the remote order (unknown names dropped)
        assertEquals(Arrays.asList(AdSource.ADMOB, AdSource.MAX, AdSource.FACEBOOK),
                AdSourceSelector.fallbackLists.get(AdSource.ADMOB));
        // FACEBOOK's flag is off: no fallback
        assertEquals(Arrays.asList(AdSource.FACEBOOK), AdSourceSelector.fallbackLists.get(AdSource.FACEBOOK));
    }

    @Test
    public void withoutWeightsNothingIsPickedUnlessANetworkIsForced() {
        assertTrue(AdSourceSelector.pickList("").isEmpty());

        AdTestMode.forceBanner = true;
        assertEquals(Arrays.asList(AdSource.FACEBOOK), AdSourceSelector.pickList(""));
    }
}
