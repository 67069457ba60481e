// Stand-in for the ad SDK class MainThread (not in this project; members are those the fragments call).
package com.bytedance.component.sdk.annotation;

public class MainThread {
}
