// Stand-in for the ad SDK class LoaderFactory (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader.core;

public class LoaderFactory {
}
