// Stand-in for the SDK class com.applovin.impl.mediation.debugger.task.a (only the members the callers use).
package com.applovin.impl.mediation.debugger.task;

public class a {
    public <R> R c() {
        return null;
    }

    public <R> R b() {
        return null;
    }

}
