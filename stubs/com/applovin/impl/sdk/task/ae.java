// Stand-in for the SDK class com.applovin.impl.sdk.task.ae (only the members the callers use).
package com.applovin.impl.sdk.task;

public class ae {
}
