// Stand-in for the ad SDK's URL codec UrlCodec (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.event.tracker.common.util;

import android.net.Uri;

public class UrlCodec {
    public static String encode(String value) {
        return Uri.encode(value);
    }

    public static String decode(String value) {
        return Uri.decode(value);
    }
}
