// Stand-in for the ad SDK's resource helper ProcessUtils (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class ProcessUtils {
    // Looks up a string resource of the app by its name; empty when there is none.
    public static String getString(Context context, String name) {
        if (context == null) {
            return "";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context p0, java.lang.String p1) { return null; }
}
