// Stand-in for the ad SDK class DynamicClickListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public interface DynamicClickListener {
}
