// Stand-in for the ad SDK class ResultListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.callback;

public class ResultListener {
}
