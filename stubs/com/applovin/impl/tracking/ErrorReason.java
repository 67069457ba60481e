// Stand-in for the SDK class com.applovin.impl.tracking.ErrorReason (only the members the callers use).
package com.applovin.impl.tracking;

public class ErrorReason {
}
