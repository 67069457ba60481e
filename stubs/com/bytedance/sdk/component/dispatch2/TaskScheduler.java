// Stand-in for the ad SDK's tracking-url sender interface TaskScheduler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.dispatch2;

import java.util.List;
import java.util.Map;

public interface TaskScheduler {
    void preload(String event, List<String> urls, boolean needReplace, Map<String, String> params);

    void sendPendingTasks(String event);
}
