// Stand-in for the ad SDK class UrlParser (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class UrlParser {
    public static boolean parse(java.lang.String p0) { return false; }
}
