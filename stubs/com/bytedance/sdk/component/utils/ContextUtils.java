// Stand-in for the ad SDK class ContextUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class ContextUtils {
    public static Object getState(android.content.Context p0) { return null; }

    public static String getProcessName(android.content.Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(android.content.Context context) {
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }
}
