// Stand-in for the ad SDK's request callback DownloadListener2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.network.callback;

import com.bytedance.sdk.component.cache3.BaseRequest;
import com.bytedance.sdk.component.network.CacheEntry;

import java.io.IOException;

public abstract class DownloadListener2 {
    public abstract void onSuccess(BaseRequest request, CacheEntry entry);

    public abstract void onFailure(BaseRequest request, IOException e);

    public void onProgress(BaseRequest request, long current, long total) {
    }
}
