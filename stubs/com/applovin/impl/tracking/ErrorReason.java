// Stand-in for the SDK class com.applovin.impl.tracking.ErrorReason (only the members the callers use).
package com.applovin.impl.tracking;

public class ErrorReason {
    public static final f NONE = f.a;

    public static final f PLAYER_ERROR = f.f;

    public static final f GENERAL_VERIFICATION_ERROR = f.f;

    public static final f UNSUPPORTED_VERIFICATION_RESOURCE = f.f;
}
