// Stand-in for the ad SDK's default event sender DefaultCacheFactory (not in the first commit): only the members its callers use; uploads are not rebuilt, so nothing is sent.
package com.bytedance.sdk.component.task2;

import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.dispatch.DispatchResult;

import java.util.List;

import org.json.JSONObject;

public class DefaultCacheFactory implements CacheFactory {
    @Override
    public DispatchResult sendBatch(List<CacheEntry> entries) { return null; }

    @Override
    public DispatchResult sendJson(JSONObject data) { return null; }
}
