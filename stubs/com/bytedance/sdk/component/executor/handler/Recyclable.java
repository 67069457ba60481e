// Stand-in for the ad SDK class Recyclable (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.executor.handler;

public interface Recyclable {
    void release();
}
