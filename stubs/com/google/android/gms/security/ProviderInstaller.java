// Stand-in for the SDK class com.google.android.gms.security.ProviderInstaller (only the members the callers use).
package com.google.android.gms.security;

public class ProviderInstaller {
    public static void installIfNeeded(android.content.Context p0) {
    }
}
