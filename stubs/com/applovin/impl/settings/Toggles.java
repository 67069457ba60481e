// Stand-in for the SDK class com.applovin.impl.settings.Toggles (only the members the callers use).
package com.applovin.impl.settings;

public class Toggles {
    public static class Toggle {
    }
}
