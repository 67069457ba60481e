// Stand-in for the ad SDK's HTTP media type (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class MediaType {
    public static MediaType parse(String type) { return null; }
}
