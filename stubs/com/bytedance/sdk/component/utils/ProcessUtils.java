// Stand-in for the ad SDK class ProcessUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class ProcessUtils {
    public static Object getDrawable(android.content.Context p0, java.lang.String p1) { return null; }
    public static String getString(android.content.Context p0, java.lang.String p1) { return null; }
    public static android.database.Cursor query(android.content.Context p0, java.lang.String p1) { return null; }
}
