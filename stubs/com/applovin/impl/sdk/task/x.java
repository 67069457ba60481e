// Stand-in for the SDK class com.applovin.impl.sdk.task.x (only the members the callers use).
package com.applovin.impl.sdk.task;

public class x<T> {
    public void a(Object p0) {
    }

    public void b(Object p0) {
    }

    public <R> R a(com.applovin.impl.sdk.task.b p0) {
        return null;
    }

    public <R> R b(com.applovin.impl.sdk.task.b p0) {
        return null;
    }
}
