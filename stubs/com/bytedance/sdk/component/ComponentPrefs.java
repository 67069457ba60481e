// Stand-in for the ad SDK's component key-value preferences (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ComponentPrefs implements SharedPreferences {
    public static ComponentPrefs getInstance(Context context, String name) { return null; }
}
