/*
 * Holds one item's access level and three stored values: a state f read as one digit of a per-id
 * string, and two booleans read from shared strings at position a.l - 1. The constructor loads all
 * three from the default preferences, and c later replaces them through the same a, b and c
 * setters. a(boolean, boolean) combines the level, f, both booleans and the group's two flags into
 * one yes/no answer.
 */
package com.applovin.impl.b.b;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.applovin.impl.sdk.prefs.e;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import text.StringDecoder;

public class d {
    public final b.b_2 a;
    public final int c_3;
    public final b.e b_3;
    public b.c f;
    public boolean d_3;
    public boolean e_3;

    public d(b.b_2 purpose, int index, b.e accessLevel) {
        this.a = purpose;
        this.c_3 = index;
        this.b_3 = accessLevel;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(o_2.au());
        String valueEncoded = e.a(StringDecoder.decode("") + purpose.l, null, String.class, sharedPreferences);
        String adsAllowedEnabled = e.a(com.applovin.impl.sdk.c.d.C.a(), null, String.class, sharedPreferences);
        String analyticsAllowedEnabled = e.a(com.applovin.impl.sdk.c.d.D.a(), null, String.class, sharedPreferences);

        a(valueEncoded);
        b(adsAllowedEnabled);
        c(analyticsAllowedEnabled);
    }

    public boolean a(boolean groupAdsAllowed, boolean groupAnalyticsAllowed) {
        // Level b.e.a always allows; for any other level, a state f in that level's e set denies
        // outright.
        if (b_3 == b.e.a) {
            return true;
        }

        if (b_3.e.contains(f)) {
            return false;
        }

        // Level b.e.d can pass on either path, b.e.b_3 only on this one and b.e.c_3 only on the
        // next, and each path needs both the group flag and this item's own flag.
        boolean isAdsTypeMatching = b_3 == b.e.b_3 || b_3 == b.e.d;
        if (groupAdsAllowed && isAdsTypeMatching && d_3) {
            return true;
        }

        boolean isAnalyticsTypeMatching = b_3 == b.e.c_3 || b_3 == b.e.d;
        return groupAnalyticsAllowed && isAnalyticsTypeMatching && e_3;
    }

    public b.b_2 d() {
        return a;
    }

    public boolean a() {
        return d_3;
    }

    public boolean b() {
        return e_3;
    }

    public b.e e() {
        return b_3;
    }

    public void b(String value) {
        // The position a.l - 1 differs from item to item, unlike c_3, so each item passes b.a its
        // own position within the same shared string.
        d_3 = b.a(value, a.l - 1);
    }

    public void c(String value) {
        e_3 = b.a(value, a.l - 1);
    }

    // Reads the digit at this item's position in the stored string.
    public void a(String value) {
        // A null string or one shorter than c_3 gives b.c.d: with c_3 at 755, a 754-character
        // string is too short, while a 755-character string has its last character read.
        if (value == null || c_3 > value.length()) {
            f = b.c.d;
            return;
        }

        String valueChar = String.valueOf(value.charAt(c_3 - 1));
        // A character that is not a digit leaves f unchanged.
        if (StringUtils.isNumeric(valueChar)) {
            f = b.c.a(Integer.parseInt(valueChar));
        }
    }

    public void c() {
        d_3 = false;
        e_3 = false;
        f = b.c.d;
    }
}
