// Stand-in for the ad SDK's theme/activity listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.theme;

public interface ThemeListener {
    void onActivityDestroyed(android.app.Activity activity);
}
