// Stand-in for the ad SDK class Fetcher (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader;

public class Fetcher {
}
