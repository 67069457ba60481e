// Stand-in for the ad SDK class CounterUtil (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.logging;

public class CounterUtil {
}
