// Stand-in for the ad SDK's main-thread task executor (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class TaskExecutor {
    public static android.os.Handler getHandler() { return null; }
}
