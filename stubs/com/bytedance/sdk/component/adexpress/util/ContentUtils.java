// Stand-in for the ad SDK's content helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.util;

import android.text.TextUtils;

public class ContentUtils {
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text);
    }
}
