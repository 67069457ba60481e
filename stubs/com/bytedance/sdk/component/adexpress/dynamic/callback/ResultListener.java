// Stand-in for the ad SDK's layout result callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.callback;

import com.bytedance.sdk.component.adexpress.dynamic.model.ViewNode;

public interface ResultListener {
    void onResult(ViewNode node);
}
