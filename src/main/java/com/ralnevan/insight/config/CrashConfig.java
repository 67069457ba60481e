package com.ralnevan.insight.config;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Crash settings: whether crash capture is on and which stack digests are ignored.
 */
public class CrashConfig {
    public static volatile boolean enabled = true;
    public final Set<String> ignoredDigests = new CopyOnWriteArraySet<>();

    public static boolean isEnabled() {
        return enabled;
    }

    public boolean isCrashIgnored(String digest) {
        return digest != null && ignoredDigests.contains(digest);
    }
}
