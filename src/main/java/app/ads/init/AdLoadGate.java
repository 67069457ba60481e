package app.ads.init;

import ads.display.InterstitialManager;

/** Checks for and runs the interstitial manager's pending action */
public class AdLoadGate {

    public static InterstitialManager.Callback2 pendingCallback;

    public static boolean isAdReady() {
        return InterstitialManager.hasPendingBroadcast();
    }

    public static boolean hasPendingCallback() {
        pendingCallback = InterstitialManager.takePendingBroadcast();
        return pendingCallback != null;
    }

    public static void runPending() {
        if (pendingCallback != null) pendingCallback.run();
    }
}
