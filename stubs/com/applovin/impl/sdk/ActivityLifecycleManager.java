// Stand-in for the ad SDK's activity lifecycle manager returned by o_2.E() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

public class ActivityLifecycleManager {
    public final java.util.List<android.app.Application.ActivityLifecycleCallbacks> callbacks = new java.util.ArrayList<>();
    public android.app.Activity currentActivity;

    public void a(android.app.Application.ActivityLifecycleCallbacks callback) {
        callbacks.add(callback);
    }

    public void b(android.app.Application.ActivityLifecycleCallbacks callback) {
        callbacks.remove(callback);
    }

    public android.app.Activity a() {
        return currentActivity;
    }
}
