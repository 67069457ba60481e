// Stand-in for the SDK class com.applovin.impl.sdk.task.ac (only the members the callers use).
package com.applovin.impl.sdk.task;

public class ac {
}
