// Stand-in for the ad SDK class LoadContext (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader.core;

public class LoadContext {
    public com.bytedance.sdk.component.imageloader.core.ErrorResult getError() { return null; }
}
