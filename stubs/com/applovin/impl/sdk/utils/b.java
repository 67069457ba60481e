// Stand-in for the SDK class com.applovin.impl.sdk.utils.b (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class b {
    public static boolean a(android.app.Activity p0) {
        return false;
    }

    public interface a<T extends android.app.Activity> {
        void onActivityCreated(T activity);
    }

    public static <T extends android.app.Activity> void a(android.content.Context context, Class<T> activityClass, com.applovin.impl.sdk.ActivityLifecycleManager lifecycleManager, a<T> listener) {
        context.startActivity(new android.content.Intent(context, activityClass));
    }
}
