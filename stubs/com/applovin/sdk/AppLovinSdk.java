// Stand-in for the com.applovin mediation SDK (not rebuilt): only the members the app calls.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

    public static final String VERSION = text.StringDecoder.decode("");

    public static AppLovinSdk instance;
    public static boolean initialized;
    /** When set (by a test), every load answers "no fill". */
    public static boolean noFill;
    public String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    /**
     * Unlike the SDK, no server setup runs: this sets a flag and posts a default configuration on
     * the main thread.
     */
    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        initialized = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
