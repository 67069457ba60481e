// Stand-in for the ad SDK's component key-value store (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class KvStore implements SharedPreferences {
    public static KvStore get(Context context, String name) { return null; }
}
