// Stand-in for the ad SDK's URL parser (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.net.http;

import java.net.URL;

public class UrlParser {
    public static URL parse(String url) {
        try {
            return new URL(url);
        } catch (Exception e) {
            return null;
        }
    }
}
