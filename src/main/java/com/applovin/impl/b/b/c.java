/*
 * Holds one group built from JSON: an int, a string, three integer lists for the group-wide
 * decision, and one d item per b.b_2 value with an access level taken from three more lists. The
 * two group flags f and g come from stored strings at position a_4 - 1. Each item's a(f, g) answer
 * feeds both the per-index query d(int) and the group-wide result of a(). Items are found by index
 * through e(int), and the update methods are called from the preference listener in a.java.
 */
package com.applovin.impl.b.b;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.prefs.e;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class c {
    /**
     * Defaults to -1 when missing; it is also passed to every item as its character position, so
     * all items read the same position of their own stored strings.
     */
    public final int a_4;
    public final String b_3;
    /**
     * One entry per b.b_2 value in values() order, so its size equals values().length.
     */
    public final List<d> h = new ArrayList<>();
    public final List<Integer> c_3;
    public final List<Integer> d_3;
    public final List<Integer> e_3;
    public boolean f;
    public boolean g;

    public c(JSONObject jsonObject) {
        this.a_4 = JsonUtils.getInt(jsonObject, StringDecoder.decode(""), -1);
        this.b_3 = JsonUtils.getString(jsonObject, StringDecoder.decode(""), "");
        this.c_3 = JsonUtils.getIntegerList(jsonObject, StringDecoder.decode(""), new ArrayList<Integer>());
        this.d_3 = JsonUtils.getIntegerList(jsonObject, StringDecoder.decode(""), new ArrayList<Integer>());
        this.e_3 = JsonUtils.getIntegerList(jsonObject, StringDecoder.decode(""), new ArrayList<Integer>());

        List<Integer> legalIds = JsonUtils.getIntegerList(jsonObject, StringDecoder.decode(""), new ArrayList<Integer>());
        List<Integer> leadIds = JsonUtils.getIntegerList(jsonObject, StringDecoder.decode(""), new ArrayList<Integer>());
        List<Integer> flexibleIds = JsonUtils.getIntegerList(jsonObject, StringDecoder.decode(""), new ArrayList<Integer>());

        // The first match wins, in the order flexibleIds, legalIds, leadIds, so an id in several
        // lists gets the earliest one; an id in none keeps b.e.a, which d.a(boolean, boolean)
        // always treats as allowed.
        for (b.b_2 purpose : b.b_2.values()) {
            b.e accessLevel = b.e.a;
            if (flexibleIds.contains(purpose.l)) {
                accessLevel = b.e.d;
            } else if (legalIds.contains(purpose.l)) {
                accessLevel = b.e.b_3;
            } else if (leadIds.contains(purpose.l)) {
                accessLevel = b.e.c_3;
            }

            h.add(new d(purpose, a_4, accessLevel));
        }

        // The A and B strings are loaded now so the flags start from stored state rather than
        // false; later changes arrive through the same a(String) and b(String) from the listener
        // in a.java.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(o_2.au());
        String adsAllowedEnabled = e.a(com.applovin.impl.sdk.c.d.A.a(), null, String.class, sharedPreferences);
        String analyticsAllowedEnabled = e.a(com.applovin.impl.sdk.c.d.B.a(), null, String.class, sharedPreferences);
        a(adsAllowedEnabled);
        b(analyticsAllowedEnabled);
    }

    /**
     * e_3 is checked before d_3 and d_3 before c_3, so an index in several lists gets the e_3
     * result; a() tries the lists in the reverse order.
     */
    public b.a a(int index) {
        if (e_3.contains(index)) {
            return b.a.c_3;
        } else if (d_3.contains(index)) {
            return b.a.b_3;
        } else if (c_3.contains(index)) {
            return b.a.a;
        }

        return b.a.d;
    }

    /**
     * Collects the ids of items allowed under the current f and g, then returns the first list
     * they fully cover, trying c_3, then d_3, then e_3. An empty list is always covered, so an
     * empty c_3 gives b.a.a. If c_3 is [1, 3, 4] and only items 1 and 3 are allowed, c_3 fails and
     * d_3 is tried next.
     */
    public b.a a() {
        List<Integer> allowedIds = new ArrayList<>();
        for (d item : h) {
            if (item.a(f, g)) {
                allowedIds.add(item.d().l);
            }
        }

        if (allowedIds.containsAll(c_3)) {
            return b.a.a;
        } else if (allowedIds.containsAll(d_3)) {
            return b.a.b_3;
        } else if (allowedIds.containsAll(e_3)) {
            return b.a.c_3;
        }

        return b.a.d;
    }

    public b.e b(int index) {
        d item = e(index);
        if (item != null) {
            return item.e();
        }

        // An out-of-range index gets b.e.a, the same level an item gets when no list names it.
        return b.e.a;
    }

    public String c() {
        return b_3;
    }

    public boolean d() {
        return f;
    }

    public boolean e() {
        return g;
    }

    public b.d c(int index) {
        d item = e(index);
        if (item != null) {
            return b.d.a(item.a(), item.b());
        }

        return b.d.d;
    }

    public boolean d(int index) {
        d item = e(index);
        if (item != null) {
            return item.a(f, g);
        }

        // An out-of-range index gives false here, while b(int) returns b.e.a, which items treat as
        // allowed.
        return false;
    }

    @Nullable
    public d e(int index) {
        // Index i is read from list position i - 1, which relies on h being filled in values()
        // order; out of range gives null, and every caller here checks for null.
        if (b.b_2.a.l <= index && index <= b.b_2.values().length) {
            return h.get(index - 1);
        }

        return null;
    }

    public void a(String value) {
        f = b.a(value, a_4 - 1);
    }

    public void b(String value) {
        g = b.a(value, a_4 - 1);
    }

    public void c(String value) {
        for (d item : h) {
            item.b(value);
        }
    }

    public void d(String value) {
        for (d item : h) {
            item.c(value);
        }
    }

    public void a(int index, String value) {
        d item = e(index);
        if (item != null) {
            item.a(value);
        }
    }

    /**
     * Items lose their flags and set f to b.c.d, the same state a null stored string gives.
     */
    public void b() {
        f = false;
        g = false;
        for (d item : h) {
            item.c();
        }
    }
}
