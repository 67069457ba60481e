package com.applovin.impl.sdk.d;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.y;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class g_2
{

    // Persists the current counters in the background.
    private void e()
    {
        a.G().a(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            a(g_2.this).a(com.applovin.impl.sdk.c.d.E, c().toString());
                        }
                        catch (Throwable e)
                        {
                            a(g_2.this).F();
                            if (y.a()) {
                                String tag = StringDecoder.decode("");
                                String message = StringDecoder.decode("");
                                a(g_2.this).F().b(tag, message, e);
                            }
                        }
                    }
                }
        );
    }

    public static o_2 a(g_2 store)
    {
        return store.a;
    }
    /**
     * Increments the counter for a given event.
     * @param event The event for which to increment the counter.
     * @return The updated value of the counter.
     */
    public long a(f event) {
        return a(event, 1L);
    }

    /**
     * Adds the difference to the counter for a given event.
     * @param event The event for which to increment the counter.
     * @param diff The amount to add to the counter.
     * @return The updated value of the counter.
     */
    public long a(f event, long diff) {
        long result;
        final Map<String, Long> map = this.b;
        synchronized (map) {
            Long value = b.get(event.a());
            // If no previous counter value exists, use 0
            if (value == null) {
                value = 0L;
            }

            result = value + diff;
            b.put(event.a(), result);
        }

        e();
        return result;
    }

    /**
     * Sets a given counter to an explicit value. Unlike {@link g_2#a(f)},
     * this will overwrite whatever the previous value was.
     * @param event The event for which to set the counter.
     * @param value The value to set.
     */
    public void b(f event, long value) {
        final Map<String, Long> map = b;
        synchronized (map) {
            b.put(event.a(), value);
        }

        e();
    }

    /**
     * Returns the current value of the counter for a given event.
     * @param event The event for which to return the counter value.
     * @return The counter value for the given event.
     */
    public long b(f event) {
        final Map<String, Long> map = this.b;
        synchronized (map) {
            Long value = b.get(event.a());
            return value == null ? 0 : value;
        }
    }

    public void d()
    {
        final String defaultJson = StringDecoder.decode("");
        final String json = a.b(com.applovin.impl.sdk.c.d.E, defaultJson);
        try
        {
            final JSONObject jsonObject = new JSONObject(json);
            synchronized (b)
            {
                final Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext())
                {
                    try
                    {
                        final String key = keys.next();
                        final long value = jsonObject.getLong(key);
                        b.put(key, value);
                    }
                    catch (JSONException ignored)
                    {
                    }
                }
            }
        }
        catch (Throwable e)
        {
            a.F();
            if (y.a()) {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("");
                a.F().b(tag, message, e);
            }
        }
    }

    public g_2(o_2 sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.a = sdk;
    }

    public void c(f event) {
        final Map<String, Long> map = this.b;
        synchronized (map) {
            b.remove(event.a());
        }

        e();
    }

    public JSONObject c() {
        final Map<String, Long> map = this.b;
        synchronized (map) {
            final JSONObject json = new JSONObject();

            for (final Map.Entry<String, Long> entry : b.entrySet()) {
                final String key = entry.getKey();
                final long value = entry.getValue();
                JsonUtils.putLong(json, key, value);
            }

            return json;
        }
    }

    public void a() {
        final Map<String, Long> map = this.b;
        synchronized (map) {
            b.clear();
        }

        e();
    }

    // Removes the counters of all events that were registered as persistent.
    public void b() {
        final Map<String, Long> map = b;
        synchronized (map) {
            final Set<f> persistentEvents = f.b();

            for (final f event : persistentEvents) {
                b.remove(event.a());
            }

            e();
        }
    }
    public final o_2 a;
    public final Map<String, Long> b = new HashMap<String, Long>();
}
