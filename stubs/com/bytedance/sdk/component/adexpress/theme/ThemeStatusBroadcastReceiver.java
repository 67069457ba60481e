// Stand-in for the ad SDK's theme status receiver (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.theme;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemeStatusBroadcastReceiver {
    public final List<ThemeListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ThemeListener listener) {
        listeners.add(listener);
    }
}
