/*
 * Holds three stored values and a list of c groups, and keeps both in step with the app's default
 * SharedPreferences. The constructor registers this object as a change listener, loads the three
 * values and builds a single group from the fixed JSON made by f(). onSharedPreferenceChanged
 * sends each changed key either to one of the three fields or to every group, and a null key wipes
 * everything through g(). Getters expose the fields and the groups, and b() renders the three
 * values as text.
 */
package com.applovin.impl.b.b;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.prefs.e;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.y;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final o_2 a;
    /**
     * Groups that receive forwarded preference updates; the constructor adds one, and e() hands
     * out this same list rather than a copy.
     */
    public final List<c> e_3 = new ArrayList<>();
    @Nullable
    public Integer c_3;
    @Nullable
    public Integer b_3;
    @Nullable
    public String d_3;

    public a(o_2 appSdk) {
        a = appSdk;
        e preferenceStore = a.N();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(o_2.au());
        // Registration happens before the reads below, so a change made after this point reaches
        // onSharedPreferenceChanged.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        b_3 = preferenceStore.b(com.applovin.impl.sdk.c.d.w, null, sharedPreferences);
        d_3 = preferenceStore.b(com.applovin.impl.sdk.c.d.x, null, sharedPreferences);
        c_3 = e.a(com.applovin.impl.sdk.c.d.y.a(), null, Integer.class, sharedPreferences);
        // The group is built last, and its own constructor reads its stored strings, so it starts
        // in step with the stored state.
        e_3.add(new c(f()));
    }

    /**
     * Builds the JSON that becomes the only group: one int (755), one string and six integer
     * lists, the same counts of each kind that c's constructor reads. If any put throws
     * JSONException, an empty object is returned and c falls back to its defaults of -1, an empty
     * string and empty lists.
     */
    private JSONObject f() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), 755);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), CollectionUtils.toJSONArray(Arrays.asList(1, 3, 4)));
            json.put(StringDecoder.decode(""), CollectionUtils.toJSONArray(Arrays.asList(2, 7, 9, 10)));
            json.put(StringDecoder.decode(""), CollectionUtils.toJSONArray(Arrays.asList(2, 7, 9, 10)));
            json.put(StringDecoder.decode(""), CollectionUtils.toJSONArray(Arrays.asList(1, 2, 3, 4, 7, 9, 10)));
            json.put(StringDecoder.decode(""), CollectionUtils.toJSONArray(Arrays.asList(1, 2, 7, 9, 10)));
            json.put(StringDecoder.decode(""), CollectionUtils.toJSONArray(Arrays.asList(2, 7, 9, 10)));
            return json;
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    /**
     * Sets the three values to null and resets every group's flags and per-item state, without
     * reading the preferences again.
     */
    private void g() {
        b_3 = null;
        c_3 = null;
        d_3 = null;
        for (c group : e_3) {
            group.b();
        }
    }

    /**
     * Maps each of seventeen listed ids to a fixed string; a null input or any unlisted id gives
     * null.
     */
    @Nullable
    private String a(@Nullable Integer regionId) {
        if (regionId == null) {
            return null;
        }

        switch (regionId) {
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            case 10:
                return StringDecoder.decode("");
            case 21:
                return StringDecoder.decode("");
            case 28:
                return StringDecoder.decode("");
            case 31:
                return StringDecoder.decode("");
            case 76:
                return StringDecoder.decode("");
            case 90:
                return StringDecoder.decode("");
            case 123:
                return StringDecoder.decode("");
            case 300:
                return StringDecoder.decode("");
            case 303:
                return StringDecoder.decode("");
            case 306:
                return StringDecoder.decode("");
            case 309:
                return StringDecoder.decode("");
            case 348:
                return StringDecoder.decode("");
        }

        return null;
    }

    @Nullable
    public String a() {
        // Resolves the stored b_3 through the mapping above, so the result is null whenever b_3 is
        // unset or not listed.
        return a(this.b_3);
    }

    private String a(String label, String value) {
        // Every line starts with a newline, so the text built by b() begins with a line break.
        return "\n" + label + StringDecoder.decode("") + value;
    }

    public String b() {
        // Null values are not skipped: a null from a() or d_3 is concatenated as the word null,
        // and String.valueOf gives the same for an unset c_3.
        return a(StringDecoder.decode(""), a()) +
                a(StringDecoder.decode(""), d_3) +
                a(StringDecoder.decode(""), String.valueOf(c_3));
    }

    @Nullable
    public Integer c() {
        return c_3;
    }

    @Nullable
    public String d() {
        return d_3;
    }

    public List<c> e() {
        return e_3;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, @Nullable String key) {
        String logValue;

        // A null key means the preferences were cleared, so after an optional log line everything
        // is reset and the method returns before the final log and the a.k() call.
        if (key == null) {
            a.F();
            if (y.a()) {
                a.F().b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            g();
            return;
        } else if (key.equals(com.applovin.impl.sdk.c.d.w.a())) {
            // The assignment inside String.valueOf stores the freshly read value in b_3 and also
            // produces the text that is logged; c_3 below works the same way.
            logValue = String.valueOf(b_3 = e.a(key, null, Integer.class, sharedPreferences));
        } else if (key.equals(com.applovin.impl.sdk.c.d.y.a())) {
            logValue = String.valueOf(c_3 = e.a(key, null, Integer.class, sharedPreferences));
        } else if (key.equals(com.applovin.impl.sdk.c.d.x.a())) {
            d_3 = logValue = e.a(key, null, String.class, sharedPreferences);
        } else if (key.equals(com.applovin.impl.sdk.c.d.A.a())) {
            // Keys A to D are not kept here but forwarded to every group: A and B set the group's
            // two flags, while C and D set a flag on every item of the group.
            logValue = e.a(key, null, String.class, sharedPreferences);
            for (c group : e_3) {
                group.a(logValue);
            }
        } else if (key.equals(com.applovin.impl.sdk.c.d.B.a())) {
            logValue = e.a(key, null, String.class, sharedPreferences);
            for (c group : e_3) {
                group.b(logValue);
            }
        } else if (key.equals(com.applovin.impl.sdk.c.d.C.a())) {
            logValue = e.a(key, null, String.class, sharedPreferences);
            for (c group : e_3) {
                group.c(logValue);
            }
        } else if (key.equals(com.applovin.impl.sdk.c.d.D.a())) {
            logValue = e.a(key, null, String.class, sharedPreferences);
            for (c group : e_3) {
                group.d(logValue);
            }
        } else if (key.contains(StringDecoder.decode(""))) {
            logValue = e.a(key, null, String.class, sharedPreferences);
            String index = key.replace(StringDecoder.decode(""), "");
            if (StringUtils.isNumeric(index)) {
                int indexInt = Integer.parseInt(index);
                // Out-of-range or non-numeric remainders update nothing but still reach the log
                // and the a.k() call below.
                if (b.b_2.a.l <= indexInt && indexInt <= b.b_2.values().length) {
                    for (c group : e_3) {
                        group.a(indexInt, logValue);
                    }
                }
            }
        } else {
            // Unrelated keys stop here, so only keys this class handles lead to the log and the
            // a.k() call.
            return;
        }

        a.F();
        if (y.a()) {
            a.F().b(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + logValue);
        }
        // Called once per handled key, after the fields or groups have been updated.
        a.k();
    }
}
