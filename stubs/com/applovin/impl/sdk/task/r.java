// Stand-in for the SDK class com.applovin.impl.sdk.task.r (only the members the callers use).
package com.applovin.impl.sdk.task;

public class r {
    public static class b {
        public static Object j;

        public static Object a;
    }
}
