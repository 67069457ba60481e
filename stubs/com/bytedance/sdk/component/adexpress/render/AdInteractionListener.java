// Stand-in for the ad SDK class AdInteractionListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.render;

public interface AdInteractionListener {
}
