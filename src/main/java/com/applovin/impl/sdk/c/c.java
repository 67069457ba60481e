/*
 * Caches setting values in memory by setting key, behind the lock object e, and mirrors them into
 * a private SharedPreferences file. The constructor forces both settings classes to initialise and
 * then b() loads stored values under the key prefix from e(). a(JSONObject) merges new values into
 * the cache, a() writes the cache back to the preferences, and c() empties it. Reads through a(b)
 * return the cached value converted to the setting's type, or the setting's default when nothing
 * is cached.
 */
package com.applovin.impl.sdk.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class c {

    public final Object e;
    public final Map<String, Object> d;
    public final o_2 a;
    public final SharedPreferences c_3;
    public final Context b_3;

    public c(o_2 sdk) {
        this.e = new Object();
        this.d = new HashMap<>();
        this.a = sdk;
        this.b_3 = o_2.au();
        this.c_3 = this.b_3.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);

        // 预先加载设置类，使其静态设置项完成注册
        try {
            Class.forName(b.class.getName());
            Class.forName(a.class.getName());
        } catch (Throwable ignore) {
        }

        // Runs after the Class.forName calls so that b.c() already lists the settings whose stored
        // values should be loaded.
        b();
    }

    private String e() {
        return StringDecoder.decode("") + w.a(a.ax()) + StringDecoder.decode("");
    }

    public <T> T a(b<T> setting) {
        if (setting == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        synchronized (e) {
            // 从缓存中读取，缓存按设置项的 key 存储
            Object value = d.get(setting.a());
            // A missing key returns the default; nulls never enter the cache because a(b, Object)
            // rejects them and the loaders store only non-null values.
            if (value == null) {
                return setting.b();
            }

            // 将缓存值转换为设置项的类型
            return setting.a(value);
        }
    }

    public List<String> b(b<String> setting) {
        return CollectionUtils.explode(a(setting));
    }

    public List<MaxAdFormat> c(b<String> setting) {
        List<String> values = b(setting);
        List<MaxAdFormat> formats = new ArrayList<>(6);

        for (String value : values) {
            formats.add(MaxAdFormat.formatFromString(value));
        }

        return formats;
    }

    public boolean d() {
        // True when verbose logging is enabled on the SDK or the b.ai setting is true.
        return a.ay().isVerboseLoggingEnabled() || (boolean) a(b.ai);
    }

    public void b() {
        String keyPrefix = e();

        synchronized (e) {
            for (b<?> setting : b.c()) {
                try {
                    // Stored keys carry the prefix from e(), while the cache uses the bare setting
                    // key.
                    String storeKey = keyPrefix + setting.a();
                    Object defaultValue = setting.b();
                    // The default's class selects the stored type, so every registered setting
                    // needs a non-null default.
                    Object value = a.a(storeKey, null, defaultValue.getClass(), c_3);

                    if (value != null) {
                        d.put(setting.a(), value);
                    }
                } catch (Throwable th) {
                    y.c(StringDecoder.decode(""), StringDecoder.decode("") + setting.a() + StringDecoder.decode(""), th);
                    a.ag().a(StringDecoder.decode(""), StringDecoder.decode(""), th);
                }
            }
        }
    }

    public void c() {
        synchronized (e) {
            d.clear();
        }
        a.a(c_3);
    }

    public <T> void a(b<?> setting, Object value) {
        if (setting == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (value == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        synchronized (e) {
            d.put(setting.a(), value);
        }
    }

    public void a() {
        String keyPrefix = e();

        synchronized (e) {
            SharedPreferences.Editor editor = c_3.edit();

            for (b setting : b.c()) {
                Object cacheValue = d.get(setting.a());
                // Only cached entries are written; settings that were never set or loaded keep
                // whatever the preferences already hold.
                if (cacheValue != null) {
                    String storeKey = keyPrefix + setting.a();
                    a.a(storeKey, cacheValue, editor);
                }
            }

            // apply() commits asynchronously, so the write may still be pending when this method
            // returns.
            editor.apply();
        }
    }

    public void a(JSONObject jsonObject) {
        synchronized (e) {
            Iterator<String> keysIterator = jsonObject.keys();
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();

                if (key == null || key.length() <= 0) {
                    continue;
                }

                try {
                    // Keys that match no registered setting give null and are ignored.
                    b<?> setting = a(key, null);
                    if (setting != null) {
                        // Example: for a setting with a Long default, a JSON value of 7000 is read
                        // with getLong and cached as 7000L.
                        Object newValue = a(key, jsonObject, setting.b());
                        d.put(setting.a(), newValue);
                        // Whenever b.fT is merged, b.fU records the current time in milliseconds.
                        if (setting == b.fT) {
                            d.put(b.fU.a(), System.currentTimeMillis());
                        }
                    }
                } catch (JSONException jsonException) {
                    y.c(StringDecoder.decode(""), StringDecoder.decode(""), jsonException);
                    a.ag().a(StringDecoder.decode(""), StringDecoder.decode(""), jsonException);
                } catch (Throwable th) {
                    y.c(StringDecoder.decode(""), StringDecoder.decode(""), th);
                    a.ag().a(StringDecoder.decode(""), StringDecoder.decode(""), th);
                }
            }
        }
    }

    public static Object a(String key, JSONObject jsonObject, Object defaultValue) throws JSONException {
        if (defaultValue instanceof Boolean) {
            return jsonObject.getBoolean(key);
        } else if (defaultValue instanceof Float) {
            // The value is read as a double and narrowed to float.
            return (float) jsonObject.getDouble(key);
        } else if (defaultValue instanceof Integer) {
            return jsonObject.getInt(key);
        } else if (defaultValue instanceof Long) {
            return jsonObject.getLong(key);
        } else if (defaultValue instanceof String) {
            return jsonObject.getString(key);
        } else {
            // Unsupported default types throw here; a(JSONObject) catches this in its Throwable
            // handler and moves on to the next key.
            throw new RuntimeException(StringDecoder.decode("") + defaultValue.getClass());
        }
    }

    public <T> b<T> a(String name, b<T> obj) {
        synchronized (e) {
            // Linear scan; the first setting whose key equals name wins, otherwise the fallback
            // obj is returned.
            for (b<?> setting : b.c()) {
                if (setting.a().equals(name)) {
                    return (b<T>) setting;
                }
            }

            return obj;
        }
    }
}
