// Stand-in for the ad SDK class LoadType (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class LoadType {
    public static final LoadType BITMAP = new LoadType();
}
