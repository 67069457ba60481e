// Stand-in for the ad SDK class AdRenderable (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress;

public interface AdRenderable {
}
