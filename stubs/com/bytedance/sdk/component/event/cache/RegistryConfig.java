// Stand-in for the ad SDK class RegistryConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.cache;

public class RegistryConfig {
    public static class Builder {
    }
}
