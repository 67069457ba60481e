// Stand-in for the ad SDK's video progress source a_2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.b.a;

public abstract class a_2 {
    public abstract long getVideoProgress();
}
