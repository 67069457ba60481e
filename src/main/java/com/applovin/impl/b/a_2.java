/*
 * Keeps three Boolean preferences, each paired with a text label in a holder object (a_4 with key
 * d.o, b with d.n, c_3 with d.p). The setters for each key all go through the shared a(d, Boolean,
 * Context) helper. a(Context) renders the three holders as text, in the order a_4, b, c_3. Without
 * a Context, reads return null and writes return false, each after a y.j call.
 */
package com.applovin.impl.b;

import android.content.Context;

import com.applovin.impl.sdk.prefs.d;
import com.applovin.impl.sdk.prefs.e;
import com.applovin.impl.sdk.y;

import text.StringDecoder;

public class a_2 {
    public static final a a_4 = new a(StringDecoder.decode(""), d.o);
    public static final a b = new a(StringDecoder.decode(""), d.n);
    public static final a c_3 = new a(StringDecoder.decode(""), d.p);

    /**
     * The getters return the same static holders on every call, so callers share one instance per
     * key.
     */
    public static a a() {
        return a_4;
    }

    public static a b() {
        return b;
    }

    public static a c() {
        return c_3;
    }

    /**
     * Each setter boxes the flag with Boolean.valueOf and passes its own key: d.o matches holder
     * a_4, d.n matches b, and d.p matches c_3.
     */
    public static boolean a(boolean value, Context context) {
        return a(d.o, Boolean.valueOf(value), context);
    }

    public static boolean b(boolean value, Context context) {
        return a(d.n, Boolean.valueOf(value), context);
    }

    public static boolean c(boolean value, Context context) {
        return a(d.p, Boolean.valueOf(value), context);
    }

    public static String a(Context context) {
        // Each of the three segments starts with a newline, so a non-empty result always begins
        // with "\n".
        return a(a_2.a_4, context) + a(a_2.b, context) + a(a_2.c_3, context);
    }

    public static String a(a consentPreference, Context context) {
        // A line is produced even when nothing is stored or the context is null, because
        // b(Context) supplies fallback text.
        return "\n" + consentPreference.a() + StringDecoder.decode("") + consentPreference.b(context);
    }

    // Stores the flag and returns true when it had no value before or the value changed
    public static boolean a(d<Boolean> preferenceKey, Boolean bool, Context context) {
        if (context == null) {
            y.j(StringDecoder.decode(""), StringDecoder.decode("") + preferenceKey);
            return false;
        } else {
            // The old value is read before e.a runs, so the comparison sees the state before this
            // write.
            Boolean fromContext = e.b(preferenceKey, null, context);
            e.a(preferenceKey, bool, context);
            // A missing prior value always counts as a change, so the first write for a key
            // returns true.
            if (fromContext == null || fromContext != bool) {
                return true;
            }
            return false;
        }
    }

    public static class a {
        public final String a;
        public final d<Boolean> b;

        public a(String key, d<Boolean> preferenceKey) {
            this.a = key;
            this.b = preferenceKey;
        }

        public static String a(a consentPreference) {
            return consentPreference.a;
        }

        public String a() {
            return this.a;
        }

        /**
         * With a null context, e.b is never called.
         */
        public Boolean a(Context context) {
            if (context != null) {
                return e.b(this.b, null, context);
            }
            y.j(StringDecoder.decode(""), StringDecoder.decode("") + this.b);
            return null;
        }

        public String b(Context context) {
            Boolean value = a(context);
            // A null result, from a missing value or a null context, becomes the decoded fallback
            // string instead of "null".
            return value != null ? value.toString() : StringDecoder.decode("");
        }
    }
}
