// Stand-in for the ad SDK class UrlCodec (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.tracker.common.util;

public class UrlCodec {
    public static String decode(java.lang.String p0) { return null; }
    public static java.lang.String encode(java.lang.String p0) { return null; }
}
