// Stand-in for the com.facebook.ads SDK (not rebuilt): only the members the app calls.
package com.facebook.ads;

public class AdSettings {

    public static boolean debugBuild;

    public static void setDataProcessingOptions(String[] options, int country, int state) {
    }

    public static void addTestDevice(String hash) {
    }

    public static void setDebugBuild(boolean debug) {
        debugBuild = debug;
    }
}
