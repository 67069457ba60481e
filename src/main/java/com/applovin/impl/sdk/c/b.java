/*
 * Defines a table of typed configuration settings, each pairing a string key with a non-null
 * default of one of five accepted types. Each static setting field is created through the factory
 * a(String, T) during class initialization. The factory checks the default's type, rejects a key
 * already present and records the setting in the shared static map by key. Java runs static
 * initializers in textual order, so the accepted-type list and the map are declared before any
 * setting and exist when the factory first runs. Callers read key and default, coerce values to
 * the default's type, sort settings by key and enumerate the registry.
 */
package com.applovin.impl.sdk.c;

import android.net.Uri;

import com.applovin.impl.adview.AppLovinTouchToClickListener;
import com.applovin.impl.tracking.n_2;
import com.applovin.impl.sdk.utils.r;
import com.applovin.impl.sdk.utils.w;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAdSize;
import text.StringDecoder;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Affects only compiler and IDE warnings and has no effect at run time.
 */
@SuppressWarnings({"UnusedDeclaration", "unused"})
public class b<T>
        implements Comparable<Object> {

    // Types a setting's default value may have
    public static final List<?> a_4 = Arrays.asList(Boolean.class, Float.class, Integer.class, Long.class, String.class);

    // Every created setting, by key
    public static final Map<String, b<?>> b_3 = new HashMap<>(512);

    // The setting's key, and also its key in b_3 when it is created through the factory. The
    // constructor rejects null, so a() and compareTo can dereference it without a check.
    public final String c_3;
    // The default value, never null after construction. Its runtime class, not the erased T,
    // decides what a(Object) casts to, so an Integer default makes the setting accept only Integer
    // instances.
    public final T d;

    // Only checks for null and stores the fields. It neither tests the value's class against a_4
    // nor registers in b_3, so an instance built directly with new is absent from c() and may hold
    // any type.
    public b(final String key, final T value) {
        // The factory constructs before it consults the map, so a null key is rejected here,
        // before HashMap, which permits null keys, is ever asked about it.
        if (key == null) throw new IllegalArgumentException(StringDecoder.decode(""));
        if (value == null) throw new IllegalArgumentException(StringDecoder.decode(""));

        this.c_3 = key;
        this.d = value;
    }

    // Static initializers run top to bottom, so this first factory call relies on a_4 and b_3
    // above already being assigned; moving either below a setting would leave it null here and
    // make class initialization fail. Any exception the factory throws while a field is
    // initialized surfaces as ExceptionInInitializerError and leaves the whole class unusable.
    public static final b<Boolean> ac = a(StringDecoder.decode(""), false);

    // A literal String default is accepted because the factory rejects only null values and String
    // is one of the allowed classes.
    public static final b<String> ad = a(StringDecoder.decode(""), "");

    public static final b<Boolean> ae = a(StringDecoder.decode(""), true);

    public static final b<Boolean> af = a(StringDecoder.decode(""), false);

    public static final b<String> ag = a(StringDecoder.decode(""), "");

    // The L suffix is needed: a plain 0 would box to Integer, which cannot satisfy the declared
    // b<Long> and would not compile.
    public static final b<Long> ah = a(StringDecoder.decode(""), 0L);

    public static final b<Boolean> ai = a(StringDecoder.decode(""), false);

    public static final b<String> aj = a(StringDecoder.decode(""), "");

    public static final b<String> ak = a(StringDecoder.decode(""), "");

    public static final b<String> al = a(StringDecoder.decode(""), "");

    public static final b<String> am = a(StringDecoder.decode(""), "");

    public static final b<Boolean> an = a(StringDecoder.decode(""), false);

    public static final b<Boolean> ao = a(StringDecoder.decode(""), false);

    public static final b<Boolean> ap = a(StringDecoder.decode(""), true);

    public static final b<Boolean> aq = a(StringDecoder.decode(""), false);

    public static final b<Long> ar = a(StringDecoder.decode(""), 0L);

    // An int literal boxes to Integer, whose class is in a_4, so the factory's type check passes.
    public static final b<Integer> as = a(StringDecoder.decode(""), 1000);

    public static final b<Integer> at = a(StringDecoder.decode(""), 2);

    public static final b<Boolean> au = a(StringDecoder.decode(""), true);

    public static final b<Integer> av = a(StringDecoder.decode(""), 2);

    public static final b<Integer> aw = a(StringDecoder.decode(""), -1);

    public static final b<Integer> ax = a(StringDecoder.decode(""), -1);

    public static final b<Boolean> ay = a(StringDecoder.decode(""), false);

    public static final b<Boolean> az = a(StringDecoder.decode(""), false);

    public static final b<Boolean> aA = a(StringDecoder.decode(""), true);

    public static final b<Boolean> aB = a(StringDecoder.decode(""), false);

    public static final b<Boolean> aC = a(StringDecoder.decode(""), true);

    public static final b<Boolean> aD = a(StringDecoder.decode(""), true);

    public static final b<Boolean> aE = a(StringDecoder.decode(""), true);

    public static final b<Boolean> aF = a(StringDecoder.decode(""), true);

    public static final b<String> aG = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Boolean> aH = a(StringDecoder.decode(""), true);

    public static final b<String> aI = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Boolean> aJ = a(StringDecoder.decode(""), false);

    public static final b<Long> aK = a(StringDecoder.decode(""), 450L);

    public static final b<Boolean> aL = a(StringDecoder.decode(""), false);

    public static final b<Boolean> aM = a(StringDecoder.decode(""), false);

    public static final b<Boolean> aN = a(StringDecoder.decode(""), false);

    public static final b<Boolean> aO = a(StringDecoder.decode(""), false);

    // TimeUnit.MINUTES.toMillis(5) returns the primitive long 300000, which autoboxes to Long; the
    // 30- and 10-minute values below give 1800000 and 600000.
    public static final b<Long> aP = a(StringDecoder.decode(""), TimeUnit.MINUTES.toMillis(5));

    public static final b<Long> aQ = a(StringDecoder.decode(""), TimeUnit.MINUTES.toMillis(30));

    public static final b<Long> aR = a(StringDecoder.decode(""), TimeUnit.MINUTES.toMillis(5));

    public static final b<Long> aS = a(StringDecoder.decode(""), TimeUnit.MINUTES.toMillis(5));

    public static final b<Long> aT = a(StringDecoder.decode(""), TimeUnit.MINUTES.toMillis(10));

    public static final b<Long> aU = a(StringDecoder.decode(""), TimeUnit.MINUTES.toMillis(5));

    public static final b<String> aV = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> aW = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> aX = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> aY = a(StringDecoder.decode(""), StringDecoder.decode(""));

    // TimeUnit.SECONDS.toMillis(1) evaluates to 1000L.
    public static final b<Long> aZ = a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1));

    public static final b<Integer> ba = a(StringDecoder.decode(""), 10);

    // The default is the ordinal, the zero-based declaration position, of the click-recognition
    // enum constant. Reordering or inserting constants in that enum silently changes this stored
    // number, and the one on the next setting.
    public static final b<Integer> bb = a(StringDecoder.decode(""), AppLovinTouchToClickListener.ClickRecognitionState.ACTION_DOWN.ordinal());

    public static final b<Integer> bc = a(StringDecoder.decode(""), AppLovinTouchToClickListener.ClickRecognitionState.ACTION_DOWN.ordinal());

    public static final b<Integer> bd = a(StringDecoder.decode(""), 0);

    public static final b<String> be = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bf = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bg = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bh = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bi = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bj = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bk = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bl = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bm = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bn = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bo = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bp = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bq = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> br = a(StringDecoder.decode(""), StringDecoder.decode(""));

    // Built once at class initialization by joining the fully qualified names from Class.getName,
    // such as java.lang.String, java.util.Date, android.net.Uri and java.util.Map, with decoded
    // separators between them. Only the resulting String is stored, so the factory's type check
    // sees a String.
    public static final b<String> bs = a(StringDecoder.decode(""), String.class.getName() + StringDecoder.decode("") +
            Integer.class.getName() + StringDecoder.decode("") +
            Long.class.getName() + StringDecoder.decode("") +
            Double.class.getName() + StringDecoder.decode("") +
            Float.class.getName() + StringDecoder.decode("") +
            Date.class.getName() + StringDecoder.decode("") +
            Uri.class.getName() + StringDecoder.decode("") +
            List.class.getName() + StringDecoder.decode("") +
            Map.class.getName());

    public static final b<Boolean> bt = a(StringDecoder.decode(""), true);

    // Boxed to Integer like the other whole-number defaults; the next setting has the same default
    // but is a separate key.
    public static final b<Integer> bu = a(StringDecoder.decode(""), 1024);

    public static final b<Integer> bv = a(StringDecoder.decode(""), 1024);

    public static final b<Long> bw = a(StringDecoder.decode(""), TimeUnit.MINUTES.toMillis(10));

    public static final b<Boolean> bx = a(StringDecoder.decode(""), true);

    public static final b<Boolean> by = a(StringDecoder.decode(""), false);

    // TimeUnit.DAYS.toSeconds(1) yields 86400, a count of seconds, whereas the neighbouring
    // time-derived Long defaults use toMillis. A reader must not assume one unit for all time
    // values here.
    public static final b<Long> bz = a(StringDecoder.decode(""), TimeUnit.DAYS.toSeconds(1)); // 1 Day

    public static final b<Integer> bA = a(StringDecoder.decode(""), -1);

    public static final b<String> bB = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Boolean> bC = a(StringDecoder.decode(""), true);

    public static final b<Boolean> bD = a(StringDecoder.decode(""), true);

    public static final b<String> bE = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bF = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Integer> bG = a(StringDecoder.decode(""), 255);

    public static final b<Boolean> bH = a(StringDecoder.decode(""), false);

    public static final b<Integer> bI = a(StringDecoder.decode(""), 3);
    public static final b<Integer> bJ = a(StringDecoder.decode(""), 3);
    public static final b<Boolean> bK = a(StringDecoder.decode(""), false);
    public static final b<Integer> bL = a(StringDecoder.decode(""), 1);
    public static final b<Integer> bM = a(StringDecoder.decode(""), 1);

    public static final b<Boolean> bN = a(StringDecoder.decode(""), false);

    public static final b<String> bO = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bP = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bQ = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> bR = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Boolean> bS = a(StringDecoder.decode(""), false);

    public static final b<String> bT = a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<String> bU = a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<String> bV = a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<String> bW = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Integer> bX = a(StringDecoder.decode(""), 0);
    public static final b<Integer> bY = a(StringDecoder.decode(""), 0);
    public static final b<Boolean> bZ = a(StringDecoder.decode(""), true);

    // Another one-second default in milliseconds: 1000L.
    public static final b<Long> ca = a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1));

    public static final b<Integer> cb = a(StringDecoder.decode(""), 320);

    // Read from the banner ad size's height once, when this class initializes, which forces that
    // class to initialize first; the value is copied into a boxed Integer at that point.
    public static final b<Integer> cc = a(StringDecoder.decode(""), AppLovinAdSize.BANNER.getHeight());

    // Width here and height on the next setting come from the medium-rectangle ad format's size,
    // each fetched once during class initialization and boxed to Integer.
    public static final b<Integer> cd = a(StringDecoder.decode(""), MaxAdFormat.MREC.getSize().getWidth());

    public static final b<Integer> ce = a(StringDecoder.decode(""), MaxAdFormat.MREC.getSize().getHeight());

    public static final b<Integer> cf = a(StringDecoder.decode(""), 728);

    public static final b<Integer> cg = a(StringDecoder.decode(""), AppLovinAdSize.LEADER.getHeight());

    public static final b<Integer> ch = a(StringDecoder.decode(""), 0);

    public static final b<Integer> ci = a(StringDecoder.decode(""), 0);

    // The f suffix makes the literal a float that boxes to Float; a bare 10 would box to Integer
    // and mismatch b<Float>.
    public static final b<Float> cj = a(StringDecoder.decode(""), 10f);

    public static final b<Long> ck = a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1));

    // A plain Long literal, 100L, kept as a Long by its suffix.
    public static final b<Long> cl = a(StringDecoder.decode(""), 100L);

    public static final b<Integer> cm = a(StringDecoder.decode(""), 27);

    public static final b<Integer> cn = a(StringDecoder.decode(""), 10);

    public static final b<Integer> co = a(StringDecoder.decode(""), 10);

    public static final b<Boolean> cp = a(StringDecoder.decode(""), false);

    public static final b<Integer> cq = a(StringDecoder.decode(""), 0);

    public static final b<Boolean> cr = a(StringDecoder.decode(""), false);

    public static final b<String> cs = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> ct = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> cu = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Integer> cv = a(StringDecoder.decode(""), 1);

    public static final b<Boolean> cw = a(StringDecoder.decode(""), false);

    // TimeUnit gives 10000 here and 120000 for the two minutes on the next setting, both in
    // milliseconds.
    public static final b<Long> cx = a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(10));

    public static final b<Long> cy = a(StringDecoder.decode(""), TimeUnit.MINUTES.toMillis(2));

    public static final b<Boolean> cz = a(StringDecoder.decode(""), false);

    public static final b<Integer> cA = a(StringDecoder.decode(""), 4);

    public static final b<Integer> cB = a(StringDecoder.decode(""), 30);

    public static final b<Integer> cC = a(StringDecoder.decode(""), 8);

    public static final b<Integer> cD = a(StringDecoder.decode(""), 10);

    public static final b<Integer> cE = a(StringDecoder.decode(""), 83);

    public static final b<Integer> cF = a(StringDecoder.decode(""), 32);

    public static final b<Integer> cG = a(StringDecoder.decode(""), 4);

    public static final b<Integer> cH = a(StringDecoder.decode(""), 28);

    public static final b<Boolean> cI = a(StringDecoder.decode(""), true);
    public static final b<Long> cJ = a(StringDecoder.decode(""), 200L);
    public static final b<Long> cK = a(StringDecoder.decode(""), 999L);
    public static final b<Boolean> cL = a(StringDecoder.decode(""), true);
    public static final b<Boolean> cM = a(StringDecoder.decode(""), true);

    public static final b<Boolean> cN = a(StringDecoder.decode(""), false);
    public static final b<Boolean> cO = a(StringDecoder.decode(""), true);
    public static final b<Boolean> cP = a(StringDecoder.decode(""), false);
    public static final b<Boolean> cQ = a(StringDecoder.decode(""), false);
    public static final b<Boolean> cR = a(StringDecoder.decode(""), true);

    public static final b<Integer> cS = a(StringDecoder.decode(""), 32);

    public static final b<Integer> cT = a(StringDecoder.decode(""), 10);

    public static final b<Integer> cU = a(StringDecoder.decode(""), 85);

    // 25L is kept as Long by its suffix.
    public static final b<Long> cV = a(StringDecoder.decode(""), 25L);

    public static final b<Integer> cW = a(StringDecoder.decode(""), 10000);

    public static final b<Integer> cX = a(StringDecoder.decode(""), -8);

    public static final b<Integer> cY = a(StringDecoder.decode(""), 50);

    public static final b<Boolean> cZ = a(StringDecoder.decode(""), false);

    public static final b<Long> da = a(StringDecoder.decode(""), 500L);

    public static final b<Boolean> db = a(StringDecoder.decode(""), true);

    public static final b<Boolean> dc = a(StringDecoder.decode(""), false);

    public static final b<Boolean> dd = a(StringDecoder.decode(""), true);

    public static final b<Boolean> de = a(StringDecoder.decode(""), true);

    public static final b<Long> df = a(StringDecoder.decode(""), 25L);

    public static final b<Boolean> dg = a(StringDecoder.decode(""), true);

    public static final b<Integer> dh = a(StringDecoder.decode(""), -8);

    public static final b<Integer> di = a(StringDecoder.decode(""), 10000);

    public static final b<Boolean> dj = a(StringDecoder.decode(""), true);

    // TimeUnit returns long, so the value is narrowed with an int cast to fit b<Integer>. Ten
    // seconds becomes 10000, and the 7-, 20- and 30-second values below give at most 30000, well
    // inside int range.
    public static final b<Integer> dk = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(10));

    public static final b<Integer> dl = a(StringDecoder.decode(""), 4);

    public static final b<Integer> dm = a(StringDecoder.decode(""), 3);

    public static final b<Boolean> dn = a(StringDecoder.decode(""), false);

    public static final b<Integer> do_ = a(StringDecoder.decode(""), 100);

    public static final b<Integer> dp = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(7));

    public static final b<Boolean> dq = a(StringDecoder.decode(""), false);

    public static final b<Boolean> dr = a(StringDecoder.decode(""), false);

    public static final b<Boolean> ds = a(StringDecoder.decode(""), true);

    public static final b<Boolean> dt = a(StringDecoder.decode(""), false);

    public static final b<Integer> du = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(10));

    public static final b<Integer> dv = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(30));

    public static final b<Integer> dw = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(20));

    public static final b<Boolean> dx = a(StringDecoder.decode(""), false);

    public static final b<Integer> dy = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(30));

    public static final b<Integer> dz = a(StringDecoder.decode(""), 1);

    public static final b<Boolean> dA = a(StringDecoder.decode(""), false);

    public static final b<Boolean> dB = a(StringDecoder.decode(""), false);

    public static final b<Integer> dC = a(StringDecoder.decode(""), 1);

    public static final b<Integer> dD = a(StringDecoder.decode(""), 16000);

    public static final b<Integer> dE = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(10));

    public static final b<Integer> dF = a(StringDecoder.decode(""), 3);

    public static final b<Boolean> dG = a(StringDecoder.decode(""), false);
    public static final b<Boolean> dH = a(StringDecoder.decode(""), false);

    public static final b<Integer> dI = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(2));
    public static final b<Integer> dJ = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(5));

    public static final b<Boolean> dK = a(StringDecoder.decode(""), false);

    public static final b<Boolean> dL = a(StringDecoder.decode(""), false);
    public static final b<Boolean> dM = a(StringDecoder.decode(""), false);

    // 10 seconds in milliseconds, 10000L, kept as Long with no cast, unlike the int-typed
    // durations above.
    public static final b<Long> dN = a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(10));

    public static final b<Integer> dO = a(StringDecoder.decode(""), 3);

    // Two seconds expressed as 2000L milliseconds.
    public static final b<Long> dP = a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(2));

    public static final b<Long> dQ = a(StringDecoder.decode(""), -1L);

    public static final b<Long> dR = a(StringDecoder.decode(""), 500L);

    public static final b<Boolean> dS = a(StringDecoder.decode(""), false);

    public static final b<Boolean> dT = a(StringDecoder.decode(""), false);

    // Five seconds expressed as 5000L milliseconds.
    public static final b<Long> dU = a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(5));

    public static final b<Integer> dV = a(StringDecoder.decode(""), 60);

    public static final b<Boolean> dW = a(StringDecoder.decode(""), true);

    public static final b<Long> dX = a(StringDecoder.decode(""), 90L);
    public static final b<Long> dY = a(StringDecoder.decode(""), 90L);

    public static final b<Boolean> dZ = a(StringDecoder.decode(""), false);

    public static final b<Boolean> ea = a(StringDecoder.decode(""), true);
    public static final b<Boolean> eb = a(StringDecoder.decode(""), false);
    public static final b<Boolean> ec = a(StringDecoder.decode(""), true);
    public static final b<Boolean> ed = a(StringDecoder.decode(""), true);

    public static final b<Boolean> ee = a(StringDecoder.decode(""), true);
    public static final b<Boolean> ef = a(StringDecoder.decode(""), true);
    public static final b<Boolean> eg = a(StringDecoder.decode(""), true);
    public static final b<Boolean> eh = a(StringDecoder.decode(""), true);
    public static final b<Boolean> ei = a(StringDecoder.decode(""), true);
    public static final b<Boolean> ej = a(StringDecoder.decode(""), true);
    public static final b<Boolean> ek = a(StringDecoder.decode(""), false);

    public static final b<Boolean> el = a(StringDecoder.decode(""), true);

    public static final b<Boolean> em = a(StringDecoder.decode(""), true);
    public static final b<Boolean> en = a(StringDecoder.decode(""), true);
    public static final b<String> eo = a(StringDecoder.decode(""), "");

    public static final b<Boolean> ep = a(StringDecoder.decode(""), false);

    public static final b<Boolean> eq = a(StringDecoder.decode(""), false);
    public static final b<Boolean> er = a(StringDecoder.decode(""), false);

    public static final b<Boolean> es = a(StringDecoder.decode(""), false);

    public static final b<Boolean> et = a(StringDecoder.decode(""), false);

    public static final b<Boolean> eu = a(StringDecoder.decode(""), false);
    public static final b<Boolean> ev = a(StringDecoder.decode(""), false);
    public static final b<Boolean> ew = a(StringDecoder.decode(""), false);
    public static final b<Boolean> ex = a(StringDecoder.decode(""), true);
    public static final b<Boolean> ey = a(StringDecoder.decode(""), false);
    public static final b<Boolean> ez = a(StringDecoder.decode(""), false);

    public static final b<Boolean> eA = a(StringDecoder.decode(""), false);

    // One operand is a float, so this is float division and gives about 6.6666665f; with two int
    // operands the result would be 3.
    public static final b<Float> eB = a(StringDecoder.decode(""), 20 / 3.0f);
    public static final b<Boolean> eC = a(StringDecoder.decode(""), false);

    public static final b<Boolean> eD = a(StringDecoder.decode(""), false);

    public static final b<Boolean> eE = a(StringDecoder.decode(""), false);
    public static final b<Boolean> eF = a(StringDecoder.decode(""), false);

    // 3 / 4.0f evaluates to 0.75f, whereas 3 / 4 in int arithmetic would yield 0.
    public static final b<Float> eG = a(StringDecoder.decode(""), 3 / 4.0f);

    public static final b<Integer> eH = a(StringDecoder.decode(""), 250);

    public static final b<Boolean> eI = a(StringDecoder.decode(""), true);

    public static final b<Boolean> eJ = a(StringDecoder.decode(""), false);

    public static final b<Long> eK = a(StringDecoder.decode(""), -1L);

    public static final b<Integer> eL = a(StringDecoder.decode(""), 1500);

    public static final b<String> eM = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Integer> eN = a(StringDecoder.decode(""), 10);

    public static final b<Integer> eO = a(StringDecoder.decode(""), 5);

    public static final b<Integer> eP = a(StringDecoder.decode(""), 30);

    // Converted to seconds, not milliseconds: one minute is 60 here and 30 minutes is 1800, then
    // one hour 3600 and one day 86400 in the next two settings.
    public static final b<Integer> eQ = a(StringDecoder.decode(""), (int) TimeUnit.MINUTES.toSeconds(1));

    public static final b<Integer> eR = a(StringDecoder.decode(""), (int) TimeUnit.MINUTES.toSeconds(30));

    public static final b<Integer> eS = a(StringDecoder.decode(""), (int) TimeUnit.HOURS.toSeconds(1));

    public static final b<Integer> eT = a(StringDecoder.decode(""), (int) TimeUnit.DAYS.toSeconds(1));

    public static final b<Boolean> eU = a(StringDecoder.decode(""), true);

    public static final b<Long> eV = a(StringDecoder.decode(""), 10L);

    public static final b<Integer> eW = a(StringDecoder.decode(""), 2);

    public static final b<Boolean> eX = a(StringDecoder.decode(""), true);

    public static final b<Boolean> eY = a(StringDecoder.decode(""), false);

    // Thirty seconds narrowed to the int 30000 to fit b<Integer>.
    public static final b<Integer> eZ = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(30));

    public static final b<Integer> fa = a(StringDecoder.decode(""), 1);

    public static final b<Integer> fb = a(StringDecoder.decode(""), 500);

    public static final b<Boolean> fc = a(StringDecoder.decode(""), false);

    public static final b<String> fd = a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<String> fe = a(StringDecoder.decode(""), StringDecoder.decode(""));

    // The underscore is only a digit separator, so the value is 640000.
    public static final b<Integer> ff = a(StringDecoder.decode(""), 640_000);

    public static final b<Integer> fg = a(StringDecoder.decode(""), 5);

    public static final b<String> fh = a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<String> fi = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Boolean> fj = a(StringDecoder.decode(""), true);

    // The default is the ordinal of constant c_3 of n_2.a, so it depends on that enum's
    // declaration order.
    public static final b<Integer> fk = a(StringDecoder.decode(""), n_2.a.c_3.ordinal());

    public static final b<Integer> fl = a(StringDecoder.decode(""), 1);

    // Narrowed from long to the int 30000, as with the other int durations.
    public static final b<Integer> fm = a(StringDecoder.decode(""), (int) TimeUnit.SECONDS.toMillis(30));

    public static final b<Integer> fn = a(StringDecoder.decode(""), 20);
    public static final b<Integer> fo = a(StringDecoder.decode(""), 12);
    public static final b<Integer> fp = a(StringDecoder.decode(""), 85);
    public static final b<Integer> fq = a(StringDecoder.decode(""), 24);
    public static final b<Integer> fr = a(StringDecoder.decode(""), 24);
    public static final b<Integer> fs = a(StringDecoder.decode(""), 6);

    public static final b<Float> ft = a(StringDecoder.decode(""), 0.5f);

    public static final b<Boolean> fu = a(StringDecoder.decode(""), true);

    public static final b<Boolean> fv = a(StringDecoder.decode(""), true);

    public static final b<Integer> fw = a(StringDecoder.decode(""), 64);

    public static final b<Boolean> fx = a(StringDecoder.decode(""), true);

    // The default is whatever r.a.b.a() returns when this class initializes, computed once and
    // kept; this setting and each following one that uses it make their own separate call.
    public static final b<Integer> fy = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Boolean> fz = a(StringDecoder.decode(""), true);

    public static final b<Integer> fA = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Boolean> fB = a(StringDecoder.decode(""), false);

    public static final b<Integer> fC = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Integer> fD = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Integer> fE = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Integer> fF = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Integer> fG = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Integer> fH = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Integer> fI = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Integer> fJ = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Integer> fK = a(StringDecoder.decode(""), r.a.b.a());

    public static final b<Boolean> fL = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fM = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fN = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fO = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fP = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fQ = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fR = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fS = a(StringDecoder.decode(""), false);

    // Long zero defaults need the L suffix for the same boxing reason as the earlier Long
    // settings.
    public static final b<Long> fT = a(StringDecoder.decode(""), 0L);
    public static final b<Long> fU = a(StringDecoder.decode(""), 0L);

    public static final b<Integer> fV = a(StringDecoder.decode(""), 0);

    public static final b<Boolean> fW = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fX = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fY = a(StringDecoder.decode(""), false);
    public static final b<Boolean> fZ = a(StringDecoder.decode(""), false);
    public static final b<Boolean> ga = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gb = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gc = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gd = a(StringDecoder.decode(""), false);
    public static final b<Boolean> ge = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gf = a(StringDecoder.decode(""), false);

    public static final b<Boolean> gg = a(StringDecoder.decode(""), true);
    public static final b<Boolean> gh = a(StringDecoder.decode(""), true);
    public static final b<Boolean> gi = a(StringDecoder.decode(""), true);

    public static final b<Boolean> gj = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gk = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gl = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gm = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gn = a(StringDecoder.decode(""), false);
    public static final b<Boolean> go = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gp = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gq = a(StringDecoder.decode(""), false);

    // Long millisecond-style literals written directly rather than through TimeUnit.
    public static final b<Long> gr = a(StringDecoder.decode(""), 4000L);
    public static final b<Long> gs = a(StringDecoder.decode(""), 3000L);
    public static final b<Long> gt = a(StringDecoder.decode(""), 3000L);

    public static final b<Boolean> gu = a(StringDecoder.decode(""), true);
    public static final b<Boolean> gv = a(StringDecoder.decode(""), false);

    public static final b<Long> gw = a(StringDecoder.decode(""), 1000L);
    public static final b<Long> gx = a(StringDecoder.decode(""), 4000L);

    public static final b<Integer> gy = a(StringDecoder.decode(""), 10);
    public static final b<Integer> gz = a(StringDecoder.decode(""), 230);
    public static final b<Boolean> gA = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gB = a(StringDecoder.decode(""), true);
    public static final b<Boolean> gC = a(StringDecoder.decode(""), true);
    public static final b<Boolean> gD = a(StringDecoder.decode(""), true);
    public static final b<Integer> gE = a(StringDecoder.decode(""), 1);
    public static final b<Integer> gF = a(StringDecoder.decode(""), 5);

    public static final b<Boolean> gG = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gH = a(StringDecoder.decode(""), false);

    public static final b<Boolean> gI = a(StringDecoder.decode(""), false);
    // w.b(1) is called once during class initialization and its boolean result autoboxes to
    // Boolean; the next setting and gL each evaluate the same call independently.
    public static final b<Boolean> gJ = a(StringDecoder.decode(""), w.b(1));
    public static final b<Boolean> gK = a(StringDecoder.decode(""), w.b(1));

    public static final b<Boolean> gL = a(StringDecoder.decode(""), w.b(1));
    public static final b<Boolean> gM = a(StringDecoder.decode(""), false);
    public static final b<Boolean> gN = a(StringDecoder.decode(""), true);

    public static final b<Boolean> gO = a(StringDecoder.decode(""), true);
    public static final b<Boolean> gP = a(StringDecoder.decode(""), false);
    public static final b<Long> gQ = a(StringDecoder.decode(""), -1L);

    public static final b<String> gR = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Boolean> gS = a(StringDecoder.decode(""), false);

    public static final b<String> gT = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<String> gU = a(StringDecoder.decode(""), "");

    public static final b<String> gV = a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<String> gW = a(StringDecoder.decode(""), StringDecoder.decode(""));

    public static final b<Integer> gX = a(StringDecoder.decode(""), 20);

    public static final b<String> gY = a(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final b<String> gZ = a(StringDecoder.decode(""), StringDecoder.decode(""));

    // final static means the same as static final. Java does not let other threads use the class
    // until its static initialization ends, so every setting above is already in b_3 when outside
    // code first sees it.
    public final static b<Boolean> ha = a(StringDecoder.decode(""), true);

    // Returns the key, which for factory-made settings equals the map key in b_3.
    public String a() {
        return c_3;
    }

    // Returns the stored default unchanged; it is never null.
    public T b() {
        return d;
    }

    // Casts the given object to the runtime type of this setting's default value
    @SuppressWarnings("unchecked")
    public T a(final Object otherValue) {
        // Class.cast returns null for a null argument and throws ClassCastException when the
        // object is not an instance of the default's class. For example, with an Integer default,
        // passing 5L throws instead of converting. The unchecked cast to T adds no check, since T
        // is erased.
        return (T) d.getClass().cast(otherValue);
    }

    // Creates a setting and registers it under its key; keys must be unique
    public static <T> b<T> a(final String key, final T value) {
        // Checked before getClass below, which would otherwise fail with a NullPointerException
        // instead of this exception.
        if (value == null) throw new IllegalArgumentException(StringDecoder.decode(""));
        // Membership is by exact Class equality against a_4. A Double default such as 1.0 is
        // rejected, with its class appended to the message, while 1.0f passes as Float.
        if (!a_4.contains(value.getClass())) {
            throw new IllegalArgumentException(StringDecoder.decode("") + value.getClass());
        }

        // Constructed before the duplicate check, so a null key is refused by the constructor.
        // HashMap then compares keys with String.equals and hashCode.
        b<T> newSetting = new b<>(key, value);
        // A repeated key throws. For the static fields above, this aborts class initialization, so
        // every key in the table must differ.
        if (b_3.containsKey(key)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + key);
        }
        // Reached only after both checks pass, so a rejected setting leaves the map unchanged.
        b_3.put(key, newSetting);

        return newSetting;
    }

    @Override
    public int compareTo(final Object another) {
        // Only other b instances are compared, by key, with String.compareTo, which orders by
        // UTF-16 code units, so "Z" sorts before "a". Any other argument, including null since
        // instanceof is false for it, returns 0 and ranks as equal.
        if (another instanceof b) {
            String thisKey = c_3;
            String thatKey = ((b<?>) another).a();

            return thisKey.compareTo(thatKey);
        }

        return 0;
    }

    // Wraps the live values view of b_3, so it reflects every registered setting, and removing an
    // element through it removes that setting from the map. Under the Collections contract,
    // iteration over the wrapper must sit inside a synchronized block on the returned object. The
    // wrapper locks on itself, and each call makes a new wrapper.
    public static Collection<b<?>> c() {
        return Collections.synchronizedCollection(b_3.values());
    }
}
