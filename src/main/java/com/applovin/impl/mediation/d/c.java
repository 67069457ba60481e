/*
 * Finds which adapter classes named in a fixed table can be loaded in the app, and caches a JSON
 * description of each one. The sorted keys of the static table drive the scan in a(o_2), which
 * creates each adapter through b(String, o_2) and records the table value, the class name, the SDK
 * version and the adapter version. Later calls reuse the cached array and only fill empty
 * SDK-version fields through b(o_2), while a(String, o_2) searches that array by one field. Writes
 * into the cached array or its objects hold the lock d. The other helpers map ad formats to r.b
 * constants, test object types and work out a banner size by reflection.
 */
package com.applovin.impl.mediation.d;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.h_2;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class c {
    /**
     * Copy of the table's keys in TreeMap key order, taken after every entry is added. a(o_2)
     * iterates this list, so putting a new entry into a later does not add it to the scan.
     */
    public static final List<String> b_3;
    /**
     * Keys are passed to Class.forName as adapter class names. The matching value is copied into
     * each cached entry.
     */
    public static final TreeMap<String, String> a = new TreeMap<>();
    /**
     * Guards each write into the cached array and its objects. The read loops in b(o_2) and
     * a(String, o_2) do not take it.
     */
    public static final Object d = new Object();
    /**
     * Null until the first a(o_2) call, then one object per adapter that loaded. b(o_2) uses it
     * without a null check, so it may only run after a(o_2) has set it.
     */
    public static JSONArray c_3;

    static {
        // A TreeMap keeps one value per key, so a repeated key would replace the earlier value and
        // be scanned only once.
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a.put(StringDecoder.decode(""), StringDecoder.decode(""));
        b_3 = new ArrayList<>(a.keySet());
    }

    // Builds the cached list once from the adapters that can be instantiated; later calls only refresh it.
    public static JSONArray a(o_2 appSdk) {
        JSONArray jSONArray2 = c_3;
        if (jSONArray2 != null) {
            b(appSdk);
            return c_3;
        }
        // Adapters that fail to load are skipped, so the array can hold fewer entries than the
        // table has, or none at all.
        c_3 = new JSONArray();
        for (String next : b_3) {
            MaxAdapter loadAdapter = b(next, appSdk);
            if (loadAdapter != null) {
                JSONObject jSONObject = new JSONObject();
                // If a put throws, the object is still added, holding only the fields set before
                // the failure.
                try {
                    jSONObject.put(StringDecoder.decode(""), a.get(next));
                    jSONObject.put(StringDecoder.decode(""), next);
                    jSONObject.put(StringDecoder.decode(""), loadAdapter.getSdkVersion());
                    jSONObject.put(StringDecoder.decode(""), loadAdapter.getAdapterVersion());
                } catch (Throwable unused) {
                }
                synchronized (d) {
                    c_3.put(jSONObject);
                }
            }
        }
        return c_3;
    }

    // Fills in SDK versions that were missing when the cached entries were built.
    public static void b(o_2 appSdk) {
        // For each entry whose version field is not a valid string, the adapter is loaded again by
        // the class name read from that entry. The new SDK version is written only when it is
        // valid, so an entry that still has no version stays unchanged until a later call.
        for (int i = 0; i < c_3.length(); i++) {
            JSONObject jSONObject = JsonUtils.getJSONObject(c_3, i, (JSONObject) null);
            String string = JsonUtils.getString(jSONObject, StringDecoder.decode(""), "");
            if (!StringUtils.isValidString(JsonUtils.getString(jSONObject, StringDecoder.decode(""), ""))) {
                MaxAdapter loadAdapter = b(string, appSdk);
                if (loadAdapter != null) {
                    String sdkVersion = loadAdapter.getSdkVersion();
                    if (StringUtils.isValidString(sdkVersion)) {
                        synchronized (d) {
                            JsonUtils.putString(jSONObject, StringDecoder.decode(""), sdkVersion);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new adapter, or null when the name is empty, the class is absent, the class does
     * not implement MaxAdapter, or construction fails. The class needs a public constructor that
     * takes AppLovinSdk, and it receives appSdk.aA(). Messages are logged only while y.a() is
     * true.
     */
    public static MaxAdapter b(String str, o_2 appSdk) {
        if (TextUtils.isEmpty(str)) {
            appSdk.F();
            if (y.a()) {
                appSdk.F().e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return null;
        }
        try {
            Class<?> cls = Class.forName(str);
            if (MaxAdapter.class.isAssignableFrom(cls)) {
                return (MaxAdapter) cls.getConstructor(new Class[]{AppLovinSdk.class}).newInstance(new Object[]{appSdk.aA()});
            }
            appSdk.F();
            if (y.a()) {
                appSdk.F().e(StringDecoder.decode(""), str + StringDecoder.decode("") + MaxAdapter.class.getName() + StringDecoder.decode(""));
            }
        } catch (ClassNotFoundException unused) {
            // Adapter not bundled with the app.
        } catch (Throwable th) {
            // Any other failure, such as a missing constructor or a constructor that throws, is
            // logged with its cause and also ends in null.
            appSdk.F();
            if (y.a()) {
                appSdk.F().b(StringDecoder.decode(""), StringDecoder.decode("") + str, th);
            }
        }
        return null;
    }

    /**
     * Builds or refreshes the cache through a(o_2), then returns the first entry whose chosen
     * field equals str, or null if none does. str must not be null, because equals is called on
     * it.
     */
    public static JSONObject a(String str, o_2 appSdk) {
        JSONArray adapterInfo = a(appSdk);
        for (int i = 0; i < adapterInfo.length(); i++) {
            JSONObject jSONObject = JsonUtils.getJSONObject(adapterInfo, i, (JSONObject) null);
            if (jSONObject != null && str.equals(JsonUtils.getString(jSONObject, StringDecoder.decode(""), (String) null))) {
                return jSONObject;
            }
        }
        return null;
    }

    /**
     * True only for a mediation a.a whose ad() equals a fixed string. Any other type, and null,
     * gives false.
     */
    public static boolean b(Object obj) {
        return (obj instanceof com.applovin.impl.mediation.a.a) && StringDecoder.decode("").equals(((com.applovin.impl.mediation.a.a) obj).ad());
    }

    /**
     * Example: REWARDED gives r.b.r. Any format not listed here, and null, falls through to r.b.o.
     */
    public static r.b a(MaxAdFormat maxAdFormat) {
        return maxAdFormat == MaxAdFormat.INTERSTITIAL ? r.b.p : maxAdFormat == MaxAdFormat.APP_OPEN ? r.b.q : maxAdFormat == MaxAdFormat.REWARDED ? r.b.r : maxAdFormat == MaxAdFormat.REWARDED_INTERSTITIAL ? r.b.s : r.b.o;
    }

    /**
     * True for an instance of e whose Q() is a valid string. Null and other types give false.
     */
    public static boolean a(Object obj) {
        return (obj instanceof e) && StringUtils.isValidString(((e) obj).Q());
    }

    // Looks the size up reflectively; falls back to the format's default size on any failure.
    public static AppLovinSdkUtils.Size a(int i, MaxAdFormat maxAdFormat, Context context) {
        try {
            if (i < 0) {
                // A negative width means the x value from h_2.b(context), converted from pixels to
                // dp, is used instead.
                i = AppLovinSdkUtils.pxToDp(context, h_2.b(context).x);
            }
            // Looks up a static factory that takes a Context and an int width, then width and
            // height getters on the object it returns. The factory is called with a null receiver,
            // so it must be static.
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method method = cls.getMethod(StringDecoder.decode(""), new Class[]{Context.class, Integer.TYPE});
            Method widthMethod = cls.getMethod(StringDecoder.decode(""), new Class[0]);
            Method heightMethod = cls.getMethod(StringDecoder.decode(""), new Class[0]);
            Object sizeObject = method.invoke((Object) null, new Object[]{context, Integer.valueOf(i)});
            return new AppLovinSdkUtils.Size(((Integer) widthMethod.invoke(sizeObject, new Object[0])).intValue(), ((Integer) heightMethod.invoke(sizeObject, new Object[0])).intValue());
        } catch (Throwable unused) {
            // Any failure here, such as a missing class, a missing method or a null result,
            // returns the format's own size, and the requested width is then ignored.
            return maxAdFormat.getSize();
        }
    }
}
