/*
 * Declares a fixed set of typed settings as static constants, each made by b.a from a key and a
 * default value whose Java type (String, Long, Integer or Boolean) becomes the setting's type. The
 * settings store in c.java reads settings through b.c() when loading, saving and merging values,
 * after its constructor forces this class to initialise. In that class the default's class decides
 * how stored and JSON values are read back. Apart from the constants the class holds no state.
 */
package com.applovin.impl.sdk.c;

import com.applovin.impl.sdk.utils.w;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import text.StringDecoder;

public class a<T> extends b<T> {

    public static final b<String> a = b.a(StringDecoder.decode(""), "");
    /**
     * Durations built with TimeUnit are in milliseconds: 5 seconds gives 5000L.
     */
    public static final b<Long> b_4 = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(5));
    public static final b<String> c_4 = b.a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<String> d = b.a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<Long> e = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(2));
    public static final b<Long> f = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(5));
    public static final b<Long> g = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(7));
    public static final b<Boolean> h = b.a(StringDecoder.decode(""), Boolean.TRUE);
    public static final b<String> i_3 = b.a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<Long> j = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(30));
    public static final b<Long> k = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(10));
    public static final b<Long> l = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(30));
    public static final b<Long> m = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(30));
    public static final b<String> n = b.a(StringDecoder.decode(""), StringDecoder.decode(""));
    /**
     * The 0L literal keeps the type Long, so a JSON value for this key is read with getLong rather
     * than getInt.
     */
    public static final b<Long> o = b.a(StringDecoder.decode(""), 0L);
    public static final b<Boolean> p = b.a(StringDecoder.decode(""), Boolean.TRUE);
    public static final b<Boolean> q = b.a(StringDecoder.decode(""), Boolean.TRUE);
    public static final b<Boolean> r = b.a(StringDecoder.decode(""), Boolean.FALSE);
    public static final b<Boolean> s = b.a(StringDecoder.decode(""), Boolean.FALSE);
    public static final b<Boolean> t = b.a(StringDecoder.decode(""), Boolean.FALSE);
    /**
     * Plain literals such as 600L carry no unit conversion; the value is used exactly as written.
     */
    public static final b<Long> u = b.a(StringDecoder.decode(""), 600L);
    public static final b<Boolean> v = b.a(StringDecoder.decode(""), Boolean.FALSE);
    public static final b<Long> w_2 = b.a(StringDecoder.decode(""), 500L);
    public static final b<Long> x = b.a(StringDecoder.decode(""), 246L);
    public static final b<Boolean> y = b.a(StringDecoder.decode(""), Boolean.TRUE);
    public static final b<Boolean> z = b.a(StringDecoder.decode(""), Boolean.TRUE);
    public static final b<Boolean> A = b.a(StringDecoder.decode(""), Boolean.FALSE);
    public static final b<Boolean> B = b.a(StringDecoder.decode(""), Boolean.FALSE);
    /**
     * 4 hours converts to 4 × 3,600,000 = 14,400,000 ms.
     */
    public static final b<Long> C = b.a(StringDecoder.decode(""), TimeUnit.HOURS.toMillis(4));
    public static final b<Long> D = b.a(StringDecoder.decode(""), TimeUnit.HOURS.toMillis(4));
    public static final b<Boolean> E = b.a(StringDecoder.decode(""), Boolean.TRUE);
    /**
     * -1L is a Long like the duration defaults, so it is loaded and parsed on the Long path.
     */
    public static final b<Long> F = b.a(StringDecoder.decode(""), -1L);
    public static final b<Long> G = b.a(StringDecoder.decode(""), -1L);
    public static final b<Boolean> H = b.a(StringDecoder.decode(""), Boolean.FALSE);
    public static final b<Long> I = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1));
    public static final b<Boolean> J = b.a(StringDecoder.decode(""), Boolean.FALSE);
    /**
     * An Integer default, not Long: JSON values for this key are read with getInt and cached as
     * Integer.
     */
    public static final b<Integer> K = b.a(StringDecoder.decode(""), 2);
    public static final b<String> L = b.a(StringDecoder.decode(""), "");
    public static final b<String> M = b.a(StringDecoder.decode(""), "");
    public static final b<Integer> N = b.a(StringDecoder.decode(""), -1);
    public static final b<String> O = b.a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<Boolean> P = b.a(StringDecoder.decode(""), Boolean.FALSE);
    public static final b<Boolean> Q = b.a(StringDecoder.decode(""), Boolean.TRUE);
    public static final b<Boolean> R = b.a(StringDecoder.decode(""), Boolean.TRUE);
    public static final b<Boolean> S = b.a(StringDecoder.decode(""), Boolean.TRUE);
    public static final b<Boolean> T = b.a(StringDecoder.decode(""), Boolean.TRUE);
    public static final b<Boolean> U = b.a(StringDecoder.decode(""), Boolean.FALSE);
    /**
     * The default here is the Boolean that w.b returns for this list, computed once when the class
     * initialises rather than given as a literal.
     */
    public static final b<Boolean> V = b.a(StringDecoder.decode(""), w.b(Arrays.asList(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""))));
    public static final b<String> W = b.a(StringDecoder.decode(""), "");
    public static final b<Long> X = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(30));
    public static final b<Long> Y = b.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(30));
    /**
     * Unlike the neighbouring durations this converts to seconds, so the default is 60L, not
     * 60000L.
     */
    public static final b<Long> Z = b.a(StringDecoder.decode(""), TimeUnit.MINUTES.toSeconds(1));
    public static final b<Boolean> aa = b.a(StringDecoder.decode(""), Boolean.FALSE);
    public static final b<Boolean> ab = b.a(StringDecoder.decode(""), Boolean.FALSE);

    /**
     * Protected and given a null key and default; the settings are used through the static
     * constants, not through instances of this class.
     */
    protected a() {
        super(null, null);
    }
}
