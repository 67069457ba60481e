/*
 * Keeps a static registry of unique name/value pairs: factory a(name, value) rejects an empty
 * name, a name already in F, or an empty value, then records the name in F and returns a new b.
 * The static block runs 36 registrations in order, seven whose results are discarded and 29 kept
 * in constants a to z and A to C. If any decoded name is empty or repeats, the exception escapes
 * the static block and the class fails to initialize. Instances carry the name in D and the value
 * in E.
 */
package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import text.StringDecoder;

public class b
{
    /**
     * Initial capacity is 32, but the static block adds 36 names, so the set grows during class
     * setup.
     */
    public static final Set<String> F = new HashSet<String>(32);
    public static final b a;
    public static final b b;
    public static final b c_3;
    public static final b d;
    public static final b e;
    public static final b f;
    public static final b g;
    public static final b h;
    public static final b i_3;
    public static final b j;
    public static final b k;
    public static final b l;
    public static final b m;
    public static final b n;
    public static final b o;
    public static final b p;
    public static final b q;
    public static final b r;
    public static final b s;
    public static final b t;
    public static final b u;
    public static final b v;
    public static final b w;
    public static final b x;
    public static final b y;
    public static final b z;
    public static final b A;
    public static final b B;
    public static final b C;

    /**
     * F is ready before this block because static field initializers and static blocks run in
     * textual order, so every a(...) call here can consult it.
     */
    static
    {
        // These keys are only registered so that their names stay reserved.
        String out = StringDecoder.decode("");
        String out2 = StringDecoder.decode("");
        a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        // Assignments follow field order, a through z then A, B and C, which is also the order
        // these names enter F.
        a = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        b = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        c_3 = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        d = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        e = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        f = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        g = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        h = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        i_3 = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        j = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        k = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        l = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        m = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        n = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        o = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        p = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        q = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        r = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        s = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        t = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        u = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        v = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        w = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        x = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        y = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        z = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        A = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        B = a(out, out2);
        out = StringDecoder.decode("");
        out2 = StringDecoder.decode("");
        C = a(out, out2);
    }

    /**
     * Checks run in a fixed order: empty name, duplicate name, empty value; the first failing
     * check throws IllegalArgumentException and later checks are skipped.
     */
    public static b a(String name, String value)
    {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        // Each name may only be registered once.
        if (F.contains(name)) {
            // The message is a decoded prefix followed by the rejected name, so registering a name
            // twice puts that name at the end of the text.
            throw new IllegalArgumentException(StringDecoder.decode("") + name);
        }

        // Because this runs after the duplicate test, a repeated name paired with an empty value
        // is reported as a duplicate.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        // The name is recorded only once all checks pass, so a rejected call leaves F unchanged
        // and the name still free.
        F.add(name);
        return new b(name, value);
    }
    /**
     * Calling this constructor directly skips every check and does not add the name to F, so
     * uniqueness holds only for instances made through a(name, value).
     */
    public b(String name, String value)
    {
        this.D = name;
        this.E = value;
    }
    public final String D;
    public final String E;
}
