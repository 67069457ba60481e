// Stand-in for the ad SDK's layout loader interface (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.dynamic.callback.ResultListener;
import com.bytedance.sdk.component.adexpress.render.RenderConfig;

public interface LayoutLoader {
    void setListener(ResultListener listener);

    void load(RenderConfig config);
}
