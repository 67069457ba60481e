// Stand-in for the SDK class com.applovin.impl.sdk.utils.ActivityUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class ActivityUtils {
    public interface OnCreatedListener {
        void onActivityCreated(android.app.Activity activity);
    }

    public static void start(android.content.Context context, Class<? extends android.app.Activity> activityClass, Object activityLifecycleManager, OnCreatedListener listener) {
        context.startActivity(new android.content.Intent(context, activityClass));
    }
}
