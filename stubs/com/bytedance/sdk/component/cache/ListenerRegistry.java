// Stand-in for the ad SDK's observer registry ListenerRegistry (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    private static final List<ResultListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile boolean shutdown;

    public static boolean isShutdown() { return shutdown; }

    public static List<ResultListener> getListeners() { return LISTENERS; }
}
