// Stand-in for the ad SDK's batch callback ResultCallback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.task;

import com.bytedance.sdk.component.dispatch.ResponseItem;

import java.util.List;

public interface ResultCallback {
    void onResult(List<ResponseItem> results);
}
