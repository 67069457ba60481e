// Stand-in for the SDK class com.applovin.sdk.R (only the members the callers use).
package com.applovin.sdk;

public class R {
    public static class color {
    }
    public static class drawable {
    }
    public static class id {
    }
    public static class layout {
    }
    public static class menu {
    }
    public static class raw {
    }
    public static class string {
    }
}
