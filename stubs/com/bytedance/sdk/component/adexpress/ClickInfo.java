// Stand-in for the ad SDK class ClickInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress;

public class ClickInfo {
}
