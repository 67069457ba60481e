// Stand-in for the ad SDK's activity helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class ActivityUtils {
    // The activity the view's context belongs to, or null.
    public static Activity findActivity(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
