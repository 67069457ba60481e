// Stand-in for the SDK class com.iab.omid.library.bytedance2.DebugSettings (only the members the callers use).
package com.iab.omid.library.bytedance2;

public class DebugSettings {
    public static boolean enabled;
}
