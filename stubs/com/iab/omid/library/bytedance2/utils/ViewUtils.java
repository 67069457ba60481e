// Stand-in for the SDK class com.iab.omid.library.bytedance2.utils.ViewUtils (only the members the callers use).
package com.iab.omid.library.bytedance2.utils;

import android.view.View;

public class ViewUtils {

    public static boolean isUsable(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}
