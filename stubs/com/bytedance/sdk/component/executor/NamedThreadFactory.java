// Stand-in for the ad SDK class NamedThreadFactory (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.executor;

public class NamedThreadFactory {
    public NamedThreadFactory() { }
    public NamedThreadFactory(int p0, java.lang.String p1) { }
}
