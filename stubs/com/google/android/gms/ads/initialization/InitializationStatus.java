// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members the app calls.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
