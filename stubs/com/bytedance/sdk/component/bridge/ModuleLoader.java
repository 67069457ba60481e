// Stand-in for the ad SDK class ModuleLoader (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class ModuleLoader {
    public void release() { }
}
