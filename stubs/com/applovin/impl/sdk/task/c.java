// Stand-in for the SDK class com.applovin.impl.sdk.task.c (only the members the callers use).
package com.applovin.impl.sdk.task;

public class c {
    public static class a {
    }
}
