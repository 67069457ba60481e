// Stand-in for the ad SDK class StatKeys (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.cache.task.monitor;

public class StatKeys {
    public static String deletedCountKey() { return null; }
}
