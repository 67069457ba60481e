// Stand-in for the SDK class com.applovin.impl.tracking.ErrorReason (only the members the callers use).
package com.applovin.impl.tracking;

public class ErrorReason {
    public static Object NONE;

    public static Object PLAYER_ERROR;

    public static Object GENERAL_VERIFICATION_ERROR;

    public static Object UNSUPPORTED_VERIFICATION_RESOURCE;
}
