// Stand-in for the SDK class com.applovin.impl.sdk.task.b (only the members the callers use).
package com.applovin.impl.sdk.task;

public class b {
}
