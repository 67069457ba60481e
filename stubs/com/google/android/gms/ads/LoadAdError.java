// Stand-in for the com.google.android.gms.ads SDK (not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError {

    public static final int ERROR_CODE_NO_FILL = 3;

    public int getCode() {
        return ERROR_CODE_NO_FILL;
    }
}
