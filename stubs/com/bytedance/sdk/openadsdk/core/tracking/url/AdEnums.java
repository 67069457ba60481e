// Stand-in for the ad SDK's tracking enums (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking.url;

public class AdEnums {
    public enum ClickType {
        a, b, c_3;

        // The XML parsers name the same constants descriptively
        public static final ClickType NONE = a;
        public static final ClickType DEFAULT = a;
        public static final ClickType BUTTON = b;
        public static final ClickType DEEP_LINK = b;
        public static final ClickType IMAGE = c_3;
        public static final ClickType LANDING = c_3;
    }

    public enum ShowType {
        a, b, c_3;

        public static final ShowType SMALL = a;
        public static final ShowType TEXT = a;
        public static final ShowType MEDIUM = b;
        public static final ShowType IMAGE = b;
        public static final ShowType LARGE = c_3;
        public static final ShowType VIDEO = c_3;
    }

    public static final java.util.List<String> PRIMARY_TYPES = new java.util.ArrayList<>();
    public static final java.util.List<String> SECONDARY_TYPES = new java.util.ArrayList<>();
    public static final java.util.List<String> DEEP_LINK_KEYS = new java.util.ArrayList<>();
    public static final java.util.List<String> LANDING_KEYS = new java.util.ArrayList<>();

    public static android.graphics.Point resolvePoint(android.content.Context context, int width, int height, ShowType showType) {
        return new android.graphics.Point(width, height);
    }
}
