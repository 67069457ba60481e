// Stand-in for the SDK class com.applovin.impl.sdk.task.z (only the members the callers use).
package com.applovin.impl.sdk.task;

public class z {
    public Object g;

    public Object h;
}
