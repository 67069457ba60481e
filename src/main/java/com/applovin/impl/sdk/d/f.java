/*
 * Registers event keys so that each key is used once: a(key, persist) rejects an empty or already
 * registered key, adds it to u, builds an f, and also adds that f to w when persist is true. The
 * static block registers 22 keys, 20 kept in constants and two only reserved, and nine constants
 * go into w. b() exposes w itself, which g_2.b() walks to drop persistent counters.
 */
package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import text.StringDecoder;

public class f
{
    public static final Set<String> u = new HashSet<String>(32);
    /**
     * f does not override equals or hashCode, so w compares by identity; each persistent call adds
     * a distinct object.
     */
    public static final Set<f> w = new HashSet<f>(16);
    public static final f a;
    public static final f b;
    public static final f c_3;
    public static final f d;
    public static final f e;
    public static final f f;
    public static final f g;
    public static final f h;
    public static final f i_3;
    public static final f j;
    public static final f k;
    public static final f l;
    public static final f m;
    public static final f n;
    public static final f o;
    public static final f p;
    public static final f q;
    public static final f r;
    public static final f s;
    public static final f t;

    static
    {
        String out = StringDecoder.decode("");
        a = a(out);
        out = StringDecoder.decode("");
        b = a(out);
        out = StringDecoder.decode("");
        c_3 = a(out);
        out = StringDecoder.decode("");
        d = a(out);
        out = StringDecoder.decode("");
        e = a(out);
        out = StringDecoder.decode("");
        f = a(out);
        out = StringDecoder.decode("");
        g = a(out);
        out = StringDecoder.decode("");
        h = a(out);
        out = StringDecoder.decode("");
        // First persistent entry; i_3, j, k, l, n, q, r, s and t take persist true, nine in all,
        // against 11 that do not.
        i_3 = a(out, true);
        out = StringDecoder.decode("");
        j = a(out, true);
        out = StringDecoder.decode("");
        k = a(out, true);
        out = StringDecoder.decode("");
        l = a(out, true);
        out = StringDecoder.decode("");
        m = a(out);
        out = StringDecoder.decode("");
        n = a(out, true);
        out = StringDecoder.decode("");
        o = a(out);
        out = StringDecoder.decode("");
        p = a(out);
        out = StringDecoder.decode("");
        q = a(out, true);
        out = StringDecoder.decode("");
        r = a(out, true);
        out = StringDecoder.decode("");
        s = a(out, true);
        out = StringDecoder.decode("");
        t = a(out, true);
        // These keys are only registered so that their names stay reserved.
        out = StringDecoder.decode("");
        a(out);
        out = StringDecoder.decode("");
        a(out);
    }

    public static Set<f> b() {
        return w;
    }

    public String a() {
        return v;
    }

    /**
     * Same as a(key, false): the key is reserved but the event stays out of w.
     */
    public static f a(String key) {
        return a(key, false);
    }

    public static f a(String key, boolean persist)
    {
        if (TextUtils.isEmpty(key)) {
            String out = StringDecoder.decode("");
            throw new IllegalArgumentException(out);
        }

        // Each key may only be registered once.
        if (u.contains(key)) {
            String out = StringDecoder.decode("");
            throw new IllegalArgumentException(out + key);
        }

        // Reached only after both checks, so a rejected key is added to neither u nor w.
        u.add(key);
        f trackedEvent = new f(key);
        if (persist) {
            w.add(trackedEvent);
        }
        return trackedEvent;
    }

    /**
     * Direct construction touches neither u nor w, so it bypasses the uniqueness check.
     */
    public f(String eventId) {
        this.v = eventId;
    }
    public final String v;
}
