// Stand-in for the com.google.android.gms.ads SDK (not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

public class AdError {
}
