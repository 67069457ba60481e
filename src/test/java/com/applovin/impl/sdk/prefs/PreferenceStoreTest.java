/*
 * Stores a String, a Long and a Set through PreferenceStore under three keys and reads each back
 * with a default. It then removes the String key and expects the null default in its place, with
 * the static context set to the Robolectric application.
 */
package com.applovin.impl.sdk.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.applovin.impl.sdk.AppSdk;
import com.applovin.impl.sdk.o_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceStoreTest {

    @Test
    public void storedValuesReadBackAndRemove() {
        o_2.context = RuntimeEnvironment.getApplication();
        PreferenceStore store = new PreferenceStore(new AppSdk());
        PreferenceKey<String> name = new PreferenceKey<>("test_name", String.class);
        PreferenceKey<Long> stamp = new PreferenceKey<>("test_stamp", Long.class);
        // The raw Set class is the key type, and the read-back value compares equal to any Set
        // with the same elements.
        PreferenceKey<Set> tags = new PreferenceKey<>("test_tags", Set.class);

        store.put(name, "workout");
        store.put(stamp, 42L);
        store.put(tags, Collections.singleton("core"));

        assertEquals("workout", store.get(name, null));
        // 42L is boxed to Long for the Long key; the 0L default would come back only if the stored
        // value were missing.
        assertEquals(Long.valueOf(42L), store.get(stamp, 0L));
        assertEquals(Collections.singleton("core"), store.get(tags, null));

        store.remove(name);
        // After remove, get falls back to the default it is given, here null.
        assertNull(store.get(name, null));
    }
}
