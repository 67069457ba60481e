// Stand-in for the ad SDK's event sender CacheFactory (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.task2;

import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.dispatch.DispatchResult;

import java.util.List;

import org.json.JSONObject;

public interface CacheFactory {
    DispatchResult sendBatch(List<CacheEntry> entries);

    DispatchResult sendJson(JSONObject data);
}
