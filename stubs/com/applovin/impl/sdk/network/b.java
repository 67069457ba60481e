// Stand-in for the SDK class com.applovin.impl.sdk.network.b (only the members the callers use).
package com.applovin.impl.sdk.network;

import java.util.ArrayList;
import java.util.List;

public class b {

    public interface d<T> {
        void a(T response, int statusCode);

        void a(int code, String message, T response);
    }

    public static class a {
        public long requestStartMillis;
    }

    public final List<c<?>> pending = new ArrayList<>();

    public <T> void a(c<T> request, a stats, d<T> callback) {
        pending.add(request);
    }

    public <R> R e() {
        return null;
    }

    public <R> R a() {
        return null;
    }

    public static Object a;

    public <R> R m() {
        return null;
    }
}
