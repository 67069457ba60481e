// Stand-in for the SDK class com.applovin.impl.adview.k_2 (only the members the callers use): named repeating tasks on a handler.
package com.applovin.impl.adview;

import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Map;

public class k_2 {
    public interface a {
        void a();

        boolean b();
    }

    public final Handler handler;
    public final com.applovin.impl.sdk.o_2 sdk;
    public final Map<String, a> tasks = new LinkedHashMap<>();
    public final Map<String, Long> intervals = new LinkedHashMap<>();
    public boolean running;

    public k_2(Handler handler, com.applovin.impl.sdk.o_2 sdk) {
        this.handler = handler;
        this.sdk = sdk;
    }

    public void a(String name, long intervalMillis, a task) {
        tasks.put(name, task);
        intervals.put(name, intervalMillis);
    }

    public void a() {
        running = true;
    }

    public void c() {
        running = false;
    }

    public void b() {
        running = false;
        tasks.clear();
        intervals.clear();
    }
}
