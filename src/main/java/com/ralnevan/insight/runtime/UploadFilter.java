package com.ralnevan.insight.runtime;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Decides, per event type, whether stored reports are uploaded in this pass.
 */
public class UploadFilter {
    public Context context;
    public final Map<String, Integer> allowedCounts = new HashMap<>();

    public UploadFilter(Context context) {
        this.context = context;
    }

    public boolean isAllowed(String eventType) {
        boolean allowed = LimitChecker.isEventEnabled(context, eventType);
        if (allowed) {
            Integer count = allowedCounts.get(eventType);
            allowedCounts.put(eventType, count == null ? 1 : count + 1);
        }
        return allowed;
    }

    // Keeps this pass's counts with the session's runtime facts.
    public void commit() {
        RuntimeStore.put(UploadFilter.class.getName(), new HashMap<>(allowedCounts));
    }
}
