/*
 * Holds four final values (an endpoint string, a payload string, an optional header map and a
 * boolean flag), set by either constructor and read through getters a() to d() or toString().
 */
package com.applovin.impl.sdk.d;

import java.util.Map;

import text.StringDecoder;

public class a
{

    public a(String endpoint, String payload)
    {
        // Defaults to no header map (null) and a false flag.
        this(endpoint, payload, null, false);
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public Map<String, String> c() {
        return c_3;
    }

    public boolean d() {
        return d;
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode("") + a + "'" + StringDecoder.decode("")
                + b + "'" + StringDecoder.decode("") + c_3 + "'"
                + StringDecoder.decode("") + d + "'}";
    }
    public a(String endpoint, String payload, Map<String, String> headers, boolean required)
    {
        this.a = endpoint;
        this.b = payload;
        this.c_3 = headers;
        this.d = required;
    }
    public final String a;
    public final String b;
    public final Map<String, String> c_3;
    public final boolean d;

}
