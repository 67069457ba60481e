// Stand-in for the com.facebook.ads SDK (not rebuilt): only the members the app calls.
package com.facebook.ads;

public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;
    public final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
