// Stand-in for the ad SDK's upload observer ResultListener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache;

public interface ResultListener {
    void onResult(String name, String extra);
}
