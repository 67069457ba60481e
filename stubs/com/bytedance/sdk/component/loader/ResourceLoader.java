// Stand-in for the ad SDK class ResourceLoader (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class ResourceLoader {
}
