// Stand-in for the com.facebook core SDK (not rebuilt): only the members the app calls.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static String applicationId;
    public static boolean initialized;

    public static void setDataProcessingOptions(String[] options, int country, int state) {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void sdkInitialize(Context context) {
        initialized = true;
    }
}
